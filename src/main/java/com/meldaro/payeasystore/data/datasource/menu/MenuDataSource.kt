/*
 * Declares the suspending contract for loading menu data, where every call takes a token first and
 * wraps its result in PayEasyResponse.
 */
package com.meldaro.payeasystore.data.datasource.menu

import com.meldaro.payeasystore.data.datasource.menu.v2.GetCategoryMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.GetTravelMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.HotKeywordRequest
import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.domain.entity.v2.HotKeyword
import com.meldaro.payeasystore.domain.entity.v2.TravelMenu
import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult

interface MenuDataSource {
    suspend fun getCategoryMenu(token: String, request: GetCategoryMenuRequest): PayEasyResponse<CategoryMenuResult>
    /**
     * Unlike the request-object calls, this one takes memNum, comNum, empNum, appIconType and
     * deviceToken as separate strings, so argument order matters.
     */
    suspend fun getIconMenu(token: String, memNum: String, comNum: String, empNum: String, appIconType: String, deviceToken: String): PayEasyResponse<List<IconMenu>>
    suspend fun getTravelMenu(token: String, request: GetTravelMenuRequest): PayEasyResponse<List<TravelMenu>>
    /**
     * Takes the same identifier strings as getIconMenu, minus appIconType.
     */
    suspend fun getWelfareIcons(token: String, memNum: String, comNum: String, empNum: String, deviceToken: String): PayEasyResponse<WelfareIconsResult>
    /**
     * Product and store hot keywords share the HotKeywordRequest type and the List<HotKeyword>
     * result, so only the method chosen separates them.
     */
    suspend fun getProductHotKeyword(token: String, request: HotKeywordRequest): PayEasyResponse<List<HotKeyword>>
    suspend fun getStoreHotKeyword(token: String, request: HotKeywordRequest): PayEasyResponse<List<HotKeyword>>
}
