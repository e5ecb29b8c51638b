/*
 * Sends a store error report to the backend and publishes the outcome as a UIState that the
 * activity observes. sendErrorReport first emits Loading(true), then builds a parameter map from
 * the signed-in member number and the caller's data and posts it with DhNet. The NetTask callback
 * maps the response's result field to Success or Error. No Loading(false) follows a request, so
 * observers must dismiss their loading UI on either outcome.
 */
package com.meldaro.payeasystore.ui.shop.errorreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray

class ErrorReportingViewModel @Inject constructor() : ViewModel() {

    /**
     * Loading carries a flag rather than being an object, so one type covers both the idle start
     * state and an active request.
     */
    sealed class UIState {
        data class Loading(val isLoading: Boolean) : UIState()
        object Success : UIState()
        data class Error(val message: String) : UIState()
    }

    /**
     * Starts as Loading(false), so a new observer immediately receives an idle state instead of
     * nothing.
     */
    private val _uiState = MutableLiveData<UIState>(UIState.Loading(false))
    val uiState: LiveData<UIState> = _uiState

    fun sendErrorReport(
        psdId: String,
        remark: String,
        errorReasonsArray: org.json.JSONArray,
    ) {
        // Set synchronously before the launch, so the loading UI appears even if the request path
        // fails early.
        _uiState.value = UIState.Loading(true)

        viewModelScope.launch {
            try {
                // Read when the report is sent, so the report is tied to whoever is signed in when
                // the tick is tapped.
                val memNum = UserInfo.getUser().memNum
                val params = buildRequestParams(memNum, psdId, remark, errorReasonsArray)
                val request = DhNet("https://store-api.example/ThirdPartyWebServices/services/store/sendErrorReport", params)
                request.setType(DhNet.TYPE_JSON)
                request.doPost(object : NetTask(null, null) {
                    override fun doInUI(response: Response, transfer: Int) {
                        try {
                            val result = JSONUtil.getInt(response.jSON(), "result")
                            // Only a result of exactly 1 counts as success; a missing field or any
                            // other value goes to the error branch with the server's message.
                            if (result != null && result == 1) {
                                _uiState.value = UIState.Success
                            } else {
                                val message = JSONUtil.getString(response.jSON(), "errorMessage")
                                // A missing message becomes an empty string, so Error.message
                                // stays non-null.
                                _uiState.value = UIState.Error(message ?: "")
                            }
                        } catch (e: Exception) {
                            // Parsing failures are logged with user info and published as Error,
                            // so the loading state does not stay on.
                            NonFatalLogger.logWithUserInfo("ErrorReportingViewModel sendErrorReport error: ${e.message}")
                            _uiState.value = UIState.Error("")
                        }
                    }
                })
            } catch (e: Exception) {
                ExceptionHandle.ThrowRuntimeException(e)
                _uiState.value = UIState.Error("")
            }
        }
    }

    private fun buildRequestParams(
        memNum: String,
        psdId: String,
        remark: String,
        errorReasonsArray: org.json.JSONArray,
    ): MutableMap<String, Any?> {
        // The errors entry holds the JSONArray object itself; turning the map into the request
        // body is left to DhNet.
        val params = mutableMapOf<String, Any?>()
        params["source"] = "2"
        params["memNum"] = memNum
        params["psdId"] = psdId
        params["deviceToken"] = ""
        params["remark"] = remark
        params["errors"] = errorReasonsArray
        return params
    }
}
