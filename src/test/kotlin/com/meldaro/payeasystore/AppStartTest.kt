/*
 * The start: from the launcher (WelcomeActivity), sign in on LoginActivity with a member of the
 * stand-in backend, and reach MainActivity with its first tab showing the member's data.
 * `mvn test -Dtest=AppStartTest` is the README's start command.
 */
package com.meldaro.payeasystore

import org.junit.Assert.assertTrue
import org.junit.Test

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
    }
}
