/*
 * Immutable banner record with data-class equality and copying.
 */
package com.meldaro.payeasystore.domain.entity

data class Banner(
    val name: String, // 名称
    val imageUrl: String, // 图片URL
    val webUrl: String // 网页URL
)
