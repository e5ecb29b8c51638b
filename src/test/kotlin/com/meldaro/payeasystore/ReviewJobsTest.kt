/*
 * Store reviews, run from the app's start against the stand-in backend: a store's
 * reviews from its detail page (list, like), a review's detail (reply, like, delete), the member's
 * own reviews from the member centre menu, and writing a review.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.content.Intent
import android.app.Instrumentation
import android.os.Parcel
import android.widget.GridView
import android.widget.RatingBar
import android.graphics.Bitmap
import android.content.ContentValues
import android.provider.MediaStore
import com.meldaro.payeasystore.ui.appraise.AlbumsActivity
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity
import com.meldaro.payeasystore.ui.appraise.EditPhotoActivity
import android.widget.TabHost
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.ui.appraise.MyCommentary
import android.widget.EditText
import android.app.AlertDialog
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import com.meldaro.payeasystore.ui.appraise.CommentaryDetailActivity
import androidx.viewpager.widget.ViewPager
import com.meldaro.payeasystore.ui.appraise.PhotoPageActivity
import com.calvatra.comm.view.xlist.XListView
import com.meldaro.payeasystore.ui.appraise.CommentStoreList
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReviewJobsTest : AppTest() {
    private fun <T : View> all(v: View, cls: Class<T>): List<T> =
        (if (cls.isInstance(v)) listOf(cls.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), cls) } else emptyList())

    /** Taps the adapter row for which [pick] holds in the first list of [cls] on the screen. */
    private fun tapRow(a: Activity, cls: Class<out AdapterView<*>>, pick: (Any?) -> Boolean) {
        AppRun.waitFor(20) { all(a.window.decorView, cls).any { l -> (0 until l.count).any { pick(l.getItemAtPosition(it)) } } }
        val l = all(a.window.decorView, cls).first { l -> (0 until l.count).any { pick(l.getItemAtPosition(it)) } }
        val pos = (0 until l.count).first { pick(l.getItemAtPosition(it)) }
        l.performItemClick(null, pos, 0)
    }

    /** From the launcher, signed in, to a store's detail page as the app's store links open it. */
    private fun storeDetail(psdId: String): ShopDetailActivity {
        val main = AppRun.startSignedIn()
        return AppRun.open(ShopDetailActivity::class.java, ShopDetailActivity.createIntent(main, psdId, "", false))
    }

    /** The list row (a view) that shows [text]. */
    private fun row(list: XListView, text: String): View =
        (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.first { text in AppRun.texts(it) }

    private fun likes(psgNum: String) = AppRun.server.find("storeGrades", "psgNum", psgNum)!!.getAsJsonArray("likes").map { it.asString }

    @Test
    fun storeReviewsFromStoreDetailWithALikeThatStays() {
        val detail = storeDetail("S101")
        AppRun.waitFor { "All reviews (2)" in AppRun.texts(detail) }
        // a photo in the detail page's review row opens the photo browser on that photo, among the review's three
        val rv = detail.findViewById<RecyclerView>(R.id.rvCommentList)
        fun photo2() = all(rv, View::class.java).firstOrNull { it.id == R.id.im2 && it.visibility == View.VISIBLE }
        AppRun.waitFor { photo2() != null }
        photo2()!!.performClick()
        val pager = (AppRun.next(detail) as PhotoPageActivity).findViewById<ViewPager>(R.id.photo)
        assertEquals(listOf(3, 1), listOf(pager.adapter?.count, pager.currentItem))
        detail.findViewById<View>(R.id.all_comment).performClick()
        val list = AppRun.next(detail) as CommentStoreList
        // both published reviews of the store, newest first, with their like and reply counts
        AppRun.waitFor { "Nice view, a bit slow at lunch." in AppRun.texts(list) }
        val lv = list.findViewById<XListView>(R.id.list)
        assertEquals(listOf("Amy", "2025/12/01 19:20", "400", "Great soup, friendly staff."), AppRun.texts(row(lv, "Amy")).take(4))
        // Amy likes Ben's review: the count shows 1 and the server keeps it
        row(lv, "Ben").findViewById<View>(R.id.push).performClick()
        assertEquals("1", row(lv, "Ben").findViewById<TextView>(R.id.good_counts).text.toString())
        AppRun.waitFor { "100001" in likes("G2") }
        assertEquals(listOf("100001"), likes("G2"))
        // a photo of Amy's review opens the photo browser at that photo
        row(lv, "Amy").findViewById<View>(R.id.im2).performClick()
        val photos = AppRun.next(list) as PhotoPageActivity
        assertEquals(1, photos.findViewById<ViewPager>(R.id.photo).currentItem)
        // opened again, the list shows the like as the server keeps it
        val again = AppRun.open(CommentStoreList::class.java, android.content.Intent(detail, CommentStoreList::class.java).putExtra("psdId", "S101"))
        val lv2 = again.findViewById<XListView>(R.id.list)
        AppRun.waitFor { "Ben" in AppRun.texts(lv2) }
        assertTrue(row(lv2, "Ben").findViewById<View>(R.id.push).isSelected)
    }

    /** The list's rows: a review's text or a reply's text. */
    private fun items(list: XListView) = (0 until list.count).mapNotNull { list.getItemAtPosition(it) as? JSONObject }
        .map { it.optString("msgContent").ifEmpty { it.optString("content") } }

    private fun msgs(psgNum: String) = AppRun.server.find("storeGrades", "psgNum", psgNum)!!.getAsJsonArray("msgDatas").map { it.asJsonObject["msgContent"].asString }

    /** The review list of store [psdId] from its detail page. */
    private fun reviews(psdId: String): CommentStoreList {
        val detail = storeDetail(psdId)
        AppRun.waitFor { detail.findViewById<TextView>(R.id.all_comment).text.startsWith("All reviews") }
        detail.findViewById<View>(R.id.all_comment).performClick()
        return AppRun.next(detail) as CommentStoreList
    }

    private fun confirm(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun reviewDetailReplyLikeDeleteAndCountsBackToTheList() {
        val list = reviews("S101")
        tapRow(list, XListView::class.java) { (it as? JSONObject)?.optString("psgNum") == "G1" }
        val detail = AppRun.next(list) as CommentaryDetailActivity
        val lv = detail.findViewById<XListView>(R.id.list)
        AppRun.waitFor { "Ask for the seasonal menu." in items(lv) }
        // an empty reply is refused
        detail.findViewById<View>(R.id.send).performClick()
        assertEquals(detail.getString(R.string.not_post_message), shadowOf(confirm()).message)
        confirm().dismiss()
        // a reply is sent and shown
        detail.findViewById<EditText>(R.id.input).setText("See you there")
        detail.findViewById<View>(R.id.send).performClick()
        AppRun.waitFor { "See you there" in items(lv) }
        assertTrue("See you there" in msgs("G1"))
        // Amy deletes her older reply: that row goes, the review itself stays on top
        row(lv, "Ask for the seasonal menu.").findViewById<View>(R.id.message_delete).performClick()
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitFor { "Ask for the seasonal menu." !in items(lv) }
        assertEquals(listOf("Great soup, friendly staff.") + msgs("G1"), items(lv))
        assertEquals(listOf("Agreed!", "Trying it this weekend.", "See you there"), msgs("G1"))
        // a like, then the counts go back to the list row
        val likes = likes("G1").size
        row(lv, "Great soup, friendly staff.").findViewById<View>(R.id.push).performClick()
        AppRun.waitFor { likes("G1").size == likes + 1 }
        shadowOf(list).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        AppRun.waitFor(5) { AppRun.texts(row(list.findViewById(R.id.list), "Amy")).contains("${likes + 1}") }
        val listRow = row(list.findViewById(R.id.list), "Amy")
        assertEquals("${likes + 1}", listRow.findViewById<TextView>(R.id.good_counts).text.toString())
        assertEquals("${msgs("G1").size}", listRow.findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun deletingAReviewTakesItOffTheList() {
        val list = reviews("S102")
        tapRow(list, XListView::class.java) { (it as? JSONObject)?.optString("psgNum") == "G4" }
        val detail = AppRun.next(list) as CommentaryDetailActivity
        AppRun.waitFor { "Very relaxing." in AppRun.texts(detail) }
        detail.findViewById<View>(R.id.delete).performClick()
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitFor { detail.isFinishing }
        assertEquals(null, AppRun.server.find("storeGrades", "psgNum", "G4"))
        shadowOf(list).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        AppRun.waitFor { "Very relaxing." !in AppRun.texts(list) }
        assertTrue("Very relaxing." !in AppRun.texts(list))
    }

    /** The rows of the list in the shown tab of My reviews: store names and review numbers. */
    private fun tabRows(a: MyCommentary): List<String> {
        val l = a.findViewById<View>(R.id.realtabcontent)?.let { all(it, XListView::class.java).firstOrNull() } ?: return emptyList()
        return (0 until l.count).mapNotNull { l.getItemAtPosition(it) as? JSONObject }.map { it.optString("psgNum").ifEmpty { it.optString("storeName") } }
    }

    @Test
    fun myReviewsFromTheMemberCentreTabsAndMultiDelete() {
        val main = AppRun.startSignedIn()
        main.findViewById<View>(R.id.tab_member_center).performClick()
        AppRun.waitFor { (main.findViewById<RecyclerView>(R.id.menu_recyclerView)?.childCount ?: 0) > 0 }
        val menu = main.findViewById<RecyclerView>(R.id.menu_recyclerView)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "My store reviews" in AppRun.texts(it) }.performClick()
        val mine = AppRun.next(main) as MyCommentary
        val tabs = mine.findViewById<TabHost>(android.R.id.tabhost)
        // published: Amy's published reviews by store; pending: her review waiting for approval
        AppRun.waitFor { "Riverside Bistro" in tabRows(mine) }
        assertTrue("Noodle House" !in tabRows(mine))
        tabs.currentTab = 1
        AppRun.waitFor { "Noodle House" in tabRows(mine) }
        assertTrue("Riverside Bistro" !in tabRows(mine))
        // drafts and failed posts; edit mode, pick both, delete
        tabs.currentTab = 2
        AppRun.waitFor { "G8" in tabRows(mine) }
        assertEquals(listOf("Hillside Inn", "G7", "Riverside Bistro", "G8"), tabRows(mine))
        all(mine.window.decorView, TextView::class.java).first { it.text == mine.getString(R.string.favoritestore_edit) }.performClick()
        val list = all(mine.findViewById(R.id.realtabcontent), XListView::class.java).first()
        for (pos in 0 until list.count) if ((list.getItemAtPosition(pos) as? JSONObject)?.has("psgNum") == true)
            list.performItemClick(list.adapter.getView(pos, null, list), pos, 0)
        mine.findViewById<View>(R.id.realtabcontent).findViewById<View>(R.id.delete).performClick()
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitFor { tabRows(mine).isEmpty() }
        assertEquals(emptyList<String>(), tabRows(mine))
        assertEquals(null, AppRun.server.find("storeGrades", "psgNum", "G7") ?: AppRun.server.find("storeGrades", "psgNum", "G8"))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.draft).visibility)
    }

    /** Three plain pictures of different sizes in the device's image store (MediaStore), taken a minute apart. */
    private fun galleryPhotos(a: Activity) {
        val now = System.currentTimeMillis() / 1000
        listOf(64 to 48, 48 to 64, 56 to 56).forEachIndexed { i, (w, h) ->
            val uri = a.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "photo$i.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            })!!
            a.contentResolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.DATE_ADDED, now - 60 * (3 - i)) }, null, null)
            val path = a.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
            java.io.File(path).apply { parentFile!!.mkdirs() }.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Copies of the intents the app starts, parcelled at the start as the system passes them to the next activity. */
    private val launched = mutableListOf<Intent>()

    private fun recordLaunches() = InstrumentationRegistry.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
        override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
            val p = Parcel.obtain()
            intent.writeToParcel(p, 0)
            p.setDataPosition(0)
            launched += Intent.CREATOR.createFromParcel(p).also { p.recycle() }
            return null
        }
    })

    /** Like AppRun.next, with the intent as it was when the app started it (AlbumsActivity empties its path list right after). */
    private fun nextParcelled(from: Activity): Activity {
        AppRun.waitFor(30) { shadowOf(from).nextStartedActivity != null }
        val copy = launched.last()
        @Suppress("UNCHECKED_CAST")
        return AppRun.open(Class.forName(copy.component!!.className) as Class<Activity>, copy)
    }

    /** Hands [from]'s result back to [to], which started it. */
    private fun back(from: Activity, to: Activity) =
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    /** The album from the review's add tile, the photos at grid [positions] picked and confirmed: the editor opens. */
    private fun pick(write: AppraiseActivity, vararg positions: Int): Pair<AlbumsActivity, EditPhotoActivity> {
        val gallery = write.findViewById<ViewGroup>(R.id.gallery)
        gallery.getChildAt(gallery.childCount - 1).performClick()
        val albums = nextParcelled(write) as AlbumsActivity
        val grid = albums.findViewById<GridView>(R.id.gridView)
        for (pos in positions) grid.performItemClick(grid.adapter.getView(pos, null, grid), pos, pos.toLong())
        albums.findViewById<View>(R.id.right).performClick()
        return albums to nextParcelled(albums) as EditPhotoActivity
    }

    /** In the editor, page [page] shown by tapping its thumbnail, then tagged with kind button [kind]. */
    private fun tag(edit: EditPhotoActivity, page: Int, kind: Int) {
        val pager = edit.findViewById<ViewPager>(R.id.bigPhoto)
        edit.findViewById<ViewGroup>(R.id.gallery).getChildAt(page).findViewById<View>(R.id.photo_front).performClick()
        AppRun.waitFor(30) { pager.currentItem == page }
        edit.findViewById<View>(kind).performClick()
    }

    /** The editor confirmed: its lists go back through the album to the review. */
    private fun confirmPhotos(edit: EditPhotoActivity, albums: AlbumsActivity, write: AppraiseActivity) {
        edit.findViewById<View>(R.id.right).performClick()
        back(edit, albums)
        back(albums, write)
    }

    @Test
    fun writeAReviewWithTaggedPhotosFromTheStoreDetail() {
        recordLaunches()
        val detail = storeDetail("S103")
        AppRun.waitFor(30) { detail.findViewById<TextView>(R.id.all_comment).text.isNotEmpty() }
        detail.findViewById<View>(R.id.commit).performClick()
        val write = AppRun.next(detail) as AppraiseActivity
        // without a score and a text nothing is sent
        write.findViewById<View>(R.id.upload).performClick()
        assertEquals(write.getString(R.string.message_field_can_not_empty), shadowOf(confirm()).message)
        confirm().dismiss()
        // the album (newest first): the two newest are picked, tagged kind 2 and 4, and the last page deleted
        galleryPhotos(write)
        val gallery = write.findViewById<ViewGroup>(R.id.gallery)
        val (albums, edit) = pick(write, 1, 2)
        tag(edit, 0, R.id.kb2)
        tag(edit, 1, R.id.kb4)
        edit.findViewById<View>(R.id.delete).performClick()
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val thumbs = edit.findViewById<ViewGroup>(R.id.gallery)
        AppRun.waitFor(30) { thumbs.childCount == 1 }
        assertEquals(1, edit.findViewById<ViewPager>(R.id.bigPhoto).adapter!!.count)
        confirmPhotos(edit, albums, write)
        AppRun.waitFor(30) { gallery.childCount == 2 }
        assertEquals(2, gallery.childCount) // one photo and the add tile
        // the album again: the oldest joins the first, tagged kind 4
        val (albums2, edit2) = pick(write, 3)
        AppRun.waitFor(30) { edit2.findViewById<ViewGroup>(R.id.gallery).childCount == 2 }
        tag(edit2, 1, R.id.kb4)
        confirmPhotos(edit2, albums2, write)
        AppRun.waitFor(30) { gallery.childCount == 3 }
        assertEquals(3, gallery.childCount)
        // a hotel: the environment and service stars show, taste (food stores only) does not
        assertTrue(write.findViewById<View>(R.id.env).isShown && write.findViewById<View>(R.id.service).isShown)
        assertTrue(!write.findViewById<View>(R.id.taste).isShown)
        // a tap on the fourth star sets the score; people, amount and text, then post: the server reads both photos, with their kinds
        val score = write.findViewById<RatingBar>(R.id.score)
        val x = score.paddingLeft + (score.width - score.paddingLeft - score.paddingRight) * 0.7f
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            score.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, score.height / 2f, 0))
        assertEquals(4f, score.rating)
        write.findViewById<EditText>(R.id.total_people).setText("2")
        write.findViewById<EditText>(R.id.total_price).setText("900")
        write.findViewById<EditText>(R.id.content).setText("Warm welcome and a quiet room.")
        write.findViewById<View>(R.id.upload).performClick()
        AppRun.waitFor(30) { write.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(write).resultCode)
        val g = AppRun.server.list("storeGrades").map { it.asJsonObject }.last()
        assertEquals(listOf("S103", "100001", "4", "1", "450", "Warm welcome and a quiet room."),
            listOf("psdId", "memNum", "psgScore", "psgStatus", "avgConsumeMsg", "content").map { g[it].asString })
        assertEquals(listOf("56x56 2", "64x48 4"), g.getAsJsonArray("picImgDatas").map { it.asJsonObject }.map { "${it["picSize"].asString} ${it["imgCategory"].asString}" })
    }
}
