/*
 * Turns an SslError code into a fixed English sentence that can be shown to the user.
 */
package com.meldaro.payeasystore.ui.webview.component

import android.net.http.SslError

object SslErrorMessageConverter {
    @JvmStatic
    fun toErrorMessage(sslError: Int): String {
        // Each of the six listed codes maps to its own message. Any other value returns an empty
        // string.
        return when (sslError) {
            SslError.SSL_DATE_INVALID -> "The certificate's date is invalid."
            SslError.SSL_EXPIRED -> "The certificate has expired."
            SslError.SSL_IDMISMATCH -> "The certificate hostname does not match the requested host."
            SslError.SSL_INVALID -> "The certificate is invalid."
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            else -> ""
        }
    }
}
