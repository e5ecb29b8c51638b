/*
 * Collects a phone number for a Facebook or Google sign-in, asks the view model to verify it and
 * create an account, then hands off to a captcha screen. The `oidType` extra read in onCreate
 * picks the provider branch for the terms link, the login button and the result launcher.
 * View-model events drive navigation: a captcha event opens CaptchaActivity through one of two
 * result launchers, while an error event shows a dialog. A separate loading stream shows and hides
 * the progress indicator.
 */
package com.meldaro.payeasystore.ui.login.oldphone

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityOidPhoneBinding
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import dagger.hilt.android.AndroidEntryPoint
import com.meldaro.payeasystore.ui.base.observeResult

@AndroidEntryPoint
class OidPhoneActivity :
    Hilt_OidPhoneActivity<ActivityOidPhoneBinding>() {

    /**
     * Scoped to this activity through `viewModels()`, so the same instance survives configuration
     * changes and keeps delivering its events here.
     */
    val viewModel: OldPhoneViewModel by viewModels()

    override fun getViewBindingFactory(): (android.view.LayoutInflater) -> ActivityOidPhoneBinding = ActivityOidPhoneBinding::inflate

    private var oidType = ""
    private var dialoger: IDialog = DialogImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the activity is started without an `oidType` extra. Only "fb" and
        // "google" lead anywhere in the click handlers; any other value makes the terms link and
        // the login button do nothing beyond validation.
        oidType = intent.getStringExtra("oidType")!!
    }

    override fun setObservers() {
        viewModel.oldPhoneResultEvent.observeResult(this) {
            when (it) {
                is OldPhoneViewModel.OldPhoneResult.GotoCaptchaFB -> {
                    val intent = Intent(this, CaptchaActivity::class.java)
                    intent.putExtra("oidType", it.oidType)
                    intent.putExtra("checkCodeToken", it.checkCodeToken)
                    intent.putExtra("phone", it.phone)
                    // The Facebook path sends the token and phone only, while the Google path
                    // below also forwards the `idToken` carried by the event.
                    fbLauncher.launch(intent)
                }

                is OldPhoneViewModel.OldPhoneResult.GotoCaptchaGoogle -> {
                    val intent = Intent(this, CaptchaActivity::class.java)
                    intent.putExtra("oidType", it.oidType)
                    intent.putExtra("checkCodeToken", it.checkCodeToken)
                    intent.putExtra("phone", it.phone)
                    intent.putExtra("idToken", it.idToken)
                    googleLauncher.launch(intent)
                }

                is OldPhoneViewModel.OldPhoneResult.ShowError -> {
                    // The error code and message from the event decide which dialog variant
                    // appears.
                    showHadAccountDialog(it.errorCode, it.message)
                }
            }
        }

        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) showLoading() else dismissLoading()
        }
    }

    /**
     * Registered in a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires. RESULT_OK passes success back to whoever
     * launched this screen and closes it, RESULT_CANCELED closes it without setting a result, and
     * any other code leaves the screen open.
     */
    private val fbLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            } else if (it.resultCode == RESULT_CANCELED) {
                finish()
            }
        }

    /**
     * Handles the result exactly like `fbLauncher`, but is kept separate for the Google captcha
     * flow.
     */
    private val googleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.resultCode
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            } else if (it.resultCode == RESULT_CANCELED) {
                finish()
            }
        }

    override fun setUI() {
        // 設置 SystemBar 文字顏色與間距
        SystemBarHelper.setSystemBarAppearance(this, isLightStatusBar = false, isLightNavigationBar = true)
        setSystemBarSpaceHeight()

        binding.terms.setOnClickListener {
            if (oidType == "fb") {
                WebViewActivity.launch(this, "https://www.store.example/HappyS/memTerms_fb.html", 1)
            } else if (oidType == "google") {
                WebViewActivity.launch(this, "https://www.store.example/HappyS/memTerms_google.html", 1)
            }
        }

        // 返回事件
        binding.back.setOnClickListener {
            finish()
        }

        binding.btnLogin.setOnClickListener {
            val phone = binding.phone.text.toString()
            // Since `length >= 10` already implies non-empty, the effective rule is at least ten
            // characters. For example, a nine-character "091234567" is rejected. The check uses
            // the raw text, while the value submitted below is trimmed.
            val isPhoneValid = phone.isNotEmpty() && phone.length >= 10

            // An invalid phone and an unticked terms box both show the same terms tip.
            if (!isPhoneValid || !binding.check.isChecked) {
                dialoger.showDialogYes(this, null, getString(R.string.check_terms_tip), null)
            } else {
                if (oidType == "fb") {
                    // 获取 Facebook App ID
                    val appId = getString(R.string.facebook_app_id)
                    viewModel.fbCheckCodeAndCreateAccount(appId, binding.phone.text.toString().trim())
                } else if (oidType == "google") {
                    // The Google ID token must come with the launching intent; if it is missing,
                    // the `!!` throws when the button is pressed.
                    var idToken = intent.getStringExtra("idToken")!!
                    viewModel.googleCheckCodeAndCreateAccount(idToken, binding.phone.text.toString().trim())
                }
            }
        }
    }

    /**
     * 設置 SystemBar 空間高度
     */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            rootView = binding.root,
            topSpace = binding.topSpace,
            topColor = getColor(R.color.payeasy_orange_1),
            bottomSpace = binding.bottomSpace
        )
    }

    /**
     * A dialog appears only when the message is non-empty. For "EC007", the two-button dialog
     * opens the account lookup page and closes this screen only when the choice is reported as
     * BUTTON_NEGATIVE; the other button just dismisses. Any other code shows the message with a
     * single button.
     */
    private fun showHadAccountDialog(errorCode: String, errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            if ("EC007" == errorCode) {
                dialoger.showDialog(this, errorMessage, "查詢帳號", "確認") { which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        WebViewActivity.launch(
                            this,
                            "https://member.store.example/mypage/Account/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login",
                            1
                        )
                        finish()
                    }
                }
            } else {
                dialoger.showDialogYes(this, null, errorMessage, null)
            }
        }
    }

}
