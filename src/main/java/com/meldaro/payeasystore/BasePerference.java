/*
 * Keeps the app's user, login and device settings as public fields that other code reads and
 * writes directly, each starting at a default constant. clearAll first runs the parent's clearAll
 * and then returns every field here to that same starting value.
 */
package com.meldaro.payeasystore;

import com.pelvevik.frame.util.Perference;

public class BasePerference extends Perference {

	/**
	 * Each default constant is used twice, by a field initializer and again in clearAll, so
	 * changing one value here changes both the fresh state and the cleared state.
	 */
	private static final boolean DEFAULT_IS_FIRST_VISIT = true;
	private static final boolean DEFAULT_PUSH = true;
	private static final String DEFAULT_LGO_VERSION = "0";
	private static final boolean DEFAULT_IS_RATING = false;
	private static final int DEFAULT_OPEN_TIMES = 0;
	private static final String DEFAULT_CAR_URL = "https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/ShoppingCart?sid=96960080";
	/**
	 * Unlike the other defaults this one is public, so code outside the class can compare session
	 * with it.
	 */
	public static final String DEFAULT_SESSION = "2019-11-14 11:00:00";
	private static final boolean DEFAULT_NEED_TO_ASK_GPS = true;
	private static final boolean DEFAULT_NEED_CHECK_NOTIFICATION_SETTING = false;
	private static final String DEFAULT_COM_NUM = "1";
	private static final String DEFAULT_EMP_NUM = "0";

	/**
	 * Fields without a default constant start as null and are set back to null by clearAll.
	 */
	public String memNum;
	public String comNum = DEFAULT_COM_NUM;
	public String empNum = DEFAULT_EMP_NUM;
	public String comImgPath;
	public String userName;
	public boolean isFirstVisit = DEFAULT_IS_FIRST_VISIT;
	public boolean push = DEFAULT_PUSH;

	//*-----------------------FB-----------------------
	public String Fb_birthday;
	public String Fb_email;
	public String Fb_gender;
	public String Fb_id;
	public String Fb_name;
	public String Fb_accessToken;
	//*------------------------------------------------

	public String memId;
	public String googleAccountName;
	public String LogoVersion = DEFAULT_LGO_VERSION;
	public String deviceToken;
	public boolean isRating = DEFAULT_IS_RATING;
	public String firstOpenTime;
	/**
	 * Starts at 0 and returns to 0 on clearAll, so any count kept here restarts after a clear.
	 */
	public int openTimes = DEFAULT_OPEN_TIMES;
	public String memImgPath;
	public String nickname;
	public String keywordList;
	public String productHistoryKeywordList;
	public String storeHistory;
	public String carUrl = DEFAULT_CAR_URL;
	public String appVersion;
	public String companies;
	public String session = DEFAULT_SESSION;
	public boolean needToAskGps = DEFAULT_NEED_TO_ASK_GPS;
	public boolean needCheckNotificationSetting = DEFAULT_NEED_CHECK_NOTIFICATION_SETTING;

	@Override
	public void clearAll() {
		super.clearAll();
		this.memNum = null;
		this.comNum = DEFAULT_COM_NUM;
		this.empNum = DEFAULT_EMP_NUM;
		this.comImgPath = null;
		this.userName = null;
		this.isFirstVisit = DEFAULT_IS_FIRST_VISIT;
		this.push = DEFAULT_PUSH;
		this.Fb_email = null;
		this.Fb_gender = null;
		this.Fb_name = null;
		this.Fb_birthday = null;
		this.Fb_id = null;
		this.Fb_accessToken = null;
		this.memId = null;
		this.googleAccountName = null;
		this.LogoVersion = DEFAULT_LGO_VERSION;
		this.deviceToken = null;
		this.isRating = DEFAULT_IS_RATING;
		this.firstOpenTime = null;
		this.openTimes = DEFAULT_OPEN_TIMES;
		this.memImgPath = null;
		this.nickname = null;
		this.keywordList = null;
		this.productHistoryKeywordList = null;
		this.storeHistory = null;
		this.carUrl = DEFAULT_CAR_URL;
		this.appVersion = null;
		this.companies = null;
		this.session = DEFAULT_SESSION;
		this.needToAskGps = DEFAULT_NEED_TO_ASK_GPS;
		this.needCheckNotificationSetting = DEFAULT_NEED_CHECK_NOTIFICATION_SETTING;
	}
}
