/*
 * Holds one titled group of product items plus the link type and URL behind its show-more action,
 * with factories for a blank group and a numbered sample group.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class AllBuyProductsGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<AllBuyProductsItem>
) {
    companion object {
        /**
         * Blank strings, LinkType.None and no items.
         */
        fun getEmptyGroup(): AllBuyProductsGroup {
            return AllBuyProductsGroup(
                groupTitle = "",
                showMoreType = LinkType.None,
                showMoreUrl = "",
                itemList = emptyList()
            )
        }

        /**
         * groupIndex is zero-based but shown one-based, so 0 gives "Group Title 1",
         * "fakeShowMoreUrl1" and six items PID1_1 to PID1_6.
         */
        fun getFakeData(groupIndex: Int): AllBuyProductsGroup {
            return AllBuyProductsGroup(
                groupTitle = "Group Title ${groupIndex + 1}",
                showMoreType = LinkType.InternalLink,
                showMoreUrl = "fakeShowMoreUrl${groupIndex + 1}",
                itemList = List(6) { itemIndex ->
                    AllBuyProductsItem.getFakeData(itemIndex = itemIndex, groupIndex = groupIndex)
                }
            )
        }
    }
}
