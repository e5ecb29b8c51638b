/*
 * Collects a phone number for a login whose id and pwd arrive as intent extras, then asks the view
 * model to request an OTP check code for all three. The companion's createIntent writes the extras
 * that onCreate reads back, so both must be set before the screen starts. Results come back
 * through checkPhoneResultEvent: a failure shows a one-button dialog, and success opens the
 * captcha screen. isLoading shows or hides the loading indicator while a request runs.
 */
package com.meldaro.payeasystore.ui.login.checkPhone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityCheckPhoneBinding
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.ViewUtil
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import dagger.hilt.android.AndroidEntryPoint
import com.meldaro.payeasystore.ui.base.observeResult

@AndroidEntryPoint
class CheckPhoneActivity :
    Hilt_CheckPhoneActivity<ActivityCheckPhoneBinding>() {

    private lateinit var id: String
    private lateinit var pwd: String
    val viewModel: CheckPhoneViewModel by viewModels()
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityCheckPhoneBinding {
        return ActivityCheckPhoneBinding::inflate
    }
    private lateinit var app: BaseApplication
    /** 对话框 */
    private val dialoger: IDialog= DialogImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if an extra is absent, so starting this screen without both extras crashes
        // it. Intents built by createIntent always carry both.
        id = intent?.getStringExtra("id")!!
        pwd = intent?.getStringExtra("pwd")!!
        app= application as BaseApplication
    }

    override fun setObservers() {

        viewModel.checkPhoneResultEvent.observeResult(this) {

            when (it) {
                is CheckPhoneViewModel.CheckPhoneResult.Fail -> {
                    dialoger.showDialogYes(this, null, it.message,null)
                }
                is CheckPhoneViewModel.CheckPhoneResult.GotoCaptcha -> {
                    // The captcha screen gets the id, pwd and phone carried in the result, not
                    // this activity's own fields.
                    CaptchaActivity.launch(this, it.id,it.pwd,it.phone)
                }
            }
        }

        viewModel.isLoading().observe(this) {
            if (it) showLoading() else dismissLoading()
        }

    }

    override fun setUI() {
        //系统栏的外观
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        //设置系统栏空白处的高度及颜色
        setSystemBarSpaceHeight()
        // Posted with a 100 ms delay instead of called directly, so the keyboard request runs
        // after setUI returns.
        window.decorView.postDelayed({
            ViewUtil.showKeyboard(binding.phone,false)
        }, 100)
        binding.back.setOnClickListener {
            finish()
        }
        binding.btnLogin.setOnClickListener {
            // The length is counted on the untrimmed text, and fewer than 10 characters is
            // rejected. For example, "12345" shows the dialog, while "0912345678" reaches the view
            // model.
            if (binding.phone.text.toString().isNullOrEmpty()||binding.phone.text.toString().length<10){
                dialoger.showDialogYes(this, null, getString(R.string.phone_is_empty),null)
            }else{
                viewModel.getOTPCheckCode(id,pwd,binding.phone.text.toString().trim())
            }
        }

    }

    /**
     * 设置系统栏空白处的高度及颜色
     */
    private fun setSystemBarSpaceHeight() {
        //系统栏空白处的背景颜色
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity,id:String, pwd: String) {
            activity.startActivity(createIntent(activity, id,pwd))
        }

        @JvmStatic
        fun createIntent(context: Context,id:String, pwd: String): Intent {
            // The extra keys "id" and "pwd" must match those read in onCreate.
            return Intent(context, CheckPhoneActivity::class.java)
                .putExtra("id", id)
                .putExtra("pwd", pwd)
        }
    }
}
