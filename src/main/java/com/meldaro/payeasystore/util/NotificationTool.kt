/*
 * Turns a JSON push payload into a posted system notification, then hands that payload back to the
 * screen opened from it. sendOpenViewNotification parses the payload and takes the badge count and
 * message. sendNotification then sets the launcher badge, reads the id and optional picture URL,
 * and either builds the notification at once or first loads the picture with Glide on the main
 * thread. getNotificationBuilder wraps the payload in an intent to LoadingActivity, and
 * showNotification creates the channel and posts. checkNotification later reads the payload back
 * from the incoming intent and removes it, so it is handled once.
 */
package com.meldaro.payeasystore.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.login.LoadingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlin.jvm.JvmStatic

import me.leolin.shortcutbadger.ShortcutBadger

import org.json.JSONException
import org.json.JSONObject

object NotificationTool {

    private const val TAG = "NotificationTool"

    /**
     * Sample payloads in the shape sendOpenViewNotification parses: notificationId and
     * unqueriedCnt as numeric strings, a view name, an optional pidPicpath, and for WebContent a
     * webUrl.
     */
    const val TEST_OPEN_VIEW_MEMBER_CENTER =
        "{\"notificationId\":\"1923916\",\"view\":\"MemberCenter\",\"unqueriedCnt\":\"9\",\"pidPicpath\":\"https:\\/\\/images.store.example\\/APP_images\\/notification\\/1002\\/1002083\\/1002083_163614.jpg\"}"

    const val TEST_OPEN_VIEW_WEB =
        "{\"notificationId\":\"1923902\",\"view\":\"WebContent\",\"unqueriedCnt\":\"9\",\"webUrl\":\"https://pse.is/6ufgrn\",\"pidPicpath\":\"https://images.store.example/APP_images/notification/1002/1002076/1002076_160958.jpg\"}"

    /**
     * Handles of showing notification
     */
    @JvmStatic
    fun sendOpenViewNotification(context: Context, openView: String?, message: String?) {
        try {
            // A null openView does nothing: no badge is set and no notification is posted.
            openView?.let {
                val openViewObj = JSONObject(it)
                // A missing unqueriedCnt throws JSONException; a non-numeric one throws
                // NumberFormatException from toInt, which the catch here does not cover.
                val unqueriedCount = openViewObj.getString("unqueriedCnt").toInt()
                // The payload's body replaces message only when message is null or empty and body
                // exists; otherwise message is kept as given, even if null.
                val realMessage = if (message.isNullOrEmpty() && openViewObj.has("body")) {
                    openViewObj.getString("body")
                } else message
                NonFatalLogger.dLog(TAG, "openView = $it")
                sendNotification(context, realMessage, openViewObj, unqueriedCount)
            }


        } catch (e: JSONException) {
            // Rethrown unchecked, so a malformed payload propagates to the caller instead of being
            // swallowed.
            throw RuntimeException(e)
        }
    }

    /**
     * Use Glide to load bitmap(image)
     */
    private fun sendNotification(
        context: Context,
        message: String?,
        openView: JSONObject,
        badgeCount: Int
    ) {
        /**
         * Modify number of launcher icon
         */
        ShortcutBadger.applyCount(context.applicationContext, badgeCount)

        var notificationId: Int
        var picUrl: String?

        try {
            // pidPicpath is optional, but notificationId is required; org.json coerces a numeric
            // string such as "1923916" to the int 1923916.
            picUrl = if (openView.has("pidPicpath")) openView.getString("pidPicpath") else null
            notificationId = openView.getInt("notificationId")
        } catch (e: Exception) {
            // The return skips posting entirely, although the launcher badge was already applied
            // above.
            ExceptionHandle.ThrowRuntimeException(e)
            return
        }

        // Without a picture, the text-style notification is posted at once with isNewPush false.
        if (picUrl == null) {
            val notificationBuilder =
                getNotificationBuilder(context, openView, notificationId, message ?: "", false, null)
            showNotification(context, notificationId, notificationBuilder)
            return
        }

        val newPicUrl = picUrl.replace(Regex("http://"),"https://")

        // Glide's into() must run on the main thread, so posting to the main looper lets
        // sendOpenViewNotification be called from any thread.
        val handler = Handler(Looper.getMainLooper())

        handler.post(Runnable {
            Glide.with(context)
                .asBitmap()
                .load(newPicUrl)
                .into(object : CustomTarget<Bitmap>() {

                    // A failed download still posts the notification, as plain text without the
                    // picture.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        /**
                         * When bitmap load fail
                         */
                        val notificationBuilder =
                            getNotificationBuilder(context, openView, notificationId, message ?: "", false, null)
                        showNotification(context, notificationId, notificationBuilder)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // The remote config flag new_push decides the layout; when it is false, the
                    // bitmap is passed but getNotificationBuilder still chooses the text style.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        /**
                         * When bitmap load success
                         */
                        val notificationBuilder = getNotificationBuilder(
                            context,
                            openView,
                            notificationId,
                            message ?: "",
                            FirebaseRemoteConfig.getInstance().getBoolean("new_push"),
                            resource)
                        showNotification(context, notificationId, notificationBuilder)
                    }
                })
        })
    }

    /**
     * Use for setting notification builder for notification
     */
    private fun getNotificationBuilder(
        context: Context,
        openView: JSONObject,
        notificationId: Int,
        message: String,
        isNewPush: Boolean,
        resource: Bitmap?
    ): NotificationCompat.Builder {

        //Setting goal activity
        val intent = Intent(context, LoadingActivity::class.java)

        /**
         * Send openView to Launch Activity
         */
        intent.putExtra("openView", openView.toString())
        // The whole payload travels as a JSON string under "openView", which checkNotification
        // later reads and removes.
        intent.putExtra("message", message)
        val flags: Int
        // From Android 12 (API 31) a PendingIntent must declare its mutability; FLAG_ONE_SHOT lets
        // it be used only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT
        }

        // Using notificationId as the request code gives each notification its own PendingIntent,
        // so intents that differ only in extras don't share one.
        val contentIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            flags
        )

        val builder: NotificationCompat.Builder

        //Notification sound
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(context.getString(R.string.app_name))
        bigTextStyle.bigText(message)

        // The picture layout needs all four conditions: flag on, a bitmap, and positive width and
        // height; e.g. a loaded bitmap with the flag off falls to the text branch.
        if (isNewPush && resource != null && resource.width > 0 && resource.height > 0) {
            // 改用 BigPicture Style
            builder = NotificationCompat.Builder(
                context,
                context.getString(R.string.notification_channel_id_01)
            )
                .setSmallIcon(R.drawable.logo_push)
                .setLargeIcon(resource)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(resource) // 主圖
                )
                .setContentIntent(contentIntent)
        } else {
            //Add title and content
            builder = NotificationCompat.Builder(
                context,
                context.getString(R.string.notification_channel_id_01)
            )
                .setSmallIcon(R.drawable.logo_push)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setStyle(bigTextStyle) // 這裡僅帶入 BigTextStyle
                .setContentIntent(contentIntent)
        }
        return builder
    }

    /**
     * Building notification
     */
    private fun showNotification(
        context: Context,
        notificationId: Int,
        notificationBuilder: NotificationCompat.Builder
    ) {
        //Create notification manager
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //Setting look
        val channel = NotificationChannel(
            context.getString(R.string.notification_channel_id_01),
            context.getString(R.string.notification_channel_name_01),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        //Setting for notification channel :Description
        channel.description = context.getString(R.string.notification_channel_description_01)

        //Setting for notification channel :LED
        channel.enableLights(true)
        channel.lightColor = Color.RED

        //Setting for notification channel :Vibration
        channel.enableVibration(true)
        // Timings in milliseconds: wait 300, then vibrate 600.
        channel.vibrationPattern = longArrayOf(300, 600)

        /**
         * Building notification channel & notification
         */
        manager.createNotificationChannel(channel)
        // Creating a channel whose id already exists keeps its user-facing settings, so this runs
        // on every post; a later notify with the same id replaces the earlier notification.
        manager.notify(notificationId, notificationBuilder.build())
    }

    @JvmStatic
    fun checkNotification(receiveIntent: Intent?, block: (openView: JSONObject) -> Unit) {
        // A null intent does nothing and block is not called.
        if (receiveIntent == null) {
            return
        }
        try {
            // "come_from_notification" takes precedence over "openView"; only one of the two is
            // read per call.
            val openViewStr = if (receiveIntent.hasExtra("come_from_notification")) {
                val str = receiveIntent.getStringExtra("come_from_notification")
                NonFatalLogger.dLog(TAG, "COME_FROM_NOTIFICATION = $str")
                // Removing the extra makes a second call on the same intent a no-op, so the
                // payload is acted on once.
                receiveIntent.removeExtra("come_from_notification")
                str
            } else if (receiveIntent.hasExtra("openView")) {
                val str = receiveIntent.getStringExtra("openView")
                NonFatalLogger.dLog(TAG, "OPEN_VIEW = $str")
                receiveIntent.removeExtra("openView")
                str
            } else {
                null
            }
            // block runs only with a parsed object; invalid JSON goes to ExceptionHandle instead.
            val openView = if (openViewStr != null) JSONObject(openViewStr) else null
            if (openView != null) {
                block.invoke(openView)
            }
        } catch (e: Exception) {
            // Covers JSON parse errors and also any exception thrown from inside block.
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }
}
