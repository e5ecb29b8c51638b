/*
 * Converts this API response, whose fields may all be null, into a CheckOTPCodeAndLoginResult.
 * Missing strings become empty text and a missing company list becomes an empty list, so only
 * isOtpCheck can reach callers as null.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.CheckOTPCodeAndLoginResult
import com.meldaro.payeasystore.domain.entity.common.Common

data class CheckOTPCodeAndLoginResponse(
    val isMember: String?,
    val memNum: String?,
    val nickname: String?,
    val isOtpCheck: String?,
    val memImgPath: String?,
    val companys: List<ApiCommon.Company>?
) {

    fun toCheckOTPCodeAndLoginResult(): CheckOTPCodeAndLoginResult {
        return CheckOTPCodeAndLoginResult(
            isMember = isResponseTrue(isMember),
            memberId = memNum ?: "",
            nickName = nickname ?: "",
            otpCheckType = isOtpCheck?.let {
                // The raw code is matched against the three known API codes. Any other value, like
                // a null field, leaves isOtpCheck null rather than picking a default.
                when (it) {
                    ApiCommon.OtpCheckType.None.code -> Common.OtpCheckType.None
                    ApiCommon.OtpCheckType.NeedCheck.code -> Common.OtpCheckType.NeedCheck
                    ApiCommon.OtpCheckType.ForgotAccount.code -> Common.OtpCheckType.ForgotAccount
                    else -> null
                }
            },
            imageUrl = memImgPath ?: "",
            companies = companys?.map {
                // Each company keeps its API fields, but companyTaxIds always starts empty and a
                // missing showTextMode becomes "0". empRelation goes through
                // Common.MembershipType.getType and back to its code.
                Common.Company(
                    id = it.comNum,
                    employeeId = it.empNum,
                    chineseName = it.comChineseSname,
                    iconUrlPath = it.comImgPath,
                    remarks = emptyList(),
                    name = it.comSname,
                    membershipType = Common.MembershipType.getType(it.empRelation).code,
                    showTextMode = it.showTextMode ?: "0"
                )
            } ?: emptyList()
        )
    }
}
