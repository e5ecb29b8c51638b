/*
 * Describes one grid menu entry, and every field has a default, so an empty entry can be built.
 */
package com.meldaro.payeasystore.ui.search.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class SearchGridMenuData(
    val title:String = "",
    val ppcNum:String = "",
    val iconRes:Int = 0,
    val iconUrl:String = "",
    val linkUrl:String = "",
    val linkType: LinkType = LinkType.None)
