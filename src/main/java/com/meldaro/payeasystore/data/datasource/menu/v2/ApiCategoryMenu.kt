/*
 * Category menu entry with all-nullable fields that converts to a domain CategoryMenu.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

import com.meldaro.payeasystore.domain.entity.v2.CategoryMenu

data class ApiCategoryMenu(
    val iconUrl: String?,
    val imgUrl: String?,
    val title: String?,
    val ppcNum: String?
) {

    /**
     * Each null field becomes an empty string, so CategoryMenu never receives null.
     */
    fun toCategoryMenu(): CategoryMenu = CategoryMenu(
        iconUrl = iconUrl.orEmpty(),
        imgUrl = imgUrl.orEmpty(),
        title = title.orEmpty(),
        ppcNum = ppcNum.orEmpty()
    )

}
