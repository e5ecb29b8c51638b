/*
 * Sets up app-wide services at startup and then watches every activity's lifecycle. It restyles
 * each new activity and counts started activities in the shared `active` counter. When that count
 * leaves zero, it checks for an app update and re-validates the saved login against the server,
 * using the stored login type: Facebook, Google, or account and password. A successful login must
 * also return a company list containing the saved company id. Any failed step ends in
 * logoutAndRelogin, which clears login state and shows one non-cancelable dialog leading to
 * LoginActivity. When the count returns to zero, it fetches the unread notification count for the
 * launcher badge.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex

import com.meldaro.payeasystore.domain.entity.FacebookLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import com.meldaro.payeasystore.domain.entity.GoogleLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.data.service.backendUrl
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.login.LoadingActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.login.RemoteConfig
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneActivity
import com.meldaro.payeasystore.ui.login.oldphone.OidPhoneActivity
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.ui.webview.component.BaseWebViewClient
import com.meldaro.payeasystore.ui.welcome.WelcomeActivity
import com.meldaro.payeasystore.util.CrashlyticsTools
import com.meldaro.payeasystore.util.GoogleSignInTool
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.facebook.AccessToken
import com.facebook.CustomTabActivity
import com.facebook.FacebookActivity
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvevik.frame.Const
import com.pelvevik.frame.IniFrame
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.ioc.IocContainer
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.slidingmenu.SlidingMenu

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import me.leolin.shortcutbadger.ShortcutBadger

import org.json.JSONException
import org.json.JSONObject

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {
    /**
     * Hilt fills this during super.onCreate(), so it is ready before any lifecycle callback
     * registered below can start a login check.
     */
    @Inject
    lateinit var memberRepository: MemberRepository
    private val mainScope = MainScope()

    /**
     * Runs at construction, before attachBaseContext and onCreate, so `instance` is set before any
     * code that reaches it through the companion, such as logoutGoogle.
     */
    init {
        instance = this
    }

    var slidingMenu: SlidingMenu? = null

    @JvmField
    var location: Location? = null

    /**
     * Recomputed on every read rather than cached.
     */
    val clientIp: String
        get() = Util.getIpAddressString()


    /**
     * This getter and the two below read UserInfo on each access, so they always reflect the
     * current stored user, including after logout.
     */
    val memNum: String
        get() = UserInfo.getUser().memNum

    val empNum: String
        get() = UserInfo.getUser().empNum

    val deviceToken: String
        get() = UserInfo.getUser().deviceToken

    /**
     * Empty text when no location is known, otherwise the latitude as decimal text, e.g. 25.033
     * gives "25.033". lng below follows the same rule.
     */
    val lat: String
        get() = if (location == null) "" else location!!.latitude.toString() + ""

    val lng: String
        get() = if (location == null) "" else location!!.longitude.toString() + ""

    @JvmField
    var shopList: ArrayList<JSONObject>? = null

    /**
     * `dialog` holds the authorization-failed dialog across all activities so that only one is
     * shown at a time. `active` counts activities that are started but not yet stopped.
     */
    companion object {
        lateinit var instance: BaseApplication
        private var dialog: Dialog? = null
        /**
         * Example: A starts (0→1, foreground checks run), B starts (1→2, nothing), A stops (2→1),
         * B stops (1→0, badge refresh). The next start from 0 runs the checks again.
         */
        private var active = 0
    }

    /**
     * Null until onCreate looks it up from IocContainer; later code dereferences it with !!, so it
     * must not be used before onCreate.
     */
    protected var dialoger: IDialog? = null

    /**
     * UserInfo.init comes first because the checks and getters read the stored user. dialoger is
     * looked up only after iniFrame has initialized the framework.
     */
    override fun onCreate() {
        super.onCreate()
        UserInfo.init(this)
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, null)
        CrashlyticsTools.initialize()
        iniFrame()
        dialoger = IocContainer.getShare().get(IDialog::class.java)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Applied to every created activity, whether or not the app was already in the
                // foreground.
                changeStatusBarColor(activity)
                adjustFontScale(activity)
                if (activity is MainActivity) { //or any activity you are monitoring!
                    checkAuthentication(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Runs only on the first start after every activity has stopped, which means on
                // launch or on return from the background.
                if (active == 0) {
                    val isWelcomePage = activity is WelcomeActivity
                    // The version check and the remote-config message are skipped when the welcome
                    // screen is the first activity shown.
                    if (!isWelcomePage) {
                        queryCheckVersion(activity)
                        RemoteConfig(activity, dialoger).getConfigAndShowMessage(null)
                    }
                    // No authentication check happens when the first activity is part of the login
                    // flow, a web view, or a Facebook login screen. For example, returning to
                    // LoginActivity triggers nothing.
                    if (activity !is LoadingActivity && activity !is LoginActivity
                        && activity !is SelectCompanyActivity && !isWelcomePage && activity !is OidPhoneActivity
                        && activity !is CaptchaActivity && activity !is CheckPhoneActivity
                        && activity !is WebViewActivity && activity !is CustomTabActivity
                        && activity !is FacebookActivity
                    ) {
                        checkAuthentication(activity)
                    }
                }
                // The increment comes after the checks, so they see the count as zero.
                active++
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                // Reaching zero means no activity is visible. The stopping activity's root view is
                // passed to the badge request.
                active--
                if (active == 0) {
                    getNotificationCount(activity) // 同步桌面上app Notification的ICON，顯示未讀取的數量。
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is MainActivity) {
                    // Cancels every coroutine started by the check methods, including ones
                    // launched for other activities.
                    mainScope.coroutineContext.cancelChildren()
                }
            }
        })
    }

    /**
     * 改變 status bar 的顏色
     */
    private fun changeStatusBarColor(activity: Activity) {
        val window = activity.window
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and with FLAG_TRANSLUCENT_STATUS still set,
        // the window ignores statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.payeasy_orange_1)
    }

    /**
     * Forces the font scale to 1 whatever the system setting is, and sets scaledDensity equal to
     * density so that sp sizes match dp. For example, density 3.0 gives scaledDensity 3.0. The
     * result is written to the application's base resources.
     */
    private fun adjustFontScale(context: Context) {
        val configuration = context.resources.configuration
        configuration.fontScale = 1.0.toFloat() //1为标准字体。
        val metrics = context.resources.displayMetrics
        val wm = context.getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so that the base context exists before the extra dex
        // files are installed.
        MultiDex.install(this)
    }

    /**
     * Clears stored user data, the Facebook and Google sessions, and the Crashlytics/Analytics
     * ids. It then loads the server logout page in a throwaway WebView and removes all cookies
     * once the page has finished.
     */
    fun logout() {
        UserInfo.logout(this)
        // logout 後清除所有的 Facebook 登入狀態
        logoutFacebook()
        //清除google資訊
        logoutGoogle()
        // An empty id clears the user id previously set by setUserId.
        setUserId("")
        CrashlyticsTools.setCompanyId("")
        val webView = WebView(this)
        webView.webViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                //logout 後清除所有 cookie
                CookieManager.getInstance().removeAllCookies(null)
            }
        }
        webView.loadUrl("https://m.store.example/mobile/Account/Logout")
    }

    fun logoutFacebook() {
        LoginManager.getInstance().logOut()
    }

    private fun logoutGoogle() {
        GoogleSignInTool.logoutGoogle(instance)
    }

    /**
     * Facebook requires a current, unexpired access token before the server check runs. Google
     * requires GoogleSignInTool to confirm the sign-in before its stored id token is used. Every
     * other login type falls through to the account-and-password check.
     */
    private fun checkAuthentication(activity: Activity) {
        val loginType = UserInfo.getUser().loginType
        if (loginType == User.LoginType.FACEBOOK) {
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken == null || accessToken.isExpired) {
                NonFatalLogger.logWithUserInfo("logoutAndRelogin: Facebook fail")
                logoutAndRelogin(activity)
            } else {
                checkFacebook(activity)
            }
        } else if (loginType == User.LoginType.GOOGLE) {
            val isGoogleLogin = GoogleSignInTool.isGoogleLogin(UserInfo.getUser())
            if (isGoogleLogin) {
                checkGoogle(activity, UserInfo.getUser().googleIdToken!!)
            } else {
                NonFatalLogger.logWithUserInfo("logoutAndRelogin: Google fail(SignIn fail)")
                logoutAndRelogin(activity)
            }
        } else {
            checkPayEasy(activity)
        }
    }

    /**
     * Both stored account and password must be non-empty; otherwise the user is logged out at
     * once. A successful response with a null body or null memberId ends the check without a
     * company check and without a logout.
     */
    private fun checkPayEasy(activity: Activity) {
        if (UserInfo.getUser().account.isNullOrEmpty() || UserInfo.getUser().password.isNullOrEmpty()) {
            NonFatalLogger.logWithUserInfo("logoutAndRelogin: PayEasy fail(SignIn fail account or password isNullOrEmpty)")
            logoutAndRelogin(activity)
        } else {
            mainScope.launch {
                // The async block is awaited immediately, so the login call and its handling run
                // in order inside one coroutine.
                val checkPayEasy = async {
                    val account = UserInfo.getUser().account!!
                    val password = UserInfo.getUser().password!!
                    val response = memberRepository.loginPayEasy(account, password)
                    when (response) {
                        is PayEasyResponse.Fail -> {
                            NonFatalLogger.logWithUserInfo("logoutAndRelogin: PayEasy fail(Error code: " + response.errorCode + "Error message: " + response.errorMessage + ")")
                            logoutAndRelogin(activity)
                        }
                        is PayEasyResponse.Success -> {
                            try {
                                val info = response.data as PayEasyLoginMemberInfo?
                                if (info != null) {
                                    val memberId = info.memberId
                                    if (memberId != null) {
                                        setUserId(memberId)
                                        checkCompany(
                                            companys = (response.data as PayEasyLoginMemberInfo).companies,
                                            activity = activity,
                                            from = "PayEasy"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from casting or the company check goes to
                                // ExceptionHandle, and the coroutine body then ends.
                                ExceptionHandle.ThrowRuntimeException(e)
                                return@async
                            }
                        }
                    }
                }
                checkPayEasy.await()
            }
        }
    }

    /**
     * Both the stored Facebook id and email are required. The Graph request asks for the
     * business-scoped ids of the current user, with the id, name and id of each app. If the
     * callback receives no JSON object, nothing further happens and the user stays logged in.
     */
    private fun checkFacebook(activity: Activity) {
        if (UserInfo.getUser().facebookId.isNullOrEmpty() || UserInfo.getUser().facebookEmail.isNullOrEmpty()) {
            NonFatalLogger.logWithUserInfo("logoutAndRelogin: Facebook fail(facebookId or facebookEmail isNullOrEmpty)")
            logoutAndRelogin(activity)
        } else {
            val parameters = Bundle()
            parameters.putString("fields", "id,app{name,id}")
            GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/ids_for_business",
                parameters,
                HttpMethod.GET,
                GraphRequest.Callback { response ->
                    if (response.jsonObject != null) {
                        try {
                            mainScope.launch {
                                val checkFacebook = async {
                                    val dataArray = JSONUtil.getJSONArray(response.jsonObject, "data")
                                    // An empty or missing "data" array ends the check without
                                    // calling the server and without logging out.
                                    if (dataArray == null || dataArray.length() < 1) {
                                        return@async
                                    }
                                    val dataType =
                                        object : TypeToken<List<FacebookLoginParameter.Data?>?>() {}.type
                                    // Gson turns the array into a list of
                                    // FacebookLoginParameter.Data. The list is stored in UserInfo
                                    // before the login parameter is built, so the parameter reads
                                    // the fresh list.
                                    val data: List<FacebookLoginParameter.Data> = Gson().fromJson(
                                        dataArray.toString(),
                                        dataType
                                    )
                                    UserInfo.setFacebookData(data)
                                    // Null stored values fall back to an empty string or an empty
                                    // list rather than failing.
                                    val parameter = FacebookLoginParameter(
                                        UserInfo.getUser().facebookId ?: "",
                                        UserInfo.getUser().facebookEmail ?: "",
                                        UserInfo.getUser().facebookData ?: emptyList()
                                    )
                                    when (val result = memberRepository.loginFacebook(parameter)) {
                                        is PayEasyResponse.Success -> {
                                            val info = (result.data as FacebookLoginMemberInfo?)
                                            // A missing body or a non-member result ends the check
                                            // quietly; only a Fail response forces a relogin.
                                            if (info == null || !info.isMember) return@async
                                            try {
                                                setUserId(info.memberId)
                                                checkCompany(
                                                    companys = info.companies,
                                                    activity = activity,
                                                    from = "Facebook"
                                                )
                                            } catch (e: JSONException) {
                                                ExceptionHandle.ThrowRuntimeException(e)
                                            }
                                        }
                                        is PayEasyResponse.Fail -> {
                                            NonFatalLogger.logWithUserInfo("logoutAndRelogin: PayEasy using Facebook fail(Error code: ${result.errorCode}Error message: ${result.errorMessage})")
                                            logoutAndRelogin(activity)
                                        }
                                    }
                                }
                                checkFacebook.await()
                            }
                        } catch (e: Exception) {
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    }
                }
            ).executeAsync()
        }
    }

    /**
     * Sets the same id for Crashlytics and Firebase Analytics. logout calls this with an empty
     * string.
     */
    fun setUserId(memberId: String) {
        CrashlyticsTools.setUserId(memberId)
        FirebaseAnalytics.getInstance(baseContext).setUserId(memberId)
    }

    /**
     * Follows the same flow as checkPayEasy, but logs in with the stored Google id token. A
     * success with no body or no memberId skips the company check.
     */
    private fun checkGoogle(activity: Activity, idToken: String) {
        mainScope.launch {
            val checkGoogle = async {
                when (val result = memberRepository.loginGoogle(idToken)) {
                    is PayEasyResponse.Success -> {
                        try {
                            val info = result.data as GoogleLoginMemberInfo?
                            if (info != null) {
                                val memberId = info.memberId
                                if (memberId != null) {
                                    setUserId(memberId)
                                    checkCompany(
                                        companys = (result.data as GoogleLoginMemberInfo).companies,
                                        activity = activity,
                                        from = "Google"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            ExceptionHandle.ThrowRuntimeException(e)
                            return@async
                        }
                    }
                    is PayEasyResponse.Fail -> {
                        NonFatalLogger.logWithUserInfo("logoutAndRelogin: PayEasy using Google fail(Error code: ${result.errorCode}Error message: ${result.errorMessage})")
                        logoutAndRelogin(activity)
                    }
                }
            }
            checkGoogle.await()
        }
    }

    /**
     * Scans the list for the first company whose id equals the stored companyId. For example,
     * stored "A2" against ids [A1, A2] gives index 1, and Crashlytics records A2. An empty list,
     * or one with no match, logs the mismatch and forces a relogin. The `from` argument only
     * labels that log entry.
     */
    fun checkCompany(companys: List<Common.Company>, activity: Activity, from: String) {
        try {
            /**驗證company資料有效性**/
            val companyId = UserInfo.getUser().companyId
            //判斷是否有效的companyId
            var index = -1
            val length = companys.size
            for (i in 0 until length) {
                if (companyId == companys[i].id) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                CrashlyticsTools.setCompanyId(companyId!!)
            } else {
                NonFatalLogger.logWithUserInfo("logoutAndRelogin: $from checkCompany(comNum: $companyId, companys: $companys)")
                logoutAndRelogin(activity)
            }
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    fun logoutAndRelogin(activity: Activity) {
        // With biometric login on, every stored user value is cleared, not just the login state
        // that logout removes.
        if (true == UserInfo.getUser().isBiometricLoginOn) {
            UserInfo.clear()
        }
        logout()
        // Several checks can fail at about the same time. Returning while the shared dialog is
        // still showing keeps it to one dialog, although logout still runs for each call.
        val isShowing = if (null != dialog) dialog!!.isShowing else false
        if (isShowing) return
        // The dialog's button opens LoginActivity from the activity that failed the check. Making
        // the dialog non-cancelable leaves that button as the only way out.
        dialog = dialoger!!.showDialogYes(
            activity,
            getString(R.string.authorization_failed_title),
            getString(R.string.authorization_failed_message)
        ) { _ ->
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
        if (null != dialog) dialog!!.setCancelable(false)
    }

    /**
     * Posts the installed version name and device token. Only response code "1" is handled. A
     * forceUpdate of "0" shows a dismissible dialog, "1" shows a single-button dialog the user
     * cannot cancel, and any other value shows nothing. In both dialogs, the positive button opens
     * the store.
     */
    private fun queryCheckVersion(activity: Activity) {
        val params = mutableMapOf<String, Any?>()
        params["source"] = "2"
        params["version"] = Util.getVersionName(this)
        params["deviceToken"] = deviceToken
        val net = DhNet("https://eip.store.example/ThirdPartyWebServices/services/app/checkVersion", params)
        net.setType(DhNet.TYPE_JSON)
        // NetTask receives the activity's root view along with the application context.
        net.doPost(object : NetTask(this, activity.findViewById<View>(android.R.id.content)!!.rootView) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val body = response.jSON().getJSONObject("body")
                        val forceUpdate = body.getString("forceUpdate")
                        if ("0" == forceUpdate) { //非強制更新 有按鈕可以關閉
                            dialoger!!.showDialog(
                                activity,
                                null,
                                body.getString("showText")
                            ) { which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    intentGooglePlay()
                                }
                            }
                        } else if ("1" == forceUpdate) { //強制更新 只能點"前往更新"
                            val dialog = dialoger!!.showDialogYes(
                                activity,
                                null,
                                body.getString("showText")
                            ) { which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    intentGooglePlay()
                                }
                            }
                            dialog.setCancelable(false)
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * Does nothing unless both the company id and the employee id are stored. A notice is shown
     * only when the response content has a non-null webUrl.
     */
    private fun checkWelfareNotice(activity: Activity) {
        if (UserInfo.getUser().companyId.isNullOrEmpty() || UserInfo.getUser().employeeId.isNullOrEmpty()) {
            return
        }
        val params = mutableMapOf<String, Any?>()
        params["source"] = "2"
        params["memNum"] = memNum
        params["comNum"] = UserInfo.getUser().companyId!!
        params["empNum"] = UserInfo.getUser().employeeId!!
        params["deviceToken"] = deviceToken
        val net = DhNet("https://eip.store.example/ThirdPartyWebServices/services/banner/checkWelfareNoticeBanner", params)
        net.setType(DhNet.TYPE_JSON)
        net.doPost(object : NetTask(this, activity.findViewById<View>(android.R.id.content)!!.rootView) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val body =
                            response.jSON().getJSONObject("body").getJSONObject("content")
                        if (!body.isNull("webUrl")) {
                            val webUrl = body.getString("webUrl")
                            val dialog = dialoger!!.showDialogYes(
                                activity,
                                null,
                                body.getString("text")
                            ) { which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // WebViewActivity receives the notice URL, with findId set to
                                    // 0.
                                    val bundle = Bundle()
                                    bundle.putInt("findId", 0)
                                    bundle.putString("url", webUrl)
                                    activity.startActivity(
                                        Intent(activity, WebViewActivity::class.java).putExtras(
                                            bundle
                                        )
                                    )
                                }
                            }
                            dialog.setCancelable(false)
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * First tries the store app's market link. If no app can handle it, the
     * ActivityNotFoundException falls back to the store's web page in a browser.
     */
    fun intentGooglePlay() {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.meldaro.payeasystore"))
            // FLAG_ACTIVITY_NEW_TASK is required because this starts an activity from the
            // application context rather than from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.meldaro.payeasystore")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Sets the framework's global constants before IniFrame.init is called. They include the page
     * and page-size keys sent with paged requests, the response keys for data and result code, 10
     * items per page by default, and the network pool size.
     */
    private fun iniFrame() {
        /**
         * 调试模式，打印日志：true
         * 发布模式：false
         */
        Const.logable = false
        Const.netadapter_page_no = "pageIndex"
        Const.netadapter_step = "pageSize"
        Const.response_data = "body"
        Const.response_code = "result"
        /**
         * 默认分页每页条数 , 这里指定全局的分页参数，
         * 若果有某些需要指定的特别一些，可以调用方法 ：int getStep()
         */
        Const.netadapter_step_default = 10
        /**
         * 给JSONAdapter里面的参数赋值，主要是方便JSONAdapter等适配器对不同时间进行转换
         * 比如：有些返回的时间戳，有些返回格式化时间 如：yyyy-MM-dd HH:mm:ss
         */
        Const.netadapter_json_timeline = "pubdate"
        /** 数据库版本 */
        Const.DATABASE_VERSION = 20

        Const.net_pool_size = 60
        Const.net_error_try = true
        // Uses a string resource, so it is read from the application's resources at startup.
        Const.netadapter_no_more = getString(R.string.no_more_data)
        // Every DhNet address follows the one backend setting
        DhNet.urlRewriter = java.util.function.UnaryOperator { backendUrl(it) }
        IniFrame.init(this)
    }

    /**
     * Requests the unread count for the stored member and device token. A count of 0 removes the
     * launcher badge; any other count is shown, e.g. 3 shows a badge of 3. Anything other than
     * response code "1" leaves the badge unchanged.
     */
    private fun getNotificationCount(activity: Activity) {
        val params = mutableMapOf<String, Any?>()
        params["source"] = "2"
        params["memNum"] = memNum
        params["deviceToken"] = deviceToken
        val net = DhNet("https://eip.store.example/ThirdPartyWebServices/services/app/getUnqueriedNotificationCnt", params)
        net.setType(DhNet.TYPE_JSON)
        net.doPost(object : NetTask(this, activity.findViewById<View>(android.R.id.content)!!.rootView) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val body = response.jSON().getJSONObject("body")
                        val noticeCount = body.getInt("count")
                        if (0 == noticeCount) ShortcutBadger.removeCount(this@BaseApplication.applicationContext) //清除所有notification
                        else ShortcutBadger.applyCount(
                            this@BaseApplication.applicationContext,
                            body.getInt("count")
                        ) //顯示*則未讀通知
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }
}
