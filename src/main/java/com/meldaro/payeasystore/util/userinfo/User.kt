/*
 * Holds one immutable snapshot of a user's account, social-login profile, device, preference,
 * app-usage and search-history state. Every property has a default, so User() is an empty
 * snapshot, and callers change it with copy(...) to get a new instance. The companion constants
 * supply those defaults and the fallback ids returned by the accessor methods.
 */
package com.meldaro.payeasystore.util.userinfo

import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailResponse
import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import com.meldaro.payeasystore.domain.entity.common.Common

/**
 * All properties are vals, but the ArrayList-typed history fields are mutable collections, so
 * their contents can change without going through copy.
 */
data class User(
    val accessToken: AccessToken? = null,

    val account: String? = null,
    val password: String? = null,
    val memberId: String? = null,
    val companyId: String? = null,
    val employeeId: String? = null,
    val companyIconUrl: String? = null,
    val name: String? = null,

    val facebookEmail: String? = null,
    val facebookGender: String? = null,
    val facebookName: String? = null,
    val facebookBirthday: String? = null,
    val facebookId: String? = null,
    val facebookAccessToken: String? = null,
    val facebookData: List<FacebookLoginParameter.Data>? = null,

    val googleMemberId: String? = null,
    val googleEmail: String? = null,
    val googleDisplayName: String? = null,
    val googleId: String? = null,
    val googleIdToken: String? = null,

    val deviceToken: String = DEFAULT_DEVICE_TOKEN,
    val isAlreadyRatedTheApp: Boolean? = null,
    val firstAppLaunchTime: String? = null,
    val appLaunchTimesCount: Int? = null,

    val memberImageUrl: String? = null,
    val nickname: String? = null,
    val searchStoreHistoryList: ArrayList<GetStoreDetailResponse>? = null,
    val searchProductHistoryList: String? = null,

    val appVersion: String? = null,
    val logoVersion: String = DEFAULT_LGO_VERSION,

    val companies: List<Common.Company>? = null,
    val casWebViewLatestLoginTime: String? = null,

    val isNeedToAskForLocationPermission: Boolean = DEFAULT_NEED_TO_ASK_GPS,
    val isNeedToAskForNotificationPermission: Boolean = DEFAULT_NEED_CHECK_NOTIFICATION_SETTING,
    val isPushEnable: Boolean = DEFAULT_PUSH,

    val isBiometricLoginOn: Boolean? = null,
    val isRememberLoginInfoOn: Boolean? = null,
    val isLoggedIn: Boolean? = null,

    val loginType: LoginType? = null,

    val storeHistoryKeywordList: ArrayList<String>? = null,
    val productHistoryKeywordList: ArrayList<String>? = null,

    val sessionDate: String = DEFAULT_SESSION,
    val firstOpenTime: String? = null,
    val openTimes: Int = DEFAULT_OPEN_TIMES,
    val isFirstVisit: Boolean = DEFAULT_IS_FIRST_VISIT,
    val isRating: Boolean = DEFAULT_IS_RATING
) {
    // Falls back to an empty string when memberId is null, not to a companion constant like the
    // other id accessors; for example, User().getMemNum() returns "".
    val memNum: String get() {
        return memberId ?: ""
    }

    // With companyId null this returns DEFAULT_COM_NUM, so User().getComNum() gives "1".
    val comNum: String get() {
        return companyId ?: DEFAULT_COM_NUM
    }

    // With employeeId null this returns DEFAULT_EMP_NUM, so User().getEmpNum() gives "0".
    val empNum: String get() {
        return employeeId ?: DEFAULT_EMP_NUM
    }

    // Returns true only for a non-empty token; the default DEFAULT_DEVICE_TOKEN is empty, so a new
    // User reports false until a token is copied in.
    val isDeviceTokenValid: Boolean get() {
        return deviceToken.isNotEmpty() && deviceToken != ""
    }

    // A null loginType means no login method has been recorded.
    enum class LoginType {
        PAYEASY,
        FACEBOOK,
        GOOGLE
    }

    // These are const vals, so the compiler inlines them wherever they are used as constructor
    // defaults or accessor fallbacks.
    companion object {
        const val DEFAULT_LGO_VERSION = "0"
        const val DEFAULT_SESSION = "2019-11-14 11:00:00"
        const val DEFAULT_COM_NUM = "1"
        const val DEFAULT_EMP_NUM = "0"
        const val DEFAULT_DEVICE_TOKEN = ""
        const val DEFAULT_CAR_URL = "https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/ShoppingCart?sid=96960080"
        const val DEFAULT_IS_FIRST_VISIT = true
        const val DEFAULT_IS_RATING = false
        /**
         * By default the location permission is asked for, the notification-setting check is off,
         * and push is enabled.
         */
        const val DEFAULT_NEED_TO_ASK_GPS = true
        const val DEFAULT_NEED_CHECK_NOTIFICATION_SETTING = false
        const val DEFAULT_PUSH = true
        const val DEFAULT_OPEN_TIMES = 0
    }
}
