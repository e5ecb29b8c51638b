/*
 * Partner stores and offers: from the launcher, signed in, through the store centre,
 * the store list, a store's details, its offers and the VIP gifts, against the stand-in backend.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.GridView
import android.widget.ListView
import com.calvatra.comm.view.slider.ImageIndicatorView
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.view.MotionEvent
import com.meldaro.payeasystore.ui.shop.VerificationTicketActivity
import com.meldaro.payeasystore.ui.shop.VIPActivity
import com.meldaro.payeasystore.ui.GoogleMapActivity
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentActivity
import com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingActivity
import org.robolectric.shadows.ShadowAlertDialog
import com.meldaro.payeasystore.ui.main.MainStoreActivity
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
import com.meldaro.payeasystore.util.userinfo.UserInfo
import org.json.JSONObject
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.pelvevik.frame.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.robolectric.ShadowGoogleMap
import org.junit.Test

class StoreJobsTest : AppTest() {
    /** Taps the Compose node showing [text] (its nearest clickable ancestor), scrolling the screen down to it. */
    private fun tapCompose(activity: Activity, text: String): Boolean {
        repeat(20) {
            AppRun.waitFor(2) { text in AppRun.texts(activity) }
            if (tapCompose(activity.window.decorView, text)) return true
            scroll(activity.window.decorView)
        }
        return false
    }

    private fun scroll(view: View) {
        if (view is ViewRootForTest) scroll(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scroll(view.getChildAt(i))
    }

    private fun scroll(n: SemanticsNode) {
        n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f) ?: n.children.forEach { scroll(it) }
    }

    private fun tapCompose(view: View, text: String): Boolean {
        if (view is ViewRootForTest && tap(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tapCompose(view.getChildAt(i), text)) return true
        return false
    }

    private fun tap(n: SemanticsNode, text: String): Boolean {
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            var p: SemanticsNode? = n
            while (p != null && p.config.getOrNull(SemanticsActions.OnClick) == null) p = p.parent
            p?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: return false
            return true
        }
        return n.children.any { tap(it, text) }
    }

    /** Signed in, the home feed's "Partner stores" icon opens the store centre. */
    private fun storeCentre(): MainStoreActivity {
        val main = AppRun.startSignedIn()
        assertTrue(tapCompose(main, "Partner stores"))
        return AppRun.next(main) as MainStoreActivity
    }

    /** Taps row [position] of an adapter view (an XListView counts its header as row 0). */
    private fun tapRow(list: android.widget.AdapterView<*>, position: Int) {
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
    }

    /** The device's position (GPS), which the fused location stand-in hands to the app. */
    private fun deviceAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    @Test
    fun storeCentreShowsBannersIconsAndPromos() {
        val centre = storeCentre()
        val promos = centre.findViewById<GridView>(R.id.promos)
        val banners = centre.findViewById<ImageIndicatorView>(R.id.indicate_view)
        AppRun.waitFor(10) { promos.adapter.count == 3 && centre.gridList.isNotEmpty() && banners.totalCount > 0 }
        // amy's company (53) sees its own banner too; 6 icons fit one page of 8
        assertEquals(3, banners.totalCount)
        assertEquals(listOf(6), centre.gridList.map { it.adapter.count })
        // the first promo searches "noodle": the store list shows the one store matching it
        tapRow(promos, 0)
        val list = AppRun.next(centre) as FindShopActivity
        AppRun.waitFor(10) { "Noodle House" in AppRun.texts(list) }
        assertTrue("noodle" in AppRun.texts(list)) // the search box
        assertFalse("Riverside Bistro" in AppRun.texts(list))
    }

    @Test
    fun findStoresNearestFirstThenFilterByOfferType() {
        deviceAt(25.0335, 121.5650) // by Riverside Bistro, in Taipei
        val centre = storeCentre()
        AppRun.waitFor(10) { centre.gridList.isNotEmpty() }
        tapRow(centre.gridList[0], 0) // the "Food" icon: category 1
        val list = AppRun.next(centre) as FindShopActivity
        AppRun.waitFor(10) { AppRun.texts(list).containsAll(listOf("Riverside Bistro", "Noodle House", "0.1km")) }
        val shown = AppRun.texts(list)
        println("store list: $shown")
        assertTrue(shown.indexOf("Riverside Bistro") < shown.indexOf("Noodle House"))
        assertEquals("0.1km", shown[shown.indexOf("Riverside Bistro") + 2])
        // the filter's offer types come from the server; "Limited-time offers" leaves the bistro only
        list.findViewById<View>(R.id.shop).performClick()
        val types = list.findViewById<ListView>(R.id.storeType)
        AppRun.waitFor(10) { types.adapter != null }
        tapRow(types, 3)
        AppRun.waitFor(10) { AppRun.texts(list).let { "Noodle House" !in it && "Riverside Bistro" in it } }
        assertTrue("Riverside Bistro" in AppRun.texts(list))
        // no food store has hotel rooms: the empty list says so
        tapRow(types, 5)
        AppRun.waitFor(10) { "Riverside Bistro" !in AppRun.texts(list) && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(Const.netadapter_no_data, ShadowToast.getTextOfLatestToast())
    }

    /** The store list of store-centre icon [icon] (0 Food, 3 VIP), then the detail of the store named [name]. */
    private fun storeDetail(icon: Int, name: String): ShopDetailActivity {
        val centre = storeCentre()
        AppRun.waitFor(10) { centre.gridList.isNotEmpty() }
        tapRow(centre.gridList[0], icon)
        val list = AppRun.next(centre) as FindShopActivity
        return storeFromList(list, name)
    }

    /** The store names (or other [key]) a store list holds. */
    private fun rowNames(list: Activity, key: String = "storeName"): List<String> {
        val rows = list.findViewById<ListView>(R.id.shoplist)
        return (0 until rows.adapter.count).mapNotNull { (rows.adapter.getItem(it) as? JSONObject)?.optString(key) }
    }

    private fun storeFromList(list: Activity, name: String): ShopDetailActivity {
        val rows = list.findViewById<ListView>(R.id.shoplist)
        val row = { (1 until rows.adapter.count).firstOrNull { (rows.adapter.getItem(it) as? JSONObject)?.optString("storeName") == name } }
        AppRun.waitFor(10) { row() != null }
        tapRow(rows, row()!!)
        val detail = AppRun.next(list) as ShopDetailActivity
        AppRun.waitFor(10) { name in AppRun.texts(detail) }
        return detail
    }

    @Test
    fun storeDetailsFromTheListWithOffersReviewsAndNearbyStores() {
        val detail = storeDetail(0, "Riverside Bistro")
        AppRun.waitFor(10) { "All reviews (2)" in AppRun.texts(detail) }
        val shown = AppRun.texts(detail)
        println("store detail: $shown")
        assertTrue(shown.containsAll(listOf("12 River Rd, Taipei City", "02-2345-6789", "10% off for members", "Free dessert",
            "Winter soup 50% off", "Lunch set voucher", "All reviews (2)", "Nice view, a bit slow at lunch.")))
        assertEquals(listOf("S101"), UserInfo.getUser().searchStoreHistoryList?.map { it.psdId }) // recently viewed
        // the third "nearby" icon lists the fun places in the store's city
        detail.findViewById<View>(R.id.icon3).performClick()
        val near = AppRun.next(detail) as FindShopActivity
        AppRun.waitFor(10) { rowNames(near).isNotEmpty() }
        assertEquals(setOf("Harbor Spa", "Cinema Nova"), rowNames(near).toSet())
        // a link to a store the server does not know: the page says so
        val unknown = fromLink("payeasylife://open?view=StoreDetail&psdId=S999") as ShopDetailActivity
        AppRun.waitFor(10) { unknown.getString(R.string.no_store) in AppRun.texts(unknown) }
        assertTrue(unknown.getString(R.string.no_store) in AppRun.texts(unknown))
        // its header's right image, cleared with the store, does nothing when tapped
        unknown.findViewById<View>(R.id.header_rightview_ib_imageview).performClick()
        assertTrue(unknown.getString(R.string.no_store) in AppRun.texts(unknown))
        // a store without an address: the Google button searches its name
        val noAddress = fromLink("payeasylife://open?view=StoreDetail&psdId=S213") as ShopDetailActivity
        AppRun.waitFor(10) { "Ferry Dim Sum" in AppRun.texts(noAddress) }
        noAddress.findViewById<View>(R.id.toGoogle).performClick()
        val search = AppRun.next(noAddress) as com.meldaro.payeasystore.ui.webview.WebViewActivity
        assertEquals("https://www.google.com.tw/search?q=Ferry Dim Sum ", search.intent.getStringExtra("url"))
    }

    /** The app opened from [link], as a browser hands it over: the sign-in screen passes it to the main screen, which opens its page. */
    private fun fromLink(link: String): Activity = AppRun.next(AppRun.next(AppRun.open(com.meldaro.payeasystore.ui.login.LoginActivity::class.java,
        android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))))

    @Test
    fun theHeartFavouritesAStoreOnTheServer() {
        val detail = storeDetail(0, "Noodle House")
        val heart = detail.findViewById<ImageView>(R.id.header_rightview_custom_imageview)
        val mine = { AppRun.server.list("favoriteStores").any { it.asJsonObject["memNum"].asString == "100001" && it.asJsonObject["psdId"].asString == "S104" } }
        AppRun.waitFor(10) { heart.isShown }
        assertFalse(mine())
        heart.performClick()
        AppRun.waitFor(10) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(detail.getString(R.string.shopdetail_Favorited), ShadowToast.getTextOfLatestToast())
        assertTrue(mine())
        heart.performClick()
        AppRun.waitFor(10) { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.shopdetail_unFavorited) }
        assertFalse(mine())
    }

    /** The latest dialog (a choice sheet or a message) as the app built it. */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    private fun reports(reason: String) = AppRun.server.list("errorReports").map { it.asJsonObject }
        .filter { it["psdId"].asString == "S101" && reason in it["errors"].toString() }

    @Test
    fun reportWrongStoreDataClosedDownOrByTheForm() {
        val detail = storeDetail(0, "Riverside Bistro")
        val feedback = detail.findViewById<View>(R.id.header_rightview_ib_imageview)
        // "closed down" is sent at once
        feedback.performClick()
        shadowOf(dialog()).clickOnItem(0)
        AppRun.waitFor(10) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(detail.getString(R.string.thanks_for_reporting), ShadowToast.getTextOfLatestToast())
        assertEquals(1, reports("EC001").size)
        // "wrong data" opens the form
        feedback.performClick()
        shadowOf(dialog()).clickOnItem(1)
        val form = AppRun.next(detail) as ErrorReportingActivity
        val tick = form.findViewById<View>(R.id.header_rightview_ib_imageview)
        // nothing chosen: the server's reason is shown and the form stays
        tick.performClick()
        AppRun.waitFor(10) { dialog()?.isShowing == true && "remark" in shadowOf(dialog()).items.joinToString() }
        assertEquals("Choose a reason or write a remark", shadowOf(dialog()).items.single())
        dialog().dismiss()
        form.findViewById<CheckedTextView>(R.id.checked2).performClick()
        form.findViewById<EditText>(R.id.otherText).setText(" Moved to No. 14 ")
        tick.performClick()
        AppRun.waitFor(10) { dialog()?.isShowing == true && shadowOf(dialog()).message == form.getString(R.string.thanks_for_info) }
        assertEquals(form.getString(R.string.thanks_for_info), shadowOf(dialog()).message)
        assertEquals("Moved to No. 14", reports("EC003").single()["remark"].asString)
    }

    /** Taps item [position] of a RecyclerView once it is laid out. */
    private fun tapItem(list: RecyclerView, position: Int) {
        AppRun.waitFor(10) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun offerFrom(detail: ShopDetailActivity, tap: () -> Unit, name: String): NormalPreferentialContentActivity {
        tap()
        val offer = AppRun.next(detail) as NormalPreferentialContentActivity
        AppRun.waitFor(10) { name in AppRun.texts(offer) }
        println("offer: " + AppRun.texts(offer))
        return offer
    }

    @Test
    fun anOfferInItsThreeModesAndItsFavourite() {
        val detail = storeDetail(0, "Riverside Bistro")
        val normal = offerFrom(detail, { detail.findViewById<View>(R.id.lay_normalPreferentialName).performClick() }, "10% off for members")
        assertTrue("Show the member card before paying; not with other offers." in AppRun.texts(normal))
        val vip = offerFrom(detail, { tapItem(detail.findViewById(R.id.rvVipList), 0) }, "Free dessert")
        assertTrue(AppRun.texts(vip).containsAll(listOf("Riverside Bistro", "2027/12/31", "One dessert per table with a main course.")))
        val limited = offerFrom(detail, { tapItem(detail.findViewById(R.id.rvLimitPreferentialList), 0) }, "Winter soup 50% off")
        assertTrue(AppRun.texts(limited).containsAll(listOf("2027/02/28", "Weekdays 14:00-17:00, once per member.")))
        // the heart saves the limited offer for the member on the server, and a second tap removes it
        val saved = { AppRun.server.list("favoriteCoupons").any { it.asJsonObject["memNum"].asString == "100001" && it.asJsonObject["preferentialId"].asString == "L11" } }
        val heart = limited.findViewById<View>(R.id.header_rightview_ib_imageview)
        for ((toast, kept) in listOf(R.string.shopdetail_Favorited to true, R.string.shopdetail_unFavorited to false)) {
            heart.performClick()
            AppRun.waitFor(10) { ShadowToast.getTextOfLatestToast() == limited.getString(toast) }
            assertEquals(limited.getString(toast), ShadowToast.getTextOfLatestToast())
            assertEquals(kept, saved())
        }
        // a link to an offer the server does not know: the page says so
        val gone = fromLink("payeasylife://open?view=LimitPreferentialContent&psdId=S101&preferentialId=L99") as NormalPreferentialContentActivity
        AppRun.waitFor(10) { gone.getString(R.string.no_preferential) in AppRun.texts(gone) }
        assertTrue(gone.getString(R.string.no_preferential) in AppRun.texts(gone))
    }

    /** Drags the ticket from its left edge and lets go at [releaseX]. */
    private fun drag(ticket: View, releaseX: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to releaseX / 2, MotionEvent.ACTION_UP to releaseX)) {
            ticket.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, x, 20f, 0))
        }
    }

    @Test
    fun redeemAnOfferByTearingTheTicket() {
        val detail = storeDetail(0, "Riverside Bistro")
        val offer = offerFrom(detail, { detail.findViewById<View>(R.id.lay_normalPreferentialName).performClick() }, "10% off for members")
        offer.findViewById<View>(R.id.used).performClick()
        val counter = AppRun.next(offer) as VerificationTicketActivity
        val ticket = counter.findViewById<View>(R.id.ticket)
        val records = { AppRun.server.list("promoHistory").map { it.asJsonObject }.filter { it["memNum"].asString == "100001" && it["promoName"].asString == "10% off for members" } }
        assertTrue(AppRun.texts(counter).containsAll(listOf("Acme", "Riverside Bistro", "10% off for members")))
        // let go inside the ticket: it springs back, nothing is recorded
        drag(ticket, ticket.width / 2f)
        AppRun.waitFor(1) { false }
        assertEquals(0f, ticket.rotation)
        assertTrue(records().isEmpty())
        // torn off past its edge: the stamp and the buttons come, the server keeps the record
        drag(ticket, ticket.width + 20f)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // it starts to fall
        drag(ticket, ticket.width + 20f) // torn again before it has fallen: still one redemption
        AppRun.waitFor(10) { counter.findViewById<View>(R.id.stamp).isShown && records().isNotEmpty() }
        AppRun.waitFor(2) { records().size > 1 }
        assertTrue(counter.findViewById<View>(R.id.button_layout).isShown)
        assertEquals(listOf("101/1011"), records().map { it["psNum"].asString + "/" + it["psdNum"].asString })
    }

    /** The row of list [id] whose item has [key] = [value] (an XListView's header is row 0). */
    private fun rowOf(activity: Activity, id: Int, key: String, value: String): Int? {
        val rows = activity.findViewById<ListView>(id)
        return (0 until (rows.adapter?.count ?: 0)).firstOrNull { (rows.adapter.getItem(it) as? JSONObject)?.optString(key) == value }
    }

    /** A grid under [view] holding an item whose text names [name]. */
    private fun gridWith(view: View, name: String): GridView? {
        if (view is GridView && view.adapter != null && (0 until view.adapter.count).any { "$name" in view.adapter.getItem(it).toString() }) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) gridWith(view.getChildAt(i), name)?.let { return it }
        return null
    }

    @Test
    fun vipGiftsThenTheStoresGivingOneThenItsOffer() {
        val main = AppRun.startSignedIn()
        main.findViewById<View>(R.id.tab_shopping_area).performClick()
        AppRun.waitFor(20) { gridWith(main.window.decorView, "VIP offers") != null }
        val icons = gridWith(main.window.decorView, "VIP offers")!!
        tapRow(icons, (0 until icons.adapter.count).first { "VIP offers" in icons.adapter.getItem(it).toString() })
        val gifts = AppRun.next(main) as VIPActivity
        AppRun.waitFor(10) { rowOf(gifts, R.id.shoplist, "giftName", "Free upgrade") != null }
        // the gifts some store gives, not "Free parking", which none gives
        assertEquals(listOf("Free dessert or drink", "Free upgrade", "Buy one get one"), rowNames(gifts, "giftName"))
        tapRow(gifts.findViewById(R.id.shoplist), rowOf(gifts, R.id.shoplist, "giftName", "Free upgrade")!!)
        val stores = AppRun.next(gifts) as FindShopActivity
        AppRun.waitFor(10) { rowOf(stores, R.id.shoplist, "storeName", "Hillside Inn") != null }
        assertEquals(setOf("Harbor Spa", "Hillside Inn"), rowNames(stores).toSet())
        assertTrue(AppRun.texts(stores).containsAll(listOf("Free upgrade", "Foot massage upgrade", "Room upgrade")))
        tapRow(stores.findViewById(R.id.shoplist), rowOf(stores, R.id.shoplist, "storeName", "Hillside Inn")!!)
        val offer = AppRun.next(stores) as NormalPreferentialContentActivity
        AppRun.waitFor(10) { "Room upgrade" in AppRun.texts(offer) }
        assertTrue(AppRun.texts(offer).containsAll(listOf("Hillside Inn", "Room upgrade", "Subject to availability at check-in.")))
    }

    @Test
    fun theMapButtonHandsTheListedStoresToTheMap() {
        val centre = storeCentre()
        AppRun.waitFor(10) { centre.gridList.isNotEmpty() }
        tapRow(centre.gridList[0], 0) // "Food"
        val list = AppRun.next(centre) as FindShopActivity
        AppRun.waitFor(10) { rowNames(list).isNotEmpty() }
        list.findViewById<View>(R.id.map).performClick()
        val map = AppRun.next(list) as GoogleMapActivity
        assertEquals(1, map.intent.getIntExtra("pager", 0))
        // the map stand-in (ShadowGoogleMap) holds the markers the app places: one per listed store
        val listed = rowNames(list)
        val shown = ShadowGoogleMap.of(map.supportFragmentManager.findFragmentById(R.id.mapFragment)!!)
        val stores = { shown.markers().map { it.title }.filter { it != map.getString(R.string.now_position) } }
        AppRun.waitFor(10) { stores() == listed }
        assertEquals(listed, stores())
        // right arrow: page 2 (15 a page) from the stand-in server, the 16th food store alone, so the app says there are no more
        ShadowToast.reset()
        map.findViewById<View>(R.id.toRight).performClick()
        AppRun.waitFor(10) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(map.getString(R.string.no_more), ShadowToast.getTextOfLatestToast())
        val last = stores()
        assertEquals(1, last.size)
        // left arrow: page 1 again from the server, the 15 stores before it
        map.findViewById<View>(R.id.toLeft).performClick()
        AppRun.waitFor(10) { stores().size == 15 }
        assertTrue(last[0] !in stores() && stores().containsAll(listed - last))
        // a tap on a store marker's info window opens that store's details
        shown.tapInfoWindow(shown.markers().first { it.title == listed[1] })
        val detail = AppRun.next(map) as ShopDetailActivity
        assertEquals(rowNames(list, "psdId")[1], detail.intent.getStringExtra("psdId"))
        AppRun.waitFor(10) { listed[1] in AppRun.texts(detail) }
        assertTrue(listed[1] in AppRun.texts(detail))
    }
}
