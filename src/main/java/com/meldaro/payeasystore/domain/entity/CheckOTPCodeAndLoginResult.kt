/*
 * Result of an OTP check and login, with member details, companies and a nullable check type.
 */
package com.meldaro.payeasystore.domain.entity

import com.meldaro.payeasystore.domain.entity.common.Common

data class CheckOTPCodeAndLoginResult(
    val isMember: Boolean,
    val memberId: String,
    val nickName: String,
    val otpCheckType: Common.OtpCheckType?,
    val imageUrl: String,
    val companies: List<Common.Company>
)
