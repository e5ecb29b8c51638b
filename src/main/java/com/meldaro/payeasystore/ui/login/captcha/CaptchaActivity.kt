/*
 * Collects a six-character verification code typed into six one-character boxes and submits it
 * through CaptchaViewModel. The oidType extra picks one of three paths: Facebook, Google, or
 * account and password. The view model answers through captchaResultEvent, which drives dialogs,
 * the resend countdown, company selection, a web login sync, or finishing with a result, while
 * isLoading drives the loading indicator. A return from company selection or a successful web sync
 * ends in afterSuccessAction, which opens MainActivity. The resend view stays disabled while the
 * 60-second countdown runs and is re-enabled only when it finishes.
 */
package com.meldaro.payeasystore.ui.login.captcha

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.databinding.ActivityCaptchaBinding
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.WebListener
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity
import com.meldaro.payeasystore.ui.view.CASWebView
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.CrashlyticsTools
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.ViewUtil
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class CaptchaActivity : Hilt_CaptchaActivity<ActivityCaptchaBinding>() {
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityCaptchaBinding {
        return ActivityCaptchaBinding::inflate
    }

    private val viewModel: CaptchaViewModel by viewModels()
    /**
     * Login id and password. They are filled only on the account-password path, where onCreate
     * requires both extras and every resend and verify call passes them back to the view model.
     */
    private var account = ""
    private var pwd = ""
    /**
     * Empty when the extra is absent. It is used in the tip text and in every resend and verify
     * call.
     */
    private var phone = ""
    /**
     * "fb" and "google" select the third-party paths. Any other value selects account-password,
     * including the empty default that createIntent leads to.
     */
    private var oidType = ""


    override fun onCreate(savedInstanceState: Bundle?) {

        // Extras are read before super.onCreate, so the fields are already set if any setup
        // started from there reads them.
        phone = intent.getStringExtra("phone") ?: ""
        oidType = intent.getStringExtra("oidType") ?: ""
        // The view model below can only be made once super.onCreate has run.
        super.onCreate(savedInstanceState)

        // On the third-party paths only the token goes to the view model, and a missing token
        // becomes an empty string.
        if (oidType == "fb" || oidType == "google") {
            val checkCodeToken = intent.getStringExtra("checkCodeToken")
            viewModel.checkCodeToken = checkCodeToken ?: ""
        } else {
            // The !! operators throw if the id or pwd extra is missing, so this path requires
            // both; createIntent always supplies them.
            account = intent.getStringExtra("id")!!
            pwd = intent.getStringExtra("pwd")!!
        }
    }

    override fun onDestroy() {
        time.cancel()
        super.onDestroy()
    }

    override fun setObservers() {
        // Each event variant maps to one screen action; every variant of CaptchaResult must be
        // handled here.
        viewModel.captchaResultEvent.observe(this@CaptchaActivity) { event ->
            // LiveData hands its latest value to a recreated screen, so a handled result is
            // cleared and not acted on again; a countdown start stays, to restart the countdown.
            event ?: return@observe
            if (event !is CaptchaViewModel.CaptchaResult.InitCountDownTimer) viewModel.captchaResultEvent.value = null
            when (event) {
                is CaptchaViewModel.CaptchaResult.SelectCompany -> {
                    selectCompany(event.companies)
                }
                is CaptchaViewModel.CaptchaResult.SyncDataWithWeb -> {
                    syncDataWithWeb()
                }
                is CaptchaViewModel.CaptchaResult.Fail -> {
                    // An empty message falls back to the generic third-party failure title. The
                    // dialog has no action, so nothing else happens after it is dismissed.
                    val title =
                        event.message.ifEmpty { getString(R.string.third_party_login_failure_title) }
                    dialoger.showDialogYes(
                        this@CaptchaActivity,
                        null,
                        title,
                        null
                    )
                }
                is CaptchaViewModel.CaptchaResult.OKResult -> {
                    setResult(RESULT_OK)
                    this@CaptchaActivity.finish()
                }
                is CaptchaViewModel.CaptchaResult.CancelResult -> {
                    // The activity finishes with RESULT_CANCELED only after the user confirms the
                    // dialog.
                    dialoger.showDialogYes(
                        this@CaptchaActivity,
                        null,
                        event.message
                    ) {
                        setResult(RESULT_CANCELED)
                        this@CaptchaActivity.finish()
                    }
                }
                is CaptchaViewModel.CaptchaResult.InitCountDownTimer -> {
                    // With withMessage set, the countdown restarts only after the user dismisses
                    // the "resent" notice; otherwise it restarts at once.
                    if (event.withMessage) {
                        dialoger.showDialogYes(
                            this@CaptchaActivity,
                            null,
                            getString(R.string.resent)
                        ) {
                            initCountDownTimer()
                        }
                    } else {
                        initCountDownTimer()
                    }
                }
            }
        }

        viewModel.isLoading().observe(this@CaptchaActivity) { isLoading ->
            if (isLoading) {
                this@CaptchaActivity.showLoading()
            } else {
                this@CaptchaActivity.dismissLoading()
            }
        }
    }

    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
        // Focus and the keyboard are requested 100 ms later through the decor view, so they run
        // after the current setup has finished.
        window.decorView.postDelayed({
            binding.code1.requestFocus()
            ViewUtil.showKeyboard(binding.code1, false)
        }, 100)
        // setOnClickListener marks a view clickable, so initCountDownTimer must run after
        // setupClickListeners. This order keeps the resend view disabled when the screen opens.
        this.setupCodeInputListeners()
        this.setupClickListeners()
        this.initCountDownTimer()
        // substring(0, 7) throws when phone is shorter than seven characters, including the empty
        // default, and the catch hands that to ExceptionHandle. For example, "0912345678" shows
        // "0912345***".
        try {
            binding.tip.text = "驗證碼已發送至會員中心手機" + phone.substring(0, 7) + "***"
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    private fun setSystemBarSpaceHeight() {
        val rootView = binding.root

        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            rootView,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

    /**
     * Each counter belongs to the box with the same number and counts DEL key events. When it
     * reaches 3, that DEL event moves focus to the previous box. Typing into the previous box sets
     * it to 2, and typing into this box sets it to 0.
     */
    private var code2NeedBack = 0
    private var code3NeedBack = 0
    private var code4NeedBack = 0
    private var code5NeedBack = 0
    private var code6NeedBack = 0

    private fun setupCodeInputListeners() {
        binding.code1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count == 1 means exactly one character was inserted. Deletions report count 0,
                // and a paste of several characters also does not advance focus.
                if (count == 1) {
                    binding.code2.requestFocus()
                    code2NeedBack = 2
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.code2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    binding.code3.requestFocus()
                    code2NeedBack = 0
                    code3NeedBack = 2
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Both the down and the up event of one press reach this listener because the action is
        // not checked, so each press adds 2. Arriving empty at 2: the down event makes 3, the up
        // event sees 3 and focuses code1. After typing here the counter is 0: the first press
        // (0→2) deletes the character and the second moves back. Returning false lets the EditText
        // still handle the delete.
        binding.code2.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (code2NeedBack == 3) {
                    binding.code1.requestFocus()
                    code2NeedBack = 0
                }
                // The increment runs after the check, so a jump back leaves the counter at 1, not
                // 0.
                code2NeedBack++
            }
            false
        }

        binding.code3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    binding.code4.requestFocus()
                    code3NeedBack = 0
                    code4NeedBack = 2
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Same counting as code2's listener, but it moves back to code2.
        binding.code3.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (code3NeedBack == 3) {
                    binding.code2.requestFocus()
                    code3NeedBack = 0
                }
                code3NeedBack++
            }
            false
        }

        binding.code4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    binding.code5.requestFocus()
                    code4NeedBack = 0
                    code5NeedBack = 2
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Same counting as code2's listener, but it moves back to code3.
        binding.code4.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (code4NeedBack == 3) {
                    binding.code3.requestFocus()
                    code4NeedBack = 0
                }
                code4NeedBack++
            }
            false
        }

        binding.code5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    binding.code6.requestFocus()
                    code5NeedBack = 0
                    code6NeedBack = 2
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Same counting as code2's listener, but it moves back to code4.
        binding.code5.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (code5NeedBack == 3) {
                    binding.code4.requestFocus()
                    code5NeedBack = 0
                }
                code5NeedBack++
            }
            false
        }

        binding.code6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The last box has no next box, so typing here only resets its counter. The next
                // DEL press deletes the character, and the one after moves back.
                if (count == 1) {
                    code6NeedBack = 0
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Same counting as code2's listener, but it moves back to code5.
        binding.code6.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (code6NeedBack == 3) {
                    binding.code5.requestFocus()
                    code6NeedBack = 0
                }
                code6NeedBack++
            }
            false
        }
    }

    private fun setupClickListeners() {
        // Resend is reachable only after the countdown ends. Each path passes ResendCheckCode with
        // a null code.
        binding.waitingTime.setOnClickListener {
            if (oidType == "fb") {
                val appID = getString(R.string.facebook_app_id)
                viewModel.fbCheckCodeAndCreateAccount(
                    appID,
                    phone,
                    ApiCommon.FunctionType.ResendCheckCode,
                    null
                )
            } else if (oidType == "google") {
                // The !! operator requires an idToken extra on the Google path. The token is read
                // from the intent at click time rather than stored.
                val idToken = intent.getStringExtra("idToken")!!
                viewModel.googleCheckCodeAndCreateAccount(
                    idToken,
                    phone,
                    ApiCommon.FunctionType.ResendCheckCode,
                    null
                )
            } else {
                viewModel.getOTPCheckCode(account, pwd, phone)
            }
        }

        binding.back.setOnClickListener {
            this@CaptchaActivity.finish()
        }

        // All six boxes must be non-blank after trimming. Otherwise a captcha_is_empty dialog is
        // shown and nothing is sent.
        binding.btnLogin.setOnClickListener {
            // 檢查驗證碼
            if (binding.code1.text.toString().trim().isEmpty() ||
                binding.code2.text.toString().trim().isEmpty() ||
                binding.code3.text.toString().trim().isEmpty() ||
                binding.code4.text.toString().trim().isEmpty() ||
                binding.code5.text.toString().trim().isEmpty() ||
                binding.code6.text.toString().trim().isEmpty()
            ) {
                dialoger.showDialogYes(
                    this@CaptchaActivity,
                    null,
                    this@CaptchaActivity.getString(R.string.captcha_is_empty),
                    null
                )
                return@setOnClickListener
            }

            // 隱藏鍵盤
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus!!.windowToken, 0
            )
            // Same three-way branch as resend, but it sends VerifyCheckCode and the joined code
            // from getCode.
            if (oidType == "fb") {
                val appID = getString(R.string.facebook_app_id)
                viewModel.fbCheckCodeAndCreateAccount(
                    appID,
                    phone,
                    ApiCommon.FunctionType.VerifyCheckCode,
                    getCode()
                )
            } else if (oidType == "google") {
                val idToken = intent.getStringExtra("idToken")!!
                viewModel.googleCheckCodeAndCreateAccount(
                    idToken,
                    phone,
                    ApiCommon.FunctionType.VerifyCheckCode,
                    getCode()
                )
            } else {
                viewModel.checkOTPCodeAndLogin(account, pwd, phone, getCode())
            }
        }

        binding.needHelp.setOnClickListener {
            // Opens the contact help page in WebViewActivity.
            WebViewActivity.launch(this, "https://www.store-help.example/cs/?open=contact_001", 1)
        }
    }

    /**
     * Shared end of the success paths: a return from company selection or a successful web sync.
     * It starts MainActivity and closes this screen without setting a result.
     */
    private fun afterSuccessAction() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private val dialoger: IDialog = DialogImpl()
    /**
     * Joins the six trimmed boxes in order. For example, "1","2","3","4","5","6" gives "123456"; a
     * box holding more than one character contributes all of it.
     */
    private fun getCode(): String {
        return binding.code1.text.toString().trim() +
                binding.code2.text.toString().trim() +
                binding.code3.text.toString().trim() +
                binding.code4.text.toString().trim() +
                binding.code5.text.toString().trim() +
                binding.code6.text.toString().trim()
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. The callback ignores the result code,
     * so any return from SelectCompanyActivity, including backing out, leads to
     * afterSuccessAction.
     */
    private val mActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        afterSuccessAction()
    }

    /**
     * One 60-second countdown, ticking each second, shared by every initCountDownTimer call.
     */
    private val time = object : CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, truncated: 59400 ms shows "59s".
            val minute = millisUntilFinished / 1000
            binding.waitingTime.text = "${minute}s"
        }

        // Restores the highlight colour, shows the resend label and re-enables the view so its
        // click listener can resend.
        override fun onFinish() {
            binding.waitingTime.setTextColor(
                ContextCompat.getColor(
                    this@CaptchaActivity,
                    R.color.payeasy_orange_1
                )
            )
            binding.waitingTime.text = this@CaptchaActivity.getString(R.string.resend)
            binding.waitingTime.setClickable(true)
        }
    }

    /**
     * Starts the countdown, then disables the resend view and greys it out; onFinish undoes both.
     */
    private fun initCountDownTimer() {
        time.start()
        binding.waitingTime.setClickable(false)
        binding.waitingTime.setTextColor(
            ContextCompat.getColor(
                this@CaptchaActivity,
                R.color.gray_1
            )
        )
    }

    /**
     * Hands the company list to SelectCompanyActivity; its return is handled by mActivityLauncher.
     */
    private fun selectCompany(companies: List<Common.Company>) {
        mActivityLauncher.launch(SelectCompanyActivity.createIntent(this, companies))
    }


    /**
     * Logs in on the web side by loading a URL built from the current user through Util.getCookie
     * into a CASWebView. The loading indicator stays up until the listener reports success or
     * failure.
     */
    private fun syncDataWithWeb() {
        this.showLoading()

        // 執行 Web 端登入同步
        CASWebView(
            this,
            object : WebListener {
                override fun success(activity: Activity) {
                    this@CaptchaActivity.dismissLoading()
                    // Web 端登入同步成功
                    this@CaptchaActivity.afterSuccessAction()
                }

                // Failure dismisses loading and hands a RuntimeException carrying msg to
                // ExceptionHandle.
                override fun failure(activity: Activity, msg: String) {
                    this@CaptchaActivity.dismissLoading()
                    ExceptionHandle.ThrowRuntimeException(RuntimeException(msg))
                }

                // Error responses are only recorded, and loading is not dismissed here.
                override fun errorMessage(url: String, code: String, message: String) {
                    CrashlyticsTools.recordWebViewResponseCode(
                        url,
                        code,
                        message
                    )
                }
            }
        ).loadUrl(
            Util.getCookie(UserInfo.getUser())
        )
    }


    companion object {
        /**
         * Builds an intent with only id, pwd and phone. With no oidType extra, the activity takes
         * the account-password path.
         */
        @JvmStatic
        fun createIntent(context: Context, id: String, pwd: String, phone: String): Intent =
            Intent(
                context,
                CaptchaActivity::class.java
            ).putExtra("id", id).putExtra("pwd", pwd).putExtra("phone", phone)

        /**
         * Starts without awaiting a result, so the RESULT_OK or RESULT_CANCELED set on finish is
         * not read by this launch.
         */
        @JvmStatic
        fun launch(activity: Activity, id: String, pwd: String, phone: String) {
            activity.startActivity(createIntent(activity, id, pwd, phone))
        }
    }
}
