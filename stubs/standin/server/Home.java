/*
 * Stand-in backend, home-screen content: the banners (banner/, v2/banner/), icons, menus and hot
 * keywords (app/getAppIcons, v2/menu/), tickers, floating buttons and brand coupons (v2/other/) and
 * the travel sections (v2/travel/), each from the data's lists. An item that names a comNum shows
 * only to members of that company. Also the small list helpers the other groups use.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Home {
    private Home() {}

    static void register(StandInServer s) {
        for (String[] r : new String[][] {{"banner/getBigBanners", "big"}, {"banner/getAdBanners", "ad"},
                {"banner/getAdBrands", "brand"}, {"banner/getLifeBanners", "life"},
                {"v2/banner/getWelfareBanners", "welfare"}, {"v2/banner/getWelfareVipBanners", "welfareVip"}}) {
            s.on(r[0], c -> StandInServer.ok(contents(kind(s, "banners", r[1], c))));
        }
        s.on("banner/getBanners", c -> {
            JsonObject b = new JsonObject();
            b.add("leftFixedContent", first(kind(s, "banners", "left", c)));
            b.add("rightFixedContent", first(kind(s, "banners", "right", c)));
            return StandInServer.ok(b);
        });
        s.on("v2/banner/getCategoryBanners", c -> StandInServer.ok(contents(where(kind(s, "banners", "category", c), "ppcNum", c.str("ppcNum")))));

        s.on("app/getAppIcons", c -> StandInServer.ok(named("appIcons", where(kind(s, "icons", "app", c), "appIconType", c.str("appIconType")))));
        s.on("v2/menu/getWelfareIcons", c -> StandInServer.ok(contents(kind(s, "icons", "welfare", c))));
        s.on("v2/menu/getCategoryMenu", c -> StandInServer.ok(contents(where(forCompany(s.list("categories"), c), "parent", c.str("ppcNum")))));
        s.on("v2/menu/getProductHotKeyword", c -> StandInServer.ok(contents(hot(s.list("productKeywords"), 10))));
        s.on("v2/menu/getStoreHotKeyword", c -> StandInServer.ok(contents(hot(s.list("storeKeywords"), 10))));
        s.on("v2/menu/getTravelMenu", c -> StandInServer.ok(contents(forCompany(s.list("travelMenu"), c))));

        s.on("v2/other/getTickers", c -> StandInServer.ok(contents(forCompany(s.list("tickers"), c))));
        s.on("v2/other/getFloatButtons", c -> StandInServer.ok(contents(forCompany(s.list("floatButtons"), c))));
        s.on("v2/other/getBrandCoupons", c -> StandInServer.ok(section(s, "brandCoupons", c)));

        s.on("v2/travel/getTravelPopularThemes", c -> StandInServer.ok(section(s, "travelThemes", c)));
        s.on("v2/travel/getTravelOneStopService", c -> StandInServer.ok(section(s, "travelOneStop", c)));
        s.on("v2/travel/getTravelPopularRecommend", c -> StandInServer.ok(section(s, "travelRecommend", c)));
        s.on("v2/travel/getTravelKeyword", c -> StandInServer.ok(contents(forCompany(s.list("travelKeywords"), c))));
    }

    /** Copies of the items meant for the caller's company: those naming no comNum, or the caller's. */
    static JsonArray forCompany(JsonArray items, StandInServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("comNum") || str(o, "comNum").equals(c.str("comNum"))) out.add(o.deepCopy());
        }
        return out;
    }

    /** The caller's items of list whose kind is kind. */
    static JsonArray kind(StandInServer s, String list, String kind, StandInServer.Call c) {
        return where(forCompany(s.list(list), c), "kind", kind);
    }

    /** The items whose field key equals value. */
    static JsonArray where(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    static List<JsonObject> objects(JsonArray items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The keywords most searched for (their count field), at most n. */
    static JsonArray hot(JsonArray keywords, int n) {
        List<JsonObject> l = objects(keywords);
        l.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        return array(l.subList(0, Math.min(n, l.size())));
    }

    /** A section object of the data (view-all links and its contents or groups), its lists kept to the caller's company. */
    static JsonObject section(StandInServer s, String name, StandInServer.Call c) {
        JsonObject out = s.data.getAsJsonObject(name).deepCopy();
        for (String key : new String[] {"contents", "groups"}) if (out.has(key)) out.add(key, forCompany(out.getAsJsonArray(key), c));
        return out;
    }

    static JsonObject named(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject contents(JsonArray items) { return named("contents", items); }

    static JsonObject first(JsonArray items) { return items.size() == 0 ? new JsonObject() : items.get(0).getAsJsonObject(); }

    /** The field as text, "" when the object lacks it. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Removes the items that match; tells how many went. */
    static int removeIf(JsonArray items, java.util.function.Predicate<JsonObject> match) {
        int n = 0;
        for (int i = items.size() - 1; i >= 0; i--) if (match.test(items.get(i).getAsJsonObject())) { items.remove(i); n++; }
        return n;
    }
}
