/*
 * Groups countdown product items under a title with a show-more link type and URL. getFakeData
 * builds a placeholder group of four items.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class CountDownProductsGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<CountDownProductsItem>,
) {

    companion object {

        fun getFakeData(groupIndex: Int): CountDownProductsGroup {
            // Group index 2 gives num 3, so the title is Group Title 3 and the URL is
            // fakeShowMoreUrl3.
            val num = groupIndex + 1
            return CountDownProductsGroup(
                "Group Title $num",
                LinkType.InternalLink,
                "fakeShowMoreUrl$num",
                List(4) { index ->
                    CountDownProductsItem.getFakeData(groupIndex, index)
                }
            )
        }

    }

}
