/*
 * Stands in for BannerRepository with canned answers and no I/O. The older banner calls, which
 * take token, member and device strings, all return Fail. The welfare, welfare VIP and category
 * calls return Success with each result type's fakeData. Every argument is ignored, so callers see
 * the same outcome for any user.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.LifeBanner
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.TwoBannerResult
import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult
import com.meldaro.payeasystore.domain.repository.BannerRepository
import com.meldaro.payeasystore.util.userinfo.User

class FakeBannerRepositoryImpl : BannerRepository {
    override suspend fun getLifeBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<LifeBanner>> {
        // Fail is built with no arguments, so it relies on its own defaults, and screens that read
        // life banners always take their failure path here.
        return PayEasyResponse.Fail()
    }

    override suspend fun getHotBrandBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<Banner>> {
        // Hot brand, big and ad banners share the List<Banner> type and all fail the same way.
        return PayEasyResponse.Fail()
    }

    override suspend fun getBigBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<Banner>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getAdBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<Banner>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getTwoBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TwoBannerResult> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getWelfareBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareBannersResult> {
        // Success wraps whatever WelfareBannersResult.getFakeData() holds. The five request strings
        // play no part, so even an empty token still succeeds.
        return PayEasyResponse.Success(WelfareBannersResult.getFakeData())
    }

    override suspend fun getWelfareVipBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareVipBannersResult> {
        return PayEasyResponse.Success(WelfareVipBannersResult.getFakeData())
    }

    override suspend fun getCategoryBanners(
        user: User,
        ppcNum: String
    ): PayEasyResponse<CategoryBannersResult> {
        // Neither user nor ppcNum is read, so every category request gets the same
        // CategoryBannersResult.fakeData.
        return PayEasyResponse.Success(CategoryBannersResult.fakeData)
    }
}
