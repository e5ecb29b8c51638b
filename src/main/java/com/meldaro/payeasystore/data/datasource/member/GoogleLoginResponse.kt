/*
 * Holds the Google sign-in reply as it arrives and converts it into the domain
 * GoogleLoginMemberInfo, filling absent optional values with fixed defaults.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.domain.entity.GoogleLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.common.Common

data class GoogleLoginResponse(
    val isMember:String,
    val memNum:String,
    val memId:String?,
    val nickname:String,
    val memImgPath:String,
    val companys:List<ApiCommon.Company>?
){
    /**
     * Only the exact string "1" makes isMember true, so "0", an empty string or any other value
     * gives false. A null memId becomes "" and a null companys list becomes an empty list. Each
     * company gets an empty comUrl list, and gets showTextMode "0" when none was sent.
     */
    fun toGoogleLoginMemberInfo():GoogleLoginMemberInfo{
        return GoogleLoginMemberInfo(
            isMember = isMember=="1",
            memberId = memNum,
            googleMemberId = memId ?: "",
            nickName = nickname,
            imageUrl = memImgPath,
            companies = companys?.map { company->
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
            } ?: emptyList()
        )
    }
}
