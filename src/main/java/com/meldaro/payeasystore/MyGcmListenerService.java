/*
 * Receives Firebase Cloud Messaging callbacks: a new registration token is stored through
 * UserInfo, and each data message is handed to NotificationTool with its "openView" JSON string
 * and "message" text. The private sendNotification and showNotification pair builds and posts a
 * notification directly. It updates the launcher badge and wraps a LoadingActivity intent in a
 * PendingIntent keyed by the payload's notificationId. It then either posts a text notification at
 * once or first loads the payload's picture with Glide on the main thread. Failures are recorded
 * to Crashlytics rather than thrown out of the service.
 */
package com.meldaro.payeasystore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meldaro.payeasystore.ui.login.LoadingActivity;
import com.meldaro.payeasystore.util.NonFatalLogger;
import com.meldaro.payeasystore.util.NotificationTool;
import com.meldaro.payeasystore.util.userinfo.UserInfo;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGcmListenerService extends FirebaseMessagingService {

    /**
     * Tag for the debug logs written through NonFatalLogger.
     */
    private static final String TAG = "MyGcm";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A blank token, empty or only whitespace, is reported to Crashlytics, and setDeviceToken
        // is not called with it.
        if (token.isBlank()) {
            ExceptionHandle.ThrowRuntimeException(new Exception("onNewToken device token為空"));
            return;
        }
        UserInfo.setDeviceToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        // Missing keys in the data map give null, so message and openViewJsonStr may be null when
        // passed on.
        String message = data.get("message");

        NonFatalLogger.dLog(TAG, "From: " + from);
        NonFatalLogger.dLog(TAG, "Message: " + message);
        NonFatalLogger.dLog(TAG, "Data: " + data);

        // Catching Exception here keeps a malformed payload from escaping the callback; the
        // failure is recorded instead.
        try{
            String openViewJsonStr = data.get("openView");
            NotificationTool.sendOpenViewNotification(this, openViewJsonStr, message);
        } catch (Exception e){
            ExceptionHandle.ThrowRuntimeException(e);
        }
    }


    /**
     * The badge count is applied before anything is parsed, so it changes even when a missing
     * notificationId makes the method return without posting.
     */
    private void sendNotification(String message, JSONObject openViewJsonObj, int badgeCount) {
        ShortcutBadger.applyCount(getApplicationContext(), badgeCount);

        Intent intent = new Intent(this, LoadingActivity.class);
        // The payload travels to LoadingActivity in its string form, alongside the message text.
        intent.putExtra("openView", openViewJsonObj.toString());
        intent.putExtra("message", message);

        String url = null;
        int notifyId;
        // 取出圖片網址並將http://轉成https://
        try {
            // pidPicpath is optional; without it url stays null and the plain text notification is
            // posted right away.
            if (openViewJsonObj.has("pidPicpath")) {
                url = openViewJsonObj.getString("pidPicpath");
            }
            // notificationId serves as both the PendingIntent request code and the notification
            // ID, so a later message with the same number replaces the earlier notification.
            notifyId = openViewJsonObj.getInt("notificationId");
        } catch (JSONException e) {
            ExceptionHandle.ThrowRuntimeException(e);
            return;
        }

        int flag = PendingIntent.FLAG_ONE_SHOT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // PendingIntent: Targeting S+ (version 31 and above) requires that one of FLAG_IMMUTABLE or FLAG_MUTABLE be specified
            flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        }
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, intent,flag);

        // Set a big content title for an expanded notification.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(getString(com.meldaro.payeasystore.R.string.app_name));
        style.bigText(message);

        // 設定Notification的聲音
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (url == null) {
            // 建立通知，Notification Channel是從API 26才開始引入的
            NotificationCompat.Builder notificationBuilder = null;
            notificationBuilder = new NotificationCompat.Builder(this, getString(com.meldaro.payeasystore.R.string.notification_channel_id_01))
                    .setSmallIcon(com.meldaro.payeasystore.R.drawable.logo_push)
                    .setContentTitle(getString(com.meldaro.payeasystore.R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(style)
                    .setContentIntent(pendingIntent);
            showNotification(notifyId, notificationBuilder);
        } else {
            url = url.replaceAll("http://", "https://");
            // "new_push" remote config switches between big picture style and big text style
            String finalUrl = url;
			// Glide's into must run on the main thread, while this service callback runs on a
			// background thread, so the load is posted to the main looper.
			new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(MyGcmListenerService.this)
                                    .asBitmap()
                                    .load(finalUrl)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            NotificationCompat.Builder notificationBuilder;

                                            // Both branches show the bitmap as the large icon, but
                                            // only the true branch also shows it full size in the
                                            // expanded view. getBoolean returns false when the key
                                            // has no value.
                                            if(FirebaseRemoteConfig.getInstance().getBoolean("new_push")) {
                                                notificationBuilder = new NotificationCompat.Builder(MyGcmListenerService.this, getString(com.meldaro.payeasystore.R.string.notification_channel_id_01))
                                                        .setSmallIcon(com.meldaro.payeasystore.R.drawable.logo_push)
                                                        .setLargeIcon(resource)
                                                        .setContentTitle(getString(com.meldaro.payeasystore.R.string.app_name))
                                                        .setContentText(message)
                                                        .setAutoCancel(true)
                                                        .setSound(defaultSoundUri)
                                                        .setStyle(new NotificationCompat.BigPictureStyle()
                                                                .bigPicture(resource)
                                                        )
                                                        .setContentIntent(pendingIntent);
                                            } else {
                                                notificationBuilder = new NotificationCompat.Builder(MyGcmListenerService.this, getString(com.meldaro.payeasystore.R.string.notification_channel_id_01))
                                                        .setSmallIcon(com.meldaro.payeasystore.R.drawable.logo_push)
                                                        .setLargeIcon(resource)
                                                        .setContentTitle(getString(com.meldaro.payeasystore.R.string.app_name))
                                                        .setContentText(message)
                                                        .setAutoCancel(true)
                                                        .setSound(defaultSoundUri)
                                                        .setStyle(style)
                                                        .setContentIntent(pendingIntent);
                                            }
                                            showNotification(notifyId, notificationBuilder);
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });
                        }
                    }
            );
        }
    }


    /**
     * Creating the channel on every post is allowed, since re-creating an existing channel ID only
     * refreshes its name and description. The importance, lights and vibration set here apply only
     * from the first creation.
     */
    private void showNotification(int notifyId, NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification Channels是從API 26才開始引入的
        NotificationChannel notificationChannel = new NotificationChannel(getString(com.meldaro.payeasystore.R.string.notification_channel_id_01), getString(com.meldaro.payeasystore.R.string.notification_channel_name_01), NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(getString(com.meldaro.payeasystore.R.string.notification_channel_description_01)); // 頻道描述
        notificationChannel.enableLights(true); // Sets whether notifications posted to this channel should display notification lights, on devices that support that feature.
        notificationChannel.setLightColor(Color.RED); // Sets the notification light color for notifications posted to this channel, if the device supports this feature.
        notificationChannel.enableVibration(true); // 設置震動的頻率
        // The first value is the delay before vibrating and the second the vibration length, both
        // in milliseconds.
        notificationChannel.setVibrationPattern(new long[]{300, 600});
        notificationManager.createNotificationChannel(notificationChannel);

        /**
         * Build the notification
         */
        notificationManager.notify(notifyId, notificationBuilder.build());
    }
}
