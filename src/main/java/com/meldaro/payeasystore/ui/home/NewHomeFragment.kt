/*
 * Builds a store home screen as a fragment that asks HomeViewModel to load many independent
 * sections and renders each one when its LiveData event arrives. Loading starts in fetchData,
 * which is gated by a two-second throttle, by the global ConstUtil.needReloadGridView flag and by
 * isNeedToRefresh, which onStop sets again. Each render method replaces the section's adapter or
 * views and wires click handlers that log a GASender event and then open a WebViewActivity or
 * another activity. The hot-sale block is split into two tabs: initHotProductsTags stores the left
 * and right tags and requests products for each, and the radio group switches which list is shown.
 */
package com.meldaro.payeasystore.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.CompatibleUtil
import com.meldaro.payeasystore.ConstUtil
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.FragmentNewHomeBinding
import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.CategoryWithProduct
import com.meldaro.payeasystore.domain.entity.HotProduct
import com.meldaro.payeasystore.domain.entity.HotProductByTag
import com.meldaro.payeasystore.domain.entity.HotProductTag
import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.domain.entity.LifeBanner
import com.meldaro.payeasystore.domain.entity.MemberInfo
import com.meldaro.payeasystore.domain.entity.NewProduct
import com.meldaro.payeasystore.domain.entity.TimeLimitedProduct
import com.meldaro.payeasystore.domain.entity.TwoBannerResult
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.main.MainStoreActivity
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.meldaro.payeasystore.ui.shop.VIPActivity
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
import com.meldaro.payeasystore.ui.view.LifeBannerView
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.GASender
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.eventbus.EventBus
import com.pelvevik.frame.ioc.IocContainer
import com.pelvevik.frame.view.NestRadioGroup
import com.calvatra.comm.view.slider.ImageIndicatorAutoPlayManager
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment<FragmentNewHomeBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so its LiveData survives configuration changes and
     * repeated fetches reuse the same instance.
     */
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Taken from IocContainer in onCreate; the message and camera actions fire "event_ui" on it to
     * hand work to whatever listens on the bus.
     */
    private var bus: EventBus? = null
    /**
     * Assigned in setUI from UserInfo; setUI requires it to be non-null.
     */
    private var user: User? = null
    private val app: BaseApplication = BaseApplication.instance
    // 紀錄前一個會員編號
    private var lastMemNum = ""
    /**
     * Starts true so the first fetch loads the banner and product sections. fetchData clears it
     * after use and onStop sets it again, so these sections reload only after the fragment has
     * been stopped.
     */
    private var isNeedToRefresh = true

    /**
     * First tag from the hot-product tag list, bound to the rbhome radio button; stays null until
     * tags arrive, and while it is null that tab's click does nothing.
     */
    private var leftTabData: HotProductTag? = null
    /**
     * Second tag from the same list, bound to the other radio button and to the ticket list; null
     * when fewer than two tags came back.
     */
    private var rightTabData: HotProductTag? = null
    /**
     * Tag of the currently selected tab, used only for analytics labels; set to the left tag when
     * tags load and updated on every tab switch.
     */
    private var nowTag: HotProductTag? = null
    /**
     * Rebuilt on every hot-product result, so the adapter always reflects the latest list and the
     * left tag as it was at render time.
     */
    private var hotProductsAdapter: TopProductsAdapter? = null
    private var ticketProductsAdapter: TopProductsAdapter? = null

    /**
     * Gives the base class the generated inflate function so it can create the binding before
     * setUI and the render methods touch binding.
     */
    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewHomeBinding = FragmentNewHomeBinding::inflate

    /**
     * Registers the permission result callback here, before the view exists. A grant re-enters
     * queryCamera, which then sees the permission and fires the scan event; a refusal only shows a
     * long toast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bus = IocContainer.getShare().get(EventBus::class.java)

        registerSinglePermissionsLauncher {
            if (it) {
                queryCamera()
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.not_get_camera_permission),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Starts the first load as soon as the view exists. onResume usually follows within
     * milliseconds, and the throttle in fetchData absorbs that second call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
    }

    /**
     * Runs when the hosting activity shows or hides this fragment instead of replacing it. Showing
     * refetches and restores the top-space mode; hiding rewinds both banner pagers to their first
     * page, so the user lands on page one next time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            fetchData()
            (activity as? MainActivity)?.setTopSpaceMode(false)
        } else {
            setAdBannerToShowFirstItem()
        }
    }

    /**
     * Only refetches when the fragment is actually on screen, so a hidden home tab does not load
     * data while another tab is in front.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            (activity as? MainActivity)?.setTopSpaceMode(false)
            fetchData()
        }
    }

    /**
     * Routes each view model event to exactly one render method. A null member info means no
     * member data, so the member bar is hidden rather than filled.
     */
    override fun setObservers() {
        viewModel.memberInfoEvent.observe(viewLifecycleOwner) { memberInfo ->
            if (memberInfo != null) {
                initMemberInfo(memberInfo)
            } else {
                showMemberBar(false, null)
            }
        }

        viewModel.iconMenuEvent.observe(viewLifecycleOwner) { iconMenuList ->
            initIconMenu(iconMenuList)
        }

        viewModel.productHotKeywordsEvent.observe(this) {
            initProductHotKeywords(it)
        }

        viewModel.hotProductTagsEvent.observe(this) {
            initHotProductsTags(it)
        }

        viewModel.hotProductByTagEvent.observe(this) {
            intiTopProduct(it)
        }

        viewModel.ticketProductsEvent.observe(this) {
            initTicket(it)
        }

        viewModel.twoBannerResultEvent.observe(this) {
            initTwoBanners(it)
        }

        viewModel.bigBannerResultEvent.observe(this) {
            initBigBanners(it)
        }

        viewModel.adBannersResultEvent.observe(this) {
            initAdBanners(it)
        }

        viewModel.hotBrandBannersResultEvent.observe(this) {
            initAdBrand(it)
        }

        viewModel.lifeBannersResultEvent.observe(this) {
            initLifeBanners(it)
        }

        viewModel.hotProductResultEvent.observe(this) {
            initHotProducts(it)
        }

        viewModel.timeLimitedProductResultEvent.observe(this) {
            intiFlashSale(it)
        }

        viewModel.categoryProductResultEvent.observe(this) {
            intiCategoryProductList(it)
        }

        viewModel.newProductResultEvent.observe(this) {
            initNewProduct(it)
        }

        viewModel.notificationResultEvent.observe(this) {
            initNotificationCount(it)
        }
    }

    /**
     * Wires the header buttons, the hot-sale tab switch, pull-to-refresh and the floating buttons.
     * It must run after the binding exists and needs a logged-in user, because user!! throws when
     * UserInfo has none.
     */
    override fun setUI() {

        binding.menu.setOnClickListener {
            // Each header click logs a short named event and then a generic "click_button" event
            // whose bundle carries page and slot; the other handlers in this class follow the same
            // pair.
            GASender.logEvent("首頁_menu")
            val gaBundle = Bundle().apply {
                putString("main_page", "App home")
                putString("slot", "Menu")
            }
            GASender.logEvent("click_button", gaBundle)
            (activity as? MainActivity)?.toggleMenu()
        }

        binding.message.setOnClickListener {
            GASender.logEvent("首頁_新訊")
            val gaBundle = Bundle().apply {
                putString("main_page", "App home")
                putString("slot", "新訊")
            }
            GASender.logEvent("click_button", gaBundle)
            // Clears the unread badge locally at once, without waiting for a new count from the
            // server.
            binding.message.setImageResource(R.drawable.home_navigation_btn_message_off)
            binding.messageCounts.visibility = View.GONE
            bus?.fireEvent("event_ui", 0, 107, "")
        }

        binding.scanner.setOnClickListener {
            GASender.logEvent("首頁_掃一掃")
            val gaBundle = Bundle().apply {
                putString("main_page", "App home")
                putString("slot", "掃一掃")
            }
            GASender.logEvent("click_button", gaBundle)
            // queryCamera either requests the camera permission or fires the scan event, so this
            // click may take two steps the first time.
            queryCamera()
        }

        binding.search.setOnClickListener {
            GASender.logEvent("首頁_搜尋")
            SearchActivity.launch(activity)
        }

        binding.companyLogo.setOnClickListener {
            (activity as? MainActivity)?.selectMemberCenter()
        }

        binding.nickname.setOnClickListener {
            (activity as? MainActivity)?.selectMemberCenter()
        }

        val rg = binding.root.findViewById<NestRadioGroup>(R.id.filterRg)
        user = UserInfo.getUser()
        // Stores the current member number at setup time.
        lastMemNum = user!!.memNum
        init()

        // The rbhome button selects the left tag and the hot list; any other id selects the right
        // tag and the ticket list. Leaving early when the tag has not loaded keeps the previous
        // highlight and visibility unchanged.
        rg.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.rbhome -> {
                    val tag = leftTabData ?: return@setOnCheckedChangeListener
                    nowTag = tag
                    binding.leftBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.home_hot_sale_title_bg_left)
                    binding.rightBg.background = null
                    binding.rvTicketProducts.visibility = View.GONE
                    binding.rvHotProducts.visibility = View.VISIBLE
                }

                else -> {
                    val tag = rightTabData ?: return@setOnCheckedChangeListener
                    nowTag = tag
                    binding.rightBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.home_hot_sale_title_bg_right)
                    binding.leftBg.background = null
                    binding.rvTicketProducts.visibility = View.VISIBLE
                    binding.rvHotProducts.visibility = View.GONE
                }
            }
            // Logging uses the tag's string form through %s, so the label is whatever toString of
            // HotProductTag returns. Errors here are passed to ExceptionHandle and do not affect
            // the tab switch already applied above.
            try {
                nowTag?.let {
                    val bundle = Bundle()
                    bundle.putString("main_page", "App home")
                    val nowTag = String.format("%s_頁籤", it)
                    bundle.putString("slot", nowTag)
                    GASender.logEvent("click_button", bundle)
                    GASender.logEvent("首頁_Tab_$it")
                }
            } catch (ex: Exception) {
                ExceptionHandle.ThrowRuntimeException(ex)
            }
        }

        // Pull-to-refresh reloads every section directly, bypassing the throttle, the global grid
        // flag and isNeedToRefresh; the notification count is not part of it.
        binding.swiperefresh.setOnRefreshListener {
            getAppIcons()
            getHotBrand()
            getHotProductsTags()

            getTwoBanners()
            getBigBanners()
            getLifeBanners()
            getMemberInfo()
            getHotProducts()
            getFlashSale()

            getCategoryList()
            getNewProducts()

            getAdBanners()
            getAdBrand()

            // The spinner is stopped after a fixed two seconds, not when the requests finish, so
            // slow responses can still arrive after it disappears.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.swiperefresh.isRefreshing = false
            }, 2000)
        }

        // The top button appears once the scroll passes half the scroll view's own height. For
        // example, with a height of 1600 px it shows when scrollY exceeds 800. The history button
        // shows as soon as the view has scrolled at all.
        binding.viewHover.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY > v.height / 2) {
                binding.goTop.visibility = View.VISIBLE
            } else {
                binding.goTop.visibility = View.GONE
            }

            if (scrollY > 0) {
                binding.goHistory.visibility = View.VISIBLE
            } else {
                binding.goHistory.visibility = View.GONE
            }
        })
    }

    /**
     * Set for two seconds after each accepted fetchData call; calls made during that window are
     * dropped entirely, not queued.
     */
    private var isThrottling = false

    /**
     * Loads data in three tiers. Icons, keywords, tags and categories reload only when the global
     * grid flag is set. Banners and products reload only when isNeedToRefresh is set. Member info
     * and the notification count reload on every accepted call. Both flags are cleared before
     * their requests go out, so a second call in quick succession cannot send them twice.
     */
    private fun fetchData() {
        if (!isThrottling) {
            isThrottling = true
            Handler(Looper.getMainLooper()).postDelayed({
                isThrottling = false
            }, 2000)
            // The flag lives in ConstUtil and is shared with other code, so whatever sets it to
            // true decides when this fragment reloads its grid sections.
            if (ConstUtil.needReloadGridView) {
                ConstUtil.needReloadGridView = false

                getAppIcons()
                getHotBrand()
                getHotProductsTags()
                getCategoryList()
            }

            if (isNeedToRefresh) {
                isNeedToRefresh = false

                getTwoBanners()
                getBigBanners()
                getLifeBanners()

                getFlashSale()
                getHotProducts()
                getNewProducts()

                getAdBanners()
                getAdBrand()
            }

            getMemberInfo()
            getNotificationCount()

            // Closes the application's sliding menu if it is open, so the home content is not left
            // covered when data reloads.
            val sm = app.slidingMenu
            if (sm != null && sm.isMenuShowing) {
                sm.toggle()
            }
        }
    }

    private fun getHotProducts() {
        viewModel.getHotProducts()
    }

    /**
     * An empty list hides the whole section instead of showing an empty strip; otherwise a new
     * adapter replaces the old one.
     */
    private fun initHotProducts(hotProductList: List<HotProduct>) {
        if (hotProductList.isEmpty()) {
            binding.hotSaleLayout.visibility = View.GONE
            return
        }

        binding.hotSaleLayout.visibility = View.VISIBLE
        val adapter = HotSaleAdapter(hotProductList, object : HotSaleAdapter.OnItemClickListener {
            override fun onItemClick(url: String) {
                WebViewActivity.launch(activity, url, 1)
            }
        })
        binding.hotSale.adapter = adapter
    }

    private fun getFlashSale() {
        viewModel.getTimeLimitedProducts()
    }

    /**
     * Same show-or-hide rule as the hot products; any rendering exception goes to ExceptionHandle
     * instead of crashing the observer.
     */
    private fun intiFlashSale(list: List<TimeLimitedProduct>) {
        try {
            if (list.isEmpty()) {
                binding.flashSaleLayout.visibility = View.GONE
                return
            }

            binding.flashSaleLayout.visibility = View.VISIBLE
            val adapter = FlashSaleAdapter(list, object : FlashSaleAdapter.OnItemClickListener {
                override fun onItemClick(url: String) {
                    WebViewActivity.launch(activity, url, 1)
                }
            })

            binding.flashSale.adapter = adapter
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    //region 商品列表
    private fun getNewProducts() {
        viewModel.getNewProducts()
    }

    /**
     * Has no empty check, so an empty list leaves the section visible with no items.
     */
    private fun initNewProduct(list: List<NewProduct>) {
        val adapter =
            NewProductAdapter(list, object : NewProductAdapter.OnItemClickListener {
                override fun onItemClick(url: String) {
                    WebViewActivity.launch(activity, url, 1)
                }
            })


        binding.newProduct.adapter = adapter
    }
    //endregion

    private fun getLifeBanners() {
        viewModel.getLifeBanners()
    }

    /**
     * Rebuilds the life banner strip from scratch; removeAllViews keeps repeated results from
     * stacking duplicate views. requireActivity throws if the fragment has been detached, and that
     * exception is caught below.
     */
    private fun initLifeBanners(bannerList: List<LifeBanner>) {
        try {
            val layout = binding.lifeBanner
            layout.removeAllViews()
            for (i in bannerList.indices) {
                val banner = bannerList[i]
                val activity1 = requireActivity()
                val bannerView = LifeBannerView(activity1)
                bannerView.name.text = banner.name
                bannerView.text.text = banner.title

                Glide.with(this)
                    .load(banner.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(bannerView.pic)

                bannerView.setListener {
                    try {
                        val bundle = Bundle()
                        bundle.putString("main_page", "App home")
                        bundle.putString("slot", "生活頻道")
                        bundle.putString("slot_detail", banner.title)
                        GASender.logEvent("click_button", bundle)

                        val m = Bundle()
                        // Uses a 1-based position, so the third banner named "X" is logged as
                        // "3_X".
                        m.putString("順序_活動名稱", "${i + 1}_${banner.name}")
                        GASender.logEvent("首頁_生活版位", m)
                        WebViewActivity.launch(activity, banner.webUrl, 1)
                    } catch (ex: Exception) {
                        ExceptionHandle.ThrowRuntimeException(ex)
                    }
                }
                layout.addView(bannerView)
            }
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    //region 熱賣商品、業績憂單
    private fun getTopProduct(key: String) {
        // Requests products for the given tag key with the TopProduct type; that result is drawn
        // by intiTopProduct into the left-tab list.
        viewModel.getHotProductByTag(key, HomeViewModel.TagType.TopProduct)
    }

    /**
     * Passes leftTabData to the adapter together with the products, so the adapter sees the tag
     * that was current when the result arrived.
     */
    private fun intiTopProduct(hotProducts: List<HotProductByTag>) {
        hotProductsAdapter = TopProductsAdapter(
            hotProducts,
            leftTabData,
            object : TopProductsAdapter.OnItemClickListener {
                override fun onItemClick(url: String) {
                    WebViewActivity.launch(activity, url, 1)
                }

                override fun onMoreClick(url: String) {
                    WebViewActivity.launch(activity, url)
                }
            })
        binding.rvHotProducts.adapter = hotProductsAdapter
    }

    private fun getTicket(key: String) {
        // Same request as getTopProduct but with the Ticket type; that result is drawn by
        // initTicket into the right-tab list.
        viewModel.getHotProductByTag(key, HomeViewModel.TagType.Ticket)
    }

    /**
     * Mirrors intiTopProduct for the right tab, using rightTabData and the ticket RecyclerView.
     */
    private fun initTicket(ticketProducts: List<HotProductByTag>) {
        ticketProductsAdapter = TopProductsAdapter(
            ticketProducts,
            rightTabData,
            object : TopProductsAdapter.OnItemClickListener {
                override fun onItemClick(url: String) {
                    WebViewActivity.launch(activity, url, 1)
                }

                override fun onMoreClick(url: String) {
                    WebViewActivity.launch(activity, url)
                }
            })
        binding.rvTicketProducts.adapter = ticketProductsAdapter
    }
    //endregion

    private fun getHotProductsTags() {
        viewModel.getHotProductTags()
    }

    /**
     * Takes the first tag as the left tab and the second as the right tab; getOrNull leaves a side
     * null when the list is shorter or null. Each tag that exists gets its label set and its own
     * product request sent. Only the left tag becomes nowTag, which matches the left tab being the
     * default selection.
     */
    private fun initHotProductsTags(tags: List<HotProductTag>?) {
        try {
            leftTabData = tags?.getOrNull(0)
            leftTabData?.let {
                binding.rbhome.text = it.name
                getTopProduct(it.key)
                nowTag = it
            }

            rightTabData = tags?.getOrNull(1)
            rightTabData?.let {
                binding.rbsave.text = it.name
                getTicket(it.key)
            }
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    private fun getHotBrand() {
        viewModel.getProductHotKeywords()
    }

    //region 熱搜品牌
    private fun initProductHotKeywords(keywordList: List<String>) {
        // Each keyword tap logs two events and opens the product list searching that keyword; the
        // other launch arguments are fixed.
        val adapter = ProductHotKeywordsAdapter(
            keywordList,
            object : ProductHotKeywordsAdapter.OnItemClickListener {
                override fun onItemClick(keyword: String) {
                    val bundle = Bundle().apply {
                        putString(
                            "關鍵字",
                            keyword
                        )
                    }
                    GASender.logEvent("首頁_熱門關鍵字", bundle)

                    val gaBundle = Bundle().apply {
                        putString(
                            "main_page",
                            "App home"
                        )

                        putString(
                            "slot",
                            "品牌熱搜"
                        )

                        putString(
                            "slot_detail",
                            keyword
                        )
                    }
                    GASender.logEvent("click_button", gaBundle)
                    ProductListActivity.launch(context, keyword, "1", "", "", "")
                }
            })
        binding.rvKeywords.setHasFixedSize(true)
        // 層級設置(Staggered)
        binding.rvKeywords.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

        binding.rvKeywords.adapter = adapter
    }
    //endregion

    //region 熱銷品牌
    private fun getAdBrand() {
        viewModel.getAdBrands()
    }

    /**
     * Replaces the brand adapter on each result; taps open the brand's URL in the web view.
     */
    private fun initAdBrand(bannerList: List<Banner>) {
        val adapter =
            HotBrandsAdapter(bannerList, object : HotBrandsAdapter.OnItemClickListener {
                override fun onItemClick(url: String) {
                    WebViewActivity.launch(activity, url, 1)

                }
            })
        binding.adBrands.adapter = adapter
    }
    //endregion

    //region 回到頂端、最近瀏覽
    private fun init() {
        binding.goTop.setOnClickListener {
            // fullScroll with FOCUS_UP moves the scroll view to its very top.
            binding.viewHover.fullScroll(View.FOCUS_UP)
            // ga
            val bundle = Bundle()

            bundle.putString("main_page", "App home")

            bundle.putString("slot", "懸浮清單")

            bundle.putString("slot_detail", "TOP")

            GASender.logEvent("click_button", bundle)

            GASender.logEvent("首頁_TOP")
        }

        binding.goHistory.setOnClickListener {
            val bundle = Bundle()

            bundle.putString("main_page", "App home")

            bundle.putString("slot", "懸浮清單")

            bundle.putString("slot_detail", "最近瀏覽")

            GASender.logEvent("click_button", bundle)

            GASender.logEvent("首頁_最近瀏覽")
            // Opens the fixed browsing-history page in the web view with an extra string argument
            // besides the URL and mode.
            WebViewActivity.launch(
                activity,
                "https://m.store.example/mobile/Member/BrowsingHistory?sid=96960080",
                1,
                "browsinghistory_app"
            )
        }
    }

    //endregion

    //region 功能ICON
    private fun getAppIcons() {
        viewModel.getAppIcons()
    }

    /**
     * One shared listener for every icon. Analytics and navigation sit in separate try blocks, so
     * an analytics failure never stops the navigation.
     */
    private val mIconMenuClickListener = object : IconMenuPagerAdapter.IconMenuClickListener {
        override fun onClick(itemTag: Int, totalCount: Int, item: IconMenu) {
            try {
                // add ga code
                val gaBundle = Bundle().apply {
                    putString("main_page", "App home")
                    putString("slot", "icon")
                    // The label joins total icon count, icon position and name; for example 10
                    // icons, tag 3, name "X" gives "10_3_X". The second event below builds the
                    // same string by concatenation.
                    putString("slot_detail", "${totalCount}_${itemTag}_${item.name}")
                }
                GASender.logEvent("click_button", gaBundle)
                // add ga code
                val params = Bundle().apply {
                    var tmp = ""
                    tmp += totalCount
                    tmp += "_"
                    tmp += itemTag
                    tmp += "_"
                    tmp += item.name
                    putString("總數_順序_功能名稱", tmp)
                }
                GASender.logEvent("首頁_icon", params)
            } catch (ex: Exception) {
                ExceptionHandle.ThrowRuntimeException(ex)
            }

            try {
                // The icon type chooses the target screen; UNDEFINED only writes a debug log and
                // opens nothing.
                when (item.type) {
                    IconMenu.Type.VIP_OFFER -> {
                        startActivity(Intent(context, VIPActivity::class.java))
                    }
                    IconMenu.Type.SHOP -> {
                        // The shop finder gets the icon's area, store type, area type, category
                        // and name as extras, with findId fixed to 99.
                        val intent = Intent(context, FindShopActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("findId", 99)
                        bundle.putString("areaId", item.areaId)
                        bundle.putString("storeType", item.storeType)
                        bundle.putString("areaType", item.areaType)
                        bundle.putString("categoryId", item.categoryId)
                        bundle.putString("iconName", item.name)

                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    IconMenu.Type.WEB_VIEW -> {
                        // The icon whose name equals this literal gets an extra false argument;
                        // every other web icon uses the three-argument launch.
                        if ("我的票券" == item.name) {
                            WebViewActivity.launch(activity, item.webUrl, 1, false)
                        } else {
                            WebViewActivity.launch(activity, item.webUrl, 1)
                        }
                    }
                    IconMenu.Type.PRODUCT_LIST -> {
                        ProductListActivity.launch(context, item.keywords, item.ppcNum, true, "")
                    }
                    IconMenu.Type.PARTNER_STORE -> {
                        startActivity(Intent(context, MainStoreActivity::class.java))
                    }
                    IconMenu.Type.UNDEFINED -> {
                        NonFatalLogger.dLog(TAG, "iconMenu.type = ${item.type}")
                    }
                }
            } catch (ex: Exception) {
                ExceptionHandle.ThrowRuntimeException(ex)
            }
        }
    }

    private val iconMenuPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            refreshIndicateView()
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Installs the paged icon adapter only while a context exists, and copies the row count and
     * vertical spacing from the adapter's static values. It then builds the page dots and
     * refreshes them whenever the selected page changes.
     */
    private fun initIconMenu(
        menuList: List<IconMenu>,
    ) {
        try {
            context?.let {
                binding.grid.adapter =
                    IconMenuPagerAdapter(
                        it,
                        menuList,
                        mIconMenuClickListener
                    )
                binding.grid.run {
                    rowCount = IconMenuPagerAdapter.rowCount
                    verticalSpace = IconMenuPagerAdapter.verticalSpace
                }
            }
            initIconMenuIndicator()
            binding.grid.removeOnPageChangeListener(iconMenuPageChangeListener)
            binding.grid.addOnPageChangeListener(iconMenuPageChangeListener)
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    /**
     * Creates one dot ImageView per adapter page, each with a 15 px right margin, then paints them
     * for the current page. refreshIndicateView depends on this having been called, because it
     * reads a child at every page index.
     */
    private fun initIconMenuIndicator() {
        binding.indicater2Layout.removeAllViews()
        val count = binding.grid.adapter?.count ?: 0
        for (i in 0 until count) {
            val imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = 15
            imageView.layoutParams = layoutParams
            binding.indicater2Layout.addView(imageView, i)
        }
        refreshIndicateView()
    }

    /**
     * With zero or one page the dots are made INVISIBLE, so they keep their space but are not
     * shown. Otherwise the current page's dot gets the focus drawable and all others get the plain
     * one; for example, with 3 pages on page 1, only the second child is highlighted.
     */
    private fun refreshIndicateView() {
        val count = binding.grid.adapter?.count ?: 0
        if (count <= 1) {
            binding.indicater2Layout.visibility = View.INVISIBLE
            return
        } else {
            binding.indicater2Layout.visibility = View.VISIBLE
        }
        for (i in 0 until count) {
            val view = binding.indicater2Layout.getChildAt(i) as ImageView
            if (binding.grid.currentItem == i) {
                view.setBackgroundResource(R.drawable.image_indicator_focus)
            } else {
                view.setBackgroundResource(R.drawable.image_indicator)
            }
        }
    }
    //endregion

    //region 通知數
    private fun getNotificationCount() {
        viewModel.getNotificationCount()
    }

    /**
     * A count of zero hides the badge and shows the "off" icon; any other value, including a
     * negative one, shows the number and the "on" icon.
     */
    private fun initNotificationCount(count: Int) {
        try {
            if (count == 0) {
                binding.messageCounts.visibility = View.GONE
                binding.message.setImageResource(R.drawable.home_navigation_btn_message_off)
            } else {
                binding.messageCounts.visibility = View.VISIBLE
                binding.messageCounts.text = count.toString()
                binding.message.setImageResource(R.drawable.home_navigation_btn_message_on)
            }
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }
    //endregion

    //region 會員
    private fun getMemberInfo() {
        viewModel.getMemberInfo()
    }

    /**
     * Shows the first company's logo only when the member has at least one company; with none, the
     * logo's visibility is left unchanged. The member bar and greeting are filled in either way.
     */
    private fun initMemberInfo(memberInfo: MemberInfo) {
        try {
            val memberHaveCompanies = memberInfo.companies
            if (memberHaveCompanies.isNotEmpty()) {
                //有公司資訊取第一間公司logo
                Glide.with(this)
                    .load(memberHaveCompanies[0].iconUrlPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.companyLogo)
                binding.companyLogo.visibility = View.VISIBLE
            }

            showMemberBar(true, memberInfo)
            binding.nickname.text = "Hi, ${memberInfo.name}"
        } catch (ex: Exception) {
            NonFatalLogger.logWithUserInfo("memberHaveCompany: Exception(Message: ${ex.message})")
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }
    //endregion

    private fun queryCamera() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestSinglePermissions(Manifest.permission.CAMERA)
        } else {
            bus!!.fireEvent("event_ui", 0, 106, "")
        }
    }

    /**
     * Rewinds both banner pagers only when the fragment was visible, matching what onHiddenChanged
     * does when the fragment is hidden.
     */
    override fun onPause() {
        if (isVisible) {
            setAdBannerToShowFirstItem()
        }
        super.onPause()
    }

    /**
     * Marks the banner and product sections for reload, so the next accepted fetchData after
     * returning from the background fetches them again.
     */
    override fun onStop() {
        super.onStop()
        isNeedToRefresh = true
    }


    /**
     * Hides or shows the bar; its contents are filled only when it is shown and member info
     * exists. The travel-point block appears only when the member has it enabled. Both amounts are
     * wrapped in HTML underline tags so they look like links. Exceptions here are only logged, not
     * rethrown.
     */
    private fun showMemberBar(isVisible: Boolean, memberInfo: MemberInfo?) {
        binding.memberBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible && memberInfo != null) {
            try {
                if (memberInfo.isShowTravelPoint) {
                    binding.rlTravelPoint.visibility = View.VISIBLE
                    Util.setIntentWebView(context, binding.rlTravelPoint, memberInfo.travelAmountUrl) {
                        val bundle = Bundle()
                        bundle.putString("main_page", "App home")
                        bundle.putString("slot", "旅遊點數")
                        GASender.logEvent("click_button", bundle)
                        GASender.logEvent("首頁_旅遊點數")
                    }

                    binding.shoppingCoinNum.text =
                        CompatibleUtil.fromHtml("<u>" + memberInfo.travelAmount + "</u>")
                } else {
                    binding.rlTravelPoint.visibility = View.GONE
                }

                Util.setIntentWebView(context, binding.rlPCash, memberInfo.pCashAmountUrl) {
                    val bundle = Bundle()
                    bundle.putString("main_page", "App home")
                    bundle.putString("slot", "福利點數")
                    GASender.logEvent("click_button", bundle)
                    GASender.logEvent("首頁_福利點數")
                }
                binding.eCountNum.text = CompatibleUtil.fromHtml("<u>" + memberInfo.pCashAmount + "</u>")
            } catch (ex: Exception) {
                NonFatalLogger.logWithUserInfo("showMemberBar: Exception(Message: ${ex.message})")
            }
        }
    }

    /**
     * Resets both the big banner and the ad banner to page zero.
     */
    private fun setAdBannerToShowFirstItem() {
        binding.indicateView.viewPager.currentItem = 0
        binding.adBanner.viewPager.currentItem = 0
    }

    private fun getBigBanners() {
        viewModel.getBigBanners()
    }

    /**
     * Clears the old pages and dots before loading the new image URLs, so a refetch does not
     * append to the previous set. Click labels use the count and a 1-based position: with 5
     * banners, tapping index 2 logs "5_3_name".
     */
    private fun initBigBanners(bannerList: List<Banner>) {
        val count = bannerList.size
        binding.indicateView.clearViewItem()
        binding.indicateView.clearIndicateLayout()
        binding.indicateView.setOnItemClickListener { _, position ->
            val bundle = Bundle()
            bundle.putString("main_page", "App home")
            bundle.putString("slot", "大Banner")
            bundle.putString(
                "slot_detail",
                "${count}_${position + 1}_${bannerList[position].name}"
            )
            GASender.logEvent("click_button", bundle)
            val m = Bundle()
            m.putString(
                "總數_順序_網址",
                "${count}_${position + 1}_${bannerList[position].webUrl}"
            )
            GASender.logEvent("首頁_大banner", m)
            WebViewActivity.launch(context, bannerList[position].webUrl)
        }
        binding.indicateView.indicateStyle = 3
        binding.indicateView.setupLayoutByDrawable(bannerList.map { it.imageUrl }, this)
        binding.indicateView.show()
        // Starts automatic paging with broadcast enabled, a count of 15 and 7000 ms passed for
        // both interval arguments, then begins looping.
        val indexDotRunnable = ImageIndicatorAutoPlayManager(binding.indicateView).apply {
            isBroadcastEnable = true
            broadCastTimes = 15
            setBroadcastTimeIntevel(7000, 7000)
            loop()
        }
    }

    private fun getAdBanners() {
        viewModel.getAdBanners()
    }

    /**
     * Same rebuild sequence as initBigBanners for the brand-activity pager. Only JSONException is
     * caught here, so other exceptions propagate.
     */
    private fun initAdBanners(bannerList: List<Banner>) {
        try {
            val dizTabCount = bannerList.size
            binding.adBanner.clearViewItem()
            binding.adBanner.clearIndicateLayout()
            binding.adBanner.setOnItemClickListener { _, position ->
                val bundle = Bundle()
                bundle.putString("main_page", "App home")
                bundle.putString("slot", "品牌活動")
                bundle.putString(
                    "slot_detail",
                    "${dizTabCount}_${(position + 1)}_${bannerList[position].name}"
                )
                GASender.logEvent("click_button", bundle)
                WebViewActivity.launch(activity, bannerList[position].webUrl)
            }

            binding.adBanner.indicateStyle = 3
            binding.adBanner.setupLayoutByDrawable(bannerList.map { it.imageUrl }, this)
            binding.adBanner.show()
            val indexDotRunnable = ImageIndicatorAutoPlayManager(binding.adBanner).apply {
                isBroadcastEnable = true
                broadCastTimes = 15
                setBroadcastTimeIntevel(7000, 7000)
                loop()
            }

        } catch (ex: JSONException) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    private fun getCategoryList() {
        viewModel.getCategoryBlockProducts()
    }

    /**
     * The category adapter has three callbacks: opening a product list by category id, opening a
     * category URL, or opening a product URL in web view mode 1.
     */
    private fun intiCategoryProductList(result: List<CategoryWithProduct>) {
        val adapter =
            CategoryProductsAdapter(result, object : CategoryProductsAdapter.OnItemClickListener {
                override fun onItemClickToProductList(categoryId: String) {
                    ProductListActivity.launch(activity, categoryId, "")
                }

                override fun onItemClickToCategoryUrl(url: String) {
                    WebViewActivity.launch(activity, url)
                }

                override fun onItemClickToProduct(url: String) {
                    WebViewActivity.launch(activity, url, 1)
                }
            })


        binding.categoryList.adapter = adapter
    }

    private fun getTwoBanners() {
        viewModel.getTwoBanners()
    }

    /**
     * Both banners share one RequestOptions with a placeholder shown while the image loads. Each
     * click logs the slot and URL, then opens the banner through toWeb.
     */
    private fun initTwoBanners(result: TwoBannerResult) {
        try {
            val nowOption = RequestOptions().apply {
                placeholder(R.drawable.home_bannerview_empty_subbanner)
            }
            val leftBanner = result.leftBanner
            Glide.with(this).load(leftBanner.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(nowOption)
                .into(binding.leftBanner)
            binding.leftBanner.setOnClickListener {
                try {
                    val bundle = Bundle().apply {
                        putString("main_page", "App home")
                        putString("slot", "左Banner")
                        putString("slot_detail", leftBanner.name)
                    }
                    GASender.logEvent("click_button", bundle)
                    val m = Bundle()
                    m.putString("網址", leftBanner.webUrl)
                    GASender.logEvent("首頁_左banner", m)
                    toWeb(leftBanner)
                } catch (ex: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(ex)
                }
            }
            val rightBanner = result.rightBanner
            Glide.with(this).load(rightBanner.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(nowOption)
                .into(binding.rightBanner)
            binding.rightBanner.setOnClickListener {
                try {
                    val bundle = Bundle().apply {
                        putString("main_page", "App home")
                        putString("slot", "右Banner")
                        putString("slot_detail", rightBanner.name)
                    }
                    GASender.logEvent("click_button", bundle)
                    val m = Bundle()
                    m.putString("網址", rightBanner.webUrl)
                    GASender.logEvent("首頁_右banner", m)
                    toWeb(rightBanner)
                } catch (ex: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(ex)
                }
            }

        } catch (ex: JSONException) {
            ExceptionHandle.ThrowRuntimeException(ex)

        }
    }

    /**
     * Opens the banner's URL with mode 1, the same mode the product clicks use.
     */
    private fun toWeb(banner: Banner) {
        WebViewActivity.launch(activity, banner.webUrl, 1)
    }

    companion object {
        /**
         * Log tag passed to NonFatalLogger for unknown icon types.
         */
        const val TAG = "Home"
    }

    // for FlashSale
    class FlashSaleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view = view
        val pic: ImageView = view.findViewById(R.id.pic)
        val warning: ImageView = view.findViewById(R.id.wine_warning)
        val promotion: ImageView = view.findViewById(R.id.promotion)
        val price: TextView = view.findViewById(R.id.price)
        val name: TextView = view.findViewById(R.id.name)
    }
}
