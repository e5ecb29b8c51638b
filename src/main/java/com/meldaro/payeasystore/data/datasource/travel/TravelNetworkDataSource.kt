/*
 * Fetches four kinds of travel content (popular themes, one-stop service, popular recommendations
 * and keywords) from TravelService and turns each reply into a domain PayEasyResponse. Every
 * method follows the same path: it builds a request from the caller's ids plus a fixed "2", sends
 * it with the token passed separately, and catches any thrown error in a Result. The Result then
 * goes to toPayEasyResponse together with the mapper that converts that endpoint's response type.
 * The methods share no state and can be called in any order.
 */
package com.meldaro.payeasystore.data.datasource.travel

import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.TravelService
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult
import javax.inject.Inject

/**
 * The only dependency is the injected TravelService, so each call's outcome depends solely on its
 * arguments and the service.
 */
class TravelNetworkDataSource @Inject constructor(
    private val service: TravelService
) : TravelDataSource {

    override suspend fun getTravelPopularThemes(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelPopularThemesResult> {
        // Because runCatching captures any exception from the suspend service call, a failure
        // reaches toPayEasyResponse as a failed Result instead of escaping from this method.
        return runCatching {
            // The nullable ids and the device token are forwarded unchanged, so a null argument
            // stays null in the request.
            service.getTravelPopularThemes(
                token,
                GetTravelPopularThemesRequest(
                    "2",
                    memNum,
                    comNum,
                    empNum,
                    deviceToken
                )
            )
        }.toPayEasyResponse(GetTravelPopularThemesResponse::toTravelPopularThemesResult)
    }

    override suspend fun getTravelOneStopService(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelOneStopServiceResult> {
        // This follows the same request shape as the themes call, including the literal "2".
        return runCatching {
            service.getTravelOneStopService(
                token,
                GetTravelOneStopServiceRequest(
                    "2",
                    memNum,
                    comNum,
                    empNum,
                    deviceToken
                )
            )
        }.toPayEasyResponse(GetTravelOneStopServiceResponse::toTravelOneStopServiceResult)
    }

    override suspend fun getTravelPopularRecommend(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelPopularRecommendResult> {
        return runCatching {
            service.getTravelPopularRecommend(
                token,
                GetTravelPopularRecommendRequest(
                    "2",
                    memNum,
                    comNum,
                    empNum,
                    deviceToken
                )
            )
        }.toPayEasyResponse(GetTravelPopularRecommendResponse::toTravelPopularRecommendResult)
    }

    override suspend fun getTravelKeyword(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TravelKeywordResult> {
        // Only the service method, the request class and the mapper reference differ from the
        // three calls above.
        return runCatching {
            service.getTravelKeyword(
                token,
                GetTravelKeywordRequest(
                    "2",
                    memNum,
                    comNum,
                    empNum,
                    deviceToken
                )
            )
        }.toPayEasyResponse(GetTravelKeywordResponse::toTravelKeywordResult)
    }
}
