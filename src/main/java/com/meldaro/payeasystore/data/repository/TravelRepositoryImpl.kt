/*
 * Adapts the user-scoped travel queries of TravelRepository onto TravelDataSource. Each method
 * runs inside the inherited withToken block and passes the value that block supplies as the first
 * argument. It then forwards the User's memNum, comNum, empNum and deviceToken in that order, and
 * returns the data source's PayEasyResponse unchanged.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.travel.TravelDataSource
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.domain.repository.TravelRepository
import com.meldaro.payeasystore.util.userinfo.User

import javax.inject.Inject

/**
 * Only accessTokenRepository is passed up to BaseRepository and is not kept as a field here;
 * travelDataSource is the only collaborator these methods call.
 */
class TravelRepositoryImpl @Inject constructor(
    private val travelDataSource: TravelDataSource,
    accessTokenRepository: AccessTokenRepository
) : BaseRepository(accessTokenRepository), TravelRepository {
    /**
     * The argument order must match the data source's parameter list, because the user fields are
     * passed by position.
     */
    override suspend fun getTravelPopularThemes(user: User): PayEasyResponse<TravelPopularThemesResult> =
        withToken {
            travelDataSource.getTravelPopularThemes(
                it,
                user.memNum,
                user.comNum,
                user.empNum,
                user.deviceToken
            )
        }

    override suspend fun getTravelOneStopService(user: User): PayEasyResponse<TravelOneStopServiceResult> =
        withToken {
            travelDataSource.getTravelOneStopService(
                it,
                user.memNum,
                user.comNum,
                user.empNum,
                user.deviceToken
            )
        }

    override suspend fun getTravelPopularRecommend(user: User): PayEasyResponse<TravelPopularRecommendResult> =
        withToken {
            travelDataSource.getTravelPopularRecommend(
                it,
                user.memNum,
                user.comNum,
                user.empNum,
                user.deviceToken
            )
        }

    /**
     * This follows the same shape as the other three methods, so a new travel query needs only
     * another data source call wrapped the same way.
     */
    override suspend fun getTravelKeyword(user: User): PayEasyResponse<TravelKeywordResult> =
        withToken {
            travelDataSource.getTravelKeyword(
                it,
                user.memNum,
                user.comNum,
                user.empNum,
                user.deviceToken
            )
        }
}
