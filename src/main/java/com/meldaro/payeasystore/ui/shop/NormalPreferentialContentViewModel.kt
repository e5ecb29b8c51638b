/*
 * Loads a store's preferential offer from one of three endpoints, lets the member favorite it, and
 * reports the results to observers through LiveData. initialize must run first, because it copies
 * the ids and member number from the Bundle and sets pagerType. pagerType then decides the
 * endpoint, the extra request id, and the preferentialType sent when favoriting.
 * fetchPreferentialContent posts the request, and processPreferentialContent maps the reply body
 * into PreferentialContentData. modifyFavoriteStore reads isFavorite, which that mapping sets.
 */
package com.meldaro.payeasystore.ui.shop

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meldaro.payeasystore.ExceptionHandle
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class NormalPreferentialContentViewModel @Inject constructor() : ViewModel() {

    /**
     * Kept so processPreferentialContent can read "type" again when it builds the data.
     */
    private var bundle = Bundle()
    private var contentType = 0
    // 0: normal preferential, 1: VIP, 2: limited preferential
    var pagerType = 0
    /**
     * Set from the last fetched body; modifyFavoriteStore chooses its action from this value.
     */
    var isFavorite: Boolean = false

    private var vipId = ""
    private var limitPreferentialId = ""
    private var currentPreferentialId = ""
    private var memNum = ""
    private var psdId = ""

    /**
     * Receives NoData or ShowContent after each fetch whose response code is "1".
     */
    private val _contentEvent = MutableLiveData<ContentEvent>()
    val contentEvent: LiveData<ContentEvent> get() = _contentEvent

    /**
     * Set true when a content request starts and false only when its doInUI runs.
     */
    private val _loadingEvent = MutableLiveData<Boolean>()
    val loadingEvent: LiveData<Boolean> get() = _loadingEvent

    private val _favoriteStatusEvent = MutableLiveData<Boolean>()
    val favoriteStatusEvent: LiveData<Boolean> get() = _favoriteStatusEvent

    fun initialize(bundle: Bundle, memNum: String) {
        this.contentType = bundle.getInt("type")
        this.pagerType = 0
        this.bundle = bundle
        this.vipId = bundle.getString("vipId") ?: ""
        this.limitPreferentialId = bundle.getString("limitPreferentialId") ?: ""
        this.psdId = bundle.getString("psdId") ?: ""
        this.memNum = memNum

        // vipId is checked first, so a Bundle holding both keys is treated as VIP (1). Key
        // presence decides here, even when the stored value is null.
        when {
            bundle.containsKey("vipId") -> pagerType = 1
            bundle.containsKey("limitPreferentialId") -> pagerType = 2
            else -> pagerType = 0
        }
        // For pagerType 0 this takes limitPreferentialId, which is empty unless that key was
        // supplied.
        currentPreferentialId = if (pagerType == 1) vipId else limitPreferentialId
    }

    fun fetchPreferentialContent(content: Context) {
        _loadingEvent.value = true
        // These base parameters are shared by all three endpoints; pagerType 1 and 2 each add
        // their own id below.
        val param = hashMapOf<String, Any>(
            "source" to "2",
            "memNum" to memNum,
            "psdId" to psdId,
            "deviceToken" to ""
        )
        val url = when (pagerType) {
            1 -> {
                param["vipId"] = vipId
                "https://api.store.example/ThirdPartyWebServices/services/store/getVipContent"
            }
            2 -> {
                param["limitPreferentialId"] = limitPreferentialId
                "https://api.store.example/ThirdPartyWebServices/services/store/getLimitPreferentialContent"
            }
            else -> "https://api.store.example/ThirdPartyWebServices/services/store/getNormalPreferentialContent"
        }
        val net = DhNet(url, param)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(content, null) {
            override fun doInUI(response: Response, transfer: Int) {
                _loadingEvent.value = false
                // Any other code leaves contentEvent untouched, so observers see only the loading
                // flag clear.
                if (response.code == "1") {
                    try {
                        val bodyJSON = response.jSON().getJSONObject("body")
                        // A body without storeName is reported as no content rather than as an
                        // error.
                        if (bodyJSON.has("storeName")) {
                            processPreferentialContent(bodyJSON)
                        } else {
                            _contentEvent.value = ContentEvent.NoData
                        }
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    private fun processPreferentialContent(bodyJSON: JSONObject) {
        try {
            val haveFavorite = JSONUtil.getString(bodyJSON, "haveFavorite", "")
            isFavorite = haveFavorite == "1"
            // A missing haveFavorite falls back to "". So "1" gives present true and favorite
            // true, "0" gives present true and favorite false, and an absent field gives false for
            // both.
            val data = PreferentialContentData(
                bodyJSON.optString("storeName"),
                bodyJSON.optString("storeAddress"),
                bodyJSON.optString("shareUrl"),
                bodyJSON.optString("storeTel"),
                bodyJSON.optString("storeLogoImgPath"),
                bodyJSON.optString("storeImgPath"),
                bodyJSON.optString("psNum"),
                bodyJSON.optString("psdNum"),
                bodyJSON.optString("storeLat"),
                bodyJSON.optString("storeLng"),
                haveFavorite.isNotEmpty(),
                isFavorite,
                bodyJSON.optString("normalPreferentialName"),
                JSONUtil.getString(bodyJSON, "normalPreferentialNameInstruction", ""),
                bodyJSON.optString("vipName"),
                bodyJSON.optString("vipUseDate"),
                JSONUtil.getString(bodyJSON, "vipInstruction", ""),
                bodyJSON.optString("limitPreferentialName"),
                bodyJSON.optString("limitPreferentialUseDate"),
                JSONUtil.getString(bodyJSON, "limitPreferentialInstruction", ""),
                bundle.getInt("type", 0),
                pagerType
            )
            _contentEvent.value = ContentEvent.ShowContent(data)
        } catch (e: Exception) {
            // Any failure while reading the body falls back to NoData instead of propagating.
            _contentEvent.value = ContentEvent.NoData
        }
    }

    fun modifyFavoriteStore(content: Context) {
        // actionType is "1" when the store is currently a favorite and "0" otherwise, so the
        // request asks for the opposite state. preferentialType carries pagerType as an Int.
        val param = hashMapOf<String, Any>(
            "source" to "3",
            "memNum" to memNum,
            "psdId" to psdId,
            "preferentialId" to currentPreferentialId,
            "preferentialType" to pagerType,
            "deviceToken" to "",
            "actionType" to if (isFavorite) "1" else "0"
        )
        val net = DhNet(
            "https://api.store.example/ThirdPartyWebServices/services/store/modifyFavoritePreferential",
            param
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(content, null) {
            override fun doInUI(response: Response, transfer: Int) {
                try {
                    // The posted value is the negation of isFavorite as it stands when the reply
                    // arrives; isFavorite follows it, so the next tap asks for the opposite again.
                    if (response.jSON().getString("result") == "1") {
                        isFavorite = !isFavorite
                        _favoriteStatusEvent.value = isFavorite
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e, true)
                }
            }
        })
    }
}
