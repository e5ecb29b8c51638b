/*
 * Declares the suspending data contract for store screens: one store's detail and its paged grade
 * list looked up by psdId, the hot keyword list, and a filtered, paged store list, each wrapped in
 * PayEasyResponse.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailResponse
import com.meldaro.payeasystore.data.datasource.store.GetStoreGradeListResponse
import com.meldaro.payeasystore.data.datasource.store.Store
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface StoreRepository {
    suspend fun getStoreDetail(psdId: String): PayEasyResponse<GetStoreDetailResponse>
    suspend fun getStoreGradeList(psdId: String, pageIndex: String, pageSize: String): PayEasyResponse<GetStoreGradeListResponse>
    suspend fun getStoreHotKeywords(memNum: String, comNum: String, empNum: String, deviceToken: String): PayEasyResponse<List<String>>
    /**
     * Device coordinates, filters and paging values are all passed as Strings, so callers convert
     * numbers before calling.
     */
    suspend fun getStoreList(
        deviceLng: String,
        deviceLat: String,
        areaType: String,
        areaId: String,
        categoryId: String,
        storeType: String,
        searchName: String,
        pageIndex: String,
        pageSize: String
    ): PayEasyResponse<List<Store>>
}
