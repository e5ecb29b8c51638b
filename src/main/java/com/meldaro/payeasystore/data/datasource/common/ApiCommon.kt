/*
 * Groups two enums that map each case to a string code, plus a company data record.
 */
package com.meldaro.payeasystore.data.datasource.common

class ApiCommon {

    enum class OtpCheckType(val code: String) {
        None("0"),
        NeedCheck("1"),
        ForgotAccount("2")
    }

    enum class FunctionType(val code: String) {
        VerifyPhone("1"),
        VerifyCheckCode("2"),
        ResendCheckCode("3")
    }

    /**
     * Only showTextMode is nullable; every other field is a non-null string.
     */
    data class Company(
        val comNum: String,
        val empNum: String,
        val comChineseSname: String,
        val comImgPath: String,
        val comSname: String,
        val empRelation: String,
        val showTextMode: String?
    )
}
