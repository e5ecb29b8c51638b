/*
 * Gates a member-disable request behind an agreement checkbox and a comNum check, then calls the
 * repository and exposes the outcome through LiveData. onCheckedChange records the checkbox state,
 * and onNextClick either posts a Message or starts callDisableMember. callDisableMember sets
 * isLoading and hands the repository response to processResult, which posts Success or Fail and
 * logs failures with the user's identifiers. dismissDialog clears the posted result, and logout
 * clears it before raising logoutEvent.
 */
package com.meldaro.payeasystore.ui.disablemember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.util.MD5Helper
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DisableMemberViewModel @Inject constructor(
    private val memberRepository: MemberRepository
) : ViewModel() {
    private val app = BaseApplication.instance
    /**
     * Starts false, so onNextClick shows the agreement prompt until onCheckedChange(true) has run.
     */
    private var isChecked = false

    val isLoading = MutableLiveData<Boolean>()
    val disableMemberResult = MutableLiveData<DisableMemberResult>()
    val logoutEvent = MutableLiveData<Boolean>()

    sealed class DisableMemberResult {
        data class Message(val message: String) : DisableMemberResult()
        object Success : DisableMemberResult()
        data class Fail(val message: String) : DisableMemberResult()
    }

    fun onCheckedChange(checked: Boolean) {
        this.isChecked = checked
    }

    fun onNextClick() {
        if (isChecked) {
            UserInfo.getUser().let {
                // Only a comNum of "1" or "53" passes; any other value posts the
                // corporate-identity message and returns without calling the repository.
                if (it.comNum != "1" && it.comNum != "53") {
                    disableMemberResult.value = DisableMemberResult.Message(app.getString(R.string.msg_has_corporate_member_identity))
                    return
                }
            }
            callDisableMember()
        } else {
            disableMemberResult.value = DisableMemberResult.Message(app.getString(R.string.msg_please_check_agreement))
        }
    }

    private fun callDisableMember() {
        viewModelScope.launch {
            isLoading.value = true
            UserInfo.getUser().let {
                // The async call is awaited right away inside the same launch, so isLoading stays
                // true for the whole request.
                val response = async {
                    memberRepository.disableMember(
                        source = "2",
                        remoteIp = Util.getIpAddressString(),
                        memNum = it.memNum,
                        comNum = it.comNum,
                        guid = MD5Helper.hash(Util.getId()),
                        deviceToken = it.deviceToken
                    )
                }
                // viewModelScope runs on the main dispatcher, so processResult can set LiveData
                // values directly.
                processResult(response.await())
            }
        }
    }

    private fun processResult(result: PayEasyResponse<*>) {
        isLoading.value = false
        when (result) {
            is PayEasyResponse.Success -> {
                disableMemberResult.value = DisableMemberResult.Success
            }
            is PayEasyResponse.Fail -> {
                // A null errorMessage becomes an empty string, so Fail always carries a non-null
                // message.
                disableMemberResult.value = DisableMemberResult.Fail(result.errorMessage ?: "")

                UserInfo.getUser().let {
                    NonFatalLogger.log(
                        "MemberRepository.disableMember() fail",
                        mapOf(
                            "memNum" to it.memNum,
                            "comNum" to it.comNum,
                            "empNum" to it.empNum,
                            "ErrorCode" to (result.errorCode ?: ""),
                            "ErrorMessage" to (result.errorMessage ?: ""),
                            "Exception" to result.exception.toString()
                        )
                    )
                }
            }
        }
    }

    fun dismissDialog() {
        // LiveData redelivers its latest value to new observers, so clearing it keeps a consumed
        // result from showing again.
        disableMemberResult.value = null
    }

    fun logout() {
        // Clearing first means observers never see a stale result alongside the logout event.
        dismissDialog()
        logoutEvent.value = true
    }
}
