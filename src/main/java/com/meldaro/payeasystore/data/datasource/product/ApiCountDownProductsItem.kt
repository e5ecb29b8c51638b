/*
 * Holds one countdown product as it arrives, with every field nullable and text-typed, and
 * converts it into the domain CountDownProductsItem in a single pass. Nothing is validated or
 * rejected here; missing values are replaced with defaults during conversion.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ApiCountDownProductsItem(
    val itemType: String?,
    val imgUrl: String?,
    val originalPrice: String?,
    val sellPrice: String?,
    val pidNum: String?,
    val pidName: String?,
    val actNum: String?,
    val actName: String?,
    val actPriceText: String?,
    val promotionTitle: String?,
    val promotionText: String?,
    val linkType: String?,
    val linkUrl: String?,
    val welfareLogoShow: String?,
    val saleEndLogoShow: String?,
    val specialOfferLogoShow: String?,
    val specialOfferLabelPath: String?,
    val wineLogoShow: String?,
    val have18Product: String?
) {
    /**
     * Null text fields become empty strings, and itemType and linkType are passed to their
     * fromType lookups as empty strings when null. The five logo and age flags are true only when
     * the raw value is exactly "1", so null, "0", "true" or " 1" all give false.
     */
    fun toCountDownProductsItem(): CountDownProductsItem {
        return CountDownProductsItem(
            itemType = ItemType.fromType(itemType ?: ""),
            imgUrl = imgUrl ?: "",
            originalPrice = originalPrice ?: "",
            sellPrice = sellPrice ?: "",
            pidNum = pidNum ?: "",
            productName = pidName ?: "",
            actNum = actNum ?: "",
            actName = actName ?: "",
            actPriceText = actPriceText ?: "",
            promotionTitle = promotionTitle ?: "",
            promotionText = promotionText ?: "",
            linkType = LinkType.fromType(linkType ?: ""),
            linkUrl = linkUrl ?: "",
            isShowWelfareLogo = welfareLogoShow == "1",
            isSaleEnd = saleEndLogoShow == "1",
            isPromotedProduct = specialOfferLogoShow == "1",
            promotionLabelUrl = specialOfferLabelPath ?: "",
            isWine = wineLogoShow == "1",
            isAdultProduct = have18Product == "1"
        )
    }
}
