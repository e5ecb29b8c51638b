/*
 * Declares suspending store queries, so each must be called from a coroutine; every call takes
 * token, source, memNum and deviceToken and wraps its result in PayEasyResponse.
 */
package com.meldaro.payeasystore.data.datasource.store

import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface StoreDataSource {

    suspend fun getStoreDetail(
        token: String,
        source: String,
        memNum: String,
        comNum: String,
        empNum: String,
        psdId: String,
        deviceToken: String
    ): PayEasyResponse<GetStoreDetailResponse>

    /**
     * Returns plain keyword strings and, unlike getStoreDetail, needs no psdId.
     */
    suspend fun getStoreHotKeywords(
        token: String,
        source: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<String>>


    /**
     * Paging values are passed as strings, so callers must format pageIndex and pageSize
     * themselves.
     */
    suspend fun getStoreGradeList(
        token: String,
        source: String,
        memNum: String,
        deviceToken: String,
        psdId: String,
        pageIndex: String,
        pageSize: String
    ): PayEasyResponse<GetStoreGradeListResponse>


    /**
     * Filters by device coordinates, area, category, store type and search text, all passed as
     * strings, and returns a list of Store rather than a dedicated response type.
     */
    suspend fun getStoreList(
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
    ): PayEasyResponse<List<Store>>
}
