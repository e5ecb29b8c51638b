/*
 * Builds the home screen in Jetpack Compose. HomeScreen collects the view model's common UI state
 * and calls viewModel.initial() once. It then layers a background image, the scrolling HomeContent
 * and an optional floating action bar. HomeContent turns that state into a top bar, a
 * pull-to-refresh indicator and a LazyColumn. Each list section appears only when its data is
 * present, and the list ends with either the shopping or the travel page, chosen by the current
 * tab. Most values reach child composables as lambdas that read the state only when the child
 * invokes them, and every user action is routed back to the view model.
 */
package com.meldaro.payeasystore.ui.home.components

import android.Manifest
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.Ticker
import com.meldaro.payeasystore.domain.entity.v2.WelfareBanner
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBanner
import com.meldaro.payeasystore.ui.theme.BackgroundColor as backgroundColor
import com.meldaro.payeasystore.util.SystemBarHeightManager
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch

@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeComposeViewModel,
) {
    // collectAsState keeps collecting for as long as this composable is in composition, whatever
    // the lifecycle state; refreshState below uses the lifecycle-aware variant instead.
    val commonUIState by viewModel.commonUIState.collectAsState()

    // Keyed on Unit, so initial() runs when HomeScreen first enters composition and is not
    // repeated on recomposition; it runs again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(Unit) {
        viewModel.initial()
    }

    // Box draws its children in declaration order, so the background sits at the bottom, the
    // content above it and the floating bar on top.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        HomeBackground(modifier = Modifier.fillMaxSize())
        // Each lambda reads commonUIState when it is called. Null result wrappers become empty
        // lists, so HomeContent only has to test isNotEmpty.
        HomeContent(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel,
            commonUIState = commonUIState,
            logoImage = { commonUIState.logoImage },
            title = { commonUIState.homeTitle },
            badgesAmount = { commonUIState.badgesAmount },
            marqueeList = { commonUIState.tickersResult?.itemList ?: emptyList() },
            memberAssetsData = { commonUIState.memberAssetsData },
            welfareBannerList = { commonUIState.welfareBannersResult?.itemList ?: emptyList() },
            welfareVipBannerList = { commonUIState.welfareVipBannersResult?.itemList ?: emptyList() },
            tabState = { commonUIState.tabState },
            tabList = { commonUIState.tabList },
            hasFloatingButton = { commonUIState.floatBtnList.isNotEmpty() },
        )
        // The same floatBtnList test feeds hasFloatingButton above, so the list's trailing spacer
        // collapses to 0dp whenever this bar is shown.
        if (commonUIState.floatBtnList.isNotEmpty()) {
            // Aligned to the bottom centre with 24dp side and bottom padding, overlapping the end
            // of the list; the clicked item is passed to processAction.
            FloatingActionBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter).padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
                floatBtnList = { commonUIState.floatBtnList },
                withTitle = { it.title },
                withButtonName = { it.btn },
                onClick = { viewModel.processAction(it) },
            )
        }
    }
}

/**
 * 首页内容部分
 */
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    viewModel: HomeComposeViewModel,
    commonUIState: HomeComposeViewModel.CommonUIState,
    logoImage: () -> String,
    title: () -> String,
    badgesAmount: () -> Int,
    marqueeList: () -> List<Ticker>,
    memberAssetsData: () -> MemberAssetsData?,
    welfareBannerList: () -> List<WelfareBanner>,
    welfareVipBannerList: () -> List<WelfareVipBanner>,
    tabState: () -> HomeComposeViewModel.HomeAreaTab,
    tabList: () -> List<ColorTabData>,
    hasFloatingButton: () -> Boolean,
) {
    // 获取当前上下文
    val context = LocalContext.current
    // Tapping scan only launches this request. The result callback decides the outcome: a grant
    // sends HomeAction.Scan to the view model, and a denial shows a long toast.
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.CAMERA,
        onPermissionResult = { granted ->
            if (granted) {
                viewModel.onHomeActionClicked(HomeAction.Scan)
            } else {
                Toast.makeText(
                    context, context.getString(R.string.not_get_camera_permission),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    )
    // The same refreshState feeds both the indicator and the pullToRefresh modifier, so both show
    // the same refreshing flag.
    val refreshState by viewModel.refreshState.collectAsStateWithLifecycle()
    val pullRefreshState = rememberPullToRefreshState()
    // Passed as the threshold to both the indicator and the gesture modifier, so the drag distance
    // that triggers a refresh matches what the indicator shows.
    val indicatorOffset = 80.dp // 指示器触发刷新的偏移量
    // A state holder owned by the view model, read through .value below.
    val scrollToTopState = viewModel.scrollToTopState
    val coroutineScope = rememberCoroutineScope()

    val listState = rememberLazyListState()

    // Keyed on tabState().index, so a new int state is created whenever that index changes, for
    // example from 0 to 1. tabIndex therefore always mirrors the view model's tab, and nothing
    // here writes to it.
    val tabIndexState = remember(tabState().index) {
        mutableIntStateOf(tabState().index)
    }
    val tabIndex by tabIndexState
    val shoppingContentUIState = viewModel.shoppingContentUIState.collectAsState()
    val travelContentUIState = viewModel.travelContentUIState.collectAsState()

    // The effect restarts whenever the flag's value changes, so it scrolls only when the value
    // becomes true; a value that stays true does not scroll again. scrollToItem jumps to the top
    // without animation.
    LaunchedEffect(scrollToTopState.value) {
        if (scrollToTopState.value) {
            coroutineScope.launch { HomeContentScrollToTopAction(listState, viewModel)() }
        }
    }

    Column(
        modifier = modifier.fillMaxSize().background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reserves the status bar height so the top bar starts below it.
        StatusBarSpacer()
        HomeTopBar(
            title = title,
            logoImage = logoImage,
            badgesAmount = badgesAmount,
            searchClicked = { viewModel.onHomeActionClicked(HomeAction.Search) },
            scanClicked = {
                permissionState.launchPermissionRequest()
            },
            notificationClicked = { viewModel.onHomeActionClicked(HomeAction.Notification) },
        )

        // Receives the same pullRefreshState and threshold as the Box below, which tracks the drag
        // gesture, so the indicator follows that gesture.
        PullToRefreshIndicator(
            modifier = Modifier.fillMaxWidth(),
            state = pullRefreshState,
            threshold = indicatorOffset,
            refreshing = refreshState.isRefreshing,
            lastUpdateTime = refreshState.lastUpdateTime,
        )

        // The modifier wraps the whole list so that a drag over it can start a refresh. onRefresh
        // calls viewModel.refresh(), and the new isRefreshing value comes back through
        // refreshState.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullToRefresh(
                    isRefreshing = refreshState.isRefreshing,
                    state = pullRefreshState,
                    threshold = indicatorOffset,
                    onRefresh = { viewModel.refresh() }, // 手势触发后调用刷新
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Sections keep a fixed order: ticker, banner, member assets, welfare icons, VIP
            // banner, tabs, tab page, spacer. Each optional section is added only when its data
            // exists at the time the list content is built.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                //--------------------- Marquee Text Area -------------------------------------------------
                if (marqueeList().isNotEmpty()) {
                    item {
                        HomeContentMarqueeItem(marqueeList, viewModel)(this)
                    }
                }
                if (welfareBannerList().isNotEmpty()) {
                    item {
                        HomeContentWelfareBannerItem(welfareBannerList, viewModel)(this)
                    }
                }
                // The item's !! read relies on this null check, since memberAssetsData() is
                // evaluated again each time the item composes.
                if (memberAssetsData() != null) {
                    item {
                        HomeContentMemberAssetsItem(memberAssetsData, viewModel)(this)
                    }
                }
                // Reads commonUIState directly rather than through a lambda.
                if (commonUIState.welfareIconsResult != null) {
                    item {
                        HomeContentWelfareIconItem(commonUIState, viewModel)(this)
                    }
                }
                if (welfareVipBannerList().isNotEmpty()) {
                    item {
                        HomeContentWelfareVipBannerItem(welfareVipBannerList, viewModel)(this)
                    }
                }

                if (tabList().isNotEmpty()) {
                    item {
                        // A tap marks the tab in tabIndexState and asks the view model to switch;
                        // the new tabState then re-keys tabIndexState.
                        HomeContentTabItem(tabIndexState, tabList, viewModel)(this)
                    }
                }

                // Any tab other than SHOPPING falls through to the travel page.
                if (tabState() == HomeComposeViewModel.HomeAreaTab.SHOPPING) {
                    item {
                        HomeContentShoppingItem(viewModel, shoppingContentUIState)(this)
                    }
                } else {
                    item {
                        HomeContentTravelItem(viewModel, travelContentUIState)(this)
                    }
                }
                // Trailing space is 0dp when a floating bar is shown, 0dp on tab index 1, and 60dp
                // otherwise; for example, with no floating buttons and tabIndex 0 it is 60dp.
                item {
                    Box(Modifier.height(if (hasFloatingButton()) 0.dp else if (tabIndex == HomeComposeViewModel.HomeAreaTab.TRAVEL.index) 0.dp else 60.dp))
                }
            }
        }
    }
}

/**
 * Draws a full-width square image anchored at the top centre, stretched by FillBounds; below it
 * the Box background set in HomeScreen shows through.
 */
@Composable
fun HomeBackground(
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(R.drawable.bg_home_image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f, false),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * Builds the same lambdas as HomeScreen, but from a fake view model and fake state, so the content
 * can be previewed on its own.
 */
@Preview(showBackground = true)
@Composable
fun HomeContentPreview() {
    val fakeViewModel = HomeComposeViewModel.getFakeViewModel()
    val fakeData = HomeComposeViewModel.CommonUIState.getFakeData()

    HomeContent(
        viewModel = fakeViewModel,
        commonUIState = fakeData,
        logoImage = { fakeData.logoImage },
        title = { fakeData.homeTitle },
        badgesAmount = { fakeData.badgesAmount },
        marqueeList = { fakeData.tickersResult?.itemList ?: emptyList() },
        memberAssetsData = { fakeData.memberAssetsData },
        welfareBannerList = { fakeData.welfareBannersResult?.itemList ?: emptyList() },
        welfareVipBannerList = { fakeData.welfareVipBannersResult?.itemList ?: emptyList() },
        tabState = { fakeData.tabState },
        tabList = { fakeData.tabList },
        hasFloatingButton = { !fakeData.floatBtnList.isEmpty() },
    )
}

/**
 * statusBarHeight is a pixel value from SystemBarHeightManager, converted with the current
 * density; for example, 72 px at density 3 gives 24 dp.
 */
@Composable
fun StatusBarSpacer() {
    val density = LocalDensity.current
    val statusBarHeight = SystemBarHeightManager.statusBarHeight
    val height = density.run { statusBarHeight.toDp() }

    Spacer(modifier = Modifier.height(height))
}

/**
 * Renders the whole screen, floating bar included, against the fake view model.
 */
@Preview(showBackground = true)
@Composable
fun HomeScreenPreview() {
    HomeScreen(viewModel = HomeComposeViewModel.getFakeViewModel())
}
