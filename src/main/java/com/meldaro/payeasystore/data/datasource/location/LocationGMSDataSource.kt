/*
 * Asks Google Play services' fused location client for one high-accuracy fix and turns every
 * outcome into a LocationResponse instead of throwing. A fix becomes Success with its latitude and
 * longitude, and a null fix becomes TimeOut. A SecurityException becomes PermissionDenied, a
 * cancellation is passed on, and any other failure is wrapped in Error.
 */
package com.meldaro.payeasystore.data.datasource.location

import android.annotation.SuppressLint
import android.location.Location
import com.meldaro.payeasystore.domain.entity.LocationResponse
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import com.meldaro.payeasystore.domain.entity.Location as LocationEntity

class LocationGMSDataSource @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : LocationDataSource {

    /**
     * Permission is not checked here. If it is missing, the call throws SecurityException, which
     * the catch below maps to PermissionDenied.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): LocationResponse {
        return try {
            val location: Location? = fusedLocationProviderClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token
            ).await()

            location?.let {
                LocationResponse.Success(
                    LocationEntity(latitude = it.latitude, longitude = it.longitude)
                )
            } ?: run {
                // getCurrentLocation can finish with a null location when no fix was obtained, and
                // that case is reported as TimeOut.
                LocationResponse.TimeOut
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            if (e is SecurityException) {
                LocationResponse.PermissionDenied
            } else {
                LocationResponse.Error(e)
            }
        }
    }
}
