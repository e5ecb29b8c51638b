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
     * Eleven shopping category entries, kept in list order. Every linkTo here is an empty string,
     * so only the name and icon tell the entries apart, and any caller that opens linkTo receives
     * an empty address for these items.
     */
    val SHOPPING_LIST = listOf(
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_ticket),
            iconId = R.drawable.icon_search_category_ticket,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_home_appliances),
            iconId = R.drawable.icon_search_category_home_appliances,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_games),
            iconId = R.drawable.icon_search_category_games,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_headphone),
            iconId = R.drawable.icon_search_category_headphone,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_home_cooking_family),
            iconId = R.drawable.icon_search_category_home_cooking_family,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_bedding_furniture_storage),
            iconId = R.drawable.icon_search_category_bedding_furniture_storage,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_maintain_makeup),
            iconId = R.drawable.icon_search_category_maintain_makeup,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_sports_leisure_outdoor),
            iconId = R.drawable.icon_search_category_sports_leisure_outdoor,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_food_health),
            iconId = R.drawable.icon_search_category_food_health,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_international_boutique),
            iconId = R.drawable.icon_search_category_international_boutique,
            linkTo = "",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.search_category_shoes_bags_clothing_inner_wear),
            iconId = R.drawable.icon_search_category_shoes_bags_clothing_inner_wear,
            linkTo = "",
        ),
    )

    /**
     * Nine travel entries, each carrying an absolute web address in linkTo, kept in the order
     * written here. The label is looked up once from string resources, and the icon is a drawable
     * id resolved when it is drawn.
     */
    val TRAVEL_LIST = listOf(
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_group_tours),
            iconId = R.drawable.icon_travel_group_tours,
            linkTo = "https://www.shop.example/static/travel/grouptour/#/grouptour",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_international_flights),
            iconId = R.drawable.icon_travel_international_flights,
            linkTo = "https://www.shop.example/static/travel/airticket/#/airticket",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_global_reservations),
            iconId = R.drawable.icon_travel_global_reservations,
            linkTo = "https://www.shop.example/TravelShop/hotel/#/main",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_tickets_for_local_tour),
            iconId = R.drawable.icon_travel_tickets_for_local_tour,
            linkTo = "https://www.shop.example/static/travel/experience/#/list",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_free_travel),
            iconId = R.drawable.icon_travel_free_travel,
            linkTo = "https://www.shop.example/168/productList/visit.shtml",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_high_speed_rail_holiday),
            iconId = R.drawable.icon_travel_high_speed_rail_holiday,
            linkTo = "https://tours.example/webDM/taiwan/thsrc/free.html",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_uni_air_holidays),
            iconId = R.drawable.icon_travel_uni_air_holidays,
            linkTo = "https://www.shop.example/static/travel/bbc/#/uniair",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_meal_and_travel_vouchers),
            iconId = R.drawable.icon_travel_meal_and_travel_vouchers,
            linkTo = "https://www.shop.example/static/travel/ticket/#/main",
        ),
        SearchGridMenuData(
            name = BaseApplication.instance.getString(R.string.travel_topic_travel),
            iconId = R.drawable.icon_travel_topic_travel,
            linkTo = "https://www.shop.example/travel/event/110/season/index.html",
        )
    )
}
