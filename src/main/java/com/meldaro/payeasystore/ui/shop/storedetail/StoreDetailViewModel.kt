/*
 * Loads store details and store grade lists from StoreRepository inside viewModelScope and
 * publishes the results through LiveData. Each load posts to its own MutableLiveData, which the
 * screen observes. A Fail response posts nothing, so observers keep their last value.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailResponse
import com.meldaro.payeasystore.data.datasource.store.StoreGradeData
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.StoreRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StoreDetailViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
) : ViewModel() {

    /**
     * This receives a value only on Success with non-null data.
     */
    val storeDetailEvent = MutableLiveData<GetStoreDetailResponse>()

    fun getStoreDetail(psdId: String) {
        this.viewModelScope.launch {
            // The launched coroutine suspends until this async block finishes.
            async {
                val response = storeRepository.getStoreDetail(psdId)
                when (response) {
                    is PayEasyResponse.Fail -> {

                    }
                    is PayEasyResponse.Success -> {
                        // If data is null, no value is posted.
                        response.data?.also { storeDetailEvent.postValue(it) }
                    }
                }
            }.await()
        }
    }

    /**
     * This carries the grade list together with the caller's scroll request.
     */
    val storeGradeListEvent = MutableLiveData<ShowStoreGrade>()

    fun getStoreGradeList(psdId: String, scrollToBottom: Boolean) {
        this.viewModelScope.launch {
            async {
                val response = storeRepository.getStoreGradeList(psdId, "1", "2")
                when (response) {
                    is PayEasyResponse.Fail -> {
                    }
                    is PayEasyResponse.Success -> {
                        // A null data or null grades value becomes an empty list, so a successful
                        // response always posts an event.
                        response.data?.grades.orEmpty().also {
                            // postValue can be called from any thread. If several posts happen
                            // before the main thread runs, observers see only the last one.
                            storeGradeListEvent.postValue(ShowStoreGrade(it, scrollToBottom))
                        }
                    }
                }
            }.await()
        }
    }

    /**
     * Pairs the grades with the scroll flag, so the observer knows whether to scroll to the bottom
     * after showing them.
     */
    data class ShowStoreGrade(
        val list: List<StoreGradeData>,
        val isScrollToBottom: Boolean,
    )
}
