/*
 * Holds the product search query sent to the product API, with every field given as a string or
 * list of strings. A nested enum lists the coupon filter codes.
 */
package com.meldaro.payeasystore.data.datasource.product

/**
 * All fields are required constructor values, and pageSize is noted as capped at 30, the same as
 * the paging source's initial load size.
 */
data class ProductsRequest(
    val source: String , //	String	來源(0:devide 1:MAGO),
    val memNum: String , //	String	客戶 ID
    val comNum: String , //	String	授權商戶 ID
    val empNum: String , //	String	員工 ID
    val selectCategoryType: String , //	String	品牌類型(ex:1100)
    val pageIndex: String , //	String	當前分頁
    val pageSize: String , //	String	每一頁幾比商品，不可超過 30 筆
    val searchName: String , //	String	商品名稱
    val sortType: String , //	String	1:上架時間排序 2:銷售排序 3:低到高 4:高到低, true:升冪(1-...), false:降冪(...-1)
    val logisticsType: List<String>, //	Array	物流類型(0黑貓,1低溫,2全家,3萊爾富,4OK,5順豐,6樂賣到,7全盈,9信通站傳,10跨境,11船運)
    val priceMax: String , //	String	最高價
    val priceMin: String , //	String	最低價
    val deviceToken: String , //	String	ios devie token
    val locations: List<String>, //	List	ex: ["新竹市", "新竹縣", "苗栗縣"], 有關鍵字就不輸入
    val useKeywordsType: String , //	String	0:一般搜尋(和)(預設) 1:或搜尋(或)
    val promoType: List<String>, //	Array	1: 組合 2:集購  3:一元拍 4:拍賣
    val useCouponType: String , //	String = CouponApplication = 是否使用優惠券過濾商品    0:不使用 1:可使用

    val searchCouponNum: String , //	String	優惠券註冊 code
) {
    /**
     * Lists the allowed string codes for the coupon filter value described on useCouponType.
     */
    enum class CouponApplication(val code: String) {
        INAPPLICABLE("0"),
        APPLICABLE("1")
    }
}
