/*
 * Sealed set of four location-request outcomes; only Success carries a Location and only Error
 * carries a Throwable.
 */
package com.meldaro.payeasystore.domain.entity

sealed class LocationResponse {
    object PermissionDenied : LocationResponse()
    object TimeOut : LocationResponse()
    data class Success(val location: Location) : LocationResponse()
    data class Error(val exception: Throwable) : LocationResponse()
}
