/*
 * Declares one suspending save of an app info string, returning an untyped PayEasyResponse.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface AppRepository {
    suspend fun saveUserInfo(appInfo: String): PayEasyResponse<*>
}
