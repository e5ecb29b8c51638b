/*
 * Holds a member's profile and point, travel and coupon balances as raw strings, plus company,
 * activity and bulletin lists. toMemberAssetsData turns it into the home-screen assets model,
 * reading the two trade-mode flags and converting amount strings with toIntOrZero. The outer class
 * implements Parcelable by hand, while its nested types use @Parcelize, so writeToParcel and
 * CREATOR must stay in exactly the same field order.
 */
package com.meldaro.payeasystore.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.extension.toIntOrZero
import com.meldaro.payeasystore.ui.home.components.MemberAssetsData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

data class MemberInfo(
    val name: String,
    val nickName: String,
    val level: String,
    val imageUrl: String,
    val pcashTrademode: String,
    val pcashTitle: String,
    val pCashAmount: String,
    val happyPointAmount: String,
    val travelTradeMode: String,
    val travelTitle: String,
    val travelTitleUrl: String,
    val travelAmount: String,
    val couponAmount: String,
    val pCashAmountUrl: String,
    val happyPointAmountUrl: String,
    val travelAmountUrl: String,
    val couponAmountUrl: String,
    val companies: List<Common.Company>,
    val activities: List<Activity>,
    val bulletinBoard: List<BulletinBoard>,
    val expiryDate: String,
) : Parcelable {

    @Parcelize
    data class Activity(
        val activityName: String,
        val activityPath: String,
        val activityType: Type
    ) : Parcelable {
        enum class Type {
            ACTIVATE, INVITE, NULL
        }
    }

    @Parcelize
    data class BulletinBoard(
        val item: String
    ) : Parcelable

    /**
     * Only the exact string "1" turns the welfare point on, so "01", " 1" or an empty string all
     * hide it.
     */
    private val isShowWelfarePoint: Boolean
        get() = pcashTrademode == "1"

    val isShowTravelPoint: Boolean
        get() = travelTradeMode == "1"

    /**
     * Amounts are handed through toIntOrZero, while titles and URLs pass through unchanged.
     */
    fun toMemberAssetsData() = MemberAssetsData(
        isShowWelfarePoints = isShowWelfarePoint,
        welfarePointsTitle = pcashTitle,
        welfarePoints = pCashAmount.toIntOrZero(),
        welfarePointsUrl = pCashAmountUrl,
        isShowTravelPoint = isShowTravelPoint,
        travelPointsTitle = travelTitle,
        travelPointsTitleUrl = travelTitleUrl,
        travelPoints = travelAmount.toIntOrZero(),
        travelPointsUrl = travelAmountUrl,
        couponsAmount = couponAmount.toIntOrZero(),
        couponAmountUrl= couponAmountUrl,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberInfo> = object : Parcelable.Creator<MemberInfo> {
            // Reads fields in the same order writeToParcel wrote them; any reorder or added field
            // in one method must be mirrored in the other or later fields will be read from the
            // wrong bytes.
            override fun createFromParcel(parcel: Parcel) = MemberInfo(
                name = parcel.readString()!!,
                nickName = parcel.readString()!!,
                level = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                pcashTrademode = parcel.readString()!!,
                pcashTitle = parcel.readString()!!,
                pCashAmount = parcel.readString()!!,
                happyPointAmount = parcel.readString()!!,
                travelTradeMode = parcel.readString()!!,
                travelTitle = parcel.readString()!!,
                travelTitleUrl = parcel.readString()!!,
                travelAmount = parcel.readString()!!,
                couponAmount = parcel.readString()!!,
                pCashAmountUrl = parcel.readString()!!,
                happyPointAmountUrl = parcel.readString()!!,
                travelAmountUrl = parcel.readString()!!,
                couponAmountUrl = parcel.readString()!!,
                companies = List(parcel.readInt()) { parcelableCreator<Common.Company>().createFromParcel(parcel) },
                activities = List(parcel.readInt()) { parcelableCreator<Activity>().createFromParcel(parcel) },
                bulletinBoard = List(parcel.readInt()) {
                    parcelableCreator<BulletinBoard>().createFromParcel(
                        parcel
                    )
                },
                expiryDate = parcel.readString()!!
            )

            // The array starts filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<MemberInfo?> = arrayOfNulls(size)

        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(nickName)
            writeString(level)
            writeString(imageUrl)
            writeString(pcashTrademode)
            writeString(pcashTitle)
            writeString(pCashAmount)
            writeString(happyPointAmount)
            writeString(travelTradeMode)
            writeString(travelTitle)
            writeString(travelTitleUrl)
            writeString(travelAmount)
            writeString(couponAmount)
            writeString(pCashAmountUrl)
            writeString(happyPointAmountUrl)
            writeString(travelAmountUrl)
            writeString(couponAmountUrl)
            // Writing the size first lets createFromParcel know how many elements to read back.
            writeInt(companies.size)
            // Flags are passed on unchanged so nested objects get the same write options.
            companies.forEach { it.writeToParcel(dest, flags) }
            writeInt(activities.size)
            activities.forEach { it.writeToParcel(dest, flags) }
            writeInt(bulletinBoard.size)
            bulletinBoard.forEach { it.writeToParcel(dest, flags) }
            // expiryDate goes last, after all three lists, and is read back last.
            writeString(expiryDate)
        }
    }
}
