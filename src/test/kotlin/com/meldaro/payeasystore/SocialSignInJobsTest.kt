/*
 * Jobs 3 to 6 from the launcher against the stand-in backend: Google and Facebook sign-in (the providers'
 * stand-ins hand back the device's account), linking an identity, sign-up by phone; then the failures.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.facebook.FacebookSdk
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity
import com.meldaro.payeasystore.ui.login.oldphone.OidPhoneActivity
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.robolectric.ShadowCredentialManager
import standin.robolectric.ShadowFacebookLogin

class SocialSignInJobsTest : AppTest() {
    /** What the Facebook SDK's start-up provider does on a phone; frames only as the clock moves. */
    @Before
    fun setUp() {
        FacebookSdk.setClientToken("stand-in-client-token")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        ShadowChoreographer.setPaused(true)
        ShadowCredentialManager.reset(); ShadowFacebookLogin.reset()
    }

    private fun member(key: String, value: String) = AppRun.server.find("members", key, value)

    /** Taps Google on the sign-in screen, the device signed in to Google as [account] (subject, e-mail, name). */
    private fun google(login: LoginActivity, vararg account: String) {
        ShadowCredentialManager.account = arrayOf(*account)
        login.findViewById<View>(R.id.sign_in_button).performClick()
    }

    /** The alert dialog [activity] shows now (not one a former test's screen left behind). */
    private fun shownDialog(activity: Activity) =
        ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing && owner(it) === activity } as AlertDialog?
    private fun owner(d: Dialog) = generateSequence(d.context) { (it as? ContextWrapper)?.takeIf { c -> c !is Activity }?.baseContext }.last()

    /** The message of the dialog [activity] shows, once it shows; then its button closes it. */
    private fun dialogMessage(activity: Activity): String {
        AppRun.waitFor(30) { shownDialog(activity) != null }
        val message = shadowOf(shownDialog(activity)).message.toString()
        shownDialog(activity)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitFor(30) { shownDialog(activity) == null })
        return message
    }

    /** Compose nodes of the screen and of the dialogs it shows. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it) === activity }.map { it.window!!.decorView }
        return windows.flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeTexts(activity: Activity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the Compose node showing [text] through its clickable ancestor. */
    private fun tap(activity: Activity, text: String) {
        val match = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        AppRun.waitFor(30) { nodes(activity).any(match) }
        var n: SemanticsNode? = nodes(activity).first(match)
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.waitFor(1) { false }
    }

    /** Types the account and password into the link screen's two fields and taps its login button. */
    private fun linkWith(bind: Activity, account: String, password: String) {
        val fields = { nodes(bind).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        AppRun.waitFor(30) { fields().size == 2 }
        listOf(account, password).forEachIndexed { i, t -> fields()[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(t)) }
        AppRun.waitFor(1) { false }
        tap(bind, bind.getString(R.string.Button_Login))
    }

    /** Hands [child]'s result back to [caller], which started it for a result. */
    private fun returnResult(caller: Activity, child: Activity) {
        AppRun.waitFor(30) { child.isFinishing }
        shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The sign-up code the stand-in backend sent to [phone]. */
    private fun sentCode(phone: String): String {
        val field = Class.forName("standin.server.Members").getDeclaredField("signUps").apply { isAccessible = true }
        return (field.get(null) as Map<*, *>).values.map { it as Array<*> }.first { it[0] == phone }[1] as String
    }

    // Job 3: the device's Google account is a member's identity: signed in to the main screen as that member.
    @Test
    fun job3_signInWithGoogle() {
        val login = AppRun.startToLogin()
        google(login, "g-2001", "amy@example.com", "Amy Chen")
        assertTrue(AppRun.next(login, 30) is MainActivity)
        val amy = member("googleId", "g-2001")
        val user = UserInfo.getUser()
        assertEquals(User.LoginType.GOOGLE, user.loginType)
        assertEquals(amy["memNum"].asString, user.memberId)
        assertEquals(amy.getAsJsonArray("companys")[0].asJsonObject["comNum"].asString, user.companyId)
    }

    // Job 4: Facebook's login and Graph answers lead to fb/authenticationForLife and the member's main screen.
    @Test
    fun job4_signInWithFacebook() {
        val login = AppRun.startToLogin()
        ShadowFacebookLogin.account = arrayOf("fb-3003", "Carol Wu", "carol@example.com")
        login.findViewById<View>(R.id.fb_login).performClick()
        assertTrue(AppRun.next(login, 30) is MainActivity)
        val user = UserInfo.getUser()
        assertEquals(User.LoginType.FACEBOOK, user.loginType)
        assertEquals(member("id", "carol.wu")["memNum"].asString, user.memberId)
        assertEquals("carol@example.com", user.facebookEmail)
    }

    // Job 5: an identity no member holds opens the link screen; the member's account links it and signs in.
    @Test
    fun job5_linkGoogleToExistingAccount() {
        val login = AppRun.startToLogin()
        google(login, "g-2002", "ben@example.com", "Ben Lin")
        val bind = AppRun.next(login, 30) as BindThirdPartyAccountActivity
        assertTrue(AppRun.waitFor(30) { "Ben Lin" in composeTexts(bind) })
        linkWith(bind, "ben.lin", "Passw0rd")
        assertTrue(AppRun.waitFor(30) { bind.getString(R.string.bind_account_success_description) in composeTexts(bind) })
        assertEquals("g-2002", member("id", "ben.lin")["googleId"].asString)
        tap(bind, "Ok")
        assertTrue(AppRun.next(bind, 30) is MainActivity)
        assertEquals(member("id", "ben.lin")["memNum"].asString, UserInfo.getUser().memberId)
    }

    // Job 6: create-account on the link screen: phone, terms, the SMS code, then signed in as the new member.
    @Test
    fun job6_signUpWithGoogleAndPhone() {
        val login = AppRun.startToLogin()
        google(login, "g-2009", "dan@example.com", "Dan Ho")
        val bind = AppRun.next(login, 30) as BindThirdPartyAccountActivity
        tap(bind, bind.getString(R.string.create_account))
        val phone = AppRun.next(bind, 30) as OidPhoneActivity
        phone.findViewById<EditText>(R.id.phone).setText("0955123456")
        phone.findViewById<CheckBox>(R.id.check).performClick()
        phone.findViewById<Button>(R.id.btn_login).performClick()
        val captcha = AppRun.next(phone, 30) as CaptchaActivity
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6).zip(sentCode("0955123456").toList())
            .forEach { (id, digit) -> captcha.findViewById<EditText>(id).setText(digit.toString()) }
        shadowOf(captcha).setCurrentFocus(captcha.window.decorView.findFocus())
        captcha.findViewById<Button>(R.id.btn_login).performClick()
        returnResult(phone, captcha)
        returnResult(bind, phone)
        assertTrue(AppRun.next(bind, 30) is MainActivity)
        val dan = member("phone", "0955123456")
        assertEquals("g-2009", dan["googleId"].asString)
        assertEquals(dan["memNum"].asString, UserInfo.getUser().memberId)
    }

    // Failures: no Google account on the device, a token the backend refuses as expired, a wrong password when linking.
    @Test
    fun job3_5_failures() {
        val login = AppRun.startToLogin()
        login.findViewById<View>(R.id.sign_in_button).performClick()
        assertEquals(login.getString(R.string.google_signin_no_mail_message), dialogMessage(login))
        ShadowCredentialManager.lifetimeSeconds = -60
        google(login, "g-2001", "amy@example.com", "Amy Chen")
        assertEquals(login.getString(R.string.google_signin_failure_message), dialogMessage(login))
        ShadowCredentialManager.lifetimeSeconds = 3600
        google(login, "g-2005", "ben@example.com", "Ben Lin")
        val bind = AppRun.next(login, 30) as BindThirdPartyAccountActivity
        linkWith(bind, "ben.lin", "wrong")
        assertTrue(AppRun.waitFor(30) { bind.getString(R.string.message_error_ec001) in composeTexts(bind) })
        assertTrue(member("googleId", "g-2005") == null && UserInfo.getUser().isLoggedIn != true)
    }
}
