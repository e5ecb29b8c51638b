/*
 * Implements the menu repository by turning a User into data-source calls for icon menus, category
 * menus, travel menus, welfare icons, and product and store hot keywords. Every method runs inside
 * the inherited withToken, which passes a token into the lambda. Each method copies memNum, comNum
 * (sent as enterNum), empNum and deviceToken from the user and returns the data source's
 * PayEasyResponse unchanged. No state is kept between calls.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.menu.MenuDataSource
import com.meldaro.payeasystore.data.datasource.menu.v2.GetCategoryMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.GetTravelMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.HotKeywordRequest
import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.domain.entity.v2.HotKeyword
import com.meldaro.payeasystore.domain.entity.v2.TravelMenu
import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.domain.repository.MenuRepository
import com.meldaro.payeasystore.util.userinfo.User

import javax.inject.Inject

/**
 * 메뉴 관련 Repository 구현체
 */
class MenuRepositoryImpl @Inject constructor(
    private val menuDataSource: MenuDataSource,
    accessTokenRepository: AccessTokenRepository
) : BaseRepository(accessTokenRepository), MenuRepository {

    /**
     * Passes the user fields as named arguments instead of a request object, and panelNum is
     * always the fixed string "0".
     */
    override suspend fun getIconMenu(user: User): PayEasyResponse<List<IconMenu>> =
        withToken { token ->
            menuDataSource.getIconMenu(
                token = token,
                memNum = user.memNum,
                comNum = user.comNum,
                empNum = user.empNum,
                appIconType = "0",
                deviceToken = user.deviceToken
            )
        }

    /**
     * Builds a GetCategoryMenuRequest with the fixed appCode "2". The caller's ppcNum goes into
     * the field pcNum, and the token is passed by position ahead of the request.
     */
    override suspend fun getCategoryMenu(user: User, ppcNum: String): PayEasyResponse<CategoryMenuResult> =
        withToken { token ->
            menuDataSource.getCategoryMenu(
                token,
                GetCategoryMenuRequest(
                    source = "2",
                    memNum = user.memNum,
                    comNum = user.comNum,
                    empNum = user.empNum,
                    deviceToken = user.deviceToken,
                    ppcNum = ppcNum
                )
            )
        }

    /**
     * Sends the same fields as getCategoryMenu, without a category number, wrapped in
     * GetTravelMenuRequest. The returned list is neither filtered nor checked here.
     */
    override suspend fun getTravelMenu(user: User): PayEasyResponse<List<TravelMenu>> =
        withToken { token ->
            menuDataSource.getTravelMenu(
                token,
                GetTravelMenuRequest(
                    source = "2",
                    memNum = user.memNum,
                    comNum = user.comNum,
                    empNum = user.empNum,
                    deviceToken = user.deviceToken
                )
            )
        }

    /**
     * Unlike the other calls, the token argument is named token, no appCode is sent, and the user
     * fields are passed as separate arguments.
     */
    override suspend fun getWelfareIcons(user: User): PayEasyResponse<WelfareIconsResult> =
        withToken { token ->
            menuDataSource.getWelfareIcons(
                token = token,
                memNum = user.memNum,
                comNum = user.comNum,
                empNum = user.empNum,
                deviceToken = user.deviceToken
            )
        }

    /**
     * Builds the same HotKeywordRequest as getStoreHotKeyword, so the two calls differ only in
     * which data-source method receives it.
     */
    override suspend fun getProductHotKeyword(user: User): PayEasyResponse<List<HotKeyword>> =
        withToken { token ->
            menuDataSource.getProductHotKeyword(
                token =token,
                request = HotKeywordRequest(
                    source = "2",
                    memNum = user.memNum,
                    comNum = user.comNum,
                    empNum = user.empNum,
                    deviceToken = user.deviceToken
                )
            )
        }

    /**
     * Store counterpart of getProductHotKeyword. A change to one request's fields must be repeated
     * in the other if the two are to stay aligned.
     */
    override suspend fun getStoreHotKeyword(user: User): PayEasyResponse<List<HotKeyword>> =
        withToken { token ->
            menuDataSource.getStoreHotKeyword(
                token =token,
                request = HotKeywordRequest(
                    source = "2",
                    memNum = user.memNum,
                    comNum = user.comNum,
                    empNum = user.empNum,
                    deviceToken = user.deviceToken
                )
            )
        }
}
