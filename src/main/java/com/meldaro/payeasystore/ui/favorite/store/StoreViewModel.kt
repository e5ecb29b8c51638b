/*
 * Runs the favorite-stores screen: it looks up the device location, builds a paged list of the
 * user's favorite stores from it, and removes selected stores. Results reach the UI through
 * LiveData, and the base class supplies the loading flag, toast messages and removal result. Both
 * network paths first obtain an access token through getToken(); when it is null, nothing is
 * requested.
 */
package com.meldaro.payeasystore.ui.favorite.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.domain.entity.Location
import com.meldaro.payeasystore.domain.entity.LocationResponse
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.FavoriteRepository
import com.meldaro.payeasystore.domain.repository.LocationRepository
import com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StoreViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository,
    private val favoriteRepository: FavoriteRepository,
    private val locationRepository: LocationRepository
) : FavoriteListViewModel(accessTokenRepository) {

    val location = MutableLiveData<Location>()
    val storePagingData = MutableLiveData<PagingData<FavoriteStore>>()
    /**
     * Holds the running collection so that a new request can cancel the old one, and only one
     * paging flow ever posts to storePagingData.
     */
    private var getDataJob : Job? = null

    fun updateLocation() {
        isLoading().value = true
        viewModelScope.launch {
            val locationResponse = locationRepository.getCurrentLocation()
            isLoading().value = false
            if (locationResponse is LocationResponse.Success) {
                location.value = locationResponse.location
            } else {
                // Posting null on failure still gives observers a value, and
                // getAndCollectStoreData accepts a null location.
                location.value = null
                toastMessage.value = R.string.error_on_getting_location
            }
        }
    }

    fun getAndCollectStoreData(location: Location?) {
        getDataJob?.cancel()
        getDataJob = viewModelScope.launch {
            val user = UserInfo.getUser()
            // A missing member id is sent as an empty string rather than aborting the load.
            val memId = user.memberId ?: ""
            // Without a location, the coordinates are sent as the text "null"
            val lng = location?.longitude.toString()
            val lat = location?.latitude.toString()
            val isLocationAvailable = location != null
            // A null flow, meaning no token, ends the job without posting anything. collectLatest
            // drops work on an older PagingData as soon as a newer one arrives.
            getFavoriteStoresPagingFlow(memId, lng, lat, user.deviceToken, isLocationAvailable)?.collectLatest { pagingData ->
                storePagingData.postValue(pagingData)
            }
        }
    }

    suspend fun getFavoriteStoresPagingFlow(memNum: String, deviceLng: String, deviceLat: String, deviceToken: String , isLocationAvailable: Boolean): Flow<PagingData<FavoriteStore>>? {
        // cachedIn ties the loaded pages to viewModelScope, so collecting the flow again reuses
        // them instead of reloading.
        return getToken()?.let { token ->
            favoriteRepository.getFavoriteStoresPagingFlow(token, memNum, deviceLng, deviceLat, deviceToken, isLocationAvailable).cachedIn(viewModelScope)
        }
    }

    fun removeFavoriteStores(memNum: String, deviceToken: String, stores: List<FavoriteStore>) {
        isLoading().value = true
        viewModelScope.launch {
            val token = getToken()
            if (token == null) {
                isLoading().value = false
                return@launch
            }
            val removeTask = async {
                when (val removeResponse = favoriteRepository.removeFavoriteStores(token, memNum, deviceToken, stores)) {
                    is PayEasyResponse.Success -> {
                        toastMessage.value = R.string.success_on_getting_favorite_store
                        isRemoveItemSuccess().value = true
                    }
                    is PayEasyResponse.Fail -> {
                        // Logs the whole failure response together with user info before the error
                        // toast is shown.
                        NonFatalLogger.logWithUserInfo(removeResponse.toString())
                        toastMessage.value = R.string.error_on_removing_favorite_store
                        isRemoveItemSuccess().value = false
                    }
                }
            }
            // Waiting here keeps the loading indicator on until the success or failure flags have
            // been set.
            removeTask.await()
            isLoading().value = false
        }
    }
}
