/*
 * Immutable holder of a signed-in member's profile; only otpCheckType may be null, and companies
 * is never null.
 */
package com.meldaro.payeasystore.domain.entity

import com.meldaro.payeasystore.domain.entity.common.Common

class PayEasyLoginMemberInfo(
    val isMember: Boolean,
    val memberId: String,
    val nickName: String,
    val otpCheckType: Common.OtpCheckType?,
    val imageUrl: String,
    val companies: List<Common.Company>
)
