/*
 * Turns a nullable category-block response into domain CategoryWithProduct objects. Each block's
 * missing strings become empty strings, and its raw type code picks a domain Type. Each nested
 * product is copied the same way: its flag strings pass through isResponseTrue, and its item type
 * code is mapped. A null block list gives null, while a block with a null product list gets an
 * empty list.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.CategoryWithProduct

/**
 * categoryBlockProducts stays nullable, so toCategoryWithProductList returns null here instead of
 * an empty list.
 */
data class CategoryBlockWithProductResponse(val categoryBlockProducts: List<CategoryBlockProduct>?) {
    /**
     * These are wire codes for the block type, compared as strings against the raw type field, so
     * "1" becomes WEB_VIEW.
     */
    enum class Type(val code: String) {
        NATIVE("0"),
        WEB_VIEW("1")
    }

    /**
     * These are wire codes for the product item type: "0" maps to PRODUCT and "1" maps to
     * CAMPAIGN.
     */
    enum class ItemType(val code: String) {
        PRODUCT("0"),
        CAMPAIGN("1")
    }

    data class CategoryBlockProduct(
        val seq: String?,
        val categoryId: String?,
        val name: String?,
        val type: String?,
        val code: String?,
        val url: String?,
        val picUrl: String?,
        val productInfos: List<ProductInfo>?
    ) {
        /**
         * The ...LogoShow fields and have18Product are raw strings rather than booleans, and they
         * become flags only in the mapping below.
         */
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
            val have18Product: String?,
            val promoDesc: String?,
            val itemType: String?
        )
    }

    /**
     * The mapping keeps the block order and the product order, since each list is mapped element
     * by element.
     */
    fun toCategoryWithProductList(): List<CategoryWithProduct>? {
        return categoryBlockProducts?.map { categoryWithProduct ->
            CategoryWithProduct(
                sequence = categoryWithProduct.seq ?: "",
                categoryId = categoryWithProduct.categoryId ?: "",
                name = categoryWithProduct.name ?: "",
                type = when (categoryWithProduct.type) {
                    // Any type code other than "0" or "1", null included, leaves the domain type
                    // null instead of failing.
                    Type.NATIVE.code -> CategoryWithProduct.Type.NATIVE
                    Type.WEB_VIEW.code -> CategoryWithProduct.Type.WEB_VIEW
                    else -> null
                },
                chineseName = categoryWithProduct.code ?: "",
                url = categoryWithProduct.url ?: "",
                imageUrl = categoryWithProduct.picUrl ?: "",
                products = categoryWithProduct.productInfos?.map { productInfo ->
                    CategoryWithProduct.Product(
                        name = productInfo.pidName ?: "",
                        imageUrl = productInfo.pidPicPath ?: "",
                        originalPrice = productInfo.originalPrice ?: "",
                        price = productInfo.sellPrice ?: "",
                        url = productInfo.pidUrl ?: "",
                        promotionUrl = productInfo.specialOfferLabelPath ?: "",
                        isShowWelfareLogo = productInfo.welfareLogoShow.isResponseTrue(),
                        isDiscontinued = productInfo.saleEndLogoShow.isResponseTrue(),
                        isOnPromotion = productInfo.specialOfferLogoShow.isResponseTrue(),
                        isWine = productInfo.wineLogoShow.isResponseTrue(),
                        isSexProduct = productInfo.have18Product.isResponseTrue(),
                        description = productInfo.promoDesc ?: "",
                        itemType = when (productInfo.itemType) {
                            // An unknown or missing itemType falls back to null, just as the block
                            // type does.
                            ItemType.PRODUCT.code -> CategoryWithProduct.ItemType.PRODUCT
                            ItemType.CAMPAIGN.code -> CategoryWithProduct.ItemType.CAMPAIGN
                            else -> null
                        }
                    )
                } ?: listOf()
            )
        }
    }
}
