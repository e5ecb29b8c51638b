/*
 * Holds the result of a Facebook account creation: member flag, profile fields, a check-code token
 * and the member's companies.
 */
package com.meldaro.payeasystore.domain.entity

import com.meldaro.payeasystore.domain.entity.common.Common

data class FBCreateAccountResult (
    val isMember: Boolean,
    val memberId: String,
    val nickName: String,
    val imageUrl: String,
    val checkCodeToken: String,
    val companies: List<Common.Company>
)
