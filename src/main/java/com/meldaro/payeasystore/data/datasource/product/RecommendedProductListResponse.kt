/*
 * Turns the recommended-product list returned by the server into domain RecommendedProduct
 * entities, tolerating missing fields. Every Product field is nullable. The mapping replaces null
 * text with empty strings and passes flag strings through isResponseTrue.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.RecommendedProduct

/**
 * 接口返回的推荐商品列表
 * */
data class RecommendedProductListResponse(val categoryProducts: List<Product>?) {
	/**
	 * Prices are copied as strings, so no number parsing can fail here.
	 */
	fun toRecommendedProductList(): List<RecommendedProduct> {
		// A null categoryProducts gives an empty list, never null. Otherwise the output keeps the
		// input's order and size one-to-one.
		return categoryProducts?.map {
			RecommendedProduct(
				pictureUrl = it.pidPicPath ?: "",
				productName = it.pidName ?: "",
				price = it.sellPrice ?: "",
				originalPrice = it.originalPrice ?: "",
				productUrl = it.pidUrl ?: "",
				isAdultProduct = it.have18Product.isResponseTrue(),
				isPromotedProduct = it.specialOfferLogoShow.isResponseTrue(),
				promotionLabelUrl = it.specialOfferLabelPath ?: "",
				isSoldOut = it.soldOutLogoShow.isResponseTrue(),
				isWine = it.wineLogoShow.isResponseTrue()
			)
		} ?: listOf()
	}

	data class Product(
		val pidName: String?,
		val pidPicPath: String?,
		val originalPrice: String?,
		val sellPrice: String?,
		val pidUrl: String?,
		val have18Product: String?,
		val welfareLogoShow: String?,
		val specialOfferLogoShow: String?,
		val specialOfferLabelPath: String?,
		val wineLogoShow: String?,
		val soldOutLogoShow: String?
	)
}
