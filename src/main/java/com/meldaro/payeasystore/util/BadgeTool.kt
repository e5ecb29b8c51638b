/*
 * Static entry point, callable from Java, that hands a tab badge update to the navigation bar's
 * setBadge extension.
 */
package com.meldaro.payeasystore.util

import com.meldaro.payeasystore.extension.setBadge
import com.google.android.material.navigation.NavigationBarView

object BadgeTool {

    @JvmStatic
    fun setBadge(navigation: NavigationBarView, tabResId: Int, badgeValue: String) {
        navigation.setBadge(tabResId, badgeValue)
    }
}
