/*
 * Holds one product entry as the API sends it, with every field a nullable string, and converts it
 * into the typed AllBuyProductsItem domain object. The group mapper calls this conversion for each
 * element of its item list. This is the step where raw strings get their defaults and the flag
 * strings become booleans.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * ApiAllBuyProductsItem
 *
 * 更多商品
 */
data class ApiAllBuyProductsItem(
    val itemType: String?, //String	条目类型 请阅"条目类型"的具体定义
    val imgUrl: String?, //String	商品图片地址
    val originalPrice: String?, //String	原价
    val sellPrice: String?, //String	售价
    val pidNum: String?, //	String	商品id
    val pidName: String?, //	String	商品名称
    val actNum: String?, //	String	商品id
    val actName: String?, //	String	商品名称
    val actPriceText: String?,//String	活动价格前缀文字
    val promotionTitle: String?, //	String	商品标题
    val promotionText: String?, //	String	商品描述
    val linkType: String?, //String	闪购跳转类型
    val linkUrl: String?, //String	跳转地址
    val welfareLogoShow: String?, //	String	是否显示福利产品logo
    val saleEndLogoShow: String?, //	String	是否如果需要显示倒计时  这个数据为String
    val specialOfferLogoShow: String?,//	String	是否显示特价logo
    val specialOfferLabelPath: String?, //String	特价标签图片地址
    val wineLogoShow: String?, //String	是否显示红酒logo
    val have18Product: String?, //String	有没有通过酒水验证(1代表没有)
) {
    /**
     * Null text fields become empty strings. itemType and linkType are resolved by their fromType
     * lookups, which get an empty string when the field is absent. The five flag fields are true
     * only when the raw value is exactly "1": "1" gives true, while "0", "true", " 1" or null all
     * give false. No value is trimmed or parsed as a number.
     */
    fun toAllBuyProductsItem() = AllBuyProductsItem(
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
