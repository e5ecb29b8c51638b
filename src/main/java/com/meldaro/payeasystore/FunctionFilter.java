/*
 * Turns a push payload, given as a JSON object, into an Intent that opens the screen named by its
 * "view" key and carries the IDs that screen needs. Before choosing the screen, getIntent calls
 * setCalendar, which may insert a calendar event and reminder when the payload asks for one. A
 * JSONException from either step is recorded to Crashlytics with the whole payload text. Whatever
 * intent exists at that moment is then returned with CLEAR_TOP added.
 */
package com.meldaro.payeasystore;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.meldaro.payeasystore.ui.MainActivity;
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity;
import com.meldaro.payeasystore.ui.main.MainStoreActivity;
import com.meldaro.payeasystore.ui.shop.FindShopActivity;
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentActivity;
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity;
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity;
import com.meldaro.payeasystore.ui.webview.WebViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionFilter {

	/**
	 * Used to build intents, read string resources, check the calendar permission and reach the
	 * content resolver.
	 */
	private final Context context;
	
	public FunctionFilter(Context context){
		this.context = context;
	}
	
	/**
	 * Required keys are read with getString, which throws JSONException when they are absent,
	 * while optString gives an empty string instead. For example,
	 * {"view":"StoreDetail","psdId":"12"} yields a ShopDetailActivity intent with psdId "12", but
	 * the same payload without psdId fails.
	 */
	public Intent getIntent(JSONObject pushObject){
        Intent intent = new Intent();

		try {

			// Runs for every payload before the view is examined, so a calendar JSON error skips
			// the screen choice entirely.
			setCalendar(pushObject);

			String openView = pushObject.getString("view");
			switch (openView) {
				case "MemberCenter":
					intent = new Intent(this.context, MainActivity.class);
					intent.putExtra("come_from_notification", pushObject.toString());
					break;
				case "StoreCenter":// 好多享
					intent = new Intent(this.context, MainStoreActivity.class);
					break;
				case "StoreList":
					intent = new Intent(this.context, FindShopActivity.class);
					intent.putExtra("findId", 99);
					intent.putExtra("areaId", pushObject.getString("areaId"));
					intent.putExtra("storeType", pushObject.getString("storeType"));
					intent.putExtra("areaType", pushObject.getString("areaType"));
					intent.putExtra("categoryId", pushObject.getString("categoryId"));
					intent.putExtra("iconName", this.context.getString(com.meldaro.payeasystore.R.string.findshop_title));
					intent.putExtra("searchName", pushObject.optString("searchName"));
					break;
				case "StoreDetail": // 好多享
					intent = new Intent(this.context, ShopDetailActivity.class);
					intent.putExtra("psdId", pushObject.getString("psdId"));
					break;
				case "VipContent":// VIP
					intent = NormalPreferentialContentActivity.createVipIntent(this.context,
							pushObject.getString("psdId"),
							pushObject.getString("preferentialId"));
					break;
				case "LimitPreferentialContent":// 到店
					intent = NormalPreferentialContentActivity.createLimitIntent(this.context,
							pushObject.getString("psdId"),
							pushObject.getString("preferentialId"));
					break;
				case "StoreGrade":
					intent = new Intent(this.context, AppraiseActivity.class);
					intent.putExtra("psdId", pushObject.getString("psdId"));
					break;
				case "WebContent":
					intent = new Intent(this.context, WebViewActivity.class);
					intent.putExtra("findId", 1);
					intent.putExtra("url", pushObject.getString("webUrl"));
					break;
				case "ProductListPage":
					intent = ProductListActivity.getIntent(context,
							pushObject.optString("searchCouponNum"), pushObject.optString("searchName"), "");
					break;
				case "OtpCheck":
					intent = new Intent(this.context, MainActivity.class);
					intent.putExtra("come_from_notification", pushObject.toString());
					break;
				case "Home":// 主、訂閱頁
				// Home and any unrecognized view value open MainActivity with no extras.
				default:
					intent = new Intent(this.context, MainActivity.class);
					break;
			}
		} catch (JSONException e) {
			String object = pushObject.toString();
			ExceptionHandle.ThrowRuntimeException(new RuntimeException(object, e));
		}
        // Added on every path, including after an error.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Adds an event only when the payload has isRead not equal to "1", has calendar equal to "1",
     * and write-calendar permission is granted. Otherwise it returns without doing anything.
     */
    private void setCalendar(JSONObject pushObject) throws JSONException {
		if (pushObject == null) {
			return;
		}
		if (pushObject.has("isRead") && !"1".equals(pushObject.getString("isRead"))
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
			if ("1".equals(pushObject.optString("calendar"))) {
				String pattern = "yyyy-MM-dd HH:mm";
				// Dates are read as year-month-day hour:minute in the device's default time zone,
				// the same zone stored with the event below.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
				Calendar startCalendar = Calendar.getInstance();
				Calendar endCalendar = Calendar.getInstance();
				ContentValues values = new ContentValues();
				values.put(CalendarContract.Events.CALENDAR_ID , 1);
				values.put(CalendarContract.Events.TITLE , pushObject.getString("text"));
				try {
					startCalendar.setTime(simpleDateFormat.parse(pushObject.getString("calStartDate")));
					endCalendar.setTime(simpleDateFormat.parse(pushObject.getString("calEndDate")));

					// An event whose end time has already passed is never inserted.
					if (endCalendar.before(Calendar.getInstance())) {
						return;
					}
				} catch (ParseException e) {
					ExceptionHandle.ThrowRuntimeException(e);
					return;
				}
				values.put(CalendarContract.Events.DTSTART,startCalendar.getTimeInMillis());
				values.put(CalendarContract.Events.DTEND, endCalendar.getTimeInMillis());
				values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
				values.put(CalendarContract.Events.DESCRIPTION, pushObject.getString("calAppUrl"));
				values.put(CalendarContract.Events.HAS_ALARM, 1);
				// insert may return null, in which case no reminder is added.
				Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
				if (eventUri != null) {
					// 取得事件ID
					long eventId = Long.parseLong(eventUri.getLastPathSegment());
					// 設置提醒
					ContentValues reminders = new ContentValues();
					// The reminder row links to the event through the ID taken from the last path
					// segment of the returned URI.
					reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
					reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
					// An alert fires five minutes before the event's start.
					reminders.put(CalendarContract.Reminders.MINUTES, 5);
					context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);
				}
			}
		}
	}
}
