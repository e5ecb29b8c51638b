/*
 * Jobs A 7, 8, 10, 11 and 14, run from the launcher against the stand-in backend: biometric quick
 * sign-in, turning it on from the settings, the account help pages, staying signed in when the app
 * comes back to the foreground, and the authenticator code. The biometric sensor is Robolectric's
 * own BiometricManager / BiometricPrompt shadows, which hand the app's callbacks the sensor's result.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.login.AuthenticatorActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.login.SettingActivity
import com.meldaro.payeasystore.ui.setting.BiometricsSettingActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.userinfo.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class AccountJobsTest : AppTest() {

    /** What the Facebook SDK's own start-up provider does on a phone (signing out signs out of Facebook too). */
    @Before
    fun startFacebookSdk() {
        AppRun.startFacebookSdk()
        // frames only as the clock moves, so a spinning loading dialog can't run the device's clock ahead
        ShadowChoreographer.setPaused(true)
    }

    /** The device's sensor: enrolled biometrics, or none. */
    private fun sensor(enrolled: Boolean) = Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication()
        .getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(enrolled)

    private fun promptShown() = AppRun.waitFor(30) { ShadowBiometricPrompt.getCurrentPrompt() != null }

    /** Compose nodes of the screen and of the dialogs it shows. */
    private fun nodes(a: Activity, dialogs: Boolean = true): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun owner(v: View): Context? { var c: Context? = v.context; while (c is ContextWrapper && c !is Activity) c = c.baseContext; return c }
        // every window of the screen: its own, its dialogs' and its popups' (a bottom sheet)
        val global = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) }
        val windows = if (!dialogs) listOf(a.window.decorView) else (global as List<*>).filterIsInstance<View>().filter { it.isAttachedToWindow && owner(it) === a }
        return windows.flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeTexts(a: Activity) = nodes(a).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the first Compose node [match] picks, through its clickable ancestor. */
    private fun tap(a: Activity, dialogs: Boolean = true, match: (SemanticsNode) -> Boolean) {
        assertTrue(AppRun.waitFor(30) { nodes(a, dialogs).any(match) })
        var n: SemanticsNode? = nodes(a, dialogs).first(match)
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** From the main screen's member tab to the settings, then its biometric row (or [row]). */
    private fun biometricRow(main: MainActivity, row: Int = R.id.biometric_setting_linearLayout): SettingActivity {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tab_member_center
        AppRun.waitFor(30) { main.findViewById<View>(R.id.toSetting)?.isShown == true }
        main.findViewById<View>(R.id.toSetting).performClick()
        val setting = AppRun.next(main) as SettingActivity
        setting.findViewById<View>(row).performClick()
        return setting
    }

    /** On the biometrics screen: the switch, then [password] in the sheet and its button. */
    private fun switchWithPassword(bio: Activity, password: String) {
        tap(bio, dialogs = false) { it.config.getOrNull(SemanticsActions.OnClick) != null } // the switch, the screen's one tappable
        assertTrue(AppRun.waitFor(30) { nodes(bio).any { it.config.getOrNull(SemanticsActions.SetText) != null } })
        nodes(bio).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        tap(bio) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
    }

    // Biometrics turned on in an earlier session; the sign-in screen asks the sensor at once,
    // a failed touch signs nobody in, a good one resubmits the stored password and the main screen opens.
    @Test
    fun biometricQuickSignIn() {
        sensor(true)
        UserInfo.setUserInfo { it.copy(account = "amy.chen", password = "Secret123", isRememberLoginInfoOn = true, isBiometricLoginOn = true) }
        val login = AppRun.startToLogin()
        assertTrue(promptShown())
        assertTrue(login.findViewById<View>(R.id.biometric_login_linearLayout).isShown)
        ShadowBiometricPrompt.failCurrentSessionOnce()
        AppRun.waitFor(2) { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(null, shadowOf(login).peekNextStartedActivity())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        var screen = AppRun.next(login, 30)
        while (screen !is MainActivity) screen = AppRun.next(screen, 30)
        assertTrue(UserInfo.getUser().isLoggedIn == true && UserInfo.getUser().memberId == "100001")
    }

    // Settings → biometrics → switch → password → sensor → the member's mail sent and the switch on.
    @Test
    fun turnBiometricSignInOn() {
        sensor(true)
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val bio = AppRun.next(biometricRow(main)) as BiometricsSettingActivity
        switchWithPassword(bio, "Secret123")
        assertTrue(promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(AppRun.waitFor(30) { bio.getString(R.string.turn_on_biometric_success) in composeTexts(bio) })
        assertEquals("1", AppRun.server.find("members", "id", "amy.chen")["biosStatus"].asString)
        assertTrue(UserInfo.getUser().isBiometricLoginOn == true)
    }

    // Turning biometric sign-in on, its checks: a device without biometrics gets the not-supported dialog; a wrong password is refused.
    @Test
    fun noSensorAndWrongPassword() {
        sensor(false)
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val setting = biometricRow(main)
        assertTrue(AppRun.waitFor(30) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals(setting.getString(R.string.biometrics_not_supported), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        sensor(true)
        setting.findViewById<View>(R.id.biometric_setting_linearLayout).performClick()
        val bio = AppRun.next(setting) as BiometricsSettingActivity
        switchWithPassword(bio, "NotMine1")
        assertTrue(AppRun.waitFor(30) { bio.getString(R.string.password_wrong_please_reenter) in composeTexts(bio) })
        assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt())
        assertTrue(UserInfo.getUser().isBiometricLoginOn != true)
    }

    // Each help link on the sign-in screen opens the web screen at its address.
    @Test
    fun accountHelpPages() {
        val login = AppRun.startToLogin()
        val forgot = login.findViewById<TextView>(R.id.forgetSpanText)
        val taps = (forgot.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).map { s -> { s.onClick(forgot) } } } +
            listOf(R.id.create_account_linearLayout, R.id.activate_account_linearLayout, R.id.call_center).map { id -> { login.findViewById<View>(id).performClick() } }
        fun loaded(v: View): String? = if (v is WebView) shadowOf(v).lastLoadedUrl
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { loaded(g.getChildAt(it)) } }
        val pages = taps.map { tap ->
            tap()
            val web = AppRun.next(login) as WebViewActivity
            AppRun.waitFor(30) { loaded(web.window.decorView) != null }
            Uri.parse(loaded(web.window.decorView)).let { it.host + it.path }
        }
        assertEquals(listOf("member.store.example/mypage/Account/Forget", "member.store.example/mypage/Password/Forget",
            "member.store.example/mypage/Account/AddMember", "www.store.example/PUBLICPcash/AuthLogin.do", "www.store.example/cs/"), pages)
        // after a welfare activation the sign-in screen holds the account and shows "Forgot password" alone, which opens its page
        login.findViewById<View>(R.id.activate_account_linearLayout).performClick()
        val activate = AppRun.next(login) as WebViewActivity
        AppRun.waitFor(30) { loaded(activate.window.decorView) != null }
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val page = web(activate.window.decorView)!!
        // the offline stand-in reports no page events: the activation page's success address is reported here
        shadowOf(page).webViewClient.onPageStarted(page, "https://www.store.example/PUBLICPcash/auth/welfareActivateSuccess.do?acct=amy.chen", null)
        AppRun.waitFor(30) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val again = AppRun.next(activate) as LoginActivity
        val only = again.findViewById<TextView>(R.id.forgetSpanText)
        assertEquals(again.getString(R.string.forgot_password), only.text.toString())
        (only.text as Spanned).getSpans(0, only.length(), ClickableSpan::class.java).single().onClick(only)
        val help = AppRun.next(again) as WebViewActivity
        AppRun.waitFor(30) { loaded(help.window.decorView) != null }
        assertEquals("member.store.example/mypage/Password/Forget", Uri.parse(loaded(help.window.decorView)).let { it.host + it.path })
    }

    /** The home button, then back to the app. AppRun leaves the screens it passed through started; on a phone they have stopped. */
    private fun backgroundAndReturn(a: Activity) {
        BaseApplication::class.java.getDeclaredField("active").apply { isAccessible = true }.setInt(null, 1)
        BaseApplication::class.java.getDeclaredField("dialog").apply { isAccessible = true }.set(null, null)
        fun call(name: String, vararg args: Any) = Activity::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(a, *args)
        call("performPause"); call("performStop", true, "stop")
        AppRun.waitFor(1) { true }
        call("performRestart", true); call("performResume", false, "resume")
    }

    // Back in the foreground the stored login is checked again: still valid, nothing shows;
    // once the member's password has changed on the server, the forced sign-in dialog leads to the sign-in screen.
    @Test
    fun staySignedIn() {
        var main = AppRun.startSignedIn("amy.chen", "Secret123")
        val scope = BaseApplication::class.java.getDeclaredField("mainScope").apply { isAccessible = true }.get(main.application) as CoroutineScope
        val checking = { scope.coroutineContext[Job]!!.children.any() }
        val failed = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing && shadowOf(it).title == main.getString(R.string.authorization_failed_title) } }
        AppRun.waitFor(30) { !checking() }
        backgroundAndReturn(main)
        assertTrue(checking())
        assertTrue(AppRun.waitFor(30) { !checking() })
        assertTrue(UserInfo.getUser().isLoggedIn == true)
        assertEquals(null, failed())
        // signed out (on a phone the main screen is then destroyed) and in again: the check still runs
        val login = AppRun.next(biometricRow(main, R.id.logout_btn)) as LoginActivity
        Activity::class.java.getDeclaredMethod("performDestroy").apply { isAccessible = true }.invoke(main)
        AppRun.signIn(login, "amy.chen", "Secret123")
        main = AppRun.next(login, 30) as MainActivity
        AppRun.waitFor(30) { !checking() }
        val amy = AppRun.server.find("members", "id", "amy.chen").apply { addProperty("pwd", "ChangedOnWeb1") }
        try {
            backgroundAndReturn(main)
            assertTrue(AppRun.waitFor(30) { failed() != null })
            assertTrue(UserInfo.getUser().isLoggedIn != true)
            failed()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(AppRun.next(main) is LoginActivity)
        } finally {
            amy.addProperty("pwd", "Secret123")
        }
    }

    // The link payeasylife://open?view=OtpCheck → main screen → authenticator: the server's
    // code for the member's key, a falling countdown, then a fresh code once the period is over.
    @Test
    fun authenticatorCode() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        // a web-page link without its address leaves the sign-in screen up with its form
        val bare = AppRun.open(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("payeasylife://open?view=WebContent")))
        assertTrue(!bare.isFinishing && bare.findViewById<View>(R.id.btn_login).isShown)
        val link = AppRun.open(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("payeasylife://open?view=OtpCheck")))
        val routed = AppRun.next(link) as MainActivity
        val auth = AppRun.next(routed) as AuthenticatorActivity
        val code = { auth.findViewById<TextView>(R.id.code1).text.toString() + auth.findViewById<TextView>(R.id.code2).text }
        assertTrue(AppRun.waitFor(30) { code().length == 6 && code().all { it.isDigit() } })
        val key = AppRun.server.find("mfaKeys", "memNum", "100001")
        val totp = Class.forName("standin.server.Members").getDeclaredMethod("totp", String::class.java, Long::class.java).apply { isAccessible = true }
        val step = System.currentTimeMillis() / (key["period"].asLong * 1000)
        assertTrue(code() in listOf(step - 1, step).map { totp.invoke(null, key["secret"].asString, it) })
        val indicator = auth.findViewById<CircularProgressIndicator>(R.id.indicator)
        assertTrue(AppRun.waitFor(30) { indicator.progress in 1..99 })
        val progress = indicator.progress
        assertTrue(AppRun.waitFor(30) { indicator.progress < progress })
        // the device's clock runs to the end of the code's countdown: the app asks again and starts a new one
        val timer = auth.time!!
        val end = CountDownTimer::class.java.getDeclaredField("mStopTimeInFuture").apply { isAccessible = true }.getLong(timer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((end - SystemClock.elapsedRealtime()).coerceAtLeast(0)))
        assertTrue(AppRun.waitFor(30) { auth.time !== timer && code().all { it.isDigit() } })
        val now = System.currentTimeMillis() / (key["period"].asLong * 1000)
        assertTrue(code() in listOf(now - 1, now).map { totp.invoke(null, key["secret"].asString, it) })
    }
}
