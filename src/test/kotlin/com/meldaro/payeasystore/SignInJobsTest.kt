/*
 * Jobs A (sign-in and account), run from the launcher against the stand-in backend: account and
 * password sign-in with its checks, the SMS code step and the company pick that follows it.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneActivity
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity
import com.meldaro.payeasystore.util.userinfo.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class SignInJobsTest : AppTest() {

    /** The message of the dialog showing now, once one shows. */
    private fun dialogMessage(): String {
        AppRun.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    }

    private fun closeDialog() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** Hands [child]'s result back to [caller], which started it for a result. */
    private fun returnResult(caller: Activity, child: Activity) {
        AppRun.waitFor { child.isFinishing }
        shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The SMS code the stand-in backend sent for [account] to [phone]. */
    private fun sentCode(account: String, phone: String): String {
        val codes = Class.forName("standin.server.Members").getDeclaredField("codes").apply { isAccessible = true }
        return (codes.get(null) as Map<*, *>)["$account/$phone"] as String
    }

    // Job 1: remember box and show/hide toggles, sign-in, the member's company stored from the backend.
    @Test
    fun job1_signInWithAccountAndPassword() {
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
    }

    // Job 1's checks: an empty field, then a wrong password shown through ErrorCodeConverter.
    @Test
    fun job1_emptyFieldAndWrongPassword() {
        val login = AppRun.startToLogin()
        AppRun.signIn(login, "amy.chen", "")
        assertEquals(login.getString(R.string.message_field_can_not_empty), dialogMessage())
        closeDialog()
        AppRun.signIn(login, "amy.chen", "wrong")
        AppRun.waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message != login.getString(R.string.message_field_can_not_empty) }
        assertEquals(login.getString(R.string.message_error_ec001), dialogMessage())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    // Jobs 2 and 9: a member who needs the SMS code and has two companies picks the second one.
    @Test
    fun job2_smsCodeThenSelectCompany() {
        val login = AppRun.startToLogin()
        AppRun.signIn(login, "ben.lin", "Passw0rd")
        val check = AppRun.next(login, 30) as CheckPhoneActivity
        check.findViewById<EditText>(R.id.phone).setText("0922333444")
        check.findViewById<Button>(R.id.btn_login).performClick()
        val captcha = AppRun.next(check) as CaptchaActivity
        val wait = captcha.findViewById<android.widget.TextView>(R.id.waiting_time)
        assertFalse(wait.isClickable)
        val code = sentCode("ben.lin", "0922333444")
        val boxes = listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6)
        boxes.forEachIndexed { i, id -> captcha.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        val b6 = captcha.findViewById<EditText>(R.id.code6)
        println("DEBUG root=" + (b6.rootView === captcha.window.decorView) + " ff=" + captcha.window.decorView.findFocus() + " wf=" + captcha.window.currentFocus + " focus=" + captcha.currentFocus + " b6 " + b6.width + "x" + b6.height + " f=" + b6.isFocused + " req=" + b6.requestFocus() + " f=" + captcha.currentFocus + " tm=" + b6.isInTouchMode + " fitm=" + b6.isFocusableInTouchMode + " dec=" + (b6.parent as View).width + " " + captcha.window.decorView.hasWindowFocus())
        captcha.findViewById<Button>(R.id.btn_login).performClick()
        val select = AppRun.next(captcha) as SelectCompanyActivity
        val names = AppRun.server.find("members", "id", "ben.lin").getAsJsonArray("companys").map { it.asJsonObject["comChineseSname"].asString }
        AppRun.waitFor { AppRun.texts(select).containsAll(names) }
        assertTrue(AppRun.texts(select).containsAll(names))
        val list = select.findViewById<RecyclerView>(R.id.companiesRecyclerView)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        returnResult(captcha, select)
        assertTrue(AppRun.next(captcha) is MainActivity)
        assertEquals("77", UserInfo.getUser().companyId)
    }
}
