package com.meldaro.payeasystore.domain.entity

/**
 * Data class representing a banner.
 */
data class LifeBanner(
    val imageUrl: String,
    val webUrl: String,
    val name: String,
    val description: String,
    val title: String
)
