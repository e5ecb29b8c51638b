/*
 * Declares the suspend calls that fetch each kind of banner, all taking the same token, memNum,
 * comNum, empNum and deviceToken arguments and wrapping each result in PayEasyResponse. Callers
 * must run inside a coroutine to invoke them.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.LifeBanner
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.TwoBannerResult
import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult

/** Banner 数据源接口。 */
interface BannerDataSource {
    /**
     * Ad, big and hot-brand banners all share the plain Banner list result type.
     */
    suspend fun getAdBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>>

    suspend fun getBigBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>>

    /**
     * Life banners come back as LifeBanner items rather than Banner.
     */
    suspend fun getLifeBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<LifeBanner>>

    /**
     * This is the only call with an extra ppcNum argument, placed after deviceToken, and its
     * result is a CategoryBannersResult wrapper rather than a bare list.
     */
    suspend fun getCategoryBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        ppcNum: String
    ): PayEasyResponse<CategoryBannersResult>

    suspend fun getHotBrandBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>>

    /**
     * Welfare VIP and welfare banners come back as result wrappers, not bare lists.
     */
    suspend fun getWelfareVipBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareVipBannersResult>

    suspend fun getWelfareBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareBannersResult>

    /**
     * Yields one TwoBannerResult object rather than a list.
     */
    suspend fun getTwoBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TwoBannerResult>
}
