/*
 * Shows a paged product catalogue as a two-column grid or a single-column list, with sort tabs, a
 * category breadcrumb, a sub-category strip, a slide-in filter panel and optional
 * recommended-product and coupon-banner sections. Launch extras seed the filter held in
 * FilterStatusViewModel and the local sort, keyword and coupon fields. Every user action changes
 * that state and calls fetchData, which restarts the paging collection and asks ProductViewModel
 * for recommendations, coupon info and category metadata. LiveData observers push those results
 * back into the views, and a separate coroutine watches the attached adapter's load state to drive
 * a progress dialog, error logging and the empty-result toast.
 */
package com.meldaro.payeasystore.ui.shop.productlist

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityProductListBinding
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.shop.FilterSlideFragment
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.ToastHelper
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.gson.Gson
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.util.ToolsUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.meldaro.payeasystore.ui.base.observeResult

/**
 * Hilt injects this activity, so the by-viewModels delegates below obtain their view models
 * through Hilt's factory.
 */
@AndroidEntryPoint
class ProductListActivity : Hilt_ProductListActivity() {

    /**
     * Records which product adapter is attached; fetchData uses it to choose where paging data is
     * submitted.
     */
    enum class Type {
        GRID,
        LIST
    }

    /**
     * Both adapters live as long as the activity, but only one is attached to productRecyclerView
     * at a time, and each keeps its own paging data. Switching layout therefore has to call
     * fetchData again. Both open the product's url through launchWebView.
     */
    val productGridAdapter =
        ProductAdapter(type = ProductAdapter.Type.GRID, onItemClick = { product ->
            launchWebView(product.url)
        })
    val productListAdapter =
        ProductAdapter(type = ProductAdapter.Type.LIST, onItemClick = { product ->
            launchWebView(product.url)
        })

    private lateinit var binding: ActivityProductListBinding
    /**
     * Coroutine collecting the attached adapter's load states; it is cancelled and replaced
     * whenever the layout switches, so only one collector manages the dialog.
     */
    private var loadState: Job? = null
    /**
     * Current paging collection; each fetchData cancels it first, so an older query cannot keep
     * submitting pages after a newer one starts.
     */
    private var getDataJob: Job? = null
    /**
     * Progress dialog shown while a refresh is loading; it is dismissed on every load-state
     * emission before another may be opened.
     */
    private var dialog: Dialog? = null

    var type: Type = Type.GRID

    private val gson = Gson()
    private val dialogUtil = DialogImpl()
    /**
     * Its memNum, comNum, empNum and deviceToken are sent with every request made from this
     * screen.
     */
    private val user = UserInfo.getUser()

    private val productViewModel: ProductViewModel by viewModels()
    private val recommendedProductAdapter = RecommendedProductAdapter()

    private val filterStatusViewModel: FilterStatusViewModel by viewModels()
    private lateinit var filterFragment: FilterSlideFragment

    /**
     * Sort code sent as sort_type. Tabs 1 to 3 set "0", "1" and "2", and the price tab alternates
     * between "4" and "3". A category or icon launch starts at "1", and a successful search resets
     * it to "0".
     */
    private var sortType = "0"
    /**
     * Taken from the launch extra "keywords_type" or from the search result, defaulting to "0",
     * and passed through unchanged to the requests.
     */
    private var keywordsType = "0"
    private var searchName = ""
    /**
     * Forwarded unchanged to WebViewActivity whenever a product is opened.
     */
    private var sid2 = ""
    private var keywordNum = ""
    /**
     * Non-blank only when the screen was opened for a coupon; it is sent as couponId and drives
     * the banner flag.
     */
    private var searchCouponId = ""

    /**
     * Both flags are set from the launch extras and cleared by a successful search; fetchData
     * reads them to decide which extra requests to make.
     */
    private var isNeedToShowRecommendedProducts = false
    private var isNeedToShowCouponBanner = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 啟用邊框到邊框顯示模式
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()

        binding = ActivityProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 設置狀態列樣式
        SystemBarHelper.setStatusBarAppearance(this, isDarkStatusBarText = false)

        // 設置 top space 與 bottom space 的高度，top space 背景使用主題橘色
        val decorView = findViewById<View>(android.R.id.content)
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            rootView = decorView,
            topSpace = binding.topSpace,
            topColor = ContextCompat.getColor(this, R.color.payeasy_orange_1),
            bottomSpace = binding.bottomSpace
        )

        // The search box acts only as a button that opens SearchActivity, so the clear icon is
        // hidden.
        binding.findFilterEdit.showClearIcon(false)

        // Without extras every field keeps its default, so the first load is unfiltered, sorted by
        // "0" and shown in the grid.
        intent.extras?.let {
            sid2 = it.getString("sid2", "")
            keywordNum = it.getString("keywordNum", "")
            // keywordNum is handed to the view model before the first fetch so that the first
            // requests can carry it.
            productViewModel.setKeywordNum(keywordNum)
            val categoryId = it.getString("categoryId", "")
            searchCouponId = it.getString("searchCouponNum", "")

            // 刊物主題進來,要搜索優惠券,不打推薦商品相關的API
            isNeedToShowRecommendedProducts = categoryId.isNotBlank() && searchCouponId.isBlank()
            isNeedToShowCouponBanner = searchCouponId.isNotBlank()

            // 刊物主題進來,要搜索優惠券,不打推薦商品相關的API
            filterStatusViewModel.setFilter(
                categoryId = categoryId,
                isNeedToShowCouponFilter = !isNeedToShowCouponBanner,
            )

            keywordsType = it.getString("keywords_type", "0")

            // Reads back the filter just set: a non-empty category, or a launch from an icon,
            // preselects tab2 with sort "1". Otherwise tab1 and sort "0" stay in effect.
            if ((filterStatusViewModel.productFilter.value?.categoryId != "") || (it.getBoolean(
                    "come_from_icon",
                    false
                ))
            ) {
                binding.tab2.isChecked = true
                sortType = "1"
            }
            // The launch keyword becomes the search term for the first fetch and is also shown in
            // the box.
            searchName = it.getString("keyword", "")
            binding.findFilterEdit.setText(searchName)
        }

        // Order matters: the recycler views and the load-state collector must exist before
        // observers deliver data and before the first fetch submits pages.
        initViews()
        setObservers()
        fetchData()

        binding.back.setOnClickListener { finish() }

        // The tab5 icon itself stores the layout state. Drawables loaded from the same resource
        // share a ConstantState, so this comparison shows whether the card-type icon is currently
        // displayed.
        binding.tab5.setOnClickListener {
            if (binding.tab5.drawable.constantState == ContextCompat.getDrawable(
                    this,
                    R.drawable.product_list_filter_btn_card_type
                )?.constantState
            ) {
                binding.tab5.setImageResource(R.drawable.product_list_filter_btn_itemized_type)
                // The adapter is re-attached and its load-state collector restarted before type
                // changes, and fetchData then reloads into the newly attached adapter, which may
                // still hold pages from the last time it was shown.
                initListProductRecyclerView()
                type = Type.LIST
                fetchData()
            } else {
                binding.tab5.setImageResource(R.drawable.product_list_filter_btn_card_type)
                initGridProductRecyclerView()
                type = Type.GRID
                fetchData()
            }
        }

        binding.findFilterEdit.setOnClickListener {
            toSearch()
        }

        // Focus alone also opens search. onStart clears focus so that the box regaining focus on
        // return does not immediately reopen it.
        binding.findFilterEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                toSearch()
            }
        }

        initFilterMenu()

        // Tabs 1 to 3 reset the price icon to neutral, so the next tap on the price tab starts its
        // cycle from the beginning.
        binding.tab1.setOnClickListener {
            setDefaultPriceTab()
            sortType = "0"
            fetchData()
        }
        binding.tab2.setOnClickListener {
            setDefaultPriceTab()
            sortType = "1"
            fetchData()
        }
        binding.tab3.setOnClickListener {
            setDefaultPriceTab()
            sortType = "2"
            fetchData()
        }
        // Price tab cycle: from the neutral or low icon it switches to high with sort "4", and
        // from high it switches to low with "3". For example, taps from neutral give "4", then
        // "3", then "4".
        binding.tab4.setOnClickListener {
            with(binding.priceType) {
                when {
                    this.drawable.constantState == ContextCompat.getDrawable(
                        context,
                        R.drawable.product_list_filter_btn_price
                    )?.constantState -> {
                        setImageResource(R.drawable.product_list_filter_btn_price_high)
                        sortType = "4"
                    }

                    this.drawable.constantState == ContextCompat.getDrawable(
                        context,
                        R.drawable.product_list_filter_btn_price_low
                    )?.constantState -> {
                        setImageResource(R.drawable.product_list_filter_btn_price_high)
                        sortType = "4"
                    }

                    else -> {
                        setImageResource(R.drawable.product_list_filter_btn_price_low)
                        sortType = "3"
                    }
                }
            }
            fetchData()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.findFilterEdit.clearFocus()
    }

    private fun initViews() {
        initRecommendedProductRecyclerView()
        initGridProductRecyclerView()
    }

    /**
     * Opens the product page in WebViewActivity with the constant 1 and this screen's sid2.
     */
    private fun launchWebView(url: String) {
        WebViewActivity.launch(
            this,
            url,
            1,
            sid2
        )
    }

    private fun setObservers() {
        productViewModel.toastMessage.observeResult(this) { message ->
            ToastHelper.toast(this, message)
        }
        // An empty list both clears the strip's adapter and hides it, so stale recommendations
        // never remain visible.
        productViewModel.recommendedProducts.observe(this) { products ->
            if (products.isNotEmpty()) {
                recommendedProductAdapter.products = products
                binding.rvRecommendedProduct.visibility = View.VISIBLE
            } else {
                clearAndHideRecommendedProduct()
            }
        }
        // A null couponInfo leaves the banner texts as they were. This observer only fills the
        // texts and does not change the banner's visibility.
        productViewModel.couponInfo.observe(this) { couponInfo ->
            couponInfo?.let {
                binding.couponNameTextView.text = it.name
                binding.couponValidPeriodTextView.text = it.validPeriod
                binding.couponDiscountPrefixTextView.text = it.discountPrefix
                binding.couponDiscountTextView.text = it.discount
                binding.couponDiscountSuffixTextView.text = it.discountSuffix
                binding.couponConditionTextView.text = it.discountCondition
            }
        }

        // Each list is serialized by Gson and re-parsed as an org.json JSONArray, the form that
        // the category builders and the filter fragment accept. The sub-category list feeds both
        // the strip and the fragment's category section. filterFragment must already be set here.
        productViewModel.productListInfo.observe(this) {
            setCategory(JSONArray(gson.toJson(it.categoryList)))
            setSubCategory(JSONArray(gson.toJson(it.subCategoryList)))
            filterFragment.setCategory(JSONArray(gson.toJson(it.subCategoryList)))
            filterFragment.setLocation(JSONArray(gson.toJson(it.locationList)))
            filterFragment.setPromo(JSONArray(gson.toJson(it.promoList)))
        }
    }

    /**
     * Watches one paging adapter's load states. collectLatest cancels the handling of an emission
     * when a newer one arrives. The empty check reads the watched adapter itself, the one that is
     * attached: a layout switch starts collection before type changes.
     */
    private suspend fun <T : Any, VH : RecyclerView.ViewHolder> collectLoadState(
        pagingAdapter: PagingDataAdapter<T, VH>,
        @StringRes failedGetDataTip: Int
    ) {
        pagingAdapter.loadStateFlow.collectLatest { loadState ->
            dialog?.dismiss()
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    dialog =
                        dialogUtil.showProgressDialog(this, getString(R.string.loading))
                }

                is LoadState.Error -> {
                    // The logged text has the form "[<failure tip>] <exception>". The user only
                    // sees the tip.
                    val errorString =
                        "[${getString(failedGetDataTip)}] ${(loadState.refresh as? LoadState.Error)?.error}"
                    NonFatalLogger.logWithUserInfo(errorString)
                    ToastHelper.toast(this, failedGetDataTip)
                }

                is LoadState.NotLoading -> {
                    // 當 LoadState.NotLoading 時，檢查目前使用的 adapter 中是否有資料
                    if (pagingAdapter.itemCount == 0) {
                        // Shown on each NotLoading refresh emission while the adapter is empty.
                        ToastHelper.toast(this, R.string.no_product_tip)
                    }
                }
            }

        }
    }

    /**
     * Reloads everything for the current state; every tab, category, layout switch and search
     * result ends here.
     */
    fun fetchData() {
        // The filter is read once, so the paging request and the info request use the same
        // snapshot. The recommendation call reads the filter again.
        val currentFilter = filterStatusViewModel.productFilter.value

        getDataJob?.cancel()
        // Each new PagingData replaces the adapter's content. The target adapter is chosen by type
        // at the moment each page set arrives.
        getDataJob = lifecycleScope.launch {

            productViewModel.getProductsPagingDataFlow(
                memNum = user.memNum,
                comNum = user.comNum,
                empNum = user.empNum,
                selectCategoryType = currentFilter?.categoryId ?: "",
                searchName = searchName,
                sortType = sortType,
                logisticsType = currentFilter?.logisticsType ?: listOf(),
                priceMax = currentFilter?.priceMax ?: "",
                priceMin = currentFilter?.priceMin ?: "",
                deviceToken = user.deviceToken,
                locations = currentFilter?.locations ?: listOf(),
                useKeywordsType = keywordsType,
                promoType = currentFilter?.promoType ?: listOf(),
                isCouponApplicable = currentFilter?.isCouponApplicable == true,
                searchCouponId = searchCouponId
            ).collectLatest { pagingData ->
                when (type) {
                    Type.GRID -> productGridAdapter.submitData(pagingData)
                    Type.LIST -> productListAdapter.submitData(pagingData)
                }
            }
        }

        // Recommendations are requested for the current category only when the flag is set;
        // otherwise the strip is cleared and hidden.
        if (isNeedToShowRecommendedProducts) {
            productViewModel.getRecommendedProducts(
                memNum = user.memNum,
                comNum = user.comNum,
                empNum = user.empNum,
                deviceToken = user.deviceToken,
                ppcNum = filterStatusViewModel.productFilter.value?.categoryId ?: "",
            )
        } else clearAndHideRecommendedProduct()


        // The coupon banner is requested only for a coupon launch; otherwise it is hidden.
        if (isNeedToShowCouponBanner) {
            productViewModel.getCouponInfo(
                deviceToken = user.deviceToken,
                memNum = user.memNum,
                comNum = user.comNum,
                empNum = user.empNum,
                mcaNum = searchCouponId
            )
        } else binding.couponBannerLinearLayout.visibility = View.GONE

        // The result arrives through productListInfo, which rebuilds the breadcrumb, the
        // sub-category strip and the filter fragment's lists.
        productViewModel.getProductInfo(
            memNum = user.memNum, comNum = user.comNum, empNum = user.empNum,
            selectCategoryType = currentFilter?.categoryId ?: "",
            searchName = searchName,
            sortType = sortType,
            logisticsType = currentFilter?.logisticsType ?: listOf(),
            priceMax = currentFilter?.priceMax ?: "",
            priceMin = currentFilter?.priceMin ?: "",
            deviceToken = user.deviceToken,
            locations = currentFilter?.locations ?: listOf(),
            useKeywordsType = keywordsType,
            promoType = currentFilter?.promoType ?: listOf(),
            isCouponApplicable = currentFilter?.isCouponApplicable == true,
            searchCouponId = searchCouponId
        )
    }

    private fun initRecommendedProductRecyclerView() {
        // Recommended products scroll horizontally in a strip separate from the main list.
        binding.rvRecommendedProduct.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommendedProduct.adapter = recommendedProductAdapter
    }

    private fun initGridProductRecyclerView() {
        // Two columns per row for the card layout.
        binding.productRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.productRecyclerView.adapter = productGridAdapter

        // The previous collector is cancelled so that the detached adapter's states can no longer
        // show dialogs or toasts.
        loadState?.cancel()
        loadState = lifecycleScope.launch {
            collectLoadState(
                productGridAdapter,
                R.string.fail_on_getting_product_list
            )
        }
    }

    private fun initListProductRecyclerView() {
        // One item per row for the itemized layout; the same collector swap follows as for the
        // grid.
        binding.productRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.productRecyclerView.adapter = productListAdapter

        loadState?.cancel()
        loadState = lifecycleScope.launch {
            collectLoadState(
                productListAdapter,
                R.string.fail_on_getting_product_list
            )
        }
    }

    private fun clearAndHideRecommendedProduct() {
        recommendedProductAdapter.clear()
        binding.rvRecommendedProduct.visibility = View.GONE
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val searchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A successful search turns the screen into a plain keyword search: no
            // recommendations, no banner and no coupon, an empty category, a reset filter panel,
            // sort "0" and tab1 checked. Any other result code leaves the state untouched.
            isNeedToShowRecommendedProducts = false
            isNeedToShowCouponBanner = false
            searchCouponId = ""
            filterStatusViewModel.setFilter(
                categoryId = "",
                isNeedToShowCouponFilter = true,
            )
            filterFragment.defaultSetting()
            searchName = result.data?.extras!!.getString("keyword", "")
            keywordsType = result.data?.extras!!.getString("keywords_type", "0")
            sortType = "0"
            binding.findFilterEdit.setText(searchName)
            with(binding) {
                tab1.isChecked = true
            }
            fetchData()
        }
    }

    private fun toSearch() {
        // The current box text is passed as the initial query, together with the fixed string
        // "listPageProduct".
        val intent = SearchActivity.getLunchIntent(
            this, binding.findFilterEdit.text.toString(),
            "listPageProduct"
        )
        searchLauncher.launch(intent)
    }

    /**
     * Restores the neutral price icon, which the price tab treats as the start of its cycle.
     */
    private fun setDefaultPriceTab() {
        with(binding) {
            priceType.setImageResource(R.drawable.product_list_filter_btn_price)
        }
    }

    /**
     * Builds the category breadcrumb: names are separated by ">" and the last entry is orange.
     * Tapping any entry filters by its ppcNum and refetches. For three entries A, B and C the row
     * reads A > B > C, with C highlighted.
     */
    private fun setCategory(categoryList: JSONArray) {
        // Cleared on every call because the observer rebuilds the row after each fetch; without
        // this, entries would pile up.
        binding.parentCategory.removeAllViews()

        if (categoryList.length() == 0) {
            binding.parentCategory.visibility = View.GONE
            return
        }
        binding.parentCategory.visibility = View.VISIBLE

        for (i in 0..<categoryList.length()) {
            // A separator is created on every pass but added only between entries, never after the
            // last one.
            val arrow = TextView(this)
            arrow.text = ">"
            arrow.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val category = TextView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            params.setMargins(
                ToolsUtil.Dp2Px(this, 5f),
                0,
                ToolsUtil.Dp2Px(this, 5f),
                0
            )
            category.layoutParams = params
            category.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
            category.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray_2
                )
            )
            // Each JSON entry must be an object with a string "name" and a "ppcNum" field, or the
            // casts and the getString call throw.
            category.text = (categoryList[i] as JSONObject).get("name") as String
            category.setOnClickListener {
                // ppcNum is read at click time from the JSONArray captured by the listener.
                val ppcNum = (categoryList.get(i) as JSONObject).getString("ppcNum")
                filterStatusViewModel.setFilter(
                    categoryId = ppcNum
                )
                fetchData()
            }
            if (i == categoryList.length() - 1) category.setTextColor(
                ContextCompat.getColor(
                    this, R.color.payeasy_orange_1
                )
            )
            binding.parentCategory.addView(category)
            if (i != categoryList.length() - 1) binding.parentCategory.addView(
                arrow
            )
        }
    }

    /**
     * Builds the sub-category chip strip. An empty list collapses the toolbar to height 0 and
     * hides its spacer instead of removing the views.
     */
    private fun setSubCategory(subCategoryList: JSONArray) {
        binding.subCategory.removeAllViews()

        if (subCategoryList.length() == 0) {
            binding.toolbarSpaceView.visibility = View.GONE
            binding.toolBar.apply {
                val toolBarParams = layoutParams
                toolBarParams.height = 0
                layoutParams = toolBarParams
            }
            return
        }

        // A non-empty list restores the toolbar height to wrap_content, undoing an earlier
        // collapse.
        binding.toolbarSpaceView.visibility = View.VISIBLE
        binding.toolBar.apply {
            val toolBarParams = layoutParams
            toolBarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = toolBarParams
        }

        // One LayoutParams instance, 90 by 44 dp with a 5 dp left margin, is shared by every chip,
        // so all chips are the same size.
        val params = LinearLayout.LayoutParams(
            ToolsUtil.Dp2Px(
                this,
                90f
            ), ToolsUtil.Dp2Px(this, 44f)
        )
        params.setMargins(
            ToolsUtil.Dp2Px(
                this,
                5f
            ), 0, 0, 0
        )
        for (i in 0..<subCategoryList.length()) {
            val subCategory =
                TextView(
                    this
                )
            subCategory.layoutParams = params
            subCategory.setPadding(
                ToolsUtil.Dp2Px(this, 13f),
                0,
                ToolsUtil.Dp2Px(
                    this,
                    13f
                ),
                0
            )
            // Names are limited to two lines and ellipsized at the end to fit the fixed chip
            // height.
            subCategory.setLines(2)
            subCategory.ellipsize =
                TextUtils.TruncateAt.END
            subCategory.gravity =
                Gravity.CENTER
            subCategory.text = (subCategoryList.get(i) as JSONObject).get("name") as String
            subCategory.setTextColor(
                ContextCompat.getColor(this, R.color.Defalut_font_white)
            )
            subCategory.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                13f
            )
            // Backgrounds rotate every three chips: indices 0 and 3 use style01, 1 and 4 use
            // style02, and 2 and 5 use style03.
            when (i % 3) {
                0 -> {
                    subCategory.setBackgroundResource(R.drawable.category_style01_bg)
                }

                1 -> {
                    subCategory.setBackgroundResource(R.drawable.category_style02_bg)
                }

                2 -> {
                    subCategory.setBackgroundResource(R.drawable.category_style03_bg)
                }
            }
            subCategory.setOnClickListener {
                val ppcNum = (subCategoryList.get(i) as JSONObject).getString("ppcNum")
                filterStatusViewModel.setFilter(
                    categoryId = ppcNum
                )
                fetchData()
            }
            binding.subCategory.addView(subCategory)
        }
        // Returns the horizontal scroll to the first chip after a rebuild.
        binding.subScroll.scrollTo(0, 0)
    }

    private fun initFilterMenu() {
        // Sets up the filter panel; filterFragment is assigned only here, and the productListInfo
        // observer and the click handlers rely on it.
        binding.filter.setOnClickListener {
            toggleFilterMenu()
        }
        binding.filterTouchBackground.setOnClickListener {
            // Tapping the dimmed background only closes an open panel and never opens it.
            if (filterFragment.isVisible) {
                toggleFilterMenu()
            }
        }

        // executePendingTransactions makes the fragment findable by tag at once, so it can be
        // hidden straight away. The panel therefore starts closed, and isHidden is true before the
        // first toggle.
        filterFragment = FilterSlideFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.filterFragmentContainer, filterFragment, "FilterMenu")
            .commit()
        supportFragmentManager.executePendingTransactions()

        // 隱藏分類選單碎片
        val fragment = supportFragmentManager.findFragmentByTag("FilterMenu")
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .hide(fragment)
                .commit()
        }
    }

    /**
     * Opening shows the fragment and slides the content left by 75% of the screen width over 300
     * ms; for example, a 1080 px wide screen moves it to -810 px. Closing animates from the
     * current translation back to 0.
     */
    fun toggleFilterMenu() {
        if (filterFragment.isHidden) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right, // 進場動畫
                    R.anim.slide_out_right, // 離場動畫
                    R.anim.slide_in_right, // 進場動畫
                    R.anim.slide_out_right  // 離場動畫
                )
                .show(filterFragment)
                .commit()
            val translationX = -(resources.displayMetrics.widthPixels * 0.75).toFloat()
            ObjectAnimator.ofFloat(binding.llContentGroup, "translationX", 0f, translationX)
                .apply {
                    duration = 300
                }
                .start()
            // The overlay becomes visible while the panel is open so that a tap outside can close
            // it.
            binding.filterTouchBackground.visibility = View.VISIBLE
        } else {
            // 隱藏分類選單碎片
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right, // 進場動畫
                    R.anim.slide_out_right, // 離場動畫
                    R.anim.slide_in_right, // 進場動畫
                    R.anim.slide_out_right  // 離場動畫
                )
                .hide(filterFragment)
                .commit()
            ObjectAnimator.ofFloat(
                binding.llContentGroup,
                "translationX",
                binding.llContentGroup.translationX,
                0f
            )
                .apply {
                    duration = 300
                }
                .start()

            binding.filterTouchBackground.visibility = View.GONE
        }
    }

    /**
     * Factory entry points; each sets only some extras, and onCreate falls back to defaults for
     * the rest.
     */
    companion object {
        @JvmStatic
        fun getIntent(context: Context, searchCouponNum: String, keyword: String, sid2: String) =
            Intent(context, ProductListActivity::class.java).apply {
                putExtra("searchCouponNum", searchCouponNum)
                putExtra("keyword", keyword)
                putExtra("sid2", sid2)
            }

        @JvmStatic
        fun launch(context: Context?, categoryId: String, sid2: String) {
            context?.startActivity(
                Intent(
                    context,
                    ProductListActivity::class.java
                ).apply {
                    putExtra("categoryId", categoryId)
                    putExtra("sid2", sid2)
                })
        }

        @JvmStatic
        fun launch(
            context: Context?,
            keyword: String,
            keywordType: String,
            sid2: String,
            keywordNum: String,
            categoryId: String
        ) {
            context?.startActivity(
                Intent(
                    context,
                    ProductListActivity::class.java
                ).apply {
                    putExtra("keyword", keyword)
                    putExtra("keywords_type", keywordType)
                    putExtra("sid2", sid2)
                    putExtra("keywordNum", keywordNum)
                    putExtra("categoryId", categoryId)
                })
        }

        @JvmStatic
        fun launch(context: Context?, keyword: String, categoryId: String, isComeFromIcon: Boolean, sid2: String) {
            context?.startActivity(
                Intent(
                    context,
                    ProductListActivity::class.java
                ).apply {
                    putExtra("keyword", keyword)
                    putExtra("categoryId", categoryId)
                    putExtra("come_from_icon", isComeFromIcon)
                    putExtra("sid2", sid2)
                })
        }
    }
}
