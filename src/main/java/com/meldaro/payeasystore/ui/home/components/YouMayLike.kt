/*
 * Holds one recommended product's display data and a fake-data factory;
 * YouMayLikeGroup.getFakeData calls the factory for item indexes 0 to 2, and getPromotionImageUrl
 * returns the promotion label only when two fields allow it.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.text.repeat

data class YouMayLike(
    val imgUrl: String, // 图片连接
    val title: String, // 商品标题
    val sellPrice: String, // 商品价格
    val discountRate: String, // 打折率
    val linkType: LinkType,
    val linkUrl: String,
    val isShowWelfareLogo: Boolean,
    val isSaleEnd:Boolean,
    val isPromotedProduct: Boolean,
    val promotionLabelUrl: String,
    val isWine: Boolean,
    val isAdultProduct: Boolean
) {
    /**
     * Returns promotionLabelUrl only when isPromotedProduct is true and the URL is non-empty, so a
     * promoted item without a label and an unpromoted item with one both yield an empty string.
     */
    val promotionImageUrl: String get() {
        var url = ""
        if(isPromotedProduct
            && promotionLabelUrl.isNotEmpty()
            ){
            url = promotionLabelUrl
        }
        return url
    }
    companion object{
        /**
         * Labels are 1-based, so groupIndex 0 and itemIndex 2 give "fakeUrl1_3"; the link type
         * code cycles through itemIndex%3+1 (0 gives "1", 2 gives "3", 3 gives "1"), and the
         * clamps keep negative indexes inside 1..3.
         */
        fun getFakeData(groupIndex: Int, itemIndex: Int):YouMayLike{
            return YouMayLike(
                imgUrl = "fakeUrl${groupIndex+1}_${itemIndex+1}",
                title = "Product Title ${groupIndex+1}_${itemIndex+1}".repeat(5),
                sellPrice = "99,999,999",
                discountRate = "15",
                linkType = LinkType.fromType((itemIndex%3+1).coerceAtLeast(1).coerceAtMost(3).toString()),
                isSaleEnd = true,
                linkUrl = "linkUrl${groupIndex+1}_${itemIndex+1}",
                isShowWelfareLogo = true,
                promotionLabelUrl = "fakeUrl${groupIndex+1}_${itemIndex+1}",
                isPromotedProduct = true,
                isWine = true,
                isAdultProduct = true
            )
        }
    }
}
