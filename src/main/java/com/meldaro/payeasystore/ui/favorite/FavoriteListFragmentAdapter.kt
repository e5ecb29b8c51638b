/*
 * Supplies the favorites pager's pages in tab order: product, store, then coupon. All three
 * fragments are built once, when the adapter is constructed. createFragment returns those same
 * instances by position, and the item count is always three. sid2 reaches only the product page.
 */
package com.meldaro.payeasystore.ui.favorite

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.meldaro.payeasystore.ui.favorite.coupon.CouponFragment
import com.meldaro.payeasystore.ui.favorite.product.ProductFragment
import com.meldaro.payeasystore.ui.favorite.store.StoreFragment

class FavoriteListFragmentAdapter(
    fragment: Fragment,
    sid2: String
) :
    FragmentStateAdapter(fragment) {
    private val fragmentFactories: List<FavoriteListFragment<*, *>> = listOf(
        ProductFragment.newInstance(sid2),
        StoreFragment.newInstance(),
        CouponFragment.newInstance()
    )

    override fun getItemCount(): Int {
        return fragmentFactories.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentFactories[position]
    }
}
