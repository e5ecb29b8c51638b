/*
 * Groups a listing's option lists: categories and subcategories identified by ppcNum strings, and
 * cities and promotions whose selection state is a String, not a Boolean.
 */
package com.meldaro.payeasystore.domain.entity

data class ProductListInfo(
    val categoryList: List<Category>,
    val subCategoryList: List<SubCategory>,
    val locationList: List<City>,
    val promoList: List<Promotion>
){
    data class Category(
        val ppcNum: String,
        val name: String,
    )

    data class SubCategory(
        val ppcNum: String,
        val name: String,
    )

    data class City(
        val cityName: String,
        val selected: String,
    )

    data class Promotion(
        val promoName: String,
        val selected: String,
    )
}
