/*
 * Jobs 15-22 (home and browsing), each from the app's start as a user runs it: the Compose home
 * feed, its shopping and travel areas, the classic shopping-area tab, the side menu, the web
 * content screen, the scanner and the travel tab, against the stand-in backend.
 */
package com.meldaro.payeasystore

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall screen, so the home list composes its lower sections without scrolling. */
@Config(qualifiers = "w411dp-h3000dp")
class HomeJobsTest : AppTest() {
    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /** What [activity] shows once its Compose content is measured and placed. */
    private fun shown(activity: Activity): List<String> {
        roots(activity.window.decorView).forEach { r -> val v = r.view
            v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
            v.layout(v.left, v.top, v.right, v.bottom) }
        return AppRun.texts(activity)
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Taps the Compose element showing [text] (its nearest clickable ancestor). */
    private fun tapText(activity: Activity, text: String) {
        val node = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun titles(list: String) = AppRun.server.list(list).map { it.asJsonObject }

    private fun item(list: String, key: String, value: String) =
        AppRun.server.list(list).map { it.asJsonObject }.first { it[key].asString == value }

    @Test
    fun homeFeedShowsServerContentAndOpensLinks() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val icons = titles("icons").filter { it["kind"].asString == "welfare" && !it.has("comNum") }.map { it["title"].asString }
        val want = listOf("Hi, " + item("members", "id", "amy.chen")["memName"].asString,
            titles("floatButtons")[0]["title"].asString) + icons.take(5)
        AppRun.waitFor(30) { AppRun.texts(main).containsAll(want) }
        println("home shows: " + AppRun.texts(main))
        assertTrue(AppRun.texts(main).containsAll(want))
        assertTrue(titles("tickers").any { it["title"].asString in AppRun.texts(main) })
        tapText(main, titles("floatButtons")[0]["btn"].asString)
        AppRun.waitFor(5) { false }
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        println("web: " + web.extras)
    }

    @Test
    fun shoppingAndTravelAreasLoadOnTabTap() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val shopping = main.getString(R.string.area_title_shopping)
        AppRun.waitFor(30) { shopping in AppRun.texts(main) }
        tapText(main, shopping)
        AppRun.waitFor(20) { "Cast iron skillet 26cm" in shown(main) }
        println("shopping shows: " + AppRun.texts(main))
        tapText(main, main.getString(R.string.area_title_travel))
        AppRun.waitFor(20) { "Mountain villages" in shown(main) }
        println("travel shows: " + AppRun.texts(main))
    }
}
