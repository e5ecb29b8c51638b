/*
 * Stands in for AppRepository: saveUserInfo ignores its argument and always reports Success
 * carrying null, so nothing is stored.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AppRepository

class FakeAppRepositoryImpl : AppRepository {
    override suspend fun saveUserInfo(appInfo: String): PayEasyResponse<*> {
        return PayEasyResponse.Success(null)
    }
}
