/*
 * Hosts the Compose home screen in a fragment and turns the view model's events into link
 * handling, navigation or event-bus posts. onCreate gets the shared event bus, onCreateView
 * subscribes to the view model's link and home-action streams for the view's lifetime, and
 * onResume and onHiddenChanged set the activity's top-space mode whenever the fragment is visible.
 */
package com.meldaro.payeasystore.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.home.components.HomeAction
import com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel
import com.meldaro.payeasystore.ui.home.components.HomeScreen
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.util.LinkHelper
import com.pelvevik.frame.eventbus.EventBus
import com.pelvevik.frame.ioc.IocContainer
import dagger.hilt.android.AndroidEntryPoint
import com.meldaro.payeasystore.ui.base.observeResult

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Scoped to the fragment, so the same instance outlives view recreation and is shared by the
     * observers and HomeScreen.
     */
    private val viewModel: HomeComposeViewModel by viewModels()

    private var bus: EventBus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus is only used through safe calls, so a null bus silently drops Scan and
        // Notification events.
        bus = IocContainer.getShare().get(EventBus::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Handle link actions
        viewModel.linkActionEvent.observeResult(viewLifecycleOwner) { action ->
            LinkHelper.processLink(activity, action)
        }

        // Handle actions from UI
        viewModel.homeActionEvent.observe(viewLifecycleOwner) { action ->
            if (action != null) viewModel.homeActionEvent.value = null
            when (action) {
                // Scan and Notification are forwarded to the bus with different codes and an empty
                // payload rather than handled here.
                HomeAction.Scan -> bus?.fireEvent("event_ui", 0, 106, "")
                HomeAction.Search -> activity?.let { SearchActivity.launch(it) }
                HomeAction.Notification -> bus?.fireEvent("event_ui", 0, 107, "")
                // A null action is ignored.
                null -> {}
            }
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // so it ends when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HomeScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment resumed along with its activity leaves the activity's mode alone.
        if (!isHidden) {
            (activity as? MainActivity)?.setTopSpaceMode(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transitions do not trigger onResume, so becoming visible is handled here,
        // and only showing refreshes the data.
        if (!hidden) {
            (activity as? MainActivity)?.setTopSpaceMode(true)
            // Refresh data when shown
            viewModel.onResumeView()
        }
    }

    /**
     * Scrolls the home screen back to the top.
     */
    fun scrollToTop() {
        viewModel.scrollToTop()
    }
}
