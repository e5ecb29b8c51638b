/*
 * Hosts a WebViewFragment whose address and menu mode are worked out from the launching Intent's
 * extras. setUI reads the extras into bundle, paramSid2 and menuMode. initViews then loads the
 * user and lets initOptionMenu override the menu mode for known addresses. Next, initUrl rewrites
 * the sid query parameters and routes the address, and the fragment is placed last. Addresses with
 * an sms or other non-http scheme are handed to another app and this Activity finishes. The
 * companion builds and starts the Intents that supply these extras.
 */
package com.meldaro.payeasystore.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.ActivityWebviewBinding
import com.meldaro.payeasystore.extension.enableStartAnimation
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * 一個可以開啟 WebView 的 Activity
 * 由 url 決定要開啟什麼網頁畫面
 */
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>(){
    /**
     * Intent extras, or an empty Bundle when there are none; assigned in setUI and read by
     * initOptionMenu and initUrl, so setUI must run before initViews.
     */
    private lateinit var bundle : Bundle
    /**
     * Stays empty when initUrl returns early or hands the address to another app, and the fragment
     * then receives an empty address.
     */
    private var mUrl : String = ""     // webview 網址
    private var paramSid2 : String? = null
    private var user : User? = null
    /**
     * Starts from the showMenuMode extra; initOptionMenu may override it before its type is passed
     * to the fragment.
     */
    private var menuMode: WebViewMenuMode = WebViewMenuMode.MenuMode
    private lateinit var webViewFragment : WebViewFragment

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityWebviewBinding = ActivityWebviewBinding::inflate
    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(this, isLightStatusBar = false, isLightNavigationBar = true)
        setSystemBarSpaceHeight()

        bundle = intent.extras ?: Bundle()
        // A missing sid2 extra becomes an empty string, so the fragment is never given null.
        paramSid2 = intent.getStringExtra("sid2") ?: ""
        val showMenuMode = intent.getStringExtra("showMenuMode")
        // A missing or unknown code yields MenuMode.
        menuMode = WebViewMenuMode.fromType(showMenuMode)

        initViews()
    }

    /**
     * 設置頂部和底部系統欄空間高度
     */
    private fun setSystemBarSpaceHeight() {
        val topColorId = getColor(R.color.payeasy_orange_1)
        val bottomColorId = getColor(R.color.white_ffffff)
        SystemBarHelper.setSystemBarSpaceHeightWithColor(binding.root, binding.topSpace, topColorId, binding.bottomSpace, bottomColorId)
    }

    fun initViews(){
        // Read before initOptionMenu, which checks comNum when the remote flag is on.
        user = UserInfo.getUser()
        initOptionMenu()
        // initUrl fills mUrl; it may also start another Activity and call finish, yet the fragment
        // below is still created and committed.
        initUrl()
        // newInstance captures menuMode.type at this point, so initOptionMenu has to run first.
        webViewFragment = WebViewFragment.newInstance("", mUrl, paramSid2 ?: "", menuMode.type)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainerView, webViewFragment).commit()
    }

    /**
     * 初始化選項選單
     */
    private fun initOptionMenu(){
        // Checks the raw url extra, before initUrl rewrites its sid. The first group gives NoMenu,
        // and the second group gives CloseMode. The remote flag with comNum "1" also gives
        // CloseMode, but that flag is read only when no listed address matched. Anything else
        // leaves menuMode as it came from the Intent.
        val url = bundle.getString("url")
        // Besides the exact matches, any address containing the e-ticket order path also turns the
        // menu off.
        if ("https://m.shop.example/mobile/Member/EticketOrder?sid=96960080" == url ||
            "https://m.shop.example/mobile/Member/EticketOrder?range=-1" == url ||
            "https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/Member/MyOrder?sid=96960080" == url ||
            "https://m.shop.example/mobile/Member/TravelOrder?sid=96960080" == url ||
            url?.contains("mobile/Member/EticketOrder") == true
        ) {
            // 不顯示選單
            menuMode = WebViewMenuMode.NoMenu
        } else if ("https://m.shop.example/mobile/account/AppAddMember?sid=96960080" == url ||
            "https://member.shop.example/mypage/Account/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login" == url ||
            "https://member.shop.example/mypage/Password/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login" == url ||
            "https://member.shop.example/mypage/Account/AddMember?sid=96960080" == url ||
            "https://www.shop.example/HappyS/memTerms_fb.html" == url ||
            "https://www.shop.example/HappyS/memTerms_google.html" == url ||
            "https://member.shop.example/my/rem/ResendAccountActivationCode.aspx?sid=96960080" == url ||
            "https://www.shop.example/PUBLICPcash/AuthLogin.do?sid=96960080&utm_source=APP&utm_medium=Android_guide" == url ||
            "https://www.shop.example/cs/?open=contact_001" == url ||
            "https://www.shop.example/PUBLICPcash/AuthLogin.do?sid=96960080&utm_source=APP&utm_medium=Android_login" == url ||
            ( FirebaseRemoteConfig.getInstance().getBoolean("closed_membership_flag") &&
                    user!!.comNum == "1")
        ) {
            // (1)忘記密碼
            // (2)會員服務條款
            // (3)繼續創建會員
            // 顯示關閉按鈕，隱藏 menu
            menuMode = WebViewMenuMode.CloseMode
        }
    }

    /**
     * 由傳入的 url 決定要在 webview 打開什麼網址
     */
    private fun initUrl(){
        // Any findId other than 0 or 1 leaves mUrl empty; a missing extra reads as 0.
        val findId = bundle.getInt("findId", 0)
        if( findId != 0 && findId != 1) { return }      // findId 須為 0 或 1
        var url = bundle.getString("url")
        // A null url also leaves mUrl empty.
        if(url == null){ return }
        val uri = Uri.parse(url)
        // The sid rewrite happens before the scheme checks, so every branch below sees the
        // rewritten string; an address without a path and query (sms:, tel:, mailto:) has no sid.
        if (uri.isHierarchical) url = replaceOrAddAndroidUriParameter(uri).toString()

        // Only lowercase or all-uppercase sms prefixes match. For sms:123:hi the split gives [sms,
        // 123, hi], so the SMS app opens smsto:123 with hi as the body. For sms:123: the trailing
        // empty piece is dropped and no body is added.
        if(url.startsWith("sms") || url.startsWith("SMS")){
                val split = url.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                split?.let {
                    val uri: Uri = Uri.parse("smsto:${it[1]}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (it.size > 2) intent.putExtra("sms_body", it[2])
                    startActivity(intent)
                    finish()
                }
        } else if(!url.startsWith("http")){
            // Any other non-http scheme is opened by whichever app handles it. If startActivity
            // throws, the address is kept in mUrl for the fragment and the failure is wrapped with
            // the address as its message and passed to ExceptionHandle.
            try{
                val uri: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
                finish()
            }catch (e: Exception){
                mUrl = url
                val newException = RuntimeException(url,e)
                ExceptionHandle.ThrowRuntimeException(newException)
            }
        }else{
            mUrl = if(url.startsWith("http://")) {
                url.replace("http://".toRegex(), "https://")
            }else{
                url
            }
        }
    }

    /**
     * 替換 uri 中 sid 和 returnUrl 參數中的 sid。 App 才有的 SID, eg. 96960080
     */
    private fun replaceOrAddAndroidUriParameter(uri: Uri) : Uri{
        val returnUrl = uri.getQueryParameter("returnUrl")
        return if(returnUrl.isNullOrEmpty()){   // 沒有 returnUrl，只要替換網址的 sid
            Util.replaceOrAddUriParameter(uri, "sid", "96960080")
        } else {                                    // 有 returnUrl，要替換兩個地方
            val newReturnUri = Util.replaceOrAddUriParameter(Uri.parse(returnUrl), "sid", "96960080")
            Util.updateUriParameter(Util.replaceOrAddUriParameter(uri, "sid", "96960080"), "returnUrl", newReturnUri.toString())
        }
    }

    // *** companion object 伴生物件，類似其他程式語言的靜態方法 ***
    companion object {

        /**
         * 建立打開 WebViewActivity 的 Intent
         * @param context 上下文
         * @param url 要打開的網址
         * @param findId 查找 id
         * @param sid2 sid2
         * @return Intent 物件
         */
        fun createIntent(context: Context?, url: String?, findId: Int = 0, sid2: String? = ""): Intent {
            // Always requests MenuMode; when omitted, findId and sid2 default to 0 and an empty
            // string.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("findId", findId)
            intent.putExtra("showMenuMode", WebViewMenuMode.MenuMode.type)
            intent.putExtra("sid2", sid2)
            return intent
        }

        /**
         * 建立打開 WebViewActivity 的 Intent
         * @param context 上下文
         * @param url 要打開的網址
         * @param findId 查找 id
         * @param isShowMenu 是否顯示選單
         * @return Intent 物件
         */
        fun createIntent(context: Context?, url: String?, findId: Int, isShowMenu: Boolean): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("findId", findId)
            // Chooses only between MenuMode and NoMenu; these factories never request CloseMode.
            if (isShowMenu) {
                intent.putExtra("showMenuMode", WebViewMenuMode.MenuMode.type)
            } else {
                intent.putExtra("showMenuMode", WebViewMenuMode.NoMenu.type)
            }
            return intent
        }

        /**
         * 啟動 WebViewActivity
         * @param context 上下文
         * @param url 要打開的網址
         */
        fun launch(context: Context?, url: String?) {
            // A null context does nothing; the start animation is applied only when the context is
            // an Activity.
            if (context == null) return
            context.startActivity(createIntent(context, url))
            if (context is Activity) {
                context.enableStartAnimation()
            }
        }

        /**
         * 啟動 WebViewActivity
         * @param context 上下文
         * @param url 要打開的網址
         * @param findId 查找 id
         */
        fun launch(context: Context?, url: String?, findId: Int) {
            // Uses the first createIntent with its default sid2, so MenuMode is requested.
            if (context == null) return
            context.startActivity(createIntent(context, url, findId))
            if (context is Activity) {
                context.enableStartAnimation()
            }
        }

        /**
         * 啟動 WebViewActivity
         * @param context 上下文
         * @param url 要打開的網址
         * @param findId 查找 id
         * @param sid2 sid2
         */
        @JvmStatic
        fun launch(context: Context?, url: String?, findId: Int, sid2: String?) {
            // Marked @JvmStatic so Java callers can call WebViewActivity.launch directly;
            // otherwise it behaves like the other overloads.
            if (context == null) return
            context.startActivity(createIntent(context, url, findId, sid2))
            if (context is Activity) {
                context.enableStartAnimation()
            }
        }

        /**
         * 啟動 WebViewActivity
         * @param context 上下文
         * @param url 要打開的網址
         * @param findId 查找 id
         * @param isShowMenu 是否顯示選單
         */
        fun launch(context: Context?, url: String?, findId: Int = 0, isShowMenu: Boolean) {
            // Because findId has a default, Kotlin callers must name isShowMenu to omit findId.
            if (context == null) return
            context.startActivity(createIntent(context, url, findId, isShowMenu))
            if (context is Activity) {
                context.enableStartAnimation()
            }
        }

        /**
         * 啟動 WebViewActivity
         * @param context 上下文
         * @param intent 要啟動的 Intent
         */
        fun launch(context: Context?, intent: Intent) {
            if (context == null) return
            // Overwrites any showMenuMode already in the given Intent with MenuMode, though
            // initOptionMenu can still change it later.
            intent.putExtra("showMenuMode", WebViewMenuMode.MenuMode.type)
            context.startActivity(intent)
            if (context is Activity) {
                context.enableStartAnimation()
            }
        }
    }
}
