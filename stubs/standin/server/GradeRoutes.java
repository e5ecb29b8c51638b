/*
 * Stand-in backend, store reviews (storegrade/) as the app calls them through DhNet and
 * NetJSONAdapter: the member's own reviews by status (published 2, pending 1, "B" = drafts 0 and
 * failed posts 3) grouped by store and paged by store, one of them to edit, writing a review with
 * its photos (new, or from a draft; either then waits as pending; each new photo is read as an
 * image and its size kept), a review's replies paged, added and removed, likes, the removal of
 * reviews and photos (the member's own only) and a store's review photos paged by kind. view() is
 * how a review shows to a member, store/getStoreGradeList too.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GradeRoutes {
    private GradeRoutes() {}

    static void register(StandInServer s) {
        s.open("storegrade/getMemStoreGradeList", c -> {
            String status = c.str("psgStatus");
            List<JsonObject> mine = Home.objects(Home.where(s.list("storeGrades"), "memNum", c.str("memNum")));
            mine.sort(Comparator.comparing((JsonObject g) -> Home.str(g, "saveDate")).reversed());
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonObject g : mine) {
                String st = Home.str(g, "psgStatus");
                if (!("B".equals(status) ? st.equals("0") || st.equals("3") : st.equals(status))) continue;
                stores.computeIfAbsent(Home.str(g, "psdId"), id -> {
                    JsonObject store = s.find("stores", "psdId", id), row = new JsonObject();
                    row.addProperty("psdId", id);
                    row.addProperty("storeName", store == null ? "" : Home.str(store, "storeName"));
                    row.add("grades", new JsonArray());
                    return row;
                }).getAsJsonArray("grades").add(view(s, g, c.str("memNum")));
            }
            return StandInServer.ok(Home.named("storeGrades", Favorites.page(Home.array(new ArrayList<>(stores.values())), c)));
        });
        s.open("storegrade/getStoreGrade", c -> {
            JsonObject g = own(s, c);
            if (g == null) return StandInServer.fail("EC010", "No such review");
            JsonObject b = new JsonObject(), store = s.find("stores", "psdId", Home.str(g, "psdId"));
            for (String k : new String[] {"psgScore", "taste", "env", "service", "totalPeople", "totalPrice", "content", "picImgDatas"}) if (g.has(k)) b.add(k, g.get(k));
            if (store != null) b.add("storeCategory", store.get("storeCategory"));
            return StandInServer.ok(b);
        });
        s.open("storegrade/createStoreGrade", c -> {
            JsonObject store = s.find("stores", "psdId", c.str("psdId")), g = null;
            if (s.find("members", "memNum", c.str("memNum")) == null || store == null) return StandInServer.fail("EC004", "No such member or store");
            if (c.num("psgScore", 0) < 1 || c.num("psgScore", 0) > 5 || c.str("content").trim().isEmpty()) return StandInServer.fail("EC011", "A score and a text are needed");
            if (!c.str("psgNum").isEmpty()) {
                g = own(s, c);
                if (g == null || !Home.str(g, "psgStatus").matches("[03]")) return StandInServer.fail("EC010", "No such draft");
            }
            String psgNum = g != null ? Home.str(g, "psgNum") : nextId("G", s.list("storeGrades"), "psgNum");
            JsonArray old = g != null ? g.getAsJsonArray("picImgDatas") : new JsonArray(), pics = new JsonArray();
            int next = Integer.parseInt(nextId("", old, "picNum"));
            for (JsonElement e : c.arr("pics")) {
                JsonObject p = e.getAsJsonObject(), pic;
                if ("-1".equals(Home.str(p, "picNum"))) {
                    BufferedImage img;
                    try {
                        img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(Home.str(p, "imgData"))));
                    } catch (IllegalArgumentException | IOException ex) {
                        img = null;
                    }
                    if (img == null) return StandInServer.fail("EC012", "A photo could not be read");
                    pic = new JsonObject();
                    pic.addProperty("picNum", String.valueOf(next));
                    pic.addProperty("picSize", img.getWidth() + "x" + img.getHeight());
                    pic.addProperty("littlePicImgPath", "http://localhost/img/grade/" + psgNum + "_" + next + "_s.jpg");
                    pic.addProperty("picImgPath", "http://localhost/img/grade/" + psgNum + "_" + next++ + ".jpg");
                } else {
                    pic = Home.first(Home.where(old, "picNum", Home.str(p, "picNum"))).deepCopy();
                    if (pic.size() == 0) continue; // removed meanwhile
                }
                pic.addProperty("imgCategory", Home.str(p, "imgCategory"));
                pics.add(pic);
            }
            if (g == null) {
                g = new JsonObject();
                g.addProperty("psgNum", psgNum);
                g.addProperty("psdId", c.str("psdId"));
                g.addProperty("memNum", c.str("memNum"));
                g.add("likes", new JsonArray());
                g.add("msgDatas", new JsonArray());
                s.list("storeGrades").add(g);
            }
            for (String k : new String[] {"psgScore", "taste", "env", "service", "totalPeople", "totalPrice", "content"}) g.addProperty(k, c.str(k));
            int people = c.num("totalPeople", 0);
            g.addProperty("avgConsumeMsg", people > 0 ? String.valueOf(c.num("totalPrice", 0) / people) : c.str("totalPrice"));
            g.addProperty("psgStatus", "1");
            g.addProperty("psgStatusMsg", "Pending");
            g.addProperty("saveDate", StandInServer.now("yyyy/MM/dd HH:mm"));
            g.add("picImgDatas", pics);
            return StandInServer.ok(Home.named("psgNum", g.get("psgNum")));
        });
        s.open("storegrade/getStoreGradeMsgList", c -> {
            JsonObject g = s.find("storeGrades", "psgNum", c.str("psgNum"));
            if (g == null) return StandInServer.fail("EC010", "No such review");
            JsonArray out = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("msgDatas")) out.add(message(s, e.getAsJsonObject(), c.str("memNum")));
            return StandInServer.ok(Home.named("msgDatas", Favorites.page(out, c)));
        });
        s.open("storegrade/createStoreGradeMsg", c -> {
            JsonObject g = published(s, c);
            if (g == null || s.find("members", "memNum", c.str("memNum")) == null) return StandInServer.fail("EC010", "No such review");
            if (c.str("msgContent").trim().isEmpty()) return StandInServer.fail("EC011", "The message is empty");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("storeGrades")) all.addAll(e.getAsJsonObject().getAsJsonArray("msgDatas"));
            JsonObject m = new JsonObject();
            m.addProperty("msgNum", nextId("M", all, "msgNum"));
            m.addProperty("memNum", c.str("memNum"));
            m.addProperty("createDate", StandInServer.now("yyyy/MM/dd HH:mm"));
            m.addProperty("msgContent", c.str("msgContent"));
            g.getAsJsonArray("msgDatas").add(m);
            return StandInServer.ok(Home.named("msgNum", m.get("msgNum")));
        });
        s.open("storegrade/removeStoreGradeMsg", c -> {
            JsonObject g = s.find("storeGrades", "psgNum", c.str("psgNum"));
            int n = g == null ? 0 : Home.removeIf(g.getAsJsonArray("msgDatas"), m -> Home.str(m, "msgNum").equals(c.str("msgNum")) && Home.str(m, "memNum").equals(c.str("memNum")));
            return n > 0 ? StandInServer.ok(null) : StandInServer.fail("EC013", "No such message of yours");
        });
        s.open("storegrade/removeStoreGrade", c -> {
            int n = 0;
            for (JsonElement e : c.arr("data")) {
                String psgNum = Home.str(e.getAsJsonObject(), "psgNum");
                n += Home.removeIf(s.list("storeGrades"), g -> Home.str(g, "psgNum").equals(psgNum) && Home.str(g, "memNum").equals(c.str("memNum")));
            }
            return n > 0 ? StandInServer.ok(null) : StandInServer.fail("EC010", "No such review of yours");
        });
        s.open("storegrade/modifyStoreGradeGood", c -> {
            JsonObject g = published(s, c);
            if (g == null) return StandInServer.fail("EC010", "No such review");
            JsonArray likes = g.getAsJsonArray("likes");
            JsonPrimitive me = new JsonPrimitive(c.str("memNum"));
            likes.remove(me);
            if ("1".equals(c.str("goodStatus"))) likes.add(me);
            return StandInServer.ok(Home.named("totalGoodRows", new JsonPrimitive(String.valueOf(likes.size()))));
        });
        s.open("storegrade/removeStoreGradeImg", c -> {
            JsonObject g = own(s, c);
            int n = g == null ? 0 : Home.removeIf(g.getAsJsonArray("picImgDatas"), p -> Home.str(p, "picNum").equals(c.str("picNum")));
            return n > 0 ? StandInServer.ok(null) : StandInServer.fail("EC014", "No such photo of yours");
        });
        s.open("storegrade/getStoreGradeImgList", c -> {
            String kind = c.str("imgCategory");
            JsonArray out = new JsonArray();
            for (JsonObject g : Stores.published(s, c.str("psdId"))) {
                for (JsonElement p : g.getAsJsonArray("picImgDatas")) {
                    if (kind.isEmpty() || kind.equals("A") || kind.equals(Home.str(p.getAsJsonObject(), "imgCategory"))) out.add(p);
                }
            }
            return StandInServer.ok(Home.named("picImgDatas", Favorites.page(out, c)));
        });
    }

    /** A review as the member memNum sees it: author, own or not, liked or not, counts, star image and its replies. */
    static JsonObject view(StandInServer s, JsonObject g, String memNum) {
        JsonObject v = g.deepCopy();
        JsonArray likes = v.remove("likes").getAsJsonArray(), msgs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("msgDatas")) msgs.add(message(s, e.getAsJsonObject(), memNum));
        author(s, v, memNum);
        v.addProperty("isPushGood", likes.contains(new JsonPrimitive(memNum)) ? "1" : "0");
        v.addProperty("totalGoodRows", String.valueOf(likes.size()));
        v.addProperty("totalMsgRows", String.valueOf(msgs.size()));
        v.addProperty("psgScoreImgPath", Stores.starImage(Products.number(g, "psgScore")));
        v.add("msgDatas", msgs);
        return v;
    }

    static JsonObject message(StandInServer s, JsonObject m, String memNum) {
        JsonObject v = m.deepCopy();
        author(s, v, memNum);
        return v;
    }

    /** Adds the writer's nickname and photo, and isCanDelete "1" when memNum wrote it. */
    static void author(StandInServer s, JsonObject o, String memNum) {
        JsonObject m = s.find("members", "memNum", Home.str(o, "memNum"));
        o.addProperty("nickname", m == null ? "" : Home.str(m, "nickname"));
        o.addProperty("memImgPath", m == null ? "" : Home.str(m, "memImgPath"));
        o.addProperty("isCanDelete", Home.str(o, "memNum").equals(memNum) ? "1" : "0");
    }

    /** The caller's (memNum) review psgNum, or null. */
    static JsonObject own(StandInServer s, StandInServer.Call c) {
        JsonObject g = s.find("storeGrades", "psgNum", c.str("psgNum"));
        return g != null && Home.str(g, "memNum").equals(c.str("memNum")) ? g : null;
    }

    static JsonObject published(StandInServer s, StandInServer.Call c) {
        JsonObject g = s.find("storeGrades", "psgNum", c.str("psgNum"));
        return g != null && "2".equals(Home.str(g, "psgStatus")) ? g : null;
    }

    /** prefix + one more than the highest number behind prefix in the items' field key. */
    static String nextId(String prefix, JsonArray items, String key) {
        int max = 0;
        for (JsonElement e : items) {
            try { max = Math.max(max, Integer.parseInt(Home.str(e.getAsJsonObject(), key).substring(prefix.length()))); } catch (RuntimeException ignored) { }
        }
        return prefix + (max + 1);
    }
}
