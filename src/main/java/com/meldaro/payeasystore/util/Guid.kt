/*
 * Builds an identifier from the last five characters of the id that matches the login type,
 * lowercased and MD5-hashed; other login types or a null id hash an empty string.
 */
package com.meldaro.payeasystore.util

import com.meldaro.payeasystore.util.userinfo.User

object Guid {

    @JvmStatic
    fun getGuid(user: User) = when (user.loginType) {
        User.LoginType.FACEBOOK -> user.facebookId?.getLastFiveCharacters()
        User.LoginType.GOOGLE -> user.googleMemberId?.getLastFiveCharacters()
        User.LoginType.PAYEASY -> user.account?.getLastFiveCharacters()
        else -> null
    }
        .orEmpty()
        .lowercase()
        .run { MD5Helper.hash(this) }

    /**
     * An id shorter than five characters yields an empty string, not the whole id.
     */
    private fun String.getLastFiveCharacters() =
        if (length >= 5) {
            substring(length - 5)
        } else {
            ""
        }
}
