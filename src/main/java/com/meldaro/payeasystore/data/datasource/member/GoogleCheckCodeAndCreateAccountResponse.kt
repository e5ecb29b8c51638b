/*
 * Maps the nullable fields of the Google check-code and account-creation response into a
 * GoogleCreateAccountResult whose fields are never null. A missing string becomes empty, and a
 * missing company list becomes an empty list.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.data.datasource.isResponseTrue
import com.meldaro.payeasystore.domain.entity.GoogleCreateAccountResult
import com.meldaro.payeasystore.domain.entity.common.Common

data class GoogleCheckCodeAndCreateAccountResponse(
    val isMember: String?,
    val memNum: String?,
    val nickname: String?,
    val memImgPath: String?,
    val checkCodeToken: String?,
    val companys: List<ApiCommon.Company>?
) {

    /**
     * isMember goes through isResponseTrue rather than a direct comparison. Every other null
     * string defaults to empty.
     */
    fun toGoogleCreateAccountResult() =
        GoogleCreateAccountResult(
            isMember = isResponseTrue(isMember),
            memberId = memNum ?: "",
            nickName = nickname ?: "",
            imageUrl = memImgPath ?: "",
            checkCodeToken = checkCodeToken ?: "",
            companies =
                companys?.map {
                    // Each company is built positionally. The fifth argument is always an empty
                    // list, the membership code comes from empRelation, and showTextMode falls
                    // back to "0" when absent.
                    Common.Company(
                        it.comNum, it.empNum, it.comChineseSname, it.comImgPath, emptyList(),
                        it.comSname, Common.MembershipType.getType(it.empRelation).code,
                        it.showTextMode ?: "0"
                    )
                } ?: emptyList()
        )
}
