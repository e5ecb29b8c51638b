/*
 * Jobs 25-33, partner stores and offers: from the launcher, signed in, through the store centre,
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
import com.meldaro.payeasystore.ui.main.MainStoreActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreJobsTest : AppTest() {
    /** Taps the Compose node showing [text] (its nearest clickable ancestor). */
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
        AppRun.waitFor(20) { "Partner stores" in AppRun.texts(main) }
        println("main shows: " + AppRun.texts(main))
        assertTrue(tapCompose(main.window.decorView, "Partner stores"))
        return AppRun.next(main) as MainStoreActivity
    }

    @Test
    fun job25_storeCentreShowsBannersIconsAndPromos() {
        val centre = storeCentre()
        val promos = centre.findViewById<android.widget.GridView>(R.id.promos)
        AppRun.waitFor(10) { promos.adapter.count == 3 }
        println("centre shows: " + AppRun.texts(centre))
        promos.performItemClick(promos.adapter.getView(0, null, promos), 0, 0)
        val list = AppRun.next(centre)
        AppRun.waitFor(10) { false }
        println("list shows: " + AppRun.texts(list))
        AppRun.picture(list, "store-list")
    }
}
