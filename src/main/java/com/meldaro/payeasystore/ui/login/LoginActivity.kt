/*
 * Drives the login screen, which offers account-and-password login, a biometric shortcut that
 * reuses a stored password, Google and Facebook sign-in, and entry from app deep links. Button
 * handlers gather input and call LoginViewModel. setObservers maps each LoginResult the view model
 * emits to a dialog, a follow-up screen or a web sync. The successful paths reach
 * afterSuccessAction, either directly or through company selection or syncDataWithWeb.
 * afterSuccessAction marks the user logged in and uses the launching intent's extras to decide
 * where to go next. routing and toFunction store a deep-link target in openView and set
 * comeFromDeepLink, and afterSuccessAction reads them once login completes.
 */
package com.meldaro.payeasystore.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ConstUtil
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.ActivityLoginBinding
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.extension.ClickablePhraseListener
import com.meldaro.payeasystore.extension.setClickablePhrase
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.WebListener
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountActivity
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.ThirdPartyType
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneActivity
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity
import com.meldaro.payeasystore.ui.view.CASWebView
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.ui.webview.WebViewMenuMode
import com.meldaro.payeasystore.util.CrashlyticsTools
import com.meldaro.payeasystore.util.GoogleSignInTool
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.ViewUtil
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import com.meldaro.payeasystore.ui.base.observeResult

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    companion object {
        private const val TAG = "LoginAct"
        /**
         * Intent extra key; when true, the biometric prompt is not raised automatically on entry.
         */
        const val IS_FROM_LOGOUT = "IS_FROM_LOGOUT"
    }

    /**
     * Performs the login calls and emits loginResultEvent, which setObservers turns into UI
     * actions.
     */
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Deep-link target built by routing, holding a "view" name plus that view's query parameters;
     * it is passed as a string to MainActivity.
     */
    private var openView: JSONObject? = null
    /**
     * Read from the "firstCode" extra (default 0) and used as the result code when
     * afterSuccessAction finds no more specific route.
     */
    var bfirstLogin = 0
    /**
     * Set by payEasyLogin before validation, because getPassword reads it to choose between the
     * stored password and the typed one.
     */
    private var isUsingBiometricLogin = false
    private var app: BaseApplication = BaseApplication.instance
    /**
     * Snapshot of the user taken at construction and again in setUI; getPassword compares the
     * account field against this snapshot.
     */
    private var user: User = UserInfo.getUser()
    /**
     * Created on the first Facebook tap and reused afterwards, so mCallback is registered with
     * LoginManager only once.
     */
    private var callbackManager: CallbackManager? = null
    @JvmField
    var loginTask: NetTask? = null
    @JvmField
    var loginNet: DhNet? = null
    private var isFromLogout = false
    /**
     * Set when a deep link arrives before the user has logged in, so afterSuccessAction sends the
     * user to the linked view instead of returning a result.
     */
    private var comeFromDeepLink = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. The result code is ignored, so returning from company
     * selection always continues the success flow.
     */
    private val selectCompanyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            afterSuccessAction()
        }
    /**
     * Shows the validation, failure and lock dialogs and toasts; it is created in setUI, so every
     * use happens after setUI has run.
     */
    var dialoger: IDialog? = null


    /**
     * 返回键结束程式
     */
    private var isQuite = false
    /**
     * Tells the base class how to inflate this screen's view binding.
     */
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityLoginBinding =
        ActivityLoginBinding::inflate

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate so that the no-title feature is requested before any
        // content is attached to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    /**
     * Wires up the whole screen in a fixed order: window insets, back handling, intent state,
     * initial views, deep-link routing, and then click listeners.
     */
    override fun setUI() {
        setupEdgeToEdge()


        // The first press shows a toast and arms isQuite. A press within 2000 ms calls
        // finishAffinity. Every press schedules its own reset, so a press at 0 ms followed by one
        // at 1500 ms exits.
        registerBackPressed(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isQuite) {
                    finishAffinity()
                }

                /**
                 * 提示再按一次退出應用
                 */
                if (!isQuite) {
                    Toast.makeText(
                        this@LoginActivity,
                        getString(R.string.back_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                isQuite = true

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ isQuite = false }, 2000)
            }

        })

        dialoger = DialogImpl()
        ConstUtil.needReloadGridView = true
        bfirstLogin = intent.getIntExtra("firstCode", 0)
        // Replaces the field values captured at construction with the values current at setup
        // time.
        app = application as BaseApplication
        user = UserInfo.getUser()
        isFromLogout = intent.getBooleanExtra(IS_FROM_LOGOUT, false)
        initViews()
        // Routed after initViews, so a logged-in user following a deep link leaves at once for
        // MainActivity; otherwise the link target waits for login.
        val intent = intent
        //deep link
        routing(intent)

        // Opens the customer service page in a web view with the close-only menu mode.
        binding.callCenter.setOnClickListener { v ->
            startActivity(WebViewActivity.createIntent(
                this,
                "https://www.store.example/cs/?sid=96960080"
            ).putExtra("showMenuMode", WebViewMenuMode.CloseMode.type))
        }

        // 顯示/隱藏帳號
        binding.peekAccount.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                // Checked shows the account text in plain form; unchecked switches it back to
                // masked password input.
                binding.accountEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            } else {
                binding.accountEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }

        // 顯示/隱藏密碼
        binding.seePassword.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                // Same toggle as the account field, applied to the password field.
                binding.inputPw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            } else {
                binding.inputPw.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }

        //全域-Google login按鈕
        binding.signInButton.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("登入_Google", null)
            googleSignIn()
        }
        //全域-折疊三方登入按鈕
        binding.collapseThirdPartyLinearLayout.setOnClickListener {
            // Toggles the third-party login panel and swaps the arrow icon to match, so the arrow
            // points down while the panel is hidden.
            if (binding.thirdPartyLoginLinearLayout.getVisibility() == View.VISIBLE) {
                binding.collapseThirdPartyImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_arrow_down
                    )
                )
                binding.thirdPartyLoginLinearLayout.setVisibility(View.GONE)
            } else {
                binding.collapseThirdPartyImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_arrow_up
                    )
                )
                binding.thirdPartyLoginLinearLayout.setVisibility(View.VISIBLE)
            }
        }


        //全域-Facebook布局
        binding.fbLogin.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("登入_Facebook", null)
            fbSignIn()
        }

        //全域-開通福利網身份
        binding.activateAccountLinearLayout.setOnClickListener {
            // Logs the analytics event, then opens the account activation page in a web view.
            FirebaseAnalytics.getInstance(this).logEvent("登入_開通福利網身份", null)
            val url =
                "https://www.store.example/PUBLICPcash/AuthLogin.do?sid=96960080&utm_source=APP&utm_medium=Android_login"
            WebViewActivity.launch(this, url)
        }

        //全域-登入按鈕
        binding.btnLogin.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("登入_PayEasy", null)
            // false means the password comes from the input field and not from storage.
            payEasyLogin(false)
            // Hides the keyboard after the login call has begun, so the loading indicator shows
            // without the keyboard covering it.
            ViewUtil.hideKeyboard(this)
        }

        //全域-忘記帳號密碼連結布局
        initForgotSpan()

        //全域-註冊繳費網會員
        binding.createAccountLinearLayout.setOnClickListener {
            WebViewActivity.launch(
                this,
                "https://member.store.example/mypage/Account/AddMember?sid=96960080"
            )
        }
    }

    /**
     * Uses dark status bar icons and light navigation bar icons, then sizes the spacer views to
     * the system bars.
     */
    private fun setupEdgeToEdge() {
        // 設置系統狀態欄（顯示深色圖標）
        SystemBarHelper.setSystemBarAppearance(this, isLightStatusBar = false, isLightNavigationBar = true)
        setSystemBarSpaceHeight()
    }

    private fun setSystemBarSpaceHeight() {
        val rootView = binding.root
        // Sets the heights of the top and bottom spacer views from the system bar sizes of the
        // root view.
        SystemBarHelper.setSystemBarSpaceHeightWithColor(rootView, binding.topSpace, bottomSpace = binding.bottomSpace)
    }

    /**
     * Reads the current login state. A logged-in user goes to MainActivity with openView at once;
     * otherwise the target is kept until afterSuccessAction runs.
     */
    private fun toFunction() {
        val user: User = UserInfo.getUser()

        if (true == user.isLoggedIn) {
            comeFromDeepLinkToHome()
            return
        }

        comeFromDeepLink = true
    }

    /**
     * 初始化画面
     */
    private fun initViews() {

        //autoLogin儲存功能
        setAutoLogin()

        initForgotSpan()

        //App忘記帳號密碼用
        if (null != intent.getStringExtra("account")) {
            binding.inputPw.requestFocus()
            binding.accountEditText.setText(intent.getStringExtra("account"))
            binding.accountEditText.setFocusable(false)
            binding.accountEditText.setFocusableInTouchMode(false)
            binding.title.visibility = View.INVISIBLE
            ViewUtil.hideKeyboard(this)
        }
    }

    /**
     * Restores the remembered account and keeps the biometric button's visibility in step with the
     * account text and the remember checkbox.
     */
    private fun setAutoLogin() {
        //autoLogin儲存功能
        if (true == UserInfo.getUser().isRememberLoginInfoOn) {
            binding.rememberCheckBox.setChecked(true)
            binding.accountEditText.setText(UserInfo.getUser().account)
        }
        // Evaluated after the remembered account is filled in, so the button can appear straight
        // away on entry.
        setBiometricLoginButtonVisibility()

        // Runs the visibility check after every edit, so the button shows only while the text
        // equals the stored account.
        binding.accountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                setBiometricLoginButtonVisibility()
            }
        })

        binding.rememberCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> setBiometricLoginButtonVisibility() }

        binding.rememberTextView.setOnClickListener { v: View? -> binding.rememberCheckBox.performClick() }
        binding.biometricLoginLinearLayout.setOnClickListener { v: View? -> showBiometricPrompt() }


        // 自動觸發生物辨識登入
        if (!isFromLogout
            && true == UserInfo.getUser().isBiometricLoginOn // 使用者有選擇生物辨識登入
        ) {
            showBiometricPrompt()
        }
    }

    /**
     * Builds the clickable forgot-links line. Without an "account" extra, or with an empty one, it
     * reads "forgot account ｜ forgot password"; with one, only the password phrase is shown.
     */
    private fun initForgotSpan() {
        val hideForgetAccount =
            null == intent.getStringExtra("account") || 0 == intent.getStringExtra("account")!!
                .length
        val forgetAccount = getString(R.string.forgot_account)
        val forgetPassword = getString(R.string.forgot_password)
        val content =
            (if (hideForgetAccount) forgetAccount + " ｜ " else "") + forgetPassword

        binding.forgetSpanText.setClickablePhrase(
            fullText = content,
            listener = object : ClickablePhraseListener {
                override fun onClick(view: View, clickPhrase: String, index: Int) {
                    // Clicks are matched by phrase text, so any phrase other than the
                    // forgot-account one opens the password reset page.
                    if (clickPhrase == forgetAccount) {
                        WebViewActivity.launch(
                            this@LoginActivity,
                            "https://member.store.example/mypage/Account/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login"
                        )
                    } else {
                        WebViewActivity.launch(
                            this@LoginActivity,
                            "https://member.store.example/mypage/Password/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login"
                        )
                    }
                }
            },
            args = *arrayOf(forgetAccount, forgetPassword)
        )

    }

    /**
     * The biometric button is visible only when biometric login is on and the typed account
     * exactly equals the stored account (untrimmed). For example, a trailing space hides it.
     */
    private fun setBiometricLoginButtonVisibility() {
        val user: User = UserInfo.getUser()

        if (true == user.isBiometricLoginOn // 使用者有選擇
            && binding.accountEditText.getText().toString() == user.account
        ) {
            binding.biometricLoginLinearLayout.setVisibility(View.VISIBLE)
        } else {
            binding.biometricLoginLinearLayout.setVisibility(View.GONE)
        }
    }

    private fun showBiometricPrompt() {
        // Only success is handled, and it starts login with the stored password. Errors, cancel
        // and failed attempts are left to the system prompt and do nothing here.
        val biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    payEasyLogin(true)
                }
            })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .setTitle(getString(R.string.sign_in))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * 输入校验
     *
     * @return boolean
     */
    private fun isInputValidate(): Boolean {
        // Fails when the trimmed account is empty or the chosen password is null or empty. For a
        // biometric login the chosen password is the stored one, so an empty password field still
        // passes.
        if (binding.accountEditText.getText().toString().trim().isEmpty() ||
            getPassword() == null || getPassword()!!.isEmpty()
        ) {
            dialoger?.showDialogYes(
                this,
                null,
                getString(R.string.message_field_can_not_empty),
                null
            )
            return false
        }
        return true
    }

    /**
     * 使用者輸入密碼, 或使用生物辨識登入用之前的密碼
     */
    private fun getPassword(): String? {
        // The stored password is used only when all four hold: this login came from biometrics,
        // remember is on, biometric is on, and the typed account matches the user snapshot.
        // Otherwise the trimmed typed password is used.
        return if (isUsingBiometricLogin
            && true == UserInfo.getUser().isRememberLoginInfoOn
            && true == UserInfo.getUser().isBiometricLoginOn // 使用者有選擇
            && binding.accountEditText.getText().toString() == user.account
        ) {
            user.password
        } else {
            binding.inputPw.getText().toString().trim()
        }
    }

    /**
     * Marks the user logged in, then picks exactly one route in priority order: comment-store
     * caller, position caller, shop-detail caller, deep link, "to_main", request code 101, and
     * finally the firstCode result.
     */
    private fun afterSuccessAction() {
        UserInfo.setIsLoggedIn(true)
        if (intent?.getStringExtra("come_from_comment_store_list") != null) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // An intent carrying position 3 finishes with RESULT_OK and a result intent holding
        // position 3; a missing position reads as -1 and skips this branch.
        if ((intent?.getIntExtra("position", -1) ?: -1) != -1) {
            val intent = Intent()
            intent.putExtra("position", getIntent().getIntExtra("position", -1))
            setResult(RESULT_OK, intent)
            finish()
            return
        } else if (intent?.getBundleExtra("come_from_shop_detail") != null) {
            // Continues to the appraise screen and forwards the shop-detail bundle unchanged.
            startActivity(
                Intent(this, AppraiseActivity::class.java).putExtra(
                    "come_from_shop_detail",
                    getIntent().getBundleExtra("come_from_shop_detail")
                )
            )
            finish()
            return
        } else if (comeFromDeepLink) {
            // Only reached when a deep link arrived before login; the user goes to MainActivity
            // with openView.
            comeFromDeepLinkToHome()
            return
        }
        if (null != getIntent().extras && getIntent().extras!!
                .getBoolean("to_main")
        ) {
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            finish()
            return
        }
        if (null != getIntent().extras && getIntent().extras!!
                .getInt("requestCode") == 101
        ) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // No special extras: the result code is the firstCode extra, 0 when absent.
        setResult(bfirstLogin)
        finish()
    }

    /**
     * Passes openView as a JSON string under "come_from_notification", then closes the login
     * screen.
     */
    private fun comeFromDeepLinkToHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("come_from_notification", openView.toString())
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // A one-shot global flag: it is cleared before finishing so that later login screens are
        // not closed as well.
        if (ConstUtil.autoFinish) {
            ConstUtil.autoFinish = false
            finish()
        }

        //updateDeviceToken
        updateDeviceToken()
    }

    /*
    PUSH推播取device token
     */
    private fun updateDeviceToken() {
        // Does nothing while the stored token is valid; otherwise it fetches the messaging token
        // asynchronously and stores it.
        if (true == UserInfo.getUser().isDeviceTokenValid) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed fetch is reported twice, once as a fixed message and once as the task's
                // own exception, and nothing is stored.
                ExceptionHandle.ThrowRuntimeException(Exception("登入取device token失敗"))
                ExceptionHandle.ThrowRuntimeException(task.exception)
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            UserInfo.setDeviceToken(token)

            // Reports the case where a token came back but the user record still does not count it
            // as valid.
            if (false == UserInfo.getUser().isDeviceTokenValid) {
                ExceptionHandle.ThrowRuntimeException(Exception("登入device token為空"))
            }
        }
    }

    /**
     * A deep link delivered to this existing instance is routed just like one delivered at
     * creation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        routing(intent)
    }

    /**
     * Handles only URIs with the app's custom scheme. The "view" query parameter selects the
     * target, and any other value, or none, falls back to Home. Every branch ends in toFunction.
     */
    private fun routing(intent: Intent) {
        val uri = intent.data
        if (null != uri && "payeasylife" == uri.scheme) {
            val view = uri.getQueryParameter("view")
            openView = JSONObject()
            try {
                when (view) {
                    "Home" -> {
                        //首頁
                        openView!!.put("view", "Home")
                        toFunction()
                    }
                    "StoreGrade" -> {
                        //等級分店
                        openView!!.put("view", "StoreGrade")
                        // A missing query parameter comes back null, and org.json's put with a
                        // null value removes the key, so absent parameters leave no entry.
                        openView!!.put("psdId", uri.getQueryParameter("psdId"))
                        toFunction()
                    }
                    "OtpCheck" -> {
                        //OTP
                        openView!!.put("view", "OtpCheck")
                        toFunction()
                    }
                    "MemberCenter" -> {
                        //我的PayEasy Life專區
                        openView!!.put("view", "MemberCenter")
                        toFunction()
                    }
                    "StoreCenter" -> {
                        //特店中心
                        openView!!.put("view", "StoreCenter")
                        toFunction()
                    }
                    "WebContent" -> {
                        //SEO網頁
                        openView!!.put("view", "WebContent")
                        val uriString = Uri.decode(uri.toString())
                        val webUrl = uri.getQueryParameter("webUrl")
                        val url = uriString.substring(uriString.indexOf(webUrl!!))
                        openView!!.put("webUrl", url)
                        toFunction()
                    }

                    "StoreDetail" -> {
                        //分店詳情
                        openView!!.put("view", "StoreDetail")
                        openView!!.put("psdId", uri.getQueryParameter("psdId"))
                        toFunction()
                    }
                    "StoreList" -> {
                        //分店列表
                        openView!!.put("view", "StoreList")
                        openView!!.put("areaId", uri.getQueryParameter("areaId"))
                        openView!!.put("storeType", uri.getQueryParameter("storeType"))
                        openView!!.put("areaType", uri.getQueryParameter("areaType"))
                        openView!!.put("categoryId", uri.getQueryParameter("categoryId"))
                        openView!!.put("searchName", uri.getQueryParameter("searchName"))
                        toFunction()
                    }
                    "ProductListPage" -> {
                        //VIP專屬好康清單
                        openView!!.put("view", "ProductListPage")
                        openView!!.put(
                            "searchCouponNum",
                            uri.getQueryParameter("searchCouponNum")
                        )
                        openView!!.put("searchName", uri.getQueryParameter("searchName"))
                        toFunction()
                    }
                    "VipContent" -> {
                        //VIP會員好康
                        openView!!.put("view", "VipContent")
                        openView!!.put("preferentialId", uri.getQueryParameter("preferentialId"))
                        openView!!.put("psdId", uri.getQueryParameter("psdId"))
                        toFunction()
                    }
                    "LimitPreferentialContent" -> {
                        //限時好康
                        openView!!.put("view", "LimitPreferentialContent")
                        openView!!.put("preferentialId", uri.getQueryParameter("preferentialId"))
                        openView!!.put("psdId", uri.getQueryParameter("psdId"))
                        toFunction()
                    }
                    else -> {
                        openView!!.put("view", "Home")
                        toFunction()
                    }
                }
            } catch (e: Exception) {
                // Any failure while building openView is reported and the deep link is dropped,
                // leaving the screen as a plain login.
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
    }

    override fun setObservers() {
        // Every result first dismisses the loading indicator shown by payEasyLogin or
        // syncDataWithWeb, then branches to exactly one follow-up.
        viewModel.loginResultEvent.observeResult(this) { loginResult: LoginViewModel.LoginResult ->
            dismissLoading()
            when (loginResult) {
                is LoginViewModel.LoginResult.Fail -> payEasyLoginFault(loginResult.message)
                LoginViewModel.LoginResult.CheckOTP -> checkOTP()
                LoginViewModel.LoginResult.ForgotAccount -> forgotAccount()
                is LoginViewModel.LoginResult.GoogleGetCredentialFail -> showGoogleLoginFailed()
                is LoginViewModel.LoginResult.GoogleLoginFail -> googleLoginFault()
                // Google reported a case that needs the account linked again, so the bind screen
                // opens for Google.
                LoginViewModel.LoginResult.GoogleReLogin -> startActivity(
                    BindThirdPartyAccountActivity.createIntent(
                        this,
                        ThirdPartyType.GOOGLE
                    )
                )

                LoginViewModel.LoginResult.FacebookLoginFail -> facebookLoginFault()
                LoginViewModel.LoginResult.FacebookReLogin -> startActivity(
                    BindThirdPartyAccountActivity.createIntent(
                        this,
                        ThirdPartyType.FACEBOOK
                    )
                )
                is LoginViewModel.LoginResult.SelectCompany -> selectCompany(loginResult.companies)
                // Login succeeded; the web session is synced before afterSuccessAction runs.
                LoginViewModel.LoginResult.SyncDataWithWeb -> syncDataWithWeb()
            }
        }
    }

    /**
     * Records whether biometrics triggered this login, validates, then sends the trimmed account,
     * the chosen password and the remember choice to the view model.
     */
    private fun payEasyLogin(isUsingBiometricLogin: Boolean) {
        this.isUsingBiometricLogin = isUsingBiometricLogin
        if (isInputValidate()) {
            showLoading()

            viewModel.loginPayEasy(
                binding.accountEditText.getText().toString().trim(),
                getPassword()!!,
                isUsingBiometricLogin,
                binding.rememberCheckBox.isChecked
            )
        }
    }


    /**
     * Shows the server message. Confirming the dialog clears the stored user, fetches a device
     * token again, and unchecks remember.
     */
    private fun payEasyLoginFault(message: String) {
        dialoger!!.showDialogYes(
            this@LoginActivity,
            null,
            message
        ) {
            UserInfo.clear()
            updateDeviceToken()
            binding.rememberCheckBox.setChecked(false)
        }
    }

    private fun googleSignIn() {
        viewModel.googleSignIn(this)
    }

    private fun showGoogleLoginFailed() {
        dialoger?.showDialogYes(
            this,
            getString(R.string.third_party_login_failure_title),
            getString(R.string.google_signin_no_mail_message),
            null
        )
    }

    private fun googleLoginFault() {
        // Signs out of Google before showing the failure dialog.
        GoogleSignInTool.logoutGoogle(this)
        dialoger?.showDialogYes(
            this,
            getString(R.string.third_party_login_failure_title),
            getString(R.string.google_signin_failure_message),
            null
        )
    }

    /**
     * Starts Facebook login asking for public_profile and email; responses arrive at mCallback
     * through the shared callbackManager.
     */
    private fun fbSignIn() {
        // Create a callback manager to handle the login responses.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(callbackManager, mCallback)
        }

        val loginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(
            this, callbackManager!!,
            listOf("public_profile","email")
        )
    }

    private val mCallback: FacebookCallback<LoginResult> =
        object : FacebookCallback<LoginResult> {
            // Only success continues. Cancel and error are logged and show nothing to the user.
            override fun onSuccess(loginResult: LoginResult) {
                loginFB(loginResult.accessToken)
            }

            override fun onCancel() {
                NonFatalLogger.logWithUserInfo("FacebookLogin: onCancel")
            }

            override fun onError(error: FacebookException) {
                NonFatalLogger.logWithUserInfo("FacebookLogin: onError(error: $error)")
            }
        }

    /**
     * Chains two Graph requests: /me for id, name and email, then /me/ids_for_business for per-app
     * ids. fbLogin runs only after the second request returns JSON.
     */
    private fun loginFB(accessToken: AccessToken) {
        val bundle = Bundle()
        bundle.putString("fields", "id,name,email")
        val meRequest = GraphRequest(
            accessToken, "me", bundle, HttpMethod.GET,
        { res: GraphResponse ->
            try {
                // Null when the first request failed; fbLogin then skips saving the profile but
                // still tries the ids.
                val meData = res.jsonObject
                //第二次Facebook Api
                val bundle1 = Bundle()
                bundle1.putString("fields", "id,app{name,id}")
                GraphRequest(
                    accessToken, "/me/ids_for_business", bundle1,
                    HttpMethod.GET,
                { resIds: GraphResponse? ->
                    if (null != resIds?.jsonObject) {
                        fbLogin(
                            accessToken.token,
                            meData,
                            resIds.jsonObject
                        )
                    } else {
                        // A missing ids response shows a toast and does not call the view model.
                        dialoger?.showToastLong(
                            this@LoginActivity,
                            getString(R.string.get_fb_id_failure)
                        )
                    }
                }).executeAsync()
            } catch (e: Exception) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        })
        meRequest.executeAsync()
    }

    private val gson = Gson()
    /**
     * Saves the profile when present, then parses the "data" array of ids. Only when at least one
     * entry exists does it store the list and start the Facebook login with the current user.
     */
    private fun fbLogin(accessToken: String?, meData: JSONObject?, ids: JSONObject?) {
        try {
            if (null != accessToken && null != meData) {
                UserInfo.setFacebookInfo(
                    JSONUtil.getString(meData, "name"),
                    JSONUtil.getString(meData, "id"),
                    JSONUtil.getString(meData, "email"),
                    accessToken
                )
            }
            val jsonArray = JSONUtil.getJSONArray(ids, "data")

            if (null != jsonArray && 1 <= jsonArray.length()) {
                // The TypeToken keeps the generic element type, so Gson builds a List of Data and
                // not of maps.
                val listData = object : TypeToken<List<FacebookLoginParameter.Data>>() {
                }.getType()
                UserInfo.setFacebookData(gson.fromJson(jsonArray.toString(), listData))
                viewModel.loginFacebook(UserInfo.getUser())
                return
            }

        } catch (e: Exception) {
            // A parse or storage failure is reported and shown with the same toast as a missing
            // ids response.
            ExceptionHandle.ThrowRuntimeException(e)
            dialoger?.showToastLong(
                this@LoginActivity,
                getString(R.string.get_fb_id_failure)
            )
            return
        }
    }

    private fun facebookLoginFault() {
        dialoger?.showDialogYes(
            this,
            getString(R.string.third_party_login_failure_title),
            getString(R.string.fb_login_failure_message),
            null
        )
    }

    private fun selectCompany(companies: List<Common.Company>) {
        // Opens company selection through the launcher registered at construction; its return
        // leads to afterSuccessAction.
        selectCompanyLauncher.launch(SelectCompanyActivity.createIntent(this, companies))
    }

    /*
        檢查OTP
        */
    private fun checkOTP() {

        // Passes the trimmed account and the password chosen by getPassword, with an empty string
        // when that password is null.
        CheckPhoneActivity.launch(
            this,
            binding.accountEditText.getText().toString().trim(),
            getPassword().orEmpty()
        )
    }


    /*
        帳號被鎖定
        */
    private fun forgotAccount() {
        // Shows the account-locked message with a single dismiss button and no follow-up action.
        dialoger?.showDialogOneButton(
            this@LoginActivity, null, getString(
                R.string.account_locked_due_to_multiple_attemps_with_wrong_credentials
            ),
            getString(R.string.dismiss),
            null
        )
    }

    /**
     * Keeps the loading indicator up while a web view loads the URL built from the current user.
     * Success and failure both end in afterSuccessAction, so a sync error does not block login.
     */
    private fun syncDataWithWeb() {
        showLoading()
        CASWebView(this@LoginActivity, object : WebListener {
            override fun success(activity: Activity) {
                dismissLoading()
                afterSuccessAction()
            }

            override fun failure(activity: Activity, msg: String) {
                NonFatalLogger.dLog(TAG, "CASWebView msg: $msg")
                dismissLoading()
                afterSuccessAction()
                // Reported after navigation has started, so the error only feeds crash reporting.
                ExceptionHandle.ThrowRuntimeException(RuntimeException("CAS 錯誤:$msg"))
            }

            override fun errorMessage(url: String, code: String, message: String) {
                // Records each web response error with its URL and code without changing the login
                // flow.
                CrashlyticsTools.recordWebViewResponseCode(url, code, message)
            }
        }).loadUrl(Util.getCookie(UserInfo.getUser()))
    }
}
