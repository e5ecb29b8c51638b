/*
 * Holds the favorite-store list returned by the server and turns it into domain FavoriteStore
 * entities. Each StoreInfo record carries nullable strings, and the companion extension maps them
 * field by field. It replaces null text with empty strings and passes the flag fields through
 * isResponseTrue. A null stores list maps to null rather than an empty list, so callers can tell a
 * missing list from an empty one.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.FavoriteStore

/**
 * 获取收藏的门店列表，返回信息
 */
data class FavoriteStoresResponse(
    val stores: List<StoreInfo>?
) {

    /**
     * Every field is nullable so a partial record still builds. The have* flags stay raw strings
     * until the mapping turns them into booleans.
     */
    data class StoreInfo(
        val psdId: String?, // 门店id
        val storeName: String?, // 门店名称
        val storeImgPath: String?, // 门店图片地址
        val haveEticket: String?, // 是否是E券 -> [isResponseTrue]
        val haveVip: String?, // 是否是VIP -> [isResponseTrue]
        val haveLimitPreferential: String?, // 是否限时优惠 -> [isResponseTrue]
        val haveHotel: String?, // 是否宾馆 -> [isResponseTrue]
        val haveReservation: String?,  // 是否有预约服务 -> [isResponseTrue]
        val distance: String?, // 门店距离当前位置的距离
        val normalPreferentialName: String?, // 优惠信息
    )

    /**
     * Distance is kept only when location is available; otherwise it becomes an empty string even
     * if the server sent a value. Order and count of stores are preserved one-to-one.
     */
    companion object {
        /**
         * 将返回的门店列表转换成域实体列表
         *
         * @param isLocationAvailable 位置服务(定位服务)是否可用的布尔值
         * @return 转换后的域实体收藏门店列表，列表为 NULL 时将返回 NULL
         */
        fun FavoriteStoresResponse.toFavoriteStoreList(isLocationAvailable: Boolean): List<FavoriteStore>? =
            this.stores?.let { storeList -> storeList.map { storeInfo ->
                    FavoriteStore(storeInfo.psdId ?: "",
                                  storeInfo.storeName ?: "",
                                  storeInfo.storeImgPath ?: "",
                                  isResponseTrue(storeInfo.haveEticket),
                                  isResponseTrue(storeInfo.haveVip),
                                  isResponseTrue(storeInfo.haveLimitPreferential),
                                  isResponseTrue(storeInfo.haveHotel),
                                  isResponseTrue(storeInfo.haveReservation),
                                  if (isLocationAvailable) storeInfo.distance ?: "" else "",
                                  storeInfo.normalPreferentialName ?: "")
                }
            }
    }
}
