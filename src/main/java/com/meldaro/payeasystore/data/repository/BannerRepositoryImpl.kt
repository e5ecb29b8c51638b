/*
 * Fetches each kind of banner (life-service, hot-brand, big, ad, two-banner, welfare, welfare VIP
 * and category) by forwarding the request to the injected BannerDataSource and returning its
 * PayEasyResponse unchanged. The first seven methods take the token and member, company, employee
 * and device identifiers from the caller, and run the data source call on Dispatchers.IO. Category
 * banners instead read those identifiers from a User and get the token from withToken, inherited
 * from BaseRepository with the AccessTokenRepository. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.banner.BannerDataSource
import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.LifeBanner
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.TwoBannerResult
import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BannerRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.util.userinfo.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Banner Repository 實現類
 */
class BannerRepositoryImpl @Inject constructor(
    private val bannerNetworkDataSource: BannerDataSource,
    accessTokenRepository: AccessTokenRepository
) : BaseRepository(accessTokenRepository),BannerRepository {

    /**
     * 獲取生活服務 Banner
     */
    override suspend fun getLifeBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<LifeBanner>> = withContext(Dispatchers.IO) {
        // withContext moves the data source call onto Dispatchers.IO and suspends the caller until
        // it finishes. Nothing here catches, so any exception the data source throws reaches the
        // caller unchanged.
        bannerNetworkDataSource.getLifeBanners(token, memNum, comNum, empNum, deviceToken)
    }

    /**
     * 獲取熱門品牌 Banner
     */
    override suspend fun getHotBrandBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>> = withContext(Dispatchers.IO) {
        // The five arguments are passed in the same positional order they arrive in, so the data
        // source parameters must keep that order; swapping two String parameters would still
        // compile.
        bannerNetworkDataSource.getHotBrandBanners(token, memNum, comNum, empNum, deviceToken)
    }

    /**
     * 獲取大 Banner
     */
    override suspend fun getBigBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>> = withContext(Dispatchers.IO) {
        // Same pass-through on Dispatchers.IO; the list comes back as the data source built it.
        bannerNetworkDataSource.getBigBanners(token, memNum, comNum, empNum, deviceToken)
    }

    /**
     * 獲取廣告 Banner
     */
    override suspend fun getAdBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<Banner>> = withContext(Dispatchers.IO) {
        // Ad banners share the Banner type and the pass-through used for hot-brand and big
        // banners.
        bannerNetworkDataSource.getAdBanners(token, memNum, comNum, empNum, deviceToken)
    }

    /**
     * 獲取雙 Banner
     */
    override suspend fun getTwoBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<TwoBannerResult> = withContext(Dispatchers.IO) {
        // Both banner groups come back in one TwoBannerResult from a single data source call.
        bannerNetworkDataSource.getTwoBanners(token, memNum, comNum, empNum, deviceToken)
    }

    /**
     * 獲取福利社 Banner
     */
    override suspend fun getWelfareBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareBannersResult> = withContext(Dispatchers.IO) {
        // The whole WelfareBannersResult is returned as received, with no filtering or mapping
        // here.
        bannerNetworkDataSource.getWelfareBanners(token, memNum, comNum, empNum, deviceToken)
    }

    /**
     * 獲取福利社 VIP Banner
     */
    override suspend fun getWelfareVipBanners(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareVipBannersResult> = withContext(Dispatchers.IO) {
        // VIP welfare banners use their own result type, WelfareVipBannersResult, but the same
        // pass-through on Dispatchers.IO.
        bannerNetworkDataSource.getWelfareVipBanners(token, memNum, comNum, empNum, deviceToken)
    }

    /**
     * 獲取分類 Banner
     */
    override suspend fun getCategoryBanners(user: User, ppcNum: String): PayEasyResponse<CategoryBannersResult> {
        // The token comes from the withToken lambda, not from the caller. The identifiers come
        // from the User fields, plus ppcNum. There is no withContext in this method, so the thread
        // it runs on is left to withToken and the data source.
        return withToken { token ->
            bannerNetworkDataSource.getCategoryBanners(
                token,
                user.memNum,
                user.comNum,
                user.empNum,
                user.deviceToken,
                ppcNum
            )
        }
    }

}
