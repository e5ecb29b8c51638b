/*
 * Builds a user's CAS login URL from five query parameters: member id, Guid.getGuid value, fixed
 * source id, company id, and the MD5Helper hash of the employee id (an empty string when it is
 * null).
 */
package com.meldaro.payeasystore.util

import com.meldaro.payeasystore.util.userinfo.User

object CASHelper {
    private const val ANDROID_CAS_SOURCE_ID = "96960081"
    private const val CAS_LOGIN_URL = "https://www.store.example/Cas/appPromote.do"

    @JvmStatic
    fun getLoginUrl(user: User): String {
        return "$CAS_LOGIN_URL?param1=${user.memberId}&param2=${Guid.getGuid(user)}&param3=${ANDROID_CAS_SOURCE_ID}&param4=${user.companyId}&param5=${MD5Helper.hash(user.employeeId ?: "")}"
    }
}
