/*
 * Holds a titled group of list items with a "show more" link, plus generators for sample and empty
 * groups.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ListGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<ListGroupItem>
) {
    companion object {
        /**
         * Link types cycle "1", "2", "3" with the group index. Item count grows with it: group 0
         * gets type "1" and four items.
         */
        fun getFakeData(groupIndex: Int): ListGroup {
            return ListGroup(
                "Group Title ${groupIndex + 1}",
                LinkType.fromType(
                    (((groupIndex % 3) + 1).coerceAtLeast(1)).coerceAtMost(3).toString()
                ),
                "linkUrl${groupIndex + 1}",
                List(groupIndex + 4) { itemIndex ->
                    ListGroupItem.getFakeData(groupIndex, itemIndex)
                }
            )
        }

        /**
         * A blank group with no link and no items.
         */
        fun getEmptyGroup(): ListGroup {
            return ListGroup("", LinkType.None, "", listOf())
        }
    }
}
