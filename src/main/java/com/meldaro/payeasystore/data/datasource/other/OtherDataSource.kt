/*
 * Declares the suspend calls that fetch brand coupons, floating buttons and tickers. Each takes an
 * auth token with member, company, employee and device identifiers, and returns its domain result
 * wrapped in PayEasyResponse.
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult
import com.meldaro.payeasystore.domain.entity.v2.TickersResult

interface OtherDataSource {

    /**
     * Parameters mirror the fields of the matching request classes, except that token appears here
     * and source does not.
     */
    suspend fun getBrandCoupons(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<BrandCouponsResult>

    suspend fun getFloatButtons(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<FloatButtonsResult>
    suspend fun getTickers(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<TickersResult>
}
