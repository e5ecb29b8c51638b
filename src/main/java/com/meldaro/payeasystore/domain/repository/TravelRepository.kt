/*
 * Declares the suspending contract for the travel screen's four data sets: keywords, one-stop
 * service, popular recommendations and popular themes. Every call takes the same User and returns
 * its result wrapped in PayEasyResponse, and no call takes another's result as input.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult
import com.meldaro.payeasystore.util.userinfo.User

interface TravelRepository {
    suspend fun getTravelKeyword(user: User): PayEasyResponse<TravelKeywordResult>
    suspend fun getTravelOneStopService(user: User): PayEasyResponse<TravelOneStopServiceResult>
    suspend fun getTravelPopularRecommend(user: User): PayEasyResponse<TravelPopularRecommendResult>
    suspend fun getTravelPopularThemes(user: User): PayEasyResponse<TravelPopularThemesResult>
}
