/*
 * From the launcher against the stand-in backend: Google and Facebook sign-in (the providers'
 * stand-ins hand back the device's account), linking an identity, sign-up by phone; then the failures.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.robolectric.ShadowCredentialManager
import standin.robolectric.ShadowFacebookLogin

class SocialSignInJobsTest : AppTest() {
    /** What the Facebook SDK's start-up provider does on a phone; frames only as the clock moves. */
    @Before
    fun setUp() {
        AppRun.startFacebookSdk()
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
        ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing && AppRun.owner(it) === activity } as AlertDialog?

    /** The message of the dialog [activity] shows, once it shows; then its button closes it. */
    private fun dialogMessage(activity: Activity): String {
        AppRun.waitFor(30) { shownDialog(activity) != null }
        val message = shadowOf(shownDialog(activity)).message.toString()
        shownDialog(activity)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitFor(30) { shownDialog(activity) == null })
        return message
    }

    /** Types the account and password into the link screen's two fields and taps its login button. */
    private fun linkWith(bind: Activity, account: String, password: String) {
        val fields = { AppRun.composeNodes(bind).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        AppRun.waitFor(30) { fields().size == 2 }
        listOf(account, password).forEachIndexed { i, t -> fields()[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(t)) }
        AppRun.waitFor(1) { false }
        AppRun.tapCompose(bind, bind.getString(R.string.Button_Login))
    }

    /** The sign-up code the stand-in backend sent to [phone]. */
    private fun sentCode(phone: String): String {
        val field = Class.forName("standin.server.Members").getDeclaredField("signUps").apply { isAccessible = true }
        return (field.get(null) as Map<*, *>).values.map { it as Array<*> }.first { it[0] == phone }[1] as String
    }

    // The device's Google account is a member's identity: signed in to the main screen as that member.
    @Test
    fun signInWithGoogle() {
        val login = AppRun.startToLogin()
        google(login, "g-2001", "amy@example.com", "Amy Chen")
        assertTrue(AppRun.next(login, 30) is MainActivity)
        val amy = member("googleId", "g-2001")
        val user = UserInfo.getUser()
        assertEquals(User.LoginType.GOOGLE, user.loginType)
        assertEquals(amy["memNum"].asString, user.memberId)
        assertEquals(amy.getAsJsonArray("companys")[0].asJsonObject["comNum"].asString, user.companyId)
    }

    // Facebook's login and Graph answers lead to fb/authenticationForLife and the member's main screen.
    @Test
    fun signInWithFacebook() {
        val login = AppRun.startToLogin()
        ShadowFacebookLogin.account = arrayOf("fb-3003", "Carol Wu", "carol@example.com")
        login.findViewById<View>(R.id.fb_login).performClick()
        assertTrue(AppRun.next(login, 30) is MainActivity)
        val user = UserInfo.getUser()
        assertEquals(User.LoginType.FACEBOOK, user.loginType)
        assertEquals(member("id", "carol.wu")["memNum"].asString, user.memberId)
        assertEquals("carol@example.com", user.facebookEmail)
    }

    // An identity no member holds opens the link screen; the member's account links it and signs in.
    @Test
    fun linkGoogleToExistingAccount() {
        val login = AppRun.startToLogin()
        google(login, "g-2002", "ben@example.com", "Ben Lin")
        val bind = AppRun.next(login, 30) as BindThirdPartyAccountActivity
        assertTrue(AppRun.waitFor(30) { "Ben Lin" in AppRun.composeTexts(bind) })
        linkWith(bind, "ben.lin", "Passw0rd")
        assertTrue(AppRun.waitFor(30) { bind.getString(R.string.bind_account_success_description) in AppRun.composeTexts(bind) })
        assertEquals("g-2002", member("id", "ben.lin")["googleId"].asString)
        AppRun.tapCompose(bind, "Ok")
        assertTrue(AppRun.next(bind, 30) is MainActivity)
        assertEquals(member("id", "ben.lin")["memNum"].asString, UserInfo.getUser().memberId)
    }

    // Create-account on the link screen: phone, terms, the SMS code, then signed in as the new member.
    @Test
    fun signUpWithGoogleAndPhone() {
        val login = AppRun.startToLogin()
        google(login, "g-2009", "dan@example.com", "Dan Ho")
        val bind = AppRun.next(login, 30) as BindThirdPartyAccountActivity
        // the sign-in screen turned behind the link screen does not open a second one
        AppRun.recreate(login)
        assertEquals(null, shadowOf(bind).nextStartedActivity)
        AppRun.tapCompose(bind, bind.getString(R.string.create_account))
        val asked = AppRun.next(bind, 30) as OidPhoneActivity
        asked.findViewById<EditText>(R.id.phone).setText("0955123456")
        asked.findViewById<CheckBox>(R.id.check).performClick()
        asked.findViewById<Button>(R.id.btn_login).performClick()
        val captcha = AppRun.next(asked, 30) as CaptchaActivity
        // nor does the phone screen turned behind the code screen
        val phone = AppRun.recreate(asked)
        assertEquals(null, shadowOf(captcha).nextStartedActivity)
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6).zip(sentCode("0955123456").toList())
            .forEach { (id, digit) -> captcha.findViewById<EditText>(id).setText(digit.toString()) }
        shadowOf(captcha).setCurrentFocus(captcha.window.decorView.findFocus())
        captcha.findViewById<Button>(R.id.btn_login).performClick()
        AppRun.returnResult(phone, captcha)
        AppRun.returnResult(bind, phone)
        assertTrue(AppRun.next(bind, 30) is MainActivity)
        val dan = member("phone", "0955123456")
        assertEquals("g-2009", dan["googleId"].asString)
        assertEquals(dan["memNum"].asString, UserInfo.getUser().memberId)
    }

    // Failures: no Google account on the device, a token the backend refuses as expired, a wrong password when linking.
    @Test
    fun googleAndFacebookFailures() {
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
        assertTrue(AppRun.waitFor(30) { bind.getString(R.string.message_error_ec001) in AppRun.composeTexts(bind) })
        assertTrue(member("googleId", "g-2005") == null && UserInfo.getUser().isLoggedIn != true)
    }
}
