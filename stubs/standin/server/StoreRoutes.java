/*
 * Stand-in backend, partner-store calls that the app makes through DhNet and NetJSONAdapter
 * (store/, storepage/): the store list searched by name and filtered by offer type, category
 * (a top category takes its subcategories) and area (a city by the store's areaId, an MRT station
 * or landmark by the store lying within AREA_KM of it), nearest first when the device position is
 * known; the filter's choices and the names of a choice; VIP gifts and the stores giving one;
 * a store's member, VIP and time-limited offers with the caller's favourite mark; favourite store
 * and offer toggles, error reports and redemptions (a time-limited offer once per member), which
 * stay recorded; the store hot keywords and the store centre's banners, icons and promos.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class StoreRoutes {
    private StoreRoutes() {}

    /** The store field that makes a store show under storeType n ("0" is every store). */
    static final String[] OFFERS = {"", "normalPreferentialName", "vips", "limitPreferentials", "etickets", "hotels", "reservations"};
    static final double AREA_KM = 1.5;

    static void register(StandInServer s) {
        s.shared("store/getStoreList", c -> {
            String name = c.str("searchName").trim().toLowerCase();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject st : Home.objects(s.list("stores"))) {
                String text = (Home.str(st, "storeName") + " " + Home.str(st, "storeInfo") + " " + Home.str(st, "storeAddress")).toLowerCase();
                if (!text.contains(name) || !offers(st, c.str("storeType")) || !inCategory(s, st, c.str("categoryId")) || !inArea(s, st, c.str("areaType"), c.str("areaId"))) continue;
                JsonObject r = Stores.row(st, c);
                List<JsonObject> grades = Stores.published(s, Home.str(st, "psdId"));
                double sum = 0;
                for (JsonObject g : grades) sum += Products.number(g, "psgScore");
                if (!grades.isEmpty()) {
                    r.addProperty("avgScore", String.format(java.util.Locale.ROOT, "%.1f", sum / grades.size()));
                    r.addProperty("avgScoreImgPath", Stores.starImage(Math.round(sum / grades.size())));
                }
                hits.add(r);
            }
            hits.sort(Comparator.comparingDouble(r -> Home.str(r, "distance").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(Home.str(r, "distance").replace("km", ""))));
            return StandInServer.ok(Home.named("stores", Favorites.page(Home.array(hits), c)));
        });
        s.open("store/getStoreTypes", c -> StandInServer.ok(Home.named("storeTypes", s.list("storeTypes"))));
        s.open("store/getAllCategoryList", c -> StandInServer.ok(Home.named("allCategorys", s.list("storeCategories"))));
        s.open("store/getAllAreaList", c -> StandInServer.ok(Home.named("allAreaTypes", s.list("storeAreas"))));
        s.open("store/getQueryNameDatasForConditions", c -> {
            JsonObject b = new JsonObject(), type = s.find("storeTypes", "storeType", c.str("storeType"));
            JsonObject cat = find(s.list("storeCategories"), "allCategorys", "categoryId", c.str("categoryId"));
            JsonObject area = c.str("areaType").isEmpty() ? null : find(s.list("storeAreas"), "allAreaTypes", "areaType", c.str("areaType"), "areaId", c.str("areaId"));
            b.addProperty("storeTypeName", type == null ? "" : Home.str(type, "storeTypeName"));
            b.addProperty("categoryName", cat == null ? "" : Home.str(cat, "categoryName"));
            b.addProperty("areaName", area == null ? "" : Home.str(area, "areaName"));
            return StandInServer.ok(b);
        });
        s.open("store/getGifts", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("gifts")) {
                JsonArray vips = vips(s, Home.str(e.getAsJsonObject(), "giftId"));
                if (vips.size() == 0) continue; // no store gives it
                JsonObject gift = e.getAsJsonObject().deepCopy();
                gift.add("psdId", vips.get(0).getAsJsonObject().get("psdId"));
                out.add(gift);
            }
            return StandInServer.ok(Home.named("stores", Favorites.page(out, c)));
        });
        s.open("store/getVipList", c -> StandInServer.ok(Home.named("stores", Favorites.page(vips(s, c.str("giftId")), c))));
        String[][] contents = {{"store/getNormalPreferentialContent", "0", "normalPreferential"}, {"store/getVipContent", "1", "vip"},
                {"store/getLimitPreferentialContent", "2", "limitPreferential"}};
        for (String[] r : contents) {
            s.open(r[0], c -> {
                JsonObject st = s.find("stores", "psdId", c.str("psdId")), o = offer(st, r[1], c.str(r[2] + "Id")), b = new JsonObject();
                if (o == null) return StandInServer.ok(b); // no storeName: the app shows "no data"
                for (String k : new String[] {"storeName", "storeAddress", "shareUrl", "storeTel", "storeLogoImgPath", "storeImgPath", "psNum", "psdNum", "storeLat", "storeLng"}) {
                    if (st.has(k)) b.add(k, st.get(k));
                }
                String[] fields = r[1].equals("0") ? new String[] {"normalPreferentialName", "normalPreferentialNameInstruction"}
                        : new String[] {r[2] + "Name", r[2] + "UseDate", r[2] + "Instruction"};
                for (String k : fields) if (o.has(k)) b.add(k, o.get(k));
                b.addProperty("haveFavorite", Home.objects(s.list(r[1].equals("0") ? "favoriteStores" : "favoriteCoupons")).stream()
                        .anyMatch(same(c, r[1], c.str(r[2] + "Id"))) ? "1" : "0");
                return StandInServer.ok(b);
            });
        }
        s.open("store/modifyFavoritePreferential", c -> {
            String type = c.str("preferentialType");
            if (!type.matches("[012]") || offer(s.find("stores", "psdId", c.str("psdId")), type, c.str("preferentialId")) == null) {
                return StandInServer.fail("EC020", "No such offer");
            }
            return favourite(s, c, type, c.str("preferentialId"));
        });
        s.open("store/modifyFavoriteStore", c -> s.find("stores", "psdId", c.str("psdId")) == null
                ? StandInServer.fail("EC020", "No such store") : favourite(s, c, "0", ""));
        s.open("store/sendErrorReport", c -> {
            JsonArray reasons = new JsonArray();
            for (JsonElement e : c.arr("errors")) reasons.add(Home.str(e.getAsJsonObject(), "errorReason").split(":")[0]); // "EC002:label" from the form
            if (s.find("stores", "psdId", c.str("psdId")) == null || reasons.size() == 0 && c.str("remark").trim().isEmpty()) {
                return StandInServer.fail("EC021", "Choose a reason or write a remark");
            }
            JsonObject report = AppRoutes.record(c, "memNum", "psdId", "remark");
            report.add("errors", reasons);
            s.list("errorReports").add(report);
            return StandInServer.ok(null);
        });
        s.open("store/createStorePromoHis", c -> {
            JsonObject st = Home.first(Home.where(Home.where(s.list("stores"), "psNum", c.str("psNum")), "psdNum", c.str("psdNum")));
            if (st.size() == 0 || s.find("members", "memNum", c.str("memNum")) == null) return StandInServer.fail("EC020", "No such store or member");
            String limit = c.str("limitActId");
            if (!limit.isEmpty() && Home.where(Home.where(s.list("promoHistory"), "memNum", c.str("memNum")), "limitActId", limit).size() > 0) {
                return StandInServer.fail("EC022", "This offer was already used");
            }
            JsonObject r = AppRoutes.record(c, "memNum", "psNum", "psdNum", "promoName", "vipId", "limitActId");
            r.add("psdId", st.get("psdId"));
            s.list("promoHistory").add(r);
            return StandInServer.ok(null);
        });
        s.shared("store/getStoreHotKeywords", c -> {
            JsonArray words = new JsonArray();
            for (JsonElement e : Home.hot(s.list("storeKeywords"), 10)) words.add(Home.str(e.getAsJsonObject(), "title"));
            return StandInServer.ok(Home.named("hotKeywords", words));
        });
        for (String[] r : new String[][] {{"storepage/getStoreBanners", "banner"}, {"storepage/getStoreIcons", "icon"}, {"storepage/getStorePromos", "promo"}}) {
            s.open(r[0], c -> StandInServer.ok(Home.contents(Home.kind(s, "storePage", r[1], c))));
        }
    }

    /** Whether the store has the offers of storeType ("0" or none: every store). */
    static boolean offers(JsonObject st, String storeType) {
        int t;
        try { t = Integer.parseInt(storeType); } catch (NumberFormatException e) { return true; }
        if (t <= 0 || t >= OFFERS.length) return t <= 0;
        JsonElement e = st.get(OFFERS[t]);
        return e != null && (e.isJsonArray() ? e.getAsJsonArray().size() > 0 : !e.getAsString().isEmpty());
    }

    /** Whether the store's storeCategoryId is categoryId or one of its subcategories ("0" or none: all). */
    static boolean inCategory(StandInServer s, JsonObject st, String categoryId) {
        if (categoryId.matches("0?") || Home.str(st, "storeCategoryId").equals(categoryId)) return true;
        JsonObject top = s.find("storeCategories", "categoryId", categoryId);
        return top != null && Home.where(top.getAsJsonArray("allCategorys"), "categoryId", Home.str(st, "storeCategoryId")).size() > 0;
    }

    /** areaType 1: the store's city (areaId); 2 and 3: within AREA_KM of the station or landmark (areaPlaces); else all. */
    static boolean inArea(StandInServer s, JsonObject st, String areaType, String areaId) {
        if (areaType.equals("1")) return Home.str(st, "areaId").equals(areaId);
        if (!areaType.matches("[23]")) return true;
        JsonObject place = s.find("areaPlaces", "areaId", areaId);
        return place != null && Stores.km(Home.str(place, "lat"), Home.str(place, "lng"), Home.str(st, "storeLat"), Home.str(st, "storeLng")) <= AREA_KM;
    }

    /** The first item in the tree (children under key) whose fields equal the values (field, value, ...), or null. */
    static JsonObject find(JsonArray items, String key, String... match) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < match.length; i += 2) all &= Home.str(o, match[i]).equals(match[i + 1]) && o.has(match[i]);
            if (all) return o;
            JsonObject in = o.has(key) ? find(o.getAsJsonArray(key), key, match) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** The stores giving gift giftId, one row per VIP offer. */
    static JsonArray vips(StandInServer s, String giftId) {
        JsonArray out = new JsonArray();
        for (JsonObject st : Home.objects(s.list("stores"))) {
            for (JsonElement e : Home.where(st.getAsJsonArray("vips"), "giftId", giftId)) {
                JsonObject v = e.getAsJsonObject(), r = new JsonObject();
                for (String k : new String[] {"psdId", "storeName", "storeImgPath"}) r.add(k, st.get(k));
                for (String k : new String[] {"vipId", "vipName", "vipUseDate"}) r.add(k, v.get(k));
                out.add(r);
            }
        }
        return out;
    }

    /** The store's offer of preferentialType (0 its member offer, 1 a VIP offer, 2 a time-limited one) with id, or null. */
    static JsonObject offer(JsonObject st, String type, String id) {
        if (st == null) return null;
        if (type.equals("0")) return Home.str(st, "normalPreferentialName").isEmpty() ? null : st;
        String kind = type.equals("1") ? "vip" : "limitPreferential";
        JsonObject o = Home.first(Home.where(st.getAsJsonArray(kind + "s"), kind + "Id", id));
        return o.size() == 0 ? null : o;
    }

    /** Matches the caller's favourite entry: the store for type 0, else the offer id of that type. */
    static java.util.function.Predicate<JsonObject> same(StandInServer.Call c, String type, String id) {
        return f -> Home.str(f, "memNum").equals(c.str("memNum")) && Home.str(f, "psdId").equals(c.str("psdId"))
                && (type.equals("0") || Home.str(f, "preferentialId").equals(id) && Home.str(f, "preferentialType").equals(type));
    }

    /** actionType "0" adds the favourite, "1" removes it. */
    static JsonObject favourite(StandInServer s, StandInServer.Call c, String type, String id) {
        JsonArray list = s.list(type.equals("0") ? "favoriteStores" : "favoriteCoupons");
        Home.removeIf(list, same(c, type, id));
        if ("0".equals(c.str("actionType"))) {
            JsonObject f = new JsonObject();
            f.addProperty("memNum", c.str("memNum"));
            f.addProperty("psdId", c.str("psdId"));
            if (!type.equals("0")) {
                f.addProperty("preferentialId", id);
                f.addProperty("preferentialType", type);
            }
            list.add(f);
        }
        return StandInServer.ok(null);
    }
}
