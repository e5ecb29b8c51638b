/*
 * Declares three lookups, for float buttons, brand coupons and tickers, each keyed only by a User
 * and returning a typed result inside a PayEasyResponse.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult
import com.meldaro.payeasystore.domain.entity.v2.TickersResult
import com.meldaro.payeasystore.util.userinfo.User

interface OtherRepository {
    suspend fun getFloatButtons(user: User): PayEasyResponse<FloatButtonsResult>
    suspend fun getBrandCoupons(user: User): PayEasyResponse<BrandCouponsResult>
    suspend fun getTickers(user: User): PayEasyResponse<TickersResult>
}
