/*
 * Pairs a member id with its profile image URL string.
 */
package com.meldaro.payeasystore.domain.entity

data class ProfileImage(
    val memberId: String,
    val profileImageUrl: String
)
