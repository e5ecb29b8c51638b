/*
 * Jobs A (sign-in and account), run from the launcher against the stand-in backend: account and
 * password sign-in with its checks, the SMS code step and the company pick that follows it, the
 * company switch from the member's page, signing out, and closing the membership.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.disablemember.DisableMemberActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.login.SettingActivity
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneActivity
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity
import com.meldaro.payeasystore.util.userinfo.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

class SignInJobsTest : AppTest() {

    @Before
    fun startFacebookSdk() {
        AppRun.startFacebookSdk()
        // frames only as the clock moves, so a spinning loading dialog cannot keep the looper busy
        ShadowChoreographer.setPaused(true)
    }

    /** The message of the dialog showing now, once one shows. */
    private fun dialogMessage(): String {
        AppRun.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    }

    private fun closeDialog() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** The SMS code the stand-in backend sent for [account] to [phone]. */
    private fun sentCode(account: String, phone: String): String {
        val codes = Class.forName("standin.server.Members").getDeclaredField("codes").apply { isAccessible = true }
        return (codes.get(null) as Map<*, *>)["$account/$phone"] as String
    }

    // Remember box and show/hide toggles, sign-in, the member's company stored from the backend.
    @Test
    fun signInWithAccountAndPassword() {
        val login = AppRun.startToLogin()
        val pw = login.findViewById<EditText>(R.id.input_pw)
        login.findViewById<CheckBox>(R.id.see_password).performClick()
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pw.inputType)
        login.findViewById<CheckBox>(R.id.see_password).performClick()
        assertTrue(pw.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0)
        login.findViewById<View>(R.id.remember_textView).performClick()
        AppRun.signIn(login, "amy.chen", "Secret123")
        assertTrue(AppRun.next(login, 30) is MainActivity)
        val company = AppRun.server.find("members", "id", "amy.chen").getAsJsonArray("companys")[0].asJsonObject
        val user = UserInfo.getUser()
        assertEquals(company["comNum"].asString, user.companyId)
        assertEquals("amy.chen", user.account)
        assertTrue(user.isRememberLoginInfoOn == true && user.isLoggedIn == true)
        // the password stays out of the plain stored user; the next start reads it back from the encrypted file
        val app = login.application
        assertFalse("Secret123" in app.getSharedPreferences("UserInfo", 0).getString("user", "")!!)
        UserInfo.init(app)
        assertEquals("Secret123", UserInfo.getUser().password)
    }

    // The password sign-in's checks: an empty field, then a wrong password shown through ErrorCodeConverter.
    @Test
    fun emptyFieldAndWrongPassword() {
        val login = AppRun.startToLogin()
        AppRun.signIn(login, "amy.chen", "")
        assertEquals(login.getString(R.string.message_field_can_not_empty), dialogMessage())
        closeDialog()
        AppRun.signIn(login, "amy.chen", "wrong")
        AppRun.waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message != login.getString(R.string.message_field_can_not_empty) }
        assertEquals(login.getString(R.string.message_error_ec001), dialogMessage())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    /** Taps row [row] on the company screen. */
    private fun tapCompany(select: SelectCompanyActivity, row: Int) {
        val list = select.findViewById<RecyclerView>(R.id.companiesRecyclerView)
        AppRun.waitFor { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /**
     * Picks row [row] on the company screen, which closes by itself on the CAS page's answer (before
     * its five-second timeout), and hands its result back to [caller].
     */
    private fun pickCompany(caller: Activity, select: SelectCompanyActivity, row: Int) {
        tapCompany(select, row)
        val tapped = SystemClock.uptimeMillis()
        assertTrue(AppRun.waitFor { select.isFinishing })
        assertTrue(SystemClock.uptimeMillis() - tapped < 5000)
        AppRun.returnResult(caller, select)
    }

    /** Types [code] into the six boxes and taps verify. */
    private fun typeCode(captcha: CaptchaActivity, code: String) {
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6)
            .forEachIndexed { i, id -> captcha.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        // Robolectric's activity reports the focused view only when told which one it is
        shadowOf(captcha).setCurrentFocus(captcha.window.decorView.findFocus())
        captcha.findViewById<Button>(R.id.btn_login).performClick()
    }

    /** ben.lin from the launcher through the SMS code to the company screen. */
    private fun benToCompanies(): Pair<CaptchaActivity, SelectCompanyActivity> {
        val login = AppRun.startToLogin()
        AppRun.signIn(login, "ben.lin", "Passw0rd")
        val check = AppRun.next(login, 30) as CheckPhoneActivity
        check.findViewById<EditText>(R.id.phone).setText("0922333444")
        check.findViewById<Button>(R.id.btn_login).performClick()
        val captcha = AppRun.next(check) as CaptchaActivity
        assertFalse(captcha.findViewById<TextView>(R.id.waiting_time).isClickable)
        typeCode(captcha, sentCode("ben.lin", "0922333444"))
        val select = AppRun.next(captcha) as SelectCompanyActivity
        // the code screen turned behind the company screen does not open a second one
        val turned = AppRun.recreate(captcha) as CaptchaActivity
        assertEquals(null, shadowOf(turned).nextStartedActivity)
        return turned to select
    }

    /** Opens the member centre tab and taps [id] on it. */
    private fun memberCentre(main: MainActivity, id: Int): Activity {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tab_member_center
        AppRun.waitFor { main.findViewById<View>(id)?.isShown == true }
        main.findViewById<View>(id).performClick()
        return AppRun.next(main)
    }

    private val checkbox: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    // The SMS code, then the member's two companies to pick from; later the switch
    // back from the member's identity page, whose first row is the identity in use.
    @Test
    fun smsCodeThenCompanyPickAndSwitch() {
        val (captcha, select) = benToCompanies()
        val companies = AppRun.server.find("members", "id", "ben.lin").getAsJsonArray("companys").map { it.asJsonObject }
        val names = companies.map { it["comChineseSname"].asString }
        AppRun.waitFor { AppRun.texts(select).containsAll(names) }
        assertTrue(AppRun.texts(select).containsAll(names))
        pickCompany(captcha, select, 1)
        val main = AppRun.next(captcha) as MainActivity
        assertEquals(companies[1]["comNum"].asString, UserInfo.getUser().companyId)

        val info = memberCentre(main, R.id.member_bar)
        val rows = info.findViewById<RecyclerView>(R.id.companyslist)
        fun firstRow() = rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.companyName)?.text?.toString()
        assertTrue(AppRun.waitFor { firstRow() == names[1] })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val select2 = AppRun.next(info) as SelectCompanyActivity
        // while the backend does not hold the first company for ben, the CAS page refuses it: the
        // app's failure branch keeps the screen open (its timeout cancelled)
        val ben = AppRun.server.find("members", "id", "ben.lin")
        val held = ben.getAsJsonArray("companys")
        synchronized(AppRun.server.data) { ben.add("companys", JsonArray().apply { add(held[1]) }) }
        tapCompany(select2, 0)
        assertTrue(AppRun.waitFor { shadowOf(select2).resultCode == Activity.RESULT_OK })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(select2.isFinishing)
        synchronized(AppRun.server.data) { ben.add("companys", held) }
        pickCompany(info, select2, 0)
        assertTrue(AppRun.waitFor { firstRow() == names[0] })
        assertEquals(companies[0]["comNum"].asString, UserInfo.getUser().companyId)
    }

    // The SMS sign-in's checks: a short phone number, an empty box, a wrong code, and resending once the countdown ends.
    @Test
    fun phoneCodeAndResendChecks() {
        val login = AppRun.startToLogin()
        AppRun.signIn(login, "ben.lin", "Passw0rd")
        val check = AppRun.next(login, 30) as CheckPhoneActivity
        check.findViewById<EditText>(R.id.phone).setText("09223")
        check.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals(check.getString(R.string.phone_is_empty), dialogMessage())
        closeDialog()
        check.findViewById<EditText>(R.id.phone).setText("0922333444")
        check.findViewById<Button>(R.id.btn_login).performClick()
        val captcha = AppRun.next(check) as CaptchaActivity
        // the phone screen turned behind it does not open the code screen a second time
        AppRun.recreate(check)
        assertEquals(null, shadowOf(captcha).nextStartedActivity)
        val verify = captcha.findViewById<Button>(R.id.btn_login)
        verify.performClick()
        assertEquals(captcha.getString(R.string.captcha_is_empty), dialogMessage())
        closeDialog()
        val first = sentCode("ben.lin", "0922333444")
        val wrong = ((first.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        typeCode(captcha, wrong)
        AppRun.waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message != captcha.getString(R.string.captcha_is_empty) }
        assertEquals("Wrong verification code", dialogMessage())
        closeDialog()
        val wait = captcha.findViewById<TextView>(R.id.waiting_time)
        assertTrue(AppRun.waitFor(40) { wait.text == captcha.getString(R.string.resend) && wait.isClickable })
        wait.performClick()
        assertTrue(AppRun.waitFor { sentCode("ben.lin", "0922333444") != first })
        AppRun.waitFor { !wait.isClickable }
        assertFalse(wait.isClickable)
        // the right code while ben holds one company: the CAS web step passes and the main screen shows
        val ben = AppRun.server.find("members", "id", "ben.lin")
        val held = ben.getAsJsonArray("companys")
        synchronized(AppRun.server.data) { ben.add("companys", JsonArray().apply { add(held[0]) }) }
        try {
            typeCode(captcha, sentCode("ben.lin", "0922333444"))
            assertTrue(AppRun.next(captcha) is MainActivity)
            assertEquals(held[0].asJsonObject["comNum"].asString, UserInfo.getUser().companyId)
        } finally {
            synchronized(AppRun.server.data) { ben.add("companys", held) }
        }
    }

    // Settings (from the member centre tab) signs the member out and the sign-in screen shows.
    @Test
    fun signOut() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val setting = memberCentre(main, R.id.toSetting) as SettingActivity
        setting.findViewById<CompoundButton>(R.id.logout_btn).performClick()
        val login = AppRun.next(setting) as LoginActivity
        val user = UserInfo.getUser()
        assertTrue(user.isLoggedIn != true && user.memberId.isNullOrEmpty() && user.companyId.isNullOrEmpty())
        assertTrue(login.findViewById<View>(R.id.btn_login).isShown)
        assertEquals("", login.findViewById<EditText>(R.id.account_editText).text.toString())
    }

    // Settings → close the membership: tick the agreement, confirm, the result, then the sign-in screen.
    @Test
    fun closeMemberAccount() {
        val main = AppRun.startSignedIn("carol.wu", "Carol2024")
        val setting = memberCentre(main, R.id.toSetting) as SettingActivity
        setting.findViewById<View>(R.id.disableMember).performClick()
        val close = AppRun.next(setting) as DisableMemberActivity
        AppRun.tapCompose(close, match = checkbox)
        AppRun.tapCompose(close, close.getString(R.string.common_confirm))
        assertTrue(AppRun.waitFor { close.getString(R.string.member_disabled) in AppRun.composeTexts(close) })
        assertTrue(AppRun.server.find("members", "id", "carol.wu").has("disabled"))
        AppRun.tapCompose(close, "Ok")
        assertTrue(AppRun.next(close) is LoginActivity)
        // the sign-in screen is started once, however often the closing screen draws again
        AppRun.waitFor(2) { false }
        val later = generateSequence { shadowOf(close).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("started later: $later", LoginActivity::class.java.name !in later)
        assertTrue(UserInfo.getUser().memberId.isNullOrEmpty())
    }
}
