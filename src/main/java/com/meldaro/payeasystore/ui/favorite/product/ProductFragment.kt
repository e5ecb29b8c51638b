/*
 * Shows a member's favorite products as a paged list. Loading and removal both go to
 * ProductViewModel with the current user's ids, device token and Guid value. A tapped item opens
 * its url in WebViewActivity, along with the sid2 given to newInstance.
 */
package com.meldaro.payeasystore.ui.favorite.product

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.Guid
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductFragment : Hilt_ProductFragment() {
    companion object {
        /**
         * sid2 is kept in the arguments bundle, so it survives fragment re-creation and can be
         * read back on click.
         */
        fun newInstance(sid2: String) = ProductFragment().apply {
            arguments = Bundle().apply {
                putString("sid2", sid2)
            }
        }
    }

    override val viewModel: ProductViewModel by viewModels()

    override val adapterFactory: () -> ProductAdapter
        get() = {
            ProductAdapter(this::editSelectedItemOrCallOnItemClick)
        }

    override val onItemClick: (FavoriteProduct) -> Unit
        get() = {
            favoriteViewModel.logProductItemClickEvent(it.name)
            val sid2 = arguments?.getString("sid2") ?: ""
            WebViewActivity.launch(activity, it.url, 0, sid2)
        }

    override suspend fun getPagingDataFlow(user: User) =
        viewModel.getFavoriteProductsPagingFlow(
            user.memberId.orEmpty(), user.companyId.orEmpty(), user.deviceToken, Guid.getGuid(user)
        )

    override fun removeItems(data: Set<FavoriteProduct>) {
        val user = UserInfo.getUser()
        val memId = user.memberId.orEmpty()
        // Removal sends only the member id, not the company id used when loading.
        viewModel.removeFavoriteProducts(memId, user.deviceToken, data.toList(), Guid.getGuid(user))
    }

    override val emptyListPlaceholderDrawable
        get() = R.drawable.favorite_productlist_empty

    override val errorMessage
        get() = R.string.error_on_getting_favorite_product

    /**
     * Tapping the empty-list placeholder does nothing.
     */
    override val onEmptyListClick: (View) -> Unit
        get() = {}
}
