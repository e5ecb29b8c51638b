/*
 * Parses the member-centre menu reply and turns each raw entry into a domain
 * MemberCenterMenu.MenuItem, keeping the order. Nullable strings become empty strings, and the
 * string codes in type and funcName become enum values.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.domain.entity.MemberCenterMenu

data class MemberCenterMenuResponse(
    val menuDatas:List<MenuItem>
){
    fun toMemberCenterMenu():MemberCenterMenu{
        val menu = mutableListOf<MemberCenterMenu.MenuItem>()
        menuDatas.forEach {
            val name = it.name ?: ""
            // A type of "0" gives WEB_VIEW and "1" gives NATIVE. Null or any other code gives
            // Type.NULL instead of failing.
            val type = when(it.type){
                MenuItem.WEB_VIEW ->MemberCenterMenu.MenuItem.Type.WEB_VIEW
                MenuItem.NATIVE ->MemberCenterMenu.MenuItem.Type.NATIVE
                else ->MemberCenterMenu.MenuItem.Type.NULL
            }
            val icon = it.iconPath ?: ""
            val url = it.urlPath ?: ""
            // Both branches yield MY_STORE_COMMENTS, so every entry gets that native type. This
            // holds whether funcName is STORE_GRADE_LIST, another value or null.
            val nativeType = when(it.funcName){
                MenuItem.STORE_GRADE_LIST ->MemberCenterMenu.MenuItem.NativeType.MY_STORE_COMMENTS
                else ->MemberCenterMenu.MenuItem.NativeType.MY_STORE_COMMENTS
            }
            menu.add(MemberCenterMenu.MenuItem(
                name,
                type,
                icon,
                url,
                nativeType
            ))
        }
        return MemberCenterMenu(
            menus = menu
        )
    }

    /**
     * Raw entry as received. Every field may be null, and defaults are applied only in
     * toMemberCenterMenu.
     */
    data class MenuItem(
        val name:String?,
        val type:String?,
        val iconPath:String?,
        val urlPath:String?,
        val funcName:String?
    ){
        companion object{
            /**
             * These codes are matched by exact string equality in toMemberCenterMenu.
             */
            const val WEB_VIEW = "0"
            const val NATIVE = "1"
            const val STORE_GRADE_LIST = "STORE_GRADE_LIST"
        }
    }
}
