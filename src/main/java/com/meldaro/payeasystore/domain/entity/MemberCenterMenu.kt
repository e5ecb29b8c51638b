/*
 * Member-area menu: a list of items, each with title, icon, link, Type and NativeType.
 */
package com.meldaro.payeasystore.domain.entity

/**
 * 會員專區
 */
data class MemberCenterMenu(
    val menus: List<MenuItem>
) {
    /**
     * nativeType is non-null, so even WEB_VIEW items must carry one.
     */
    data class MenuItem(
        val title: String,
        val type: Type,
        val iconUrl: String,
        val url: String,
        val nativeType: NativeType
    ) {
        enum class Type {
            WEB_VIEW,
            NATIVE,
            NULL
        }

        enum class NativeType {
            MY_STORE_COMMENTS
        }
    }
}
