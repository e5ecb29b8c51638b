/*
 * Groups 推薦商品 items under a title with a show-more link. Callers can get an empty group with
 * LinkType.None and blank strings, or a placeholder group whose size grows with its index.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// 推薦商品
data class RecommendProductsGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<RecommendProductsItem>
){
    companion object {
        fun getEmptyGroup(): RecommendProductsGroup =
            RecommendProductsGroup(
                groupTitle = "",
                showMoreType = LinkType.None,
                showMoreUrl = "",
                itemList = emptyList()
            )

        fun getFakeData(groupIndex: Int): RecommendProductsGroup {
            val index = groupIndex + 1
            // The item count is index + 2, so groupIndex 0 yields three items and groupIndex 2
            // yields five. The show-more link is always InternalLink here.
            return RecommendProductsGroup(
                groupTitle = "Group Title $index",
                showMoreType = LinkType.InternalLink,
                showMoreUrl = "fakeShowMoreUrl$index",
                itemList = List(index + 2) { RecommendProductsItem.getFakeData(groupIndex, it)}
            )
        }
    }
}
