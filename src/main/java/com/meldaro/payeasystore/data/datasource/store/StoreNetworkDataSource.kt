/*
 * Adapts StoreService calls for store lists, store details, store grades and hot keywords to the
 * StoreDataSource contract. Each method packs its nullable arguments, except token, into a request
 * object and passes token as a separate argument. The call runs inside runCatching, so a thrown
 * exception becomes a failed Result. That Result then goes to toPayEasyResponse, sometimes with a
 * mapper that reshapes the raw response. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.meldaro.payeasystore.data.datasource.store

import com.meldaro.payeasystore.data.datasource.menu.v2.HotKeywordRequest
import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.StoreService
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import javax.inject.Inject

/**
 * 店铺数据源网络实现类
 *
 * 负责处理与店铺相关的网络请求，包括获取店铺列表、店铺详情等。
 *
 * @property service 店铺服务接口，用于执行网络请求
 */
class StoreNetworkDataSource @Inject constructor(
    private val service: StoreService
) : StoreDataSource {

    /**
     * 获取店铺列表
     *
     * 执行网络请求，并将结果（包括异常）转换为[PayEasyResponse]。
     *
     * @return 封装后的店铺列表数据
     */
    override suspend fun getStoreList(
        token: String,
        source: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceLng: String,
        deviceLat: String,
        areaType: String,
        areaId: String,
        categoryId: String,
        storeType: String,
        searchName: String,
        pageIndex: String,
        pageSize: String,
        deviceToken: String
    ): PayEasyResponse<List<Store>> {
        // runCatching catches every Throwable from the service call, including coroutine
        // cancellation, so errors reach the caller through toPayEasyResponse instead of being
        // thrown.
        val res = runCatching {
            // Null arguments are copied into the request unchanged; nothing is checked or
            // defaulted here.
            service.getStoreList(
                token = token,
                request = GetStoreListRequest(
                    source = source,
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceLng = deviceLng,
                    deviceLat = deviceLat,
                    areaType = areaType,
                    areaId = areaId,
                    categoryId = categoryId,
                    storeType = storeType,
                    searchName = searchName,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    deviceToken = deviceToken
                )
            )
        }
        // The mapper reshapes the raw response into List<Store>, the declared return type.
        return res.toPayEasyResponse { response -> response.toStoreList() }
    }

    override suspend fun getStoreDetail(
        token: String,
        source: String,
        memNum: String,
        comNum: String,
        empNum: String,
        psdId: String,
        deviceToken: String
    ): PayEasyResponse<GetStoreDetailResponse> {
        val res = runCatching {
            service.getStoreDetail(
                token = token,
                request = GetStoreDetailRequest(
                    source = source,
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    psdId = psdId,
                    deviceToken = deviceToken
                )
            )
        }
        // No mapper is given, so the response keeps the GetStoreDetailResponse type this method
        // declares.
        return res.toPayEasyResponse()
    }

    override suspend fun getStoreGradeList(
        token: String,
        source: String,
        memNum: String,
        deviceToken: String,
        psdId: String,
        pageIndex: String,
        pageSize: String
    ): PayEasyResponse<GetStoreGradeListResponse> {
        val res = runCatching {
            // pageIndex and pageSize are sent as strings without range checks, so paging rules are
            // left to the service.
            service.getStoreGradeList(
                token = token,
                request = GetStoreGradeListRequest(
                    source = source,
                    memNum = memNum,
                    deviceToken = deviceToken,
                    psdId = psdId,
                    pageIndex = pageIndex,
                    pageSize = pageSize
                )
            )
        }
        // As with the detail call, no mapper is needed because the response type already matches.
        return res.toPayEasyResponse()
    }

    override suspend fun getStoreHotKeywords(
        token: String,
        source: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<String>> {
        val res = runCatching {
            // The request reuses HotKeywordRequest from the menu package and carries the same
            // identity fields as the other store requests.
            service.getStoreHotKeywords(
                token = token,
                request = HotKeywordRequest(
                    source = source,
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }
        // toStringList turns the raw response into the plain keyword strings declared as
        // List<String>.
        return res.toPayEasyResponse { it.toStringList() }
    }
}
