/*
 * Hosts SlideMenuScreen in a ComposeView that is backed by SlideMenuViewModel. One-off events from
 * the view model drive navigation: link actions go to LinkHelper.processLink, and category ids
 * open ProductListActivity. The view model is reinitialised each time the fragment is shown again
 * after being hidden. A dismiss from the screen is forwarded to the listener given to the
 * constructor, or, when there is none (as after the framework re-creates the fragment), to a parent
 * fragment or activity that implements SlideMenuClickListener.
 */
package com.meldaro.payeasystore.ui.slidingmenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
import com.meldaro.payeasystore.ui.slidingmenu.components.SlideMenuScreen
import com.meldaro.payeasystore.util.LinkHelper
import dagger.hilt.android.AndroidEntryPoint
import com.meldaro.payeasystore.ui.base.observeResult

@AndroidEntryPoint
class SlideMenuFragment(
    private val clickListener: SlideMenuClickListener? = null
) : Hilt_SlideMenuFragment() {

    interface SlideMenuClickListener {
        fun onDismiss()
    }

    private val viewModel: SlideMenuViewModel by viewModels()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // This runs only on unhide, not when the view is first created.
            viewModel.initial()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers are tied to viewLifecycleOwner, so each new view registers them afresh and
        // they are removed with the old view. LiveData hands its latest value to a new view's
        // observer, so each handled value is cleared and not acted on again.
        viewModel.linkActionEvent.observeResult(viewLifecycleOwner) { linkAction ->
            LinkHelper.processLink(this.activity, linkAction)
        }

        viewModel.gotoProductListEvent.observeResult(viewLifecycleOwner) { categoryId ->
            this.activity?.let {
                // If the fragment is detached, activity is null and the event is dropped.
                val intent = Intent(it, ProductListActivity::class.java).apply {
                    putExtra("categoryId", categoryId)
                }
                it.startActivity(intent)
            }
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the fragment's view lifecycle rather than
            // when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                SlideMenuScreen(
                    viewModel = viewModel,
                    onBack = {
                        (clickListener ?: parentFragment as? SlideMenuClickListener
                            ?: activity as? SlideMenuClickListener)?.onDismiss()
                    }
                )
            }
        }
    }
}
