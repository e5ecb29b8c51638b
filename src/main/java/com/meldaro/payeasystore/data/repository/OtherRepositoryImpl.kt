/*
 * Fetches tickers, brand coupons and float buttons for one user, each through a single
 * OtherDataSource call. The identifiers come from the User argument. The token is the block
 * parameter of withToken, which is inherited from BaseRepository together with the
 * accessTokenRepository it is built on.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.other.OtherDataSource
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult
import com.meldaro.payeasystore.domain.entity.v2.TickersResult
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.domain.repository.OtherRepository
import com.meldaro.payeasystore.util.userinfo.User

import javax.inject.Inject

/**
 * accessTokenRepository is not kept as a property here; it is only handed to BaseRepository, which
 * withToken relies on.
 */
class OtherRepositoryImpl @Inject constructor(
    private val otherDataSource: OtherDataSource,
    accessTokenRepository: AccessTokenRepository
) : BaseRepository(accessTokenRepository), OtherRepository {
    /**
     * The positional order token, memNum, comNum, empNum, deviceToken is the same in all three
     * methods, so a changed data source signature must be matched in each.
     */
    override suspend fun getTickers(user: User): PayEasyResponse<TickersResult> = withToken { token ->
        otherDataSource.getTickers(token, user.memNum, user.comNum, user.empNum, user.deviceToken)
    }

    override suspend fun getBrandCoupons(user: User): PayEasyResponse<BrandCouponsResult> = withToken { token ->
        otherDataSource.getBrandCoupons(token, user.memNum, user.comNum, user.empNum, user.deviceToken)
    }

    override suspend fun getFloatButtons(user: User): PayEasyResponse<FloatButtonsResult> = withToken { token ->
        otherDataSource.getFloatButtons(token, user.memNum, user.comNum, user.empNum, user.deviceToken)
    }
}
