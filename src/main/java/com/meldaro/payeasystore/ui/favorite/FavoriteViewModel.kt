/*
 * Holds the favorites screen's shared UI state and sends its analytics events. initial sets the
 * screen name and the main_page value that later events carry, so it should run before the log
 * calls. Editing mode and the last pressed toolbar button are exposed as read-only LiveData that
 * observers react to.
 */
package com.meldaro.payeasystore.ui.favorite

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.util.GASender
import javax.inject.Inject

class FavoriteViewModel @Inject constructor() : ViewModel() {

    /**
     * Public and writable; initial sets it together with screenView.
     */
    var isNeedBack = false
    /**
     * Starts false, so observers see non-editing mode until setIsEditing(true) is called.
     */
    private val _isEditing = MutableLiveData(false)
    val isEditing: LiveData<Boolean> = _isEditing

    /**
     * Has no initial value, so observers get nothing until clickButton is first called; passing
     * the same object again still notifies them.
     */
    private val _buttonClicked = MutableLiveData<Button>()
    val buttonClicked: LiveData<Button> = _buttonClicked

    /**
     * These defaults apply if initial is never called.
     */
    private var screenView = "App底部導覽_收藏" // GA 頁面名稱
    private var mainPage = "App all" // GA 事件中的main page

    /**
     * mainPage is derived from screenView: one specific screen name maps to "App Favorites", and
     * every other name, including the default, maps to "App all".
     */
    fun initial(screenView: String, isNeedBack: Boolean){
        this.screenView = screenView
        this.isNeedBack = isNeedBack
        if(screenView == "App會員中心_收藏"){
            mainPage = "App Favorites"
        }else{
            mainPage = "App all"
        }


    }
    /**
     * Assigns value directly, so this must be called on the main thread.
     */
    fun setIsEditing(isEditing: Boolean) {
        _isEditing.value = isEditing
    }

    fun clickButton(button: Button) {
        _buttonClicked.value = button
    }

    fun logScreenViewEvent() {
        GASender.logScreenView(screenView)
    }

    /**
     * An empty slot sends nothing; otherwise a click_button event carries the current mainPage and
     * the slot. Any exception while building or sending is passed to
     * ExceptionHandle.ThrowRuntimeException.
     */
    fun logTabSelectedEvent(slot: String) {
        try{
            if (slot.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("main_page", mainPage)
                bundle.putString("slot", slot)
                GASender.logEvent("click_button", bundle)
            }
        }catch (e : Exception){
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    fun logProductItemClickEvent(name: String) {
        try{
            val bundle = Bundle().apply {
                putString("item_id", "pid_num")
                putString("item_name", name)
            }
            GASender.logEvent("click_button", bundle)
        }catch (e : Exception){
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    /**
     * Unlike logTabSelectedEvent, an empty slot is still sent.
     */
    fun logItemClickEvent(slot: String, slotDetail: String) {
        try{
            val bundle = Bundle().apply {
                putString("main_page", mainPage)
                putString("slot", slot)
                putString("slot_detail", slotDetail)
            }
            GASender.logEvent("click_button", bundle)
        }catch (e : Exception){
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    /**
     * Each case is a singleton object, so observers can match it with is or ==.
     */
    sealed class Button {
        object Edit : Button()
        object Cancel : Button()
        object Delete : Button()
    }
}
