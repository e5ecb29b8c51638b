/*
 * Shows the member center screen: it asks MemberCenterViewModel for member data, draws the
 * LiveData the view model publishes (loading state, member info, cart count and menu) into the
 * view binding, and sends taps to web or native screens, logging an analytics event through
 * GASender for each tap. fetchData is the one way to reload. It runs on view creation, on resume
 * while visible, when the fragment is unhidden and on pull-to-refresh, and a two-second flag
 * shared by these paths drops repeated calls. The activated or not-activated layout depends on a
 * remote config flag together with the user's company id, checked in setUI and again when member
 * info arrives. Listeners in setMemberInfo are bound again on every update, so each one captures
 * the latest MemberInfo.
 */
package com.meldaro.payeasystore.ui.membercenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.FragmentMemberCenterBinding
import com.meldaro.payeasystore.domain.entity.MemberCenterMenu
import com.meldaro.payeasystore.domain.entity.MemberInfo
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.appraise.MyCommentary
import com.meldaro.payeasystore.ui.favorite.FavoriteActivity
import com.meldaro.payeasystore.ui.login.SettingActivity
import com.meldaro.payeasystore.ui.userinfo.UserInfoActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.GASender
import com.meldaro.payeasystore.util.Guid
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint
class MemberCenterFragment : Hilt_MemberCenterFragment<FragmentMemberCenterBinding>() {

    /**
     * Scoped to this fragment through the viewModels delegate, so the LiveData it exposes outlives
     * view recreation while the fragment instance lives.
     */
    private val memberCenterViewModel: MemberCenterViewModel by viewModels()
    /**
     * Both adapters are created once per fragment and attached in setUI, and their lists are
     * replaced whenever the view model publishes new data.
     */
    private val membershipOperationAdapter = MembershipOperationAdapter()
    private val memberCenterMenuAdapter = MemberCenterMenuAdapter()

    /**
     * Set by fetchData and cleared two seconds later on the main looper, so reload triggers close
     * together lead to one request.
     */
    private var isThrottling = false

    override fun getViewBindingFactory(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentMemberCenterBinding = FragmentMemberCenterBinding::inflate

    /**
     * A fragment switched by show/hide gets this callback instead of onResume, so it reloads data
     * and resets the activity's top spacing when it becomes shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            fetchData()
            (activity as? MainActivity)?.setTopSpaceMode(false)
        }
    }

    /**
     * isVisible is false while the fragment is hidden, so a hidden tab does not fetch on activity
     * resume; onHiddenChanged covers that case when it is shown.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            fetchData()
            (activity as? MainActivity)?.setTopSpaceMode(false)
        }
    }

    /**
     * onViewCreated and the onResume that follows normally fall within the two-second throttle
     * window, so only the first of these calls reaches the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
        (activity as? MainActivity)?.setTopSpaceMode(false)
    }

    /**
     * Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and
     * binding is never touched after that point.
     */
    override fun setObservers() {
        with(memberCenterViewModel) {
            // Drives the swipe refresh spinner from the view model, which also turns off the
            // spinner a user started by pulling.
            isLoading.observe(viewLifecycleOwner) {
                binding.swiperefresh.isRefreshing = it
            }

            toastMessage.observe(viewLifecycleOwner) {
            }

            memberInfo.observe(viewLifecycleOwner) {
                setMemberInfo(it)
            }

            shoppingCartCount.observe(viewLifecycleOwner) {
                setShoppingCartItemCount(it)
            }

            memberCenterMenu.observe(viewLifecycleOwner) {
                setMenu(it)
            }
        }
    }

    /**
     * The scam notice and setting description are set once here, while member-dependent content
     * waits for the memberInfo observer.
     */
    override fun setUI() {
        setMembershipOperationRecyclerView()
        setMenuRecyclerView()
        initScamPreventionTextView()
        initSettingDescription()

        with(binding) {
            // Pull-to-refresh goes through fetchData, so a pull inside the throttle window just
            // hides the spinner without reloading.
            swiperefresh.setOnRefreshListener {
                GASender.logEvent("會員中心_下拉更新資料")
                fetchData()
            }
            memberBar.setOnClickListener {
                GASender.logEvent("會員中心_顧客資料",null)
                UserInfoActivity.launch(activity)
            }
            rlFaq.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","問題諮詢")
                }
                GASender.logEvent("click_button",bundle)
                WebViewActivity.launch(activity, "https://www.shop.example/cs/?sid=96960080", 1)
            }
            toSetting.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","下方設定")
                }
                GASender.logEvent("click_button",bundle)
                SettingActivity.launch(activity)
            }
            topUp.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","福利點數儲值")
                }
                GASender.logEvent("click_button",bundle)
                WebViewActivity.launch(activity, "https://member.shop.example/my/Store/StorePCash.aspx?sid=96960080", 1)
            }
            shoppingCartLayout.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","購物車")
                }
                GASender.logEvent("click_button",bundle)
                WebViewActivity.launch(activity, UserInfo.getCarUrl(), 1)
            }
            favoriteLayout.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","收藏")
                }
                GASender.logEvent("click_button",bundle)
                FavoriteActivity.launch(activity,"favorite_member_app")
            }
            deliveryLayout.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","宅配/超商訂單")
                }
                GASender.logEvent("click_button",bundle)
                val url =
                    "https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/Member/MyOrder?sid=96960080"
                WebViewActivity.launch(activity, url, 1, false)
            }
            voucherLayout.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","電子憑證優惠券訂單")
                }
                GASender.logEvent("click_button",bundle)
                val url = "https://m.shop.example/mobile/Member/EticketOrder?sid=96960080"
                WebViewActivity.launch(activity, url, 1, false)
            }
            travelOrderLayout.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","旅遊訂單")
                }
                GASender.logEvent("click_button",bundle)
                val url = "https://m.shop.example/mobile/Member/TravelOrder?sid=96960080"
                WebViewActivity.launch(activity, url, 1, false)
            }
            // The choice below is made again in setMemberInfo for the company name, so both places
            // must read the same remote config key and company id.
            invisibleWhileLoadingLinearLayout.visibility = View.VISIBLE
            // Only when the remote flag is on and the user's company id equals "1" does the
            // not-activated layout with banners appear; any other combination shows the logo and
            // point views.
            if (FirebaseRemoteConfig.getInstance().getBoolean("closed_membership_flag") && UserInfo.getUser().companyId == "1") {
                showNotActivatedView()
            } else {
                showActivatedView()
            }

        }
    }

    /**
     * Hides the company logo and point indicators and shows the banner group, each banner opening
     * its own web page.
     */
    private fun showNotActivatedView() {
        with(binding) {
            companyLogo.visibility = View.GONE
            iconHide.visibility = View.GONE
            pointHide.visibility = View.GONE

            clBannerGroup.visibility = View.VISIBLE

            bannerLeft.setOnClickListener {
                WebViewActivity.launch(activity, "https://www.shop.example/PUBLICPcash/AuthLogin.do?sid=96960080", 1)
            }
            bannerRight.setOnClickListener {
                WebViewActivity.launch(activity, "https://www.shop.example/PWelfareWeb/COMMON/invitation/index.html", 1)
            }

            // Memory and disk caches are both skipped, so every call downloads the banner image
            // again instead of reusing an earlier copy.
            Glide.with(this@MemberCenterFragment)
                .load("https://www.shop.example/PWelfareWeb/COMMON/invitation/images/app_memberCenter_banner_accountActivity.png")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bannerLeft)

            Glide.with(this@MemberCenterFragment)
                .load("https://www.shop.example/PWelfareWeb/COMMON/invitation/images/app_memberCenter_banner_invitation.png")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bannerRight)
        }
    }

    /**
     * Reverses showNotActivatedView, but the banner click listeners and images stay set on the
     * hidden group.
     */
    private fun showActivatedView() {
        with(binding) {
            companyLogo.visibility = View.VISIBLE
            iconHide.visibility = View.VISIBLE
            pointHide.visibility = View.VISIBLE

            clBannerGroup.visibility = View.GONE
        }
    }

    private fun setMembershipOperationRecyclerView() {
        binding.membershipOperationRecyclerView.adapter = membershipOperationAdapter
        // An activity is opened only when its path is non-blank, and the analytics event is sent
        // only when it also has a non-empty name.
        membershipOperationAdapter.onItemClick = { act ->
            if (act.activityPath.isNotBlank()) {
                try {
                    val url = act.activityPath
                    if (url.isNotEmpty()) {
                        WebViewActivity.launch(activity, url, 0)
                        val activityName = act.activityName
                        if (activityName.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("main_page","App MemCtr")
                            bundle.putString("slot","新增身分取得好康")
                            bundle.putString("slot_detail", activityName)
                            GASender.logEvent("click_button", bundle)
                        }
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        }
    }

    private fun setMenuRecyclerView() {
        binding.menuRecyclerView.adapter = memberCenterMenuAdapter
        memberCenterMenuAdapter.onItemClick = {
            val bundle = Bundle().apply {
                putString("main_page","App MemCtr")
                putString("slot","功能清單")
                putString("slot_detail",it.title)
            }
            GASender.logEvent("click_button",bundle)
            // WEB_VIEW items open their url, NATIVE items are dispatched again on nativeType, and
            // NULL items only log the click without navigating.
            when (it.type) {
                MemberCenterMenu.MenuItem.Type.WEB_VIEW -> {
                    // This call passes only the url, unlike the other launches that also pass a
                    // find id.
                    activity?.let { activity -> WebViewActivity.launch(activity, it.url) }
                }
                MemberCenterMenu.MenuItem.Type.NATIVE -> {
                    when(it.nativeType) {
                        MemberCenterMenu.MenuItem.NativeType.MY_STORE_COMMENTS -> {
                            activity?.let { activity ->
                                val intent = Intent(activity, MyCommentary::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                }
                MemberCenterMenu.MenuItem.Type.NULL -> {

                }
            }
        }
    }

    private fun initScamPreventionTextView() {
        // spanList is null when the fragment has no activity, and the notice text is then set
        // without color, underline or link.
        val spanList = activity?.let { activity ->
            listOf(
                ForegroundColorSpan(
                    ContextCompat.getColor(activity, R.color.blue_00bcd4)
                ),
                UnderlineSpan(),
                object : ClickableSpan() {
                    // The intent passes the find id and page url as extras directly, rather than
                    // through the launch helper used elsewhere.
                    override fun onClick(view: View) {
                        val bundle = Bundle().apply {
                            putString("main_page","App MemCtr")
                            putString("slot","防詐騙提醒")
                        }
                        GASender.logEvent("click_button",bundle)
                        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra("findId", 1)
                            putExtra("url", "https://www.shop.example/HappyS/antiFraud_pic.html?sid2=announcement_antiFraud")
                        }
                        startActivity(intent)
                    }
                }
            )
        }
        // LinkMovementMethod is required for the ClickableSpan to get touch events; without it the
        // text would look like a link but not respond.
        binding.scamPreventionNoticeTextView.movementMethod = LinkMovementMethod.getInstance()
        // The link covers the last characters of the notice, excluding the final one
        binding.scamPreventionNoticeTextView.text = SpannableString(getString(R.string.scam_prevention_notice)).apply {
            // For a 20-character notice the spans cover indexes 12 through 18, so the text must be
            // at least 8 characters long or the start index goes negative.
            spanList?.forEach { setSpan(it, length - 8, length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        }
    }

    /**
     * The PAYEASY login type gets the setting description that mentions biometrics, and every
     * other login type gets the version without it.
     */
    private fun initSettingDescription() {
        if (UserInfo.getUser().loginType == User.LoginType.PAYEASY) {
            binding.tvSettingDescription.text = getString(R.string.setting_description)
        } else {
            binding.tvSettingDescription.text = getString(R.string.setting_description_no_biometrics)
        }
    }

    private fun fetchData() {
        if (isThrottling) {
            // When throttled, only the spinner is stopped, so a pull-to-refresh within two seconds
            // of a fetch gives no reload.
            binding.swiperefresh.isRefreshing = false
        } else {
            isThrottling = true
            // The flag is cleared by a posted runnable, not by the response. A fetch at 0 ms
            // blocks calls until 2000 ms, even if the request finishes or fails sooner.
            Handler(Looper.getMainLooper()).postDelayed(
                { isThrottling = false },
                2000
            )
            getData()
        }
    }

    /**
     * Null member, company and employee ids are sent as empty strings, while deviceToken and the
     * Guid derived from the user are passed as they are.
     */
    private fun getData() {
        with(UserInfo.getUser()) {
            memberCenterViewModel.getData(
                memberId ?: "",
                companyId ?: "",
                employeeId ?: "",
                deviceToken,
                Guid.getGuid(this)
            )
        }
    }

    private fun setMemberInfo(memberInfo: MemberInfo) {
        // Stores the image url, nickname and name in UserInfo before any view work, so other
        // screens reading UserInfo see the latest values.
        UserInfo.setMemberInfo(
            memberInfo.imageUrl,
            memberInfo.nickName,
            memberInfo.name
        )

        // The logo is taken from the company matching the user's company id, like the company name
        // below, and falls back to the first company in the list.
        if (memberInfo.companies.isNotEmpty()) {
            Glide.with(this)
                .load((memberInfo.companies.firstOrNull { it.id == UserInfo.getUser().companyId } ?: memberInfo.companies[0]).iconUrlPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.companyLogo)
        }


        // With an empty image url no load is started, so the image view keeps whatever it showed
        // before.
        if (memberInfo.imageUrl.isNotEmpty()) {
            Glide.with(this)
                .load(memberInfo.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.membercenter_memberinfo_empty_memberpic)
                .into(binding.profileImageView)
        }

        // Both the avatar and the top-right setting button open the user info screen and differ
        // only in the logged slot.
        binding.profileImageView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("main_page","App MemCtr")
                putString("slot","會員頭像")
            }
            GASender.logEvent("click_button",bundle)
            UserInfoActivity.launch(activity)
        }

        binding.setting.setOnClickListener {
            val bundle = Bundle().apply {
                putString("main_page","App MemCtr")
                putString("slot","右上角設定")
            }
            GASender.logEvent("click_button",bundle)
            UserInfoActivity.launch(activity)
        }

        binding.nickname.text = memberInfo.nickName
        // A blank expiry date hides the view instead of showing empty text.
        if (memberInfo.expiryDate.isNotBlank()) {
            binding.accountExpiryDateTextView.text = memberInfo.expiryDate
            binding.accountExpiryDateTextView.visibility = View.VISIBLE
        } else {
            binding.accountExpiryDateTextView.visibility = View.GONE
        }

        val user = UserInfo.getUser()
        with(user) {
            // Repeats the check made in setUI: a flagged company "1" user gets the cannot-buy text
            // in place of a company name.
            if (FirebaseRemoteConfig.getInstance().getBoolean("closed_membership_flag") && companyId == "1") {
                binding.companyName.text = getString(R.string.can_not_buy)
            } else {
                // When no company in the member info matches the user's company id, the company
                // name view keeps its previous text.
                memberInfo.companies.firstOrNull { it.id == companyId }?.let {
                    binding.companyName.text = it.chineseName
                }
            }
        }

        // The switch link shows only for two or more companies; a null or single-entry list hides
        // it.
        if ((user.companies?.size ?: 0) <= 1) {
            binding.tvSwitchIdentity.visibility = View.GONE
        } else {
            binding.tvSwitchIdentity.visibility = View.VISIBLE
            // The label is wrapped in an underline tag and parsed as HTML so that it looks like a
            // link.
            binding.tvSwitchIdentity.text = Html.fromHtml("<u>${getString(R.string.change_status)}</u>", Html.FROM_HTML_MODE_LEGACY)
            binding.tvSwitchIdentity.setOnClickListener { _ ->
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","切換身分")
                }
                GASender.logEvent("click_button",bundle)
                UserInfoActivity.launch(activity)
            }
        }

        binding.pcashAmount.text = memberInfo.pCashAmount
        // The point, travel and coupon click handlers capture this memberInfo, so they open the
        // urls from the most recent update.
        binding.clPCashGroup.setOnClickListener {
            val bundle = Bundle().apply {
                putString("main_page","App MemCtr")
                putString("slot","福利點數")
            }
            GASender.logEvent("click_button",bundle)
            WebViewActivity.launch(activity, memberInfo.pCashAmountUrl)
        }

        // The travel group and its divider are shown or hidden together, keeping the divider from
        // standing alone next to a missing group.
        if (memberInfo.isShowTravelPoint) {
            binding.dividing1.visibility = View.VISIBLE
            binding.clTravelGroup.visibility = View.VISIBLE
            binding.travelAmount.text = memberInfo.travelAmount
            binding.clTravelGroup.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("main_page","App MemCtr")
                    putString("slot","旅遊點數")
                }
                GASender.logEvent("click_button",bundle)
                WebViewActivity.launch(activity, memberInfo.travelAmountUrl)
            }
        } else {
            binding.dividing1.visibility = View.GONE
            binding.clTravelGroup.visibility = View.GONE
        }
        binding.couponAmount.text = memberInfo.couponAmount
        binding.clCouponGroup.setOnClickListener {
            val bundle = Bundle().apply {
                putString("main_page","App MemCtr")
                putString("slot","折價券")
            }
            GASender.logEvent("click_button",bundle)
            WebViewActivity.launch(activity, memberInfo.couponAmountUrl)
        }


        // An empty activities list leaves both the title visibility and the adapter's current list
        // unchanged.
        if (memberInfo.activities.isNotEmpty()) {
            binding.activityTitle.visibility = View.VISIBLE
            membershipOperationAdapter.membershipOperations = memberInfo.activities
        }

    }

    /**
     * A count of 0 hides the badge, 1 through 99 is shown as is, and 150 is capped to "99";
     * negative counts fall to the last branch and appear as they are.
     */
    private fun setShoppingCartItemCount(count: Int) {
        if (count == 0) {
            binding.shoppingCartCount.visibility = View.GONE
        } else if (count > 99) {
            binding.shoppingCartCount.visibility = View.VISIBLE
            binding.shoppingCartCount.text = "99"
        } else {
            binding.shoppingCartCount.visibility = View.VISIBLE
            binding.shoppingCartCount.text = count.toString()
        }
    }

    /**
     * Replaces the whole menu list on each update, and clicks are handled by the listener set in
     * setMenuRecyclerView.
     */
    private fun setMenu(menu: MemberCenterMenu) {
        memberCenterMenuAdapter.memberCenterMenus = menu.menus
    }

}
