/*
 * Helpers for screens drawn behind the system bars: the look of the status and navigation bar
 * icons, showing the bars, and sizing the top/bottom spacer views of a layout to the bar heights
 * that SystemBarHeightManager reports (optionally painting them). Expects the R colours
 * payeasy_orange_1 (header) and white_ffffff (bottom) as the spacer defaults.
 */
package com.meldaro.payeasystore.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.meldaro.payeasystore.R

object SystemBarHelper {

    // A light bar gets dark icons.
    @JvmStatic
    fun setSystemBarAppearance(activity: Activity, isLightStatusBar: Boolean, isLightNavigationBar: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = isLightStatusBar
            isAppearanceLightNavigationBars = isLightNavigationBar
        }
    }

    @JvmStatic
    fun setStatusBarAppearance(activity: Activity, isDarkStatusBarText: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = isDarkStatusBarText
    }

    @JvmStatic
    fun setSystemBarsVisibility(activity: Activity, isVisible: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            if (isVisible) show(WindowInsetsCompat.Type.systemBars()) else hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    // Pushes the view down by the status bar height, on top of the margin it has in its layout.
    @JvmStatic
    fun addTopSystemBarMarginToView(view: View) {
        val baseTopMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = baseTopMargin + top }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    // Gives topSpace the status bar height and bottomSpace the navigation bar height.
    @JvmStatic
    fun setSystemBarSpaceHeight(rootView: View, topSpace: View?, bottomSpace: View?) {
        SystemBarHeightManager.getSystemBarHeightValue(
            rootView,
            listener = object : SystemBarHeightManager.SystemBarHeightManagerListener {
                override fun onReceiveSystemBarHeight(statusBarHeight: Int, navigationBarHeight: Int) {
                    topSpace?.updateLayoutParams<ViewGroup.LayoutParams> { height = statusBarHeight }
                    bottomSpace?.updateLayoutParams<ViewGroup.LayoutParams> { height = navigationBarHeight }
                }
            }
        )
        ViewCompat.requestApplyInsets(rootView)
    }

    @JvmStatic
    @JvmOverloads
    fun setSystemBarSpaceHeightWithColor(
        rootView: View,
        topSpace: View?,
        topColor: Int = rootView.context.getColor(R.color.payeasy_orange_1),
        bottomSpace: View?,
        bottomColor: Int = rootView.context.getColor(R.color.white_ffffff)
    ) {
        topSpace?.setBackgroundColor(topColor)
        bottomSpace?.setBackgroundColor(bottomColor)
        setSystemBarSpaceHeight(rootView, topSpace, bottomSpace)
    }
}
