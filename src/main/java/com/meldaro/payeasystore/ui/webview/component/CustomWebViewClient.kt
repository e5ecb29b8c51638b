/*
 * Connects WebView page events to a shared WebViewState and WebViewNavigator, and decides how
 * links are handled. onPageStarted resets the per-page state, marks matching pages with a cookie,
 * shows a closing dialog on certain result pages and injects JavaScript bridge functions.
 * shouldOverrideUrlLoading upgrades http links to https, then passes the rest to handler, which
 * sends non-web schemes to other apps. onPageFinished and doUpdateVisitedHistory record completion
 * and back/forward availability. Both state and navigator are lateinit, so they must be assigned
 * before the first callback, or the first access throws.
 */
package com.meldaro.payeasystore.ui.webview.component

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.ioc.IocContainer
import java.util.regex.Pattern

class CustomWebViewClient(val activity: Activity? = null) : BaseWebViewClient() {

    /**
     * Set from inside the module only; every page callback reads or writes it, so it must be
     * assigned before the client is attached.
     */
    lateinit var state: WebViewState
        internal set
    lateinit var navigator: WebViewNavigator
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The start URL is recorded only once. A null url stores "", so a later start can still
        // fill it in.
        if (state.initialUrl.isEmpty()) state.initialUrl = url ?: ""
        // Progress goes back to zero and the old title and icon are cleared, so the previous
        // page's values are not shown during the new load.
        state.loadingState = LoadingState.Loading(0f)
        state.pageTitle = null
        state.pageIcon = null
        state.lastLoadedUrl = url
        url?.let {
            val cookieManager = CookieManager.getInstance()
            // A null cookie string is treated as "", and the marker is set only when its text is
            // missing, so repeated loads of the same page do not add it again.
            if (it.contains("store.example")) {
                val cookie: String =
                    if (cookieManager.getCookie(it) != null) cookieManager.getCookie(it) else ""
                if (!cookie.contains("_inpezapp=true")) {
                    cookieManager.setCookie(
                        it,
                        "_inpezapp=true"
                    )
                }
            }
            // Dialogs need an Activity. The branches are tested in order by substring, so only the
            // first matching page gets a dialog, and confirming it ends the screen.
            activity?.let { activity ->
                if (it.contains("https://m.store.example/mobile/Account/Step4")) {
                    IocContainer.getShare().get(IDialog::class.java).showDialogYes(activity,
                        null, activity.getString(R.string.join_tip)) { _ ->
                        activity.finish()
                    }
                } else if (it.contains("https://member.store.example/my/rem/ResendAccountActivationCode_Msg.aspx")) {
                    IocContainer.getShare().get(IDialog::class.java).showDialogYes(activity,
                        null, activity.getString(R.string.resent_tip)) { _ ->
                        activity.finish()
                    }
                } else if (it.contains("https://member.store.example/mypage/Password/ForgetConfirm")) {
                    IocContainer.getShare().get(IDialog::class.java).showDialogYes(activity,
                        activity.getString(R.string.sent_success), activity.getString(R.string.foeget_account_tip)) { _ ->
                        activity.finish()
                    }
                } else if (it.contains("https://www.store.example/PUBLICPcash/auth/welfareActivateSuccess.do") &&
                    it.contains("acct=")) {
                    // On confirm the account comes from the acct query parameter. For "…?acct=abc"
                    // the whole task is finished, the session is logged out and login opens with
                    // account "abc" and to_main true. If acct is absent, confirming does nothing
                    // further.
                    IocContainer.getShare().get(IDialog::class.java).showDialogYes(activity,
                        null, activity.getString(R.string.open_tip)) { _ ->
                        getUriParameter(it, "acct")?.let { account ->
                            activity.finishAffinity()
                            BaseApplication.instance.logout()
                            activity.startActivity(Intent(activity, LoginActivity::class.java).putExtra("account", account).putExtra("to_main", true))
                        }
                    }
                } else if (it.contains("https://member.store.example/mypage/Account/ForgetOid")) {
                    IocContainer.getShare().get(IDialog::class.java).showDialogYes(activity,
                        activity.getString(R.string.foeget_account_title), activity.getString(R.string.foeget_account_tip_for_other)) { _ ->
                        activity.finish()
                    }
                }
            }
            // Runs on every page start with a non-null url, so the bridge functions are defined
            // again for each new document.
            addJavaScript(view)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (request.url.toString().startsWith("http://")) {
            view.loadUrl(request.url.toString().replace("http://", "https://"))
            return true
        }
        // A false result lets the WebView load the URL normally.
        return handler(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Refreshed after every history change, so navigation controls follow the WebView's real
        // back/forward stack.
        navigator.canGoBack = view.canGoBack()
        navigator.canGoForward = view.canGoForward()
    }

    private fun addJavaScript(view: WebView) {
        // Each statement defines a window function that forwards its arguments to the matching
        // method of the page's window.Android object.
        view.loadUrl("javascript:window.getThirdPartyAccount=(type, callBack) => window.Android.getThirdPartyAccount(type, callBack);")
        view.loadUrl("javascript:window.nativeShare=(text) => window.Android.nativeShare(text);")
        // 原生方法為Boolean, 請帶入true | false
        view.loadUrl("javascript:window.enableOptionMenu = (enable) => { const isEnabled = !!enable; window.Android.enableOptionMenu(isEnabled); };")
        view.loadUrl("javascript:window.getSid2=(callback) => window.Android.getSid2(callback);")
    }

    private fun handler(url: String): Boolean {
        // These schemes and the one listed host are handed to an outside app. A missing app is
        // ignored, and true is returned either way, so the WebView never loads them.
        if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith(
                "https://line.naver.jp")
        ) {
            try {
                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ignored: ActivityNotFoundException) {}
            return true
        }
        if (url.startsWith("intent://")) {
            val decodeStr = Uri.decode(url)
            val p = Pattern.compile("intent://(.*?)#")
            val pS = Pattern.compile("scheme=(.*?);")
            val m = p.matcher(decodeStr)
            val mS = pS.matcher(decodeStr)
            if (m.find() && mS.find()) {
                val mainScreen = mS.group(1) ?: ""
                val qs2 = m.group(1) ?: ""
                try {
                    // If either part is empty, nothing is launched, but true is still returned. If
                    // the patterns do not match at all, the URL falls through to the generic
                    // non-http branch below.
                    if (mainScreen.isNotEmpty() && qs2.isNotEmpty()) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("$mainScreen://$qs2")
                        )
                        activity?.startActivity(intent)
                        activity?.finish()
                    }
                    return true
                } catch (exception: ActivityNotFoundException) {
                    // The target app is not installed
                    return true
                }
            }
        }
        // Any other URL whose text does not begin with "http" is opened externally, and true is
        // returned even if no app can handle it.
        if (!url.startsWith("http")) {
            try {
                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ignored: ActivityNotFoundException) {}
            return true
        }
        return false
    }

    /**
     * Returns null when the parameter is absent, which is the case the acct dialog callback checks
     * for.
     */
    private fun getUriParameter(url: String, parameterName: String): String? {
        return Uri.parse(url).getQueryParameter(parameterName)
    }
}
