/*
 * Search and products: from the home tab's search button to SearchActivity (hot
 * keywords, category menu, suggestions while typing) and a search that opens ProductListActivity
 * with the products the stand-in backend finds.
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
import androidx.compose.ui.text.AnnotatedString
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchJobsTest : AppTest() {
    @Test
    fun searchFromHomeOpensProductList() {
        val search = openSearch()
        // hot keywords and the shopping-area menu come from the backend
        AppRun.waitFor(30) { texts(search).containsAll(listOf("skillet", "oolong", "Home and kitchen")) }
        // searching an empty field opens nothing
        pressSearch(search)
        assertTrue(!AppRun.waitFor(3) { started(search) })
        typeText(search, "ca")
        // each suggestion row shows the typed text, then the suggestion without it
        assertTrue(AppRun.waitFor(20) { texts(search).let { t -> t.any { "Cast iron" in it } && t.any { "Folding" in it } } })
        pressSearch(search)
        val list = nextScreen(search) as ProductListActivity
        assertTrue(AppRun.waitFor(20) { texts(list).containsAll(listOf("Cast iron skillet 26cm", "Folding camp chair")) })
    }

    @Test
    fun productListSortsAndFilters() {
        val search = openSearch()
        typeText(search, "o")
        AppRun.waitFor(20) { texts(search).any { "oolong" in it } }
        pressSearch(search)
        val list = nextScreen(search) as ProductListActivity
        // the backend's products named with "o", priced from 1000, dearest first
        val hits = AppRun.server.list("products").map { it.asJsonObject }
            .filter { "o" in it["pidName"].asString.lowercase() }
        val dear = hits.filter { it["sellPrice"].asInt >= 1000 }.sortedByDescending { it["sellPrice"].asInt }.map { it["pidName"].asString }
        assertTrue(AppRun.waitFor(20) { texts(list).count { t -> hits.any { it["pidName"].asString == t } } >= 3 })
        list.findViewById<View>(R.id.tab4).performClick()   // price, high to low
        list.findViewById<View>(R.id.filter).performClick()
        list.findViewById<android.widget.EditText>(R.id.minimum).setText("1000")
        list.findViewById<View>(R.id.confirm).performClick()
        AppRun.waitFor(20) { shownProducts(list, hits) == dear }
        assertEquals(dear, shownProducts(list, hits))
        // a new search from the list's box replaces its products with the new keyword's, in the same list
        list.findViewById<View>(R.id.find_filter_edit).performClick()
        val again = nextScreen(list) as SearchActivity
        typeText(again, "ca")
        AppRun.waitFor(20) { texts(again).any { "Cast iron" in it } }
        pressSearch(again)
        AppRun.returnResult(list, again)
        assertTrue(!started(again))
        val products = AppRun.server.list("products").map { it.asJsonObject }
        AppRun.waitFor(20) { shownProducts(list, products).let { it.isNotEmpty() && it.all { n -> "ca" in n.lowercase() } } }
        assertTrue(shownProducts(list, products).let { it.isNotEmpty() && it.all { n -> "ca" in n.lowercase() } })
        // in the itemized layout, a filter that leaves no product says so
        org.robolectric.shadows.ShadowToast.reset()
        list.findViewById<View>(R.id.tab5).performClick()
        list.findViewById<View>(R.id.filter).performClick()
        list.findViewById<android.widget.EditText>(R.id.minimum).setText("99999999")
        list.findViewById<View>(R.id.confirm).performClick()
        assertTrue(AppRun.waitFor(20) { org.robolectric.shadows.ShadowToast.showedToast(list.getString(R.string.no_product_tip)) })
    }

    private fun shownProducts(a: Activity, of: List<com.google.gson.JsonObject>) =
        texts(a).filter { t -> of.any { it["pidName"].asString == t } }

    private fun pressSearch(a: Activity) = nodes(a).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        .config[SemanticsActions.OnImeAction].action!!.invoke()

    /** Whether [a] started a screen of the app (the search screen may also ask for a permission, an intent to no app screen). */
    private fun started(a: Activity) = org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity()
        ?.let { if (it.component == null) org.robolectric.Shadows.shadowOf(a).nextStartedActivity; it.component != null } == true

    private fun nextScreen(a: Activity): Activity { AppRun.waitFor(20) { started(a) }; return AppRun.next(a) }

    /** From the launcher, signed in, to the search screen through the home tab's search button. */
    private fun openSearch(): SearchActivity {
        val main = AppRun.startSignedIn()
        AppRun.waitFor(20) { node(main, "search") != null }
        click(node(main, "search")!!)
        return AppRun.next(main) as SearchActivity
    }

    private fun typeText(a: Activity, text: String) =
        nodes(a).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** The texts shown once Compose has laid out (Robolectric draws no frames, where Compose lays out lazy lists). */
    private fun texts(a: Activity): List<String> { nodes(a); return AppRun.texts(a) }

    private val pad = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
    private fun nodes(a: Activity): List<SemanticsNode> = nodes(a.window.decorView)
    private fun nodes(v: View): List<SemanticsNode> = when {
        v is ViewRootForTest -> { v.view.draw(android.graphics.Canvas(pad)); all(v.semanticsOwner.unmergedRootSemanticsNode) }
        v is ViewGroup && v.visibility == View.VISIBLE -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** The node whose text or content description is [label]. */
    private fun node(a: Activity, label: String) = nodes(a).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    /** Taps [n] or the nearest clickable node holding it. */
    private fun click(n: SemanticsNode) {
        var c: SemanticsNode? = n
        while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
        c!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
