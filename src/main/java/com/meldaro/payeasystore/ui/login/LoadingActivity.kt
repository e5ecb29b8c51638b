/*
 * Acts as the launch screen: it reads the stored user and any push-notification extras, then sends
 * the user on to MainActivity. setUI runs the system-bar setup, then initData, then
 * checkUserAndPermissions, so user and openView are filled before anything reads them. A user
 * without a member number is sent to LoginActivity with request 101, and the flow resumes on
 * RESULT_OK. Otherwise the screen asks for calendar write permission and goes on to
 * getNotificationList whatever the answer. A non-"0" notificationId triggers two chained POSTs
 * before toFunction, and any other case calls toOpenView; both exits finish this activity.
 */
package com.meldaro.payeasystore.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.meldaro.payeasystore.ConstUtil
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityLoadingBinding
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.util.NonFatalLogger.dLog
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

/**
 * 載入頁。請求日曆權限與啟動流程入口。
 */
@AndroidEntryPoint
class LoadingActivity : Hilt_LoadingActivity<ActivityLoadingBinding>() {
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. A denial only shows a toast, so the flow continues to
     * getNotificationList either way.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission is granted
            getNotificationList()
        } else {
            Toast.makeText(
                this,
                this@LoadingActivity.getString(R.string.not_get_calendar_permission),
                Toast.LENGTH_LONG
            ).show()
            getNotificationList()
        }
    }
    /**
     * Loaded in initData. A null user or an empty memNum sends the flow to login, and its memNum
     * and deviceToken go into both requests, as empty strings when absent.
     */
    private var user: User? = null
    /**
     * Set only when the launch intent holds a non-null "openView" string. It then triggers the
     * analytics event and decides between the notification path and a direct jump to MainActivity.
     */
    var openView: JSONObject? = null

    companion object {
        private const val TAG = "LoadingAct"
    }

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityLoadingBinding {
        return ActivityLoadingBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call precedes
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters: initData fills user and openView, which checkUserAndPermissions and every
     * later step read.
     */
    override fun setUI() {
        setupSystemBars()
        initData()
        checkUserAndPermissions()
    }

    /** 設定系統列外觀 */
    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, isLightStatusBar = false, isLightNavigationBar = true)
        setSystemBarSpaceHeight()
    }

    /** 設定系統列高度空間設定 */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            bottomSpace = binding.bottomSpace
        )
    }

    private fun initData() {
        try {
            //取得登入者資訊
            user = UserInfo.getUser()
            // Extras are null on a plain launch, and then nothing beyond the user is read.
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("openView")) {
                    if (bundle.getString("openView") != null) {
                        dLog(TAG, "OPEN_VIEW = ${bundle.getString("openView")}")
                        openView = JSONObject(bundle.getString("openView")!!)
                    }
                }

                // A missing or null "message" becomes an empty string, so the analytics bundle
                // always gets a value.
                val messageStr = if (bundle.containsKey("message")) {
                    bundle.getString("message") ?: ""
                } else ""

                // The push-open event is logged only when openView was set just above.
                openView?.let {
                    val param = Bundle()
                    param.putString("notifiTargetId", JSONUtil.getString(it, "notificationId"))
                    param.putString("訊息",messageStr)
                    FirebaseAnalytics.getInstance(this).logEvent("開啟推播", param)
                }
            }
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
    }

    private fun checkUserAndPermissions() {
        // isNullOrEmpty covers both a missing user and a blank member number. Request code 101 is
        // matched again in onActivityResult.
        if (user?.memNum.isNullOrEmpty()) {
            //檢查記憶會員登入者資訊，若沒有需開啟登入頁
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("requestCode", 101)
            startActivityForResult(intent, 101)
        } else {
            // Permission is requested only when not already granted, and the launcher callback
            // then continues the flow.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_CALENDAR)
            } else {
                //取得通知列表
                getNotificationList()
            }
        }
    }

    /**
     * 取得通知列表
     */
    private fun getNotificationList() {
        // The default "0" makes a missing notificationId behave like an explicit "0", so both
        // route to toOpenView. For example, openView {"notificationId":"57"} takes the network
        // path.
        if (openView != null && JSONUtil.getString(openView, "notificationId", "0") != "0") {
            val map = LinkedHashMap<String, Any?>()
            map["source"] = "2"
            map["memNum"] = user?.memNum ?: ""
            map["deviceToken"] = user?.deviceToken ?: ""
            map["pageIndex"] = "1"
            map["pageSize"] = "15"
            map["notificationType"] = "A"
            map["orderType"] = "0"
            try {
                map["notifiTargetId"] = JSONUtil.getString(openView, "notificationId")
            } catch (ex: Exception) {
                ExceptionHandle.ThrowRuntimeException(ex)
            }

            val serviceUrl = "https://eip.shop.example/ThirdPartyWebServices/services/app/getNotificationList"
            val net = DhNet(serviceUrl, map)
            net.setType(DhNet.TYPE_JSON)
            net.doPostInDialog(object : NetTask(this, binding.root) {
                override fun doInUI(response: Response, transfer: Int) {
                    // Only code "1" is handled; any other code leaves this screen open with no
                    // navigation.
                    if ("1" == response.code) {
                        try {
                            val json = response.jSONFrom("body")
                            val array = json.getJSONArray("notifications")
                            // An empty list falls back to toOpenView, so the user still reaches
                            // MainActivity.
                            if (array.length() == 0) {
                                dLog(TAG, "notification is empty")
                                toOpenView()
                                return
                            }
                            // Only the first notification is used, and its JSON is what toFunction
                            // later forwards.
                            val notification = array.get(0) as JSONObject
                            // org.json's getString throws JSONException when the key is absent,
                            // and the catch below hands that to ExceptionHandle.
                            modifyTargetNotificationRead(notification,openView?.getString("notificationId") ?: "")

                        } catch (ex: JSONException) {
                            ExceptionHandle.ThrowRuntimeException(ex)
                        }
                    }
                }
            })
        } else {
            dLog(TAG, "openView is null or notificationId is 0")
            toOpenView()
        }
    }

    /**
     * 修改通知狀態
     * @param notification JSONObject
     * @param notifiTargetId String
     */
    fun modifyTargetNotificationRead(notification: JSONObject?, notifiTargetId: String) {
        val map = LinkedHashMap<String, Any?>()
        map["source"] = "2"
        map["memNum"] = user?.memNum ?: ""
        map["deviceToken"] = user?.deviceToken ?: ""
        map["notifiTargetId"] = notifiTargetId
        val serviceUrl = "https://eip.shop.example/ThirdPartyWebServices/services/app/modifyTargetNotificationRead"
        val net = DhNet(serviceUrl, map)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                // toFunction runs for any response code, so marking as read does not have to
                // succeed before MainActivity opens.
                toFunction(notification)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 101 is the login screen opened from checkUserAndPermissions. On success, the
            // flow skips the calendar permission request and goes straight to getNotificationList.
            101 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        getNotificationList()
                        ConstUtil.autoFinish = true
                    }

                    // Cancelling login closes this screen, and any other result code leaves it
                    // open.
                    Activity.RESULT_CANCELED -> finish()
                }
            }
        }
    }


    /**
     * Forwards the raw openView JSON, when present, under come_from_notification. It then
     * finishes, so Back does not return to this screen.
     */
    fun toOpenView() {
        dLog(TAG, "toOpenView openView : $openView")
        val intent = Intent(this, MainActivity::class.java)
        if (openView != null) {
            intent.putExtra("come_from_notification", openView.toString())
        }
        startActivity(intent)
        finish()
    }

    /**
     * Unlike toOpenView, this forwards the fetched notification instead of openView. A null
     * notification opens MainActivity with no extra.
     */
    fun toFunction(notification: JSONObject?) {
        val intent = Intent(this, MainActivity::class.java)
        try {
            var notifyString = ""
            if (notification != null) {
                notifyString = notification.toString()
                intent.putExtra("come_from_notification", notifyString)
            }
            dLog(TAG, "toFunction notifyString : $notifyString")
        } catch (ex: Exception) {
            ExceptionHandle.ThrowRuntimeException(ex)
        }
        startActivity(intent)
        finish()
    }
}
