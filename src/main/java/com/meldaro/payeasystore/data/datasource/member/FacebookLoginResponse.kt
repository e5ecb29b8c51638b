/*
 * Holds a login API reply and turns it into FacebookLoginMemberInfo. Unlike the account-creation
 * reply, the member strings here are non-null and pass straight through. Only the company list may
 * be null, and then it becomes empty.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.FacebookLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.common.Common

data class FacebookLoginResponse(
    val isMember: String,
    val memNum: String,
    val nickname: String,
    val memImgPath: String,
    val companys: List<ApiCommon.Company>?
) {
    fun toFacebookLoginMemberInfo(): FacebookLoginMemberInfo {
        return FacebookLoginMemberInfo(
            isMember.isResponseTrue(),
            memNum,
            nickname,
            memImgPath,
            companys?.map { company ->
                Common.Company(
                    id = company.comNum,
                    employeeId = company.empNum,
                    chineseName = company.comChineseSname,
                    iconUrlPath = company.comImgPath,
                    remarks = emptyList(),
                    name = company.comSname,
                    membershipType = Common.MembershipType.getType(company.empRelation).code,
                    showTextMode = company.showTextMode ?: "0"
                )
            } ?: emptyList())
    }
}
