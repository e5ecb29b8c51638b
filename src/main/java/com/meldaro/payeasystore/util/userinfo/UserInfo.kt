/*
 * Keeps the signed-in user (a User snapshot) in SharedPreferences as JSON, so it lasts across
 * starts; the password alone is left out of that JSON and kept in the app's encrypted preferences.
 * init loads it once from Application.onCreate and counts the start; every setter copies
 * the snapshot, stores it and replaces the cached one. logout drops the session but keeps the
 * device, app-usage and remembered-login fields; clear drops everything. Called from Kotlin and,
 * through @JvmStatic, from Java.
 */
package com.meldaro.payeasystore.util.userinfo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.meldaro.payeasystore.data.datasource.sharedpreferences.EncryptedSharedPreferencesDataSource
import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource
import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailResponse
import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import com.meldaro.payeasystore.domain.entity.common.Common

object UserInfo {
    private const val PREFS_NAME = "UserInfo"
    private const val KEY_USER = "user"
    private const val KEY_HOME_REFRESH_TIME = "homeRefreshTime"
    private const val KEY_PASSWORD = "userPassword"

    private val gson = Gson()
    private var prefs: SharedPreferences? = null
    private var passwordStore: GenericSharedPreferencesDataSource<String>? = null
    private var storedPassword: String? = null

    @Volatile
    private var current = User()

    // Loads the stored user and counts this start (MainActivity asks for notifications from the third).
    @JvmStatic
    fun init(context: Context) {
        load(context)
        setUserInfo { it.copy(openTimes = it.openTimes + 1) }
    }

    private fun load(context: Context) {
        val p = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs = p
        passwordStore = EncryptedSharedPreferencesDataSource<String>(context.applicationContext)
            .also { storedPassword = it.get(KEY_PASSWORD, "").ifEmpty { null } }
        // A JSON stored before the password moved out still holds it; it moves at the next save.
        current = (p.getString(KEY_USER, null)
            ?.let { runCatching { gson.fromJson(it, User::class.java) }.getOrNull() } ?: User())
            .let { it.copy(password = storedPassword ?: it.password) }
    }

    @JvmStatic
    fun getUser(): User = current

    // The same snapshot for callers that read it as a property.
    val user: User
        @JvmName("user") get() = current

    var deviceToken: String
        @JvmName("deviceToken") get() = current.deviceToken
        @JvmName("deviceToken") set(value) = setDeviceToken(value)

    // Applies change to the current user and stores the result.
    @JvmStatic
    @Synchronized
    fun setUserInfo(change: (User) -> User) {
        current = change(current)
        prefs?.edit()?.putString(KEY_USER, gson.toJson(current.copy(password = null)))?.apply()
        if (current.password != storedPassword) passwordStore?.let {
            it.put(KEY_PASSWORD, current.password.orEmpty())
            storedPassword = current.password
        }
    }

    @JvmStatic
    fun setDeviceToken(token: String) = setUserInfo { it.copy(deviceToken = token) }

    @JvmStatic
    fun saveAccessToken(accessToken: AccessToken) = setUserInfo { it.copy(accessToken = accessToken) }

    @JvmStatic
    fun setIsLoggedIn(isLoggedIn: Boolean) = setUserInfo { it.copy(isLoggedIn = isLoggedIn) }

    @JvmStatic
    fun isLoginIn(): Boolean = current.isLoggedIn == true

    // Company "1" is the general membership, i.e. a user without an employer company.
    @JvmStatic
    fun isNonCompany(): Boolean = current.comNum == User.DEFAULT_COM_NUM

    @JvmStatic
    fun setLoginType(loginType: User.LoginType) = setUserInfo { it.copy(loginType = loginType) }

    @JvmStatic
    fun setAccountAndPassword(account: String, password: String) =
        setUserInfo { it.copy(account = account, password = password) }

    @JvmStatic
    fun setIsRememberLoginInfoOn(isOn: Boolean) = setUserInfo { it.copy(isRememberLoginInfoOn = isOn) }

    @JvmStatic
    fun setIsBiometricLoginOn(isOn: Boolean) = setUserInfo { it.copy(isBiometricLoginOn = isOn) }

    @JvmStatic
    fun setPayEasyInfo(
        memberId: String,
        avatarUrl: String,
        nickName: String,
        companies: List<Common.Company>,
        companyId: String,
        employeeId: String,
        companyIconFilePath: String
    ) = setUserInfo {
        it.copy(
            memberId = memberId, memberImageUrl = avatarUrl, nickname = nickName, companies = companies,
            companyId = companyId, employeeId = employeeId, companyIconUrl = companyIconFilePath
        )
    }

    @JvmStatic
    fun setMemberInfo(imageUrl: String, nickName: String, name: String) =
        setUserInfo { it.copy(memberImageUrl = imageUrl, nickname = nickName, name = name) }

    @JvmStatic
    fun setGoogleMemberId(googleMemberId: String) = setUserInfo { it.copy(googleMemberId = googleMemberId) }

    @JvmStatic
    fun setGoogleInfo(email: String?, displayName: String?, id: String?, idToken: String?) = setUserInfo {
        it.copy(googleEmail = email, googleDisplayName = displayName, googleId = id, googleIdToken = idToken)
    }

    @JvmStatic
    fun setFacebookInfo(name: String?, id: String?, email: String?, accessToken: String?) = setUserInfo {
        it.copy(facebookName = name, facebookId = id, facebookEmail = email, facebookAccessToken = accessToken)
    }

    @JvmStatic
    fun setFacebookData(data: List<FacebookLoginParameter.Data>?) = setUserInfo { it.copy(facebookData = data) }

    // A new app version is recorded together with whether to ask again for location and notifications.
    @JvmStatic
    fun setVersionCheck(appVersion: String, needToAskForLocation: Boolean, needToAskForNotification: Boolean) =
        setUserInfo {
            it.copy(
                appVersion = appVersion,
                isNeedToAskForLocationPermission = needToAskForLocation,
                isNeedToAskForNotificationPermission = needToAskForNotification
            )
        }

    @JvmStatic
    fun setFirstOpenTime(time: String) = setUserInfo { it.copy(firstOpenTime = time) }

    @JvmStatic
    fun setNeedToAskForNotificationPermission(need: Boolean) =
        setUserInfo { it.copy(isNeedToAskForNotificationPermission = need) }

    @JvmStatic
    fun setNeedToAskForLocationPermission(need: Boolean) =
        setUserInfo { it.copy(isNeedToAskForLocationPermission = need) }

    @JvmStatic
    fun setIsRating(isRating: Boolean) = setUserInfo { it.copy(isRating = isRating) }

    @JvmStatic
    fun setPushEnable(isEnable: Boolean) = setUserInfo { it.copy(isPushEnable = isEnable) }

    // The time of the last CAS web login; WebView screens log in again once it is 20 minutes old.
    @JvmStatic
    fun setSessionDate(date: String) = setUserInfo { it.copy(sessionDate = date) }

    @JvmStatic
    fun setSearchStoreHistory(history: ArrayList<GetStoreDetailResponse>) =
        setUserInfo { it.copy(searchStoreHistoryList = history) }

    @JvmStatic
    fun getCarUrl(): String = User.DEFAULT_CAR_URL

    @JvmStatic
    fun getHomeRefreshTime(): Long = prefs?.getLong(KEY_HOME_REFRESH_TIME, 0L) ?: 0L

    @JvmStatic
    fun saveHomeRefreshTime(time: Long) {
        prefs?.edit()?.putLong(KEY_HOME_REFRESH_TIME, time)?.apply()
    }

    // Ends the session; what belongs to the device, the app's use and the remembered login stays.
    @JvmStatic
    fun logout(context: Context) {
        if (prefs == null) load(context)
        setUserInfo {
            User(
                account = it.account, password = it.password,
                isRememberLoginInfoOn = it.isRememberLoginInfoOn, isBiometricLoginOn = it.isBiometricLoginOn,
                deviceToken = it.deviceToken, isAlreadyRatedTheApp = it.isAlreadyRatedTheApp,
                firstAppLaunchTime = it.firstAppLaunchTime, appLaunchTimesCount = it.appLaunchTimesCount,
                appVersion = it.appVersion, logoVersion = it.logoVersion,
                isNeedToAskForLocationPermission = it.isNeedToAskForLocationPermission,
                isNeedToAskForNotificationPermission = it.isNeedToAskForNotificationPermission,
                isPushEnable = it.isPushEnable, firstOpenTime = it.firstOpenTime, openTimes = it.openTimes,
                isFirstVisit = it.isFirstVisit, isRating = it.isRating,
                searchStoreHistoryList = it.searchStoreHistoryList,
                storeHistoryKeywordList = it.storeHistoryKeywordList,
                productHistoryKeywordList = it.productHistoryKeywordList
            )
        }
    }

    // Forgets everything stored about the user, the device token included.
    @JvmStatic
    fun clear() = setUserInfo { User() }
}
