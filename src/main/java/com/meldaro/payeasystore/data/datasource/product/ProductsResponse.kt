/*
 * Holds the product-listing JSON response as Gson fills it, and converts it into the domain
 * objects the rest of the app uses. Gson fills nullable fields and nested lists. Then
 * toProductListPageResult wraps toProductList with the count and detail strings. Separately,
 * toProductListInfo builds the filter data from the category, subcategory, city and promotion
 * lists. Every null string becomes "" and every null list becomes an empty list, so the domain
 * objects never hold nulls. Neither method changes state, so they can be called in any order and
 * more than once.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.Product
import com.meldaro.payeasystore.domain.entity.ProductListInfo
import com.meldaro.payeasystore.domain.entity.ProductListPageResult
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because any JSON key may be absent, so each conversion below has to
 * supply its own default.
 */
data class ProductsResponse(
    @SerializedName("categoryList")
    val categoryList: List<Category>?,
    @SerializedName("subCategoryList")
    val subCategoryList: List<SubCategory>?,
    @SerializedName("nativeProductInfos")
    val nativeProductInfos: List<ProductInfo>?,
    @SerializedName("locationList")
    val locationList: List<City>?,
    @SerializedName("promoList")
    val promoList: List<Promotion>?,
    @SerializedName("resultCount")
    val resultCount :String?,
    @SerializedName("resultDetail")
    val resultDetail :String?
) {
    data class Category(
        @SerializedName("ppcNum")
        val ppcNum: String?,
        @SerializedName("name")
        val name: String?
    )

    data class SubCategory(
        @SerializedName("ppcNum")
        val ppcNum: String?,
        @SerializedName("name")
        val name: String?
    )

    data class City(
        @SerializedName("cityName")
        val cityName: String?,
        @SerializedName("selected")
        val selected: String?
    )

    data class Promotion(
        @SerializedName("promoName")
        val promoName: String?,
        @SerializedName("selected")
        val selected: String?
    )

    /**
     * The five flag fields arrive as strings, not booleans, and become Booleans only through
     * isResponseTrue in toProductList.
     */
    data class ProductInfo(
        @SerializedName("pidName")
        val pidName: String?,
        @SerializedName("pidPicPath")
        val pidPicPath: String?,
        @SerializedName("originalPrice")
        val originalPrice: String?,
        @SerializedName("sellPrice")
        val sellPrice: String?,
        @SerializedName("pidUrl")
        val pidUrl: String?,
        @SerializedName("have18Product")
        val have18Product: String?,
        @SerializedName("specialOfferLogoShow")
        val specialOfferLogoShow: String?,
        @SerializedName("specialOfferLabelPath")
        val specialOfferLabelPath: String?,
        @SerializedName("wineLogoShow")
        val wineLogoShow: String?,
        @SerializedName("soldOutLogoShow")
        val soldOutLogoShow: String?,
        @SerializedName("useCouponShow")
        val useCouponShow: String?
    )

    /**
     * resultCount is passed through as text, not parsed, so a missing count gives totalSize ""
     * rather than zero.
     */
    fun toProductListPageResult(): ProductListPageResult {
        return ProductListPageResult(
            productList = toProductList(),
            resultCount = resultCount ?: "",
            resultDetail = resultDetail ?: ""
        )
    }

    /**
     * A null nativeProductInfos yields an empty list, and a product missing only pidName still
     * appears, with title "".
     */
    fun toProductList(): List<Product> = nativeProductInfos?.map {
        Product(
            name = it.pidName ?: "",
            imageUrl = it.pidPicPath ?: "",
            originalPrice = it.originalPrice ?: "",
            price = it.sellPrice ?: "",
            url = it.pidUrl ?: "",
            promotionUrl = it.specialOfferLabelPath ?: "",

            isSexProduct = isResponseTrue(it.have18Product),
            isOnPromotion = isResponseTrue(it.specialOfferLogoShow),
            isWine = isResponseTrue(it.wineLogoShow),
            isSoldOut = isResponseTrue(it.soldOutLogoShow),
            isCouponApplicable = isResponseTrue(it.useCouponShow)
        )
    } ?: emptyList()

    /**
     * Each source list defaults on its own, so a missing locationList empties only city. The
     * selected strings are kept raw, not passed to isResponseTrue.
     */
    fun toProductListInfo() = ProductListInfo(
        categoryList = categoryList?.map { ProductListInfo.Category(it.ppcNum ?: "", it.name ?: "") } ?: emptyList(),
        subCategoryList = subCategoryList?.map { ProductListInfo.SubCategory(it.ppcNum ?: "", it.name ?: "") } ?: emptyList(),
        locationList = locationList?.map { ProductListInfo.City(it.cityName ?: "", it.selected ?: "") } ?: emptyList(),
        promoList = promoList?.map { ProductListInfo.Promotion(it.promoName ?: "", it.selected ?: "") } ?: emptyList()
    )
}
