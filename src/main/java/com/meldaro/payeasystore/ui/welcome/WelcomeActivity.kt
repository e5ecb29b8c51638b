/*
 * Launch screen that gets the device ready and then sends the user to the main or login screen.
 * setUI reads an optional openView JSON extra, checks Google Play services, stores the Firebase
 * messaging token in UserInfo, and waits for RemoteConfig before starting a one-second timer. The
 * timer calls WelcomeViewModel.saveUserInfo, and the observer in setObservers navigates on either
 * Success or Error, so a failed save still moves on. onStop cancels a pending timer and onStart
 * posts it again, and each navigation finishes this activity and passes openView on.
 */
package com.meldaro.payeasystore.ui.welcome

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.content.Intent
import androidx.activity.viewModels
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.databinding.ActivityWelcomeBinding
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.login.RemoteConfig
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.ioc.IocContainer
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity<ActivityWelcomeBinding>() {
    private val viewModel by viewModels<WelcomeViewModel>()
    /**
     * Main-looper handler that owns the delayed runnable, so the same instance can cancel it in
     * onStop.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityWelcomeBinding {
        return ActivityWelcomeBinding::inflate
    }


    companion object {
        private const val TAG = "WelcomeAct"
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }

    /**
     * Set only when the launch intent carries a parseable openView extra; if it stays null,
     * nothing is forwarded as come_from_notification.
     */
    private var openView: JSONObject? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash-screen exit listener exists only from API 31, so older devices skip this
        // block. It is registered before super.onCreate.
        Build.VERSION.SDK_INT.takeIf { it >= 31 }?.let {
            // 獲取 SplashScreenView
            splashScreen.setOnExitAnimationListener { splashScreenView ->
                // 創建一個 ObjectAnimator 來控制 SplashScreenView 的平移動畫
                // View.TRANSLATION_Y 是 SplashScreenView 的屬性，表示垂直方向的位移
                val slideUp = ObjectAnimator.ofFloat(
                    splashScreenView,  // 要應用動畫的目標視圖，這裡是啟動畫面的視圖
                    View.TRANSLATION_Y,  // 要動畫化的屬性，這裡是垂直方向的位移
                    0f,                // 動畫開始時的初始位移，這裡是 0（即不移動）
                    -splashScreenView.height.toFloat()  // 動畫結束時的最終位移，這裡是負的啟動畫面的高度（即向上移動至屏幕外）
                )

                // 設置動畫的插值器為 AnticipateInterpolator
                // 這會讓動畫在開始時稍微回拉，然後再加速滑動，產生一種「準備好再動」的效果
                slideUp.interpolator = AnticipateInterpolator()
                // 設置動畫的持續時間為 0 毫秒（這意味著動畫將是瞬間完成的）
                slideUp.duration = 0L

                // 在動畫結束時添加一個監聽器
                slideUp.addListener(object : AnimatorListenerAdapter() {
                    // 當動畫結束時，調用回調函示來移除啟動畫面的視圖
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // 在動畫結束後移除啟動畫面的視圖，確保它不會在屏幕上造成干擾
                        splashScreenView.remove()
                    }
                })

                // 開始執行動畫，將啟動畫面的視圖向上平移
                slideUp.start()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun setUI() {
        NonFatalLogger.logIntent(TAG, intent)
        try {
            // A malformed openView string throws inside JSONObject and is passed to
            // ExceptionHandle, which leaves openView null.
            if (intent != null && intent.hasExtra("openView")) {
                intent.getStringExtra("openView")?.let {
                    openView = JSONObject(it)
                }
            }
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
        SystemBarHelper.setSystemBarsVisibility(this, true)
        // Set here, before any navigation, so MainActivity reads it as true when it is opened from
        // this screen.
        MainActivity.needToQueryLocationPermission = true
        if (!hasPlayServices()) ExceptionHandle.ThrowRuntimeException(Exception("沒有Google Play Service"))

        // The token arrives asynchronously. Everything after it, including the timer and
        // navigation, runs only from this completion listener.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // Both the generic message and the task's own exception are reported, then the
                    // flow continues without a token so the timer still starts after RemoteConfig.
                    ExceptionHandle.ThrowRuntimeException(Exception("取device token失敗"))
                    ExceptionHandle.ThrowRuntimeException(task.exception)
                } else {
                    val deviceToken = task.result
                    UserInfo.deviceToken = deviceToken

                    // The check goes through UserInfo.user after the token has been stored at the
                    // line above.
                    if (!UserInfo.user.isDeviceTokenValid)
                        ExceptionHandle.ThrowRuntimeException(Exception("device token為空"))
                }
                // The dialog comes from the shared IocContainer, and the timer starts only once
                // RemoteConfig calls back.
                RemoteConfig(this, IocContainer.getShare().get(IDialog::class.java)).getConfigAndShowMessage {
                    timer()
                }
            }
    }

    override fun setObservers() {
        // Loading does nothing. Success and Error both navigate, so the screen leaves even when
        // saving user info fails.
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is WelcomeViewModel.UIState.Loading -> {
                }

                is WelcomeViewModel.UIState.Success -> {
                    gotoMainOrLogin()
                }

                is WelcomeViewModel.UIState.Error -> {
                    //載入使用者資訊失敗，跳頁繼續
                    gotoMainOrLogin()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (timerPending) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the runnable here stops saveUserInfo, and so navigation, from firing after the
        // activity is no longer visible.
        handler.removeCallbacks(runnable)
    }

    private fun timer() {
        // Delay of 1000 ms between the RemoteConfig callback and saving user info.
        timerPending = true
        handler.postDelayed(runnable, 1000)
    }

    private var timerPending = false

    private val runnable = Runnable {
        timerPending = false
        viewModel.saveUserInfo()
    }

    private fun gotoMainOrLogin() {
        // Comparing with true treats a null isLoggedIn as logged out, which leads to the login
        // screen.
        if (UserInfo.user.isLoggedIn == true) {
            val intent = Intent(this@WelcomeActivity, MainActivity::class.java).apply {
                openView?.let {
                    putExtra("come_from_notification", openView.toString())
                }
            }
            startActivity(intent)
        } else {
            val intent = Intent(this@WelcomeActivity, LoginActivity::class.java).apply {
                openView?.let {
                    putExtra("come_from_notification", openView.toString())
                }
                // Only the login path gets to_main, for LoginActivity to read.
                putExtra("to_main", true)
            }
            startActivity(intent)
        }
        finish()//不可因為startactivity把這個刪掉，他會在下個畫面返回時又被叫出來
    }


    /**
     * Returns true on SUCCESS and also when the error is user-resolvable; in that case Google's
     * error dialog is shown with request code 9000.
     */
    private fun hasPlayServices(): Boolean {
        var apiAvailability = GoogleApiAvailability.getInstance()
        var resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            return if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(
                    this,
                    resultCode,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                )!!
                    .show()
                true
            } else {
                // An unresolvable error is reported with its Play services error string, and the
                // method returns false.
                var errorMsg = GoogleApiAvailability.getInstance().getErrorString(resultCode)
                ExceptionHandle.ThrowRuntimeException(Exception(errorMsg))
                false
            }
        }
        return true
    }
}
