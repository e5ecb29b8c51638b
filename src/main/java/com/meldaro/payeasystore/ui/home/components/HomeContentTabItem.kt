/*
 * Renders the home list's tab row as one lazy-list item, followed by a 4dp gap. The selected index
 * sits in a shared MutableIntState that ColorTab reads and that other items also read. Each tab
 * change is reported to HomeComposeViewModel as a HomeAreaTab built from the index.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel.HomeAreaTab

internal class HomeContentTabItem(
    private val tabIndexState: MutableIntState,
    private val tabList: () -> List<ColorTabData>,
    private val viewModel: HomeComposeViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The change callback is remembered per viewModel, so recompositions pass ColorTab the
        // same lambda. The tab list is fetched through tabList() each time this item composes.
        ColorTab(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            state = tabIndexState,
            tabList = tabList(),
            onTabSelected = remember(viewModel) {
                { index ->
                    viewModel.selectTab(HomeAreaTab.fromIndex(index))
                }
            },
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}
