/*
 * Holds one product's display data, with prices kept as preformatted strings, and a factory for
 * numbered placeholder products.
 */
package com.meldaro.payeasystore.domain.entity

data class Product(
    val name: String,
    val imageUrl: String,
    val originalPrice: String,
    val price: String,
    val url: String,
    val promotionUrl: String,
    val isSexProduct: Boolean,
    val isOnPromotion: Boolean,
    val isWine: Boolean,
    val isSoldOut: Boolean,
    val isCouponApplicable: Boolean
){
    companion object{
        /**
         * Takes a zero-based index: index 0 gives suffix 1 and every flag true, and index 1 gives
         * suffix 2 and every flag false.
         */
        fun getFakeData(itemIndex:Int): Product = Product(
            "商品名稱${itemIndex + 1}",
            "fakeImageUrl${itemIndex + 1}",
            "99,999,999",
            "88,888,888",
            "fakeUrl${itemIndex + 1}",
            "fakePromotionUrl${itemIndex + 1}",
            itemIndex%2 ==0,
            itemIndex%2 ==0,
            itemIndex%2 ==0,
            itemIndex%2 ==0,
            itemIndex%2 ==0,
        )
    }
}
