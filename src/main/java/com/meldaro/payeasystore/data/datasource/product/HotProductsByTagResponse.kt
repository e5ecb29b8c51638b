/*
 * Holds a nullable list of product records as received and maps each one into a HotProductByTag,
 * turning null text fields into empty strings.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.HotProductByTag

data class HotProductsByTagResponse(
    val productInfos: List<ProductInfo>?
) {
    data class ProductInfo(
        val pidName: String?,
        val pidPicPath: String?,
        val originalPrice: String?,
        val sellPrice: String?,
        val pidUrl: String?,
        val welfareLogoShow: String?,
        val saleEndLogoShow: String?,
        val specialOfferLogoShow: String?,
        val specialOfferLabelPath: String?,
        val wineLogoShow: String?,
        val have18Product: String?
    )

    /**
     * Returns null when productInfos is null; otherwise returns one item per record, in the same
     * order.
     */
    fun toHotProductByTagList(): List<HotProductByTag>? {
        return productInfos?.map {
            // Text fields come first, then five flag strings, each passed through isResponseTrue;
            // the arguments are positional, so their order must match the HotProductByTag
            // constructor.
            HotProductByTag(
                it.pidName ?: "",
                it.pidPicPath ?: "",
                it.originalPrice ?: "",
                it.sellPrice ?: "",
                it.pidUrl ?: "",
                it.specialOfferLabelPath ?: "",
                it.welfareLogoShow.isResponseTrue(),
                it.saleEndLogoShow.isResponseTrue(),
                it.specialOfferLogoShow.isResponseTrue(),
                it.wineLogoShow.isResponseTrue(),
                it.have18Product.isResponseTrue(),
            )
        }
    }
}
