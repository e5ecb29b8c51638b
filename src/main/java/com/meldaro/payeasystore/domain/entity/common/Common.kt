/*
 * Groups shared account types: an OTP check mode, a parcelable company record with its remarks,
 * and a membership type parsed from server codes.
 */
package com.meldaro.payeasystore.domain.entity.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class Common {

    enum class OtpCheckType {
        None, NeedCheck, ForgotAccount
    }

    /**
     * Parcelize generates the Parcelable implementation, and Remark must also be Parcelable for
     * the remarks list to be written.
     */
    @Parcelize
    data class Company(
        val id: String,
        val employeeId: String,
        val chineseName: String,
        val iconUrlPath: String,
        val remarks: List<Remark>,
        val name: String,
        val membershipType: String,
        val showTextMode: String?
    ) : Parcelable {

        // Text mode is enabled when the server sends "1"
        val isShowTextMode: Boolean
            get() = showTextMode == "1"

        @Parcelize
        data class Remark(val desc: String) : Parcelable
    }

    enum class MembershipType(val code: String) {
        EMPLOYEE("0"),
        FAMILY("1"),
        None("");

        companion object {
            /**
             * Maps a code to its constant, and any unknown code such as "2" falls back to None
             * rather than throwing.
             */
            fun getType(code: String): MembershipType {
                return when (code) {
                    MembershipType.EMPLOYEE.code -> MembershipType.EMPLOYEE
                    MembershipType.FAMILY.code -> MembershipType.FAMILY
                    else -> {
                        MembershipType.None
                    }
                }
            }
        }
    }
}
