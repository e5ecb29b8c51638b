/*
 * Jobs 15-22 (home and browsing), each from the app's start as a user runs it: the Compose home
 * feed, its shopping and travel areas, the classic shopping-area tab, the side menu, the web
 * content screen, the scanner and the travel tab, against the stand-in backend.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.graphics.Bitmap
import android.graphics.Color
import com.calvatra.comm.view.zxing.CaptureActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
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

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Taps the Compose element showing [text] (its nearest clickable ancestor; the lowest one when several show it). */
    private fun tapText(activity: Activity, text: String) {
        val node = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The address the first WebView under [v] was last asked to load. */
    private fun loaded(v: View): String? = when {
        v is WebView -> shadowOf(v).lastLoadedUrl
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { loaded(v.getChildAt(it)) }
        else -> null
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
        // job 20: the floating bar's link opens in the web screen, on https with the app's sid
        tapText(main, titles("floatButtons")[0]["btn"].asString)
        val web = AppRun.next(main)
        assertTrue(web is WebViewActivity)
        val url = titles("floatButtons")[0]["linkUrl"].asString.replace("http://", "https://")
        AppRun.waitFor(10) { loaded(web.window.decorView) == url }
        assertEquals(url, loaded(web.window.decorView))
        // the shop's own pages get the app's sid, also inside returnUrl
        val shop = AppRun.open(WebViewActivity::class.java, Intent(web.intent).putExtra("url",
            "http://www.shopsite.example/Cas/appPromote.do?sid=1&returnUrl=http://m.shopsite.example/cart?sid=2"))
        AppRun.waitFor(10) { loaded(shop.window.decorView) != null }
        val page = Uri.parse(loaded(shop.window.decorView))
        println("shop page: $page")
        assertEquals(listOf("https", "96960080", "96960080"),
            listOf(page.scheme, page.getQueryParameter("sid"), Uri.parse(page.getQueryParameter("returnUrl")).getQueryParameter("sid")))
    }

    @Test
    fun shoppingAndTravelAreasLoadOnTabTap() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val shopping = main.getString(R.string.area_title_shopping)
        AppRun.waitFor(30) { shopping in AppRun.texts(main) }
        tapText(main, shopping)
        // the section headers and each recommended group's tab, from the backend's sections
        val groups = listOf("recommend", "countDown").flatMap { sec -> AppRun.server.data.getAsJsonObject("productSections")
            .getAsJsonObject(sec).getAsJsonArray("groups").map { it.asJsonObject["groupTitle"].asString } }.take(3) +
            AppRun.server.data.getAsJsonObject("brandCoupons").getAsJsonArray("groups").map { it.asJsonObject["groupTitle"].asString }
        AppRun.waitFor(20) { AppRun.texts(main).containsAll(groups) }
        println("shopping shows: " + AppRun.texts(main))
        assertTrue(AppRun.texts(main).containsAll(groups + main.getString(R.string.title_featured_recommendations)))
        tapText(main, main.getString(R.string.area_title_travel))
        val travel = titles("travelKeywords").map { it["title"].asString }
        AppRun.waitFor(20) { AppRun.texts(main).containsAll(travel) }
        println("travel shows: " + AppRun.texts(main))
        assertTrue(AppRun.texts(main).containsAll(travel))
        assertTrue(groups.none { it in AppRun.texts(main) })
    }

    @Test
    fun shoppingAreaTabAndSideMenu() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        main.findViewById<View>(R.id.tab_shopping_area).performClick()
        // member bar, the two hot tags and the hot keywords, from the backend
        val want = listOf("Hi, " + item("members", "id", "amy.chen")["memName"].asString) +
            AppRun.server.list("hotTags").take(2).map { it.asJsonObject["aptTagName"].asString }
        AppRun.waitFor(30) { AppRun.texts(main).containsAll(want) }
        println("shopping tab shows: " + AppRun.texts(main))
        assertTrue(AppRun.texts(main).containsAll(want))
        // job 19: the menu button slides in the category menu; a product-list item opens that category
        main.findViewById<View>(R.id.menu).performClick()
        val groups = AppRun.server.list("menuCategorys").map { it.asJsonObject }
        AppRun.waitFor(20) { AppRun.texts(main).containsAll(groups.map { it["name"].asString }) }
        println("menu shows: " + AppRun.texts(main))
        assertTrue(AppRun.texts(main).containsAll(groups.map { it["name"].asString }))
        val lists = mutableListOf<ListView>()
        fun collect(v: View) { if (v is ListView && v.id == R.id.menulist) lists += v; if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(main.window.decorView)
        val shopping = groups.indexOfFirst { g -> g["subCategorys"].asJsonArray.any { it.asJsonObject["type"].asString == "4" } }
        val sub = groups[shopping]["subCategorys"].asJsonArray.map { it.asJsonObject }
        val pos = sub.indexOfFirst { it["type"].asString == "4" }
        lists[shopping].performItemClick(null, pos, 0)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, started.component!!.className)
        println("menu opened: " + started.extras)
        assertTrue(started.extras.toString().contains(sub[pos]["id"].asString))
        // job 22: the travel tab shows the travel shop page
        AppRun.waitFor(3) { false }
        main.findViewById<View>(R.id.tab_travel_area).performClick()
        AppRun.waitFor(10) { loaded(main.window.decorView)?.contains("TravelShop") == true }
        println("travel tab loads: " + loaded(main.window.decorView))
        assertTrue(loaded(main.window.decorView)!!.contains("sid=96960070"))
    }

    @Test
    fun scanButtonOpensScannedAddress() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        shadowOf(main.application).grantPermissions(android.Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.tab_shopping_area).performClick()
        AppRun.waitFor(5) { false }
        main.findViewById<View>(R.id.scanner).performClick()
        AppRun.waitFor(5) { false }
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, request.intent.component!!.className)
        // the camera is a device: the scanner is handed one frame showing a QR code
        val text = "http://localhost/scan/coupon-77"
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) frame.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        CaptureActivity.frameSource = CaptureActivity.FrameSource { frame }
        val scanner = AppRun.open(CaptureActivity::class.java, request.intent)
        AppRun.waitFor(10) { scanner.isFinishing }
        CaptureActivity.frameSource = CaptureActivity.FrameSource { null }
        val answer = shadowOf(scanner)
        shadowOf(main).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        val web = AppRun.next(main)
        assertTrue(web is WebViewActivity)
        AppRun.waitFor(10) { loaded(web.window.decorView) != null }
        assertEquals(text.replace("http://", "https://"), loaded(web.window.decorView))
    }
}
