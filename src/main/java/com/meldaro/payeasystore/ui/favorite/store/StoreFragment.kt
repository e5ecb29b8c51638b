/*
 * Lists the user's favorite stores and asks for location permission first, so distances can be
 * shown. When the base requests paging data, the permission check runs. If permission is granted,
 * the view model updates its location, and that LiveData starts getAndCollectStoreData. If
 * permission is refused, data loads with a null location. The view model's paging LiveData is
 * copied into a local MutableStateFlow that is returned to the base, so the flow holds null until
 * data arrives.
 */
package com.meldaro.payeasystore.ui.favorite.store

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
import com.meldaro.payeasystore.util.ToastHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment() {

    companion object {
        fun newInstance(): StoreFragment {
            return StoreFragment()
        }
    }

    private val storeViewModel: StoreViewModel by viewModels()
    override val viewModel: StoreViewModel get() {
        return storeViewModel
    }

    override val adapterFactory: () -> StoreAdapter get() {
        // Each call of the factory builds a new StoreAdapter whose row clicks go through
        // editSelectedItemOrCallOnItemClick.
        return { StoreAdapter(::editSelectedItemOrCallOnItemClick) }
    }

    override val onItemClick: (FavoriteStore) -> Unit get() {
        return { item ->
            favoriteViewModel.logItemClickEvent("收藏_店家", "店家列表")
            ShopDetailActivity.launch(activity, item.id)
        }
    }

    override val onEmptyListClick: (View) -> Unit get() {
        return {
            // The empty-list action opens FindShopActivity, passing a findId extra in a Bundle.
            val bundle = Bundle()
            bundle.putInt("findId", 99)
            startActivity(
                Intent(requireContext(), FindShopActivity::class.java)
                    .putExtras(bundle))
        }
    }

    override suspend fun getPagingDataFlow(user: User): Flow<PagingData<FavoriteStore>?> {
        // 開始監聽拿位置，拿到位置後才有物件觸發拿資料
        checkLocationPermissionAndGetStoreData()
        // Returns the same StateFlow on every call. It gets pages only after the permission path
        // has led to a load.
        return storePagingData
    }

    override fun removeItems(data: Set<FavoriteStore>) {
        with(UserInfo.getUser()) {
            // A null memberId is sent as an empty string, and the selected set is passed as a
            // list.
            viewModel.removeFavoriteStores(this.memberId ?: "", this.deviceToken, data.toList())
        }
    }

    override fun setObservers() {
        super.setObservers()
        // Every new location value starts a fresh store load.
        viewModel.location.observe(viewLifecycleOwner) { location ->
            viewModel.getAndCollectStoreData(location)
        }
        // Each PagingData from the view model is pushed into the StateFlow returned by
        // getPagingDataFlow.
        viewModel.storePagingData
            .observe(viewLifecycleOwner) { storePagingData.value = it }
    }

    private fun checkLocationPermissionAndGetStoreData() {
        // Does nothing while the fragment has no activity. Either coarse or fine permission is
        // enough to use the location.
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    it,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // getUserLocation
                viewModel.updateLocation()
            } else {
                // The registered ActivityResultCallback gets the result of this request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        it,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        it,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // When a rationale should be shown, a toast says distances cannot be shown and
                    // both permissions are requested again. The answer goes to
                    // locationPermissionRequest.
                    ToastHelper.toast(
                        it,
                        R.string.location_permission_not_granted_cannot_show_store_distance
                    )
                    // 再問一次
                    locationPermissionRequest.launch(
                        arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                } else if (!locationPermissionAsked) {
                    // With no rationale to show, both permissions are requested once per
                    // fragment. A refusal loads stores without a location through
                    // locationPermissionRequest.
                    locationPermissionAsked = true
                    locationPermissionRequest.launch(
                        arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                } else {
                    // Asked before and refused for good: stores load without a location, so
                    // each resume does not request again.
                    viewModel.getAndCollectStoreData(null)
                }
            }
        }
    }

    /** Set once the permissions are requested without a rationale. */
    private var locationPermissionAsked = false

    /**
     * Registered in a property initializer, so it exists while the fragment is created, since
     * registerForActivityResult must be called before the fragment starts.
     */
    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (this.activity == null) return@registerForActivityResult
            // The callback does nothing if the fragment has lost its activity by the time the
            // result arrives.
            when {
                // Coarse is checked before fine. Either grant leads to a location update, which
                // then triggers the load through the location observer.
                permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    // Approximate location access granted.
                    viewModel.updateLocation()
                }
                permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                    // Precise location access granted.
                    viewModel.updateLocation()
                }
                else -> {
                    // If both permissions are denied, stores load without distance.
                    viewModel.getAndCollectStoreData(null)
                }
            }
        }

    /**
     * Starts at null, so collectors get null before the first page.
     */
    private val storePagingData = MutableStateFlow<PagingData<FavoriteStore>?>(null)

    override val emptyListPlaceholderDrawable: Int get() {
        return R.drawable.img_nodata_favstore
    }

    override val errorMessage: Int get() {
        return R.string.error_on_getting_favorite_store
    }
}
