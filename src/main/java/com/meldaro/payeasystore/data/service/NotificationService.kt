/*
 * Declares one Retrofit call that posts an UnreadNotificationCountRequest to
 * app/getUnqueriedNotificationCnt with the xclaimstoken header, and returns an
 * UnreadNotificationCountResponse inside the ApiResponse envelope.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.notification.UnreadNotificationCountRequest
import com.meldaro.payeasystore.data.datasource.notification.UnreadNotificationCountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationService {

    @POST("app/getUnqueriedNotificationCnt")
    suspend fun getUnreadNotificationCount(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: UnreadNotificationCountRequest
    ): Response<ApiResponse<UnreadNotificationCountResponse>>

}
