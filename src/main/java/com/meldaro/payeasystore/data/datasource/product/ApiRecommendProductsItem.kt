/*
 * Holds one recommended-product entry as received, with every field a nullable string, and
 * converts it into the domain RecommendProductsItem. Conversion is a single pass: text fields fall
 * back to an empty string, the two type fields are resolved through their enum lookups, and the
 * flag fields become booleans.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * Every property may be null, so a partial entry is never rejected here; missing values are
 * settled only during conversion.
 */
data class ApiRecommendProductsItem(
    val itemType: String?,
    val imgUrl: String?,
    val originalPrice: String?, //市场价原始值
    val sellPrice: String?, //商品售价
    val pidNum: String?,
    val pidName: String?,
    val actNum: String?, //当前商品参加的活动参与id
    val actName: String?, //当前商品参加的活动名称
    val actPriceText: String?, //活动时促销价格显示文案
    val promotionTitle: String?, //促销活动标题
    val promotionText: String?, //促销活动描述
    val linkType: String?,
    val linkUrl: String?,
    val welfareLogoShow: String?, //福利标签展示
    val saleEndLogoShow: String?, //到期售罄标签
    val specialOfferLogoShow: String?,// 优惠专区标签展示
    val specialOfferLabelPath: String?, //优惠专区标签路径
    val wineLogoShow: String?,// 卖酒标签
    val have18Product: String?
) {
    /**
     * A flag is true only for the exact text "1", so null, "0" or "true" all give false;
     * wineLogoShow feeds the domain field named winePresaleLogoShow.
     */
    fun toRecommendProductsItem(): RecommendProductsItem {
        return RecommendProductsItem(
            itemType = ItemType.fromType(this.itemType ?: ""),
            imgUrl = imgUrl ?: "",
            originalPrice = originalPrice ?: "",
            sellPrice = sellPrice ?: "",
            pidNum = this.pidNum ?: "",
            productName = this.pidName ?: "",
            actNum = this.actNum ?: "",
            actName = this.actName ?: "",
            actPriceText = this.actPriceText ?: "",
            promotionTitle = this.promotionTitle ?: "",
            promotionText = this.promotionText ?: "",
            linkType = LinkType.fromType(this.linkType ?: ""),
            linkUrl = this.linkUrl ?: "",
            isShowWelfareLogo = welfareLogoShow == "1",
            isSaleEnd = saleEndLogoShow == "1",
            isPromotedProduct = specialOfferLogoShow == "1",
            promotionLabelUrl = this.specialOfferLabelPath ?: "",
            isWine = this.wineLogoShow == "1",
            isAdultProduct = this.have18Product == "1"
        )
    }
}
