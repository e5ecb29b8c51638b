/*
 * Runs the app's main screen: a bottom navigation bar swaps one visible fragment at a time inside
 * containerFrameLayout, and a hidden side menu slides the content aside. Fragments are kept in the
 * fragment manager under their class simple names, and currentFragment tracks the one on screen,
 * so a tab switch hides it and then shows or creates the next one. Push payloads arrive in the
 * launching or new intent. They are stored in openView and handled 500 ms later on the main
 * looper, and onStop cancels that pending step. Background server queries start in onCreate and
 * onResume, and each updates the UI only when the response code is "1". Other screens drive it
 * through toHome, toggleMenu, setCart and setTopSpaceMode, and through the "event_ui" event, which
 * is registered only between onResume and onPause.
 */
package com.meldaro.payeasystore.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.meldaro.payeasystore.ConstUtil
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.FunctionFilter
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.ActivityMainBinding
import com.meldaro.payeasystore.ui.favorite.FavoriteFragment
import com.meldaro.payeasystore.ui.home.HomeFragment
import com.meldaro.payeasystore.ui.home.NewHomeFragment
import com.meldaro.payeasystore.ui.login.AdvertisementActivity
import com.meldaro.payeasystore.ui.login.AuthenticatorActivity
import com.meldaro.payeasystore.ui.main.MyOrderFragment
import com.meldaro.payeasystore.ui.main.NotificationCenterActivity
import com.meldaro.payeasystore.ui.main.SuggestActivity
import com.meldaro.payeasystore.ui.membercenter.MemberCenterFragment
import com.meldaro.payeasystore.ui.shoppingcart.ShoppingCartFragment
import com.meldaro.payeasystore.ui.travelarea.TravelAreaFragment
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.BadgeTool
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.NotificationTool
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.Const
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.eventbus.EventInjectUtil
import com.pelvevik.frame.eventbus.ann.OnEvent
import com.pelvevik.frame.ioc.InjectUtil
import com.pelvevik.frame.ioc.annotation.Inject
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.zxing.CaptureActivity
import com.calvatra.tools.DialogUtil

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    // properties
    // public
    companion object{
        private const val TAG = "MainAAct"
        /**
         * Exposed to Java callers as a plain static field through JvmField, with no getter.
         */
        @JvmField
        var needToQueryLocationPermission = false
    }
    // private
    private lateinit var binding: ActivityMainBinding
    // views
    private lateinit var menuListFragment: MenuListFragment

    // data
    private lateinit var user: User
    /**
     * Snapshot of the locale list taken in onCreate. onConfigurationChanged compares against it
     * and replaces it to detect a language switch.
     */
    private lateinit var currentLocale: LocaleList
    /**
     * The fragment currently shown in containerFrameLayout. initBottomNavigationView sets it
     * before anything is added, and hideAndShowFragment replaces it on every tab switch.
     */
    private var currentFragment: Fragment? = null
    /**
     * Filled by InjectUtil in onCreate only when Const.auto_inject is set. Every dialog call uses
     * ?., so when this is null no dialog appears and the related callbacks never run.
     */
    @Inject
    var dialogCreator: IDialog? = null
    /**
     * Pending push payload. checkNotification sets it and routingRunnable consumes and clears it.
     */
    private var openView: JSONObject? = null
    /**
     * True for 2 seconds after a back press that showed the exit toast. A second press within that
     * window finishes the activity.
     */
    private var isQuite = false
    /**
     * Main-looper handler, so the delayed routing runs on the UI thread and can be cancelled in
     * onStop with removeCallbacks.
     */
    private val routingHandler = Handler(Looper.getMainLooper())
    /**
     * Handles and clears openView. If routing() is posted twice before it runs, the second run
     * sees null and does nothing.
     */
    private val routingRunnable: Runnable = Runnable {
        openView?.let {
            handleOpenView(it)
        }
        openView = null
    }
    /**
     * Last item id seen by the navigation listener. It starts at 0 and onResume compares it with
     * the bar's current selection.
     */
    private var latestBottomNavigationViewSelectedItemId = 0
    private var appVersion: String? = null
    /**
     * The same yyyy/MM/dd pattern both writes firstOpenTime and parses it back in afterTenDay.
     * Both sides must keep this format.
     */
    private val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with EdgeToEdge, this lets the content draw under the system bars. The topSpace
        // and bottomSpace spacers sized below then take up the bar areas.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemBarHelper.setSystemBarSpaceHeight(findViewById(android.R.id.content), binding.topSpace, binding.bottomSpace)
        // The callback is enabled from the start, so every back press in this activity goes to
        // handleBackPressed instead of the default finish.
        onBackPressedDispatcher.addCallback(object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
        ConstUtil.needReloadGridView = true

        // User snapshot read once here. Every later query in this class takes memNum, deviceToken
        // and the other fields from it.
        user = UserInfo.getUser()
        currentLocale = resources.configuration.locales

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Must run before the queries below, so their response callbacks find dialogCreator
        // already set.
        if (Const.auto_inject) InjectUtil.inject(this)

        // Runs before initSlidingMenu. The tab listener uses menuListFragment, but the default tab
        // is selected before the listener is attached, so no tab logic runs here.
        initBottomNavigationView()

        try {
            // Flag 0 asks only for basic package info, which is enough for versionName.
            val info = packageManager.getPackageInfo(packageName, 0)
            appVersion = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }

        // When the installed version name differs from the one stored for the user, the new one is
        // recorded through setVersionCheck.
        if (appVersion != user.appVersion) {
            UserInfo.setVersionCheck(
                appVersion!!,
                true, true
            )
        }

        // These four requests are fired back to back. Their responses may arrive in any order,
        // each showing its own dialog or screen.
        queryCheckVersion()
        initSlidingMenu()
        queryFullAD()
        checkWelfareNotice()
        queryNotification()
        // Records the first launch date only once. Later launches keep the stored value, which
        // afterTenDay counts from.
        if (user.firstOpenTime == null) {
            val calendar = Calendar.getInstance()
            val currentDate: String = sdf.format(calendar.time)
            UserInfo.setFirstOpenTime(currentDate)
        }
        if (!user.isRating && afterTenDay()) queryIsRating()

        // The settings prompt needs three conditions: notifications are disabled, the user flag
        // still allows asking, and openTimes is at least 3.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // 該設訊息權限順便 call dialog
            if (user.isNeedToAskForNotificationPermission) {
                if (user.openTimes > 2) {
                    // Only the positive button acts. The negative button or dismissing just closes
                    // the dialog.
                    dialogCreator?.showDialog(this, getString(R.string.open_push_message), getString(R.string.open_push_left_button), getString(R.string.open_push_right_button)) { which: Int ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                val intent = Intent()
                                // Opens this app's own notification settings page, identified by
                                // EXTRA_APP_PACKAGE.
                                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                startActivity(intent)
                            }
                        }
                    }
                    // Cleared right after the dialog is shown, whatever the user picks, so the
                    // prompt appears at most once.
                    UserInfo.setNeedToAskForNotificationPermission(false)
                }
            }
        }
    }

    /**
     * Below API 33 notifications need no runtime permission, so the channel is created at once. On
     * 33 and above, the channel is created immediately only if POST_NOTIFICATIONS is already
     * granted. Otherwise the permission is requested, and requestPermissionLauncher's callback
     * creates the channel once it is granted.
     */
    fun queryNotification() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            settingNotification()
        } else {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    settingNotification()
                }
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Builds the default channel from string resources, with lights and a 300/600 ms vibration
     * pattern. Creating a channel whose id already exists does not make a duplicate, so calling
     * this on every launch is harmless.
     */
    private fun settingNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            getString(R.string.notification_channel_id_01),
            getString(R.string.notification_channel_name_01),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = getString(R.string.notification_channel_description_01)
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            vibrationPattern = longArrayOf(300, 600)
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Registered as a property initializer so registration happens during construction. The
     * Activity Result API requires registration before the activity is started.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                settingNotification()
            } else {
                // The toast shows only when the system reports that a rationale is due, which it
                // does after a plain denial but not on the first request.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    Toast.makeText(this@MainActivity, getString(R.string.not_get_post_permission), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // Reloads the side menu on every start. This relies on initSlidingMenu having created
        // menuListFragment in onCreate.
        menuListFragment.getMenu()
    }

    /**
     * NotificationTool reads the payload from the given intent. Only a non-null result is stored
     * and routed; a null result is just logged.
     */
    private fun checkNotification(receiveIntent: Intent) {
        NotificationTool.checkNotification(receiveIntent) { openView: JSONObject? ->
            if (openView != null) {
                this.openView = openView
                NonFatalLogger.dLog(TAG, "checkNotification openView: $openView")
                routing()
            } else {
                NonFatalLogger.dLog(TAG, "checkNotification openView: null")
            }
        }
    }

    private fun routing() {
        // The 500 ms delay lets the main screen settle before another screen is opened over it.
        routingHandler.postDelayed(routingRunnable, 500)
    }

    /**
     * Sends source "2" and the member number. On code "1", it reads body.cartCount as a string,
     * parses it to Int and passes it to setCart. Malformed JSON or a non-numeric count goes to
     * ExceptionHandle instead of changing the badge.
     */
    fun queryCartCounts() {
        val map = HashMap<String, Any?>()
        map["source"] = "2"
        map["memNum"] = user.memNum
        val net = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/app/getCartCount",
            map
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPost(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val jbody = response.jSON().getJSONObject("body")
                        val cartCount = jbody.getString("cartCount")
                        setCart(cartCount.toInt())
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    } catch (e: NumberFormatException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * Maps the count to badge text, for example 150 gives "99+", 7 gives "7", and 0 or any
     * negative gives "" for an empty badge.
     */
    fun setCart(count:Int){
        val badgeDrawText:String
        badgeDrawText = if(count> 99)"99+"
        else if(count> 0) count.toString()
        else ""
        BadgeTool.setBadge(binding.bottomNavigationView, R.id.tab_shopping_cart, badgeDrawText)
    }

    /**
     * When the server reports "1", the user is marked as rated and nothing is shown. Otherwise a
     * chain of non-cancelable dialogs runs. The first one branches on the two answers, and each
     * second dialog ends by recording a choice with queryRecordRating. Only the path that opens
     * the store records "1".
     */
    private fun queryIsRating() {
        val map = java.util.HashMap<String, Any?>()
        map["source"] = "2"
        map["version"] = Util.getVersionName(this)
        map["app"] = "0"
        map["deviceToken"] = user.deviceToken
        map["memNum"] = user.memNum
        val net = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/app/isRating",
            map
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val jbody = response.jSON().getJSONObject("body")
                        val isRating = jbody.getString("isRating")
                        if ("1" == isRating) {
                            UserInfo.setIsRating(true)
                        } else {
                            dialogCreator?.apply {
                                this.showDialog(
                                    this@MainActivity,
                                    getString(R.string.rating_message_1),
                                    getString(R.string.soso),
                                    getString(R.string.like)
                                ) { which ->
                                    when(which) {
                                        // Positive on the first dialog leads to the store prompt.
                                        // Accepting it opens the store listing before the result
                                        // is recorded.
                                        BUTTON_POSITIVE -> {
                                            dialogCreator?.apply {
                                                this.showDialog(
                                                    this@MainActivity,
                                                    getString(R.string.rating_message_2),
                                                    getString(R.string.no_thx),
                                                    getString(R.string.ok)
                                                ) { which ->
                                                    when(which) {
                                                        BUTTON_POSITIVE -> {
                                                            intentGooglePlay()
                                                            queryRecordRating("1")
                                                        }

                                                        BUTTON_NEGATIVE -> queryRecordRating("0")
                                                    }
                                                }?.setCancelable(false)
                                            }
                                        }

                                        // Negative on the first dialog leads to the suggestion
                                        // prompt. Both of its buttons record "0", and only the
                                        // positive one opens SuggestActivity.
                                        BUTTON_NEGATIVE -> {
                                            dialogCreator?.apply {
                                                this.showDialog(
                                                    this@MainActivity,
                                                    getString(R.string.suggest_message),
                                                    getString(R.string.no_thx),
                                                    getString(R.string.ok)
                                                ) { which ->
                                                    when(which) {
                                                        BUTTON_POSITIVE -> {
                                                            queryRecordRating("0")
                                                            startActivity(Intent(this@MainActivity, SuggestActivity::class.java))
                                                        }

                                                        BUTTON_NEGATIVE -> queryRecordRating("0")
                                                    }
                                                }?.setCancelable(false)
                                            }
                                        }
                                    }
                                }?.setCancelable(false)
                            }
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * Posts the choice along with the same device and member fields as queryIsRating.
     */
    fun queryRecordRating(ratingChoose: String?) {
        val map = java.util.HashMap<String, Any?>()
        map["source"] = "2"
        map["version"] = Util.getVersionName(this)
        map["app"] = "0"
        map["deviceToken"] = user.deviceToken
        map["memNum"] = user.memNum
        map["ratingChoose"] = ratingChoose
        val net = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/app/recordRating",
            map
        )
        net.setType(DhNet.TYPE_JSON)

        net.doPost(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                // The user is marked as rated as soon as any response reaches the UI, whatever its
                // code. The rating prompt therefore stops after one answer.
                UserInfo.setIsRating(true)
            }
        })
    }

    /**
     * Parses firstOpenTime as midnight of that day and adds 10 days. For a first open on day D,
     * this returns true from just after midnight starting day D+10. It returns false while
     * firstOpenTime is null or before that moment.
     */
    private fun afterTenDay(): Boolean {
        // 取得當前日期
        val today = Calendar.getInstance()

        // 將 firstOpenTime 轉換為 Date 物件，並加 10 天
        val firstOpenCalendar = Calendar.getInstance()
        try {
            if(user != null) {
                user.firstOpenTime?.let {
                    sdf.parse(it)?.let {
                        firstOpenCalendar.setTime(it)
                        firstOpenCalendar.add(Calendar.DAY_OF_YEAR, 10)
                        // 檢查現在日期是否在 firstOpenTime 的 10 天之後
                        return today.after(firstOpenCalendar)
                    }
                }
            }
        } catch (e: ParseException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
        return false

    }

    /**
     * The new intent is passed to checkNotification directly. onResume separately checks the
     * activity's intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkNotification(intent)
    }

    /**
     * A missing or empty "view" does nothing. "Home" also does nothing, since this screen is
     * already the home. "MemberCenter" switches tabs, and "OtpCheck" is handled here. Every other
     * view name is turned into an Intent by FunctionFilter and started.
     */
    private fun handleOpenView(openView: JSONObject) {
        try {
            var view: String = ""
            if (openView.has("view")) {
                view = openView.getString("view")
                NonFatalLogger.dLog(TAG, "handleOpenView view: $view")
            }
            if (view.isEmpty()) {
                return
            }
            when (openView.getString("view")) {
                "Home" -> return
                "MemberCenter" -> {
                    selectMemberCenter()
                    return
                }
                "OtpCheck" -> {
                    val account = user.account
                    val loginType = UserInfo.getUser().loginType
                    // The authenticator screen opens only for a user with a non-empty account and
                    // the required login type. Anyone else gets an alert with no button callback.
                    if (account == null || account.isEmpty() || loginType != User.LoginType.PAYEASY) {
                        dialogCreator?.showDialog(this@MainActivity, "", getString(R.string.authenticator_alert), null)
                        return
                    } else {
                        startActivity(Intent(this@MainActivity, AuthenticatorActivity::class.java))
                        return
                    }
                }
            }

            startActivity(FunctionFilter(this).getIntent(openView))
        } catch (ex: JSONException) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    /**
     * The value of forceUpdate picks the dialog. "0" gives a two-button dialog. "1" gives a
     * single-button dialog that cannot be cancelled, so the store is the only way forward. Any
     * other value shows nothing. In both dialogs the positive button opens the store and finishes
     * this activity.
     */
    private fun queryCheckVersion() {
        val map = HashMap<String, Any?>()
        map["source"] = "2"
        map["version"] = Util.getVersionName(this)
        map["deviceToken"] = user.deviceToken
        val net = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/app/checkVersion",
            map
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPost(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val body = response.jSON().getJSONObject("body")
                        val forceUpdate = body.getString("forceUpdate")
                        if ("0" == forceUpdate) {
                            // 舊版
                            dialogCreator?.showDialog(
                                this@MainActivity,
                                null,
                                body.getString("showText")
                            ) { which: Int ->
                                when (which) {
                                    BUTTON_POSITIVE -> {
                                        intentGooglePlay()
                                        finish()
                                    }
                                }
                            }
                        } else if ("1" == forceUpdate) {
                            // 強制更新
                            dialogCreator?.showDialogYes(
                                this@MainActivity,
                                null,
                                body.getString("showText")
                            ) { which: Int ->
                                when (which) {
                                    BUTTON_POSITIVE -> {
                                        intentGooglePlay()
                                        finish()
                                    }
                                }
                            }?.setCancelable(false)
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * A non-cancelable notice is shown only when content.webUrl is not JSON null. Its OK button
     * opens that URL in WebViewActivity with findId 0.
     */
    private fun checkWelfareNotice() {
        val map = java.util.HashMap<String, Any?>()
        map["source"] = "2"
        map["memNum"] = user.memNum
        map["comNum"] = user.comNum
        map["empNum"] = user.empNum
        map["deviceToken"] = user.deviceToken
        val net = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/banner/checkWelfareNoticeBanner",
            map
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPost(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val content =
                            response.jSON().getJSONObject("body").getJSONObject("content")
                        if (!content.isNull("webUrl")) {
                            val webUrl = content.getString("webUrl")
                            dialogCreator?.showDialogYes(
                                this@MainActivity,
                                null,
                                content.getString("text")
                            ) { which: Int ->
                                when (which) {
                                    BUTTON_POSITIVE -> {
                                        val bundle = Bundle()
                                        bundle.putInt("findId", 0)
                                        bundle.putString("url", webUrl)
                                        startActivity(
                                            Intent(this@MainActivity, WebViewActivity::class.java)
                                                .putExtras(bundle)
                                        )
                                    }
                                }
                            }?.setCancelable(false)
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * Tries the market: scheme first. If no app handles it, startActivity throws, and the same
     * listing opens as a Play Store web page instead.
     */
    fun intentGooglePlay() {
        val packageName = "com.meldaro.payeasystore"
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * The order matters. Leftover fragments are removed first, then the menu and default fragment
     * are chosen, and only then is the default added. This keeps a single fragment per tag in the
     * container.
     */
    private fun initBottomNavigationView() {
        clearFragmentManager()

        inflateBottomNavigationViewMenuAndSetDefaultFragment()

        addDefaultFragmentToFragmentManager()

        binding.fabHome.setOnClickListener {
            toHome()
        }
        binding.bottomNavigationView.itemIconTintList = null
        // Listener for every tab change, including those set in code through selectedItemId.
        // Returning true keeps the item shown as selected.
        binding.bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
            latestBottomNavigationViewSelectedItemId = item.itemId

            var slot_detail = ""
            when (item.itemId) {
                R.id.tab_home -> {
                    val currentFragment = this@MainActivity.currentFragment
                    // Tapping Home while HomeFragment is already shown scrolls it to the top
                    // instead of switching fragments.
                    if (currentFragment is HomeFragment) {
                        currentFragment.scrollToTop()
                    } else {
                        hideAndShowFragment(HomeFragment::class.java)
                    }
                    slot_detail = "首頁"
                }

                R.id.tab_shopping_cart -> {
                    hideAndShowFragment(ShoppingCartFragment::class.java)
                    slot_detail = "購物車"
                }

                // The shopping-area and travel-area tabs leave slot_detail empty, so they log no
                // analytics events.
                R.id.tab_shopping_area -> hideAndShowFragment(NewHomeFragment::class.java)
                R.id.tab_member_center -> {
                    hideAndShowFragment(MemberCenterFragment::class.java)
                    slot_detail = "會員中心"
                }

                R.id.tab_travel_area -> {
                    hideAndShowFragment(TravelAreaFragment::class.java)
                }

                R.id.collection -> {
                    hideAndShowFragment(FavoriteFragment::class.java)
                    (currentFragment as? FavoriteFragment)?.apply {
                        this.notifyLogScreenView()
                        this@MainActivity.queryCartCounts()
                    }
                    slot_detail = "收藏"
                }

                R.id.orders -> {
                    hideAndShowFragment(MyOrderFragment::class.java)
                    slot_detail = "我的訂單"
                }
            }

            // Two analytics events are logged for each tracked tab, a generic click_button event
            // and a tab-specific one, both carrying the same slot label.
            if (slot_detail.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("main_page", "App home")
                bundle.putString("slot", "tab")
                bundle.putString("slot_detail", slot_detail)
                FirebaseAnalytics.getInstance(this).logEvent("click_button", bundle)

                // Redefine Event 首頁_tab
                val bundle1 = Bundle()
                bundle1.putString("功能名稱", slot_detail)
                FirebaseAnalytics.getInstance(this).logEvent("首頁_tab", bundle1)
            }

            true
        }

        binding.bottomNavigationView.setPadding(0, 0, 0, 0)
        // Insets are passed on unchanged, but the bar's own padding is reset to zero every time
        // insets are applied. This stops the bar from adding system-bar padding itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationView) { v: View, insets: WindowInsetsCompat ->
            v.setPadding(0, 0, 0, 0)
            insets
        }
    }

    /**
     * commitNow removes each fragment synchronously. Fragments restored by the system after a
     * process restart are therefore gone before the default is added. On a fresh launch the list
     * is empty.
     */
    private fun clearFragmentManager() {
        supportFragmentManager.fragments.forEach { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }

    private fun inflateBottomNavigationViewMenuAndSetDefaultFragment() {
        // Non-company users get the member-center-only menu with no home button. Everyone else
        // gets the full menu with the home tab selected and HomeFragment as the default.
        if (UserInfo.isNonCompany()) {
            binding.fabHome.visibility = View.GONE
            binding.bottomNavigationView.inflateMenu(R.menu.bottomnavigation_member_center_only)
            this.currentFragment = MemberCenterFragment()
        } else {
            binding.fabHome.visibility = View.VISIBLE
            binding.bottomNavigationView.inflateMenu(R.menu.bottom_navigation_new)
            binding.bottomNavigationView.selectedItemId = R.id.tab_home
            this.currentFragment = HomeFragment()
        }
    }

    private fun addDefaultFragmentToFragmentManager() {
        val currentFragment = this.currentFragment!!
        // The fragment is tagged with its class simple name, the same key hideAndShowFragment
        // looks up. It is added only if that tag is not already present.
        if (supportFragmentManager.findFragmentByTag(currentFragment.javaClass.simpleName) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.containerFrameLayout,
                    currentFragment,
                    currentFragment.javaClass.simpleName
                )
                .show(currentFragment)
                .commit()
        }
    }

    /**
     * Closes the side menu if it is open, then finds the target fragment by tag. If none exists,
     * one is created: FavoriteFragment through its factory, any other class through its
     * no-argument constructor. An existing TravelAreaFragment or ShoppingCartFragment is reloaded
     * instead. Finally the old fragment is hidden and the target shown.
     */
    private fun <T : Fragment> hideAndShowFragment(showFragmentClass: Class<T>) {
        if(menuListFragment.isVisible){
            toggleMenu()
        }
        var showFragment = supportFragmentManager.findFragmentByTag(
            showFragmentClass.simpleName
        )
        if (showFragment == null) {
            try {
                showFragment = if (showFragmentClass == FavoriteFragment::class.java) {
                    FavoriteFragment.newInstance(
                        "App底部導覽_收藏",
                        false,
                        "favorite_footer_app"
                    )
                } else {
                    showFragmentClass.getDeclaredConstructor().newInstance()
                }
            } catch (e: IllegalAccessException) {
                // Reflection failures are rethrown unchecked, so a fragment class without an
                // accessible no-argument constructor crashes here.
                throw RuntimeException(e)
            } catch (e: InstantiationException) {
                throw RuntimeException(e)
            }
            // This add transaction is committed before the hide/show one below, and both run in
            // that order. The show therefore finds the fragment already added.
            supportFragmentManager.beginTransaction()
                .add(R.id.containerFrameLayout, showFragment, showFragmentClass.simpleName)
                .commit()
        } else {
            // 已創建的網頁 Fragment 重新載入網址
            if(showFragmentClass == TravelAreaFragment::class.java){
                (showFragment as TravelAreaFragment).reloadUrl()
            }
            if(showFragmentClass == ShoppingCartFragment::class.java){
                (showFragment as ShoppingCartFragment).reloadUrl()
            }
        }

        // 隐藏和显示 Fragment
        supportFragmentManager.beginTransaction()
            .hide(currentFragment!!)
            .also {
                // hide(currentFragment!!) was evaluated before this assignment, so the old
                // fragment is hidden and the new one shown. For example, with Home current and the
                // cart tab picked, Home is hidden, currentFragment becomes the cart and the cart
                // is shown.
                currentFragment = showFragment
            }
            .show(showFragment)
            .commit()
    }

    /**
     * After a recreation, latestBottomNavigationViewSelectedItemId is back to 0 while the bar may
     * report another selection. Any mismatch sends the user to the home tab.
     */
    private fun selectFirstItemOfBottomNavigationViewAfterAppKilledBySystem() {
        if (latestBottomNavigationViewSelectedItemId != binding.bottomNavigationView.selectedItemId) {
            toHome()
        }
    }

    fun toHome() {
        // Setting selectedItemId runs the item listener, so the fragment switch and analytics
        // happen exactly as for a tap.
        binding.bottomNavigationView.selectedItemId = R.id.tab_home
    }

    fun toShoppingCart(){
        binding.bottomNavigationView.selectedItemId = R.id.tab_shopping_cart
    }

    private fun initSlidingMenu() {
        // The dimmed background behind the open menu closes the menu when tapped.
        binding.menuTouchBackground.setOnClickListener {
            if(menuListFragment.isVisible){
                toggleMenu()
            }
        }
        // Created here and added hidden under the tag "MenuList". toggleMenu and
        // hideAndShowFragment read isHidden and isVisible from this instance.
        menuListFragment  = MenuListFragment()

        // 将 Fragment 添加到 Activity 中
        supportFragmentManager.beginTransaction()
            .replace(R.id.menuFragmentContainer, menuListFragment, "MenuList")
            .hide(menuListFragment)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        NonFatalLogger.dLog(TAG, "收到返回$resultCode")

        // Results with request codes above 10 go straight to super. For lower codes, a cancelled
        // result also dismisses DialogUtil's dialog. Every path ends in super.onActivityResult.
        if (requestCode > 10) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                DialogUtil.dismissDialog()
                super.onActivityResult(requestCode, resultCode, data)
                return
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
        }
    }

    /**
     * Only events with viewId 0 are handled. taskId 106 opens the barcode scanner and 107 opens
     * the notification center. It always returns false, whatever the event.
     */
    @OnEvent(name = "event_ui")
    fun eventsUi(viewId: Int, taskId: Int, value: Any?): Boolean {
        if (viewId == 0) {
            // 沒有 viewId 的事件
            when (taskId) {
                106 -> {
                    // 掃描條碼
                    val intent = Intent(this, CaptureActivity::class.java)
                    scannerLauncher.launch(intent)
                }
                107 -> {
                    startActivity(
                        Intent(this@MainActivity, NotificationCenterActivity::class.java)
                    )
                }
            }
        }

        return false
    }

    /**
     * Registered during construction, like requestPermissionLauncher. The scanned text is opened
     * in WebViewActivity only when the scanner returns RESULT_OK with a non-null "result" extra.
     */
    private val scannerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {

                val data = result.data
                if (data != null) {
                    val resultData = data.getStringExtra("result")
                    if (resultData != null) {
                        WebViewActivity.launch(this@MainActivity, resultData, 0)
                    }
                }

            }
        }

    override fun onResume() {
        super.onResume()
        // The cart badge is refreshed on every return to this screen.
        queryCartCounts()
        // Paired with unInject in onPause, so eventsUi receives events only while this activity is
        // in the foreground.
        EventInjectUtil.inject(this) // 啟動針對 main 的事件監聽

        // The payload is re-checked on every resume, and any openView found is routed again after
        // 500 ms.
        checkNotification(intent)

        selectFirstItemOfBottomNavigationViewAfterAppKilledBySystem()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // detect language changed
        if (currentLocale[0] !== newConfig.locales[0]) {
            currentLocale = newConfig.locales
            CookieManager.getInstance().removeAllCookies(null)
            UserInfo.setSessionDate("2019-11-14 11:00:00")
        }
    }

    override fun onPause() {
        super.onPause()
        EventInjectUtil.unInject(this)
    }

    override fun onStop() {
        super.onStop()
        // Cancels a routing step that has not run yet. openView stays set until a later routing
        // run clears it.
        routingHandler.removeCallbacks(routingRunnable)
    }

    fun handleBackPressed() {
        // A visible MyOrderFragment that reports needHandleBack gets the back press first, and the
        // exit logic is skipped.
        val orderFrag = supportFragmentManager.findFragmentByTag("MyOrderFragment") as MyOrderFragment?
        if (orderFrag != null && orderFrag.isVisible && orderFrag.needHandleBack()) {
            orderFrag.onBackPressed()
            return
        }

        // For example, a first press with isQuite false shows the toast and sets the flag. A
        // second press within 2 seconds finds it true and finishes. Once the delayed reset runs,
        // the next press starts over.
        if (isQuite) this@MainActivity.finish()
        if (!isQuite) Toast.makeText(this, getString(R.string.back_again), Toast.LENGTH_SHORT)
            .show()

        isQuite = true
        Handler(Looper.getMainLooper()).postDelayed({ isQuite = false }, 2000)
    }

    /**
     * AdvertisementActivity is launched only when picPath is non-empty. webUrl defaults to "" when
     * absent and is passed on as is.
     */
    private fun queryFullAD() {
        val map = java.util.HashMap<String, Any?>()
        map["source"] = "2"
        map["memNum"] = user.memNum
        map["deviceToken"] = user.deviceToken
        map["comNum"] = user.comNum
        map["empNum"] = user.empNum
        val net = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/banner/getPromoBanners",
            map
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val content =
                            response.jSON().getJSONObject("body").getJSONObject("content")
                        val adPicUrl = JSONUtil.getString(content, "picPath", "")
                        val adWebUrl = JSONUtil.getString(content, "webUrl", "")
                        if (adPicUrl.isNotEmpty()) {
                            AdvertisementActivity.launch(this@MainActivity, adPicUrl, adWebUrl)
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * Errors from the navigation bar while selecting the item are passed to ExceptionHandle
     * instead of propagating.
     */
    fun selectMemberCenter() {
        try {
            binding.bottomNavigationView.setSelectedItemId(R.id.tab_member_center)
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    /**
     * Opening shows the menu with a slide animation and moves the content right by 75% of the
     * screen width over 300 ms; for example, 1080 px wide gives 810 px. It also shows the touch
     * background. Closing hides the menu and animates the content from its current offset back to
     * 0, so a half-finished slide also returns cleanly.
     */
    fun toggleMenu() {
        if(menuListFragment.isHidden){
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
                .show(menuListFragment)
                .commit()

            val translationX =
                (resources.displayMetrics.widthPixels * 0.75).toFloat()
            val animator = ObjectAnimator.ofFloat(
                binding.containerFrameLayout,
                "translationX", 0f, translationX
            )
            animator.duration = 300 // 設置動畫持續時間
            animator.start()
            binding.menuTouchBackground.visibility = View.VISIBLE
        }else{
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
                .hide(menuListFragment)
                .commit()

            val animator = ObjectAnimator.ofFloat(
                binding.containerFrameLayout,
                "translationX",
                binding.containerFrameLayout.translationX, 0f
            )
            animator.duration = 300 // 設置動畫持續時間
            animator.start()
            binding.menuTouchBackground.visibility = View.GONE
        }
    }

    /**
     * The change is posted 100 ms later on the main looper. A light mode hides the top spacer and
     * makes it transparent. A dark mode shows it with a solid color resource.
     */
    fun setTopSpaceMode(isLight:Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            SystemBarHelper.setStatusBarAppearance(this,isLight)
            binding.topSpace.visibility = if(isLight) View.GONE else View.VISIBLE
            if(isLight){
                binding.topSpace.setBackgroundResource(R.color.transparent)
            }else{
                binding.topSpace.setBackgroundResource(R.color.payeasy_orange_1)
            }
        }, 100)
    }
}
