/*
 * Groups a name, a key and a web URL; data-class equality compares all three.
 */
package com.meldaro.payeasystore.domain.entity

data class HotProductTag(
    val name: String,
    val key: String,
    val webUrl: String
)
