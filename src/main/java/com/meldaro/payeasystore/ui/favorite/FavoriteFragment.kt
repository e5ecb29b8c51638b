/*
 * Shows the favorites screen as three tabbed list pages for products, stores and coupons, in a
 * ViewPager2 linked to a TabLayout. Its header and the bottom cancel/delete bar follow the view
 * model's editing state. setUI fills the view model from the arguments before the header is built,
 * because the header reads isNeedBack from it. A screen-view event is logged on every setUI run,
 * and once more on the next show after notifyLogScreenView has been called.
 */
package com.meldaro.payeasystore.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.FragmentFavoriteBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment<FragmentFavoriteBinding>() {
    private val favoriteViewModel: FavoriteViewModel by viewModels()
    private lateinit var favoriteListFragmentAdapter: FavoriteListFragmentAdapter

    /**
     * Set by notifyLogScreenView and consumed by the very next onHiddenChanged call.
     */
    private var isNeedLogScreenView = false

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteBinding {
        return FragmentFavoriteBinding::inflate
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is cleared before hidden is checked, so if the next change hides the page, the
        // pending request is dropped without logging.
        if(isNeedLogScreenView) {
            isNeedLogScreenView = false
            if(!hidden) {
                favoriteViewModel.logScreenViewEvent()
            }
        }
    }

    override fun setUI() {
        // intParams must run before setHeaderLayout, because the header reads isNeedBack from the
        // view model that intParams initializes.
        intParams()
        setListeners()
        setHeaderLayout()
        setTabLayoutAndViewPager()
    }

    override fun setObservers() {
        // While editing, the header's right text is blanked with no click action and the edit bar
        // is shown. Swiping is also disabled, so the pager stays on the tab being edited.
        favoriteViewModel.isEditing.observe(viewLifecycleOwner) { isEditing ->
            if(isEditing) {
                binding.headerLayout.setRightText("",null)
            } else {
                binding.headerLayout.setRightText(resources.getString(R.string.favoritestore_edit)) {
                    favoriteViewModel.clickButton(FavoriteViewModel.Button.Edit)
                }
            }
            binding.editLinearLayout.visibility = if(isEditing) View.VISIBLE else View.GONE
            binding.viewPager.isUserInputEnabled = !isEditing
        }
    }

    /**
     * 讓下次頁面顯示時發一次畫面曝光
     */
    fun notifyLogScreenView() {
        isNeedLogScreenView = true
    }

    private fun intParams() {
        // Bundle.getString with a default also returns the default when the stored value is null.
        // A null screenView from newInstance therefore falls back to the same default name used
        // when there are no arguments.
        arguments?.let {
            val isNeedBack = it.getBoolean(PARAM_IS_NEED_BACK, false)
            val screenView = (it.getString(PARAM_SCREEN_VIEW, "App底部導覽_收藏"))
            favoriteViewModel.initial(screenView, isNeedBack)
        } ?: run {
            favoriteViewModel.initial("App底部導覽_收藏", false)
        }
        // Runs on every setUI call, independently of the isNeedLogScreenView flag.
        favoriteViewModel.logScreenViewEvent()
    }

    private fun setListeners() {
        binding.cancelButton.setOnClickListener { favoriteViewModel.clickButton(FavoriteViewModel.Button.Cancel) }
        binding.deleteButton.setOnClickListener { favoriteViewModel.clickButton(FavoriteViewModel.Button.Delete) }
    }

    private fun setHeaderLayout() {
        binding.headerLayout.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setLeftImage(android.R.color.transparent, null)
            .setCenterTitle(getString(R.string.collect), null)
        // The back arrow is added only when isNeedBack is true, and it finishes the whole host
        // activity.
        if(favoriteViewModel.isNeedBack)
        {
            binding.headerLayout.setLeftImage(R.drawable.nav_arrow1_2x, 60, 60) {
                requireActivity().finish()
            }
        }
    }

    private fun setTabLayoutAndViewPager() {
        // A missing sid2 becomes an empty string, which is passed on to the product page.
        val sid2 = arguments?.getString(PARAM_SID2) ?: ""
        favoriteListFragmentAdapter = FavoriteListFragmentAdapter(this, sid2)
        binding.viewPager.adapter = favoriteListFragmentAdapter
        // The title order must match the adapter's page order (product, store, coupon), since each
        // title is indexed by pager position.
        val titleIds = listOf(R.string.product, R.string.store, R.string.shopdetail_preferential)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(titleIds[position])
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val selectedTabPosition = it.position
                    // The name is picked by tab index; any index beyond the three tabs logs an
                    // empty name.
                    val tabName = when (selectedTabPosition) {
                        0 -> "收藏_商品"
                        1 -> "收藏_店家"
                        2 -> "收藏_優惠"
                        else -> ""
                    }
                    favoriteViewModel.logTabSelectedEvent(tabName)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    companion object {
        private const val PARAM_IS_NEED_BACK = "isNeedBack"
        private const val PARAM_SCREEN_VIEW = "screenView"
        private const val PARAM_SID2 = "sid2"
        @JvmStatic
        fun newInstance(screenView: String?, isNeedBack: Boolean, sid2: String)  = FavoriteFragment().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_IS_NEED_BACK, isNeedBack)
                putString(PARAM_SCREEN_VIEW, screenView)
                putString(PARAM_SID2, sid2)
            }
        }
    }
}
