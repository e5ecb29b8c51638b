/*
 * Shows the companies passed in by the launching intent and, when one is tapped, switches the
 * logged-in user to that company. A tap clears all WebView cookies. In the clear callback it
 * rewrites the stored user's company, employee and picture fields, tags crash reports with the
 * company id, and loads the CAS login URL in a CASWebView. A main-looper handler and its runnable
 * act as a five-second timeout. Success, failure and timeout each dismiss the loading indicator,
 * set RESULT_OK and cancel the pending timeout, but only success and timeout close the screen.
 */
package com.meldaro.payeasystore.ui.selectcompany

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import com.meldaro.payeasystore.ConstUtil
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivitySelectCompanyBinding
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.ui.WebListener
import com.meldaro.payeasystore.ui.view.CASWebView
import com.meldaro.payeasystore.util.CASHelper
import com.meldaro.payeasystore.util.CrashlyticsTools
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.WebViewHelper
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.calvatra.comm.view.HeaderLayout

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCompanyActivity :
    Hilt_SelectCompanyActivity<ActivitySelectCompanyBinding>() {

    companion object {
        /**
         * Intent extra key, written by createIntent and read back in setUI.
         */
        private const val COMPANIES: String = "companies"

        @JvmStatic
        fun createIntent(context: Context, companies: List<Common.Company>): Intent {
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes an
            // ArrayList, and Common.Company must be Parcelable for the extra to hold it.
            return Intent(context, SelectCompanyActivity::class.java)
                .putParcelableArrayListExtra(COMPANIES, ArrayList(companies))
        }

        /**
         * 統一 activity 調用
         */
        @JvmStatic
        fun launch(activity: Activity, companies: List<Common.Company>?) {
            // A null or empty list starts nothing, so this screen only opens when there is at
            // least one company to pick.
            companies?.also {
                if (it.isNotEmpty())
                    activity.startActivity(createIntent(activity, it))
            }
        }
    }

    private val user = UserInfo.getUser()

    private val companiesAdapter = CompanyAdapter()

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivitySelectCompanyBinding =
        ActivitySelectCompanyBinding::inflate

    override fun setUI() {

        // 設定系統列
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
        ConstUtil.needReloadGridView = true

        binding.apply {

            headerLayout.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_2)
                .setCenterFindText(false, null, null)
                .setCenterTitle(null, null)
                .setDefaultTitle(null, null)
                .setLeftImage(R.drawable.common_navigation_btn_gobackhome) {
                    finish()
                }
                .setCenterImage(R.drawable.common_navigation_img_pezlogo, 0, 0)

            companiesRecyclerView.adapter = companiesAdapter
            // The whole switch runs inside the cookie-clear callback, so the user update and CAS
            // login never start before the old cookies are gone.
            companiesAdapter.onItemClick = { company ->
                try {
                    WebViewHelper.printCookie("CAS before", "", CASHelper.getLoginUrl(UserInfo.getUser()))
                    showLoading()

                    // clear cookies
                    android.webkit.CookieManager.getInstance()
                        .removeAllCookies { b ->
                            WebViewHelper.printCookie("CAS clear", "", CASHelper.getLoginUrl(UserInfo.getUser()))
                            if (isDestroyed) return@removeAllCookies

                            // update user info
                            UserInfo.setUserInfo {
                                // Only these three fields change and the rest of the user is kept.
                                // The login URL below is built from a fresh UserInfo.getUser()
                                // call made after this update.
                                it.copy(
                                    companyId = company.id,
                                    employeeId = company.employeeId,
                                    companyIconUrl = company.iconUrlPath,
                                )
                            }
                            CrashlyticsTools.setCompanyId(company.id)

                            // The 5000 ms timer starts only once cookies are cleared and the user
                            // is updated. If neither success nor failure cancels it in time,
                            // timeoutAction closes the screen.
                            timeout.postDelayed(timeoutAction, 5000)
                            CASWebView(this@SelectCompanyActivity,
                                object : WebListener {
                                    override fun success(webActivity: Activity) {
                                        if (isDestroyed) return
                                        WebViewHelper.printCookie("CAS after", "", CASHelper.getLoginUrl(UserInfo.getUser()))
                                        dismissLoading()
                                        setResult(RESULT_OK)
                                        timeout.removeCallbacks(timeoutAction)
                                        finish()
                                    }

                                    // Unlike success, failure does not finish the activity; the
                                    // screen stays open after the error is passed to
                                    // ExceptionHandle.
                                    override fun failure(webActivity: Activity, msg: String) {
                                        if (isDestroyed) return
                                        dismissLoading()
                                        setResult(RESULT_OK)
                                        timeout.removeCallbacks(timeoutAction)
                                        ExceptionHandle.ThrowRuntimeException(RuntimeException("CAS 錯誤:" + msg))
                                    }

                                    // This only records the response code, so the loading
                                    // indicator and timeout keep running.
                                    override fun errorMessage(urlCAS: String, code: String, errorMsg: String) {
                                        CrashlyticsTools.recordWebViewResponseCode(urlCAS, code, errorMsg)
                                    }
                                }).loadUrl(CASHelper.getLoginUrl(UserInfo.getUser()))
                        }
                } catch (e: Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        }

        try {
            // On API 33 and up the typed overload is used; older releases fall back to the
            // deprecated untyped call.
            val companies = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(COMPANIES, Common.Company::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra(COMPANIES)
            }

            // A missing extra leaves the adapter with whatever list it already had.
            companies?.also {
                companiesAdapter.companies = it
            }
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

    /**
     * This is a property initializer, so the handler and runnable exist from construction, before
     * any tap can post to them.
     */
    val timeout = Handler(Looper.getMainLooper())
    val timeoutAction = object : Runnable {
        override fun run() {
            dismissLoading()
            setResult(RESULT_OK)
            // The runnable has already been taken off the queue by the time it runs, so this
            // removal only clears any duplicate posts.
            timeout.removeCallbacks(this)
            finish()
        }
    }

    override fun onDestroy() {
        timeout.removeCallbacks(timeoutAction)
        super.onDestroy()
    }
}
