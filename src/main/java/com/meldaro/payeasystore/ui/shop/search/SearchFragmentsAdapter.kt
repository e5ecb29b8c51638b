/*
 * Builds the search pager's pages, one per tab title: position 1 gets a store keyword fragment and
 * every other position a product keyword fragment. Each created fragment is kept in a map by
 * position so callers can fetch it later; a page restored by the pager is looked up by its tag.
 */
package com.meldaro.payeasystore.ui.shop.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.meldaro.payeasystore.ui.shop.search.product.ProductKeywordFragment
import com.meldaro.payeasystore.ui.shop.search.store.StoreKeywordFragment

import java.util.HashMap

class SearchFragmentsAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabTitle: List<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var mFragments: HashMap<Int, Fragment> = hashMapOf()

    override fun getItemCount(): Int = tabTitle.size

    override fun createFragment(position: Int): Fragment {

        if (position == 1) {
            StoreKeywordFragment().also {
                mFragments[position] = it
                return it
            }
        }


        return ProductKeywordFragment().also {
            mFragments[position] = it
        }
    }

    /**
     * Returns null for a position whose fragment has not been created yet. A page that the pager
     * restored after the activity was recreated never went through createFragment; it is found
     * under the tag FragmentStateAdapter gives it ("f" and its item id).
     */
    fun getFragment(position: Int) =
        mFragments[position] ?: fragmentManager.findFragmentByTag("f${getItemId(position)}")
}
