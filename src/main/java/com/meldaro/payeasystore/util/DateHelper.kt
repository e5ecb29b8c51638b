/*
 * Turns epoch-millisecond timestamps into text in the device's default locale and time zone. The
 * default pattern is year/month/day with seconds.
 */
package com.meldaro.payeasystore.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateHelper {
	const val DATE_FORMAT_SLASH_YYYYMMddHHmmss = "yyyy/MM/dd HH:mm:ss"
	const val DATE_FORMAT_SLASH_YYYYMMddHHmm = "yyyy/MM/dd HH:mm"

    /**
     * 根據時間戳轉換日期
     */
    fun formatDate(timeMills: Long): String {
        return formatDate(timeMills, DATE_FORMAT_SLASH_YYYYMMddHHmmss)
    }

    /**
     * 根據時間戳轉換日期, format 轉換格式
     */
    fun formatDate(timeMills: Long, format: String): String {
        // A new formatter is built on each call, so concurrent calls share no formatter state.
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        return simpleDateFormat.format(timeMills)
    }
}
