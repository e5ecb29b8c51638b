/*
 * Saves user info through the app data source, wrapping the call in the base repository's
 * withToken block and passing along the value that block supplies as it.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.app.AppDataSource
import com.meldaro.payeasystore.data.datasource.app.SaveUserInfoRequest
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.AppRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject

class AppRepositoryImpl @Inject constructor(
    private val appDataSource: AppDataSource,
    accessTokenRepository: AccessTokenRepository
) :
    BaseRepository(accessTokenRepository),
    AppRepository {

    override suspend fun saveUserInfo(appInfo: String): PayEasyResponse<*> = withToken {
        with(UserInfo.getUser()) {
            // The request combines memNum and deviceToken from the user returned by
            // UserInfo.getUser() with the caller's appInfo string.
            appDataSource.saveUserInfo(it, SaveUserInfoRequest("2", memNum, appInfo, deviceToken))
        }
    }

}
