/*
 * Shows the travel-shop web page as a tab of MainActivity, through the shared web-view base. The
 * page has a menu-style top bar and no back button. Each time the page becomes visible, it turns
 * the activity's top space mode off. Close and Home go to the home screen, the cart action opens
 * the shopping cart, and the base class handles all other actions.
 */
package com.meldaro.payeasystore.ui.travelarea

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.webview.WebViewMenuMode
import com.meldaro.payeasystore.ui.webview.component.TopBarAction

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TravelAreaFragment: Hilt_TravelAreaFragment() {
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment switched by hide and show gets onHiddenChanged but no new onResume, so both
        // hooks reset the top space.
        if (hidden.not()) {
            (activity as? MainActivity)?.setTopSpaceMode(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isHidden.not()) {
            (activity as? MainActivity)?.setTopSpaceMode(false)
        }
    }

    override fun getPageTitle(): String =
        getString(R.string.pay_easy_travel_area)

    override fun getPageUrl(): String =
        "https://www.shop.example/TravelShop/travel/#/main?sid=96960070&sid2=appicon"

    override fun getMenuMode() = WebViewMenuMode.MenuMode

    override fun onActionClicked(action: TopBarAction) {
        when (action) {
            // Close and Home both leave the page for the home screen.
            TopBarAction.Close, TopBarAction.Home -> {
                (activity as? MainActivity)?.toHome()
            }
            TopBarAction.ShoppingCart -> {
                (activity as? MainActivity)?.toShoppingCart()
            }
            else -> super.onActionClicked(action)
        }
    }

    override val showBackButtonMode: Boolean
        get() = false

    override fun getSid2(): String =
        ""

    override fun isNeedBottomSpace(): Boolean =
        true

}
