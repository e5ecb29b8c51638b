/*
 * Stands in for the network-backed travel repository by answering every TravelRepository call with
 * a canned success. Each method wraps the matching result type's fakeData in
 * PayEasyResponse.Success, ignores the user argument and never suspends, so callers' error
 * branches are never reached through this class.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult
import com.meldaro.payeasystore.domain.repository.TravelRepository
import com.meldaro.payeasystore.util.userinfo.User

/**
 * Takes no dependencies, so using it needs no token, service or network setup.
 */
class FakeTravelRepositoryImpl() : TravelRepository {

    override suspend fun getTravelPopularThemes(
        user: User
    ): PayEasyResponse<TravelPopularThemesResult> {
        return PayEasyResponse.Success(TravelPopularThemesResult.getFakeData())
    }

    override suspend fun getTravelOneStopService(
        user: User
    ): PayEasyResponse<TravelOneStopServiceResult> {
        return PayEasyResponse.Success(TravelOneStopServiceResult.fakeData)
    }

    override suspend fun getTravelPopularRecommend(
        user: User
    ): PayEasyResponse<TravelPopularRecommendResult> {
        return PayEasyResponse.Success(TravelPopularRecommendResult.getFakeData())
    }

    override suspend fun getTravelKeyword(
        user: User
    ): PayEasyResponse<TravelKeywordResult> {
        return PayEasyResponse.Success(TravelKeywordResult.fakeData)
    }
}
