/*
 * Sharing from the web screens: share hands a text to the system share sheet, addPayEasyPrefix
 * wraps a page address in the app's open-in-app link (WebConst.Base_URL_Prefix) so the receiver
 * opens it in the app. Expects R.string.share_to as the sheet title.
 */
package com.meldaro.payeasystore.util

import android.content.Context
import android.content.Intent
import com.meldaro.payeasystore.R
import java.net.URLEncoder

object ShareTool {

    @JvmStatic
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)))
    }

    // The address is encoded so its own query stays inside the webUrl parameter.
    @JvmStatic
    fun addPayEasyPrefix(url: String): String = WebConst.Base_URL_Prefix + URLEncoder.encode(url, "UTF-8")
}
