/*
 * Stand-in backend, product endpoints (ProductService) and the cart count: the product list page
 * searched, filtered, sorted and paged by the request's fields, category and promotion lists, the
 * hot / new / time-limited lists computed from the products' sales, listing dates and sale ends,
 * the home sections (v2/product/) built from the data's groups of product numbers, hot tags and
 * keywords, search suggestions, coupon details and the member's cart item count.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Products {
    private Products() {}

    /** The root of the category tree (the app's MAIN_CATEGORY_PPC_NUM). */
    static final String ROOT = "29651";

    static void register(StandInServer s) {
        s.on("category/getProductListPage", c -> StandInServer.ok(listPage(s, c)));
        s.on("category/getPromoProductList", c -> StandInServer.ok(Home.named("categoryProducts",
                Home.array(filter(s, p -> inCategory(s, p, c.str("ppcNum")) && !Home.str(p, "promoName").isEmpty())))));
        s.on("product/getCategoryBlockProducts", c -> {
            JsonArray blocks = Home.forCompany(s.list("categoryBlocks"), c);
            for (JsonElement e : blocks) {
                JsonObject b = e.getAsJsonObject();
                b.add("productInfos", Home.array(top(filter(s, p -> inCategory(s, p, Home.str(b, "categoryId"))), "sales", 6)));
            }
            return StandInServer.ok(Home.named("categoryBlockProducts", blocks));
        });
        s.on("coupon/getCouponInfo", c -> {
            JsonObject m = s.find("coupons", "mcaNum", c.str("mcaNum"));
            return m == null ? StandInServer.fail("EC004", "No such coupon") : StandInServer.ok(m);
        });
        s.on("product/getHotProductTags", c -> StandInServer.ok(Home.named("appProdTagsDatas", Home.forCompany(s.list("hotTags"), c))));
        s.on("product/getHotProductsByCondition", c -> StandInServer.ok(Home.named("productInfos",
                Home.array(top(filter(s, p -> p.getAsJsonArray("tags").contains(new JsonPrimitive(c.str("aptTagKey")))), "sales", 10)))));
        s.on("product/getHotListProducts", c -> StandInServer.ok(Home.named("productInfos", Home.array(top(filter(s, p -> true), "sales", 8)))));
        s.on("product/getNewListProducts", c -> StandInServer.ok(Home.named("productInfos", Home.array(top(filter(s, p -> true), "listDate", 8)))));
        s.on("product/getLimitedListProducts", c -> {
            List<JsonObject> l = filter(s, Products::onTimedSale);
            l.sort(Comparator.comparing(p -> Home.str(p, "saleEnd")));
            return StandInServer.ok(Home.named("productInfos", Home.array(l)));
        });
        s.shared("product/getProductHotKeywords", c -> {
            JsonArray words = new JsonArray();
            for (JsonElement e : Home.hot(s.list("productKeywords"), 10)) words.add(Home.str(e.getAsJsonObject(), "title"));
            return StandInServer.ok(Home.named("hotKeywords", words));
        });
        s.shared("product/getProductSearchKeywords", c -> {
            String k = c.str("keyword").trim().toLowerCase();
            JsonArray out = new JsonArray();
            List<JsonObject> pool = Home.objects(Home.hot(s.list("productKeywords"), 100));
            for (JsonObject p : products(s)) pool.add(Home.named("title", p.get("pidName")));
            for (JsonObject o : pool) {
                String t = Home.str(o, "title");
                if (!k.isEmpty() && t.toLowerCase().contains(k) && out.size() < 10 && !out.contains(o.get("title"))) out.add(t);
            }
            return StandInServer.ok(Home.named("searchKeywords", out));
        });
        for (String[] r : new String[][] {{"v2/product/getCountDownProducts", "countDown"}, {"v2/product/getRecommendProducts", "recommend"},
                {"v2/product/getLatestReleaseProducts", "latestRelease"}, {"v2/product/getAllBuyProducts", "allBuy"}}) {
            s.on(r[0], c -> StandInServer.ok(groups(s, r[1], c)));
        }
        s.shared("app/getCartCount", c -> StandInServer.ok(Home.named("cartCount",
                new JsonPrimitive(String.valueOf(Home.where(s.list("cartItems"), "memNum", c.str("memNum")).size())))));
    }

    static List<JsonObject> products(StandInServer s) { return Home.objects(s.list("products")); }

    /** Copies of the products that match. */
    static List<JsonObject> filter(StandInServer s, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products(s)) if (match.test(p)) out.add(p.deepCopy());
        return out;
    }

    /** The first n products by the field, highest first. */
    static List<JsonObject> top(List<JsonObject> l, String field, int n) {
        Comparator<JsonObject> by = field.equals("listDate") ? Comparator.comparing(p -> Home.str(p, field)) : Comparator.comparingInt(p -> number(p, field));
        l.sort(by.reversed());
        return l.subList(0, Math.min(n, l.size()));
    }

    /** Whether the product lies in category ppcNum or one of its subcategories. */
    static boolean inCategory(StandInServer s, JsonObject p, String ppcNum) {
        for (String cat = Home.str(p, "ppcNum"); !cat.isEmpty(); ) {
            if (cat.equals(ppcNum)) return true;
            JsonObject node = s.find("categories", "ppcNum", cat);
            cat = node == null ? "" : Home.str(node, "parent");
        }
        return ppcNum.equals(ROOT);
    }

    static boolean onTimedSale(JsonObject p) {
        return Home.str(p, "saleEnd").compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) > 0;
    }

    static int number(JsonObject p, String field) {
        try { return Integer.parseInt(Home.str(p, field).replace(",", "")); } catch (NumberFormatException e) { return 0; }
    }

    static List<String> strings(StandInServer.Call c, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = c.req.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** category/getProductListPage: one page of the products that pass every filter the request sets, with the filter choices. */
    static JsonObject listPage(StandInServer s, StandInServer.Call c) {
        String cat = c.str("selectCategoryType"), coupon = c.str("searchCouponNum");
        List<String> locations = strings(c, "locations"), logistics = strings(c, "logisticsType"), promos = strings(c, "promoType");
        String[] words = c.str("searchName").trim().toLowerCase().split("\\s+");
        boolean anyWord = "1".equals(c.str("useKeywordsType")), couponOnly = "1".equals(c.str("useCouponType"));
        int min = c.num("priceMin", 0), max = c.num("priceMax", Integer.MAX_VALUE);
        List<JsonObject> inScope = filter(s, p -> (cat.isEmpty() || inCategory(s, p, cat)) && named(p, words, anyWord));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : inScope) {
            int price = number(p, "sellPrice");
            JsonArray mca = p.getAsJsonArray("mcaNums");
            if (price < min || price > max) continue;
            if (!locations.isEmpty() && !locations.contains(Home.str(p, "location"))) continue;
            if (!logistics.isEmpty() && !logistics.contains(Home.str(p, "logisticsType"))) continue;
            if (!promos.isEmpty() && !promos.contains(Home.str(p, "promoName"))) continue;
            if (!coupon.isEmpty() && !mca.contains(new JsonPrimitive(coupon)) || couponOnly && mca.size() == 0) continue;
            p.addProperty("useCouponShow", mca.size() > 0 ? "1" : "0");
            hits.add(p);
        }
        switch (c.str("sortType")) {
            case "1": hits.sort(Comparator.comparing((JsonObject p) -> Home.str(p, "listDate")).reversed()); break;
            case "2": hits.sort(Comparator.comparingInt((JsonObject p) -> number(p, "sales")).reversed()); break;
            case "3": hits.sort(Comparator.comparingInt(p -> number(p, "sellPrice"))); break;
            case "4": hits.sort(Comparator.comparingInt((JsonObject p) -> number(p, "sellPrice")).reversed()); break;
            default: break;
        }
        JsonArray page = StandInServer.page(Home.array(hits), c.num("pageIndex", 1), c.num("pageSize", 10));
        StringBuilder detail = new StringBuilder();
        for (JsonElement e : page) detail.append(detail.length() == 0 ? "" : ",").append(Home.str(e.getAsJsonObject(), "pidNum"));
        JsonObject b = new JsonObject();
        b.add("categoryList", categories(s, ROOT));
        b.add("subCategoryList", categories(s, cat.isEmpty() ? ROOT : cat));
        b.add("locationList", choices(inScope, "location", locations, "cityName"));
        b.add("promoList", choices(inScope, "promoName", promos, "promoName"));
        b.add("nativeProductInfos", page);
        b.addProperty("resultCount", String.valueOf(hits.size()));
        b.addProperty("resultDetail", detail.toString());
        return b;
    }

    /** Whether the product's name holds all (or, with anyWord, any) of the words. */
    static boolean named(JsonObject p, String[] words, boolean anyWord) {
        String name = Home.str(p, "pidName").toLowerCase();
        boolean all = true, any = false;
        for (String w : words) {
            boolean has = name.contains(w);
            all &= has;
            any |= has && !w.isEmpty();
        }
        return words.length == 1 && words[0].isEmpty() || (anyWord ? any : all);
    }

    static JsonArray categories(StandInServer s, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Home.where(s.list("categories"), "parent", parent)) {
            JsonObject o = e.getAsJsonObject(), cat = new JsonObject();
            cat.add("ppcNum", o.get("ppcNum"));
            cat.add("name", o.get("title"));
            out.add(cat);
        }
        return out;
    }

    /** The distinct non-empty values of field among the products, each marked selected when the request chose it. */
    static JsonArray choices(List<JsonObject> products, String field, List<String> chosen, String as) {
        Map<String, Boolean> seen = new LinkedHashMap<>();
        for (JsonObject p : products) if (!Home.str(p, field).isEmpty()) seen.put(Home.str(p, field), chosen.contains(Home.str(p, field)));
        JsonArray out = new JsonArray();
        seen.forEach((v, on) -> {
            JsonObject o = new JsonObject();
            o.addProperty(as, v);
            o.addProperty("selected", on ? "1" : "0");
            out.add(o);
        });
        return out;
    }

    /** A v2/product/ section: its view-all links and groups, each group's product numbers turned into items. */
    static JsonObject groups(StandInServer s, String name, StandInServer.Call c) {
        JsonObject sec = s.data.getAsJsonObject("productSections").getAsJsonObject(name).deepCopy();
        sec.add("groups", Home.forCompany(sec.getAsJsonArray("groups"), c));
        for (JsonElement g : sec.getAsJsonArray("groups")) {
            JsonArray items = new JsonArray();
            for (JsonElement n : g.getAsJsonObject().getAsJsonArray("pidNums")) {
                JsonObject p = s.find("products", "pidNum", n.getAsString());
                if (p == null || name.equals("countDown") && !onTimedSale(p)) continue;
                JsonObject item = p.deepCopy();
                item.addProperty("itemType", "0");
                item.add("imgUrl", p.get("pidPicPath"));
                item.addProperty("linkType", "1");
                item.add("linkUrl", p.get("pidUrl"));
                item.addProperty("promotionText", Home.str(p, "promoDesc"));
                items.add(item);
            }
            g.getAsJsonObject().add("items", items);
        }
        return sec;
    }
}
