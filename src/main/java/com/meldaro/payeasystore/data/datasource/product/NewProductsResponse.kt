/*
 * Holds the Gson-mapped new-products payload and converts it into domain NewProduct entities.
 * toNewProductList walks productInfos in order and replaces each null text field with an empty
 * string. It passes each flag string through isResponseTrue and maps the itemType code onto
 * NewProduct.Type. The result is null when productInfos is null, so callers must treat that case
 * apart from an empty list.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.NewProduct
import com.google.gson.annotations.SerializedName

data class NewProductsResponse(
    @SerializedName("productInfos")
    val productInfos: List<ProductInfo>?
) {
    /**
     * Every field is nullable because Gson can leave absent JSON keys as null whatever the Kotlin
     * type says; toNewProductList is where those nulls are resolved.
     */
    data class ProductInfo(
        @SerializedName("pidName")
        val pidName: String?,
        @SerializedName("pidPicPath")
        val pidPicPath: String?,
        @SerializedName("originalPrice")
        val originalPrice: String?,
        @SerializedName("sellPrice")
        val sellPrice: String?,
        @SerializedName("pidUrl")
        val pidUrl: String?,
        @SerializedName("welfareLogoShow")
        val welfareLogoShow: String?,
        @SerializedName("saleEndLogoShow")
        val saleEndLogoShow: String?,
        @SerializedName("specialOfferLogoShow")
        val specialOfferLogoShow: String?,
        @SerializedName("specialOfferLabelPath")
        val specialOfferLabelPath: String?,
        @SerializedName("wineLogoShow")
        val wineLogoShow: String?,
        @SerializedName("have18Product")
        val have18Product: String?,
        @SerializedName("promoDesc")
        val promoDesc: String?,
        @SerializedName("itemType")
        val itemType: String?
    ) {
        /**
         * Only code is read, by the when branches in toNewProductList, so a new constant here has
         * no effect until a matching branch is added there.
         */
        enum class Type(val code: String) {

            /**
             * 商品
             */
            PRODUCT("0"),

            /**
             * 活動
             */
            CAMPAIGN("1")
        }
    }

    /**
     * An empty productInfos array yields an empty list, while a missing one yields null; the
     * output keeps the input's size and order.
     */
    fun toNewProductList() = productInfos?.map {
        // Arguments are positional, so their order must track NewProduct's constructor; swapping
        // two String fields such as originalPrice and sellPrice would still compile and silently
        // mix the values.
        NewProduct(
            it.pidName.orEmpty(),
            it.pidPicPath.orEmpty(),
            it.originalPrice.orEmpty(),
            it.sellPrice.orEmpty(),
            it.pidUrl.orEmpty(),
            it.specialOfferLabelPath.orEmpty(),
            it.welfareLogoShow.isResponseTrue(),
            it.saleEndLogoShow.isResponseTrue(),
            it.specialOfferLogoShow.isResponseTrue(),
            it.wineLogoShow.isResponseTrue(),
            it.have18Product.isResponseTrue(),
            it.promoDesc.orEmpty(),
            when (it.itemType) {
                // Example: itemType "1" maps to CAMPAIGN, while "0", null or an unknown code such
                // as "2" all fall through to PRODUCT.
                ProductInfo.Type.PRODUCT.code-> NewProduct.Type.PRODUCT
                ProductInfo.Type.CAMPAIGN.code-> NewProduct.Type.CAMPAIGN
                else -> NewProduct.Type.PRODUCT
            },
        )
    }
}
