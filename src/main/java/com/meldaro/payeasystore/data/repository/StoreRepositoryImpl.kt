/*
 * Queries store lists, store details, store grade lists and hot search keywords through
 * StoreDataSource, each inside withToken so the block receives a token for the first argument.
 * Three methods read the member, company and employee numbers and the device token from
 * UserInfo.getUser() at call time, while getStoreHotKeywords takes them from its caller. Every
 * request also sends the fixed value "2" in second place.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailResponse
import com.meldaro.payeasystore.data.datasource.store.GetStoreGradeListResponse
import com.meldaro.payeasystore.data.datasource.store.Store
import com.meldaro.payeasystore.data.datasource.store.StoreDataSource
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.domain.repository.StoreRepository
import com.meldaro.payeasystore.util.userinfo.UserInfo

import javax.inject.Inject

class StoreRepositoryImpl @Inject constructor(
    private val storeDataSource: StoreDataSource,
    accessTokenRepository: AccessTokenRepository
) : BaseRepository(accessTokenRepository), StoreRepository {
    override suspend fun getStoreList(
        deviceLng: String,
        deviceLat: String,
        areaType: String,
        areaId: String,
        categoryId: String,
        storeType: String,
        searchName: String,
        pageIndex: String,
        pageSize: String
    ): PayEasyResponse<List<Store>> = withToken { token ->
        val user = UserInfo.getUser()
        // Arguments are positional: token, "2", the user numbers, location, area, category, store
        // type, search name, page index and size, and finally the device token.
        storeDataSource.getStoreList(
            token, "2", user.memNum, user.comNum, user.empNum, deviceLng, deviceLat, areaType, areaId, categoryId, storeType, searchName, pageIndex, pageSize, user.deviceToken
        )
    }

    override suspend fun getStoreDetail(
        psdId: String
    ): PayEasyResponse<GetStoreDetailResponse> = withToken { token ->
        val user = UserInfo.getUser()
        storeDataSource.getStoreDetail(
            token, "2", user.memNum, user.comNum, user.empNum, psdId, user.deviceToken
        )
    }

    override suspend fun getStoreGradeList(
        psdId: String,
        pageIndex: String,
        pageSize: String
    ): PayEasyResponse<GetStoreGradeListResponse> = withToken { token ->
        val user = UserInfo.getUser()
        // Unlike the list and detail requests, this one sends only memNum among the user numbers,
        // with deviceToken placed before psdId.
        storeDataSource.getStoreGradeList(
            token, "2", user.memNum, user.deviceToken, psdId, pageIndex, pageSize
        )
    }

    /**
     * The user identifiers come from the parameters rather than UserInfo, so the caller decides
     * which user the keywords are requested for.
     */
    override suspend fun getStoreHotKeywords(
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<String>> = withToken { token ->
        storeDataSource.getStoreHotKeywords(
            token, "2", memNum, comNum, empNum, deviceToken
        )
    }
}
