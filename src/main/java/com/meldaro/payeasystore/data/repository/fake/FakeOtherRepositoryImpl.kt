/*
 * Stands in for OtherRepository: tickers, brand coupons and float buttons each come back as
 * Success wrapping their result type's fakeData. The User argument is never read, so every user
 * sees identical content, and no call here returns Fail, so error branches for these sections go
 * unexercised.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult
import com.meldaro.payeasystore.domain.entity.v2.TickersResult
import com.meldaro.payeasystore.domain.repository.OtherRepository
import com.meldaro.payeasystore.util.userinfo.User

class FakeOtherRepositoryImpl : OtherRepository {
    override suspend fun getTickers(user: User): PayEasyResponse<TickersResult> {
        return PayEasyResponse.Success(TickersResult.fakeData)
    }

    override suspend fun getBrandCoupons(user: User): PayEasyResponse<BrandCouponsResult> {
        return PayEasyResponse.Success(BrandCouponsResult.getFakeData())
    }

    override suspend fun getFloatButtons(user: User): PayEasyResponse<FloatButtonsResult> {
        return PayEasyResponse.Success(FloatButtonsResult.getFakeData())
    }
}
