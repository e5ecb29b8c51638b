/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hex, or an empty
 * string if MD5 is unavailable.
 */
package com.meldaro.payeasystore.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 將input hash成md5
 */
object MD5Helper {
    /**
     * 將string hash成md5,hash過程不會拋出exception所以回傳string
     * @param input hash的內文
     * @return hash後的結果
     */
    @JvmStatic
    fun hash(input: String): String = try {
        (MessageDigest.getInstance(MD5).apply {
            update(input.toByteArray())
        })
            .digest()
            .joinToString(separator = "") { String.format(HEX_FORMAT, it) }
    } catch (e: NoSuchAlgorithmException) {
        ""
    }

    /**
     * Each byte becomes two digits, so a byte of -1 gives ff and a digest is 32 characters long.
     */
    private const val HEX_FORMAT = "%02x"
    private const val MD5 = "MD5"
}
