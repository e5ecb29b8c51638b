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
    private val memberRepository: MemberRepository,
    private val menuRepository: MenuRepository,
    private val productRepository: ProductRepository,
    private val bannerRepository: BannerRepository,
    private val notificationRepository: NotificationRepository,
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
            async { memberInfoEvent.postValue(memberRepository.getMemberInfo()) }.await()
        }
    }

    fun getAppIcons() {
        viewModelScope.launch {
            async { iconMenuEvent.postValue(menuRepository.getAppIcons()) }.await()
        }
    }

    fun getProductHotKeywords() {
        viewModelScope.launch {
            async { productHotKeywordsEvent.postValue(productRepository.getProductHotKeywords(true)) }.await()
        }
    }

    fun getHotProductTags() {
        viewModelScope.launch {
            async { hotProductTagsEvent.postValue(productRepository.getHotProductTags(true)) }.await()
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
                val value = productRepository.getHotProductByTag(tagKey, true)
                // Ticket results go to their own stream, everything else to the hot product stream
                if (tagType == TagType.Ticket) {
                    ticketProductsEvent.postValue(value)
                } else {
                    hotProductByTagEvent.postValue(value)
                }
            }.await()
        }
    }

    fun getTwoBanners() {
        viewModelScope.launch {
            async { twoBannerResultEvent.postValue(bannerRepository.getTwoBanners(true)) }.await()
        }
    }

    fun getBigBanners() {
        viewModelScope.launch {
            async { bigBannerResultEvent.postValue(bannerRepository.getBigBanners(true)) }.await()
        }
    }

    fun getAdBanners() {
        viewModelScope.launch {
            async { adBannersResultEvent.postValue(bannerRepository.getAdsBanners(true)) }.await()
        }
    }

    /**
     * Results go to hotBrandBannersResultEvent, not adBannersResultEvent, so the two ad loaders
     * feed separate streams.
     */
    fun getAdBrands() {
        viewModelScope.launch {
            async { hotBrandBannersResultEvent.postValue(bannerRepository.getAdsBrands(true)) }.await()
        }
    }

    fun getLifeBanners() {
        viewModelScope.launch {
            async { lifeBannersResultEvent.postValue(bannerRepository.getLifeBanners(true)) }.await()
        }
    }

    fun getHotProducts() {
        viewModelScope.launch {
            async { hotProductResultEvent.postValue(productRepository.getHotProducts(true)) }.await()
        }
    }

    fun getTimeLimitedProducts() {
        viewModelScope.launch {
            async { timeLimitedProductResultEvent.postValue(productRepository.getTimeLimitedProducts(true)) }.await()
        }
    }

    fun getCategoryBlockProducts() {
        viewModelScope.launch {
            async { categoryProductResultEvent.postValue(productRepository.getBlockCategoryProducts(true)) }.await()
        }
    }

    fun getNewProducts() {
        viewModelScope.launch {
            async { newProductResultEvent.postValue(productRepository.getNewProducts(true)) }.await()
        }
    }

    /**
     * The repository's Int count is posted unchanged. Here the launched coroutine does not await
     * its async child, but the child still runs inside viewModelScope.
     */
    fun getNotificationCount() {
        viewModelScope.launch {
            async { notificationResultEvent.postValue(notificationRepository.getNotificationCount()) }
        }
    }
}
