/*
 * Fills the favorite-coupons tab by supplying the base fragment with an adapter factory, a paging
 * source, a removal action, an empty-state image and an error message. A row click opens the VIP
 * or limited-time coupon screen according to couponType and then logs an item-click event. A click
 * on the empty list opens VIPActivity.
 */
package com.meldaro.payeasystore.ui.favorite.coupon

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentActivity
import com.meldaro.payeasystore.ui.shop.VIPActivity
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponFragment : Hilt_CouponFragment() {
    override val viewModel: CouponViewModel by viewModels()

    /**
     * Each read of this getter builds a new adapter, whose callback routes every (item, checked)
     * pair to editSelectedItemOrCallOnItemClick.
     */
    override val adapterFactory: () -> CouponAdapter
        get() = { CouponAdapter { item, checked -> editSelectedItemOrCallOnItemClick(item, checked) } }

    /**
     * Both branches pass storeId and couponId, and the event is logged after either activity
     * starts. The trailing Unit gives the lambda its declared return type.
     */
    override val onItemClick: (FavoriteCoupon) -> Unit
        get() = { item: FavoriteCoupon ->
            when (item.couponType) {
                FavoriteCoupon.Type.VIP -> startActivity(
                    NormalPreferentialContentActivity.createVipIntent(requireContext(), item.storeId, item.couponId)
                )
                FavoriteCoupon.Type.LIMITED_TIME -> startActivity(
                    NormalPreferentialContentActivity.createLimitIntent(requireContext(), item.storeId, item.couponId)
                )
            }
            favoriteViewModel.logItemClickEvent("收藏_優惠", "優惠列表")
            Unit
        }

    override val onEmptyListClick: (View) -> Unit
        get() = {
            startActivity(
                Intent(requireContext(), VIPActivity::class.java)
            )
            Unit
        }

    /**
     * A null memberId is sent as an empty string; deviceToken is passed unchanged.
     */
    override suspend fun getPagingDataFlow(user: User) =
        viewModel.getFavoriteCouponsPagingFlow(
            user.memberId.orEmpty(),
            user.deviceToken
        )

    /**
     * Reads the current user at removal time instead of reusing the user given to
     * getPagingDataFlow. Because the ids come from a Set, each one is sent once.
     */
    override fun removeItems(data: Set<FavoriteCoupon>) {
        val user = UserInfo.getUser()
        viewModel.removeFavoriteCoupons(
            user.memberId.orEmpty(),
            user.deviceToken,
            data.toList()
        )
    }

    override val emptyListPlaceholderDrawable get() = R.drawable.img_nodata_favsp

    override val errorMessage get() = R.string.error_on_getting_favorite_coupon

    /**
     * Takes no arguments, so the fragment is created without an argument bundle.
     */
    companion object {
        fun newInstance() = CouponFragment()
    }
}
