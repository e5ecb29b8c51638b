/*
 * Jobs 23-24 (search and products): from the home tab's search button to SearchActivity (hot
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
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchJobsTest : AppTest() {
    @Test
    fun searchFromHomeOpensProductList() {
        val main = AppRun.startSignedIn()
        AppRun.waitFor(20) { node(main, "search") != null }
        click(node(main, "search")!!)
        val search = AppRun.next(main) as SearchActivity
        // hot keywords and the shopping-area menu come from the backend
        AppRun.waitFor(20) { AppRun.texts(search).containsAll(listOf("skillet", "oolong", "Home and kitchen")) }
        println("search shows: " + AppRun.texts(search))
        assertTrue(AppRun.texts(search).containsAll(listOf("skillet", "oolong", "Home and kitchen")))
        typeText(search, "ca")
        assertTrue(AppRun.waitFor(20) { AppRun.texts(search).containsAll(listOf("Cast iron skillet 26cm", "Folding camp chair")) })
        nodes(search).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        val list = AppRun.next(search) as ProductListActivity
        assertTrue(AppRun.waitFor(20) { AppRun.texts(list).containsAll(listOf("Cast iron skillet 26cm", "Folding camp chair")) })
        println("product list shows: " + AppRun.texts(list))
    }

    private fun typeText(a: Activity, text: String) =
        nodes(a).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    private fun nodes(a: Activity): List<SemanticsNode> = nodes(a.window.decorView)
    private fun nodes(v: View): List<SemanticsNode> = when {
        v is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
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
