/*
 * Stand-in backend, the member's favourites (FavoriteService): saved products, stores (with the
 * distance from the device) and store offers (VIP and time-limited), each joined with the data's
 * products and stores and paged by pageIndex / pageSize, and their removal, which stays done.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Favorites {
    private Favorites() {}

    static void register(StandInServer s) {
        s.on("product/getMemberCollectionProducts", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "favoriteProducts", c)) {
                JsonObject p = s.find("products", "pidNum", Home.str(e.getAsJsonObject(), "pidNum"));
                if (p == null) continue;
                JsonObject item = p.deepCopy();
                item.add("mpfNum", e.getAsJsonObject().get("mpfNum"));
                item.addProperty("productStatusLogoShow", p.has("productStatus") ? Home.str(p, "productStatus") : "0");
                item.addProperty("actDesc", Home.str(p, "promoDesc"));
                out.add(item);
            }
            return StandInServer.ok(Home.named("productInfos", page(out, c)));
        });
        s.on("product/removeMemberFavoriteProducts", c -> {
            JsonArray ids = c.req.getAsJsonArray("deleteMpfNums");
            Home.removeIf(s.list("favoriteProducts"), f -> Home.str(f, "memNum").equals(c.str("memNum")) && ids.contains(f.get("mpfNum")));
            return StandInServer.ok(null);
        });
        s.on("store/getFavoriteStoreList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "favoriteStores", c)) {
                JsonObject st = s.find("stores", "psdId", Home.str(e.getAsJsonObject(), "psdId"));
                if (st != null) out.add(Stores.row(st, c));
            }
            return StandInServer.ok(Home.named("stores", page(out, c)));
        });
        s.on("store/getFavoritePreferentialList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "favoriteCoupons", c)) {
                JsonObject f = e.getAsJsonObject(), st = s.find("stores", "psdId", Home.str(f, "psdId"));
                boolean vip = "1".equals(Home.str(f, "preferentialType"));
                String prefix = vip ? "vip" : "limitPreferential";
                JsonObject offer = st == null ? null : Home.first(Home.where(st.getAsJsonArray(vip ? "vips" : "limitPreferentials"), prefix + "Id", Home.str(f, "preferentialId")));
                if (offer == null || offer.size() == 0) continue; // the store or the offer is gone
                JsonObject item = f.deepCopy();
                item.add("storeName", st.get("storeName"));
                item.add("storeImgPath", st.get("storeImgPath"));
                item.add("preferentialName", offer.get(prefix + "Name"));
                item.add("preferentialUseDate", offer.get(prefix + "UseDate"));
                out.add(item);
            }
            return StandInServer.ok(Home.named("stores", page(out, c)));
        });
        s.on("store/removeFavoriteStore", c -> {
            for (JsonElement e : c.req.getAsJsonArray("data")) {
                JsonObject d = e.getAsJsonObject();
                boolean store = "0".equals(Home.str(d, "preferentialType"));
                Home.removeIf(s.list(store ? "favoriteStores" : "favoriteCoupons"), f -> Home.str(f, "memNum").equals(c.str("memNum"))
                        && Home.str(f, "psdId").equals(Home.str(d, "psdId"))
                        && (store || Home.str(f, "preferentialId").equals(Home.str(d, "preferentialId"))));
            }
            return StandInServer.ok(null);
        });
    }

    /** The caller's entries (memNum) of a favourites list. */
    static JsonArray mine(StandInServer s, String list, StandInServer.Call c) {
        return Home.where(s.list(list), "memNum", c.str("memNum"));
    }

    static JsonArray page(JsonArray all, StandInServer.Call c) {
        return StandInServer.page(all, c.num("pageIndex", 1), c.num("pageSize", 10));
    }
}
