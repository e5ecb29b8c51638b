/*
 * Describes a category with its display details and the list of products it carries, each product
 * nested as its own record.
 */
package com.meldaro.payeasystore.domain.entity

data class CategoryWithProduct(
        val sequence: String,
        val name: String,
        val chineseName: String,
        val type: Type?,
        val categoryId: String,
        val url: String,
        val imageUrl: String,
        val products: List<Product>
) {
    /**
     * The category's type field is nullable, so readers must handle a category with no type set.
     */
    enum class Type {
        NATIVE, WEB_VIEW
    }

    enum class ItemType {
        PRODUCT, CAMPAIGN
    }

    /**
     * Prices are kept as strings, and itemType may be null.
     */
    data class Product(
            val name: String,
            val imageUrl: String,
            val originalPrice: String,
            val price: String,
            val url: String,
            val promotionUrl: String,
            val isShowWelfareLogo: Boolean,
            val isDiscontinued: Boolean,
            val isOnPromotion: Boolean,
            val isWine: Boolean,
            val isSexProduct: Boolean,
            val description: String,
            val itemType: ItemType?
    )
}
