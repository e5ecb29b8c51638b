/*
 * Collects free-text feedback and posts it, with member and device details, to a remote endpoint.
 * setUI styles the system bars and builds the header, where the cross image closes the screen. The
 * tick image checks the text box and, if it holds anything, calls queryRecordSuggest. The network
 * result is handled in a NetTask callback, which shows a confirmation and finishes the activity
 * only when both the response code and the JSON result field are "1".
 */
package com.meldaro.payeasystore.ui.main

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.ActivitySuggestBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint
class SuggestActivity : Hilt_SuggestActivity<ActivitySuggestBinding>() {
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivitySuggestBinding =
        ActivitySuggestBinding::inflate

    private var dialoger: IDialog? = null
    private var app: BaseApplication? = null
    /**
     * Order matters: initViews sets app before the header's tick handler can run
     * queryRecordSuggest, which reads app for the member number and device token.
     */
    override fun setUI() {
        setupSystemBars()
        initViews()
    }

    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
    }

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

    private fun initViews() {
        dialoger = DialogImpl()
        app = application as BaseApplication
        setupHeaderLayout()
    }

    private fun setupHeaderLayout() {
        binding.titleBar
            .init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setCenterTitle(resources.getString(R.string.suggest_title), null)
            .setRightText(null, null)
            .setLeftImage(
                R.drawable.nav_cross12x
            ) { finish() }
            .setRightImage(
                R.drawable.nav_tick12x
            ) {
                    view: View? ->
                val content: Editable = binding.suggest.text
                // Only zero-length text is rejected; text made only of spaces or line breaks
                // counts as non-empty and is sent.
                if (content.isEmpty()) {
                    Toast.makeText(
                        this@SuggestActivity,
                        getString(R.string.suggest_empty_alert),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    queryRecordSuggest()
                }
            }
    }

    private fun queryRecordSuggest() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["source"] = "2"
        params["app"] = "0"
        // A null app or a null member number sends an empty string rather than omitting the key,
        // so every request carries the same eight fields; the LinkedHashMap keeps them in
        // insertion order.
        params["memNum"] = app?.memNum ?: ""
        params["version"] = Util.getVersionName(this)
        params["deviceModel"] = Util.getDeviceBrand() + " " + Util.getSystemModel()
        params["deviceOs"] = Util.getSystemVersion()
        params["deviceToken"] = app?.deviceToken ?: ""
        params["suggestion"] = binding.suggest.text.toString()
        val net: DhNet = DhNet("https://eip.store.example/ThirdPartyWebServices/services/app/recordSuggest", params)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this, binding.root) {
            public override fun doInUI(response: Response, transfer: Int) {
                // Any other response code, or a result other than "1", leaves the screen open with
                // the text intact and shows no message here; a missing result key or an unparsable
                // body throws JSONException, which is passed to ExceptionHandle.
                if ("1" == response.code) {
                    try {
                        if ("1" == response.jSON().getString("result")) {
                            Toast.makeText(
                                this@SuggestActivity,
                                getString(R.string.sent_suggest),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }
}
