/*
 * Shows one store offer in one of three modes: normal, VIP or limited-time. The mode is chosen by
 * which id key the launching intent carries. The companion object builds those intents. setUI
 * copies the extras into a shared bundle, picks the mode, hands the bundle to the view model and
 * asks it to fetch content. The view model's content and favorite events then drive showContent
 * and the title-bar favorite icon. showContent writes store details back into the same bundle,
 * which the map, store-detail and verification screens receive later.
 */
package com.meldaro.payeasystore.ui.shop

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.ApplicationSelectorReceiver
import com.meldaro.payeasystore.CompatibleUtil
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityPreferentialcontentBinding
import com.meldaro.payeasystore.extension.startActivity
import com.meldaro.payeasystore.ui.GoogleMapActivity
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.util.ViewUtil.bindView
import com.pelvevik.frame.util.log
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

/**
 * Hilt injects the activity through the generated Hilt_ base class, which is also typed by the
 * view-binding class it inflates.
 */
@AndroidEntryPoint
class NormalPreferentialContentActivity : Hilt_NormalPreferentialContentActivity<ActivityPreferentialcontentBinding>() {

    companion object {
        /**
         * Not read by any code in this class.
         */
        private const val TAG = "NormalPreferentialContentActivity"

        /**
         * 創建Intent的統一方法
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            storeId: String = "",
            vipId: String = "",
            limitPreferentialId: String = "",
            type: Type
        ): Intent =
            Intent(context, NormalPreferentialContentActivity::class.java).apply {
                // The "type" int written here (VIP 2, limited 3, normal 0) is separate from the
                // pager type (VIP 1, limited 2, normal 0). judgePagerType derives the pager type
                // from which id key is present, not from this int.
                putExtras(Bundle().apply {
                    // An empty storeId leaves "psdId" out of the extras entirely instead of
                    // storing an empty string.
                    if (storeId.isNotEmpty()) putString("psdId", storeId)
                    when (type) {
                        Type.VIP -> {
                            // vipId is stored even when empty. Its key alone is enough for
                            // judgePagerType to choose VIP mode.
                            putString("vipId", vipId)
                            putInt("type", 2)
                        }
                        Type.LIMITED_TIME -> {
                            // This key is always present for LIMITED_TIME, so judgePagerType
                            // selects pager type 2 whatever the id's value.
                            putString("limitPreferentialId", limitPreferentialId)
                            putInt("type", 3)
                        }
                        Type.Normal -> {
                            // Only the key is added here. The normal mode carries neither id key,
                            // which is what sends judgePagerType to its else branch.
                            putString("NEED_SHOW_BUTTON_LAYOUT", "")
                            putInt("type", 0)
                        }
                    }
                })
            }

        // 保持靜態方法以兼容Java調用
        @JvmStatic
        fun createNormalIntent(context: Context, storeId: String = ""): Intent =
            createIntent(context, storeId, type = Type.Normal)

        @JvmStatic
        fun createVipIntent(context: Context, storeId: String = "", vipId: String = ""): Intent =
            createIntent(context, storeId, vipId, type = Type.VIP)

        /**
         * limitPreferentialId is passed by name because the third positional parameter of
         * createIntent is vipId.
         */
        @JvmStatic
        fun createLimitIntent(context: Context, storeId: String = "", limitPreferentialId: String = ""): Intent =
            createIntent(context, storeId, limitPreferentialId = limitPreferentialId, type = Type.LIMITED_TIME)
    }

    enum class Type{
        Normal,
        VIP,
        LIMITED_TIME
    }

    /**
     * The view model owns fetching, the current favorite state and the favorite toggle. The
     * activity only reacts to its events.
     */
    private val viewModel: NormalPreferentialContentViewModel by viewModels()
    
    /**
     * name, address, shareUrl and storeTel stay null until showContent runs. Analytics and sharing
     * read them at click time, so a tap before the content arrives sends nulls.
     */
    private var name: String? = null
    private var address: String? = null
    private var shareUrl: String? = null
    private var mainPage: String? = null
    /**
     * Set by judgePagerType to the localized title. It prefixes every custom analytics event name,
     * e.g. typeName "X" gives the event "X _地址" (the template keeps the space).
     */
    private var typeName: String? = null
    private var storeTel: String? = null
    /**
     * Starts as the launch extras and is then enriched by showContent. It is passed to
     * ShopDetailActivity and VerificationTicketActivity as-is, and copied for the map screen.
     */
    private lateinit var bundle: Bundle
    private lateinit var user: User

    /**
     * 使用新的Activity Result API處理優惠憑證
     */
    private val preferentialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // RESULT_OK is set without data here, so any position extra stored earlier by
            // setResultData is dropped when verification succeeds.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The base class calls this to inflate the layout behind `binding`.
     */
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityPreferentialcontentBinding =
        ActivityPreferentialcontentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because a window feature cannot be requested once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    /**
     * The loading observer is registered with an empty body, and content events other than
     * ShowContent and NoData are ignored.
     */
    override fun setObservers() {
        // 觀察內容事件
        viewModel.contentEvent.observe(this) { event ->
            when (event) {
                is ContentEvent.ShowContent -> showContent(event.data)
                is ContentEvent.NoData -> showNoData()
                else -> {}
            }
        }

        // 觀察加載狀態
        viewModel.loadingEvent.observe(this) { }

        // 觀察收藏狀態
        viewModel.favoriteStatusEvent.observe(this) { isFavorite ->
            setResultData(isFavorite)
            // styleFlag 1 marks this as a user toggle, so a toast is shown. The initial state set
            // from showContent passes 0 and stays silent.
            judgeIsFavorite(isFavorite, 1)
        }
    }

    /**
     * The order matters here. user and bundle are lateinit and must be assigned before
     * judgePagerType and viewModel.initialize read them, and the pager type is set before the
     * fetch starts.
     */
    override fun setUI() {
        setupSystemBars()
        
        // 初始化用戶資訊和Bundle
        user = UserInfo.getUser()
        // Missing extras become an empty bundle, which judgePagerType treats as the normal mode.
        bundle = intent.extras ?: Bundle()
        
        // 設置頁面類型
        judgePagerType()
        
        // 初始化標題欄
        initTitle()

        // 初始化ViewModel
        viewModel.initialize(bundle, user.memNum)
        
        // 載入數據
        getData()

        // 設置地址點擊事件
        binding.storeAddressLayout.setOnClickListener {
            // Each click logs the generic click_button event with slot, store name and main page,
            // plus a per-mode event keyed by typeName.
            val param = Bundle().apply {
                putString("slot", "地址")
                putString("slot_detail", name)
                putString("main_page", mainPage)
            }
            FirebaseAnalytics.getInstance(this).logEvent("click_button", param)

            val param1 = Bundle().apply {
                putString("店家名稱", name)
            }
            FirebaseAnalytics.getInstance(this).logEvent("$typeName _地址", param1)

            // A copy is used so the "pager" flag reaches the map screen without being written into
            // the shared bundle. storeLat and storeLng are present only after showContent has run.
            val bundle = Bundle().apply {
                putAll(this@NormalPreferentialContentActivity.bundle)
                putInt("pager", 2)
            }
            startActivity(GoogleMapActivity::class.java, bundle)
        }

        // 設置公司按鈕點擊事件
        binding.company.setOnClickListener {
            // The shared bundle is passed directly, including whatever showContent has added to it
            // so far.
            startActivity(ShopDetailActivity::class.java, bundle)
        }

        // 設置立即使用按鈕點擊事件
        binding.used.setOnClickListener {
            val param = Bundle().apply {
                putString("slot", "立即使用")
                putString("slot_detail", name)
                putString("main_page", mainPage)
            }
            FirebaseAnalytics.getInstance(this).logEvent("click_button", param)

            val param1 = Bundle().apply {
                putString("店家名稱", name)
            }
            FirebaseAnalytics.getInstance(this).logEvent("$typeName _立即使用", param1)

            // 使用 ActivityResultLauncher 處理返回結果
            val intent = VerificationTicketActivity.createIntent(this, bundle)
            // The launcher's callback closes this screen if the verification screen returns
            // RESULT_OK.
            preferentialLauncher.launch(intent)
        }
    }

    /**
     * 設置系統欄外觀和空間高度
     */
    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
    }

    /**
     * 設置系統欄空間高度與顏色
     */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,
            getColor(R.color.white_ffffff)
        )
    }

    /**
     * 判斷頁面類型並設置相應的UI
     */
    private fun judgePagerType() {
        when {
            // VIP is checked first, so a bundle holding both id keys is shown as VIP. The pager
            // numbers chosen here match the branches of showContent.
            bundle.containsKey("vipId") -> {
                viewModel.pagerType = 1
                binding.titleBar.setCenterTitle(getString(R.string.home_vip), null)
                typeName = getString(R.string.home_vip)
                mainPage = "App Store VipOffer"
            }
            bundle.containsKey("limitPreferentialId") -> {
                viewModel.pagerType = 2
                binding.titleBar.setCenterTitle(getString(R.string.home_special_offers), null)
                typeName = getString(R.string.home_special_offers)
                mainPage = "App Store LimitedOffer"
            }
            else -> {
                viewModel.pagerType = 0
                binding.titleBar.setCenterTitle(getString(R.string.preferential_title), null)
                typeName = getString(R.string.preferential_title)
                mainPage = "App Store SpecialOffer"
            }
        }
    }

    /**
     * 顯示無數據視圖
     */
    private fun showNoData() {
        binding.content.visibility = View.GONE
        binding.noData.visibility = View.VISIBLE
    }

    /**
     * 顯示內容
     */
    private fun showContent(content: PreferentialContentData) {
        // A JSONException raised while reading content fields is passed to
        // ExceptionHandle.ThrowRuntimeException.
        try{
            // 設置店家基本資訊
            name = content.storeName
            address = content.storeAddress
            shareUrl = content.shareUrl
            storeTel = content.storeTel

            bindView(binding.storeName, name, this)
            bindView(binding.storeAddress, address, this)

            // Each mode writes its own name under "couponName" for the verification screen. A
            // pagerType other than 0, 1 or 2 fills none of the offer fields.
            when (content.pagerType) {
                0 -> { // Normal
                    bindView(binding.normalPreferentialName, content.normalPreferentialName,this)
                    bundle.putString("couponName", content.normalPreferentialName)

                    if (content.normalPreferentialNameInstruction.isNotEmpty()) {
                        binding.normalPreferentialNameInstruction.text = CompatibleUtil.fromHtml(content.normalPreferentialNameInstruction)
                        // Only the normal mode's HTML instruction has its links rerouted. The VIP
                        // and limited instructions keep their spans as fromHtml produced them.
                        interceptHyperLink(binding.normalPreferentialNameInstruction)
                    }
                }
                1 -> { // VIP
                    bindView(binding.normalPreferentialName, content.vipName,this)
                    bundle.putString("couponName", content.vipName)

                    bindView(binding.normalPreferentialTitle, true,this)  // 显示Title
                    bindView(binding.normalPreferentialTitle, content.vipUseDate,this)

                    if (content.vipInstruction.isNotEmpty()) {
                        binding.normalPreferentialNameInstruction.text = CompatibleUtil.fromHtml(content.vipInstruction)
                    }
                }
                2 -> { // Limit
                    bindView(binding.normalPreferentialName, content.limitPreferentialName,this)
                    bundle.putString("couponName", content.limitPreferentialName)

                    bindView(binding.normalPreferentialTitle, true,this)  // 显示Title
                    bindView(binding.normalPreferentialTitle, content.limitPreferentialUseDate,this)

                    if (content.limitPreferentialInstruction.isNotEmpty()) {
                        binding.normalPreferentialNameInstruction.text = CompatibleUtil.fromHtml(content.limitPreferentialInstruction)
                    }
                }
            }

            // 載入優惠圖片
            user.companyIconUrl?.let{ url ->
                Glide.with(this)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.normalPreferentialImage)
            }

            // 載入店家圖片
            Glide.with(this)
                .load(content.storeLogoImgPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.storeLogoImg)

            // 特別處理內容圖片路徑
            val storeImgPath = content.storeImgPath
            // The content image is hidden when contentType is 0 or the path is null or empty.
            // Otherwise it is loaded with a cross-fade.
            if (content.contentType == 0 || storeImgPath.isNullOrEmpty()) {
                bindView(binding.storeImgPath, false,this)  // 隱藏不需要的視圖
            } else {
                Glide.with(this)
                    .load(content.storeImgPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.storeImgPath)
            }

            // 更新bundle中的資訊
            bundle.putString("storeName", name)
            // These keys feed the map, store-detail and verification screens that receive this
            // bundle.
            bundle.putString("psNum", content.psNum)
            bundle.putString("psdNum", content.psdNum)
            bundle.putString("storeAddress", address)
            bundle.putString("storeLat", content.storeLat)
            bundle.putString("storeLng", content.storeLng)

            // 設置收藏狀態
            if (content.isShowFavorite) {
                // Only the initial icon is set here, with no toast. Later changes arrive through
                // favoriteStatusEvent.
                judgeIsFavorite(content.isFavorite)
            }
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    /**
     * 設置返回結果數據
     */
    private fun setResultData(isFavorite: Boolean) {
        // Gives the caller a position to act on. If the store is now a favorite, the position is
        // -1. If not, the caller's own "position" extra is echoed back. Example: opened with
        // position 5, un-favoriting returns 5 and favoriting returns -1.
        val intent = Intent().apply {
            if (isFavorite) {
                putExtra("position", -1)
            } else {
                putExtra("position", getIntent().getIntExtra("position", -1))
            }
        }
        setResult(RESULT_OK, intent)
    }

    /**
     * 判斷收藏狀態並更新UI
     */
    private fun judgeIsFavorite(favoriteStatus: Boolean, styleFlag: Int = 0) {
        // Filled and outline drawables stand for favorite and not favorite. The click handler is
        // reattached on every call.
        val resId = if (favoriteStatus) {
            R.drawable.nav_fav_h2x
        } else {
            R.drawable.nav_fav_n2x
        }

        // 設置收藏按鈕狀態
        binding.titleBar.setRightImage(resId) {
            log.e("標記/取消標記  收藏")
            callModifyFavoriteStore()
        }.setRightImageShow(true)

        // 如果是用戶點擊操作，顯示Toast提示
        if (styleFlag == 1){
            // The toast text reflects the new state, and it is centered on screen by the gravity
            // set below.
            val message = getString(
                if (favoriteStatus) R.string.shopdetail_Favorited
                else R.string.shopdetail_unFavorited
            )
            val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * 調用修改收藏店家
     */
    private fun callModifyFavoriteStore() {
        // 在ModifyFavoriteStore前 送 Firebase Analytics
        logModifyFavoriteStoreFA(viewModel.isFavorite)
        // 由ViewModel處理收藏/取消收藏操作
        viewModel.modifyFavoriteStore(this)
    }

    /**
     * 記錄收藏/取消收藏的Firebase Analytics事件
     */
    private fun logModifyFavoriteStoreFA(isFavorite: Boolean) {
        // viewModel.isFavorite is read before the toggle, so it describes the state being left. A
        // current favorite logs "0_" + name (removal) and a non-favorite logs "1_" + name
        // (adding). Example: favorite store "ABC" logs "0_ABC".
        val param = Bundle()
        param.putString("slot", "收藏")
        param.putString("main_page", mainPage)

        val param1 = Bundle()
        if (isFavorite) {
            // 已收藏，點擊後取消收藏
            param.putString("slot_detail", "0_$name")
            param1.putString("動作_店家名稱", "0_$name")
        } else {
            // 未收藏，點擊後收藏
            param.putString("slot_detail", "1_$name")
            param1.putString("動作_店家名稱", "1_$name")
        }
        FirebaseAnalytics.getInstance(this).logEvent("click_button", param)
        FirebaseAnalytics.getInstance(this).logEvent("$typeName _收藏", param1)
    }

    /**
     * 初始化標題欄
     */
    private fun initTitle() {
        // The header shows no search or default title. The share icon sits in the second right
        // slot and back in the left slot, leaving the first right image to judgeIsFavorite.
        binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setRightText(null, null)
            .setRightImage2(R.drawable.nav_share) {
                val param = Bundle()
                param.putString("slot", "分享")
                param.putString("slot_detail", name)
                param.putString("main_page", mainPage)
                FirebaseAnalytics.getInstance(this).logEvent("click_button", param)

                val param1 = Bundle()
                param1.putString("店家名稱", name)
                FirebaseAnalytics.getInstance(this).logEvent("$typeName _分享", param1)

                // The share text is filled from the string resource with name, address, storeTel
                // and shareUrl in that order, and the subject with the name.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        String.format(
                            getString(R.string.share_content),
                            name,
                            address,
                            storeTel,
                            shareUrl
                        )
                    )
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        String.format(getString(R.string.share_subject), name)
                    )
                }

                // 加入分享功能追蹤
                val receiver = Intent(this, ApplicationSelectorReceiver::class.java)
                // These extras travel to ApplicationSelectorReceiver when the user picks a share
                // target, naming the analytics event and its single parameter.
                receiver.putExtra("eventName", "$typeName _分享_Action")
                receiver.putExtra("eventParamsContent", name)
                receiver.putExtra("eventParamsName", "類型_店家名稱")

                // 使用兼容 FLAG_IMMUTABLE 標記
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    receiver,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android 12 a PendingIntent must declare its mutability.
                        // FLAG_UPDATE_CURRENT with request code 0 reuses one broadcast and
                        // refreshes its extras on each share.
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

                // 使用 PendingIntent 回調來追蹤選擇
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.share_to),
                        pendingIntent.intentSender
                    )
                )
            }.setLeftImage(R.drawable.nav_arrow1_2x, 60, 60) {
                // Closes the screen without setting a result here, so the caller gets whatever
                // setResult was last called with.
                finish()
            }
    }

    /**
     * 獲取頁面數據 - 委託給ViewModel處理
     */
    private fun getData() {
        // Runs once from setUI. Results come back through contentEvent.
        viewModel.fetchPreferentialContent(this)
    }

    /**
     * 跳轉至店家地圖
     */
    fun toAddressMap(v: View) {
        // Has the same map navigation as the address-layout listener, but logs only the per-mode
        // address event, without click_button.
        log.v("跳转店家地圖${v.id}")

        val param = Bundle()
        param.putString("店家名稱", name)
        FirebaseAnalytics.getInstance(this).logEvent("$typeName _地址", param)

        val bundle = Bundle().apply {
            putAll(this@NormalPreferentialContentActivity.bundle)
            putInt("pager", 2)
        }
        startActivity(GoogleMapActivity::class.java, bundle)
    }

    /**
     * 攔截超連結
     */
    private fun interceptHyperLink(tv: TextView) {
        // Setting a movement method first makes the TextView keep its text as a Spannable, which
        // lets the check below pass and makes spans respond to taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        val text = tv.text
        if (text is Spannable) {
            val end = text.length
            val sp = tv.text as Spannable

            // Text without any URLSpan is left untouched after the movement method is set.
            val urls = sp.getSpans(0, end, URLSpan::class.java)
            if (urls.isEmpty()) return

            val ssb = SpannableStringBuilder(text)
            urls.forEach { url ->
                val urlStr = url.url
                // Only URLs containing "http" are replaced. Other link schemes keep their original
                // URLSpan behaviour.
                if (urlStr.contains("http")) {
                    // Span positions are read from the original text. The replacement covers the
                    // same range, so the tap area stays unchanged.
                    val span = CustomUrlSpan(urlStr)
                    ssb.setSpan(
                        span,
                        sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Removing the original span keeps its default click action from also firing
                    // on the same text.
                    ssb.removeSpan(url)
                }
            }
            // The rebuilt copy replaces the text, so the custom spans take effect.
            tv.text = ssb
        }
    }

    /**
     * 針對網址的 ClickableSpan
     */
    inner class CustomUrlSpan(private val url: String) : ClickableSpan() {
        /**
         * Opens the link in the app's WebViewActivity with findId 0 instead of sending it to an
         * outside browser.
         */
        override fun onClick(widget: View) {
            val webViewBundle = Bundle().apply {
                putInt("findId", 0)
                putString("url", url)
            }
            this@NormalPreferentialContentActivity.startActivity(WebViewActivity::class.java, webViewBundle)
        }
    }
}
