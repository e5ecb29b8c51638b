/*
 * Declares the suspend calls that load the four travel sections: keywords, popular
 * recommendations, popular themes and one-stop services. Each call takes the same five session
 * strings and returns its own result type inside PayEasyResponse. All calls must be made from a
 * coroutine.
 */
package com.meldaro.payeasystore.data.datasource.travel

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult

interface TravelDataSource {

    /**
     * Returns the travel keyword result for the session identified by the five arguments.
     */
    suspend fun getTravelKeyword(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelKeywordResult>

    suspend fun getTravelPopularRecommend(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelPopularRecommendResult>

    /**
     * The themes result has the same type that
     * GetTravelPopularThemesResponse.toTravelPopularThemesResult builds, with empty strings in
     * place of missing values.
     */
    suspend fun getTravelPopularThemes(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelPopularThemesResult>

    /**
     * Follows the same argument order as the other three calls.
     */
    suspend fun getTravelOneStopService(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelOneStopServiceResult>
}
