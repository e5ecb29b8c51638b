/*
 * Implements MenuDataSource on top of MenuService. Each suspend method wraps its remote call in
 * runCatching, and toPayEasyResponse turns that Result into a PayEasyResponse, using a converter
 * specific to each endpoint for the successful body. Two methods build their request objects from
 * separate parameters, while the others pass caller-built requests through unchanged. Only the
 * injected service is held, so the methods need no particular call order.
 */
package com.meldaro.payeasystore.data.datasource.menu

import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.datasource.menu.v2.GetCategoryMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.GetTravelMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.GetWelfareIconsRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.HotKeywordRequest
import com.meldaro.payeasystore.data.service.MenuService
import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.domain.entity.v2.HotKeyword
import com.meldaro.payeasystore.domain.entity.v2.TravelMenu
import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult

import javax.inject.Inject

class MenuNetworkDataSource @Inject constructor(
    private val service: MenuService
) : MenuDataSource {

    override suspend fun getIconMenu(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        appIconType: String,
        deviceToken: String
    ): PayEasyResponse<List<IconMenu>> {
        // Because the request is built inside runCatching, an exception from its constructor also
        // becomes a failed Result instead of escaping to the caller.
        return runCatching {
            // The first argument is always the literal "2". The remaining fields are passed
            // through as given, nulls included.
            val request = IconMenuRequest(
                "2",
                memNum,
                comNum,
                empNum,
                appIconType,
                deviceToken
            )
            // The token is passed to the service separately from the request object.
            service.getIconMenu(token, request)
        }.toPayEasyResponse { it.toIconMenuList() }
    }

    override suspend fun getCategoryMenu(
        token: String,
        request: GetCategoryMenuRequest
    ): PayEasyResponse<CategoryMenuResult> {
        return runCatching {
            // The request may be null, and it is forwarded without any check here.
            service.getCategoryMenu(token, request)
        }.toPayEasyResponse { it.toCategoryMenuResult() }
    }

    override suspend fun getTravelMenu(
        token: String,
        request: GetTravelMenuRequest
    ): PayEasyResponse<List<TravelMenu>> {
        return runCatching {
            service.getTravelMenu(token, request)
        }.toPayEasyResponse { it.toTravelMenuList() }
    }

    override suspend fun getWelfareIcons(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<WelfareIconsResult> {
        return runCatching {
            // This uses the same fixed "2" first argument as getIconMenu.
            val request = GetWelfareIconsRequest(
                "2",
                memNum,
                comNum,
                empNum,
                deviceToken
            )
            service.getWelfareIcons(token, request)
        }.toPayEasyResponse { it.toWelfareIconsResult() }
    }

    override suspend fun getProductHotKeyword(
        token: String,
        request: HotKeywordRequest
    ): PayEasyResponse<List<HotKeyword>> {
        return runCatching {
            service.getProductHotKeyword(token, request)
        }.toPayEasyResponse { it.toHotKeywordList() }
    }

    /**
     * This mirrors getProductHotKeyword, with the same request type and the same toHotKeywordList
     * converter. Only the service method differs.
     */
    override suspend fun getStoreHotKeyword(
        token: String,
        request: HotKeywordRequest
    ): PayEasyResponse<List<HotKeyword>> {
        return runCatching {
            service.getStoreHotKeyword(token, request)
        }.toPayEasyResponse { it.toHotKeywordList() }
    }
}
