/*
 * Immutable Google login profile keeping both the member id and the Google member id, plus
 * companies.
 */
package com.meldaro.payeasystore.domain.entity

import com.meldaro.payeasystore.domain.entity.common.Common

data class GoogleLoginMemberInfo(
    val isMember: Boolean,
    val memberId: String,
    val googleMemberId: String,
    val nickName: String,
    val imageUrl: String,
    val companies: List<Common.Company>,
)
