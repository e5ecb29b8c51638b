/*
 * Builds the search page: a top bar with a text field, product/store tabs, recent and hot keyword
 * lists, a grid of shopping and travel areas, and a suggestion overlay. SearchScreenWithViewModel
 * wires a SearchViewModel's LiveData into the stateless SearchScreen, which only observes data and
 * reports every user action as a SearchClickEvent through one callback. The screen keeps only
 * local UI state (tab index, typed text, dialog visibility); the caller decides what each event
 * does. The preview builds the same screen from hand-made MutableLiveData and updates it in
 * response to events.
 */
package com.meldaro.payeasystore.ui.search.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.datasource.member.SearchType
import com.meldaro.payeasystore.ui.search.SearchViewModel
import com.meldaro.payeasystore.ui.search.data.SearchAreaType
import com.meldaro.payeasystore.ui.search.data.TabType
import com.meldaro.payeasystore.util.AlertDialogConfirmAndCancel

@Composable
fun SearchScreenWithViewModel(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel,
    onSearchClicked: (SearchClickEvent) -> Unit,
) {
    // Keyed on Unit, so initial() runs once when this composable enters composition, not on
    // recompositions; it runs again only if the composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.initial()
    }

    // The LiveData objects are passed as lambdas and read inside SearchScreen, while tabType is
    // read from currentType once per composition of this function.
    SearchScreen(
        modifier = modifier,
        tabType = viewModel.currentType.tabType,
        recentSearchLiveData = { viewModel.recentSearchEvent },
        hotKeywordLiveData = { viewModel.hotKeywordEvent },
        searchAreaLiveData = {viewModel.searchAreaDataEvent},
        suggestionLiveData = {viewModel.suggestionEvent},
        onSearchClicked = onSearchClicked
    )
}

@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    tabType: Int = 0,
    recentSearchLiveData: () -> LiveData<SearchViewModel.SearchEvent.RecentSearchData>,
    hotKeywordLiveData: () -> LiveData<SearchViewModel.SearchEvent.HotKeywordData>,
    searchAreaLiveData: () -> LiveData<SearchViewModel.SearchEvent.SearchAreaData>,
    suggestionLiveData: () -> LiveData<SearchViewModel.SearchEvent.SuggestionData>,
    onSearchClicked: (SearchClickEvent) -> Unit,
) {
    // observeAsState yields null until each LiveData has a value, which is why every reader below
    // falls back to an empty list or "".
    val recentSearchList = recentSearchLiveData().observeAsState()
    val hotKeywordList = hotKeywordLiveData().observeAsState()
    val searchAreaData = searchAreaLiveData().observeAsState()
    val suggestionList = suggestionLiveData().observeAsState()

    // remember has no key, so only the first tabType seeds the tab; a later change to the
    // parameter does not move the selection. Like showDialog, it is reset by a configuration
    // change, while searchText survives it through rememberSaveable.
    val tabState = remember { mutableIntStateOf(tabType) }
    val searchText = rememberSaveable { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }

    // 刪除最近搜尋 對話框
    val title = stringResource(R.string.delete_record)
    // Confirming only emits DeleteRecentSearch; the caller must clear the data and push a new
    // RecentSearchData for the list to empty. Cancelling emits nothing.
    val content = stringResource(R.string.confirm_to_delete_record)
    val positiveText = stringResource(R.string.delete)
    val negativeText = stringResource(R.string.cancel)
    AlertDialogConfirmAndCancel(
        showDialog = { showDialog },
        title = title,
        contentText = content,
        confirmButtonText = positiveText,
        cancelButtonText = negativeText,
        onDismissRequest = {},
        onConfirmation = {
            onSearchClicked(SearchClickEvent.DeleteRecentSearch)
        }
    )

    // Every side is zero (top and bottom default to 0.dp), so the Scaffold adds no system-bar
    // padding to its content.
    val insets = WindowInsets(left = 0.dp, right = 0.dp)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            Box {
                // Typing and clearing both update the local text first and then emit
                // SearchTextChanged, so suggestion requests always match the field; clearing emits
                // an empty keyword. The search button sends whatever is in the field as
                // SELF_SEARCH.
                SearchTopBar(
                    text = searchText,
                    onBack = {
                        onSearchClicked(SearchClickEvent.Back)
                    },
                    onScanClicked = {
                        onSearchClicked(SearchClickEvent.QueryCamera)
                    },
                    onRecentlyViewedClicked = {
                        onSearchClicked(SearchClickEvent.RecentlyViewed)
                    },
                    onSearchTextChanged = { keyword ->
                        searchText.value = keyword
                        onSearchClicked(SearchClickEvent.SearchTextChanged(keyword))
                    },
                    onClearText = {
                        searchText.value = ""
                        onSearchClicked(SearchClickEvent.SearchTextChanged(""))
                    },
                    onSearchText = {
                        onSearchClicked(SearchClickEvent.SearchKeyword(searchText.value, SearchType.SELF_SEARCH))
                    }
                )
            }
        },
        contentWindowInsets = insets,
        containerColor = Color.White
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Tabs and the grid sit in this Column; SuggestionMenu is a later child of the same
            // Box, so it is drawn over them.
            Column(modifier = Modifier.fillMaxSize()) {
                val tabs = listOf(
                    stringResource(R.string.search_tab_find_product),
                    stringResource(R.string.search_tab_find_store)
                )
                // The selection is stored locally before the event is sent, so the highlight
                // changes even if the caller ignores SwitchTab; the index is turned into a TabType
                // with fromInt (0 for the first tab).
                TabMenu(
                    tabState = tabState,
                    tabs = tabs,
                    modifier = Modifier.height(44.dp),
                    onTabSelected = {
                        tabState.intValue = it
                        onSearchClicked(SearchClickEvent.SwitchTab(TabType.fromInt(it)))
                    }
                )

                // Index 0 is treated as the first (product) tab; any other index counts as
                // not-first.
                val isFirstTab = tabState.intValue == 0
                SearchGridMenu(
                    headerView = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        ){
                            Spacer(modifier = Modifier.height(8.dp))

                            // 最近搜尋欄位
                            val recentSearchStr = stringResource(R.string.recent_search)
                            // The trash icon does not delete; it only opens the confirmation
                            // dialog above. A tapped keyword is searched as RECENT_SEARCH without
                            // being copied into the text field.
                            KeywordMenu(
                                label = recentSearchStr,
                                keywords = { recentSearchList.value?.list ?: emptyList() },
                                withKeyword = { it },
                                iconRes = R.drawable.icon_trash_can,
                                onIconClick = { showDialog.value = true },
                                onKeywordClick = { keyword ->
                                    onSearchClicked(SearchClickEvent.SearchKeyword(keyword, SearchType.RECENT_SEARCH))
                                }
                            )

                            Spacer(modifier = Modifier.height(24.dp))

                            // 熱門關鍵字欄位
                            val hotKeywordStr = stringResource(R.string.hot_keywords)
                            // Same layout as the recent list but without a trash icon; taps are
                            // sent as HOT_KEYWORD.
                            KeywordMenu(
                                label = hotKeywordStr,
                                keywords = { hotKeywordList.value?.list ?: emptyList() },
                                withKeyword = { it },
                                onKeywordClick =  { keyword ->
                                    onSearchClicked(SearchClickEvent.SearchKeyword(keyword, SearchType.HOT_KEYWORD))
                                }
                            )

                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    },
                    showSections = isFirstTab,
                    sectionList = { searchAreaData.value?.list ?: emptyList() },
                    type = { it.areaType },
                    onItemClick = { menuData, categoryName ->
                        when(categoryName){
                            // Each grid item is routed by the areaType of its section, so the same
                            // menu data leads to a shopping or travel event depending on where it
                            // appears.
                            SearchAreaType.SHOPPING -> {
                                onSearchClicked(SearchClickEvent.SearchShoppingArea(menuData))
                            }
                            SearchAreaType.TRAVEL -> {
                                onSearchClicked(SearchClickEvent.SearchTravelArea(menuData))
                            }
                        }
                    }
                )
            }

            // The displayed query comes from the SuggestionData that arrived with the list, not
            // from the local field, so the two can differ while a response is pending. A tapped
            // suggestion replaces the field text and is searched as SELF_SEARCH.
            SuggestionMenu(
                queryString = { suggestionList.value?.query ?: ""},
                suggestionList = { suggestionList.value?.list ?: emptyList() },
                onItemClick = { keyword ->
                    // 把新的搜尋關鍵詞給到輸入欄 並順便做搜尋
                    searchText.value = keyword
                    onSearchClicked(SearchClickEvent.SearchKeyword(keyword, SearchType.SELF_SEARCH))
                }
            )
        }
    }
}

@Preview
@Composable
@SuppressLint("ViewModelConstructorInComposable")
fun SearchPreview(){
    // Plain MutableLiveData stands in for the ViewModel; the screen observes these directly, so
    // setting a value below redraws the preview.
    val data = MutableLiveData(SearchViewModel.SearchEvent.RecentSearchData(listOf("Android16", "Android充電線", "Android手機殼")))
    val data1 = MutableLiveData(SearchViewModel.SearchEvent.HotKeywordData(listOf("Android", "衛生紙", "行李箱", "買一送一")))

    // List(2) repeats one identical item, giving a two-cell shopping section.
    val gridMenuData = List(2) {
        SearchGridMenuData(
            title = stringResource(R.string.search_category_ticket),
            iconRes = R.drawable.icon_search_category_ticket
        )
    }

    // Same pattern for travel: two copies of one item, this time with a route.
    val gridMenuDataTravel = List(2) {
        // Travel
        SearchGridMenuData(
            title = stringResource(R.string.travel_group_tours),
            linkUrl = "https://www.shop.example/static/travel/grouptour/#/grouptour",
            iconRes = R.drawable.icon_travel_group_tours
        )
    }

    val shoppingMenuTitle = stringResource(R.string.shopping_area)
    val travelMenuTitle = stringResource(R.string.travel_area)
    // Shopping is laid out as fixed and travel as scrollable, so the preview shows both section
    // modes.
    val combinedSections = listOf(
        SearchAreaSection(
            areaType = SearchAreaType.SHOPPING,
            isBigIcon = false,
            title = shoppingMenuTitle,
            list = gridMenuData
        ),
        SearchAreaSection(
            areaType = SearchAreaType.TRAVEL,
            isBigIcon = true,
            title = travelMenuTitle,
            list = gridMenuDataTravel
        )
    )

    val data2 = MutableLiveData(SearchViewModel.SearchEvent.SearchAreaData(combinedSections))

    val suggestionKeywords = listOf("Android16", "Android充電線", "Android手機殼")
    // Starts with no suggestions, so the overlay has nothing to list until text changes.
    val data3 = MutableLiveData(SearchViewModel.SearchEvent.SuggestionData(emptyList(), "Android"))

    SearchScreen(
        tabType = TabType.PRODUCT.tabType,
        recentSearchLiveData = { data },
        hotKeywordLiveData = { data1 },
        searchAreaLiveData = { data2 },
        suggestionLiveData = { data3 },
        onSearchClicked = {
            when(it){
                is SearchClickEvent.SearchTextChanged -> {
                    // Any text change, whatever the keyword, shows the same three suggestions for
                    // "Android".
                    data3.value = SearchViewModel.SearchEvent.SuggestionData(suggestionKeywords, "Android")
                }
                is SearchClickEvent.DeleteRecentSearch -> {
                }
                is SearchClickEvent.SwitchTab -> {

                }
                is SearchClickEvent.SearchKeyword -> {
                    // Setting null makes the screen fall back to an empty list and "" query, which
                    // hides the suggestions after a search.
                    data3.value = null
                }
                // Object events carry no data, so they are matched by value rather than with is;
                // all remaining events are no-ops here.
                SearchClickEvent.Back -> {}
                SearchClickEvent.QueryCamera -> {}
                SearchClickEvent.RecentlyViewed -> {}
                is SearchClickEvent.SearchShoppingArea -> {

                }
                is SearchClickEvent.SearchTravelArea -> {

                }

            }
        }
    )
}
