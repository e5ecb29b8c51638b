/*
 * Fixed web addresses that the app's screens open as pages.
 */
package com.meldaro.payeasystore.util

object WebConst {

    /**
     * The prefix ends in "webUrl=", so a target appended raw with its own & or # would be read as
     * part of this page's query.
     */
    const val Base_URL_Prefix = "https://www.store.example/lib/AppUrl/openapp.html?view=WebContent&webUrl="

    const val URL_Credit_Card_Discount = "https://www.store.example/bank/"

    const val URL_Get_Coupons = "https://www.store.example/pay_event/event_04/coupon_tips/index.html"

    const val URL_Get_Tickets = "https://shopping.store.example/ECatalog/cms/mainAction.do?ppcNum=115948" // 點數兌換券

    const val URL_Travel_Area = "https://www.store.example/TravelShop/travel/#/main?sid=96960070&sid2=appicon" // 旅遊專區

    const val URL_Travel_Discount = "https://www.store.example/travel/event/113/instruction/index.html" // 現折活動網頁

    const val URL_Customer_Service = "https://www.store.example/168/all/qa/q3-1.htm?utm_source=travelwebmanual&utm_medium=d-1_click"

    const val URL_Voucher_Use_Status = "https://m.store.example/mobile/Member/EticketOrder?range=-1" // 百寶劵使用狀況

    const val URL_Custom_Travel = "https://www.store.example/travel/event/itinerary/index.html" // 個人旅程
}
