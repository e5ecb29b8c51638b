/*
 * Backs a search screen with a product tab and a store tab by loading category grids,
 * recent-keyword history and hot keywords from repositories and posting each as a LiveData event
 * for the view to observe. initial() starts three independent loads, and currentType decides which
 * tab's history and hot keywords get posted, so switchTab re-posts both lists for the new tab.
 * Keyword history is kept in memory, seeded from UserInfo.user and written back only by
 * saveKeywordHistory. Typing in the product tab is debounced on a main-looper Handler before
 * suggestions are fetched, and each search posts a ToSearchResult event carrying the tab it was
 * made from.
 */
package com.meldaro.payeasystore.ui.search

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.datasource.member.SearchChannel
import com.meldaro.payeasystore.data.datasource.member.SearchType
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.types.LinkAction
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.domain.repository.MenuRepository
import com.meldaro.payeasystore.domain.repository.ProductRepository
import com.meldaro.payeasystore.domain.repository.StoreRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.ui.base.di.StringResourcesProvider
import com.meldaro.payeasystore.ui.search.components.SearchAreaSection
import com.meldaro.payeasystore.ui.search.components.SearchClickEvent
import com.meldaro.payeasystore.ui.search.components.SearchGridMenuData
import com.meldaro.payeasystore.ui.search.data.SearchAreaType
import com.meldaro.payeasystore.ui.search.data.TabType
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository,
    private val memberRepository: MemberRepository,
    private val menuRepository: MenuRepository,
    private val stringProvider: StringResourcesProvider,
    accessTokenRepository: AccessTokenRepository
) : BaseViewModel(accessTokenRepository) {
    /**
     * Payloads posted through the LiveData fields below; each carries a whole list rather than a
     * change, so an observer replaces what it shows.
     */
    sealed class SearchEvent {
        data class RecentSearchData(val list: List<String>)
        data class HotKeywordData(val list: List<String>)
        data class SearchAreaData(val list: List<SearchAreaSection>)
        /**
         * query holds the text the suggestions were fetched for; clearSuggestion posts an empty
         * list with an empty query.
         */
        data class SuggestionData(val list: List <String>, val query: String)
        data class ToSearchResult(val tabType: TabType, val searchClickEvent: SearchClickEvent.SearchKeyword)
    }

    private val _recentSearchEvent = MutableLiveData<SearchEvent.RecentSearchData>()
    val recentSearchEvent : LiveData<SearchEvent.RecentSearchData> = _recentSearchEvent

    private val _hotKeywordEvent = MutableLiveData<SearchEvent.HotKeywordData>()
    val hotKeywordEvent : LiveData<SearchEvent.HotKeywordData> = _hotKeywordEvent

    private val _searchAreaDataEvent = MutableLiveData<SearchEvent.SearchAreaData>()
    val searchAreaDataEvent : LiveData<SearchEvent.SearchAreaData> = _searchAreaDataEvent

    private val _suggestionEvent = MutableLiveData<SearchEvent.SuggestionData>()
    val suggestionEvent : LiveData<SearchEvent.SuggestionData> = _suggestionEvent

    private val _toSearchResult = MutableLiveData<SearchEvent.ToSearchResult>()
    val toSearchResult : LiveData<SearchEvent.ToSearchResult> = _toSearchResult

    /**
     * Tab whose history and hot keywords get posted; setTabType changes it without posting
     * anything, while switchTab also re-posts both lists.
     */
    var currentType = TabType.PRODUCT
    /**
     * Most recent keyword first, an order kept by insertKeyWord.
     */
    private var productHistoryKeywordList: ArrayList<String> = arrayListOf()  // 商品歷史關鍵字
    private var storeHistoryKeywordList: ArrayList<String> = arrayListOf()  // 店家歷史關鍵字
    private var productHotKeyWord: List<String> = emptyList()
    private var storeHotKeyWord: List<String> = emptyList()
    private var searchAreaList = emptyList<SearchGridMenuData>()
    private var queryText: String = ""

    /**
     * Read once at construction, so menu, hot-keyword and suggestion requests use this snapshot,
     * while getRecentSearch reads UserInfo.user again when it runs.
     */
    private val user = UserInfo.user

    /**
     * Each call launches its own coroutine, so the three loads run with no order among them.
     */
    fun initial() {
        getSearchAreaData()
        getRecentSearch()
        getHotKeyword()
    }

    fun setTabType(type: TabType) {
        currentType = type
    }

    fun switchTab(type: TabType) {
        currentType = type
        updateSearchList()
    }

    private fun updateSearchList() {
        updateRecentSearch()
        updateHotKeyword()
    }

    /**
     * Both menu requests run at the same time through async, and the list is posted only after
     * both finish, with shopping first whichever returns first; a failed request gives a section
     * with an empty grid rather than dropping the section.
     */
    private fun getSearchAreaData() {
        viewModelScope.launch {
            val shoppingArea = async {
                val gridItemList = getShoppingMenu()
                SearchAreaSection(SearchAreaType.SHOPPING, false, stringProvider.getString(R.string.shopping_area), gridItemList)
            }
            val travelArea = async {
                val gridItemList = getTravelMenu()
                SearchAreaSection(SearchAreaType.TRAVEL, false, stringProvider.getString(R.string.travel_area), gridItemList)
            }
            val list: List<SearchAreaSection> = listOf(
                shoppingArea.await(),
                travelArea.await()
            )
            _searchAreaDataEvent.postValue(SearchEvent.SearchAreaData(list))
        }
    }

    // 搜尋商區
    private suspend fun getShoppingMenu() : List<SearchGridMenuData> {
        // Each returned item's ppcNum becomes the grid entry's ppcNum, which searchShoppingArea
        // later receives as ppcNum.
        val result = menuRepository.getCategoryMenu(user, SHOPPING_AREA_PPC_NUM)

        when(result) {
            is PayEasyResponse.Fail -> {
                NonFatalLogger.dLog(TAG, "getCategoryMenu: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})")
                return emptyList()
            }
            is PayEasyResponse.Success -> {
                // A success with null data or a null itemList also gives an empty list.
                return result.data?.itemList?.map {
                    SearchGridMenuData(title = it.title, ppcNum = it.ppcNum, iconUrl = it.imgUrl)
                } ?: emptyList()
            }
        }
    }

    // 搜尋旅遊
    private suspend fun getTravelMenu() : List<SearchGridMenuData> {
        val result = menuRepository.getTravelMenu(user)

        when(result) {
            is PayEasyResponse.Fail -> {
                NonFatalLogger.dLog(TAG, "getTravelMenu: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})")
                return emptyList()
            }
            is PayEasyResponse.Success -> {
                return result.data?.map {
                    // Travel entries carry a link URL and a LinkType parsed from the raw type, for
                    // processLink, instead of a ppcNum.
                    SearchGridMenuData(title = it.title, iconUrl = it.imgUrl, linkUrl = it.linkUrl, linkType = LinkType.fromType(it.linkType))
                } ?: emptyList()
            }
        }
    }

    // 取得歷史搜尋
    private fun getRecentSearch() {
        viewModelScope.launch {
            with(UserInfo.user) {
                // A null list in the user record becomes a new empty list, so insertKeyWord and
                // the posted events never get null.
                this@SearchViewModel.productHistoryKeywordList = this.productHistoryKeywordList ?: arrayListOf()
                this@SearchViewModel.storeHistoryKeywordList = this.storeHistoryKeywordList ?: arrayListOf()
            }

            updateRecentSearch()
        }
    }

    private fun updateRecentSearch() {
        viewModelScope.launch {
            when(currentType) {
                TabType.PRODUCT -> _recentSearchEvent.postValue(SearchEvent.RecentSearchData(productHistoryKeywordList))
                TabType.STORE -> _recentSearchEvent.postValue(SearchEvent.RecentSearchData(storeHistoryKeywordList))
            }
        }
    }

    // add keyword to the recent search list of the given tab
    private fun addRecentSearch(keyword: String, tabType: TabType) {
        viewModelScope.launch {
            when(tabType) {
                // insertKeyWord returns a new list, so the field is reassigned rather than changed
                // in place.
                TabType.PRODUCT -> { productHistoryKeywordList = insertKeyWord(productHistoryKeywordList, keyword) }
                TabType.STORE -> { storeHistoryKeywordList = insertKeyWord(storeHistoryKeywordList, keyword) }
            }

            updateRecentSearch()
        }
    }

    /**
     * Builds a list with keyword first, then the rest in their old order, dropping its earlier
     * position. Example: oldList [b, a, c] and keyword a give [a] plus [b, c], that is [a, b, c].
     * oldList itself loses the keyword, and remove drops only its first occurrence.
     */
    private fun <T> insertKeyWord(oldList: ArrayList<T>, keyword: T) : ArrayList<T> {
        val newList: ArrayList<T> = arrayListOf(keyword)
        if (oldList.contains(keyword)) {
            oldList.remove(keyword)
        }
        newList.addAll(oldList)
        return newList
    }

    // delete recent search
    fun deleteRecentSearch() {
        // Clears only the current tab's history; the copy in UserInfo keeps its keywords until
        // saveKeywordHistory runs.
        viewModelScope.launch {
            when(currentType) {
                TabType.PRODUCT -> productHistoryKeywordList = arrayListOf()
                TabType.STORE -> storeHistoryKeywordList = arrayListOf()
            }

            updateRecentSearch()
        }
    }

    // 取得熱搜關鍵字
    private fun getHotKeyword() {
        // Each helper launches its own coroutine, so the two requests run in parallel rather than
        // one after the other.
        viewModelScope.launch {
            getProductHotKeyword()
            getStoreHotKeyword()
        }
    }

    private fun getProductHotKeyword() {
        viewModelScope.launch {
            async {
                val result = menuRepository.getProductHotKeyword(user)
                when(result) {
                    is PayEasyResponse.Fail -> {
                        NonFatalLogger.dLog(TAG, "getProductHotKeyword: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})")
                    }
                    is PayEasyResponse.Success -> {
                        // Only a success with non-null data replaces the list; it is posted only
                        // if the product tab is still current, otherwise switchTab posts it later.
                        result.data?.let {
                            productHotKeyWord = it.map {c -> c.title }
                            if (currentType == TabType.PRODUCT) {
                                updateHotKeyword()
                            }
                        }
                    }
                }
            }.await()
        }
    }

    private fun getStoreHotKeyword() {
        viewModelScope.launch {
            async {
                val result = menuRepository.getStoreHotKeyword(user)
                when(result) {
                    is PayEasyResponse.Fail -> {
                        NonFatalLogger.dLog(TAG, "getStoreHotKeyword: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})")
                    }
                    is PayEasyResponse.Success -> {
                        // Same rule as the product list: replaced only on success with data,
                        // posted only while the store tab is current.
                        result.data?.let {
                            storeHotKeyWord = it.map {c -> c.title }
                            if (currentType == TabType.STORE) {
                                updateHotKeyword()
                            }
                        }
                    }
                }
            }.await()
        }
    }

    /**
     * Posts the list for currentType directly, without a coroutine; callers run it either after a
     * fetch or on a tab switch.
     */
    private fun updateHotKeyword() {
        when(currentType) {
            TabType.PRODUCT -> _hotKeywordEvent.postValue(SearchEvent.HotKeywordData(productHotKeyWord))
            TabType.STORE -> _hotKeywordEvent.postValue(SearchEvent.HotKeywordData(storeHotKeyWord))
        }
    }

    // 搜尋關鍵字
    fun searchKeyword(searchKeyword: SearchClickEvent.SearchKeyword) {
        // Records the keyword under the current tab, clears suggestions, then posts the result
        // with that same tab.
        handler.removeCallbacks(runnable)
        viewModelScope.launch {
            addRecentSearch(searchKeyword.keyword, currentType)
            clearSuggestion()

            _toSearchResult.postValue(SearchEvent.ToSearchResult(currentType, searchKeyword))
        }
    }

    /**
     * Copies both in-memory lists into the stored user record; until this runs, additions and
     * deletions exist only in this ViewModel.
     */
    fun saveKeywordHistory() {
        viewModelScope.launch {
            UserInfo.setUserInfo {
                it.copy(
                    storeHistoryKeywordList = storeHistoryKeywordList,
                    productHistoryKeywordList = productHistoryKeywordList
                )
            }
        }
    }

    // 搜尋框文字變更
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads queryText when it runs rather than when it was posted, so the fetch uses the latest
     * text.
     */
    private val runnable = Runnable {
        viewModelScope.launch {
            getProductSearchKeywords(queryText)

        }
    }

    /**
     * Repeated identical text is ignored. Example: "a" then "ab" within 300 ms removes the first
     * posting, so one fetch runs, for "ab". In the store tab queryText is updated but no fetch is
     * scheduled.
     */
    fun searchTextChanged(query: String) {
        if (queryText != query) {
            queryText = query
            if (currentType == TabType.PRODUCT) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 300)  // 300ms後開始做事
            }
        }
    }

    private fun clearSuggestion() {
        viewModelScope.launch {
            _suggestionEvent.postValue(SearchEvent.SuggestionData(emptyList(), ""))
        }
    }

    // 搜尋建議關鍵字
    private fun getProductSearchKeywords(keyword: String) {
        viewModelScope.launch {
            // Empty text clears the suggestions without a request.
            if (keyword.isEmpty()) {
                clearSuggestion()
                return@launch
            }

            // getToken() falling back to an empty string means the request is still sent without a
            // token.
            val result = productRepository.getProductSearchKeywords(
                getToken() ?: "",
                user.memNum,
                user.comNum,
                user.deviceToken,
                keyword
            )
            when (result) {
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getProductSearchKeywords: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})")
                }
                is PayEasyResponse.Success -> {
                    // On Fail nothing is posted, so the earlier suggestions stay; a success with
                    // null data posts an empty list.
                    _suggestionEvent.postValue(SearchEvent.SuggestionData(result.data ?: emptyList(), keyword))
                }
            }
        }
    }

    // 記錄使用者關鍵字
    fun recordUserSearch(type: SearchType, channel: SearchChannel, keyword: String, resultCallBack: (String) -> Unit) {
        viewModelScope.launch {
            // Returns when either enum is NONE or keyword is empty, and resultCallBack is not
            // called in that case.
            if (type == SearchType.NONE || channel == SearchChannel.NONE || keyword.isNotEmpty().not()) {
                return@launch
            }

            val result = memberRepository.recordUserSearch(type.typeString, channel.channelString, keyword)
            when (result) {
                is PayEasyResponse.Fail -> {
                    // The callback gets an empty string both on failure and when a success has no
                    // keywordNum.
                    resultCallBack("")
                }
                is PayEasyResponse.Success -> {
                    resultCallBack(result.data?.keywordNum ?: "")
                }
            }
        }
    }

    // 搜尋商區
    fun searchShoppingArea (keyword: String, ppcNum: String) {
        // Always files the keyword under the product tab and posts a product result regardless of
        // currentType, tagging it HOT_KEYWORD and carrying the grid's ppcNum.
        handler.removeCallbacks(runnable)
        clearSuggestion()
        addRecentSearch(keyword, TabType.PRODUCT)
        _toSearchResult.postValue(SearchEvent.ToSearchResult(
            TabType.PRODUCT,
            SearchClickEvent.SearchKeyword(keyword, SearchType.HOT_KEYWORD, ppcNum)
        ))
    }

    // 點選link; the screen sets it back to null once it has handled the link.
    val linkActionEvent = MutableLiveData<LinkAction?>()
    /**
     * Uses setValue, which LiveData allows only on the main thread; LinkType.None posts nothing
     * and is only logged.
     */
    fun processLink(linkType: LinkType, linkUrl: String) {
        NonFatalLogger.dLog("HomeVM", "processLink - linkType: $linkType, linkUrl: $linkUrl")
        when (linkType) {
            LinkType.InternalLink -> {
                linkActionEvent.value = LinkAction.InternalLink(linkUrl)
            }
            LinkType.ExternalLink -> {
                linkActionEvent.value = LinkAction.ExternalLink(linkUrl)
            }
            LinkType.OpenAppPage -> {
                linkActionEvent.value = LinkAction.OpenAppPage(linkUrl)
            }
            LinkType.None -> {
                NonFatalLogger.dLog("HomeVM", "unknown link - linkType: $linkType, linkUrl: $linkUrl")
            }
        }
    }

    /**
     * TAG labels log lines; SHOPPING_AREA_PPC_NUM is the fixed category requested by
     * getShoppingMenu.
     */
    companion object {
        private const val TAG = "SearchViewModel"
        private const val SHOPPING_AREA_PPC_NUM = "29651"
    }
}
