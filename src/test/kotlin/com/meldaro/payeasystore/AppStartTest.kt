/*
 * The start: from the launcher (WelcomeActivity), sign in on LoginActivity with a member of the
 * stand-in backend, and reach MainActivity with its first tab showing the member's data.
 * `mvn test -Dtest=AppStartTest` is the README's start command.
 */
package com.meldaro.payeasystore

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.welcome.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppTest() {
    @Test
    fun launcherToLoginToMainScreen() {
        val screen = AppRun.startSignedIn("amy.chen", "Secret123")
        // the home tab's ticker comes from the backend's data
        val ticker = AppRun.server.list("tickers")[0].asJsonObject["title"].asString
        AppRun.waitFor(20) { ticker in AppRun.texts(screen) }
        println("main screen shows: " + AppRun.texts(screen))
        AppRun.picture(screen, "main")
        assertTrue(ticker in AppRun.texts(screen))
        // from the launcher again, left once its one-second timer is set and come back to: it still moves on
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        fun field(name: String) = WelcomeActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(welcome.get())
        // waited for without moving the clock, so the one-second timer cannot run out unseen
        val timerSet = { (field("handler") as Handler).hasCallbacks(field("runnable") as Runnable) }
        val end = System.currentTimeMillis() + 30_000
        while (!timerSet() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(timerSet())
        welcome.pause().stop().restart().resume()
        assertTrue(AppRun.next(welcome.get(), 30) is MainActivity)
    }
}
