/*
 * Supplies the favorites pager's pages in tab order: product, store, then coupon. createFragment
 * builds a new instance for the position each time it is called, and the item count is always
 * three. sid2 reaches only the product page.
 */
package com.meldaro.payeasystore.ui.favorite

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.meldaro.payeasystore.ui.favorite.coupon.CouponFragment
import com.meldaro.payeasystore.ui.favorite.product.ProductFragment
import com.meldaro.payeasystore.ui.favorite.store.StoreFragment

class FavoriteListFragmentAdapter(
    fragment: Fragment,
    private val sid2: String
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
        return when (position) {
            0 -> ProductFragment.newInstance(sid2)
            1 -> StoreFragment.newInstance()
            2 -> CouponFragment.newInstance()
            else -> fragmentFactories[position]
        }
    }
}
