/*
 * Converts a nullable list of raw product records into domain TimeLimitedProduct objects. Missing
 * text fields become empty strings, and flag strings become booleans through isResponseTrue. The
 * itemType code is mapped to a product or campaign type.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.TimeLimitedProduct

data class TimeLimitedProductsResponse(
    val productInfos: List<ProductInfo>?
) {
    /**
     * Returns null when productInfos is null and an empty list when it is empty. Otherwise it
     * keeps one item per record, in the same order.
     */
    fun toTimeLimitedProductList(): List<TimeLimitedProduct>? {
        return productInfos?.map {
            TimeLimitedProduct(
                name = it.pidName ?: "",
                imageUrl = it.pidPicPath ?: "",
                originalPrice = it.originalPrice ?: "",
                price = it.sellPrice ?: "",
                webUrl = it.pidUrl ?: "",
                promotionUrl = it.specialOfferLabelPath ?: "",
                isShowWelfareLogo = isResponseTrue(it.welfareLogoShow),
                isDiscontinued = isResponseTrue(it.saleEndLogoShow),
                isOnPromotion = isResponseTrue(it.specialOfferLogoShow),
                isWine = isResponseTrue(it.wineLogoShow),
                isSexProduct = isResponseTrue(it.have18Product),
                promotionDescription = it.promoDesc ?: "",
                type = when (it.itemType) {
                    // itemType "1" gives CAMPAIGN, while "0", null or any unknown code falls back
                    // to PRODUCT.
                    ProductInfo.Type.PRODUCT.code -> TimeLimitedProduct.Type.PRODUCT
                    ProductInfo.Type.CAMPAIGN.code -> TimeLimitedProduct.Type.CAMPAIGN
                    else -> TimeLimitedProduct.Type.PRODUCT
                },
            )
        }
    }

    /**
     * Every field may be null, and the mapper substitutes an empty string or false for each one.
     */
    data class ProductInfo(
        val pidName: String?,
        val pidPicPath: String?,
        val originalPrice: String?,
        val sellPrice: String?,
        val pidUrl: String?,
        val welfareLogoShow: String?,
        val saleEndLogoShow: String?,
        val specialOfferLogoShow: String?,
        val specialOfferLabelPath: String?,
        val wineLogoShow: String?,
        val have18Product: String?,
        val promoDesc: String?,
        val itemType: String?,
    ) {
        /**
         * These codes are compared against itemType during mapping.
         */
        enum class Type(val code: String) {
            PRODUCT("0"),
            CAMPAIGN("1")
        }
    }
}
