/*
 * Implements OtherDataSource by forwarding three parallel queries to OtherService and turning each
 * outcome into a PayEasyResponse. Each method packs the member, company, employee and device
 * identifiers into its own request object, with the same fixed first argument. The token travels
 * beside the request object. Methods keep no shared state, so their calls need no set order.
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.OtherService
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult
import com.meldaro.payeasystore.domain.entity.v2.TickersResult
import javax.inject.Inject

class OtherNetworkDataSource @Inject constructor(
    private val service: OtherService
) : OtherDataSource {

    override suspend fun getTickers(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TickersResult> {
        // runCatching turns any exception from the service call, such as a network error, into a
        // failed Result, so toPayEasyResponse handles it instead of the caller; a success is
        // mapped with toTickersResult.
        return runCatching {
            service.getTickers(
                token,
                GetTickersRequest(
                    "2",
                    memNum,
                    comNum,
                    empNum,
                    deviceToken
                )
            )
        }.toPayEasyResponse(GetTickersResponse::toTickersResult)
    }

    override suspend fun getBrandCoupons(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<BrandCouponsResult> {
        // Same flow as getTickers; only the request, service call and mapper differ.
        return runCatching {
            service.getBrandCoupons(
                token,
                GetBrandCouponsRequest(
                    "2",
                    memNum,
                    comNum,
                    empNum,
                    deviceToken
                )
            )
        }.toPayEasyResponse(GetBrandCouponsResponse::toBrandCouponsResult)
    }

    override suspend fun getFloatButtons(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<FloatButtonsResult> {
        return runCatching {
            service.getFloatButtons(
                token,
                GetFloatButtonsRequest(
                    "2",
                    memNum,
                    comNum,
                    empNum,
                    deviceToken
                )
            )
        }.toPayEasyResponse(GetFloatButtonsResponse::toFloatButtonsResult)
    }
}
