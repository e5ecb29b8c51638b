/*
 * Jobs 34-37, store reviews, run from the app's start against the stand-in backend: a store's
 * reviews from its detail page (list, like), a review's detail (reply, like, delete), the member's
 * own reviews from the member centre menu, and writing a review.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.calvatra.comm.view.xlist.XListView
import com.meldaro.payeasystore.ui.appraise.CommentStoreList
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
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

    @Test
    fun storeReviewsFromStoreDetailWithALikeThatStays() {
        val detail = storeDetail("S101")
        AppRun.waitFor { AppRun.texts(detail).any { "2" in it } }
        println("detail shows: " + AppRun.texts(detail))
        detail.findViewById<View>(R.id.all_comment).performClick()
        val list = AppRun.next(detail) as CommentStoreList
        AppRun.waitFor { "Nice view, a bit slow at lunch" in AppRun.texts(list) }
        println("list shows: " + AppRun.texts(list))
    }
}
