/*
 * Hosts the search screen: it reads the calling page and keyword from the intent, picks the
 * starting tab, and renders a Compose screen whose click events are routed to SearchViewModel.
 * When the view model publishes a search, the activity has it record the search and, inside that
 * callback, either hands the keyword back to its caller with setResult or opens the shop or
 * product list screen, then finishes. The camera button checks permission and starts a scanner
 * whose returned text is opened in WebViewActivity. Keyword history is saved through the view
 * model each time the activity pauses.
 */
package com.meldaro.payeasystore.ui.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.datasource.member.SearchChannel
import com.meldaro.payeasystore.data.datasource.member.SearchType
import com.meldaro.payeasystore.extension.enableStartAnimation
import com.meldaro.payeasystore.ui.search.components.SearchClickEvent
import com.meldaro.payeasystore.ui.search.components.SearchScreenWithViewModel
import com.meldaro.payeasystore.ui.search.data.SearchData
import com.meldaro.payeasystore.ui.search.data.TabType
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
import com.meldaro.payeasystore.ui.theme.PEZ_AndroidTheme
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.LinkHelper
import com.calvatra.comm.view.zxing.CaptureActivity
import dagger.hilt.android.AndroidEntryPoint
import com.meldaro.payeasystore.ui.base.observeResult

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {


    /**
     * 搜索
     */
    private val viewModel: SearchViewModel by viewModels()


    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * registerForActivityResult requires. Only a RESULT_OK carrying data is handled; the "result"
     * extra may still be null and is passed on as the url unchanged, with findId 0.
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val scanResult = result.data?.getStringExtra(
                    "result"
                )
                val intent = Intent()
                val bundle = Bundle()
                bundle.putInt("findId", 0)
                bundle.putString("url", scanResult)
                intent.putExtras(bundle)
                intent.setClass(this, WebViewActivity::class.java)
                startActivity(intent)
                this.enableStartAnimation()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            SystemBarStyle.dark(getColor(R.color.orange_ec7946)),
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        // 从列表页跳转过来
        fromPage = intent?.getStringExtra(FROM_LIST_PAGE_TYPE) ?: ""
        keyword = intent?.getStringExtra("keyword") ?: ""

        // Map, main store and store list pages open on the store tab; the product list page, and
        // any other or missing source (fromPage ""), open on the product tab.
        viewModel.currentType = when (fromPage) {
            LIST_PAGE_MAP, MAIN_STORE, LIST_PAGE_STORE -> TabType.STORE
            LIST_PAGE_PRODUCT -> TabType.PRODUCT
            else -> TabType.PRODUCT
        }

        // 注册相机权限请求
        registerSinglePermissionsLauncher(callback = { grant ->
            if (grant) {
                // Once granted, queryCamera is called again, now passes its permission check and
                // opens the scanner.
                queryCamera()
            } else {
                // A denial only shows a toast; the scanner is not opened.
                Toast.makeText(this, getString(R.string.not_get_camera_permission), Toast.LENGTH_LONG).show()
            }
        })

        // The tab in each emitted pair picks the destination: store searches are recorded under
        // SPECIAL_STORE, product searches under SHOPPING_ZONE.
        viewModel.toSearchResult.observe(this) { (tab, action) ->
            when (tab) {
                TabType.STORE -> toFindShop(
                    action.keyword, action.type
                )

                TabType.PRODUCT -> toFindProduct(action.keyword, action.type, action.ppcNum)
            }
        }

        // Link actions produced by viewModel.processLink are carried out by LinkHelper with this
        // activity as the context.
        viewModel.linkActionEvent.observeResult(this) { linkAction ->
            LinkHelper.processLink(this, linkAction)
        }

        setContent {
            PEZ_AndroidTheme {
                val modifier =
                    Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.statusBars)

                // Keyed on the activity, so the same handler lambda is reused across
                // recompositions instead of a new one reaching the screen each time.
                val onSearchClickEvent = remember(this) {
                    { event: SearchClickEvent ->
                        when (event) {
                            SearchClickEvent.Back -> finish()

                            is SearchClickEvent.SearchKeyword -> {
                                viewModel.searchKeyword(event)
                            }

                            is SearchClickEvent.SearchShoppingArea -> {
                                viewModel.searchShoppingArea(
                                    event.data.title, event.data.ppcNum,
                                )
                            }

                            is SearchClickEvent.SearchTravelArea -> {
                                val linkUrl = event.data.linkUrl
                                // Travel items with an empty linkUrl are ignored, so no link
                                // action is emitted for them.
                                if (linkUrl.isNotEmpty()) {
                                    viewModel.processLink(
                                        event.data.linkType,
                                        linkUrl
                                    )
                                }
                            }

                            is SearchClickEvent.SearchTextChanged -> viewModel.searchTextChanged(event.query)
                            is SearchClickEvent.SwitchTab -> viewModel.switchTab(event.tab)

                            SearchClickEvent.DeleteRecentSearch -> {
                                viewModel.deleteRecentSearch()
                            }

                            SearchClickEvent.QueryCamera -> {
                                queryCamera()
                            }

                            SearchClickEvent.RecentlyViewed -> {
                                // Recently viewed opens a fixed web page rather than running a
                                // search.
                                WebViewActivity.launch(this, SearchData.REXENTLY_SEARCH_URL)
                            }
                        }
                    }
                }

                SearchScreenWithViewModel(
                    modifier = modifier,
                    viewModel = viewModel,
                    onSearchClicked = onSearchClickEvent,
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, which includes the finish() after a search, so the history is saved
        // before the screen goes away.
        viewModel.saveKeywordHistory()
    }

    private fun queryCamera() {
        // Without camera permission this only asks for it and returns; the callback registered in
        // onCreate calls back here when the user grants it.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestSinglePermissions(Manifest.permission.CAMERA)
            return
        }
        val intentScan = Intent(this, CaptureActivity::class.java)
        scannerLauncher.launch(intentScan)
    }


    private fun toFindShop(
        keyword: String,
        type: SearchType
    ) {
        hideKeyboard()
        // Navigation happens inside the recordUserSearch callback, so nothing is opened or
        // returned until the view model invokes it.
        viewModel.recordUserSearch(type, SearchChannel.SPECIAL_STORE, keyword) { keywordNum ->
            if (intent.getBooleanExtra("come_from_find_shop", false)) {
                val i = Intent()
                i.putExtra("keyword", keyword)
                setResult(RESULT_OK, i)
            } else {
                val intent = Intent(this, FindShopActivity::class.java)
                val bundle = Bundle()
                // The new FindShopActivity receives findId 99 together with the keyword as
                // searchName.
                bundle.putInt(
                    "findId",
                    99
                )
                bundle.putString("searchName", keyword)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            finish()
        }
    }


    private fun toFindProduct(
        keyword: String,
        type: SearchType,
        ppcNum: String
    ) {
        hideKeyboard()
        viewModel.recordUserSearch(type, SearchChannel.SHOPPING_ZONE, keyword) { keywordNum ->
            if (fromPage == LIST_PAGE_PRODUCT) {
                val i = Intent()
                val b = Bundle()
                b.putString("keyword", keyword)
                b.putString("keywords_type", "2")
                b.putString("keywordNum", keywordNum)
                i.putExtras(b)
                setResult(RESULT_OK, i)
            } else {
                ProductListActivity.launch(this, keyword, "2",
                    "userkeywords_app", keywordNum, ppcNum)
            }
            finish()
        }
    }

    private fun hideKeyboard() {
        val manager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only while the input method is active; with no focused view the
        // window token passed is null.
        if (manager.isActive) {
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    companion object {
        private const val TAG = "SearchAct"


        /**
         * Builds the launch intent with keyword, calling page and the find-shop flag as extras,
         * which onCreate and toFindShop read back.
         */
        @JvmStatic
        fun getLunchIntent(
            act: Activity?,
            keyword: String = "",
            fromPage: String = "",
            isComeFromFindShop: Boolean = false,
        ): Intent {
            return Intent(act, SearchActivity::class.java).apply {
                putExtra("keyword", keyword)
                putExtra(FROM_LIST_PAGE_TYPE, fromPage)
                putExtra("come_from_find_shop", isComeFromFindShop)
            }
        }

        /**
         * Does nothing when act is null, and always leaves come_from_find_shop false, so results
         * for a find-shop caller require getLunchIntent.
         */
        @JvmStatic
        fun launch(act: Activity?, keyword: String = "", fromPage: String = "") {
            act?.startActivity(getLunchIntent(act, keyword, fromPage))
        }

        /**
         * The extra key is private, so callers set the source page only through these builders,
         * using the public page constants below.
         */
        private const val FROM_LIST_PAGE_TYPE = "fromPageType"
        const val LIST_PAGE_MAP = "listPageMap"
        const val LIST_PAGE_PRODUCT = "listPageProduct"
        const val LIST_PAGE_STORE = "listPageStore"
        const val MAIN_STORE = "mainStore"
    }

    /**
     * Set in onCreate and read later by toFindProduct to decide between returning a result and
     * opening the product list.
     */
    private var fromPage: String = ""
    private var keyword: String = ""
}
