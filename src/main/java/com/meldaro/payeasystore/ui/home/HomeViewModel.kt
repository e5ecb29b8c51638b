/*
 * Serves the home screen's data as LiveData streams that a view observes, each filled by its own
 * load on request. Every public loader starts a coroutine in viewModelScope, calls one repository
 * method and posts the result to one matching LiveData. Loads are independent, so they may be
 * started in any order or repeated. The only branching is in the tag-based product load, which
 * picks its target stream by TagType. The access token repository is passed only to BaseViewModel.
 */
package com.meldaro.payeasystore.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.CategoryWithProduct
import com.meldaro.payeasystore.domain.entity.HotProduct
import com.meldaro.payeasystore.domain.entity.HotProductByTag
import com.meldaro.payeasystore.domain.entity.HotProductTag
import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.domain.entity.LifeBanner
import com.meldaro.payeasystore.domain.entity.MemberInfo
import com.meldaro.payeasystore.domain.entity.NewProduct
import com.meldaro.payeasystore.domain.entity.TimeLimitedProduct
import com.meldaro.payeasystore.domain.entity.TwoBannerResult
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BannerRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.domain.repository.MenuRepository
import com.meldaro.payeasystore.domain.repository.NotificationRepository
import com.meldaro.payeasystore.domain.repository.ProductRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The injected repositories are the only data sources here, and each loader calls exactly one
 * method on one of them.
 */
class HomeViewModel @Inject constructor(
    internal val memberRepository: MemberRepository,
    internal val menuRepository: MenuRepository,
    internal val productRepository: ProductRepository,
    internal val bannerRepository: BannerRepository,
    internal val notificationRepository: NotificationRepository,
    accessTokenRepository: AccessTokenRepository
) : BaseViewModel(accessTokenRepository) {

    /**
     * Selects which LiveData receives a tag-based product result; both cases are singleton
     * objects, so == in getHotProductByTag matches exactly these instances.
     */
    sealed class TagType {
        object TopProduct : TagType()
        object Ticket : TagType()
    }

    /**
     * Each field holds the latest loaded value and stays null until its loader first posts; an
     * observer that registers later still receives the stored value.
     */
    val memberInfoEvent = MutableLiveData<MemberInfo>()
    val iconMenuEvent = MutableLiveData<List<IconMenu>>()
    val productHotKeywordsEvent = MutableLiveData<List<String>>()
    val hotProductTagsEvent = MutableLiveData<List<HotProductTag>>()
    val hotProductByTagEvent = MutableLiveData<List<HotProductByTag>>()
    val ticketProductsEvent = MutableLiveData<List<HotProductByTag>>()
    val twoBannerResultEvent = MutableLiveData<TwoBannerResult>()
    val bigBannerResultEvent = MutableLiveData<List<Banner>>()
    val adBannersResultEvent = MutableLiveData<List<Banner>>()
    val hotBrandBannersResultEvent = MutableLiveData<List<Banner>>()
    val lifeBannersResultEvent = MutableLiveData<List<LifeBanner>>()
    val hotProductResultEvent = MutableLiveData<List<HotProduct>>()
    val timeLimitedProductResultEvent = MutableLiveData<List<TimeLimitedProduct>>()
    val categoryProductResultEvent = MutableLiveData<List<CategoryWithProduct>>()
    val newProductResultEvent = MutableLiveData<List<NewProduct>>()
    val notificationResultEvent = MutableLiveData<Int>()


    /**
     * The outer launch suspends on await until the repository call returns. If that call throws,
     * nothing is posted and memberInfoEvent keeps its previous value; the same holds for every
     * loader below.
     */
    fun getMemberInfo() {
        viewModelScope.launch {
            // postValue may be called from a background thread. If two posts land before the main
            // thread runs, observers see only the later value.
            async { loadMemberInfo() }.await()
        }
    }

    fun getAppIcons() {
        viewModelScope.launch {
            async { loadIconMenu() }.await()
        }
    }

    fun getProductHotKeywords() {
        viewModelScope.launch {
            async { loadProductHotKeywords() }.await()
        }
    }

    fun getHotProductTags() {
        viewModelScope.launch {
            async { loadHotProductTags() }.await()
        }
    }

    /**
     * tagKey goes straight to the repository, while tagType only picks the target stream. For
     * example, TagType.Ticket fills ticketProductsEvent and leaves hotProductByTagEvent unchanged;
     * TopProduct does the reverse.
     */
    fun getHotProductByTag(tagKey:String,tagType: TagType) {
        viewModelScope.launch {
            async {
                loadHotProductByTag(tagKey, tagType)
            }.await()
        }
    }

    fun getTwoBanners() {
        viewModelScope.launch {
            async { loadTwoBanners() }.await()
        }
    }

    fun getBigBanners() {
        viewModelScope.launch {
            async { loadBigBanners() }.await()
        }
    }

    fun getAdBanners() {
        viewModelScope.launch {
            async { loadAdBanners() }.await()
        }
    }

    /**
     * Results go to hotBrandBannersResultEvent, not adBannersResultEvent, so the two ad loaders
     * feed separate streams.
     */
    fun getAdBrands() {
        viewModelScope.launch {
            async { loadHotBrandBanners() }.await()
        }
    }

    fun getLifeBanners() {
        viewModelScope.launch {
            async { loadLifeBanners() }.await()
        }
    }

    fun getHotProducts() {
        viewModelScope.launch {
            async { loadHotProducts() }.await()
        }
    }

    fun getTimeLimitedProducts() {
        viewModelScope.launch {
            async { loadTimeLimitedProducts() }.await()
        }
    }

    fun getCategoryBlockProducts() {
        viewModelScope.launch {
            async { loadCategoryBlockProducts() }.await()
        }
    }

    fun getNewProducts() {
        viewModelScope.launch {
            async { loadNewProducts() }.await()
        }
    }

    /**
     * The repository's Int count is posted unchanged. Here the launched coroutine does not await
     * its async child, but the child still runs inside viewModelScope.
     */
    fun getNotificationCount() {
        viewModelScope.launch {
            async { loadNotificationCount() }
        }
    }
}
