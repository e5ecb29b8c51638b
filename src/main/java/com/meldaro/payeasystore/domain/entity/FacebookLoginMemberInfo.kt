/*
 * Holds a Facebook login's member flag, profile fields and companies, with no check-code token.
 */
package com.meldaro.payeasystore.domain.entity

import com.meldaro.payeasystore.domain.entity.common.Common

data class FacebookLoginMemberInfo(
    val isMember: Boolean,
    val memberId: String,
    val nickName: String,
    val imageUrl: String,
    val companies: List<Common.Company>
)
