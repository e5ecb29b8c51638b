/*
 * Maps a product group from the API, where every field may be null, into the non-null domain
 * AllBuyProductsGroup, and converts each nested item through ApiAllBuyProductsItem.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsGroup
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * ApiAllBuyProductsGroup
 *
 * 更多商品(闪购/sku)
 */
data class ApiAllBuyProductsGroup(
    val groupTitle: String?, //String	商品分组标题名称
    val showMoreType: String?, //String	查看更多跳转类型
    val showMoreUrl: String?, //String	查看更多跳转地址
    val items: List<ApiAllBuyProductsItem>?, //	Array<>	商品分组数据
) {
    /**
     * Null text becomes an empty string and a null items list becomes an empty list; showMoreType
     * is given to LinkType.fromType as an empty string when absent.
     */
    fun toAllBuyProductsGroup() = AllBuyProductsGroup(
        groupTitle = groupTitle ?: "",
        showMoreType = LinkType.fromType(showMoreType ?: ""),
        showMoreUrl = showMoreUrl ?: "",
        itemList = items?.map { it.toAllBuyProductsItem() } ?: emptyList()
    )
}
