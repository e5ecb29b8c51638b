/*
 * Holds a member-info payload whose fields may all be null and turns it into the non-null
 * MemberInfo domain entity. The nested Company, Activity and BulletinBoard records are also
 * nullable throughout. toMemberInfo is the one place where nulls become empty strings, empty lists
 * or fixed defaults, so code that works on the resulting MemberInfo does not have to check for
 * null.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.domain.entity.MemberInfo
import com.meldaro.payeasystore.domain.entity.common.Common

/**
 * Every property is nullable, so a missing key and an explicit null both end up here as null and
 * are normalised only in toMemberInfo.
 */
data class MemberInfoResponse(
    val memName: String?,
    val nickname: String?,
    val memLvDesc: String?,
    val memImgPath: String?,
    val pcashTrademode: String?,
    val pcashTitle: String?,
    val pcashAmount: String?,
    val happyPointAmount: String?,
    val travelTitle: String?,
    val travelTitleUrl: String?,
    val travelAmount: String?,
    val couponAmount: String?,
    val pcashAmountUrl: String?,
    val happyPointAmountUrl: String?,
    val travelAmountUrl: String?,
    val couponAmountUrl: String?,
    val companys: List<Company>?,
    val activities: List<Activity>?,
    val bulletinBoard: List<BulletinBoard>?,
    val travelTrademode: String?,
    val expiryDateDesc: String?
) {
    /**
     * One company linked to the member, later copied field by field into Common.Company.
     */
    data class Company(
        val comNum: String?,
        val empNum: String?,
        val comChineseSname: String?,
        val comImgPath: String?,
        val remarks: List<Remark>?,
        val comSname: String?,
        val empRelation: String?,
        val showTextMode: String?
    ) {
        data class Remark(
            val desc: String?
        )
    }

    /**
     * activityType carries a string code that toMemberInfo matches against ACTIVATE and INVITE.
     */
    data class Activity(
        val activityName: String?,
        val activityPath: String?,
        val activityType: String?
    ) {
        /**
         * These codes are compared by exact string equality, so "0" matches but " 0" or 0 written
         * as another form does not.
         */
        companion object {
            const val ACTIVATE = "0"
            const val INVITE = "1"
        }
    }

    data class BulletinBoard(
        val item: String?
    )

    /**
     * Maps each scalar with orEmpty and each list with map followed by orEmpty. A null list
     * therefore becomes an empty list, and a present list keeps its length and order.
     */
    fun toMemberInfo(): MemberInfo {
        return MemberInfo(
            name = memName.orEmpty(),
            nickName = nickname.orEmpty(),
            level = memLvDesc.orEmpty(),
            imageUrl = memImgPath.orEmpty(),
            pcashTrademode = pcashTrademode.orEmpty(),
            pcashTitle = pcashTitle.orEmpty(),
            pCashAmount = pcashAmount.orEmpty(),
            happyPointAmount = happyPointAmount.orEmpty(),
            travelTradeMode = travelTrademode.orEmpty(),
            travelTitle = travelTitle.orEmpty(),
            travelTitleUrl = travelTitleUrl.orEmpty(),
            travelAmount = travelAmount.orEmpty(),
            couponAmount = couponAmount.orEmpty(),
            pCashAmountUrl = pcashAmountUrl.orEmpty(),
            happyPointAmountUrl = happyPointAmountUrl.orEmpty(),
            travelAmountUrl = travelAmountUrl.orEmpty(),
            couponAmountUrl = couponAmountUrl.orEmpty(),
            companies = companys?.map {
                // Remark.desc is moved into the field named remark. A null showTextMode becomes
                // "0" instead of an empty string.
                Common.Company(
                    id = it.comNum.orEmpty(),
                    employeeId = it.empNum.orEmpty(),
                    chineseName = it.comChineseSname.orEmpty(),
                    iconUrlPath = it.comImgPath.orEmpty(),
                    remarks = it.remarks?.map { remark ->
                        Common.Company.Remark(desc = remark.desc.orEmpty())
                    }.orEmpty(),
                    name = it.comSname.orEmpty(),
                    membershipType = it.empRelation.orEmpty(),
                    showTextMode = it.showTextMode ?: "0"
                )
            }.orEmpty(),
            activities = activities?.map {
                MemberInfo.Activity(
                    activityName = it.activityName.orEmpty(),
                    activityPath = it.activityPath.orEmpty(),
                    activityType = when (it.activityType) {
                        Activity.ACTIVATE -> MemberInfo.Activity.Type.ACTIVATE
                        Activity.INVITE -> MemberInfo.Activity.Type.INVITE
                        else -> MemberInfo.Activity.Type.NULL
                    }
                )
            }.orEmpty(),
            bulletinBoard = bulletinBoard?.map {
                MemberInfo.BulletinBoard(item = it.item.orEmpty())
            }.orEmpty(),
            expiryDate = expiryDateDesc.orEmpty()
        )
    }
}
