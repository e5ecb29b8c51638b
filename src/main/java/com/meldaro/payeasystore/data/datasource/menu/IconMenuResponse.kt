/*
 * Converts the icon-menu reply into domain IconMenu items, replacing each null string with an
 * empty one and mapping the iconView code to an IconMenu.Type through the private Type table.
 */
package com.meldaro.payeasystore.data.datasource.menu

import com.meldaro.payeasystore.domain.entity.IconMenu

data class IconMenuResponse(
    val appIcons: List<Icon>?
) {
    data class Icon(
        val picPath: String?,
        val iconName: String?,
        val iconView: String?,
        val webUrl: String?,
        val areaType: String?,
        val areaId: String?,
        val categoryId: String?,
        val storeType: String?,
        val loginType: String?,
        val ppcNum: String?,
        val keywords: String?
    )

    /**
     * Returns null, not an empty list, when appIcons is absent; an empty appIcons gives an empty
     * list.
     */
    fun toIconMenuList(): List<IconMenu>? {
        return appIcons?.map {
            IconMenu(
                imageUrl = it.picPath.orEmpty(),
                name = it.iconName.orEmpty(),
                type = when (it.iconView) {
                    // An iconView of "2" selects WEB_VIEW; null or any code outside "0" to "4"
                    // falls to UNDEFINED rather than failing.
                    Type.SHOP.code -> IconMenu.Type.SHOP
                    Type.VIP_OFFER.code -> IconMenu.Type.VIP_OFFER
                    Type.WEB_VIEW.code -> IconMenu.Type.WEB_VIEW
                    Type.PRODUCT_LIST.code -> IconMenu.Type.PRODUCT_LIST
                    Type.PARTNER_STORE.code -> IconMenu.Type.PARTNER_STORE
                    else -> IconMenu.Type.UNDEFINED
                },
                webUrl = it.webUrl.orEmpty(),
                areaType = it.areaType.orEmpty(),
                areaId = it.areaId.orEmpty(),
                categoryId = it.categoryId.orEmpty(),
                storeType = it.storeType.orEmpty(),
                loginType = it.loginType.orEmpty(),
                ppcNum = it.ppcNum.orEmpty(),
                keywords = it.keywords.orEmpty()
            )
        }
    }

    /**
     * These codes must stay unique, since the when above takes the first match.
     */
    private enum class Type(val code: String) {
        SHOP("0"),
        VIP_OFFER("1"),
        WEB_VIEW("2"),
        PRODUCT_LIST("3"),
        PARTNER_STORE("4")
    }
}
