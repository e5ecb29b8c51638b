/*
 * Turns a nullable list of raw product records into HotProduct domain entities. Missing strings
 * become empty text, flag strings become booleans through isResponseTrue, and the item type code
 * picks between product and campaign.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.HotProduct

/**
 * Hot Product List Response entity
 */
data class HotProductsResponse(
    val productInfos: List<ProductInfo>?
) {
    /**
     * Returns null when productInfos is null; otherwise it gives one HotProduct per record, in the
     * same order, and an empty list gives an empty list.
     */
    fun toHotProductList(): List<HotProduct>? {
        return productInfos?.map {
            HotProduct(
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
                    // An itemType of "0" gives PRODUCT and "1" gives CAMPAIGN, while null or any
                    // other code, such as "2", falls back to PRODUCT.
                    ProductInfo.Type.PRODUCT.code -> HotProduct.Type.PRODUCT
                    ProductInfo.Type.CAMPAIGN.code -> HotProduct.Type.CAMPAIGN
                    else -> HotProduct.Type.PRODUCT
                }
            )
        }
    }

    /**
     * Every field is nullable, so a record with missing keys still holds; defaults are applied
     * only in toHotProductList.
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
        val itemType: String?
    ) {
        /**
         * Codes are compared with itemType by exact string equality, so a value like "01" is not
         * read as CAMPAIGN.
         */
        enum class Type(val code: String) {
            PRODUCT("0"),
            CAMPAIGN("1")
        }
    }
}
