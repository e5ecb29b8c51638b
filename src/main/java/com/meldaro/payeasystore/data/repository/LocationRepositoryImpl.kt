/*
 * Gets the device's current location by delegating to the injected LocationDataSource, running the
 * call on the IO dispatcher and returning its response unchanged.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.location.LocationDataSource
import com.meldaro.payeasystore.domain.entity.LocationResponse
import com.meldaro.payeasystore.domain.repository.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationRepositoryImpl @Inject constructor(private val locationGMSDataSource: LocationDataSource) : LocationRepository {
    override suspend fun getCurrentLocation(): LocationResponse = withContext(Dispatchers.IO) {
        locationGMSDataSource.getCurrentLocation()
    }
}
