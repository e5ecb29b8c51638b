/*
 * Holds status and navigation bar heights in pixels as Compose state, so composables reading them
 * recompose when they change. The values are also reported to a listener. When both are already
 * known, the listener gets them at once. Otherwise an insets listener installed on the root view
 * fills the cache on each insets pass.
 */
package com.meldaro.payeasystore.util

import android.view.View

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SystemBarHeightManager {

    private const val TAG = "SysBarHMgr"

    /**
     * Compose-observable backing state; 0 means not yet known.
     */
    private var _statusBarHeight: Int by mutableIntStateOf(0)

    /** 狀態列高度 */
    val statusBarHeight: Int
        get() = _statusBarHeight

    private var _navigationBarHeight: Int by mutableIntStateOf(0)

    /** 導覽列高度 */
    val navigationBarHeight: Int
        get() = _navigationBarHeight

    //region Public functions
    fun getSystemBarHeightValue(
        rootView: View,
        includeDisplayCutout: Boolean = false,
        listener: SystemBarHeightManagerListener,
    ) {
        // 先使用緩存的數值
        if (statusBarHeight > 0 && navigationBarHeight > 0) {
            // Both heights must be positive to use the cache, so a device without a navigation bar
            // always goes through the insets listener.
            listener.onReceiveSystemBarHeight(statusBarHeight, navigationBarHeight)
            return
        }

        // 緩存值為0，嘗試用 Insets 取得系統欄位高度
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
            val insets = if (includeDisplayCutout) {
                // With display cutout included, each side takes the larger inset of the two types;
                // e.g. a status bar of 24 with a cutout of 40 gives a top of 40.
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            } else {
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            }

            // 狀態列 + 導覽列 高度
            this.updateSystemInsets(insets)
            // Runs on every insets dispatch, so the listener may fire many times; installing this
            // also replaces any earlier insets listener on rootView.
            listener.onReceiveSystemBarHeight(statusBarHeight, navigationBarHeight)
            // Returning CONSUMED stops these insets from reaching rootView's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    /** 更新 System Bar 高度 */
    fun updateSystemInsets(insets: Insets) {
        // Only top and bottom are stored; left and right insets are ignored.
        this.setStatusBarHeight(insets.top)
        this.setNavigationBarHeight(insets.bottom)
    }
    //endregion

    //region Private functions
    /** 儲存狀態列高度 */
    private fun setStatusBarHeight(height: Int) {
        // Non-positive values are ignored, so a later 0 (e.g. while bars are hidden) never clears
        // a known height.
        if (height > 0 && height != _statusBarHeight) {
            NonFatalLogger.dLog(TAG, "statusBarHeight = $height")
            _statusBarHeight = height
        }
    }

    /** 儲存導覽列高度 */
    private fun setNavigationBarHeight(height: Int) {
        if (height > 0 && height != _navigationBarHeight) {
            NonFatalLogger.dLog(TAG, "navigationBarHeight = $height")
            _navigationBarHeight = height
        }
    }
    //endregion

    interface SystemBarHeightManagerListener {
        fun onReceiveSystemBarHeight(statusBarHeight: Int, navigationBarHeight: Int)
    }
}
