/*
 * Jobs 38-45, the member area and notifications, run as a user runs them: from the launcher and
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

class MemberJobsTest : AppTest() {

    /** Taps the Compose node described as [description] (or its nearest clickable parent). */
    private fun tapCompose(activity: Activity, description: String): Boolean {
        fun find(v: View): SemanticsNode? {
            if (v is ViewRootForTest) return find(v.semanticsOwner.unmergedRootSemanticsNode, description)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var n = find(activity.window.decorView) ?: return false
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: return false
        n.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    private fun find(n: SemanticsNode, d: String): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(d) == true) n
        else n.children.firstNotNullOfOrNull { find(it, d) }

    private fun mine(list: String, memNum: String = "100001") =
        AppRun.server.list(list).map { it.asJsonObject }.filter { it["memNum"].asString == memNum }

    @Test
    fun memberCentreShowsCardAndMenuFromServer() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        main.findViewById<View>(R.id.tab_member_center).performClick()
        val m = AppRun.server.find("members", "memNum", "100001")!!
        val want = listOf(m["pcashAmount"].asString, m["couponAmount"].asString, m["expiryDateDesc"].asString, "Gift cards", "Company benefits")
        AppRun.waitFor(20) { AppRun.texts(main).containsAll(want) }
        println("member centre shows: " + AppRun.texts(main))
        assertTrue(AppRun.texts(main).containsAll(want))
        // the menu entry of another company is not shown
        assertTrue("Invite a colleague" !in AppRun.texts(main))
    }

    @Test
    fun notificationCentreCountsListReadAndDelete() {
        val main = AppRun.startSignedIn("amy.chen", "Secret123")
        AppRun.waitFor(20) { tapCompose(main, "bell") }
        val centre = AppRun.next(main) as NotificationCenterActivity
        val list = centre.findViewById<ListView>(R.id.list)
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
        assertEquals("http://localhost/order/20261212001", shadowOf(centre).nextStartedActivity.getStringExtra("url"))
        // edit mode: select all, delete, confirm: gone on the server and from the list
        centre.findViewById<View>(R.id.header_rightview_htv_subtitle).performClick()
        centre.findViewById<View>(R.id.select).performClick()
        centre.findViewById<View>(R.id.delete).performClick()
        AppRun.waitFor(5) { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitFor(10) { list.adapter.count == 0 }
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
        val point = { setting.findViewById<android.widget.CompoundButton>(R.id.point) }
        val promotion = { setting.findViewById<android.widget.CompoundButton>(R.id.promotion) }
        AppRun.waitFor(10) { promotion().isChecked }
        // the member's settings: promotion on, points off
        assertTrue(promotion().isChecked && !point().isChecked)
        point().performClick()
        val saved = { AppRun.server.list("notificationSettings").map { it.asJsonObject }.first { it["memNum"].asString == "100001" } }
        AppRun.waitFor(10) { saved()["auPointStatus"].asString == "1" }
        assertEquals("1", saved()["auPointStatus"].asString)
        // opened again, the switch reads the server's state
        setting.finish()
        main.findViewById<View>(R.id.toSetting).performClick()
        setting = AppRun.next(main)
        AppRun.waitFor(10) { point().isChecked }
        assertTrue(point().isChecked && promotion().isChecked)
    }
}
