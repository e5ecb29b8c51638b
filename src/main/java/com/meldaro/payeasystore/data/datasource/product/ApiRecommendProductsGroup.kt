/*
 * Turns a nullable API recommendation group into the domain RecommendProductsGroup, mapping each
 * nested item with its own converter.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsGroup
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ApiRecommendProductsGroup(
    val groupTitle:String?,//分组名称
    val showMoreType:String?,//查看更多链接类型
    val showMoreUrl:String?,//查看更多链接地址
    val items:List<ApiRecommendProductsItem>?,//商品分组item

){
    fun toRecommendProductsGroup(): RecommendProductsGroup {
        // Null text becomes "", and a null items list becomes emptyList(), so the group never
        // holds null.
        return RecommendProductsGroup(
            groupTitle?:"",
            LinkType.fromType(showMoreType?:""),
            showMoreUrl?:"",
            items?.map{
                it.toRecommendProductsItem()
            }?: emptyList()
        )
    }
}
