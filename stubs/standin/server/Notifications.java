/*
 * Stand-in backend, the member's notifications: the unread count (NotificationService and
 * BaseApplication's DhNet call), computed from the data's notifications of the member whose isRead
 * flag is still "0"; and through DhNet / NetJSONAdapter the list (newest first, by notificationType,
 * "A" for all, order notifications also by orderType = their orderStatus, or the one notifiTargetId
 * of a push), the unread count per type, read marks and removal, which stay done.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class Notifications {
    private Notifications() {}

    static void register(StandInServer s) {
        s.shared("app/getUnqueriedNotificationCnt", c -> {
            JsonObject b = new JsonObject();
            b.addProperty("count", String.valueOf(Home.where(Home.where(s.list("notifications"), "memNum", c.str("memNum")), "isRead", "0").size()));
            return StandInServer.ok(b);
        });
        s.open("app/getNotificationList", c -> {
            String target = c.str("notifiTargetId"), type = c.str("notificationType", "A"), order = c.str("orderType", "A");
            List<JsonObject> l = Home.objects(mine(s, c).deepCopy());
            l.removeIf(n -> !target.isEmpty() ? !Home.str(n, "notificationId").equals(target)
                    : !type.matches("A?") && !Home.str(n, "notificationType").equals(type)
                    || !order.matches("A?") && n.has("orderStatus") && !Home.str(n, "orderStatus").equals(order));
            l.sort(Comparator.comparing((JsonObject n) -> Home.str(n, "time")).reversed());
            return StandInServer.ok(Home.named("notifications", Favorites.page(Home.array(l), c)));
        });
        s.open("app/getAllTypeUnqueriedNotificationCnt", c -> {
            JsonArray unread = Home.where(mine(s, c), "isRead", "0"), out = new JsonArray();
            for (String type : new String[] {"0", "1", "2", "3", "4"}) {
                JsonObject o = new JsonObject();
                o.addProperty("notificationType", type);
                o.addProperty("count", String.valueOf(Home.where(unread, "notificationType", type).size()));
                out.add(o);
            }
            return StandInServer.ok(Home.named("notifiCntDatas", out));
        });
        s.open("app/modifyNotificationRead", c -> markRead(s, c, c.str("notificationId")));
        s.open("app/modifyTargetNotificationRead", c -> markRead(s, c, c.str("notifiTargetId")));
        s.open("app/removeNotification", c -> {
            int n = 0;
            for (JsonElement e : c.arr("data")) {
                String id = Home.str(e.getAsJsonObject(), "notificationId");
                n += Home.removeIf(s.list("notifications"), o -> Home.str(o, "memNum").equals(c.str("memNum")) && Home.str(o, "notificationId").equals(id));
            }
            return n > 0 ? StandInServer.ok(null) : StandInServer.fail("EC018", "No such notification");
        });
    }

    /** The caller's (memNum) notifications. */
    static JsonArray mine(StandInServer s, StandInServer.Call c) {
        return Home.where(s.list("notifications"), "memNum", c.str("memNum"));
    }

    static JsonObject markRead(StandInServer s, StandInServer.Call c, String id) {
        JsonObject n = Home.first(Home.where(mine(s, c), "notificationId", id));
        if (n.size() == 0) return StandInServer.fail("EC018", "No such notification");
        n.addProperty("isRead", "1");
        return StandInServer.ok(null);
    }
}
