/*
 * Holds one search area's titled list of grid menu items, with isBigIcon defaulting to false.
 */
package com.meldaro.payeasystore.ui.search.components

import com.meldaro.payeasystore.ui.search.data.SearchAreaType

data class SearchAreaSection(
    val areaType:SearchAreaType,
    val isBigIcon:Boolean = false,
    val title:String,
    val list: List<SearchGridMenuData>)
