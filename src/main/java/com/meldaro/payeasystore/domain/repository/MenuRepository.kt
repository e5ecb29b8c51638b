/*
 * Declares menu and keyword lookups that all take a User instead of separate token and id strings,
 * each returning a PayEasyResponse. Hot keywords come as separate store and product lists of
 * HotKeyword objects.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.domain.entity.v2.HotKeyword
import com.meldaro.payeasystore.domain.entity.v2.TravelMenu
import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult
import com.meldaro.payeasystore.util.userinfo.User

interface MenuRepository {
    suspend fun getStoreHotKeyword(user: User): PayEasyResponse<List<HotKeyword>>
    suspend fun getProductHotKeyword(user: User): PayEasyResponse<List<HotKeyword>>
    suspend fun getIconMenu(user: User): PayEasyResponse<List<IconMenu>>
    /**
     * Only the category menu also needs a ppcNum, as the category banner call does.
     */
    suspend fun getCategoryMenu(user: User, ppcNum: String): PayEasyResponse<CategoryMenuResult>
    suspend fun getTravelMenu(user: User): PayEasyResponse<List<TravelMenu>>
    suspend fun getWelfareIcons(user: User): PayEasyResponse<WelfareIconsResult>
}
