/*
 * Shows a full-screen advertisement image passed in by the caller, with a countdown control that
 * closes the screen. `launch` packs the image path and target URL into the intent. `setUI` reads
 * them back, loads the image with Glide and keeps the URL in `path` for the image's click handler.
 * Every exit goes through `toMain`: tapping the image, tapping the countdown, or the timer running
 * out.
 */
package com.meldaro.payeasystore.ui.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityAdvertisementBinding
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.SystemBarHelper

class AdvertisementActivity : BaseActivity<ActivityAdvertisementBinding>() {

    companion object {
        /**
         * A null `webUrl` is stored as an empty string, so the click handler sees a blank path and
         * only closes the screen; a null or empty `picPath` means no image is loaded.
         */
        fun launch(activity: Activity, picPath: String?, webUrl: String?) {
            val intent = Intent(activity, AdvertisementActivity::class.java)
            intent.putExtra("picPath", picPath)
            intent.putExtra("webUrl", webUrl ?: "")
            activity.startActivity(intent)
        }
    }

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityAdvertisementBinding {
        return ActivityAdvertisementBinding::inflate
    }

    private var path: String? = null
    private var countdownTimer: CountDownTimer? = null

    override fun setUI() {
        val activity = this
        try {
            SystemBarHelper.setSystemBarsVisibility(this, true)
            // Offsets the countdown by the top system bar height, since the bars are made visible
            // on the line above.
            SystemBarHelper.addTopSystemBarMarginToView(binding.countdown)
            val picPath: String? = intent.getStringExtra("picPath")
            if (!picPath.isNullOrEmpty()) {
                Glide.with(this)
                    .load(picPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ad)
            }
            // `launch` always puts `webUrl`, so the empty fallback only applies to intents built
            // elsewhere.
            path = if (intent.hasExtra("webUrl"))
                intent.getStringExtra("webUrl")
            else
                ""
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }

        binding.ad.setOnClickListener {
            // Both branches end in `toMain`, so a tap with no URL simply dismisses; with a URL,
            // the web page is started first and this screen then finishes beneath it.
            if (!path.isNullOrBlank()) {
                WebViewActivity.launch(activity, path, 1)
            }
            toMain()
        }

        binding.countdown.setOnClickListener {
            toMain()
        }

        // Nine seconds in total with one-second ticks; integer division truncates, so 8999 ms
        // remaining shows as 8.
        val timer: CountDownTimer = object : CountDownTimer(9000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countdown.setText(getString(R.string.countdown, millisUntilFinished / 1000))
            }

            override fun onFinish() {
                toMain()
            }
        }
        countdownTimer = timer
        timer.start()
    }

    /**
     * Only finishes this activity, returning to whatever screen lies below it.
     */
    private fun toMain() {
        countdownTimer?.cancel()
        finish()
    }

    override fun setObservers() {
    }
}
