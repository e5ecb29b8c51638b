/*
 * For a user whose login type is `PAYEASY` and who has a stored account and password, requests a
 * one-time MFA code from a web service. The code is shown split across two text views, and a
 * countdown runs until its expiry time, driving a progress indicator and colors. When the
 * countdown ends, the display is reset to placeholder text and the same `task` is posted again, so
 * codes keep refreshing until the activity is destroyed. `task`, `time` and `indicatorAddBase` are
 * shared between `setUI` and the timer and network callbacks, and `onDestroy` cancels the current
 * timer.
 */
package com.meldaro.payeasystore.ui.login

import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityAuthenticatorBinding
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@AndroidEntryPoint
class AuthenticatorActivity : Hilt_AuthenticatorActivity<ActivityAuthenticatorBinding>() {

    private lateinit var app: BaseApplication
    /**
     * Progress percentage per remaining second, recomputed from each successful response.
     */
    var indicatorAddBase: Double = 0.0
    lateinit var task: NetTask
    /**
     * Countdown for the code currently shown; replaced on each successful response and null until
     * the first one.
     */
    var time: CountDownTimer? = null
    /**
     * Placeholder text shown in both code views between an expired code and the next response.
     */
    var authenticatorDefaultCode: String = ""

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityAuthenticatorBinding {
        return ActivityAuthenticatorBinding::inflate
    }

    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
        app = application as BaseApplication
        binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setCenterTitle(getString(R.string.authenticator_title), null)
            .setLeftImage(R.drawable.nav_arrow1_2x) { finish() }
            .setRightText(null, null)
        authenticatorDefaultCode = getString(R.string.authenticator_default_code)
        val user = UserInfo.getUser()
        // Any other login type, or missing credentials, sends no request and leaves the layout
        // with its default contents.
        if (user.loginType == User.LoginType.PAYEASY
            && !user.account.isNullOrEmpty()
            && !user.password.isNullOrEmpty()
        ) {
            val map: MutableMap<String, Any?> = HashMap()
            map["source"] = "2"
            map["remoteIp"] = app.clientIp
            map["id"] = user.account
            map["pwd"] = user.password
            map["deviceToken"] = app.deviceToken
            // The per-device `ANDROID_ID` from `Settings.Secure`.
            map["deviceId"] = Settings.Secure.getString(contentResolver, "android_id")
            val net = DhNet(
                "https://eip.shop.example/ThirdPartyWebServices/services/member/getMemberMfaCode",
                map
            )
            net.setType(DhNet.TYPE_JSON)
            // Assigned before the first post because `onFinish` reposts this same task object to
            // fetch the next code.
            task = object : NetTask(this, binding.root) {
                override fun doInUI(response: Response, transfer: Int) {
                    // Only code "1" is handled; any other response leaves the display unchanged
                    // and starts no timer.
                    if ("1" == response.code && !this@AuthenticatorActivity.isDestroyed) {
                        try {
                            val body = response.jSONFrom("body")
                            val mfaCode = body.getString("mfaCode")
                            val expiredAt = body.getString("expiredAt")
                            // `expiredAt` is read as GMT+8 wall-clock time; setting the calendar's
                            // zone does not change its epoch millis, so `remaining` is a plain
                            // difference between two instants.
                            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            format.timeZone = TimeZone.getTimeZone("GMT+8")
                            val date = format.parse(expiredAt) as Date
                            val calendar = Calendar.getInstance()
                            calendar.timeZone = TimeZone.getTimeZone("GMT+8")
                            val remaining = date.time - calendar.time.time
                            // `remaining / 1000` is `Long` division; for example, 30000 ms gives
                            // 100 / 30 ≈ 3.33 per second, and at 15 seconds left the progress is
                            // (15 × 3.33).toInt() = 49.
                            indicatorAddBase = 100.0 / (remaining / 1000)
                            time = object : CountDownTimer(remaining, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    val seconds = millisUntilFinished / 1000
                                    // Highlight the code during its last seconds of validity
                                    if (seconds <= 5L) {
                                        binding.indicator.setIndicatorColor(getColor(R.color.payeasy_orange_2))
                                        binding.code1.setTextColor(getColor(R.color.payeasy_orange_2))
                                        binding.code2.setTextColor(getColor(R.color.payeasy_orange_2))
                                    } else {
                                        binding.indicator.setIndicatorColor(getColor(R.color.gray_2))
                                        binding.code1.setTextColor(getColor(R.color.gray_2))
                                        binding.code2.setTextColor(getColor(R.color.gray_2))
                                    }
                                    // Scaled from the seconds left, so the indicator starts near
                                    // 100 and falls toward 0 as the code expires.
                                    binding.indicator.setProgress((seconds * indicatorAddBase).toInt(), false)
                                }

                                override fun onFinish() {
                                    binding.code1.setText(authenticatorDefaultCode)
                                    binding.code2.setText(authenticatorDefaultCode)
                                    // Request a new code once the current one has expired
                                    net.doPostInDialog(task)
                                }
                            }
                            // The first three characters go to one view and the next three to the
                            // other, so `mfaCode` must have at least six characters.
                            binding.code1.setText(mfaCode.substring(0, 3))
                            binding.code2.setText(mfaCode.substring(3, 6))
                            time?.start()
                        } catch (e: JSONException) {
                            // Missing `body`, `mfaCode` or `expiredAt` fields surface here as a
                            // `JSONException` and are passed to `ExceptionHandle`.
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    }
                }
            }
            net.doPostInDialog(task)
        }
    }

    /**
     * Sizes the top and bottom spacer views within the root for the system bars, coloring them
     * with `payeasy_orange_1`.
     */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks and the refresh request from `onFinish` after destruction; `time` is
        // still null if no code was ever received.
        time?.cancel()
    }
}
