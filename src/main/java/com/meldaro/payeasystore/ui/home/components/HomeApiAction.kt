/*
 * Names each load that HomeComposeViewModel.loadApi can start: one entry per home section, plus
 * HomeAll (the common header content) and the two *AreaContentAll groups that load a whole tab.
 * The section views send the entry of their own section when the user taps retry.
 */
package com.meldaro.payeasystore.ui.home.components

enum class HomeApiAction {
    HomeAll,
    MemberInfo,
    WelfareBanners,
    WelfareIcon,
    ShoppingAreaContentAll,
    CountDownProducts,
    BrandCoupons,
    RecommendProducts,
    LatestReleaseProducts,
    AllBuyProducts,
    ComparePrice,
    YouMayLike,
    LinkGroup,
    TravelAreaContentAll,
    TravelPopularThemes,
    TravelOneStopService,
    TravelPopularRecommend,
    TravelKeyword,
}
