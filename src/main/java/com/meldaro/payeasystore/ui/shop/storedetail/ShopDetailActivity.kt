/*
 * Shows one store's detail page and routes the user from it to maps, calls, sharing, reviews,
 * offers and nearby searches. The launching intent's extras become `bundle`, whose psdId drives
 * two StoreDetailViewModel requests: store detail and grade list. Both results come back through
 * the observers registered in setObservers, which fill the views. The detail observer also writes
 * the store's name, address, coordinates and category back into `bundle`, and later screens
 * receive copies of it. Alongside this, the class keeps a capped recently-viewed list in UserInfo,
 * toggles the favorite flag through a network post, and reports that flag to its caller through
 * setResult.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.ApplicationSelectorReceiver
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.datasource.store.ETicket
import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailResponse
import com.meldaro.payeasystore.data.datasource.store.Hotel
import com.meldaro.payeasystore.data.datasource.store.LimitPreferential
import com.meldaro.payeasystore.data.datasource.store.PicImgData
import com.meldaro.payeasystore.data.datasource.store.Reservation
import com.meldaro.payeasystore.data.datasource.store.StoreImgPath
import com.meldaro.payeasystore.data.datasource.store.StoreNearIconInfo
import com.meldaro.payeasystore.data.datasource.store.Vip
import com.meldaro.payeasystore.databinding.ActivityShopdetailBinding
import com.meldaro.payeasystore.ui.GoogleMapActivity
import com.meldaro.payeasystore.ui.appraise.AlbumsMoreActivity
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity
import com.meldaro.payeasystore.ui.appraise.CommentStoreList
import com.meldaro.payeasystore.ui.appraise.PhotoPageActivity
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentActivity
import com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.CustomDialogUtil
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt-injected screen whose view model supplies store data and whose views are reached through
 * the ActivityShopdetailBinding returned by getViewBindingFactory. Five offer sections
 * (reservations, hotels, e-tickets, VIP, limited offers) share one pattern: a "less" list holding
 * the first two items and a "more" list holding all of them, swapped by a drawer toggle.
 */
@AndroidEntryPoint
class ShopDetailActivity : Hilt_ShopDetailActivity<ActivityShopdetailBinding>() {

    /** 由某個頁面跳轉進來，ActivityResultLauncher 接收 OK 後會觸發到 listener */
    private val scrollToBottomLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Shared by the write-review and all-comments entry points. An OK result empties the
        // comment list and reloads grades with scroll-to-bottom set, so the grade observer scrolls
        // the page down to the refreshed comments. Any other result leaves the page unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            commentAdapter?.clear()
            queryStoreGrade(true)
        }
    }
    /**
     * Used for the preferential, VIP and limited-offer screens. An OK result reloads the comment
     * list the same way, but the page keeps its current scroll position.
     */
    private val noScrollToBottomLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            commentAdapter?.clear()
            queryStoreGrade(false)
        }
    }

    /**
     * storeName, storeAddress and storeTel are filled by the store detail observer. Sharing,
     * calling, the Google search and several analytics events read them from here.
     */
    private var storeName: String? = null
    private var storeAddress: String? = null
    private var storeTel: String? = null
    /**
     * Copied from the detail response and inserted as the last format argument of the share text.
     */
    private var shareUrl: String? = null
    /**
     * Mirrors the server's haveFavorite value. judgeIsFavorite sets it, and modifyFavoriteStore
     * reads it to decide which action to send.
     */
    internal var isFavorite: Boolean = false
    /**
     * True when the response has a null or empty normalPreferentialName. In that case the
     * preferential row is hidden and its click listener returns right after logging analytics.
     */
    private var isNonPreferential: Boolean = false

    /**
     * Read from UserInfo in setUI; supplies the logo URL, memNum for network posts, and the saved
     * store history.
     */
    private var user: User? = null
    /**
     * The launching intent's extras, assigned in setUI. The detail observer adds store fields to
     * it, and it is then forwarded to the map, review, VIP, limited-offer and nearby-search
     * screens. Many handlers dereference it with !!, so they rely on the intent having extras.
     */
    private var bundle: Bundle? = null

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityShopdetailBinding = ActivityShopdetailBinding::inflate

    /**
     * Scoped to this activity; both of its LiveData streams are observed in setObservers.
     */
    private val viewModel: StoreDetailViewModel by viewModels()
    /**
     * Read from the extras in initViews. While it is null, getStoreDetail and queryStoreGrade do
     * nothing.
     */
    private var psdId: String? = null

    /**
     * 評論
     */
    private var commentAdapter: CommentAdapter? = null

    /**
     * 電子憑證
     */
    private var eTicketAdapter: ETicketAdapter? = null
    /**
     * Filled once in setAdaETickets: More receives every ticket, Less only the first two. The
     * drawer toggle hands one or the other to the adapter.
     */
    private val eTicketMoreData = ArrayList<ETicket>()
    private val eTicketLessData = ArrayList<ETicket>()
    /**
     * 限時特惠
     */
    private var limitPreferentialAdapter: LimitPreferentialAdapter? = null
    /**
     * Same more/less pair for limited offers, filled in setAdaLimitPreferentials.
     */
    private val limitPreferentialMoreData = ArrayList<LimitPreferential>()
    private val limitPreferentialLessData = ArrayList<LimitPreferential>()
    /**
     * 訂房
     */
    private var hotelAdapter: HotelAdapter? = null
    /**
     * Same more/less pair for hotels, filled in setAdaHotels.
     */
    private val hotelMoreData = ArrayList<Hotel>()
    private val hotelLessData = ArrayList<Hotel>()
    /**
     * vip
     */
    private var vipAdapter: VipAdapter? = null
    /**
     * Same more/less pair for VIP offers, filled in setAdaVips.
     */
    private val vipMoreData = ArrayList<Vip>()
    private val vipLessData = ArrayList<Vip>()
    /**
     * 預約
     */
    private var reservationAdapter: ReservationAdapter? = null
    /**
     * Same more/less pair for reservations, filled in setReservation.
     */
    private val reservationMoreData = ArrayList<Reservation>()
    private val reservationLessData = ArrayList<Reservation>()

    /**
     * Flipped on every tap of the intro's "more" control. Starting from false, the first tap sets
     * maxLines to 2 and the label to "more"; the second tap removes the line limit and shows
     * "close"; the pattern then repeats.
     */
    private var isExpand: Boolean = false

    /**
     * Window features must be requested before any content is added to the window, so this call
     * comes ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun setObservers() {
        // Store detail observer. It runs inside a try, and JSONException is handed to
        // ExceptionHandle; other exceptions are not caught here.
        viewModel.storeDetailEvent.observe(this) { response ->
            try {
                // A response without psdId counts as "store not found". The empty-state view
                // replaces the main content, the right-hand header icons are cleared, and this
                // store's psdId is dropped from the saved history.
                if (response.psdId.isNullOrEmpty()) {
                    binding.noData.visibility = View.VISIBLE
                    binding.main.visibility = View.GONE
                    binding.headerLayout.setRightImage(0, null).setRightImage2(0, null)
                        .setRightImage3(0, null)
                    removeHistory(psdId)
                    return@observe
                }

                // Records the store as most recently viewed before any view is filled.
                addHistory(response)
                // Style 0 sets the favorite icon and result data without showing a toast.
                response.haveFavorite?.let {
                    judgeIsFavorite(it, 0)
                }

                storeName = response.storeName ?: ""
                storeAddress = response.storeAddress
                binding.vStoreAddress.text = storeAddress
                binding.vStoreInfo.also { vStoreIntroduction ->
                    val vMore = binding.more
                    vStoreIntroduction.text = response.storeInfo
                    // lineCount is only valid after layout, so the check is posted to run after
                    // the text is measured. The "more" control appears only when the intro takes
                    // more than two lines.
                    vStoreIntroduction.post {
                        if (vStoreIntroduction.lineCount > 2) {
                            vMore.visibility = View.VISIBLE
                        }
                    }
                    vMore.setOnClickListener {
                        if (isExpand) {
                            vStoreIntroduction.maxLines = Integer.MAX_VALUE
                            vMore.text = getString(R.string.close)
                            isExpand = false
                        } else {
                            vStoreIntroduction.maxLines = 2
                            vMore.text = getString(R.string.more)
                            isExpand = true
                        }
                    }
                }
                storeTel = response.storeTel
                binding.vStoreTel.text = storeTel
                //店名
                binding.vStoreName.text = storeName

                //商家logo
                user?.companyIconUrl?.let { url ->
                    Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.logo)
                }

                //特約優惠名稱
                binding.vNormalPreferentialName.text = response.normalPreferentialName

                /**
                 * 評價星星
                 */
                response.avgScoreImgPath?.let {
                    // The star-score row is shown only when a score image path exists; a null path
                    // hides it through the run branch.
                    binding.appraise.visibility = View.VISIBLE
                    if (Glide.with(this).load(it).transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.score) == null
                    ) {
                        binding.appraise.visibility = View.GONE
                    }
                } ?: run { binding.appraise.visibility = View.GONE }
                binding.otherMsg.text = response.otherMsg
                binding.avgConsumeMsg.text = response.avgConsumeMsg
                //評論
                try {
                    // totalGradeRows is a string. A non-numeric value throws
                    // NumberFormatException, which is caught and passed to ExceptionHandle. When
                    // the grade list arrives later, its observer overwrites this title with the
                    // list size.
                    showGradeTitle(response.totalGradeRows?.toInt() ?: 0)
                } catch (e: Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }

                // A null or empty preferential name hides the row. The same flag makes the row's
                // click listener return early.
                this.isNonPreferential = TextUtils.isEmpty(response.normalPreferentialName)
                if (isNonPreferential) {
                    binding.layNormalPreferentialName.visibility = View.GONE
                } else {
                    binding.layNormalPreferentialName.visibility = View.VISIBLE
                }

                //小圖片
                iniAutoImageIndicator(response.storeImgPath)
                //預約
                setReservation(response.reservations)
                //訂房
                setAdaHotels(response.hotels)
                //電子憑證
                setAdaETickets(response.etickets)
                //vip
                setAdaVips(response.vips)
                //搜尋附近
                if (bundle?.getBoolean("comeFromNearStore", false) != true) {
                    setNear(response.storeNearIconInfos)
                }
                //限時特惠
                setAdaLimitPreferentials(response.limitPreferentials)
                //是否是美食
                storeCategory = response.storeCategory
                // Writes store details into the shared extras so the map, review and offer screens
                // opened later get name, address, coordinates and category. storeCategory is
                // converted with toInt, so a non-numeric category throws.
                bundle?.let {
                    it.putString("storeName", storeName)
                    it.putString("storeAddress", response.storeAddress)
                    it.putString("storeLat", response.storeLat)
                    it.putString("storeLng", response.storeLng)
                    response.storeCategory?.let { category ->
                        it.putInt("storeCategory", category.toInt())
                    }
                }

                shareUrl = response.shareUrl
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }

        // Grade list observer. It replaces the comment list and recounts the title from the list
        // actually received.
        viewModel.storeGradeListEvent.observe(this) { grade ->
            commentAdapter?.dataList = grade.list
            showGradeTitle(grade.list.size)
            if (grade.isScrollToBottom) {
                // Posted so the scroll happens after the new comment rows are laid out; scrolling
                // earlier would stop short of the new content.
                binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }

    /**
     * Reads user and extras, then wires click handlers. The header, adapters and the first store
     * detail request are set up through initViews.
     */
    override fun setUI() {
        setupSystemBars()
        //user
        user = UserInfo.getUser()

        bundle = intent.extras

        // Every click handler first logs two Firebase events: a generic "click_button" event with
        // main_page, slot and slot_detail, and a screen-specific event keyed by store name.
        binding.layNormalPreferentialName.setOnClickListener { _ ->
            val event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "特約優惠")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            val param = Bundle()
            param.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_特約優惠", param)

            // The analytics above are logged even for non-preferential stores; only the navigation
            // is skipped.
            if (isNonPreferential) return@setOnClickListener //非特約商家：點擊無反應
            // The psdId falls back to an empty string when the extras lack one.
            noScrollToBottomLauncher.launch(NormalPreferentialContentActivity.createNormalIntent(this, bundle?.getString("psdId") ?: ""))
        }

        binding.vAddressMap.setOnClickListener { _ ->
            val event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "地址")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            val param = Bundle()
            param.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_地址", param)
            // The map screen gets a copy of all extras, including the coordinates added by the
            // detail observer, plus pager 2 and an empty title.
            Intent(this, GoogleMapActivity::class.java).also {
                val data = Bundle()
                data.putAll(bundle)
                data.putInt("pager", 2)
                data.putString("title", "")
                it.putExtras(data)
                startActivity(it)
            }
        }
        binding.telphone.setOnClickListener { _ ->
            val event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "電話")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            val param = Bundle()
            param.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_電話", param)
            // Without CALL_PHONE, the permission is requested with code 11, and
            // onRequestPermissionsResult matches that code to continue to callPhone. With the
            // permission already granted, the confirmation dialog opens straight away.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 11)
            } else {
                callPhone()
            }
        }
        initViews()
        try {
            // Starts from the user's saved history, or from an empty list when there is no user or
            // no history. addHistory and removeHistory edit this list in place and persist it.
            storeHistory = if (user?.searchStoreHistoryList == null) {
                ArrayList()
            } else {
                this.user?.searchStoreHistoryList ?: ArrayList()
            }
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }

    }

    /**
     * Draws light status bar icons over the dark header, then sizes the spacer views.
     */
    private fun setupSystemBars() {
        // 深色背景用白色狀態欄
        SystemBarHelper.setSystemBarAppearance(this, isLightStatusBar = false, isLightNavigationBar = true)
        setSystemBarSpaceHeight()
    }

    /**
     * The top spacer takes the status bar height in the orange header color, and the bottom spacer
     * takes the navigation bar height in white. This keeps content clear of both bars.
     */
    private fun setSystemBarSpaceHeight() {
        val rootView = binding.root
        val topSpaceView = binding.topSpace
        val topSpaceColor = getColor(R.color.payeasy_orange_1)
        val bottomSpaceView = binding.bottomSpace
        val bottomSpaceColor = getColor(R.color.white_ffffff)

        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            rootView = rootView,
            topSpace = topSpaceView,
            topColor = topSpaceColor,
            bottomSpace = bottomSpaceView,
            bottomColor = bottomSpaceColor
        )
    }

    /**
     * Starts the store detail request, builds the header actions, and sets up the review button,
     * the comment list with its first grade query, and the Google search link.
     */
    private fun initViews() {
        // Requires non-null extras because of !!. A missing psdId leaves it null, and both queries
        // then do nothing.
        psdId = bundle!!.getString("psdId")

        getStoreDetail(psdId)

        //Head
        binding.headerLayout.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setCenterTitle(resources.getString(R.string.shopdetail_title), null)
            .setDefaultTitle(null, null)
            .setLeftImage(R.drawable.nav_arrow1_2x) { finish() }

            //分享
            .setRightImage3(R.drawable.nav_share) { view ->
                val bundle = Bundle()
                // Share analytics are logged before the chooser is built, so they are recorded
                // even if the user cancels.
                bundle.putString("main_page", "App Store info")
                bundle.putString("slot", "分享")
                bundle.putString("slot_detail", storeName)
                FirebaseAnalytics.getInstance(this).logEvent("click_button", bundle)

                val param = Bundle()
                param.putString("店家名稱", storeName)
                FirebaseAnalytics.getInstance(this).logEvent("店家資訊_分享", param)

                // Plain-text share. The body's format string is filled in order with store name,
                // address, phone and share URL; the subject uses only the name.
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                //setting message
                val shareContentBase = getString(R.string.share_content)
                @SuppressLint("StringFormatInvalid") val shareContent: String =
                    java.lang.String.format(shareContentBase, storeName, storeAddress, storeTel, shareUrl)
                share.putExtra(Intent.EXTRA_TEXT, shareContent)
                //設定主旨
                val subjectBase = getString(R.string.share_subject)
                @SuppressLint("StringFormatInvalid") val subject: String = java.lang.String.format(subjectBase, storeName)
                share.putExtra(Intent.EXTRA_SUBJECT, subject)
                // ApplicationSelectorReceiver is handed the analytics event name and parameters.
                // Its PendingIntent's sender is attached to the chooser, so the broadcast fires
                // when the user picks a target.
                val broadcastIntent = Intent(this, ApplicationSelectorReceiver::class.java)
                broadcastIntent.putExtra("eventName", "店家資訊_分享_Action")
                broadcastIntent.putExtra("eventParamsContent", storeName)
                broadcastIntent.putExtra("eventParamsName", "類型_店家名稱")
                // FLAG_IMMUTABLE is added from Android 12 (S) onward, where a mutability flag is
                // required; FLAG_UPDATE_CURRENT makes the current extras replace those of a
                // matching PendingIntent.
                val pendingIntent = PendingIntent.getBroadcast(this, 0,
                    broadcastIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT)
                val chooser = Intent.createChooser(share,
                    getString(R.string.share_to),
                    pendingIntent.intentSender)
                startActivity(chooser)
            }.setRightText(null, null)

            //反應
            .setRightImage(R.drawable.nav_feedback) { view ->

                val clickEvent = Bundle()
                clickEvent.putString("slot", "錯誤回報")
                clickEvent.putString("slot_detail", storeName)
                clickEvent.putString("main_page", "App Store info")
                FirebaseAnalytics.getInstance(this).logEvent("click_button", clickEvent)

                val param = Bundle()
                param.putString("店家名稱", storeName)
                FirebaseAnalytics.getInstance(this).logEvent("店家資訊_錯誤回報", param)

                // Two-choice dialog. The first choice posts a "closed down" report directly; the
                // second opens the error reporting form.
                CustomDialogUtil.showErrorDialog(this,
                    getString(R.string.close_down),
                    { view1: View? ->

                        val task = object : NetTask(this, binding.root) {
                            override fun doInUI(response: Response?, transfer: Int?) {
                                Toast.makeText(this@ShopDetailActivity, getString(R.string.thanks_for_reporting), Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                        // Report payload: member number from the user, psdId from the extras, and
                        // one error entry whose errorReason is a fixed code. The other fields are
                        // constant values.
                        val parameters = HashMap<String, Any?>()
                        parameters["source"] = "2"
                        parameters["memNum"] = user!!.memNum
                        parameters["psdId"] = bundle!!.getString("psdId")
                        parameters["deviceToken"] = ""
                        parameters["remark"] = ""

                        val param2 = JSONArray()
                        val obj = JSONObject()
                        try {
                            obj.put("errorReason", "EC001")
                        } catch (e: JSONException) {
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                        param2.put(obj)
                        parameters["errors"] = param2
                        // Posted while a dialog is shown. A thank-you toast appears in doInUI when
                        // the task completes.
                        DhNet("https://eip.shop.example/ThirdPartyWebServices/services/store/sendErrorReport", parameters).also { net ->
                            net.type = DhNet.TYPE_JSON
                            net.doPostInDialog(task)
                        }

                        // The "_Action" analytics prefix their detail with the chosen reason, so
                        // the two dialog choices can be told apart.
                        val event = Bundle()
                        event.putString("slot", "錯誤回報_Action")
                        event.putString("slot_detail", "已結束營業_" + bundle!!.getString("storeName"))
                        event.putString("main_page", "App Store info ErrorReport")
                        FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

                        val param1 = Bundle()
                        param1.putString("類型_店家名稱", "已結束營業_" + bundle!!.getString("storeName"))
                        FirebaseAnalytics.getInstance(this).logEvent("店家資訊_錯誤回報_Action", param1)
                    },
                    getString(R.string.store_data_wrong),
                    { view1: View? ->
                        val event = Bundle()
                        event.putString("slot", "錯誤回報_Action")
                        event.putString("slot_detail", "店家資料錯誤_" + bundle!!.getString("storeName"))
                        event.putString("main_page", "App Store info ErrorReport")
                        FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

                        // The psdId falls back to an empty string when absent.
                        ErrorReportingActivity.launch(this, bundle?.getString("psdId") ?: "")

                        val param1 = Bundle()
                        param1.putString("類型_店家名稱", "店家資料錯誤_" + bundle!!.getString("storeName"))
                        FirebaseAnalytics.getInstance(this).logEvent("店家資訊_錯誤回報_Action", param1)
                    })
            }

        // Write-review button. It logs three analytics events, including a parameterless
        // "Write_Review".
        binding.commit.setOnClickListener { _ ->
            val param = Bundle()
            param.putString("slot", "寫評論")
            param.putString("slot_detail", bundle!!.getString("storeName"))
            param.putString("main_page", "App Store info")
            FirebaseAnalytics.getInstance(this).logEvent("click_button", param)

            val param1 = Bundle()
            param1.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_寫評論", param1)
            FirebaseAnalytics.getInstance(this).logEvent("Write_Review", null)

            val intent = Intent(this@ShopDetailActivity, AppraiseActivity::class.java)
            // Passes the entire extras Bundle under one key rather than spreading it, so
            // AppraiseActivity reads the store fields from that nested Bundle.
            intent.putExtra("come_from_shop_detail", bundle)
            /**以Launcher 來接值*/
            scrollToBottomLauncher.launch(intent)

        }

        /**
         * 評論
         */
        commentAdapter = CommentAdapter()
        // Tapping a photo opens the pager at that position, and the "more" control opens the
        // album. In both cases the photo list is sent as a JSON array, which the receivers parse.
        commentAdapter!!.setItemClickListener(object : CommentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, picImgDatas: List<PicImgData>) {
                startActivity(
                    Intent(this@ShopDetailActivity, PhotoPageActivity::class.java)
                        .putExtra("picImgDatas", Gson().toJson(picImgDatas))
                        .putExtra("position", position)
                )
            }

            override fun onclickMore(picImgDatas: List<PicImgData>) {
                startActivity(
                    Intent(this@ShopDetailActivity, AlbumsMoreActivity::class.java)
                        .putExtra("picImgDatas", Gson().toJson(picImgDatas))
                        .putExtra("storeName", storeName)
                        .putExtra("page_type", "SINGLE")
                )
            }
        })
        binding.rvCommentList.adapter = commentAdapter
        // First comment load, without scrolling.
        queryStoreGrade(false)

        binding.toGoogle.setOnClickListener { _ ->

            val event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "資訊Google")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            val param = Bundle()
            param.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_資訊Google", param)

            val intent = Intent(this@ShopDetailActivity, WebViewActivity::class.java)
            intent.putExtra("findId", 1)
            // Search query is the store name, a space, then the first six characters of the
            // address. For example, name "Cafe" with address "ABCDEFGHIJ" gives the query "Cafe
            // ABCDEF".
            intent.putExtra("url",
                "https://www.google.com.tw/search?q=" + storeName + " " + (storeAddress ?: "").take(
                    6))
            startActivity(intent)
        }

    }

    /**
     * Does nothing until psdId is known. The result arrives through storeGradeListEvent, carrying
     * the scroll flag back.
     */
    private fun queryStoreGrade(scrollToBottom: Boolean) {
        psdId?.let { viewModel.getStoreGradeList(it, scrollToBottom) }
    }

    /**
     * 收藏店家
     * haveFavorite = 0 -> 沒收藏
     * haveFavorite = 1 -> 有收藏
     */
    internal fun judgeIsFavorite(haveFavorite: String, style: Int) {
        // Any value other than "0" counts as favorited, including an empty string. The result data
        // is refreshed before the icon, so the caller always gets the latest state.
        isFavorite = haveFavorite != "0" //有收藏
        setResultData()
        //收藏
        binding.headerLayout.setRightImage2(if (isFavorite) R.drawable.nav_fav_h2x else R.drawable.nav_fav_n2x)
        { modifyFavoriteStore() }.setRightImageShow(true)

        // Style 1 comes from a user-triggered toggle and shows a centered confirmation toast.
        // Style 0 comes from loading the detail and stays silent.
        if (style == 1) {
            val toast = Toast.makeText(this,
                resources.getString(
                    if (isFavorite) R.string.shopdetail_Favorited
                    else R.string.shopdetail_unFavorited
                ),
                Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * Always returns RESULT_OK. A favorited store sends position -1; an unfavorited one sends back
     * the position its launcher supplied, defaulting to -1. For example, a store opened with
     * position 4 and then unfavorited returns 4.
     */
    private fun setResultData() {
        val intent = Intent()
        if (isFavorite) //有收藏
            intent.putExtra("position", -1)
        else
            intent.putExtra("position", getIntent().getIntExtra("position", -1))
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * 收藏店家
     */
    private fun modifyFavoriteStore() {
        // Analytics prefix the store name with the current state before the toggle: "0_" when
        // already favorited, "1_" when not.
        val event = Bundle()
        event.putString("main_page", "App Store info")
        event.putString("slot", "收藏")
        val param = Bundle()
        if (isFavorite) {
            event.putString("slot_detail", "0_$storeName")
            param.putString("動作_店家名稱", "0_$storeName")
        } else {
            event.putString("slot_detail", "1_$storeName")
            param.putString("動作_店家名稱", "1_$storeName")
        }
        FirebaseAnalytics.getInstance(this).logEvent("click_button", event)
        FirebaseAnalytics.getInstance(this).logEvent("店家資訊_收藏", param)

        // 成功後切換收藏狀態
        val task = object : NetTask(this, binding.root) {
            override fun doInUI(response: Response?, transfer: Int?) {
                judgeIsFavorite(if (isFavorite) "0" else "1", 1)
            }
        }
        // Same payload shape as the error report. actionType depends on the state before the
        // toggle.
        val parameters = HashMap<String, Any?>()
        parameters["source"] = "2"
        parameters["memNum"] = user!!.memNum
        parameters["psdId"] = bundle!!.getString("psdId")
        parameters["deviceToken"] = ""
        parameters["actionType"] = if (isFavorite) "1" else "0"
        DhNet("https://eip.shop.example/ThirdPartyWebServices/services/store/modifyFavoriteStore", parameters)
            .also { net ->
                net.type = DhNet.TYPE_JSON
                net.doPostInDialog(task)
            }
    }

    /**
     * 取得店家資訊
     */
    private fun getStoreDetail(psdId: String?) {
        // Results arrive through storeDetailEvent; a null psdId sends nothing.
        psdId?.let { viewModel.getStoreDetail(it) }
    }

    /**
     * Set from the detail response. A value of "0" makes the photo album open in FOOD mode;
     * anything else, including null, uses OTHER.
     */
    private var storeCategory: String? = null

    /**
     * 搜尋附近
     */
    private fun setNear(near: List<StoreNearIconInfo>?) {
        // A null or empty list hides the nearby-search block. Otherwise up to four icon views are
        // filled from near[0] onward, in order.
        if (!near.isNullOrEmpty()) {
            binding.searchNearStores.visibility = View.VISIBLE

            val lImg = arrayListOf(binding.icon1, binding.icon2, binding.icon3, binding.icon4)
            for (i in 0 until minOf(lImg.size, near.size)) {
                try {
                    //小圖片
                    Glide.with(this).load(near[i].iconPicPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(lImg[i])
                    //點擊
                    lImg[i].tag = i
                    // The tag holds the icon's index, which chooses the analytics slot: 0 food, 1
                    // lodging, 2 entertainment, 3 all.
                    lImg[i].setOnClickListener { view ->
                        val event = Bundle()
                        event.putString("main_page", "App Store info")
                        event.putString("slot_detail", bundle!!.getString("storeName"))
                        val param = Bundle()
                        param.putString("店家名稱", bundle!!.getString("storeName"))
                        when (view?.tag) {
                            0 -> {
                                event.putString("slot", "搜尋美食")
                                FirebaseAnalytics.getInstance(this).logEvent("click_button", event)
                                FirebaseAnalytics.getInstance(this).logEvent("店家資訊_搜尋美食", param)
                            }
                            1 -> {
                                event.putString("slot", "搜尋住宿")
                                FirebaseAnalytics.getInstance(this).logEvent("click_button", event)
                                FirebaseAnalytics.getInstance(this).logEvent("店家資訊_搜尋住宿", param)
                            }
                            2 -> {
                                event.putString("slot", "搜尋娛樂")
                                FirebaseAnalytics.getInstance(this).logEvent("click_button", event)
                                FirebaseAnalytics.getInstance(this).logEvent("店家資訊_搜尋娛樂", param)
                            }
                            3 -> {
                                event.putString("slot", "搜尋全部")
                                FirebaseAnalytics.getInstance(this).logEvent("click_button", event)
                                FirebaseAnalytics.getInstance(this).logEvent("店家資訊_搜尋全部", param)
                            }
                        }

                        // The search screen receives a copy of the extras plus the clicked entry's
                        // store type, category and area. comeFromNearStore is set to true so the
                        // next detail page hides this block.
                        try {
                            val data = near[i]
                            val bd = Bundle()
                            bd.putAll(bundle)
                            bd.putString("storeType", data.storeType)
                            bd.putString("categoryId", data.categoryId)
                            bd.putString("areaType", data.areaType)
                            bd.putString("areaId", data.areaId)
                            bd.putBoolean("comeFromNearStore", true)
                            Intent(this, FindShopActivity::class.java).also {
                                it.putExtras(bd)
                                startActivity(it)
                            }
                        } catch (e: JSONException) {
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        } else {
            binding.searchNearStores.visibility = View.GONE
        }
    }

    private var storeHistory = ArrayList<GetStoreDetailResponse>()
    /**
     * Keeps a most-recent-last list with one entry per psdId. For example, with 30 stored entries
     * and a new store, index 0 is dropped, leaving 29, and the append brings it back to 30. If the
     * store is already present, its old entry is removed first, so the count stays the same and
     * the entry moves to the end.
     */
    private fun addHistory(storeDetail: GetStoreDetailResponse) {
        for (index in storeHistory.indices) {
            if (storeHistory[index].psdId == storeDetail.psdId) {
                try {
                    // Breaking right after the removal stops the loop from reading indices that
                    // shifted down.
                    storeHistory.removeAt(index)
                    break
                } catch (e: Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        }
        if (storeHistory.size >= 30) {
            try {
                storeHistory.removeAt(0)
            } catch (e: Exception) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        storeHistory.add(storeDetail)
        // Persists on every view, so the saved history follows this screen's order.
        UserInfo.setSearchStoreHistory(storeHistory)
    }

    /**
     * A null or empty id matches nothing, but the unchanged list is still persisted.
     */
    private fun removeHistory(delPsdId: String?) {
        for (index in storeHistory.indices) {
            if (!delPsdId.isNullOrEmpty() && delPsdId == storeHistory[index].psdId) {
                try {
                    storeHistory.removeAt(index)
                    break
                } catch (e: Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        }
        UserInfo.setSearchStoreHistory(storeHistory)
    }

    /**
     * 評論
     */
    private fun showGradeTitle(gradesSize: Int) {
        // With no grades, the title becomes a centered first-review prompt without compound
        // drawables. With grades, it shows the count and opens the full comment list.
        if (gradesSize == 0) {
            binding.allComment.text = getString(R.string.fist_commit_header)
            binding.allComment.setCompoundDrawables(null, null, null, null)
            binding.allComment.gravity = Gravity.CENTER
        } else {
            binding.allComment.text = java.lang.String.format(getString(R.string.commit_header), gradesSize.toString())
            binding.allComment.setOnClickListener { _ ->
                val intent = Intent(this@ShopDetailActivity, CommentStoreList::class.java)
                    .putExtra("psdId", psdId)
                    .putExtra("storeName", storeName)
                // Uses the scrolling launcher, so returning OK from the comment list reloads the
                // grades and jumps to the bottom.
                scrollToBottomLauncher.launch(intent)

                val event = Bundle()
                event.putString("main_page", "App Store info")
                event.putString("slot", "全部評論")
                event.putString("slot_detail", bundle!!.getString("storeName"))
                FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

                val param = Bundle()
                param.putString("店家名稱", bundle!!.getString("storeName"))
                FirebaseAnalytics.getInstance(this).logEvent("店家資訊_全部評論", param)
            }
        }
    }

    /**
     * 預約
     */
    private fun setReservation(book: List<Reservation>?) {
        // An empty or null list hides the whole section and leaves the adapter null.
        if (book.isNullOrEmpty()) {
            binding.gapBook.visibility = View.GONE
            return
        }
        reservationAdapter = ReservationAdapter()
        reservationAdapter!!.setOnItemClickListener(object : ReservationAdapter.OnItemClickListener {
            override fun onItemClick(item: Reservation) {
                clickBooks(item)
            }
        })
        //更多
        if (book.size > 2) {
            binding.dividerBook.visibility = View.VISIBLE
            binding.drawerBook.visibility = View.VISIBLE
            binding.drawerBook.setOnClickListener {
                if (reservationAdapter == null) return@setOnClickListener
                if (reservationAdapter!!.itemCount <= 2) {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_close)
                    reservationAdapter!!.dataList = reservationMoreData
                } else {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_open)
                    reservationAdapter!!.dataList = reservationLessData
                }
            }
        }
        // Fills the pair in one pass: the first two items go to both lists, the rest only to the
        // full list.
        var index = 0
        for (data: Reservation in book) {
            if (index < 2) {
                reservationLessData.add(data)
            }
            reservationMoreData.add(data)
            index++
        }
        binding.rvBook.adapter = reservationAdapter
        // The section always starts collapsed, with at most two rows.
        reservationAdapter!!.dataList = reservationLessData
    }

    /**
     * 訂房
     */
    private fun setAdaHotels(hotels: List<Hotel>?) {
        // Hotels follow the same rules: the section is hidden when empty, and a drawer appears
        // only above two items.
        if (hotels.isNullOrEmpty()) {
            binding.gapHotel.visibility = View.GONE
            return
        }
        hotelAdapter = HotelAdapter()
        hotelAdapter!!.setOnItemClickListener(object : HotelAdapter.OnItemClickListener {
            override fun onItemClick(item: Hotel) {
                clickHotels(item)
            }
        })
        //顯示更多
        if (hotels.size > 2) {
            binding.dividerHotel.visibility = View.VISIBLE
            binding.drawerHotel.visibility = View.VISIBLE
            binding.drawerHotel.setOnClickListener {
                if (hotelAdapter == null) return@setOnClickListener
                if (hotelAdapter!!.itemCount <= 2) {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_close)
                    hotelAdapter!!.dataList = hotelMoreData
                } else {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_open)
                    hotelAdapter!!.dataList = hotelLessData
                }
            }
        }

        // The short list keeps the first two hotels and the full list keeps all of them, in
        // response order.
        var index = 0
        for (data in hotels) {
            if (index < 2) {
                hotelLessData.add(data)
            }
            hotelMoreData.add(data)
            index++
        }
        binding.rvHotel.adapter = hotelAdapter
        hotelAdapter!!.dataList = hotelLessData
    }

    /***
     * 電子憑證
     */
    private fun setAdaETickets(etickets: List<ETicket>?) {
        // E-tickets follow the same hide-when-empty and more-than-two drawer rules.
        if (etickets.isNullOrEmpty()) {
            binding.gapEtickets.visibility = View.GONE
            return
        }
        eTicketAdapter = ETicketAdapter()
        eTicketAdapter!!.setOnItemClickListener(object : ETicketAdapter.OnItemClickListener {
            override fun onItemClick(item: ETicket) {
                clickTickets(item)
            }
        })
        //顯示更多
        if (etickets.size > 2) {
            binding.dividerEtickets.visibility = View.VISIBLE
            binding.drawerEtickets.visibility = View.VISIBLE
            binding.drawerEtickets.setOnClickListener {
                if (eTicketAdapter == null) return@setOnClickListener
                if (eTicketAdapter!!.itemCount <= 2) {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_close)
                    eTicketAdapter!!.dataList = eTicketMoreData
                } else {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_open)
                    eTicketAdapter!!.dataList = eTicketLessData
                }
            }
        }

        // Splits the tickets into the two-item and full lists used by the drawer toggle.
        var index = 0
        for (data: ETicket in etickets) {
            if (index < 2) {
                eTicketLessData.add(data)
            }
            eTicketMoreData.add(data)
            index++
        }

        binding.rvETickets.adapter = eTicketAdapter
        eTicketAdapter!!.dataList = eTicketLessData
    }

    /***
     * 限時特惠
     */
    private fun setAdaLimitPreferentials(limitPreferentials: List<LimitPreferential>?) {
        // Limited offers follow the same hide-when-empty and more-than-two drawer rules.
        if (limitPreferentials.isNullOrEmpty()) {
            binding.gapLimitPreferentials.visibility = View.GONE
            return
        }
        limitPreferentialAdapter = LimitPreferentialAdapter()
        limitPreferentialAdapter!!.setOnItemClickListener(object : LimitPreferentialAdapter.OnItemClickListener {
            override fun onItemClick(item: LimitPreferential) {
                clickLimitP(item)
            }
        })
        //顯示更多
        if (limitPreferentials.size > 2) {
            binding.dividerLimitPreferentials.visibility = View.VISIBLE
            binding.drawerLimitPreferentials.visibility = View.VISIBLE
            binding.drawerLimitPreferentials.setOnClickListener {
                if (limitPreferentialAdapter == null) return@setOnClickListener
                if (limitPreferentialAdapter!!.itemCount <= 2) {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_close)
                    limitPreferentialAdapter!!.dataList = limitPreferentialMoreData
                } else {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_open)
                    limitPreferentialAdapter!!.dataList = limitPreferentialLessData
                }
            }
        }

        // Splits the offers into the two-item and full lists used by the drawer toggle.
        var index = 0
        for (data: LimitPreferential in limitPreferentials) {
            if (index < 2) {
                limitPreferentialLessData.add(data)
            }
            limitPreferentialMoreData.add(data)
            index++
        }

        binding.rvLimitPreferentialList.adapter = limitPreferentialAdapter
        limitPreferentialAdapter!!.dataList = limitPreferentialLessData
    }

    /**
     * vip
     */
    private fun setAdaVips(vips: List<Vip>?) {
        // VIP offers follow the same hide-when-empty and more-than-two drawer rules.
        if (vips.isNullOrEmpty()) {
            binding.gapVips.visibility = View.GONE
            return
        }
        vipAdapter = VipAdapter()
        vipAdapter!!.setOnItemClickListener(object : VipAdapter.OnItemClickListener {
            override fun onItemClick(item: Vip) {
                clickVips(item)
            }
        })
        //顯示更多
        if (vips.size > 2) {
            binding.dividerVips.visibility = View.VISIBLE
            binding.drawerVips.visibility = View.VISIBLE
            binding.drawerVips.setOnClickListener {
                if (vipAdapter == null) return@setOnClickListener
                if (vipAdapter!!.itemCount <= 2) {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_close)
                    vipAdapter!!.dataList = vipMoreData
                } else {
                    (it as ImageView).setImageResource(R.drawable.btn_detail_open)
                    vipAdapter!!.dataList = vipLessData
                }
            }
        }

        // Splits the VIP offers into the two-item and full lists used by the drawer toggle.
        var index = 0
        for (data: Vip in vips) {
            if (index < 2) {
                vipLessData.add(data)
            }
            vipMoreData.add(data)
            index++
        }

        binding.rvVipList.adapter = vipAdapter
        vipAdapter!!.dataList = vipLessData
    }

    /**
     * 小圖片
     */
    private fun iniAutoImageIndicator(imageUrls: List<StoreImgPath>?) {
        // With no images, the indicator gets neither data nor a click listener.
        if (imageUrls.isNullOrEmpty()) return
        // A tap anywhere on the indicator opens the full album for this store, with the extras
        // nested under come_from_shop_detail.
        binding.indicateView.setOnItemClickListener { view, index: Int ->
            val event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "看更多圖片")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            val param = Bundle()
            param.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_看更多圖片", param)
            startActivity(
                Intent(this, AlbumsMoreActivity::class.java)
                    .putExtra("storeName", storeName)
                    .putExtra("page_type", if ("0" == storeCategory) ("FOOD") else "OTHER")
                    .putExtra("psdId", psdId)
                    .putExtra("come_from_shop_detail", bundle)
            )
        }
        // Only the first image path is packed, as a one-element JSON array whose objects use the
        // key "storeImgPath". The indicator is told to read that same key.
        val jsons = JSONArray()
        try {
            val obj = JSONObject()
            obj.put("storeImgPath", imageUrls[0].storeImgPath)
            jsons.put(obj)
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }

        binding.indicateView.apply {
            setIndicateStyle(2)
            setupLayoutByDrawable(jsons, "storeImgPath", this@ShopDetailActivity)
            show()
            setIndicatorText(getString(R.string.more_photo))
        }
    }

    /***
     * ezpretty
     */
    private fun clickBooks(data: Reservation) {
        try {
            var event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "ezPretty")
            event.putString("slot_detail", bundle?.getString("storeName") ?: "")
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            event = Bundle()
            event.putString("店家名稱", bundle?.getString("storeName") ?: "")
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_ezPretty", event)
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
        // The web view opens even if logging fails, because the launch sits outside the try.
        WebViewActivity.launch(this, data.url)
    }

    /**
     * 訂房
     */
    private fun clickHotels(data: Hotel) {
        try {
            var event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "訂房")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            event = Bundle()
            event.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_訂房", event)
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
        WebViewActivity.launch(this, data.hotelUrl)
    }

    /***
     * vip
     */
    private fun clickVips(data: Vip) {
        try {
            var event = Bundle()
            event.putString("main_page", "App Store info")
            event.putString("slot", "VIP優惠")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            event = Bundle()
            event.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_VIP優惠", event)
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
        val intent = NormalPreferentialContentActivity.createVipIntent(this, vipId = data.vipId ?: "")
        bundle?.let { intent.putExtras(it) }
        noScrollToBottomLauncher.launch(intent)
    }

    /**
     * 限時特惠
     */
    private fun clickLimitP(data: LimitPreferential) {
        try {
            var event = Bundle()
            event.putString("slot", "限時優惠")
            event.putString("slot_detail", bundle!!.getString("storeName"))
            event.putString("main_page", "App Store info")
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            event = Bundle()
            event.putString("店家名稱", bundle!!.getString("storeName"))
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_限時優惠", event)
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }

        val intent = NormalPreferentialContentActivity.createLimitIntent(this, limitPreferentialId = data.limitPreferentialId ?: "")
        bundle?.let { intent.putExtras(it) }
        noScrollToBottomLauncher.launch(intent)
    }

    /**
     * 電子憑證
     */
    private fun clickTickets(data: ETicket) {
        try {
            var event = Bundle()
            event.putString("slot", "電子憑證")
            event.putString("slot_detail", "${storeName}_${data.pidName}")
            event.putString("main_page", "App Store info")
            FirebaseAnalytics.getInstance(this).logEvent("click_button", event)

            event = Bundle()
            event.putString("店家名稱_商品名稱", "${storeName}_${data.pidName}")
            FirebaseAnalytics.getInstance(this).logEvent("店家資訊_電子憑證", event)
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }

        WebViewActivity.launch(this, data.webUrl)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 11, from the phone icon, is handled. An empty result array, such as a
        // cancelled request, counts as denied and shows the no-permission toast.
        if (requestCode == 11) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone()
            } else {
                Toast.makeText(this, getString(R.string.no_call_phone_permission), Toast.LENGTH_LONG).show()
            }
        }
    }

    //驗證成功，執行打電話
    @SuppressLint("MissingPermission")
    private fun callPhone() {
        // Asks for confirmation before dialing storeTel with ACTION_CALL. Both callers reach this
        // only with CALL_PHONE granted, which is why the lint check is suppressed.
        CustomDialogUtil.showErrorDialog(this, getString(R.string.call_phone), { view ->
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$storeTel")))
        })
    }

    companion object {
        private const val TAG = "ShopDetailAct"

        /**
         * A null activity makes this a no-op. Default arguments give an empty id and name, which
         * leaves the detail page showing its empty state.
         */
        fun launch(activity: Activity?, storeId: String = "", storeName: String = "", isCommeFromNearStore: Boolean = false) {
            activity?.startActivity(createIntent(activity, storeId, storeName, isCommeFromNearStore))
        }

        /**
         * Sets the three extras that this screen reads back: psdId in initViews, storeName in
         * analytics, and comeFromNearStore in the detail observer.
         */
        fun createIntent(context: Context, storeId: String, storeName: String, isCommeFromNearStore: Boolean): Intent {
            return Intent(context, ShopDetailActivity::class.java).apply {
                putExtra("psdId", storeId)
                putExtra("storeName", storeName)
                putExtra("comeFromNearStore", isCommeFromNearStore)
            }
        }
    }
}
