/*
 * Home and browsing, each from the app's start as a user runs it: the Compose home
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import android.content.ComponentName
import android.app.PendingIntent
import android.os.Environment
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.webkit.MimeTypeMap
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.webview.WebViewFragment
import com.meldaro.payeasystore.util.ShareTool
import standin.robolectric.ShadowFacebookLogin
import standin.robolectric.ShadowFirebaseAnalytics
import java.io.File

/** A tall screen, so the home list composes its lower sections without scrolling. */
@Config(qualifiers = "w411dp-h3000dp")
class HomeJobsTest : AppTest() {
    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** The Compose elements showing [text] or described by it (an icon). */
    private fun shown(activity: Activity, text: String) = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }

    /** Taps the Compose element showing [text] (its nearest clickable ancestor; the lowest one when several show it). */
    private fun tapText(activity: Activity, text: String) {
        val node = shown(activity, text).last()
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The first WebView under [v]. */
    private fun webView(v: View): WebView? = when {
        v is WebView -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    /** The address the first WebView under [v] was last asked to load. */
    private fun loaded(v: View): String? = webView(v)?.let { shadowOf(it).lastLoadedUrl }

    /** The text [from] last sent to the system's share chooser. */
    private fun shared(from: Activity): String = shadowOf(from).nextStartedActivity.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }
        .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    /** Answers the scanner [from] started with one camera frame showing a QR code of [text]; returns the screen [from] then opens. */
    private fun scan(from: Activity, text: String): Activity {
        AppRun.waitFor(30) { shadowOf(from).peekNextStartedActivityForResult() != null }
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, request.intent.component!!.className)
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) frame.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        CaptureActivity.frameSource = CaptureActivity.FrameSource { frame }
        val scanner = AppRun.open(CaptureActivity::class.java, request.intent)
        AppRun.waitFor(30) { scanner.isFinishing }
        CaptureActivity.frameSource = CaptureActivity.FrameSource { null }
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        return AppRun.next(from)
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
        // the floating bar's link opens in the web screen, on https with the app's sid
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
        // the shopping area is selected at start and shows, without a tap, the section headers and
        // each recommended group's tab, from the backend's sections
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
        // each member-bar row shows its own amount: the store cash in the cash row, the travel points in the travel row
        val amy = item("members", "id", "amy.chen")
        AppRun.waitFor(10) { amy["pcashAmount"].asString in AppRun.texts(main.findViewById<View>(R.id.rlPCash)) }
        assertTrue(amy["pcashAmount"].asString in AppRun.texts(main.findViewById<View>(R.id.rlPCash)))
        assertTrue(amy["travelAmount"].asString in AppRun.texts(main.findViewById<View>(R.id.rlTravelPoint)))
        // the menu button slides in the category menu; a product-list item opens that category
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
        // the travel tab shows the travel shop page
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
        // the camera is a device: the scanner is handed one frame showing a QR code
        val text = "http://localhost/scan/coupon-77"
        val web = scan(main, text)
        assertTrue(web is WebViewActivity)
        AppRun.waitFor(10) { loaded(web.window.decorView) != null }
        assertEquals(text.replace("http://", "https://"), loaded(web.window.decorView))
        // an sms: code opens the SMS app with its number and body, a tel: code the dialer
        for ((code, app) in listOf("sms:0912345678:See you at 7" to "smsto:0912345678", "tel:0223456789" to "tel:0223456789")) {
            main.findViewById<View>(R.id.scanner).performClick()
            val other = scan(main, code)
            assertTrue(AppRun.waitFor(10) { other.isFinishing })
            val sent = shadowOf(other).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, app), listOf(sent.action, sent.dataString))
            if (code.startsWith("sms")) assertEquals("See you at 7", sent.getStringExtra("sms_body"))
        }
    }

    @Test
    fun pullToRefreshReloadsHomeFeed() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val icon = AppRun.server.find("icons", "title", "Kitchen")
        AppRun.waitFor(30) { "Kitchen" in AppRun.texts(main) }
        try {
            // the backend renames a welfare icon (it links to the skillet product list in the app)
            icon.addProperty("title", "Cookware week")
            // the user drags the home list down past the refresh threshold and lets go
            val at = shown(main, titles("tickers")[0]["title"].asString).first().boundsInWindow.center
            val t0 = SystemClock.uptimeMillis()
            fun touch(action: Int, i: Int) = main.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(t0, t0 + i * 16L, action, at.x, at.y + i * 40f, 0)).also { AppRun.waitFor(1) { true } }
            touch(MotionEvent.ACTION_DOWN, 0)
            for (i in 1..20) touch(MotionEvent.ACTION_MOVE, i)
            touch(MotionEvent.ACTION_UP, 20)
            AppRun.waitFor(30) { "Cookware week" in AppRun.texts(main) }
            assertTrue("Cookware week" in AppRun.texts(main) && "Kitchen" !in AppRun.texts(main))
            // the icon's link goes through LinkHelper to the app's own product list
            tapText(main, "Cookware week")
            AppRun.waitFor(30) { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals(listOf(ProductListActivity::class.java.name, "skillet"),
                shadowOf(main).nextStartedActivity.let { listOf(it.component!!.className, it.getStringExtra("searchName")) })
        } finally { icon.addProperty("title", "Kitchen") }
    }

    @Test
    fun webScreenTopBarShareAndPageBridge() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val bar = titles("floatButtons")[0]
        AppRun.waitFor(30) { bar["btn"].asString in AppRun.texts(main) }
        tapText(main, bar["btn"].asString)
        val web = AppRun.next(main) as WebViewActivity
        val url = bar["linkUrl"].asString.replace("http://", "https://")
        AppRun.waitFor(30) { loaded(web.window.decorView) == url }
        assertEquals(url, loaded(web.window.decorView))
        val view = webView(web.window.decorView)!!
        // the offline stand-in reports no page events for the navigator's loadUrl(url, headers): the page's start is reported here
        shadowOf(view).webViewClient.onPageStarted(view, url, null)
        // the page's bridge, called as the page's script calls it
        val js = shadowOf(view).getJavascriptInterface("Android") as WebViewFragment.CustomJavascriptInterface
        js.getSid2("gotSid")
        assertEquals("javascript:gotSid('${web.intent.getStringExtra("sid2")}')", loaded(web.window.decorView))
        js.enableOptionMenu(false)
        assertTrue(AppRun.waitFor(30) { shown(web, "share").isEmpty() })
        js.enableOptionMenu(true)
        assertTrue(AppRun.waitFor(30) { shown(web, "share").isNotEmpty() })
        js.nativeShare("Look at this")
        assertEquals("Look at this", shared(web))
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain") // the device's MIME table
        js.saveBase64FromBlobData("{\"fileName\":\"receipt.txt\"}", "data:text/plain;base64," + Base64.encodeToString("paid 120".toByteArray(), Base64.NO_WRAP), "text/plain")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "receipt.txt")
        assertEquals("paid 120", saved.readText())
        assertEquals(web.getString(R.string.download_succeed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        js.onError("HttpError: 404")
        assertEquals(web.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast())
        AppRun.startFacebookSdk()
        ShadowFacebookLogin.account = arrayOf("fb-501", "Amy Chen", "amy@example.com")
        try {
            js.getThirdPartyAccount("facebook", "gotAccount")
            AppRun.waitFor(30) { loaded(web.window.decorView)!!.startsWith("javascript:gotAccount(") }
            assertTrue(listOf("\"userID\":\"fb-501\"", "\"memNum\":\"100001\"", "stand-in-fb-token-fb-501").all { it in loaded(web.window.decorView)!! })
        } finally { ShadowFacebookLogin.reset() }
        // the top bar: share goes out through the chooser; the user's pick comes back to ApplicationSelectorReceiver
        tapText(web, "share")
        assertTrue(shared(web).contains(ShareTool.addPayEasyPrefix(url)))
        // the system holds the chooser's IntentSender (Robolectric drops it from the recorded intent) and fills in the pick
        PendingIntent.getBroadcast(web, 0, Intent(web, ApplicationSelectorReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
            .send(web, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose")))
        AppRun.waitFor(30) { ShadowFirebaseAnalytics.events.any { it.key == "WebView_分享_Action" } }
        assertEquals("com.example.mail_$url", ShadowFirebaseAnalytics.events.last { it.key == "WebView_分享_Action" }.value.getString("類型_網址"))
        tapText(web, "Shopping Cart")
        assertTrue(AppRun.waitFor(30) { loaded(web.window.decorView) == "https://m.store.example/mobile/ShoppingCart?sid=96960080" })
        tapText(web, "home")
        assertEquals(MainActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        // the search screen's scan button also opens the scanned text in the web screen
        tapText(web, "search")
        val search = AppRun.next(web) as SearchActivity
        shadowOf(search.application).grantPermissions(android.Manifest.permission.CAMERA)
        AppRun.waitFor(30) { shown(search, "Scan").isNotEmpty() }
        tapText(search, "Scan")
        val scanned = scan(search, "http://localhost/scan/store-12")
        assertTrue(AppRun.waitFor(30) { loaded(scanned.window.decorView) == "https://localhost/scan/store-12" })
        tapText(web, "back")
        assertTrue(AppRun.waitFor(30) { web.isFinishing })
        // a close-mode page (contact form) has a close button instead of the actions
        val contact = AppRun.open(WebViewActivity::class.java, WebViewActivity.createIntent(main, "https://www.shop.example/cs/?open=contact_001"))
        AppRun.waitFor(30) { shown(contact, "share").isEmpty() && shown(contact, "close").isNotEmpty() }
        tapText(contact, "close")
        assertTrue(AppRun.waitFor(30) { contact.isFinishing })
    }
}
