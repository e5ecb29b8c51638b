/*
 * Holds the fixed menu content for the search screen: a browsing-history address and two grid
 * lists of SearchGridMenuData, one for shopping categories and one for travel services. Each entry
 * pairs a localized label with a drawable and a target address. Labels are resolved through
 * BaseApplication.instance when the object is first touched, so the application instance must
 * already exist by then. Because the strings are read only once, later locale changes are not
 * reflected until the process restarts.
 */
package com.meldaro.payeasystore.ui.search.data

import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.search.components.SearchGridMenuData

/**
 * All vals are built together on first access to SearchData, so reading any one of them also
 * builds both lists.
 */
object SearchData {
    /**
     * Fixed browsing-history page address, kept as a plain string with its query parameter
     * included, and not part of either grid list.
     */
    val REXENTLY_SEARCH_URL = "https://m.shop.example/mobile/Member/BrowsingHistory?sid=96960070"

    /**
     * Eleven shopping category entries, kept in list order. Every linkUrl here is an empty string,
     * so only the name and icon tell the entries apart, and any caller that opens linkUrl receives
     * an empty address for these items.
     */
    val SHOPPING_LIST = listOf(
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_ticket),
            iconRes = R.drawable.icon_search_category_ticket,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_home_appliances),
            iconRes = R.drawable.icon_search_category_home_appliances,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_games),
            iconRes = R.drawable.icon_search_category_games,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_headphone),
            iconRes = R.drawable.icon_search_category_headphone,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_home_cooking_family),
            iconRes = R.drawable.icon_search_category_home_cooking_family,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_bedding_furniture_storage),
            iconRes = R.drawable.icon_search_category_bedding_furniture_storage,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_maintain_makeup),
            iconRes = R.drawable.icon_search_category_maintain_makeup,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_sports_leisure_outdoor),
            iconRes = R.drawable.icon_search_category_sports_leisure_outdoor,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_food_health),
            iconRes = R.drawable.icon_search_category_food_health,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_international_boutique),
            iconRes = R.drawable.icon_search_category_international_boutique,
            linkUrl = "",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.search_category_shoes_bags_clothing_inner_wear),
            iconRes = R.drawable.icon_search_category_shoes_bags_clothing_inner_wear,
            linkUrl = "",
        ),
    )

    /**
     * Nine travel entries, each carrying an absolute web address in linkUrl, kept in the order
     * written here. The label is looked up once from string resources, and the icon is a drawable
     * id resolved when it is drawn.
     */
    val TRAVEL_LIST = listOf(
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_group_tours),
            iconRes = R.drawable.icon_travel_group_tours,
            linkUrl = "https://www.shop.example/static/travel/grouptour/#/grouptour",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_international_flights),
            iconRes = R.drawable.icon_travel_international_flights,
            linkUrl = "https://www.shop.example/static/travel/airticket/#/airticket",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_global_reservations),
            iconRes = R.drawable.icon_travel_global_reservations,
            linkUrl = "https://www.shop.example/TravelShop/hotel/#/main",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_tickets_for_local_tour),
            iconRes = R.drawable.icon_travel_tickets_for_local_tour,
            linkUrl = "https://www.shop.example/static/travel/experience/#/list",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_free_travel),
            iconRes = R.drawable.icon_travel_free_travel,
            linkUrl = "https://www.shop.example/168/productList/visit.shtml",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_high_speed_rail_holiday),
            iconRes = R.drawable.icon_travel_high_speed_rail_holiday,
            linkUrl = "https://tours.example/webDM/taiwan/thsrc/free.html",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_uni_air_holidays),
            iconRes = R.drawable.icon_travel_uni_air_holidays,
            linkUrl = "https://www.shop.example/static/travel/bbc/#/uniair",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_meal_and_travel_vouchers),
            iconRes = R.drawable.icon_travel_meal_and_travel_vouchers,
            linkUrl = "https://www.shop.example/static/travel/ticket/#/main",
        ),
        SearchGridMenuData(
            title = BaseApplication.instance.getString(R.string.travel_topic_travel),
            iconRes = R.drawable.icon_travel_topic_travel,
            linkUrl = "https://www.shop.example/travel/event/110/season/index.html",
        )
    )
}
