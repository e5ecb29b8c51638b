/*
 * Stand-in backend, app-level calls that the app makes through DhNet (app/, banner/): the version
 * check against the data's latest and lowest supported versions, the side menu, each member's
 * notification switches (kept per member), the rating prompt (asked until the member answered)
 * and the suggestions it leads to, and the launch advertisement and welfare notice of the caller's
 * company that are on at this moment. The notification list calls are in Notifications.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class AppRoutes {
    private AppRoutes() {}

    /** The switches by notificationType: 0 promotion, 1 order, 2 points, 3 product. */
    static final String[] SWITCHES = {"auPromoStatus", "auOrderStatus", "auPointStatus", "auProdStatus"};

    static void register(StandInServer s) {
        s.open("app/checkVersion", c -> {
            JsonObject v = s.data.getAsJsonObject("appVersion"), b = new JsonObject();
            String version = c.str("version");
            // A version the app could not tell is not asked to update; "2": nothing to show.
            String force = version.isEmpty() ? "2" : compare(version, Home.str(v, "minVersion")) < 0 ? "1"
                    : compare(version, Home.str(v, "latestVersion")) < 0 ? "0" : "2";
            b.addProperty("forceUpdate", force);
            b.addProperty("showText", force.equals("2") ? "" : Home.str(v, force.equals("1") ? "forceText" : "updateText"));
            return StandInServer.ok(b);
        });
        s.open("app/getAppCommonSetting", c -> StandInServer.ok(Home.named("menuCategorys", s.list("menuCategorys"))));
        s.shared("app/getAllTypeNotificationSetting", c -> {
            if (s.find("members", "memNum", c.str("memNum")) == null) return StandInServer.fail("EC004", "No such member");
            JsonObject b = settings(s, c.str("memNum")).deepCopy();
            b.remove("memNum");
            return StandInServer.ok(b);
        });
        s.shared("app/modifyNotificationSetup", c -> {
            int type = c.num("notificationType", -1);
            if (s.find("members", "memNum", c.str("memNum")) == null || type < 0 || type >= SWITCHES.length || !c.str("notificationStatus").matches("[01]")) {
                return StandInServer.fail("EC015", "No such member or notification type");
            }
            settings(s, c.str("memNum")).addProperty(SWITCHES[type], c.str("notificationStatus"));
            return StandInServer.ok(null);
        });
        s.open("app/isRating", c -> StandInServer.ok(Home.named("isRating",
                new JsonPrimitive(Home.where(s.list("ratings"), "memNum", c.str("memNum")).size() > 0 ? "1" : "0"))));
        s.open("app/recordRating", c -> {
            if (!c.str("ratingChoose").matches("[01]")) return StandInServer.fail("EC016", "No rating choice");
            s.list("ratings").add(record(c, "memNum", "deviceToken", "version", "ratingChoose"));
            return StandInServer.ok(null);
        });
        s.open("app/recordSuggest", c -> {
            if (c.str("suggestion").trim().isEmpty()) return StandInServer.fail("EC017", "The suggestion is empty");
            s.list("suggestions").add(record(c, "memNum", "version", "deviceModel", "deviceOs", "suggestion"));
            return StandInServer.ok(null);
        });
        s.open("banner/getPromoBanners", c -> StandInServer.ok(Home.named("content", showing(s, "promoBanners", c, "picPath", "webUrl"))));
        s.open("banner/checkWelfareNoticeBanner", c -> StandInServer.ok(Home.named("content", showing(s, "welfareNotices", c, "text", "webUrl"))));
    }

    /** The member's notification switches, all on until the member changes one. */
    static JsonObject settings(StandInServer s, String memNum) {
        JsonObject o = s.find("notificationSettings", "memNum", memNum);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("memNum", memNum);
            for (String k : SWITCHES) o.addProperty(k, "1");
            o.addProperty("auImportantStatus", "1");
            s.list("notificationSettings").add(o);
        }
        return o;
    }

    /** The request's fields named, with the time it came. */
    static JsonObject record(StandInServer.Call c, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, c.str(k));
        r.addProperty("date", StandInServer.now("yyyy-MM-dd HH:mm:ss"));
        return r;
    }

    /** The fields of the first item for the caller's company whose startDate..endDate holds now; {} when none. */
    static JsonObject showing(StandInServer s, String list, StandInServer.Call c, String... fields) {
        String now = StandInServer.now("yyyy-MM-dd HH:mm:ss");
        JsonObject out = new JsonObject();
        for (JsonElement e : Home.forCompany(s.list(list), c)) {
            JsonObject o = e.getAsJsonObject();
            if (Home.str(o, "startDate").compareTo(now) > 0 || Home.str(o, "endDate").compareTo(now) < 0) continue;
            for (String f : fields) out.add(f, o.get(f));
            break;
        }
        return out;
    }

    /** Dotted versions compared part by part as numbers ("3.10" > "3.9"); a missing or unreadable part counts 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try { return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0; } catch (NumberFormatException e) { return 0; }
    }
}
