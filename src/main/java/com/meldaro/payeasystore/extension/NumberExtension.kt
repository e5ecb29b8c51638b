/*
 * Formats numbers with comma grouping for display and parses strings to Int with 0 as the
 * fallback. Null or empty input gives an empty string or 0.
 */
package com.meldaro.payeasystore.extension

import java.text.DecimalFormat

fun Long?.formatWithComma(): String {
    return if (this == null) {
        ""
    } else {
        try {
            // The pattern groups every three digits using the default locale's separator, so
            // 1234567 gives "1,234,567".
            DecimalFormat("#,###,###").format(this)
        } catch (e: NumberFormatException) {
            ""
        }
    }
}

fun Int?.formatWithComma(): String {
    return if (this == null) {
        ""
    } else {
        try {
            DecimalFormat("#,###,###").format(this)
        } catch (e: NumberFormatException) {
            ""
        }
    }
}

fun String?.formatWithComma(): String? {
    return if (this.isNullOrEmpty()) {
        ""
    } else if (this.contains(",")) {
        this  // 이미 쉼표가 포함된 경우에는 넘겨받은 값을 리턴
    } else {
        try {
            // The value is parsed through Double and the pattern shows no decimals, so "1234.7"
            // gives "1,235", while non-numeric text gives an empty string.
            DecimalFormat("#,###,###").format(this.toDouble())
        } catch (e: NumberFormatException) {
            ""
        }
    }
}

fun String?.toIntOrZero(): Int {
    if (this.isNullOrEmpty()) {
        return 0
    }

    return try {
        // Text with decimals or outside the Int range, such as "3.5", also returns 0.
        this.toInt()
    } catch (e: Exception) {
        0
    }
}
