/*
 * Describes one picture with small and full image paths and a category code stored as a string.
 */
package com.meldaro.payeasystore.data.datasource.store

data class PicImgData(
    val picNum: String,
    val littlePicImgPath: String,
    val picImgPath: String,
    val imgCategory: String
) {

    enum class ImgCategory(val type: String) {
        NOT_CLASSIFIED("0"),
        DISH("1"),
        ENVIRONMENT("2"),
        PRICE_LIST("3"),
        OTHER("4");

        companion object {
            /**
             * Maps a code to its entry by linear search, so fromType("3") gives PRICE_LIST and an
             * unmatched code such as "9" gives NOT_CLASSIFIED instead of throwing.
             */
            fun fromType(type: String): ImgCategory {
                return entries.find { it.type == type } ?: NOT_CLASSIFIED
            }
        }
    }
}
