/*
 * Models the raw favorite-coupon payload, where every field may be null, and converts it into
 * domain FavoriteCoupon entities. Each StoreInfo entry becomes one coupon, missing strings become
 * empty, and the type code is mapped to the domain enum.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import com.meldaro.payeasystore.domain.entity.FavoriteCoupon

data class FavoriteCouponsResponse(
        val stores: List<StoreInfo>?
) {

    /**
     * One favorite coupon entry together with the store that offers it.
     */
    data class StoreInfo(
            val psdId: String?,
            val storeName: String?,
            val storeImgPath: String?,
            val preferentialId: String?,
            val preferentialName: String?,
            val preferentialUseDate: String?,

            /**
             * see [Type.code]
             */
            val preferentialType: String?
    ) {
        /**
         * Preferential type
         */
        enum class Type(val code: String) {
            VIP("1"),
            LIMITED_TIME("2")
        }
    }

    /**
     * Returns null when stores is null and an empty list when stores is empty, keeping the entry
     * order.
     */
    fun toFavoriteCouponList(): List<FavoriteCoupon>? = stores?.map {
        // Any code other than "1" or "2", including null, falls back to VIP, so an unknown type
        // never stops the mapping.
        val type = when (it.preferentialType) {
            StoreInfo.Type.VIP.code -> FavoriteCoupon.Type.VIP
            StoreInfo.Type.LIMITED_TIME.code -> FavoriteCoupon.Type.LIMITED_TIME
            else -> FavoriteCoupon.Type.VIP
        }
        FavoriteCoupon(storeId = it.psdId.orEmpty(),
                storeName = it.storeName.orEmpty(),
                storeImageUrl = it.storeImgPath.orEmpty(),
                couponId = it.preferentialId.orEmpty(),
                couponName = it.preferentialName.orEmpty(),
                couponDueDate = it.preferentialUseDate.orEmpty(),
                couponType = type)
    }

}
