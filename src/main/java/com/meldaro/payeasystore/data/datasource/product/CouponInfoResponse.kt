/*
 * Holds a coupon as Gson deserializes it, with every field nullable, and turns it into the domain
 * CouponInfo through toCouponInfo. Missing text fields become empty strings, and the type code
 * from the payload is matched against the codes of the nested Type.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.CouponInfo
import com.google.gson.annotations.SerializedName

data class CouponInfoResponse(
    @SerializedName("mcaName") // 優惠券名稱: 例如,"折五十元"
    val mcaName: String?,

    @SerializedName("mctType") // 優惠券類型
    val mctType: String?,

    @SerializedName("mctValue") // 折扣金額或折扣百分比
    val mctValue: String?,

    @SerializedName("mctValueFrontDesc") // 折扣金額或折扣百分比顯示方式: 前描述金額
    val mctValueFrontDesc: String?,

    @SerializedName("mctValueBackDesc") // 折扣金額或折扣百分比顯示方式: 後描述金額
    val mctValueBackDesc: String?,

    @SerializedName("mcaLimitDesc") // 優惠券使用限制
    val mcaLimitDesc: String?,

    @SerializedName("dateRangeDesc") // 優惠券使用有效期限
    val dateRangeDesc: String?
) {
    /**
     * Codes for the coupon type as the payload sends them; toCouponInfo only compares mctType
     * against them, and the result uses CouponInfo.Type instead.
     */
    enum class Type(val code: String) {
        AMOUNT_DISCOUNT("0"), // 折扣金額:e.g.商品NT$10，此優惠券折NT10
        PERCENTAGE_DISCOUNT("1"); // 折扣百分比:e.g.商品NT$10，此優惠券折10%
    }

    fun toCouponInfo(): CouponInfo {
        return CouponInfo(
            name = mcaName ?: "",
            type = when (mctType) {
                // An unknown or missing code, such as "2" or null, falls to else and gives a null
                // type rather than an error.
                Type.AMOUNT_DISCOUNT.code -> CouponInfo.Type.AMOUNT_DISCOUNT
                Type.PERCENTAGE_DISCOUNT.code -> CouponInfo.Type.PERCENTAGE_DISCOUNT
                else -> null
            },
            discount = mctValue ?: "",
            discountPrefix = mctValueFrontDesc ?: "",
            discountSuffix = mctValueBackDesc ?: "",
            discountCondition = mcaLimitDesc ?: "",
            validPeriod = dateRangeDesc ?: ""
        )
    }
}
