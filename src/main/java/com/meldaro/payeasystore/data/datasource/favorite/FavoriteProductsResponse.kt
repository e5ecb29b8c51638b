/*
 * Turns the favorites response, in which every field may be null, into a list of domain
 * FavoriteProduct objects. Missing text fields become empty strings, and the status code is
 * matched against the nested ProductStatus codes to choose a FavoriteProduct.Status. Each flag
 * string goes through isResponseTrue to become a Boolean. The conversion is an extension declared
 * inside the companion object, so callers need the companion in scope to use it.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.FavoriteProduct

data class FavoriteProductsResponse(
    val productInfos: List<ProductInfo>?
) {
    data class ProductInfo(
        val mpfNum: String?,
        val pidName: String?,
        val pidPicPath: String?,
        val originalPrice: String?,
        val sellPrice: String?,
        val pidUrl: String?,
        val welfareLogoShow: String?,
        val actDesc: String?,
        val productStatusLogoShow: String?,
        val saleEndLogoShow: String?,
        val specialOfferLogoShow: String?,
        val specialOfferLabelPath: String?,
        val wineLogoShow: String?,
        val have18Product: String?
    ) {
        /**
         * These are the codes that productStatusLogoShow is compared with. Each one is tied to the
         * FavoriteProduct.Status entry of the same name.
         */
        enum class ProductStatus(val code: String) {
            NONE("0"),
            DISCONTINUED("1"),
            OUT_OF_STOCK("2"),
            PRE_ORDER("3")
        }
    }

    companion object {
        /**
         * Returns null when productInfos is null, and an empty list when productInfos is empty.
         * Otherwise each ProductInfo gives exactly one FavoriteProduct, in the same order.
         */
        fun FavoriteProductsResponse.toFavoriteProductList() = productInfos?.map {
            FavoriteProduct(
                id = it.mpfNum.orEmpty(),
                name = it.pidName.orEmpty(),
                imageUrl = it.pidPicPath.orEmpty(),
                originalPrice = it.originalPrice.orEmpty(),
                price = it.sellPrice.orEmpty(),
                url = it.pidUrl.orEmpty(),
                promotionUrl = it.specialOfferLabelPath.orEmpty(),
                actDesc = it.actDesc.orEmpty(),
                status = when (it.productStatusLogoShow) {
                    // The codes are compared as strings. Any code not listed falls to NONE, and so
                    // does a null code. For example, "5" or null both give NONE.
                    ProductInfo.ProductStatus.NONE.code -> FavoriteProduct.Status.NONE
                    ProductInfo.ProductStatus.DISCONTINUED.code -> FavoriteProduct.Status.DISCONTINUED
                    ProductInfo.ProductStatus.OUT_OF_STOCK.code -> FavoriteProduct.Status.OUT_OF_STOCK
                    ProductInfo.ProductStatus.PRE_ORDER.code -> FavoriteProduct.Status.PRE_ORDER
                    else -> FavoriteProduct.Status.NONE
                },
                isShowWelfareLogo = it.welfareLogoShow.isResponseTrue(),
                isDiscontinued = it.saleEndLogoShow.isResponseTrue(),
                isOnPromotion = it.specialOfferLogoShow.isResponseTrue(),
                isWine = it.wineLogoShow.isResponseTrue(),
                isSexProduct = it.have18Product.isResponseTrue()
            )
        }
    }
}
