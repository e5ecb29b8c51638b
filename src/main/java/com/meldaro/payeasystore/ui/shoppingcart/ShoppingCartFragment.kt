/*
 * Configures the shared web view screen to show the shopping cart page, with its title taken from
 * resources and its URL from UserInfo.getCarUrl(). It has no menu and no back button, and it asks
 * for bottom space. Each time it becomes visible, it switches off MainActivity's automatic top
 * spacing. Top-bar actions for close, home and cart go to MainActivity navigation, and all other
 * actions fall back to the base class.
 */
package com.meldaro.payeasystore.ui.shoppingcart

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.webview.WebViewFragment
import com.meldaro.payeasystore.ui.webview.WebViewMenuMode
import com.meldaro.payeasystore.ui.webview.component.TopBarAction
import com.meldaro.payeasystore.util.userinfo.UserInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShoppingCartFragment : Hilt_ShoppingCartFragment() {
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Showing a hidden fragment calls onHiddenChanged but not onResume, so this check covers
        // the show-and-hide path.
        if (!hidden) {
            (this.activity as? MainActivity)?.setTopSpaceMode(isLight = false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming does not call onHiddenChanged, so the top-space mode is applied here too, but
        // only when the fragment is actually visible.
        if (!this.isHidden) {
            (this.activity as? MainActivity)?.setTopSpaceMode(isLight = false)
        }
    }

    override fun getPageTitle(): String {
        return getString(R.string.shopping_cart_title)
    }

    override fun getPageUrl(): String {
        return UserInfo.getCarUrl()
    }

    override fun getMenuMode(): WebViewMenuMode {
        return WebViewMenuMode.NoMenu
    }

    override fun getSid2(): String {
        return ""
    }

    override fun onActionClicked(action: TopBarAction) {
        when (action) {
            // If the host is not a MainActivity, the cast yields null and the action is ignored.
            TopBarAction.Close, TopBarAction.Home -> (activity as? MainActivity)?.toHome()
            TopBarAction.ShoppingCart -> (activity as? MainActivity)?.toShoppingCart()
            else -> super.onActionClicked(action)
        }
    }

    override val showBackButtonMode: Boolean get() {
        return false
    }

    override fun isNeedBottomSpace(): Boolean {
        return true
    }
}
