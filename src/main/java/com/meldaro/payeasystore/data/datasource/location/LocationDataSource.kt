/*
 * Gets the device's current position as a LocationResponse result.
 */
package com.meldaro.payeasystore.data.datasource.location

import com.meldaro.payeasystore.domain.entity.LocationResponse

interface LocationDataSource {
    suspend fun getCurrentLocation(): LocationResponse
}
