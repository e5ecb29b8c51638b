/*
 * Builds the shopping area of the home screen as one vertical column of optional product sections,
 * each drawn from one field of HomeComposeViewModel.ShoppingContentUIState. A section appears only
 * when its result field is non-null, so sections the state does not carry are left out entirely.
 * Every section reports taps to one shared onLinkClick callback, which gets the link type and URL.
 * Every section's retry, except the useful-points list, sends its own HomeApiAction through
 * onAction, so each section can be reloaded on its own.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * Renders the sections in a fixed order from top to bottom. Both callbacks default to no-ops, so a
 * caller that leaves them out gets a column that shows content but does nothing on taps or
 * retries.
 */
@Composable
fun ShoppingAreaContent(
    modifier: Modifier = Modifier,
    state: HomeComposeViewModel.ShoppingContentUIState,
    onAction: (HomeApiAction) -> Unit = {},
    onLinkClick: (LinkType, String) -> Unit = { _, _ -> },
) {
    // Top arrangement and start alignment stack the sections from the top edge in the order they
    // are written below, so reordering the if-blocks reorders the screen.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 限時特惠
        if (state.countDownProductsResult != null) {
            // The first section gets horizontal padding but no top padding, because nothing sits
            // above it in the column. The sections below use a top padding as the gap between
            // them.
            CountdownProductsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                countDownProducts = state.countDownProductsResult,
                onRetry = {
                    onAction(HomeApiAction.CountDownProducts)
                },
                onViewAllClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onItemClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onShowMoreClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }

        // 品牌折扣券
        if (state.brandCouponsResult != null) {
            // Each tap region (top, bottom, grid) forwards the same pair to onLinkClick. The
            // caller therefore cannot tell which region was tapped, only where the link goes.
            BrandTicketsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                brandCouponsResult = state.brandCouponsResult,
                onRetry = {
                    onAction(HomeApiAction.BrandCoupons)
                },
                onViewAllClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onMoreClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onItemClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }

        // 精选推介
        if (state.recommendProductsResult != null) {
            // Retry sends only HomeApiAction.RecommendProducts, so a failed recommendation request
            // can be repeated without reloading the other sections.
            FeaturedRecommendationsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                recommendProductsResult = state.recommendProductsResult,
                onRetry = {
                    onAction(HomeApiAction.RecommendProducts)
                },
                onViewAllClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onProductClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onMoreItemClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }

        // 新品上市
        if (state.latestReleaseProductsResult != null) {
            // Follows the same pattern as the sections above: shown when the result is present,
            // retry bound to its own action, and all three link regions sent to onLinkClick.
            NewArrivalsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                latestReleaseProductsResult = state.latestReleaseProductsResult,
                onRetry = {
                    onAction(HomeApiAction.LatestReleaseProducts)
                },
                onViewAllClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onItemClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onMoreClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }

        // 快手采购
        if (state.allBuyProductsResult != null) {
            // Retry sends HomeApiAction.AllBuyProducts, so only this section's request is repeated
            // when it is tapped.
            AllBuyProductsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                allBuyProductsResult = state.allBuyProductsResult,
                onRetry = {
                    onAction(HomeApiAction.AllBuyProducts)
                },
                onViewAllClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onItemClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onMoreClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }
        //低价直达
        if (state.comparePriceResult != null) {
            // Retry sends HomeApiAction.ComparePrice, and its three link regions pass their type
            // and URL to onLinkClick unchanged.
            ComparePriceView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                comparePriceResult = state.comparePriceResult,
                onRetry = {
                    onAction(HomeApiAction.ComparePrice)
                },
                onViewAllClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onItemClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onMoreClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }
        //猜你喜欢
        if (state.youMayLikeResult != null) {
            // This section has only left and right link regions, with no top region, so only those
            // two callbacks are wired to onLinkClick.
            YouMayLikeView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                youMayLikeResult = state.youMayLikeResult,
                onRetry = {
                    onAction(HomeApiAction.YouMayLike)
                },
                onItemClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onViewAllClick =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }

        // This block is skipped when listGroupResult is null, in the same way as the sections
        // above it.
        if (state.listGroupResult != null) {
            // Retry sends HomeApiAction.LinkGroup, the action this section is bound to, and the
            // left and right regions forward to onLinkClick.
            ListGroupView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                listGroupResult = state.listGroupResult,
                onRetry = {
                    onAction(HomeApiAction.LinkGroup)
                },
                onItemClicked =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
                onMoreClicked =
                    { linkType, linkUrl ->
                        onLinkClick(linkType, linkUrl)
                    },
            )
        }

        // 实用助手
        if (state.usefulPointsList != null) {
            // Has no retry handler, so this section never sends a HomeApiAction. A tapped item is
            // turned into a link by passing its own linkType and linkUrl to onLinkClick.
            UsefulPointsView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                usefulPointsList = state.usefulPointsList,
                onItemClicked = { item ->
                    onLinkClick(item.linkType, item.linkUrl)
                },
            )
        }
    }
}

/**
 * Preview that renders the full column from the state's fakeData with no-op callbacks.
 * PreviewFontScale draws it at several font scales to show how the sections cope with larger text.
 */
@PreviewFontScale
@Preview(showSystemUi = true,)
@Composable
private fun ShoppingAreaContentPreview() {
    val fakeData = HomeComposeViewModel.ShoppingContentUIState.getFakeData()
    ShoppingAreaContent(
        state = fakeData,
        onAction = {},
        onLinkClick = { _, _ -> },
    )
}
