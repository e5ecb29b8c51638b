/*
 * Builds the request body for removing favorites by turning favorite stores and favorite coupons
 * into one list of Data rows, with the preferentialType code telling them apart. Stores map to
 * code "0" with an empty preferentialId. Coupons carry their store id, their coupon id and a VIP
 * or limited-time code.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.domain.entity.FavoriteStore

data class RemoveFavoriteStoreAndCouponRequest(
    val source: String,
    val memNum: String,
    val deviceToken: String,
    val data: List<Data>
) {

    data class Data(
        val psdId: String,
        val preferentialId: String,
        val preferentialType: String
    )

    enum class Type(val code: String) {
        STORE("0"),
        VIP("1"),
        LIMITED_TIME("2"),
    }

    companion object {
        fun List<FavoriteStore>.toRemoveStoreData(): List<Data> {
            return map { store ->
                Data(
                    psdId = store.id,
                    preferentialId = "",
                    preferentialType = Type.STORE.code
                )
            }
        }

        fun List<FavoriteCoupon>.toRemoveCouponData(): List<Data> {
            return map { coupon ->
                Data(
                    psdId = coupon.storeId,
                    preferentialId = coupon.couponId,
                    preferentialType = when (coupon.couponType) {
                        // This when has no else branch, so it must cover every
                        // FavoriteCoupon.Type, and a new coupon type will not compile until it is
                        // given a code here.
                        FavoriteCoupon.Type.VIP -> Type.VIP.code
                        FavoriteCoupon.Type.LIMITED_TIME -> Type.LIMITED_TIME.code
                    }
                )
            }
        }
    }
}
