/*
 * Maps the API form of a limited-time sale group into the domain CountDownProductsGroup, and
 * converts each nested ApiCountDownProductsItem the same way.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsGroup
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * ApiCountDownProductsGroup
 *
 * 限时抢购
 */
data class ApiCountDownProductsGroup(
    val groupTitle: String?, //String	商品分组标题名称
    val showMoreType: String?, //String	查看更多跳转类型
    val showMoreUrl: String?, //String	查看更多跳转地址
    val items: List<ApiCountDownProductsItem>?, //	Array<>	商品分组数据
) {
    /**
     * Null title and URL become empty strings and a null items list becomes an empty list; each
     * present item is converted by toCountDownProductsItem.
     */
    fun toCountDownProductsGroup() = CountDownProductsGroup(
        groupTitle = groupTitle ?: "",
        showMoreType = LinkType.fromType(showMoreType ?: ""),
        showMoreUrl = showMoreUrl ?: "",
        itemList = items?.map { it.toCountDownProductsItem() } ?: emptyList()
    )
}
