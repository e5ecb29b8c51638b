/*
 * Stands in for MenuRepository with only Success answers. Icon menus, both hot keyword lists and
 * travel menus come back as empty lists, while welfare icons and the category menu use their
 * result types' fakeData. User and ppcNum are never read.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.domain.entity.v2.HotKeyword
import com.meldaro.payeasystore.domain.entity.v2.TravelMenu
import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult
import com.meldaro.payeasystore.domain.repository.MenuRepository
import com.meldaro.payeasystore.util.userinfo.User

class FakeMenuRepositoryImpl : MenuRepository {
    override suspend fun getIconMenu(user: User): PayEasyResponse<List<IconMenu>> {
        // This is an empty list rather than Fail, so screens show their empty state instead of an
        // error.
        return PayEasyResponse.Success(listOf())
    }

    override suspend fun getWelfareIcons(user: User): PayEasyResponse<WelfareIconsResult> {
        return PayEasyResponse.Success(WelfareIconsResult.getFakeData())
    }

    override suspend fun getProductHotKeyword(user: User): PayEasyResponse<List<HotKeyword>> {
        return PayEasyResponse.Success(listOf())
    }

    override suspend fun getStoreHotKeyword(user: User): PayEasyResponse<List<HotKeyword>> {
        return PayEasyResponse.Success(listOf())
    }

    override suspend fun getCategoryMenu(
        user: User,
        ppcNum: String
    ): PayEasyResponse<CategoryMenuResult> {
        // ppcNum is ignored, so every category id yields the same CategoryMenuResult.fakeData.
        return PayEasyResponse.Success(CategoryMenuResult.fakeData)
    }

    override suspend fun getTravelMenu(user: User): PayEasyResponse<List<TravelMenu>> {
        return PayEasyResponse.Success(listOf())
    }
}
