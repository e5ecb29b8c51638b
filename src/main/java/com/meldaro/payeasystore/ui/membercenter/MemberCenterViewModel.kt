/*
 * Loads the member center screen: getData first fetches an access token, then runs the member
 * info, cart count and menu requests in parallel, and publishes each result through its own
 * LiveData. isLoading stays true until the token fails or all three requests finish. Every failure
 * is logged and posts a string resource id to the shared toastMessage, so the value left is from
 * whichever request set it last.
 */
package com.meldaro.payeasystore.ui.membercenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.MemberCenterMenu
import com.meldaro.payeasystore.domain.entity.MemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.domain.repository.ShoppingCartRepository
import com.meldaro.payeasystore.util.NonFatalLogger
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MemberCenterViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val accessTokenRepository: AccessTokenRepository
) : ViewModel() {
    val isLoading = MutableLiveData(false)
    val toastMessage = MutableLiveData<Int>()
    val shoppingCartCount = MutableLiveData<Int>()
    /**
     * A success with null data is skipped, so this keeps its earlier value.
     */
    val memberInfo = MutableLiveData<MemberInfo>()
    val memberCenterMenu = MutableLiveData<MemberCenterMenu>()

    fun getData(memNum: String, comNum: String, empNum: String, deviceToken: String, guid: String) {
        isLoading.value = true
        // viewModelScope runs on the main thread, so the helpers can assign LiveData values
        // directly instead of posting them.
        viewModelScope.launch {
            //token
            val accessToken = getToken()
            // A null token comes either from a failed request, which already showed a toast, or
            // from a success without data, which shows none. In both cases the three requests are
            // skipped.
            if (accessToken == null) {
                isLoading.value = false
                return@launch
            }

            //並行呼叫以下三個api
            listOf(
                async { getMemberInfo(memNum, comNum, empNum, deviceToken, guid) },
                async { getShoppingCartItemCount(accessToken, memNum) },
                async { getMemberCenterMenu(accessToken, memNum, deviceToken, comNum) }
            ).awaitAll()

            isLoading.value = false
        }
    }

    private suspend fun getToken(): String? {
        when (val result = accessTokenRepository.getToken()) {
            //success
            is PayEasyResponse.Success -> {
                // A success without data returns null here with no toast.
                return result.data?.token
            }
            //getTokenFail
            is PayEasyResponse.Fail -> {
                NonFatalLogger.logWithUserInfo(result.toString())
                toastMessage.value = R.string.error_on_getting_access_token
            }
        }
        return null
    }

    private suspend fun getMemberInfo(memNum: String, comNum: String, empNum: String, deviceToken: String, guid: String) {
        when (val result = memberRepository.getMemberInfo(memNum, comNum, empNum, deviceToken, guid)) {
            //success
            is PayEasyResponse.Success -> {
                //傳送會員資訊
                result.data?.let {
                    memberInfo.value = it
                }
            }

            //getMemberInfoFail
            is PayEasyResponse.Fail -> {
                NonFatalLogger.logWithUserInfo(result.toString())
                toastMessage.value = R.string.error_on_getting_member_info
            }
        }
    }

    private suspend fun getShoppingCartItemCount(accessToken: String, memNum: String) {
        when (val result = shoppingCartRepository.getShoppingCartItemCount(accessToken, memNum)) {
            //success
            is PayEasyResponse.Success -> {
                // A success without data shows an empty cart, so null data gives 0.
                shoppingCartCount.value = result.data ?: 0
            }

            //getShoppingCartItemCountFail
            is PayEasyResponse.Fail -> {
                NonFatalLogger.logWithUserInfo(result.toString())
                toastMessage.value = R.string.error_on_getting_shopping_cart_item_count
            }
        }
    }

    private suspend fun getMemberCenterMenu(accessToken: String, memNum: String, deviceToken: String, comNum: String) {
        when (val result = memberRepository.getMemberCenterMenu(accessToken, memNum, deviceToken, comNum)) {
            //success
            is PayEasyResponse.Success -> {
                // Null data keeps the menu already shown.
                result.data?.let {
                    memberCenterMenu.value = it
                }
            }

            //getMemberCenterMenuFail
            is PayEasyResponse.Fail -> {
                NonFatalLogger.logWithUserInfo(result.toString())
                toastMessage.value = R.string.error_on_getting_member_center_menu
            }
        }
    }
}
