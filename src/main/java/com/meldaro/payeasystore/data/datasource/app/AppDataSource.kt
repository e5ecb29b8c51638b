/*
 * Declares how callers save user info with an auth token.
 */
package com.meldaro.payeasystore.data.datasource.app

import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface AppDataSource {
    suspend fun saveUserInfo(token: String, request: SaveUserInfoRequest): PayEasyResponse<Any>
}
