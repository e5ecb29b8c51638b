/*
 * Stand-in backend, partner-store endpoints (StoreService): a store's details, with its favourite
 * mark for the caller, its score and review counts computed from the published reviews and its
 * "search nearby" icons, and a store's published reviews paged, with the caller's likes and
 * deletable ones marked. Also the store list row (with the distance from the device) that the
 * favourites and store lists share.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class Stores {
    private Stores() {}

    static void register(StandInServer s) {
        s.on("store/getStoreDetail", c -> {
            JsonObject st = s.find("stores", "psdId", c.str("psdId"));
            if (st == null) return StandInServer.ok(new JsonObject()); // no psdId: the app shows "store not found"
            JsonObject d = st.deepCopy();
            List<JsonObject> grades = published(s, c.str("psdId"));
            int msgs = 0;
            double sum = 0;
            for (JsonObject g : grades) { msgs += g.getAsJsonArray("msgDatas").size(); sum += Products.number(g, "psgScore"); }
            d.addProperty("haveFavorite", Home.where(Home.where(s.list("favoriteStores"), "memNum", c.str("memNum")), "psdId", c.str("psdId")).size() > 0 ? "1" : "0");
            d.addProperty("totalGradeRows", String.valueOf(grades.size()));
            d.addProperty("totalMsgRows", String.valueOf(msgs));
            if (!grades.isEmpty()) {
                d.addProperty("avgScore", String.format(java.util.Locale.ROOT, "%.1f", sum / grades.size()));
                d.addProperty("avgScoreImgPath", starImage(Math.round(sum / grades.size())));
            }
            JsonArray images = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("images")) images.add(Home.named("storeImgPath", e));
            d.add("storeImgPath", images);
            JsonArray near = new JsonArray();
            for (JsonElement e : s.list("nearIcons")) {
                JsonObject icon = e.getAsJsonObject().deepCopy();
                icon.addProperty("areaType", "1"); // the store's own city area
                for (String k : new String[] {"areaId", "shareUrl", "storeTel", "storeMainImgPath"}) icon.add(k, st.get(k));
                near.add(icon);
            }
            d.add("storeNearIconInfos", near);
            return StandInServer.ok(d);
        });
        s.shared("storegrade/getStoreGradeList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : published(s, c.str("psdId"))) out.add(GradeRoutes.view(s, g, c.str("memNum")));
            return StandInServer.ok(Home.named("grades", StandInServer.page(out, c.num("pageIndex", 1), c.num("pageSize", 10))));
        });
    }

    /** Copies of the store's published reviews (psgStatus 2), newest first. */
    static List<JsonObject> published(StandInServer s, String psdId) {
        List<JsonObject> l = Home.objects(Home.where(Home.where(s.list("storeGrades"), "psdId", psdId), "psgStatus", "2").deepCopy());
        l.sort(Comparator.comparing((JsonObject g) -> Home.str(g, "saveDate")).reversed());
        return l;
    }

    static String starImage(long score) { return "http://localhost/img/star_" + score + ".png"; }

    /** A store as the store lists show it: what it offers, and its distance from the device when the request gives a position. */
    static JsonObject row(JsonObject st, StandInServer.Call c) {
        JsonObject r = new JsonObject();
        for (String k : new String[] {"psNum", "psdNum", "storeInvid", "psdId", "storeName", "storeImgPath", "normalPreferentialName", "storeLng", "storeLat", "avgConsumeMsg"}) r.add(k, st.get(k));
        String[][] offers = {{"haveEticket", "etickets"}, {"haveVip", "vips"}, {"haveLimitPreferential", "limitPreferentials"}, {"haveHotel", "hotels"}, {"haveReservation", "reservations"}};
        for (String[] o : offers) r.addProperty(o[0], st.getAsJsonArray(o[1]).size() > 0 ? "1" : "0");
        r.addProperty("distance", distance(st, c));
        return r;
    }

    /** Kilometres from the device (deviceLat, deviceLng) to the store, "" without a position. */
    static String distance(JsonObject st, StandInServer.Call c) {
        try {
            return String.format(java.util.Locale.ROOT, "%.1fkm", km(c.str("deviceLat"), c.str("deviceLng"), Home.str(st, "storeLat"), Home.str(st, "storeLng")));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Kilometres between two positions given as texts (latitude, longitude). */
    static double km(String lat1Text, String lng1Text, String lat2Text, String lng2Text) {
        double lat1 = Math.toRadians(Double.parseDouble(lat1Text)), lng1 = Math.toRadians(Double.parseDouble(lng1Text));
        double lat2 = Math.toRadians(Double.parseDouble(lat2Text)), lng2 = Math.toRadians(Double.parseDouble(lng2Text));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
