/*
 * Describes one category menu entry with icon URL, image URL, title and a number string, plus a
 * builder for placeholder entries.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class CategoryMenu(
    val iconUrl: String,
    val imgUrl: String,
    val title: String,
    val ppcNum: String,
) {

    companion object {

        fun getFakeData(itemIndex: Int): CategoryMenu {
            // Index 0 gives num 1, so the entry reads fakeIconUrl1, fakeImgUrl1, title 1 and 1.
            val num = itemIndex + 1
            return CategoryMenu("fakeIconUrl$num", "fakeImgUrl$num", "title $num", "$num")
        }

    }

}
