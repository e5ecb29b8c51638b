/*
 * Declares suspending banner lookups, each returning its result inside a PayEasyResponse that
 * callers check for Success or Fail. Most take the token and the member, company, employee and
 * device identifiers as separate strings in the same order. The category banner call instead takes
 * a User plus a ppcNum.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.LifeBanner
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.TwoBannerResult
import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult
import com.meldaro.payeasystore.util.userinfo.User

interface BannerRepository {
    /**
     * The token argument can come from BaseRepository.withToken, which hands its block a freshly
     * fetched token string.
     */
    suspend fun getAdBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>>

    suspend fun getLifeBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<LifeBanner>>

    suspend fun getBigBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>>

    /**
     * Returns one TwoBannerResult object rather than a list like the calls around it.
     */
    suspend fun getTwoBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TwoBannerResult>

    suspend fun getHotBrandBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>>

    /**
     * Unlike its neighbours, this takes a User object in place of the token and id strings, plus a
     * ppcNum string.
     */
    suspend fun getCategoryBanners(user: User, ppcNum: String): PayEasyResponse<CategoryBannersResult>
    suspend fun getWelfareBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareBannersResult>

    suspend fun getWelfareVipBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareVipBannersResult>
}
