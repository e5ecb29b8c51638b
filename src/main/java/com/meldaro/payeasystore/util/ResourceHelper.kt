/*
 * Looks up string, drawable and color resources by id through the application instance, and
 * returns a fallback instead of throwing.
 */
package com.meldaro.payeasystore.util

import android.graphics.drawable.Drawable

import com.meldaro.payeasystore.BaseApplication

/**
 * 使用方式 >>> ResourceHelper.getColor(\<resource_id>)
 */
object ResourceHelper {

    /**
     * 直接使用 resource id 取出對應字串
     */
    fun getString(stringResId: Int): String {
        return try {
            // Any exception, such as an unknown id, yields an empty string.
            BaseApplication.instance.resources.getString(stringResId)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 直接使用 resource id 取出對應Drawable
     */
    fun getDrawable(drawableResId: Int): Drawable? {
        return try {
            BaseApplication.instance.resources.getDrawable(drawableResId)
        } catch (e: Exception) {
            // Yields null on any failure.
            null
        }
    }

    /**
     * 直接使用 resource id 取出對應 Color
     */
    fun getColor(colorResId: Int): Int {
        return try {
            BaseApplication.instance.resources.getColor(colorResId)
        } catch (e: Exception) {
            // Yields 0 on failure, which as a color int is fully transparent.
            0
        }
    }
}
