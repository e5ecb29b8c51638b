/*
 * Shows a store-verification coupon ticket that staff tear off by dragging it to the right, then
 * records the redemption. setUI reads the launch extras and the current user, fills the header,
 * the names and the logo, and gives the ticket and both tear layouts one shared touch listener.
 * Dragging tilts the ticket, and releasing beyond its width plays the drop-and-fade animation and
 * calls sentRecord, which logs analytics events and posts the redemption map. When the ticket
 * animation ends the stamp appears, plus the button row if the extras ask for it, and a successful
 * result from the appraise screen closes this screen with RESULT_OK.
 */
package com.meldaro.payeasystore.ui.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityVerificationTicketBinding
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.pelvevik.frame.util.ViewUtil
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint
class VerificationTicketActivity :
    Hilt_VerificationTicketActivity<ActivityVerificationTicketBinding>(), View.OnTouchListener {

    companion object {

        @JvmStatic
        fun launch(activity: Activity, bundle: Bundle) {
            activity.startActivity(
                createIntent(activity, bundle)
            )
        }

        @JvmStatic
        fun createIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, VerificationTicketActivity::class.java)
                .putExtras(bundle)
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the result
     * API requires. Only RESULT_OK from the appraise screen is passed back to this screen's
     * caller, and any other result leaves this screen open.
     */
    private val appraiseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        })

    /**
     * Set in setUI from the intent extras, or an empty Bundle when there are none, so later
     * getString calls return null instead of failing. onTouch, sentRecord and the animation
     * listener all need setUI to have run first.
     */
    private lateinit var bundle: Bundle
    private lateinit var user: User
    /**
     * The three animation fields start null, are built once on first use by getTicketAnimSet,
     * showStampAnim and buttonShowAnim, and are reused after that.
     */
    private var showStampAnimSet: AnimationSet? = null
    private var showButtonAnim: AlphaAnimation? = null
    private var showTicketAnimSet: AnimationSet? = null
    private var torn = false

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityVerificationTicketBinding {
        return ActivityVerificationTicketBinding::inflate
    }

    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()

        bundle = intent.extras ?: Bundle()
        user = UserInfo.getUser()

        binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setCenterTitle(getString(R.string.store_verification), null)
            .setDefaultTitle(null, null)
            .setLeftImage(R.drawable.nav_arrow1_2x) {
                finish()
            }
            .setRightText(null, null)
        binding.storeName.text = bundle.getString("storeName")
        binding.couponName.text = bundle.getString("couponName")

        Glide.with(this)
            .load(user.companyIconUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.logo)

        // Closes with RESULT_OK directly, the same result the appraise path passes back.
        binding.back.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.toAppraise.setOnClickListener {
            // The whole launch bundle is forwarded under one extra key, so the appraise screen
            // gets the store and coupon data as a nested Bundle.
            appraiseLauncher.launch(
                Intent(this, AppraiseActivity::class.java).putExtra("come_from_shop_detail", bundle)
            )
        }

        // All three views share onTouch, which always measures against the ticket's width and
        // rotates only the ticket.
        binding.ticket.setOnTouchListener(this)
        binding.tearLayout1.setOnTouchListener(this)
        binding.tearLayout2.setOnTouchListener(this)

        user()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return true
        }
        // event.x is relative to whichever of the three views got the touch, while span is always
        // the ticket's width.
        val span = binding.ticket.width.toFloat()
        val x = event.x

        // Rotation per pixel while the ticket is dragged
        val slope = -10 / span

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.ticket.clearAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                // Pivoting on the right edge swings the ticket about that edge. With a 400-pixel
                // ticket, slope is -0.025, so x = 200 gives -5 degrees and x = 400 gives -10.
                binding.ticket.pivotX = span
                binding.ticket.rotation = slope * x
            }
            MotionEvent.ACTION_UP -> {
                // Only the first release right of the ticket's width tears it: the ticket animates
                // away and the redemption is recorded. Any other release snaps it back upright.
                if (x > span && !torn) {
                    torn = true
                    binding.ticket.startAnimation(getTicketAnimSet())
                    sentRecord()
                } else {
                    binding.ticket.rotation = 0f
                }
            }
        }
        // Returning true for every event, a null one included, consumes the gesture so the view
        // keeps getting MOVE and UP.
        return true
    }

    /**
     * Shows the first company's chineseName only when the user has at least one company, then
     * shows the user's name. Any exception goes to ExceptionHandle.ThrowRuntimeException.
     */
    private fun user() {
        try {
            val companies = user.companies
            if (!companies.isNullOrEmpty()) {
                val companyUse = companies[0]
                ViewUtil.bindView(binding.companyName, companyUse.chineseName, this)
            }

            ViewUtil.bindView(binding.name, user.name, this)
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    private fun sentRecord() {
        val bundleForFirebase = Bundle()
        bundleForFirebase.putString("slot", "店家人員")
        bundleForFirebase.putString("main_page", "App Store redeem")

        val bundle1 = Bundle()

        // Request body for the POST below. Missing bundle strings are sent as empty strings, not
        // null.
        val map = HashMap<String, Any>()
        map["source"] = "2"
        map["memNum"] = user.memNum
        map["deviceToken"] = user.deviceToken
        map["psNum"] = bundle.getString("psNum") ?: ""
        map["psdNum"] = bundle.getString("psdNum") ?: ""
        map["promoName"] = bundle.getString("couponName") ?: ""

        // 判斷是VIP還是限時特惠還是特約優惠
        if (bundle.containsKey("vipId")) {
            // VIP優惠
            bundleForFirebase.putString("slot_detail", "VIP優惠_" + (bundle.getString("storeName") ?: ""))
            // vipId is checked before limitPreferentialId, so a bundle with both is logged and
            // sent as the VIP kind. The third branch adds no id to the map.
            map["vipId"] = bundle.getString("vipId") ?: ""
            bundle1.putString("類型_店家名稱", "VIP優惠_" + (bundle.getString("storeName") ?: ""))
        } else if (bundle.containsKey("limitPreferentialId")) {
            // 限時特惠
            bundleForFirebase.putString("slot_detail", "限時優惠_" + (bundle.getString("storeName") ?: ""))
            map["limitActId"] = bundle.getString("limitPreferentialId") ?: ""
            bundle1.putString("類型_店家名稱", "限時優惠_" + (bundle.getString("storeName") ?: ""))
        } else {
            // 特約優惠
            bundleForFirebase.putString("slot_detail", "特約優惠_" + (bundle.getString("storeName") ?: ""))
            bundle1.putString("類型_店家名稱", "特約優惠_" + (bundle.getString("storeName") ?: ""))
        }

        // 送出firebase record
        FirebaseAnalytics.getInstance(this@VerificationTicketActivity)
            .logEvent("click_button", bundleForFirebase)
        // All three analytics events are logged before the network call, so they are recorded
        // whatever the request's outcome.
        FirebaseAnalytics.getInstance(this@VerificationTicketActivity).logEvent("店家驗證_店家人員", bundle1)

        FirebaseAnalytics.getInstance(this@VerificationTicketActivity)
            .logEvent("Use_Coupon", null)

        val dhNet = DhNet("https://eip.store.example/ThirdPartyWebServices/services/store/createStorePromoHis", map)
        dhNet.setType(DhNet.TYPE_JSON)
        // doInUI is empty, so the screen does not change when the reply arrives. The visible steps
        // that follow come only from the ticket animation.
        dhNet.doPost(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response?, transfer: Int?) {}
        })
    }

    private fun showStamp() {
        binding.stamp.visibility = View.VISIBLE
        binding.stamp.startAnimation(this.showStampAnim)
    }

    private fun showButton() {
        binding.buttonLayout.visibility = View.VISIBLE
        binding.buttonLayout.setAnimation(buttonShowAnim)
    }

    // Ticket的動畫集
    private fun getTicketAnimSet(): AnimationSet {
        // Built once and cached, so the listener below is attached only once.
        if (showTicketAnimSet == null) {
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 500

            val translateAnimation = TranslateAnimation(0f, 0f, 0f, 300f)
            translateAnimation.duration = 500
            translateAnimation.fillAfter = true

            // Passing false lets each child keep its own interpolator. The set moves the ticket
            // 300 pixels down while fading it out over 500 ms.
            showTicketAnimSet = AnimationSet(false)
            showTicketAnimSet?.addAnimation(translateAnimation)
            showTicketAnimSet?.addAnimation(alphaAnimation)
            showTicketAnimSet?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.ticket.visibility = View.GONE
                    binding.tearLayout2.visibility = View.GONE
                    binding.tips.visibility = View.GONE
                    showStamp()
                    // Only the presence of the key matters; its value is never read.
                    if (bundle.containsKey("NEED_SHOW_BUTTON_LAYOUT")) showButton()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }

        return showTicketAnimSet!!
    }

    // Stamp的動畫集
    private val showStampAnim: AnimationSet
        get() {
            if (showStampAnimSet == null) {
                // With no pivot arguments the scale is about the view's top-left corner. The stamp
                // shrinks from 2.5 times to its normal size while it fades in over 200 ms.
                val scaleAnimation = ScaleAnimation(
                    2.5f, 1f, 2.5f, 1f
                )
                scaleAnimation.duration = 200

                val alphaAnimation = AlphaAnimation(0f, 1f)
                alphaAnimation.duration = 200

                showStampAnimSet = AnimationSet(false)
                showStampAnimSet!!.addAnimation(scaleAnimation)
                showStampAnimSet!!.addAnimation(alphaAnimation)
            }
            return showStampAnimSet!!
        }

    // 動畫
    private val buttonShowAnim: AlphaAnimation
        get() {
            if (showButtonAnim == null) {
                val alphaAnimation = AlphaAnimation(0f, 1f)
                alphaAnimation.duration = 200
                showButtonAnim = alphaAnimation
            }
            return showButtonAnim!!
        }

    /**
     * Hands the root, both spacer views and the orange colour to SystemBarHelper. setUI calls it
     * right after setting the bar appearance.
     */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

}
