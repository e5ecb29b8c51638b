/*
 * Loads the category data for a slide-out menu and exposes it as one observable state, plus
 * one-shot navigation events. initial() fetches the main categories, then auto-selects the first
 * one. processMainCategorySelected then fetches that category's sub-menu and banners in parallel,
 * caches them per ppcNum, and copies them into the state. Link and product clicks are turned into
 * LiveData events for the screen to act on.
 */
package com.meldaro.payeasystore.ui.slidingmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.data.repository.fake.FakeAccessTokenRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeBannerRepositoryImpl
import com.meldaro.payeasystore.data.repository.fake.FakeMenuRepositoryImpl
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenu
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkAction
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BannerRepository
import com.meldaro.payeasystore.domain.repository.MenuRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class SlideMenuViewModel @Inject constructor(
    private val bannerRepository: BannerRepository,
    private val menuRepository: MenuRepository,
    accessTokenRepository: AccessTokenRepository
) : BaseViewModel(accessTokenRepository) {

    /**
     * Per-ppcNum cache of sub-menu and banner results, written only by
     * processMainCategorySelected; a later fetch for the same ppcNum overwrites the entry.
     */
    private val menuMap: MutableMap<String, SlideMenuCache> = mutableMapOf()

    /**
     * Each update copies only its own fields, so the main-category result and the
     * sub-category/banner results can arrive separately without overwriting each other.
     */
    private val _slideMenuState: MutableStateFlow<SlideMenuState> = MutableStateFlow(SlideMenuState())
    val slideMenuState: StateFlow<SlideMenuState> = _slideMenuState.asStateFlow()

    /**
     * Set with value, so processLink must be called on the main thread. The screen sets it back
     * to null once it has handled a link, as it does gotoProductListEvent.
     */
    val linkActionEvent: MutableLiveData<LinkAction?> = MutableLiveData()
    /**
     * Set with postValue, so it can be fed from any thread.
     */
    val gotoProductListEvent: MutableLiveData<String?> = MutableLiveData()

    data class SlideMenuState(
        val mainCategory: CategoryMenuResult? = null,
        val subCategory: CategoryMenuResult? = null,
        val bannerResult: CategoryBannersResult? = null
    ) {
        companion object {
            /**
             * A getter, so every read builds a new state, with the same CategoryMenuResult fake
             * used for both main and sub categories.
             */
            val fakeData: SlideMenuState
                get() {
                    return SlideMenuState(
                        CategoryMenuResult.fakeData,
                        CategoryMenuResult.fakeData,
                        CategoryBannersResult.fakeData
                    )
                }
        }
    }

    /**
     * Entry point that starts the whole load chain: main categories first, then sub-menu and
     * banners for the first one.
     */
    fun initial() {
        // 取得商品主類別(分類選單原始資料API)
        getMainCategoryMenu()
    }

    private fun getMainCategoryMenu() {
        viewModelScope.launch {
            val user = UserInfo.getUser()
            // On Fail, mainCategory becomes errorData and nothing more is fetched. On Success, the
            // first item is selected automatically. A null or empty itemList leaves subCategory
            // and bannerResult as they were.
            when (val response = menuRepository.getCategoryMenu(user, "29651")) {
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.dLog(
                        "HomeVM",
                        "getCategoryMenu: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
                    )
                    _slideMenuState.update {
                        it.copy(mainCategory = CategoryMenuResult.errorData)
                    }
                }

                is PayEasyResponse.Success -> {
                    _slideMenuState.update {
                        it.copy(mainCategory = response.data)
                    }

                    // 取得[分類選單]及[分類Banner]
                    response.data?.itemList?.getOrNull(0)?.let { firstItem -> processMainCategorySelected(firstItem) }
                }
            }
        }
    }

    /**
     * A failure is turned into errorData instead of a Fail, so the caller always gets a
     * CategoryMenuResult to pair with the banner result.
     */
    private suspend fun getSubCategoryMenu(ppcNum: String): CategoryMenuResult {
        val user = UserInfo.getUser()
        return when (val response = menuRepository.getCategoryMenu(user, ppcNum)) {
            is PayEasyResponse.Fail -> {
                NonFatalLogger.dLog(
                    "HomeVM",
                    "getCategoryMenu: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
                )
                CategoryMenuResult.errorData
            }

            is PayEasyResponse.Success -> {
                response.data ?: CategoryMenuResult.errorData
            }
        }
    }

    /**
     * Same pattern as getSubCategoryMenu: a Fail is logged and replaced with errorData, so
     * awaitAll always gets a CategoryBannersResult.
     */
    private suspend fun getCategoryBanners(ppcNum: String): CategoryBannersResult {
        val user = UserInfo.getUser()
        return when (val response = bannerRepository.getCategoryBanners(user, ppcNum)) {
            is PayEasyResponse.Fail -> {
                NonFatalLogger.dLog(
                    "HomeVM",
                    "getCategoryBanners: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
                )
                CategoryBannersResult.errorData
            }

            is PayEasyResponse.Success -> {
                response.data ?: CategoryBannersResult.errorData
            }
        }
    }

    /**
     * Each link type maps to the LinkAction of the same name carrying linkUrl. For LinkType.None
     * the link is only logged and no event is emitted.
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

    // 取得Banner及子選單(單獨取值)
    fun processMainCategorySelected(item: CategoryMenu) {
        viewModelScope.launch {
            // The cache is used only when both the sub-menu and the banners are present and
            // neither reports isError(). Otherwise both are fetched again.
            if (menuMap[item.ppcNum]?.isDataValid(item.ppcNum) == true) {
                // 使用快取
                _slideMenuState.update {
                    it.copy(
                        subCategory = menuMap[item.ppcNum]?.subCategory,
                        bannerResult = menuMap[item.ppcNum]?.bannerResult
                    )
                }
            } else {
                // Both requests run at the same time in viewModelScope. awaitAll returns results
                // in argument order, so index 0 is the sub-menu and index 1 is the banners, which
                // the two casts depend on.
                val subCategory = async { getSubCategoryMenu(item.ppcNum) }
                val bannerResult = async { getCategoryBanners(item.ppcNum) }
                val result = awaitAll(subCategory, bannerResult)
                val subCategoryResult = result[0] as CategoryMenuResult
                val bannerResultResult = result[1] as CategoryBannersResult

                // 更新 cache
                menuMap[item.ppcNum] = SlideMenuCache(item.ppcNum, subCategoryResult, bannerResultResult)

                // The state is read back from the entry just written, so it always matches the
                // cache.
                _slideMenuState.update {
                    it.copy(
                        subCategory = menuMap[item.ppcNum]?.subCategory,
                        bannerResult = menuMap[item.ppcNum]?.bannerResult
                    )
                }
            }
        }
    }

    fun processClickWithPpcNum(ppcNum: String) {
        gotoProductListEvent.postValue(ppcNum)
    }

    data class SlideMenuCache(
        val ppcNum: String,
        val subCategory: CategoryMenuResult? = null,
        val bannerResult: CategoryBannersResult? = null
    ) {
        /**
         * Example: for an entry keyed "100" whose subCategory is fine but whose bannerResult
         * isError(), isDataValid("100") is false. isDataValid("200") is false for any content.
         */
        fun isDataValid(ppcNum: String): Boolean {
            return ppcNum == this.ppcNum
                    && subCategory!= null
                    && subCategory.isError.not()
                    && bannerResult != null
                    && bannerResult.isError.not()
        }
    }

    companion object {
        const val TAG = "SlideMenuViewModel"

        /**
         * A getter, so each access builds a new instance backed by the fake repositories.
         */
        val fakeViewModel: SlideMenuViewModel
            get() {
                return SlideMenuViewModel(
                    FakeBannerRepositoryImpl(),
                    FakeMenuRepositoryImpl(),
                    FakeAccessTokenRepositoryImpl()
                )
            }
    }
}
