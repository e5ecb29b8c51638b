/*
 * App-level prompts, each from the launcher through sign-in to the main screen:
 * the update prompt from app/checkVersion, the launch advertisement of the member's company, the
 * welfare notice and the rating prompt that MainActivity asks the backend for.
 */
package com.meldaro.payeasystore

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import com.meldaro.payeasystore.ui.login.AdvertisementActivity
import com.meldaro.payeasystore.ui.welcome.WelcomeActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.userinfo.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.robolectric.ShadowFirebaseRemoteConfig

class PromptJobsTest : AppTest() {
    /** An installed version below the backend's lowest supported one must update. */
    @Test
    fun oldVersionMustUpdate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.9.0"
        val main = AppRun.startSignedIn()
        val force = AppRun.server.data["appVersion"].asJsonObject["forceText"].asString
        assertTrue(AppRun.waitFor(20) { dialog(force) != null })
        val d = dialog(force)!!
        assertFalse(shadowOf(d).isCancelable)
        d.getButton(BUTTON_POSITIVE).performClick()
        AppRun.waitFor(5) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)
        assertTrue(main.isFinishing)
    }

    /** A member whose company runs a promotion sees its advertisement; a tap opens its page. */
    @Test
    fun launchAdvertisementOpensItsPage() {
        val main = AppRun.startSignedIn("carol.wu", "Carol2024")
        val ad = AppRun.next(main) as AdvertisementActivity
        ad.findViewById<android.view.View>(R.id.ad).performClick()
        val web = shadowOf(ad).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.extras.toString().contains("http://localhost/event/globex-winter"))
    }

    /** The member's company has a welfare notice on now; its button opens the notice's page. */
    @Test
    fun welfareNoticeOpensItsPage() {
        val main = AppRun.startSignedIn()
        val text = AppRun.server.list("welfareNotices")[0].asJsonObject["text"].asString
        assertTrue(AppRun.waitFor(20) { dialog(text) != null })
        dialog(text)!!.getButton(BUTTON_POSITIVE).performClick()
        val web = AppRun.next(main)
        assertEquals(WebViewActivity::class.java, web.javaClass)
        assertEquals("http://localhost/welfare/points", web.intent.getStringExtra("url"))
    }

    /** Ten days after the first open, a member who never rated is asked; "not really" leads to suggestions. */
    @Test
    fun ratingPromptLeadsToSuggestions() {
        UserInfo.setFirstOpenTime("2026/01/01")
        val main = AppRun.startSignedIn()
        assertTrue(AppRun.waitFor(20) { dialog(main.getString(R.string.rating_message_1)) != null })
        dialog(main.getString(R.string.rating_message_1))!!.getButton(BUTTON_NEGATIVE).performClick()
        AppRun.waitFor(5) { dialog(main.getString(R.string.suggest_message)) != null }
        dialog(main.getString(R.string.suggest_message))!!.getButton(BUTTON_POSITIVE).performClick()
        val suggest = AppRun.next(main)
        assertEquals("SuggestActivity", suggest.javaClass.simpleName)
        assertTrue(AppRun.waitFor(10) { AppRun.server.find("ratings", "memNum", "100001") != null })
        assertEquals("0", AppRun.server.find("ratings", "memNum", "100001")!!["ratingChoose"].asString)
    }

    /** During a maintenance window that Remote Config announces, the launcher shows it and closes. */
    @Test
    fun maintenanceClosesTheApp() {
        val now = java.time.LocalDateTime.now()
        val at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        ShadowFirebaseRemoteConfig.REMOTE += mapOf("show_maintain" to "true", "maintain_start_time" to now.minusHours(1).format(at),
            "maintain_end_time" to now.plusHours(1).format(at), "maintain_message" to "Down for upgrades until noon")
        try {
            val welcome = AppRun.open(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            assertTrue(AppRun.waitFor(20) { dialog("Down for upgrades until noon") != null })
            assertFalse(shadowOf(dialog("Down for upgrades until noon")!!).isCancelable)
            dialog("Down for upgrades until noon")!!.getButton(BUTTON_POSITIVE).performClick()
            assertTrue(AppRun.waitFor(5) { welcome.isFinishing })
        } finally {
            ShadowFirebaseRemoteConfig.REMOTE.clear()
        }
    }

    private fun dialog(text: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && text in AppRun.texts(it.window!!.decorView) }
}
