/*
 * Drives the home screen by holding its data in four StateFlows: refresh status, common header
 * content, the shopping area and the travel area. initial() must run first; it sets the tab list,
 * the refresh label and starts the common content and shopping area loads, and onResumeView only
 * does work after it.
 * loadApi is the single entry point for loading; each private getter launches its own coroutine in
 * viewModelScope, calls one repository and copies the result into one field of one state. One-off
 * navigation goes out through two LiveData events, and scrolling through a Compose state flag.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.repository.fake.FakeAccessTokenRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeBannerRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeMemberRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeMenuRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeNotificationRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeOtherRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeProductRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeTravelRepositoryImpl
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsResult
import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsResult
import com.meldaro.payeasystore.domain.entity.v2.FloatButton
import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult
import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsResult
import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsResult
import com.meldaro.payeasystore.domain.entity.v2.TickersResult
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareBannersResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkAction
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BannerRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.domain.repository.MenuRepository
import com.meldaro.payeasystore.domain.repository.NotificationRepository
import com.meldaro.payeasystore.domain.repository.OtherRepository
import com.meldaro.payeasystore.domain.repository.ProductRepository
import com.meldaro.payeasystore.domain.repository.TravelRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.ui.theme.BlueFF30CBD2 as blueFF30CBD2
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.util.DateHelper
import com.meldaro.payeasystore.util.Guid
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.ResourceHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All data comes from the injected repositories; accessTokenRepository is only handed to
 * BaseViewModel, which supplies the getToken() used by the banner requests.
 */
class HomeComposeViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    private val notificationRepository: NotificationRepository,
    private val otherRepository: OtherRepository,
    private val bannerRepository: BannerRepository,
    private val menuRepository: MenuRepository,
    private val productRepository: ProductRepository,
    private val travelRepository: TravelRepository,
    accessTokenRepository: AccessTokenRepository
) : BaseViewModel(accessTokenRepository) {
    companion object {
        const val TAG = "HomeVM"

        /**
         * Builds an instance by calling the constructor with the Fake*Impl repositories instead of
         * going through injection; every call returns a new instance with its own empty state.
         */
        fun getFakeViewModel(): HomeComposeViewModel {
            return HomeComposeViewModel(
                FakeMemberRepositoryImpl(),
                FakeNotificationRepositoryImpl(),
                FakeOtherRepositoryImpl(),
                FakeBannerRepositoryImpl(),
                FakeMenuRepositoryImpl(),
                FakeProductRepositoryImpl(),
                FakeTravelRepositoryImpl(),
                FakeAccessTokenRepositoryImpl()
            )
        }

        /**
         * Builds four entries with ids 0 to 3 and linkUrl matching the id.
         */
        fun getFakeUsefulPointsList(): List<UsefulPointsData> {
            var id = 0
            // The id counter runs as follows: id++ yields 0 and leaves id at 1, so "${id-1}" gives
            // fakeLink0; the next two give ids 1 and 2; the last entry uses id without
            // incrementing, so it gets id 3 and fakeLink3.
            return listOf(
                UsefulPointsData(id++, R.drawable.img_pt_cross_platform_redemption, R.string.pt_cross_platform_redemption, linkUrl = "fakeLink${id-1}"),
                UsefulPointsData(id++, R.drawable.img_pt_try_your_luck, R.string.pt_try_your_luck, linkUrl = "fakeLink${id-1}"),
                UsefulPointsData(id++, R.drawable.img_pt_hundred_dollar_coupon, R.string.pt_hundred_dollar_coupon, linkUrl = "fakeLink${id-1}"),
                UsefulPointsData(id, R.drawable.img_pt_love_charity, R.string.pt_love_charity, linkUrl = "fakeLink${id}"),
            )
        }
    }

    /**
     * Set to true by initial() and never reset in this class; onResumeView checks it so nothing is
     * requested on a resume that comes before initial().
     */
    private var isInitial : Boolean = false
    /**
     * Written with .value by processLink, so that method must run on the main thread. LiveData
     * keeps the last value, so the screen sets it back to null once it has handled an action, and
     * an observer that subscribes later is not handed an old one.
     */
    val linkActionEvent: MutableLiveData<LinkAction?> = MutableLiveData<LinkAction?>()
    /**
     * Written with postValue, so it may be set from any thread; if several actions are posted
     * before the main thread handles them, observers only see the last one. The screen sets it
     * back to null once it has handled an action.
     */
    val homeActionEvent: MutableLiveData<HomeAction?> = MutableLiveData<HomeAction?>()
    /**
     * Only ever set to true, in scrollToTop. mutableStateOf compares by equality, so writing true
     * while it already holds true does not notify readers.
     */
    val scrollToTopState = mutableStateOf(false)

    // region (#1) Refresh State
    data class RefreshState(
        val isRefreshing: Boolean = false,
        val lastUpdateTime: String = ""
    )

    /**
     * isRefreshing is true from the start of refresh() until its 2 s delay ends; lastUpdateTime is
     * the text built by getLastUpdateTime.
     */
    private val _refreshState = MutableStateFlow(RefreshState())
    val refreshState = _refreshState.asStateFlow()
    // endregion (#1) Refresh State

    // region (#2) Common Content
    data class CommonUIState(
        val logoImage: String = "",
        val homeTitle: String = "",
        val badgesAmount: Int = 0,
        val memberAssetsData: MemberAssetsData? = null,
        val tickersResult: TickersResult? = null,
        val welfareBannersResult: WelfareBannersResult? = null,
        val welfareIconsResult: WelfareIconsResult? = null,
        val welfareVipBannersResult: WelfareVipBannersResult? = null,
        val floatBtnList: List<FloatButton> = emptyList(),
        val tabList : List<ColorTabData> = emptyList(),
        val tabState : HomeAreaTab = HomeAreaTab.SHOPPING
    ) {
        // Returns a fully filled state with fixed values for every field.
        companion object {
            fun getFakeData(): CommonUIState {
                return CommonUIState(
                    homeTitle = "您好! 使用者姓名",
                    badgesAmount = 100,
                    memberAssetsData = MemberAssetsData.getFakeData(),
                    tickersResult = TickersResult.fakeData,
                    welfareBannersResult = WelfareBannersResult.getFakeData(),
                    welfareIconsResult = WelfareIconsResult.getFakeData(),
                    welfareVipBannersResult = WelfareVipBannersResult.getFakeData(),
                    floatBtnList = FloatButtonsResult.getFakeData().itemList,
                    tabList = listOf(
                        ColorTabData("購物專區", orangeFFFF6C00),
                        ColorTabData("旅遊專區", blueFF30CBD2)
                    ),
                    tabState = HomeAreaTab.SHOPPING
                )
            }
        }
    }

    /**
     * Every field starts empty or null; initial() fills tabList and tabState, and each
     * common-content request later replaces only its own field through update, so the requests
     * never overwrite each other.
     */
    private val _commonUIState = MutableStateFlow(CommonUIState())
    val commonUIState = _commonUIState.asStateFlow()

    /**
     * Built once when the view model is created, from string resources paired with a colour. List
     * position follows HomeAreaTab.index: position 0 is shopping and position 1 is travel.
     */
    private val tabList: List<ColorTabData> = listOf(
        ResourceHelper.getString(R.string.area_title_shopping) to orangeFFFF6C00,
        ResourceHelper.getString(R.string.area_title_travel) to blueFF30CBD2
    ).map { ColorTabData(it.first, it.second) }
    // endregion (#2) Common Content

    // region (#4.1) Shopping Content
    data class ShoppingContentUIState(
        val countDownProductsResult: CountDownProductsResult? = null,
        val brandCouponsResult: BrandCouponsResult? = null,
        val recommendProductsResult: RecommendProductsResult? = null,
        val latestReleaseProductsResult: LatestReleaseProductsResult? = null,
        val allBuyProductsResult: AllBuyProductsResult? = null,
        val comparePriceResult: ComparePriceResult? = null,
        val youMayLikeResult: YouMayLikeResult? = null,
        val listGroupResult: ListGroupResult? = null,
        val usefulPointsList: List<UsefulPointsData>? = null
    ) {
        companion object {
            fun getFakeData(): ShoppingContentUIState {
                return ShoppingContentUIState(
                    CountDownProductsResult.getFakeData(),
                    BrandCouponsResult.getFakeData(),
                    RecommendProductsResult.getFakeData(),
                    LatestReleaseProductsResult.getFakeData(),
                    AllBuyProductsResult.getFakeData(),
                    ComparePriceResult.getFakeData(),
                    YouMayLikeResult.getFakeData(),
                    ListGroupResult.getFakeData(),
                    getFakeUsefulPointsList()
                )
            }
        }
    }

    /**
     * A null field has not had a response yet. After a failure most fields hold that type's
     * getErrorData() value instead. Writes go through update with copy, so the separate section
     * coroutines can finish in any order without losing each other's fields.
     */
    private val _shoppingContentUIState = MutableStateFlow(ShoppingContentUIState())
    val shoppingContentUIState = _shoppingContentUIState.asStateFlow()
    // endregion (#4.1) Shopping Content

    // region (#5.1) Travel Content
    data class TravelContentUIState(
        val travelPopularThemesResult: TravelPopularThemesResult? = null,
        val travelOneStopServiceResult: TravelOneStopServiceResult? = null,
        val travelPopularRecommendResult: TravelPopularRecommendResult? = null,
        val travelKeywordResult: TravelKeywordResult? = null
    ) {
        companion object {
            fun getFakeData(): TravelContentUIState {
                return TravelContentUIState(
                    TravelPopularThemesResult.getFakeData(),
                    TravelOneStopServiceResult.fakeData,
                    TravelPopularRecommendResult.getFakeData(),
                    TravelKeywordResult.fakeData
                )
            }
        }
    }

    /**
     * Same pattern as the shopping state: null until a response arrives, and getErrorData() for
     * any of the four sections whose request fails.
     */
    private val _travelContentUIState = MutableStateFlow(TravelContentUIState())
    val travelContentUIState = _travelContentUIState.asStateFlow()
    // endregion (#5.1) Travel Content

    // region (#0.2) Home Area Tab Enum
    enum class HomeAreaTab(val index: Int){
        // The index values are the ones fromIndex matches against and line up with the positions
        // in tabList.
        SHOPPING(0), TRAVEL(1);
        // companion object用來放定義'在這個enum可以使用的函數'
        companion object {
            /**
             * Finds the entry whose index equals the argument and falls back to SHOPPING when none
             * matches: fromIndex(1) gives TRAVEL, while fromIndex(2) or fromIndex(-1) give
             * SHOPPING.
             */
            fun fromIndex(index: Int): HomeAreaTab {
                return HomeAreaTab.entries.find { it.index == index } ?: SHOPPING
            }
        }
    }
    // endregion (#0.2) Home Area Tab Enum

    // region (#0.3) Home Data Process Functions
    private fun getLastUpdateTime(): String {
        // Reads the time saved by loadApi(HomeAll), in milliseconds since the epoch.
        val updateTime: Long = UserInfo.getHomeRefreshTime()

        // Any value of 0 or below gives an empty label, so no date is shown.
        return if(updateTime > 0L){
            try {
                // Inserts the date, formatted as "yyyy/MM/dd HH:mm", into the
                // R.string.last_refresh template. Any exception from formatting or resource lookup
                // gives an empty label instead of crashing.
                String.format(ResourceHelper.getString(R.string.last_refresh), DateHelper.formatDate(updateTime, "yyyy/MM/dd HH:mm"))
            } catch (e: Exception){
                ""
            }
        } else {
            ""
        }
    }

    fun initial(){
        // Set first, so a resume that happens while the loads below are still running already
        // refreshes the unread count.
        isInitial = true

        // region Common content initial
        _commonUIState.update {
            // Calling initial() again puts the selected tab back to SHOPPING, whose area is
            // loaded below with the common content.
            it.copy(
                tabList = tabList,
                tabState = HomeAreaTab.SHOPPING
            )
        }
        // endregion Common content initial

        // region refresh time initial
        _refreshState.update {
            // Runs before loadApi below saves the new time, so the label shows the time of the
            // previous load, not this one.
            it.copy(
                isRefreshing = false,
                lastUpdateTime = getLastUpdateTime()
            )
        }
        // endregion refresh time initial

        // region load the common content
        loadApi(HomeApiAction.HomeAll)
        switchAreaContent(HomeAreaTab.SHOPPING)
        // endregion load the common content
    }

    /**
     * Only refreshes the unread notification count; the rest of the home content is reloaded only
     * by initial() and refresh().
     */
    fun onResumeView() {
        if(isInitial) {
            getUnreadNotificationCount()
        }
    }

    /**
     * Turns a link type and URL into the matching LinkAction event, passing the URL through
     * unchanged. LinkType.None sends no event and only writes a log line.
     */
    fun processLink(linkType: LinkType, linkUrl: String) {
        NonFatalLogger.dLog(TAG, "processLink - linkType: $linkType, linkUrl: $linkUrl")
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
                NonFatalLogger.dLog(TAG, "unknown link - linkType: $linkType, linkUrl: $linkUrl")
            }
        }
    }

    fun onHomeActionClicked(action: HomeAction) {
        // Passes the action through unchanged; see homeActionEvent for why postValue can drop
        // earlier actions.
        homeActionEvent.postValue(action)
    }

    /**
     * Floating buttons carry their own linkType and linkUrl, so their clicks take the same route
     * as any other link.
     */
    fun processAction(action: FloatButton) {
        processLink(action.linkType, action.linkUrl)
    }

    /**
     * Reloads the common content only; the shopping and travel area states keep their current
     * values.
     */
    fun refresh(){
        // loadApi only launches child coroutines and returns at once, so the 2 s delay does not
        // wait for the requests. isRefreshing becomes false after 2 s whether the requests are
        // still running, done or failed, and lastUpdateTime then shows the time that loadApi has
        // just saved.
        viewModelScope.launch {

            // refresh start
            _refreshState.update { it ->
                it.copy(
                    isRefreshing = true
                )
            }

            // load the common content
            loadApi(HomeApiAction.HomeAll)

            // keep the refresh indicator visible for at least 2s
            delay(2000)

            // refresh finish
            _refreshState.update { it ->
                it.copy(
                    isRefreshing = false,
                    lastUpdateTime = getLastUpdateTime()
                )
            }

        }
    }

    /**
     * Maps each action to one loader, or to a group of loaders for the *All actions. Every loader
     * launches its own coroutine, so this returns before any request finishes and calling it twice
     * runs two overlapping requests.
     */
    fun loadApi(action: HomeApiAction){
        NonFatalLogger.dLog(TAG, "loadApi $action")
        when (action) {
            HomeApiAction.HomeAll -> {
                // Saved before any request starts, so the stored time marks when the load began
                // and is updated even if every request fails.
                UserInfo.saveHomeRefreshTime(System.currentTimeMillis())

                getCommonContentData()
            }
            HomeApiAction.MemberInfo -> getMemberInfo()
            HomeApiAction.WelfareBanners -> getWelfareBanners()
            HomeApiAction.WelfareIcon -> getWelfareIcons()
            HomeApiAction.ShoppingAreaContentAll -> getShoppingAreaContentData()
            HomeApiAction.CountDownProducts -> getCountDownProducts()
            HomeApiAction.BrandCoupons -> getBrandCoupons()
            HomeApiAction.RecommendProducts -> getRecommendProducts()
            HomeApiAction.LatestReleaseProducts -> getLatestReleaseProducts()
            HomeApiAction.AllBuyProducts -> getAllBuyProducts()
            HomeApiAction.ComparePrice -> getComparePriceProducts()
            HomeApiAction.YouMayLike -> getYouMayLikeProducts()
            HomeApiAction.LinkGroup -> getLinkGroupProducts()
            HomeApiAction.TravelAreaContentAll -> getTravelAreaContentData()
            HomeApiAction.TravelPopularThemes -> getTravelPopularThemes()
            HomeApiAction.TravelOneStopService -> getTravelOneStopService()
            HomeApiAction.TravelPopularRecommend -> getTravelPopularRecommend()
            HomeApiAction.TravelKeyword -> getTravelKeyword()
        }

    }

    /**
     * Can be called with the tab already selected; the area content is then requested again.
     */
    fun selectTab(tab: HomeAreaTab) {
        NonFatalLogger.dLog(TAG, "selectTab: $tab")

        _commonUIState.update{
            it.copy(
                tabState = tab
            )
        }

        // tabState is updated first, so the UI can switch tabs before any area request returns.
        switchAreaContent(tab)
    }

    /**
     * Each switch reloads the chosen area's content in full; content already loaded for that area
     * stays in state until the new responses replace it.
     */
    private fun switchAreaContent(tab: HomeAreaTab){
        NonFatalLogger.dLog(TAG, "switchAreaContent: $tab")

        when(tab) {
            HomeAreaTab.SHOPPING -> {
                loadApi(HomeApiAction.ShoppingAreaContentAll)
            }
            HomeAreaTab.TRAVEL -> {
                loadApi(HomeApiAction.TravelAreaContentAll)
            }
        }

    }
    // endregion (#0.3) Home Data Process Functions

    // region (#1.1) Common Content Data Call
    private fun getCommonContentData() {
        // These seven loads start one after another but run at the same time, so they can finish
        // in any order; each writes its own field, so that order does not matter.
        getMemberInfo()
        getUnreadNotificationCount()
        getTickers()
        getWelfareBanners()
        getWelfareIcons()
        getWelfareVipBanners()
        getFloatButtons()
    }

    private fun getMemberInfo() {
        viewModelScope.launch {
            val requestData = async { UserInfo.getUser().let { memberRepository.getMemberInfo(it.memNum, it.comNum, it.empNum, it.deviceToken, Guid.getGuid(it)) } }
            val info = (requestData.await() as? PayEasyResponse.Success)?.data
            _commonUIState.update { it.copy(memberAssetsData = info?.toMemberAssetsData() ?: MemberAssetsData.getErrorData(),
                homeTitle = info?.let { i -> "Hi, ${i.name}" } ?: it.homeTitle, logoImage = info?.companies?.firstOrNull()?.iconUrlPath ?: it.logoImage) }
        }
    }

    private fun getUnreadNotificationCount() {
        viewModelScope.launch {
            val requestData = async { UserInfo.getUser().let { notificationRepository.getUnreadNotificationCount(getToken() ?: "", it.memNum, it.deviceToken) } }
            (requestData.await() as? PayEasyResponse.Success)?.data?.let { n -> _commonUIState.update { it.copy(badgesAmount = n) } }
        }
    }

    /**
     * The same pattern is used by the loaders below: read the current user when the coroutine
     * starts, suspend on the repository, then write either the data or the type's error value into
     * a single field.
     */
    private fun getTickers(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = otherRepository.getTickers(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _commonUIState.update {
                        it.copy(tickersResult = responseData.data)
                    }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getTickers: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    // Replaces any tickers shown before, so after a failed refresh the UI sees the
                    // error value, not stale tickers.
                    _commonUIState.update { it -> it.copy(tickersResult = TickersResult.getErrorData()) }
                }
            }
        } // ViewModel 自我管理的局部作用域
    } // End getTickers

    private fun getWelfareBanners(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            // A null token from getToken() is passed on as an empty string; the remaining
            // arguments are taken from the user read just above.
            val responseData = bannerRepository.getWelfareBanners(getToken() ?: "", user.memNum, user.comNum, user.empNum, user.deviceToken)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _commonUIState.update {
                        it.copy(welfareBannersResult = responseData.data)
                    }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getWelfareBanners: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _commonUIState.update { it -> it.copy(welfareBannersResult = WelfareBannersResult.getErrorData()) }
                }
            }
        }
    }

    private fun getWelfareIcons(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = menuRepository.getWelfareIcons(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _commonUIState.update { it.copy(welfareIconsResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getWelfareIcons: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _commonUIState.update { it -> it.copy(welfareIconsResult = WelfareIconsResult.getErrorData()) }
                }
            }
        }
    } // End getWelfareIcons

    private fun getWelfareVipBanners(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = bannerRepository.getWelfareVipBanners(getToken() ?: "", user.memNum, user.comNum, user.empNum, user.deviceToken)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _commonUIState.update { it.copy(welfareVipBannersResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    // On failure only a log line is written; welfareVipBannersResult keeps
                    // whatever value it held before, which is null if no earlier request
                    // succeeded.
                    NonFatalLogger.dLog(TAG, "getWelfareVipBanners: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                }
            }
        }
    }

    private fun getFloatButtons(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = otherRepository.getFloatButtons(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    // A successful response with null data clears the list to empty; on failure
                    // the previous list stays.
                    _commonUIState.update { it.copy(floatBtnList = responseData.data?.itemList ?: emptyList()) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getFloatButtons: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                }
            }
        }
    }
    // endregion (#1.1) Common Content Data Call

    // region (#2.2) Shopping Content Data Call
    private fun getShoppingAreaContentData() {
        // Loads only these four sections; the other shopping fields are filled only when their own
        // HomeApiAction is passed to loadApi.
        getCountDownProducts()
        getBrandCoupons()
        getRecommendProducts()
        getLatestReleaseProducts()
    }

    private fun getCountDownProducts(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = productRepository.getCountDownProducts(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _shoppingContentUIState.update { it.copy(countDownProductsResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    // Unlike the other failure logs, this one also includes the exception message,
                    // which is "null" in the log when there is no exception.
                    NonFatalLogger.dLog(TAG, "getCountDownProducts: Fail(" +
                            "Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage}, exception: ${responseData.exception?.message})")
                    _shoppingContentUIState.update { it -> it.copy(countDownProductsResult = CountDownProductsResult.getErrorData()) }
                }
            }
        }
    } // End getCountDownProducts

    private fun getBrandCoupons(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = otherRepository.getBrandCoupons(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _shoppingContentUIState.update { it.copy(brandCouponsResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getBrandCoupons: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _shoppingContentUIState.update { it -> it.copy(brandCouponsResult = BrandCouponsResult.getErrorData()) }
                }
            }
        }
    } // End getBrandCoupons

    private fun getRecommendProducts(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = productRepository.getRecommendProducts(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _shoppingContentUIState.update { it.copy(recommendProductsResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getRecommendProducts: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _shoppingContentUIState.update { it -> it.copy(recommendProductsResult = RecommendProductsResult.getErrorData()) }
                }
            }
        }
    } // End getRecommendProducts

    private fun getLatestReleaseProducts(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = productRepository.getLatestReleaseProducts(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _shoppingContentUIState.update { it.copy(latestReleaseProductsResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getLatestReleaseProducts: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _shoppingContentUIState.update { it -> it.copy(latestReleaseProductsResult = LatestReleaseProductsResult.getErrorData()) }
                }
            }
        }
    } // End getLatestReleaseProducts

    /**
     * Runs only through loadApi(HomeApiAction.AllBuyProducts); the ShoppingAreaContentAll group
     * does not include it.
     */
    private fun getAllBuyProducts(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = productRepository.getAllBuyProducts(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _shoppingContentUIState.update { it.copy(allBuyProductsResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getAllBuyProducts: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _shoppingContentUIState.update { it -> it.copy(allBuyProductsResult = AllBuyProductsResult.getErrorData()) }
                }
            }
        }
    } // End getAllBuyProducts

    // region 以下是尚未整合 + 完成的區塊
    private fun getComparePriceProducts(){
        viewModelScope.launch {
            delay(1500)
            _shoppingContentUIState.update { it -> it.copy(comparePriceResult = ComparePriceResult.getFakeData()) }
        }
    } // End getComparePriceProducts

    private fun getYouMayLikeProducts(){
        viewModelScope.launch {
            delay(1500)
            _shoppingContentUIState.update { it -> it.copy(youMayLikeResult = YouMayLikeResult.getFakeData()) }
        }
    } // End getYouMayLikeProducts

    private fun getLinkGroupProducts(){
        viewModelScope.launch {
            delay(1500)
            _shoppingContentUIState.update { it -> it.copy(listGroupResult = ListGroupResult.getFakeData()) }
        }
    } // End getLinkGroupProducts

    private fun getUsefulPointsList(){
        viewModelScope.launch {
            delay(1500)
            _shoppingContentUIState.update { it -> it.copy(usefulPointsList = getFakeUsefulPointsList()) }
        }
    } // End getUsefulPointsList
    // endregion 以下是尚未整合 + 完成的區塊
    // endregion (#2.2) Shopping Content Data Call

    // region (#3.2) Travel Content Data Call
    private fun getTravelAreaContentData() {
        // The four travel sections start together and each writes its own field of the travel
        // state, so they can finish in any order.
        getTravelPopularThemes()
        getTravelOneStopService()
        getTravelPopularRecommend()
        getTravelKeyword()
    }

    /**
     * On failure travelPopularThemesResult gets the error value, which replaces any themes loaded
     * earlier.
     */
    private fun getTravelPopularThemes(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = travelRepository.getTravelPopularThemes(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _travelContentUIState.update { it.copy(travelPopularThemesResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getTravelPopularThemes: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _travelContentUIState.update { it.copy(travelPopularThemesResult = TravelPopularThemesResult.getErrorData(), ) }
                }
            }
        }
    } // End getTravelPopularThemes

    /**
     * Same request-and-write pattern as the other travel loaders, writing only
     * travelOneStopServiceResult.
     */
    private fun getTravelOneStopService(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = travelRepository.getTravelOneStopService(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _travelContentUIState.update { it.copy(travelOneStopServiceResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getTravelOneStopService: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _travelContentUIState.update { it.copy(travelOneStopServiceResult = TravelOneStopServiceResult.getErrorData()) }
                }
            }
        }
    } // End getTravelOneStopService

    /**
     * Writes only travelPopularRecommendResult: the response data on success and the error value
     * on failure.
     */
    private fun getTravelPopularRecommend(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = travelRepository.getTravelPopularRecommend(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _travelContentUIState.update { it.copy(travelPopularRecommendResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getTravelPopularRecommend: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _travelContentUIState.update { it.copy(travelPopularRecommendResult = TravelPopularRecommendResult.getErrorData()) }
                }
            }
        }
    } // End getTravelPopularRecommend

    /**
     * Writes only travelKeywordResult, with the error value replacing any keywords loaded earlier
     * when the request fails.
     */
    private fun getTravelKeyword(){
        viewModelScope.launch {
            val user: User = UserInfo.getUser()
            val responseData = travelRepository.getTravelKeyword(user)

            when(responseData) {
                is PayEasyResponse.Success -> {
                    _travelContentUIState.update { it.copy(travelKeywordResult = responseData.data) }
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(TAG, "getTravelKeyword: Fail(Error code: ${responseData.errorCode}, Error message: ${responseData.errorMessage})")
                    _travelContentUIState.update { it.copy(travelKeywordResult = TravelKeywordResult.getErrorData()) }
                }
            }
        }
    } // End getTravelKeyword
    // endregion (#3.2) Travel Content Data Call

    fun scrollToTop() {
        // Writing true again while the flag already holds true causes no change that readers can
        // observe, so a second scroll request only takes effect once the flag has been set back to
        // false.
        scrollToTopState.value = true
    }
}
