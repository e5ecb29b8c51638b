/*
 * Fetches each kind of store banner from BannerService and returns domain entities wrapped in
 * PayEasyResponse. Every method follows the same path. It builds a request object from the member,
 * company and employee numbers and the device token, then calls the matching service endpoint with
 * the token. toPayEasyResponse then turns the captured Result into a response, mapping a
 * successful reply through a converter. The calls share no state, so they can run in any order.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.BannerService
import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.LifeBanner
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.TwoBannerResult
import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult
import javax.inject.Inject

/**
 * The only dependency is the injected service, so each call stands on its own.
 */
class BannerNetworkDataSource @Inject constructor(
    private val service: BannerService
) : BannerDataSource {

    override suspend fun getLifeBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<LifeBanner>> = runCatching {
        // Every request type gets the same constant "2" first, then the caller's identifiers
        // passed through unchanged, nulls included.
        val requestBody = LifeBannerRequest("2", memNum, comNum, empNum, deviceToken)
        // runCatching captures any exception thrown while building the request or calling the
        // service. That failure reaches toPayEasyResponse as a failed Result instead of being
        // thrown to the caller.
        service.getLifeBanners(token, requestBody)
    }.toPayEasyResponse { it.toLifeBannerList() }

    override suspend fun getHotBrandBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>> = runCatching {
        val requestBody = HotBrandBannerRequest("2", memNum, comNum, empNum, deviceToken)
        service.getHotBrandBanners(token, requestBody)
    }.toPayEasyResponse { it.toBannerList() }

    override suspend fun getBigBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>> = runCatching {
        val requestBody = MainBannerRequest("2", memNum, comNum, empNum, deviceToken)
        service.getBigBanners(token, requestBody)
    }.toPayEasyResponse { it.toBannerList() }

    override suspend fun getAdBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>> = runCatching {
        val requestBody = GetAdBannersRequest("2", memNum, comNum, empNum, deviceToken)
        service.getAdBanners(token, requestBody)
    }.toPayEasyResponse { it.toBannerList() }

    override suspend fun getTwoBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TwoBannerResult> = runCatching {
        val requestBody = TwoBannerRequest("2", memNum, comNum, empNum, deviceToken)
        // Unlike the list endpoints above, this reply is converted into a single TwoBannerResult
        // object.
        service.getTwoBanners(token, requestBody)
    }.toPayEasyResponse { it.toBannerResult() }

    override suspend fun getWelfareBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareBannersResult> = runCatching {
        val requestBody = GetWelfareBannersRequest("2", memNum, comNum, empNum, deviceToken)
        // The welfare and VIP welfare endpoints each have their own request type and converter,
        // mirroring the pattern above.
        service.getWelfareBanners(token, requestBody)
    }.toPayEasyResponse { it.toWelfareBannersResult() }

    override suspend fun getWelfareVipBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareVipBannersResult> = runCatching {
        val requestBody = GetWelfareVipBannersRequest("2", memNum, comNum, empNum, deviceToken)
        service.getWelfareVipBanners(token, requestBody)
    }.toPayEasyResponse { it.toWelfareVipBannersResult() }

    override suspend fun getCategoryBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        ppcNum: String
    ): PayEasyResponse<CategoryBannersResult> = runCatching {
        // This is the only request that takes an extra argument: ppcNum is appended after the
        // device token.
        val requestBody = GetCategoryBannersRequest("2", memNum, comNum, empNum, deviceToken, ppcNum)
        service.getCategoryBanners(token, requestBody)
    }.toPayEasyResponse { it.toCategoryBannersResult() }
}
