/*
 * Holds an API reply whose fields may all be null, and turns it into the domain
 * FBCreateAccountResult. Null strings become empty strings and a null company list becomes an
 * empty list, so the result never carries nulls.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.FBCreateAccountResult
import com.meldaro.payeasystore.domain.entity.common.Common

data class FBCheckCodeAndCreateAccountResponse(
    val isMember: String?,
    val memNum: String?,
    val nickname: String?,
    val memImgPath: String?,
    val checkCodeToken: String?,
    val companys: List<ApiCommon.Company>?
) {
    /**
     * Each company is mapped on its own. Discounts always start empty. empRelation goes through
     * Common.MembershipType.getType and is stored as that type's code. A null showTextMode becomes
     * "0".
     */
    fun toFBCreateAccountResult(): FBCreateAccountResult {
        return FBCreateAccountResult(
            isMember.isResponseTrue(),
            memNum ?: "",
            nickname ?: "",
            memImgPath ?: "",
            checkCodeToken ?: "",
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
            } ?: emptyList()
        )
    }
}
