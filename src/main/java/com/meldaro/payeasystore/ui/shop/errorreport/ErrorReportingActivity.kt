/*
 * Lets the user report problems with a store whose psdId arrives in the launching intent: four
 * checkable rows and a free-text remark are collected and passed to ErrorReportingViewModel when
 * the tick in the header is tapped. setUI fills psdId, errorReasons and checkedTextViews, all
 * lateinit, so it must run before any commit reads them. The activity observes the view model's
 * uiState and shows a loading overlay while the request runs. On success it shows a dialog that
 * closes the screen; on error it shows a dialog and leaves the screen open so the user can retry.
 */
package com.meldaro.payeasystore.ui.shop.errorreport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckedTextView
import androidx.activity.viewModels
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityErrorreportingBinding
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.SystemBarHelper
import com.calvatra.comm.view.CustomDialogUtil
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class ErrorReportingActivity : Hilt_ErrorReportingActivity<ActivityErrorreportingBinding>() {

    /**
     * Scoped to this activity by viewModels(), so the same instance and its uiState survive
     * configuration changes while a request is in flight.
     */
    private val viewModel: ErrorReportingViewModel by viewModels()

    /**
     * Holds the four rows in display order; buildErrorReasonsArray picks reason strings by
     * position in this list, so the order matters.
     */
    private lateinit var checkedTextViews: List<CheckedTextView>
    /**
     * Built from string resources in setUI, so the labels follow the current locale.
     */
    private lateinit var errorReasons: Array<String>
    private lateinit var psdId: String

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityErrorreportingBinding =
        ActivityErrorreportingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemBarSpaceHeight()
    }

    override fun setUI() {
        NonFatalLogger.logIntent(TAG, intent)
        // Falls back to an empty id instead of failing when the extra is absent; launch always
        // supplies it.
        psdId = intent?.extras?.getString(INTENT_PSDID) ?: ""
        // Reasons must be built before any commit, because buildErrorReasonsArray indexes into
        // them.
        initErrorReasons()
        initTitle()
        initViews()
    }

    override fun setObservers() {
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is ErrorReportingViewModel.UIState.Loading -> {
                    // The view model starts in Loading(false), so the first delivery after
                    // observing calls dismissLoading before any request has been made.
                    if (state.isLoading) {
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                }
                is ErrorReportingViewModel.UIState.Success -> {
                    dismissLoading()
                    // The screen closes only on success, and only after the user dismisses the
                    // dialog.
                    CustomDialogUtil.showSuccessDialog(this, getString(R.string.thanks_for_info)) {
                        finish()
                    }
                }
                is ErrorReportingViewModel.UIState.Error -> {
                    dismissLoading()
                    // The screen stays open with the user's selections intact, so tapping the tick
                    // again resends the same report.
                    CustomDialogUtil.showErrorDialog(this, state.message, null)
                }
            }
        }
    }

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,
            getColor(R.color.white_ffffff),
        )
    }

    private fun initErrorReasons() {
        // Each entry is a code, a colon and a localized label; the last entry has no code prefix.
        errorReasons = arrayOf(
            "EC001:" + getString(R.string.close_down),
            "EC002:" + getString(R.string.wrong_number),
            "EC003:" + getString(R.string.wrong_address),
            "EC004:" + getString(R.string.no_store),
            "EC005:" + getString(R.string.not_use),
            getString(R.string.home_vip),
        )
    }

    private fun initTitle() {
        binding.titleBar
            .init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setCenterTitle(getString(R.string.error_title), null)
            .setDefaultTitle(null, null)
            .setLeftImage(R.drawable.nav_cross12x) {
                finish()
            }
            .setRightText(null, null)
            .setRightImage(R.drawable.nav_tick12x) {
                // There is no check that a row is checked, so a report with an empty errors array
                // and only a remark can be sent.
                commit()
            }
            .setRightImageShow(true)
    }

    private fun initViews() {
        binding.specification.text = getString(R.string.error_specification)
        checkedTextViews = listOf(binding.checked1, binding.checked2, binding.checked3, binding.checked4)
        for (checkedTextView in checkedTextViews) {
            checkedTextView.setOnClickListener { v ->
                if (v is CheckedTextView) {
                    // CheckedTextView does not toggle itself on click, so without this listener a
                    // row's checked state would never change.
                    v.isChecked = !v.isChecked
                }
            }
        }
    }

    private fun commit() {
        // Trimmed so surrounding whitespace is not sent; an untouched field gives an empty remark.
        val remark = binding.otherText.text.toString().trim()
        val errorReasonsArray = buildErrorReasonsArray()
        viewModel.sendErrorReport(psdId, remark, errorReasonsArray)
    }

    private fun buildErrorReasonsArray(): JSONArray {
        val errorReasonsArray = JSONArray()
        // Walks the rows in list order and adds one object with an errorReason key per checked
        // row, so two checked rows give a two-element array and none gives an empty array.
        for ((index, checkedTextView) in checkedTextViews.withIndex()) {
            if (checkedTextView.isChecked) {
                val o = JSONObject()
                try {
                    o.put("errorReason", errorReasons[index + 1])
                    errorReasonsArray.put(o)
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        }
        return errorReasonsArray
    }

    companion object {

        private const val TAG = "ErrorReportingAct"
        private const val INTENT_PSDID = "psdId"

        /**
         * Puts the psdId under the same key that setUI reads, so the two must stay in sync.
         */
        fun launch(activity: Activity, psdId: String) {
            val intent = Intent(activity, ErrorReportingActivity::class.java)
            intent.putExtra(INTENT_PSDID, psdId)
            activity.startActivity(intent)
        }
    }
}
