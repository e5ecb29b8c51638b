/*
 * Builds the travel section of the home screen as a vertical stack of sub-views driven by a
 * TravelContentUIState. Each API-backed block appears only when its result in the state is
 * non-null. Every block forwards its clicks as a link type plus URL to a single onLinkClick, and
 * its onRequest emits the matching HomeApiAction through onAction. A final block of fixed links is
 * always shown. The caller owns the state and handles both callbacks, and this composable keeps no
 * state of its own.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * 最外層的 Travel 內容
 */
@Composable
fun TravelAreaContent(
    modifier: Modifier = Modifier,
    travelContentUIState: HomeComposeViewModel.TravelContentUIState,
    onAction: (HomeApiAction) -> Unit = {},
    onLinkClick: (type: LinkType, url: String) -> Unit = { _, _ -> },

    ) {
    // Sections are laid out top to bottom in the order below, and all but the first start with 8
    // dp of top padding to separate them.
    Column(
        modifier = modifier,

        ) {
        // A null result skips the whole block, so nothing is drawn for this section until the
        // state carries data for it.
        travelContentUIState.travelPopularThemesResult?.let {
            HotTopicProductsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                travelPopularThemes = it,
                onRetry = { onAction(HomeApiAction.TravelPopularThemes) },
                onItemClick = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
                onViewAllClick = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
                onShowMoreClick = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
            )
        }

        // onRequest here always sends TravelOneStopService, so the caller can tell which section
        // raised the action.
        travelContentUIState.travelOneStopServiceResult?.let {
            OneStopServiceView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                oneStopServiceResult = it,
                onRetry = { onAction(HomeApiAction.TravelOneStopService) },
                onItemClick = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
                onViewAll = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
                onMoreClick = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
            )
        }

        // The view reads its tabs through these lambdas: recommendTitleList supplies the titles,
        // and getRecommendItemListByGroup returns the items for a given title.
        travelContentUIState.travelPopularRecommendResult?.let {
            PopularRecommendationsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                popularRecommendResult = it,
                withTabList = { response -> response.recommendTitleList },
                withRecommendList = { title, response -> response.getRecommendItemListByGroup(title) },
                onRetry = {
                    onAction(HomeApiAction.TravelPopularRecommend)
                },
                onItemClicked = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
                onMoreClicked = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                },
                onViewAllClick = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                }
            )
        }

        // Only keyword clicks are forwarded, because this block has no title or more-link
        // callbacks.
        travelContentUIState.travelKeywordResult?.let {
            TravelKeywordView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                travelKeywordResult = it,
                onRetry = {
                    onAction(HomeApiAction.TravelKeyword)
                },
                onItemClicked = { linkType, linkUrl ->
                    onLinkClick(linkType, linkUrl)
                }
            )
        }

        // 固定的連結, 不依賴 API 資料
        MoreServicesView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            onCustomTravelClick = {
                onLinkClick(
                    LinkType.InternalLink,
                    "https://www.store.example/travel/event/itinerary/index.html"
                )
            },
            onCustomerServiceClick = {
                onLinkClick(
                    LinkType.InternalLink,
                    "https://www.store.example/168/all/qa/q3-1.htm?utm_source=travelwebmanual&utm_medium=d-1_click"
                )
            }
        )
    }
}

/**
 * Renders the section in a Pixel 4 frame with a background, using the fake state from
 * TravelContentUIState.
 */
@Preview(
    name = "TravelAreaContent",
    showBackground = true,
    device = Devices.PIXEL_4,
)
@Composable
private fun TravelAreaContentPreview() {
    val fakeData = HomeComposeViewModel.TravelContentUIState.getFakeData()

    // Only the state is passed, so onAction and onLinkClick fall back to their empty defaults and
    // taps do nothing in the preview.
    TravelAreaContent(
        travelContentUIState = fakeData
    )
}
