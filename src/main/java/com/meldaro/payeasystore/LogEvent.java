/*
 * Holds the shared string vocabulary for event logging, plus one no-argument sent() hook that each
 * implementer supplies. Every field is implicitly public static final, so implementers and any
 * code naming LogEvent read the same literals without needing an instance. The values fall into
 * groups: event labels, screen-view names, a home tab prefix, slot names, snake_case parameter
 * keys with yes/no values, screen names, and a marketing tag. Some values carry %s placeholders
 * for String.format and others end in an underscore for concatenation, so callers must complete
 * them before use.
 */
package com.meldaro.payeasystore;

public interface LogEvent {

    /**
     * The only abstract member. It takes no arguments and returns nothing, so any data it sends
     * must already be held by the implementing object.
     */
    void sent();

    // EVENT
    String EVENT01 = "首頁_";
    String EVENT02 = "原價";
    String EVENT03 = "特價";
    String EVENT04 = "商品名稱";
    String EVENT06 = "店家名稱";
    /**
     * Format template with one slot: String.format(EVENT0_16, "X") yields "首頁_X_全部". Calling it
     * with no argument throws MissingFormatArgumentException.
     */
    String EVENT0_16 ="首頁_%s_全部";
    String EVENT0_18 = "首頁_福利點數";
    String EVENT0_19 = "首頁_旅遊點數";
    String EVENT0_20 = "首頁_大banner";
    String EVENT0_21 = "首頁_左banner";
    String EVENT0_22 = "首頁_右banner";
    String EVENT0_23 = "首頁_menu";
    String EVENT0_24 = "首頁_新訊";
    String EVENT0_25 = "首頁_掃一掃";
    String EVENT0_31 = "首頁_最近瀏覽";
    String EVENT0_32 = "首頁icon功能";
    String EVENT0_33 = "功能名稱";
    String EVENT0_34 = "首頁_搜尋";
    String EVENT0_35 = "搜尋_送出_商品_顧客";
    String EVENT0_36 = "文字";
    String EVENT0_37 = "搜尋_送出_店家_顧客";
    String EVENT0_38 = "搜尋_送出_商品_系統";
    String EVENT0_39 = "搜尋文字_文字";
    String EVENT0_40 = "搜尋_商品_熱門關鍵字";
    String EVENT0_41 = "搜尋_商品_最近搜尋";
    String EVENT0_42 = "搜尋_店家_熱門關鍵字";
    String EVENT0_43 = "搜尋_店家_最近搜尋";
    String EVENT0_44 = "總數_順序_功能名稱";
    String EVENT0_45 = "首頁_icon";
    String EVENT0_46 = "總數_順序_網址";
    String EVENT0_47 = "順序_商品名稱";
    String EVENT0_48 = "順序_網址";
    String EVENT0_50 = "首頁_tab";
    String EVENT0_51 = "首頁_TOP";
    String EVENT0_52 = "特約商店首頁_icon";
    String EVENT0_53 = "特約商店首頁_大banner";
    String EVENT0_54 = "特約商店首頁_主題名稱";
    String EVENT0_55 = "總數_順序_商家名稱";

    String EVENT100 = "登入_Google";
    String EVENT101 = "GuidePage_開通福利網";
    String EVENT102 = "GuidePage_登入";
    String EVENT103 = "關鍵字";
    String EVENT104 = "首頁_熱門關鍵字";
    String EVENT105 = "首頁_生活版位";
    String EVENT106 = "順序_活動名稱";
    String EVENT107 = "會員中心_";
    String EVENT108 = "會員中心_下拉更新資料";
    String EVENT109 = "首頁_熱銷爆品";
    String EVENT11 = "類型";
    String EVENT110 = "首頁_限時閃購";
    String EVENT111 = "新品搶先看";
    String EVENT112 = "品牌活動";
    String EVENT113 = "品牌熱搜";
    String EVENT114 = "品牌名稱";
    String EVENT115 = "熱門品牌";
    String EVENT116 = "圖片名稱";
    /**
     * Template with one %s slot; String.format(EVENT117, "A") gives "A_MORE".
     */
    String EVENT117 = "%s_MORE";
    String EVENT118 = "native線別產品列表頁";
    /**
     * EVENT119 and EVENT124 hold the same template "%s_商品", so a formatted result cannot show
     * which of the two constants produced it.
     */
    String EVENT119 = "%s_商品";
    String EVENT12 = "設定_訊息通知";
    String EVENT120 = "左Banner";
    String EVENT121 = "熱銷爆品";
    String EVENT122 = "限時閃購";
    /**
     * EVENT123 and EVENT125 each take exactly one argument, as EVENT117 does. String.format
     * ignores any extra arguments instead of failing.
     */
    String EVENT123 = "%s_頁籤";
    String EVENT124 = "%s_商品";
    String EVENT125 = "%s_看更多按鈕";
    String EVENT126 = "App_特約商店首頁_大banner";
    String EVENT127 = "APP_搜尋(找商品)_最近搜尋";
    String EVENT128 = "APP_搜尋(找店家)_最近搜尋";
    String EVENT129 = "APP_搜尋(找商品)_熱門關鍵字";
    String EVENT13 = "動作_類型";
    String EVENT130 = "APP_搜尋(找店家)_熱門關鍵字";
    String EVENT131 = "總數_順序_關鍵字";
    String EVENT132 = "總數_順序_版位名稱";
    String EVENT133 = "Menu";
    String EVENT134 = "商品搜尋";
    String EVENT135 = "自主搜尋";
    String EVENT136 = "店家搜尋";
    String EVENT137 = "掃一掃";
    String EVENT138 = "新訊";
    String EVENT139 = "旅遊點數";
    String EVENT14 = "設定_登出";
    String EVENT140 = "福利點數";
    String EVENT141 = "大Banner";
    String EVENT142 = "icon";
    String EVENT143 = "右Banner";
    String EVENT144 = "生活頻道";
    String EVENT145 = "tab";
    String EVENT146 = "懸浮清單";
    String EVENT147 = "TOP";
    String EVENT148 = "最近瀏覽";
    String EVENT149 = "精選優惠";
    String EVENT15 = "動作";
    String EVENT150 = "錯誤回報";
    String EVENT151 = "看更多圖片";
    String EVENT152 = "特約優惠";
    String EVENT153 = "ezPretty";
    String EVENT154 = "訂房";
    String EVENT155 = "電子憑證";
    String EVENT156 = "VIP優惠";
    String EVENT157 = "限時優惠";
    String EVENT158 = "電話";
    /**
     * EVENT159 equals EVENT69, and EVENT139 equals SLOT_TRAVEL_POINTS. An equals() check against
     * one of these values therefore also matches its twin.
     */
    String EVENT159 = "地址";
    String EVENT16 = "收藏_tab";
    String EVENT160 = "資訊Google";
    String EVENT161 = "搜尋美食";
    String EVENT162 = "搜尋娛樂";
    String EVENT163 = "搜尋住宿";
    String EVENT164 = "搜尋全部";
    String EVENT165 = "全部評論";
    String EVENT166 = "寫評論";
    String EVENT167 = "錯誤回報_Action";
    String EVENT168 = "文字模式";
    String EVENT169 = "地圖模式";
    String EVENT17 = "收藏_優惠";
    String EVENT170 = "店家人員";
    String EVENT171 = "搜尋店家下拉選單_地點";
    String EVENT172 = "搜尋店家下拉選單_分類";
    String EVENT173 = "搜尋店家下拉選單_優惠";
    String EVENT174 = "搜尋店家下拉選單";
    String EVENT175 = "多層下拉選單";
    String EVENT176 = "最近搜尋";
    String EVENT177 = "熱門關鍵字";
    String EVENT178 = "首頁";
    String EVENT179 = "購物車";
    String EVENT18 = "收藏_店家";
    String EVENT180 = "搜尋";
    String EVENT19 = "收藏_優惠_刪除";
    String EVENT1_05 = "店家列表_搜尋";
    String EVENT20 = "收藏_店家_刪除";
    String EVENT21 = "筆數";
    String EVENT22 = "會員中心_顧客資料";
    String EVENT23 = "會員中心_福利點數";
    String EVENT24 = "會員中心_現金券";
    String EVENT25 = "會員中心_旅遊點數";
    String EVENT26 = "會員中心_最近瀏覽";
    String EVENT27 = "會員中心_商品問答";
    String EVENT28 = "會員中心_我的店家評論";
    String EVENT29 = "會員中心_福利網啟用";
    String EVENT2_01 = "店家地圖列表_搜尋";
    String EVENT30 = "會員中心_邀請眷屬";
    String EVENT31 = "會員中心_問題諮詢";
    String EVENT32 = "會員中心_設定";
    String EVENT33 = "顧客資料_大頭照";
    String EVENT34 = "顧客資料_暱稱";
    String EVENT35 = "顧客資料_個人資料";
    String EVENT36 = "顧客資料_登入密碼";
    String EVENT37 = "顧客資料_會員等級";
    String EVENT38 = "顧客資料_切換身份";
    String EVENT39 = "顧客資料_會員權益";
    String EVENT40 = "最近瀏覽_tab";
    String EVENT41 = "最近瀏覽_店家";
    String EVENT43 = "商品";
    String EVENT44 = "店家資訊_分享";
    String EVENT45 = "店家資訊_收藏";
    String EVENT46 = "店家資訊_錯誤回報";
    String EVENT47 = "店家資訊_看更多圖片";
    String EVENT48 = "店家資訊_特約優惠";
    String EVENT49 = "店家資訊_ezPretty";
    String EVENT50 = "動作_店家名稱";
    String EVENT51 = "店家資訊_訂房";
    String EVENT52 = "店家資訊_電子憑證";
    String EVENT53 = "店家資訊_VIP優惠";
    String EVENT54 = "店家資訊_限時優惠";
    String EVENT55 = "店家資訊_電話";
    String EVENT56 = "店家資訊_地址";
    String EVENT57 = "店家資訊_資訊Google";
    String EVENT58 = "店家資訊_搜尋美食";
    String EVENT59 = "店家資訊_搜尋住宿";
    String EVENT60 = "店家資訊_搜尋娛樂";
    String EVENT61 = "店家資訊_搜尋全部";
    String EVENT62 = "店家資訊_全部評論";
    String EVENT63 = "店家資訊_寫評論";
    String EVENT64 = "店家資訊_錯誤回報_Action";
    String EVENT65 = "類型_店家名稱";
    String EVENT66 = "分享";
    String EVENT67 = "收藏";
    String EVENT68 = "立即使用";
    String EVENT69 = "地址";
    String EVENT70 = "店家驗證_店家人員";
    /**
     * EVENT71 to EVENT73 and EVENT75 end in an underscore and work as prefixes, while EVENT76
     * starts with one and works as a suffix. For example, EVENT71 + "S" + EVENT76 gives
     * "特約優惠_S_分享_Action".
     */
    String EVENT71 = "特約優惠_";
    String EVENT72 = "VIP優惠_";
    String EVENT73 = "限時優惠_";
    String EVENT74 = "店家資訊_分享_Action";
    String EVENT75 = "未知_";
    String EVENT76 = "_分享_Action";
    String EVENT77 = "店家名稱_商品名稱";
    String EVENT79 = "店家列表_地圖模式";
    String EVENT80 = "店家列表_店家";
    String EVENT81 = "店家列表_Filter_地點";
    String EVENT82 = "店家列表_Filter_分類";
    String EVENT83 = "店家列表_Filter_優惠";
    String EVENT84 = "店家地圖列表_Filter_優惠";
    String EVENT85 = "店家地圖列表_Filter_分類";
    String EVENT86 = "店家地圖列表_Filter_地點";
    String EVENT89 = "店家地圖列表_店家";
    String EVENT90 = "WebView_Back";
    String EVENT91 = "WebView_分享";
    String EVENT92 = "WebView_Action";
    String EVENT93 = "WebView_分享_Action";
    String EVENT94 = "類型_網址";
    String EVENT95 = "Use_Coupon";
    String EVENT96 = "Write_Review";
    String EVENT97 = "登入_PayEasy";
    String EVENT98 = "登入_開通福利網身份";
    String EVENT99 = "登入_Facebook";

    // View
    String SCREEN_VIEW_APP_SETTING = "App設定頁";
    String SCREEN_VIEW_NAV_FAVORITE = "App底部導覽_收藏";
    String SCREEN_VIEW_MEMBER_FAVORITE = "App會員中心_收藏";
    String SCREEN_VIEW_AVATAR_AND_IDENTITY_CHANGE = "App會員頭像與身份更換頁";

    // TAB
    String HOME_TAB = "首頁_Tab_";

    // SLOT
    String SLOT = "slot";
    String SLOT_TRAVEL_POINTS = "旅遊點數";
    String SLOT_TRAVEL_ORDER = "旅遊訂單";
    String SLOT_DELIVERY_AND_MARKET_ORDER = "宅配/超商訂單";
    String SLOT_E_VOUCHER_AND_COUPON_ORDER = "電子憑證優惠券訂單";
    String SLOT_FAVORITES = "收藏";
    String SLOT_FAVORITES_PRODUCT = "收藏_商品";
    String SLOT_FAVORITES_STORE = "收藏_店家";
    String SLOT_FAVORITES_DISCOUNT = "收藏_優惠";
    String SLOT_FUNCTION_LIST = "功能清單";
    String SLOT_BELOW_SETTING = "下方設定";
    String SLOT_ANTI_FRAUD_REMINDER = "防詐騙提醒";
    String SLOT_ADD_IDENTITY_TO_GET_BENEFITS = "新增身分取得好康";
    String SLOT_DETAIL = "slot_detail";
    /**
     * Prefix ending in an underscore; SLOT_MENU_PREFIX + "B" is "Menu_B".
     */
    String SLOT_MENU_PREFIX = "Menu_";
    String SLOT_USER_INFO_DETAIL = "身分功能內頁";
    String SLOT_WELFARE_POINTS = "福利點數";
    String SLOT_STORE_WELFARE_POINTS = "福利點數儲值";
    String SLOT_COUPON = "折價券";
    String SLOT_SHOPPING_CART = "購物車";
    String SLOT_QUESTION_CONSULTATION = "問題諮詢";
    String SLOT_RIGHT_TOP_SETTING = "右上角設定";
    String SLOT_BELOW_SETTING_DETAIL = "下方設定內頁";
    String SLOT_DETAIL_MEMBER_RIGHT_DESCRIPTION = "會員權益說明";
    /**
     * Same value as SLOT_SWITCH_IDENTITY, so the two cannot be told apart once stored as text.
     */
    String SLOT_DETAIL_SWITCH_IDENTITY = "切換身分";
    String SLOT_DETAIL_CHANGE_AVATAR = "更換頭像";
    String SLOT_DETAIL_DELETE_ACCOUNT = "刪除帳號";
    String SLOT_DETAIL_BIOMETRIC_SETTING = "生物辨識設定";
    String SLOT_DETAIL_FAVORITES_DISCOUNT_LIST = "優惠列表";
    String SLOT_DETAIL_FAVORITES_STORE_LIST = "店家列表";
    String SLOT_FIND_SHOP_STORE = "店家";
    String SLOT_MEMBER_AVATAR = "會員頭像";
    String SLOT_SWITCH_IDENTITY = "切換身分";
    String SLOT_CATEGORY = "slot_category";
    String SLOT_CATEGORY_DETAIL = "slot_category_detail";

    // Param
    String MAIN_PAGE = "main_page";
    String DEPARTMENT_NAME = "department_name";
    String CLICK_URL = "click_url";
    String CLICK_BUTTON = "click_button";
    String SEARCH_TERM = "search_term";
    String SEARCH_TERM2 = "search_term2";
    String SEARCH_TERM3 = "search_term3";
    String SEARCH_SLOT = "search_slot";
    /**
     * The constant name ends in 2, but its value is "search_name" without the digit. SEARCH_TERM2,
     * by contrast, keeps the digit in its value.
     */
    String SEARCH_NAME2 = "search_name";
    /**
     * YES and NO are Chinese text values, not booleans, so comparing them with the output of
     * Boolean.toString never matches.
     */
    String YES = "是";
    String NO = "否";
    String WEB = "網址";

    // screen_view
    String FIREBASE_SCREEN="firebase_screen";
    String APP_HOME="App home";
    String APP_MEM_CTR="App MemCtr";
    String APP_ALL="App all";
    String APP_STORE_HOME="App Store home";
    String APP_STORE_INFO_ERROR="App Store info ErrorReport";
    String APP_STORE_ALL="App Store all";
    String APP_STORE_MAP="App Store map";
    String APP_STORE_LIST="App Store list";
    /**
     * App_FAVORITES breaks the all-caps style of its neighbours, and any reference to it must use
     * exactly this spelling.
     */
    String App_FAVORITES="App Favorites";
    String APP_STORE_INFO="App Store info";
    String APP_STORE_SPECIAL_OFFER="App Store SpecialOffer";
    String APP_STORE_VIP_OFFER="App Store VipOffer";
    String APP_STORE_LIMITED_OFFER="App Store LimitedOffer";
    String APP_STORE_REDEEM="App Store redeem";
    /**
     * Lowercase and without the "App" prefix that the other screen names share.
     */
    String SEARCH="search";

    String WELFARE="是否顯示福利價logo";

    // Marketing

    String MARKETING = "Marketing";

}
