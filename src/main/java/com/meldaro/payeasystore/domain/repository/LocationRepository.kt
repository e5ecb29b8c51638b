/*
 * Declares one suspending call that returns the current location as a bare LocationResponse, not
 * wrapped.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.LocationResponse

interface LocationRepository {
    suspend fun getCurrentLocation(): LocationResponse
}
