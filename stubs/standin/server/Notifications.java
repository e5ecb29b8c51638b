/*
 * Stand-in backend, the member's notifications: the unread count (NotificationService), computed
 * from the data's notifications of the member whose isRead flag is still "0".
 */
package standin.server;

import com.google.gson.JsonObject;

final class Notifications {
    private Notifications() {}

    static void register(StandInServer s) {
        s.on("app/getUnqueriedNotificationCnt", c -> {
            JsonObject b = new JsonObject();
            b.addProperty("count", String.valueOf(Home.where(Home.where(s.list("notifications"), "memNum", c.str("memNum")), "isRead", "0").size()));
            return StandInServer.ok(b);
        });
        // DhNet routes (s.open: app/getNotificationList, modifyNotificationRead, removeNotification,
        // getAllTypeUnqueriedNotificationCnt, modifyTargetNotificationRead, ...) go here, on the same
        // "notifications" data (notificationId, memNum, notificationType, isRead, picImgPath, ...).
    }
}
