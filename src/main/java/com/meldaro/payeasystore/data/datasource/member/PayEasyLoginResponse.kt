/*
 * Holds the raw login reply, whose flags arrive as strings, and maps it into the domain login
 * member info. Company entries from the API are turned into domain companies along the way.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.PayEasyLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.common.Common

data class PayEasyLoginResponse(
    val isMember: String,
    val memNum: String,
    val nickname: String,
    val isOtpCheck: String,
    val memImgPath: String,
    val companys: List<ApiCommon.Company>?,
) {
    fun toPayEasyLoginMemberInfo(): PayEasyLoginMemberInfo {
        return PayEasyLoginMemberInfo(
            isMember = isResponseTrue(isMember),
            memberId = memNum,
            nickName = nickname,
            otpCheckType = when {
                // isOtpCheck is matched against the API code of each OTP check type, in order.
                isOtpCheck == ApiCommon.OtpCheckType.None.code -> {
                    Common.OtpCheckType.None
                }
                isOtpCheck == ApiCommon.OtpCheckType.NeedCheck.code -> {
                    Common.OtpCheckType.NeedCheck
                }
                isOtpCheck == ApiCommon.OtpCheckType.ForgotAccount.code -> {
                    Common.OtpCheckType.ForgotAccount
                }
                else -> {
                    // Any unrecognised OTP code yields null rather than an error, so consumers
                    // must handle a missing OTP state.
                    null
                }
            },
            imageUrl = memImgPath,
            companies = companys?.map {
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
