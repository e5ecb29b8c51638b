/*
 * Immutable result of a Google account creation: membership flag, member profile, a check-code
 * token and a company list.
 */
package com.meldaro.payeasystore.domain.entity

import com.meldaro.payeasystore.domain.entity.common.Common

data class GoogleCreateAccountResult(
    val isMember: Boolean,
    val memberId: String,
    val nickName: String,
    val imageUrl: String,
    val checkCodeToken: String,
    val companies: List<Common.Company>,
)
