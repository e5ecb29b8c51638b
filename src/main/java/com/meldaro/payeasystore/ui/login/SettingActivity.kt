/*
 * Shows the app settings screen: a logout switch, four notification switches, account disabling,
 * the version name and the biometric settings entry. Each time the screen resumes,
 * getNotificationSetting posts the member number and device token to the server and sets the
 * order, product, point and promotion switches from the reply. Those switches share one listener
 * gate, needSentToServer. It is cleared before the fetch and set only after a successful reply, so
 * the code's own setChecked calls are not sent back to the server. Once the gate is open, each
 * user toggle logs an analytics event and posts the new state through modifyPushState with its own
 * type code.
 */
package com.meldaro.payeasystore.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.ActivitySettingBinding
import com.meldaro.payeasystore.ui.disablemember.DisableMemberActivity
import com.meldaro.payeasystore.ui.setting.BiometricsSettingActivity
import com.meldaro.payeasystore.util.DialogHelper
import com.meldaro.payeasystore.util.GASender
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import java.util.HashMap

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivitySettingBinding =
        ActivitySettingBinding::inflate
    /**
     * Assigned in setUI. getNotificationSetting and modifyPushState read its memNum and
     * deviceToken, so setUI must have run before onResume starts the fetch.
     */
    private lateinit var user: User
    /**
     * False while switches are being set from server data, or after a failed fetch. The four
     * notification listeners return early then, so those state changes reach neither analytics nor
     * the server.
     */
    private var needSentToServer: Boolean = false

    companion object {
        /**
         * Create an intent to start this activity
         */

        fun createIntent(act: Activity): Intent {
            return Intent(act, SettingActivity::class.java)
        }

        /**
         * If the context is not an Activity, the safe cast yields null and nothing is started.
         */
        fun launch(context: Context?) {
            val activity = context as? Activity
            activity?.startActivity(createIntent(activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before any content is added to the window, so this
        // call comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        GASender.logScreenView("App設定頁")
    }

    override fun setUI() {
        setupSystemBars()
        user = UserInfo.getUser()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the switches are reloaded from the server
        // each time the screen comes back to the foreground.
        getNotificationSetting()
    }

    private fun setupSystemBars() {
        SystemBarHelper.apply {
            setSystemBarAppearance(this@SettingActivity, false, true)
            setSystemBarSpaceHeight()
        }
    }

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,
            getColor(R.color.white_ffffff)
        )
    }

    private fun initViews() {


        binding.headerLayout.apply {
            init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
                .setCenterFindText(false, null, null)
                .setCenterTitle(getString(R.string.setting_title), null)
                .setDefaultTitle(null, null)
                .setRightText(null, null)
                .setLeftImage(R.drawable.nav_arrow1_2x, 60, 60) { finish() }
        }

        binding.logoutBtn.setChecked(isLogin())
        binding.login.setText(if (isLogin()) R.string.logout else R.string.sign_in)

        // The starting value comes from the locally stored user. getNotificationSetting later
        // overwrites it with the server value.
        binding.promotion.setChecked(user.isPushEnable)

        // Any change of this switch, on or off, logs the user out. The analytics action is "1" if
        // the switch became checked and "0" otherwise.
        binding.logoutBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            // 進行登出動作
            BaseApplication.instance.logout()
            val bundle = Bundle()
            bundle.putString("動作", if (isChecked) "1" else "0")
            FirebaseAnalytics.getInstance(this).logEvent("設定_登出", bundle)

            binding.logoutBtn.isChecked = true
            Toast.makeText(this, getString(R.string.logout_message), Toast.LENGTH_SHORT).show()
            // Finishes this activity and those below it in the task with the same affinity, so
            // pressing back on the login screen cannot return to screens of the ended session.
            finishAffinity()
            startActivity(
                Intent(this, LoginActivity::class.java)
                    .putExtra("to_main", true)
                    .putExtra("IS_FROM_LOGOUT", true)
            )
        }

        binding.disableMember.setOnClickListener { DisableMemberActivity.launch(this) }

        // Promotion sends type code "0". Unlike the other three switches, it also stores the
        // choice locally through UserInfo.setPushEnable before the request is sent.
        binding.promotion.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!needSentToServer) return@setOnCheckedChangeListener

            UserInfo.setPushEnable(isChecked)
            val bundle = Bundle()
            // For example, switching promotion on logs the value "1_" followed by the promotion
            // title string; switching it off gives "0_" and the same title.
            bundle.putString("動作_類型", "${if (isChecked) "1_" else "0_"}${getString(R.string.promotion_title)}")
            FirebaseAnalytics.getInstance(this).logEvent("設定_訊息通知", bundle)
            // 進行修改推播通知
            modifyPushState(isChecked, "0")
        }

        binding.product.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!needSentToServer) return@setOnCheckedChangeListener

            // 進行修改推播通知
            val bundle = Bundle()
            bundle.putString("動作_類型", "${if (isChecked) "1_" else "0_"}${getString(R.string.product_title)}")
            FirebaseAnalytics.getInstance(this).logEvent("設定_訊息通知", bundle)
            // Product changes are sent with type code "3".
            modifyPushState(isChecked, "3")
        }

        binding.point.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!needSentToServer) return@setOnCheckedChangeListener

            // 進行修改推播通知
            val bundle = Bundle()
            bundle.putString("動作_類型", "${if (isChecked) "1_" else "0_"}${getString(R.string.point_title)}")
            FirebaseAnalytics.getInstance(this).logEvent("設定_訊息通知", bundle)
            // Point changes are sent with type code "2".
            modifyPushState(isChecked, "2")
        }

        binding.order.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!needSentToServer) return@setOnCheckedChangeListener

            // 進行修改推播通知
            val bundle = Bundle()
            bundle.putString("動作_類型", "${if (isChecked) "1_" else "0_"}${getString(R.string.order_title)}")
            FirebaseAnalytics.getInstance(this).logEvent("設定_訊息通知", bundle)
            // Order changes are sent with type code "1".
            modifyPushState(isChecked, "1")
        }

        binding.version.text = Util.getVersionName(this)

        setBiometrics()
    }

    private fun setBiometrics() {
        // 生物辨識設定僅非第三方登入才顯示
        if (UserInfo.getUser().loginType == User.LoginType.PAYEASY) {
            binding.biometricSettingLinearLayout.visibility = View.VISIBLE
        }
        binding.biometricSettingLinearLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("main_page", "App MemCtr")
            bundle.putString("slot", "下方設定內頁")
            bundle.putString("slot_detail", "生物辨識設定")
            GASender.logEvent("click_button", bundle)
            val biometricManager = BiometricManager.from(this)
            // BIOMETRIC_WEAK accepts Class 2 or stronger biometrics. The status picks one of four
            // outcomes: open the biometrics screen, offer enrollment, show the not-supported
            // dialog, or do nothing.
            when (biometricManager.canAuthenticate(BIOMETRIC_WEAK)) {
                // success
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    startActivity(Intent(this, BiometricsSettingActivity::class.java))
                    return@setOnClickListener
                }

                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    DialogHelper.showDialog(this, getString(R.string.biometrics_not_set), getString(R.string.biometrics_not_set_description), getString(R.string.cancel), getString(R.string.confirm), null) {
                        // ACTION_BIOMETRIC_ENROLL exists only from API 30 (R), so older versions
                        // open the general security settings instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                            val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                                putExtra(
                                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                    BIOMETRIC_WEAK
                                )
                            }
                            startActivity(enrollIntent)
                        } else {
                            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                        }
                    }
                    // Returning here keeps the not-supported dialog below from appearing after the
                    // enrollment prompt.
                    return@setOnClickListener
                }

                // not supported: fall through to the dialog below
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                }

                else -> {
                    // Any other status code leaves without showing anything.
                    return@setOnClickListener
                }
            }
            // Reached only by the hardware and status codes listed in the empty branch above.
            DialogHelper.showDialog(
                this,
                getString(R.string.biometrics_not_supported),
                getString(R.string.biometrics_not_supported_description),
                null,
                getString(R.string.confirm),
                null,

                null
            )
        }
    }

    private fun getNotificationSetting() {
        // Cleared first so that the setChecked calls in the reply handler do not trigger
        // modifyPushState for values that came from the server.
        needSentToServer = false
        val callBackParame = HashMap<String, Any>()
        callBackParame["source"] = "2"
        callBackParame["memNum"] = user.memNum
        callBackParame["deviceToken"] = user.deviceToken

        val net = DhNet("https://api.store.example/ThirdPartyWebServices/services/app/getAllTypeNotificationSetting", callBackParame)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(
            object : NetTask(this, binding.root) {
                override fun doInUI(response: Response, transfer: Int?) {
                    try {
                        val result = response.jSON()
                        // Only a result of "1" applies the states and reopens the gate. Any other
                        // result leaves the switches as they were, with needSentToServer still
                        // false, so later toggles send nothing.
                        if ("1" == result.getString("result")) {
                            val content = response.jSONFrom("body")
                            // A switch is on only when its field is exactly "1"; "0" or any other
                            // string turns it off. A missing field raises JSONException, which is
                            // handed to ExceptionHandle below.
                            binding.order.setChecked("1" == content.getString("auOrderStatus"))
                            binding.product.setChecked("1" == content.getString("auProdStatus"))
                            binding.point.setChecked("1" == content.getString("auPointStatus"))
                            binding.promotion.setChecked("1" == content.getString("auPromoStatus"))
                            // Set after all four setChecked calls, so any listener those calls
                            // fire still sees false.
                            needSentToServer = true
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        )
    }

    private fun isLogin(): Boolean = UserInfo.isLoginIn()

    /**
     * Posts one switch change: notificationStatus is "1" or "0", and notificationType is the code
     * chosen by the calling listener. The switch is not put back if the call fails; only a toast
     * reports the result.
     */
    private fun modifyPushState(isCheck: Boolean, notificationType: String) {
        val callBackParame = HashMap<String, Any>()
        callBackParame["source"] = "2"
        callBackParame["memNum"] = user.memNum
        callBackParame["deviceToken"] = user.deviceToken
        callBackParame["notificationStatus"] = if (isCheck) "1" else "0"
        callBackParame["notificationType"] = notificationType

        val net = DhNet("https://api.store.example/ThirdPartyWebServices/services/app/modifyNotificationSetup", callBackParame)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(
            object : NetTask(this, binding.root) {
                override fun doInUI(response: Response, transfer: Int?) {
                    try {
                        val result = response.jSON()
                        if ("1" == result.getString("result")) {
                            Toast.makeText(this@SettingActivity, getString(R.string.shopdetail_message), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@SettingActivity, getString(R.string.message_defeat), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        // A reply that cannot be parsed shows the need-login message before the
                        // exception is passed to ExceptionHandle.
                        Toast.makeText(this@SettingActivity, getString(R.string.need_login_first), Toast.LENGTH_SHORT).show()
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        )
    }
}
