/*
 * The start: from the launcher (WelcomeActivity), sign in on LoginActivity with a member of the
 * stand-in backend, and reach MainActivity with its first tab showing the member's data.
 * `mvn test -Dtest=AppStartTest` is the README's start command.
 */
package com.meldaro.payeasystore

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.welcome.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {
    @Test
    fun launcherToLoginToMainScreen() {
        val welcome = AppRun.open(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val login = AppRun.next(welcome, 30) as LoginActivity
        login.findViewById<EditText>(R.id.account_editText).setText("amy.chen")
        login.findViewById<EditText>(R.id.input_pw).setText("Secret123")
        login.findViewById<Button>(R.id.btn_login).performClick()
        var screen = AppRun.next(login, 30)
        while (screen !is MainActivity) screen = AppRun.next(screen, 30)
        // the home tab's ticker comes from the backend's data
        val ticker = AppRun.server.list("tickers")[0].asJsonObject["title"].asString
        AppRun.waitFor(20) { ticker in AppRun.texts(screen) }
        println("main screen shows: " + AppRun.texts(screen))
        AppRun.picture(screen, "main")
        assertTrue(ticker in AppRun.texts(screen))
    }
}
