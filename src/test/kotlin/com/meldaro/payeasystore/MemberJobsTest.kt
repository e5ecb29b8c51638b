/*
 * The member area and notifications, run as a user runs them: from the launcher and
 * sign-in, through the bottom tabs, the home bell and the member centre, against the stand-in
 * backend, checking what the app's own code shows from the backend's data.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.meldaro.payeasystore.ui.main.NotificationCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each test starts the app through AppRun, acts on its screens as a user would, and checks the
 * result against the records in AppRun.server, either read before acting or checked after the app
 * has written them.
 */
class MemberJobsTest : AppTest() {

    /** Taps the Compose node described as [description] (or its nearest clickable parent). */
    private fun tapCompose(activity: Activity, description: String): Boolean {
        // Searches depth first for the first Compose host. Its unmerged semantics tree is searched
        // and that result is returned even when it is null, so views below that host, and any
        // later sibling hosts, are never searched.
        fun find(v: View): SemanticsNode? {
            if (v is ViewRootForTest) return find(v.semanticsOwner.unmergedRootSemanticsNode, description)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The unmerged tree is used so that a description set on an inner node is still found.
        // Returning false when no node matches, or when no ancestor is clickable, lets callers
        // poll this inside AppRun.waitFor.
        var n = find(activity.window.decorView) ?: return false
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: return false
        // Calls the click action directly instead of dispatching touches, and ignores the Boolean
        // that the action returns.
        n.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /**
     * ContentDescription is a list of strings, so this is an exact match against one of its
     * entries, not a substring match. The tree is searched in pre-order and the first match wins.
     */
    private fun find(n: SemanticsNode, d: String): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(d) == true) n
        else n.children.firstNotNullOfOrNull { find(it, d) }

    /** Lays out the fragment container that FavoriteActivity hosts in a Compose AndroidView, whose
     *  layout requests Robolectric's frames leave pending. */
    private fun relayout(a: Activity): Boolean {
        // Re-measures and re-lays out the container at exactly its current size and bounds, which
        // makes the pending child layout (for example, the RecyclerView rows) happen. It always
        // returns true so it can be chained with && inside a waitFor condition.
        val c = a.findViewById<View>(R.id.container)
        c.measure(View.MeasureSpec.makeMeasureSpec(c.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(c.height, View.MeasureSpec.EXACTLY))
        c.layout(c.left, c.top, c.right, c.bottom)
        return true
    }

    /** The pages the web views shown in [a] last loaded. */
    private fun loaded(a: Activity): List<String> {
        // A WebView is itself a ViewGroup, so it is tested first. Its own children are not
        // searched further.
        fun webs(v: View): List<android.webkit.WebView> = (v as? android.webkit.WebView)?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webs(g.getChildAt(it)) } } ?: emptyList()
        // Web views that have loaded nothing give a null URL and are dropped.
        return webs(a.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
    }

    /**
     * The records of one server list that belong to a member, read live on every call. The default
     * memNum is the member the amy.chen tests check against. A record without a memNum field makes
     * this throw.
     */
    private fun mine(list: String, memNum: String = "100001") =
        AppRun.server.list(list).map { it.asJsonObject }.filter { it["memNum"].asString == memNum }

    /** Signs out through the member centre's settings and in again as [account], a member without a company: the main screen, whose bottom bar shows the favourites and orders items. */
    private fun signInAgain(main: Activity, account: String, password: String): com.meldaro.payeasystore.ui.MainActivity {
        // Setting selectedItemId goes through the bar's selection listener, as a tap would, so the
        // member centre opens without touching the tab view.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tab_member_center
        AppRun.waitFor(10) { main.findViewById<View>(R.id.toSetting)?.isShown == true }
        main.findViewById<View>(R.id.toSetting).performClick()
        val setting = AppRun.next(main)
        AppRun.startFacebookSdk() // signing out signs out of Facebook too
        setting.findViewById<View>(R.id.logout_btn).performClick()
        val login = AppRun.next(setting) as com.meldaro.payeasystore.ui.login.LoginActivity
        AppRun.signIn(login, account, password)
        // After sign-in, other screens can open before the main one. Each is followed with
        // AppRun.next until a MainActivity appears, with no limit on how many.
        var screen = AppRun.next(login, 30)
        while (screen !is com.meldaro.payeasystore.ui.MainActivity) screen = AppRun.next(screen, 30)
        val bar = screen.findViewById<View>(R.id.bottomNavigationView)
        // These two bar entries are the layout for a member without a company, which confirms that
        // the second account really took effect.
        assertTrue(AppRun.texts(bar).containsAll(listOf(screen.getString(R.string.collect), screen.getString(R.string.myorder_title))))
        return screen
    }

    @Test
    fun memberCentreShowsCardAndMenuFromServer() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        main.findViewById<View>(R.id.tab_member_center).performClick()
        val m = AppRun.server.find("members", "memNum", "100001")!!
        // The card values come from the member's own server record, so the test follows the data
        // rather than fixed text. The two menu titles are fixed strings.
        val want = listOf(m["pcashAmount"].asString, m["couponAmount"].asString, m["expiryDateDesc"].asString, "Gift cards", "Company benefits")
        // The wait's result is not checked, so the assertion below repeats the condition to fail
        // with a clear message.
        AppRun.waitFor(20) { AppRun.texts(main).containsAll(want) }
        println("member centre shows: " + AppRun.texts(main))
        assertTrue(AppRun.texts(main).containsAll(want))
        // the menu entry of another company is not shown
        assertTrue("Invite a colleague" !in AppRun.texts(main))
    }

    @Test
    fun notificationCentreCountsListReadAndDelete() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        // tapCompose returns false until the bell node exists and has a clickable ancestor, so the
        // wait keeps retrying until the tap actually happens.
        AppRun.waitFor(20) { tapCompose(main, "bell") }
        val centre = AppRun.next(main) as NotificationCenterActivity
        val list = centre.findViewById<ListView>(R.id.list)
        // Waits for both the three rows and the count3 badge, because the list and the badges may
        // fill at different times.
        AppRun.waitFor(15) { list.adapter.count == 3 && centre.findViewById<View>(R.id.count3).visibility == View.VISIBLE }
        // order notifications, newest first; unread per type: promotion 1, product 1, points 0
        val texts = AppRun.texts(centre)
        println("notification centre shows: $texts")
        assertEquals(3, list.adapter.count)
        assertTrue(texts.indexOf("Order 20261215002 is being prepared.") < texts.indexOf("Order 20261212001 has shipped."))
        assertEquals(View.GONE, centre.findViewById<View>(R.id.count1).visibility)
        assertEquals("1", centre.findViewById<android.widget.Button>(R.id.count3).text.toString())
        // open the unread one: read on the server, its web page opens
        list.performItemClick(list.getChildAt(1), 1, 1)
        AppRun.waitFor(10) { AppRun.server.find("notifications", "notificationId", "N2")!!["isRead"].asString == "1" }
        assertEquals("1", AppRun.server.find("notifications", "notificationId", "N2")!!["isRead"].asString)
        // nextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        assertEquals("http://localhost/order/20261212001", shadowOf(centre).nextStartedActivity.getStringExtra("url"))
        // edit mode: select all, delete, confirm: gone on the server and from the list
        centre.findViewById<View>(R.id.header_rightview_htv_subtitle).performClick()
        centre.findViewById<View>(R.id.select).performClick()
        centre.findViewById<View>(R.id.delete).performClick()
        AppRun.waitFor(5) { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitFor(10) { list.adapter.count == 0 }
        // Only this member's records with notificationType "1" are checked, so records of other
        // types do not affect the result.
        assertTrue(mine("notifications").none { it["notificationType"].asString == "1" })
        assertEquals(0, list.adapter.count)
    }

    @Test
    fun notificationSwitchesStayOnServer() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        main.findViewById<View>(R.id.tab_member_center).performClick()
        AppRun.waitFor(10) { main.findViewById<View>(R.id.toSetting)?.isShown == true }
        main.findViewById<View>(R.id.toSetting).performClick()
        var setting = AppRun.next(main)
        // These lambdas look the switches up on whatever `setting` holds when they are called.
        // After `setting` is reassigned below, they read the reopened screen without being
        // redefined.
        val point = { setting.findViewById<android.widget.CompoundButton>(R.id.point) }
        val promotion = { setting.findViewById<android.widget.CompoundButton>(R.id.promotion) }
        AppRun.waitFor(10) { promotion().isChecked }
        // the member's settings: promotion on, points off
        assertTrue(promotion().isChecked && !point().isChecked)
        point().performClick()
        // Each call re-reads the member's first notificationSettings record from the server.
        // `first` throws if the member has none.
        val saved = { AppRun.server.list("notificationSettings").map { it.asJsonObject }.first { it["memNum"].asString == "100001" } }
        // Tapping the points switch turns it on, so the saved auPointStatus is expected to become
        // "1".
        AppRun.waitFor(10) { saved()["auPointStatus"].asString == "1" }
        assertEquals("1", saved()["auPointStatus"].asString)
        // opened again, the switch reads the server's state
        setting.finish()
        main.findViewById<View>(R.id.toSetting).performClick()
        setting = AppRun.next(main)
        AppRun.waitFor(10) { point().isChecked }
        assertTrue(point().isChecked && promotion().isChecked)
    }

    @Test
    fun editNicknameFromProfile() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        main.findViewById<View>(R.id.tab_member_center).performClick()
        AppRun.waitFor(10) { "Amy" in AppRun.texts(main) }
        main.findViewById<View>(R.id.member_bar).performClick()
        val profile = AppRun.next(main)
        // The profile fills the nickname after loading, so the wait is on the exact text rather
        // than on the view existing.
        AppRun.waitFor(10) { profile.findViewById<android.widget.TextView>(R.id.nickname).text.toString() == "Amy" }
        profile.findViewById<View>(R.id.nickname_layout).performClick()
        val edit = AppRun.next(profile)
        val name = edit.findViewById<android.widget.EditText>(R.id.name)
        // only spaces: refused on the screen, nothing sent
        name.setText("   ")
        edit.findViewById<View>(R.id.send).performClick()
        AppRun.waitFor(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The refusal is read from the dialog window's own view tree, because it is not part of
        // the activity's views.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(edit.getString(R.string.not_empty_nickname)))
        ShadowDialog.getLatestDialog().dismiss()
        name.setText("Amy C.")
        edit.findViewById<View>(R.id.send).performClick()
        // The edit screen finishing is the only sign on the screen that the save went through. The
        // server record is then checked directly.
        AppRun.waitFor(10) { edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals("Amy C.", AppRun.server.find("members", "memNum", "100001")!!["nickname"].asString)
        // back on the member centre, the card reads the new nickname from the server
        profile.finish()
        main.findViewById<View>(R.id.tab_home).performClick()
        // The condition is never met, so this wait lasts its full limit, leaving the home tab
        // shown long enough before the member centre is selected again.
        AppRun.waitFor(3) { false }
        main.findViewById<View>(R.id.tab_member_center).performClick()
        AppRun.waitFor(10) { "Amy C." in AppRun.texts(main) }
        assertTrue("Amy C." in AppRun.texts(main))
        AppRun.server.find("members", "memNum", "100001")!!.addProperty("nickname", "Amy") // as other tests expect it
    }

    @Test
    fun favouriteProductsListAndDeleteSeveral() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        main.findViewById<View>(R.id.tab_member_center).performClick()
        AppRun.waitFor(10) { main.findViewById<View>(R.id.favorite_layout)?.isShown == true }
        main.findViewById<View>(R.id.favorite_layout).performClick()
        val fav = AppRun.next(main)
        // Maps each of the member's favourites to its product name through the products list. This
        // depends on every favourite's pidNum existing there.
        val names = mine("favoriteProducts").map { f -> AppRun.server.find("products", "pidNum", f["pidNum"].asString)!!["pidName"].asString }
        // Re-lays out the container on every poll before reading texts, since the rows only appear
        // after a layout pass.
        AppRun.waitFor(15) { relayout(fav) && AppRun.texts(fav).containsAll(names) }
        println("favourites show: " + AppRun.texts(fav))
        assertTrue(AppRun.texts(fav).containsAll(names))
        // edit, tick two rows, delete: the server keeps the other two
        fav.findViewById<View>(R.id.header_rightview_htv_subtitle).performClick()
        // `!relayout` is always false, so this simply relays out for the whole wait while edit
        // mode takes effect.
        AppRun.waitFor(2) { !relayout(fav) }
        val rows = fav.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        rows.getChildAt(0).performClick()
        rows.getChildAt(1).performClick()
        fav.findViewById<View>(R.id.delete_button).performClick()
        AppRun.waitFor(10) { mine("favoriteProducts").size == 2 }
        assertEquals(2, mine("favoriteProducts").size)
        AppRun.waitFor(10) { relayout(fav) && AppRun.texts(fav).count { it in names } == 2 }
        assertEquals(2, AppRun.texts(fav).count { it in names })
        // more favourites than fit: tick the first row, scroll down to a row that reuses its holder, tick it, Delete
        val have = mine("favoriteProducts").map { it["pidNum"].asString }
        // Makes every product that is not yet a favourite into one, with mpfNum FX0, FX1 and so
        // on. The records are added straight to the server list, so the app sees them only when
        // the favourites screen is opened again below.
        AppRun.server.list("products").map { it.asJsonObject["pidNum"].asString }.filter { it !in have }.forEachIndexed { i, p ->
            AppRun.server.list("favoriteProducts").add(com.google.gson.JsonObject().apply { addProperty("mpfNum", "FX$i"); addProperty("memNum", "100001"); addProperty("pidNum", p) }) }
        // A snapshot of the member's favourite pidNums after the additions, used below to find
        // which ones the delete removed.
        val kept = mine("favoriteProducts").map { it["pidNum"].asString }
        main.findViewById<View>(R.id.favorite_layout).performClick()
        val fav2 = AppRun.next(main)
        AppRun.waitFor(15) { relayout(fav2) && (fav2.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        fav2.findViewById<View>(R.id.header_rightview_htv_subtitle).performClick()
        AppRun.waitFor(2) { !relayout(fav2) }
        val list = fav2.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Keeps a reference to the first row's view itself, so the loop below can tell when
        // RecyclerView reuses that same holder for another product.
        val first = list.getChildAt(0)
        fun name(row: View) = row.findViewById<android.widget.TextView>(R.id.name_textView).text.toString()
        val ticked = mutableListOf(name(first))
        first.performClick()
        // scroll on until the first row's holder is back, showing another product
        while (list.canScrollVertically(1) && (first.parent !== list || name(first) == ticked[0])) list.scrollBy(0, list.height / 4)
        assertTrue("the first holder is back with another product", first.parent === list && name(first) != ticked[0])
        // A reused view must not carry over the ticked state of the product it showed before.
        assertEquals("a recycled row is ticked", false, first.findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked)
        ticked += name(first)
        first.performClick()
        fav2.findViewById<View>(R.id.delete_button).performClick()
        AppRun.waitFor(10) { mine("favoriteProducts").size < kept.size }
        // For example, if `kept` held six pidNums and four remain, the two missing ones are mapped
        // to their names, and these must be exactly the two ticked rows.
        val gone = (kept - mine("favoriteProducts").map { it["pidNum"].asString }.toSet()).map { AppRun.server.find("products", "pidNum", it)!!["pidName"].asString }
        assertEquals(ticked.toSet(), gone.toSet())
        // a member without a company reaches her favourites from the bottom bar
        val carol = signInAgain(main, "carol.wu", "Carol2024")
        carol.findViewById<View>(R.id.collection).performClick()
        // carol.wu's records are looked up by memNum 100003. The wait also requires that she has
        // at least one favourite, so an empty list cannot pass.
        val hers = mine("favoriteProducts", "100003").map { f -> AppRun.server.find("products", "pidNum", f["pidNum"].asString)!!["pidName"].asString }
        AppRun.waitFor(15) { hers.isNotEmpty() && AppRun.texts(carol).containsAll(hers) }
        assertTrue(hers.isNotEmpty() && AppRun.texts(carol).containsAll(hers))
    }

    @Test
    fun pushMessageOpensTargetScreen() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val app = main.application
        // Grants both permissions before the service runs, so any checks it makes for them
        // succeed.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.POST_NOTIFICATIONS)
        // the host hands the data message to the app's messaging service
        val payload = """{"notificationId":"1923916","view":"MemberCenter","unqueriedCnt":"2"}"""
        val service = org.robolectric.Robolectric.buildService(MyGcmListenerService::class.java).create().get()
        // The message carries two data entries: openView, a JSON text that names the notification
        // and the target view, and message, the text to show.
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm")
            .addData("openView", payload).addData("message", "Your member card has been renewed.").build())
        val posted = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // tapping it opens LoadingActivity, which marks it read and opens the member centre
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        // Starts the activity class named in that intent, with the intent itself, as a tap on the
        // notification would.
        val loading = AppRun.open(Class.forName(tap.component!!.className) as Class<Activity>, tap)
        val next = AppRun.next(loading) as com.meldaro.payeasystore.ui.MainActivity
        // The read flag is checked right after the next screen opens, without waiting, so it must
        // already be set by then.
        assertEquals("1", AppRun.server.find("notifications", "notificationId", "1923916")!!["isRead"].asString)
        val pcash = AppRun.server.find("members", "memNum", "100001")!!["pcashAmount"].asString
        AppRun.waitFor(15) { pcash in AppRun.texts(next) }
        assertEquals(R.id.tab_member_center, next.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        assertTrue(pcash in AppRun.texts(next))
    }

    @Test
    fun cartTabBadgeAndPage() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        val tab = main.findViewById<View>(R.id.tab_shopping_cart)
        // The badge is expected to show the number of this member's cart records, as text.
        val count = mine("cartItems").size.toString()
        AppRun.waitFor(30) { count in AppRun.texts(tab) }
        assertTrue(count in AppRun.texts(tab))
        // the cart page is the shop's web page (an outside host), loaded in the tab
        tab.performClick()
        // Matches any loaded page whose URL contains ShoppingCart, whichever web view in the
        // window loaded it.
        AppRun.waitFor(30) { loaded(main).any { "ShoppingCart" in it } }
        assertTrue(loaded(main).any { "ShoppingCart" in it })
    }

    @Test
    fun myOrdersFromMemberCentre() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        main.findViewById<View>(R.id.tab_member_center).performClick()
        AppRun.waitFor(30) { main.findViewById<View>(R.id.delivery_layout)?.isShown == true && "My orders" in AppRun.texts(main) }
        main.findViewById<View>(R.id.delivery_layout).performClick()
        val orders = AppRun.next(main)
        // the orders pages are the shop's web site (an outside host), reached through its CAS login
        val myOrder = { loaded(orders).map { android.net.Uri.parse(it) }.firstOrNull { it.getQueryParameter("returnUrl")?.contains("Member/MyOrder") == true } }
        AppRun.waitFor(30) { myOrder() != null }
        println("orders screen loads: " + loaded(orders))
        // returnUrl is itself a URL, so it is parsed a second time to read its own sid parameter.
        assertEquals("96960080", android.net.Uri.parse(myOrder()!!.getQueryParameter("returnUrl")).getQueryParameter("sid"))
        // a member without a company reaches her orders from the bottom bar
        val carol = signInAgain(main, "carol.wu", "Carol2024")
        carol.findViewById<View>(R.id.orders).performClick()
        // The fragment is looked up by tag and used only while it is visible, so an added but
        // hidden orders fragment does not count.
        val tab = { carol.supportFragmentManager.findFragmentByTag("MyOrderFragment")?.takeIf { it.isVisible }?.view }
        AppRun.waitFor(30) { tab()?.let { carol.getString(R.string.myorder_title) in AppRun.texts(it) } == true }
        assertTrue(carol.getString(R.string.myorder_title) in AppRun.texts(tab()!!))
    }
}
