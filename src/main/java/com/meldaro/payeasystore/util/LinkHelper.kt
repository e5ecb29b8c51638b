/*
 * Routes a LinkAction to its destination: external URLs go to the system ACTION_VIEW handler,
 * internal http URLs open in WebViewActivity, and app-page URLs are parsed by getDeepLink into a
 * DeepLink. The caller's handleDeepLink callback sees each parsed DeepLink first. Only when it
 * returns false does processDeepLink build an Intent and start the matching screen. Every branch
 * catches its own exceptions and reports them through NonFatalLogger.dLog, so a bad link never
 * propagates out of processLink.
 */
package com.meldaro.payeasystore.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.types.LinkAction
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity
import com.meldaro.payeasystore.ui.main.MainStoreActivity
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentActivity
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import org.json.JSONObject

/**
 * Only URIs whose scheme equals this exact string are parsed into app pages; any other scheme,
 * including http, becomes DeepLink.Unknown.
 */
private const val DEEPLINK_SCHEME = "payeasylife"
private const val TAG = "LinkHelper"

object LinkHelper {

    /**
     * @param handleDeepLink return true 代表已攔截
     */
    fun processLink(
        act: Activity?,
        linkAction: LinkAction,
        handleDeepLink: (DeepLink) -> Boolean = { false }
    ) {
        // With no activity nothing runs at all, not even the handleDeepLink callback.
        if (act == null) return

        when (linkAction) {
            is LinkAction.ExternalLink -> try {
                // If no installed app can handle the URL, startActivity throws and the catch below
                // only logs it.
                act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkAction.url)))
            } catch (e: Exception) {
                NonFatalLogger.dLog(TAG, "LinkAction.ExternalLink = $linkAction\n${e.message}")
            }
            is LinkAction.InternalLink -> try {
                // 只允許http開頭的連結在app內開啟
                if (linkAction.url.startsWith("http")) {
                    // The prefix test also admits https URLs.
                    WebViewActivity.launch(act, linkAction.url)
                } else {
                    NonFatalLogger.dLog(TAG, "LinkAction.InternalLink not allowed = $linkAction\n")
                }
            } catch (e: Exception) {
                NonFatalLogger.dLog(TAG, "LinkAction.InternalLink = $linkAction\n${e.message}")
            }
            is LinkAction.OpenAppPage -> try {
                val deepLink = getDeepLink(linkAction.url)
                // DeepLink.Unknown is also offered to the callback; if the callback declines it,
                // processDeepLink starts nothing for it.
                if (!handleDeepLink(deepLink)) {
                    processDeepLink(act, deepLink)
                }
            } catch (e: Exception) {
                NonFatalLogger.dLog(TAG, "LinkAction.OpenAppPage = $linkAction\n${e.message}")
            }
        }
    }

    /**
     * Never throws: a null or empty link, a foreign scheme or a parse failure all give
     * DeepLink.Unknown. For example, with view=StoreDetail and psdId=12 the result is
     * StoreDetail("12"), and with psdId absent it is StoreDetail("").
     */
    private fun getDeepLink(link: String?): DeepLink = try {
        if (link.isNullOrEmpty()) {
            DeepLink.Unknown
        } else {
            val uri = Uri.parse(link)
            if (uri.scheme == DEEPLINK_SCHEME) {
                // A missing or unrecognised view value falls through to DeepLink.Home rather than
                // Unknown, so any link with the right scheme opens some screen.
                when (uri.getQueryParameter("view")) {
                    "StoreList" -> {
                        // Absent query parameters become empty strings, so every DeepLink field is
                        // non-null.
                        val areaId = uri.getQueryParameter("areaId") ?: ""
                        val areaType = uri.getQueryParameter("areaType") ?: ""
                        val storeType = uri.getQueryParameter("storeType") ?: ""
                        val categoryId = uri.getQueryParameter("categoryId") ?: ""
                        val searchName = uri.getQueryParameter("searchName") ?: ""
                        DeepLink.StoreList(
                            areaId,
                            areaType,
                            storeType,
                            categoryId,
                            searchName
                        )
                    }
                    "StoreDetail" -> DeepLink.StoreDetail(uri.getQueryParameter("psdId") ?: "")
                    "LimitPreferentialContent" -> DeepLink.LimitPreferentialContent(
                        uri.getQueryParameter("preferentialId") ?: "",
                        uri.getQueryParameter("psdId") ?: ""
                    )
                    "VipContent" -> DeepLink.VipContent(
                        uri.getQueryParameter("preferentialId") ?: "",
                        uri.getQueryParameter("psdId") ?: ""
                    )
                    "WebContent" -> DeepLink.WebContent(uri.getQueryParameter("webUrl") ?: "")
                    "MemberCenter" -> DeepLink.MemberCenter
                    "StoreCenter" -> DeepLink.StoreCenter
                    "Home" -> DeepLink.Home
                    "StoreGrade" -> DeepLink.StoreGrade(uri.getQueryParameter("psdId") ?: "")
                    "ProductListPage" -> {
                        // The searchCouponNum query value is carried as the first ProductListPage
                        // field and sent on under the same extra name.
                        val param = uri.getQueryParameter("searchCouponNum") ?: ""
                        val searchName = uri.getQueryParameter("searchName") ?: ""
                        DeepLink.ProductListPage(param, searchName)
                    }
                    "OtpCheck" -> DeepLink.DLOtpCheck
                    else -> DeepLink.Home
                }
            } else {
                DeepLink.Unknown
            }
        }
    } catch (e: Exception) {
        NonFatalLogger.dLog(TAG, "processDeepLink $link failed\n${e.message}")
        DeepLink.Unknown
    }

    private fun processDeepLink(act: Activity, deepLink: DeepLink) {
        // The when yields a nullable Intent. Unknown gives null, and WebContent launches its own
        // screen and also gives null, so only the other cases reach startActivity below.
        when (deepLink) {
            is DeepLink.Unknown -> null

            is DeepLink.Home -> Intent(act, MainActivity::class.java)
            is DeepLink.StoreCenter -> Intent(act, MainStoreActivity::class.java)
            is DeepLink.StoreDetail -> Intent(act, ShopDetailActivity::class.java).apply {
                putExtra("psdId", deepLink.psdId)
            }
            is DeepLink.StoreList -> Intent(act, FindShopActivity::class.java).apply {
                putExtra("findId", 99)
                putExtra("areaId", deepLink.areaId)
                putExtra("storeType", deepLink.storeType)
                putExtra("areaType", deepLink.areaType)
                putExtra("categoryId", deepLink.categoryId)
                // The title is resolved from the activity's resources when the Intent is built, so
                // it follows the current locale.
                putExtra("iconName", act.getString(R.string.findshop_title))
                putExtra("searchName", deepLink.searchName)
            }
            is DeepLink.LimitPreferentialContent -> NormalPreferentialContentActivity.createLimitIntent(
                act,
                deepLink.psdId,
                deepLink.preferentialId
            )
            is DeepLink.VipContent -> NormalPreferentialContentActivity.createVipIntent(
                act,
                deepLink.psdId,
                deepLink.preferentialId
            )
            is DeepLink.WebContent -> {
                // 只允許http開頭的連結在app內開啟
                if (deepLink.webUrl.startsWith("http")) {
                    // webUrl was already decoded once by getQueryParameter in getDeepLink, so both
                    // the http check and the launch use the decoded URL.
                    WebViewActivity.launch(act, deepLink.webUrl, 1)
                } else {
                    NonFatalLogger.dLog(TAG, "DeepLink.WebContent not allowed = $deepLink\n")
                }
                null
            }
            is DeepLink.MemberCenter -> Intent(act, MainActivity::class.java).apply {
                // MemberCenter and DLOtpCheck both target MainActivity and differ only in the view
                // name put into this one-key JSON object, which is sent as a string extra under
                // openView.
                val openViewJsonObject = JSONObject().apply {
                    put("view", "MemberCenter")
                }
                putExtra("openView", openViewJsonObject.toString())
            }
            is DeepLink.StoreGrade -> Intent(act, AppraiseActivity::class.java).apply {
                putExtra("psdId", deepLink.psdId)
            }
            is DeepLink.ProductListPage -> Intent(act, ProductListActivity::class.java).apply {
                putExtra("searchCouponNum", deepLink.searchCouponNum)
                putExtra("searchName", deepLink.searchName)
            }
            is DeepLink.DLOtpCheck -> Intent(act, MainActivity::class.java).apply {
                val openViewJsonObject = JSONObject().apply {
                    put("view", "OtpCheck")
                }
                putExtra("openView", openViewJsonObject.toString())
            }
        }?.also {
            // An exception here is not caught in this method; it reaches the OpenAppPage catch in
            // processLink, which logs it.
            act.startActivity(it)
        }
    }
}
