// Backend replacement (stubs/server): news.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * News (资讯, HealthConsultant): types with per-user subscriptions, the index page, the followed
 * list (news by experts the user follows), article, related articles and comments.
 * Tables: newsTypes, newsBanners, news (seed/news.json), newsSubs {UserID, TypeID}, newsComments.
 */
public class NewsRoutes implements Area {

    static final String COLLECT_TYPE = "资讯";
    static final String ALL_TYPE = "推荐";

    @Override
    public void register(MedicalServer s) {
        s.route("api/HealthConsultant/GetHealthZXIndex", this::index);
        s.route("api/HealthConsultant/GetFollowNewsList", this::followList);
        s.route("api/HealthConsultant/ChangeZXHaveType", this::changeTypes);
        s.route("api/HealthConsultant/GetHealthZxInfo", this::info);
        s.route("api/HealthConsultant/GetHealthZXXG", this::related);
        s.route("api/HealthConsultant/GetHealthZXPLList", this::comments);
        s.route("api/HealthConsultant/AddHealthZXDiscuss", this::addComment);
    }

    private Object index(Req r) {
        Store st = r.server().store();
        int uid = r.uid();
        JsonObject type = r.str("typeID").isEmpty() ? null : typeById(st, r.num("typeID", 0));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : newest(st)) {
            if (type == null || ALL_TYPE.equals(str(type, "TypeName"))
                    || n.get("TypeID").getAsInt() == type.get("TypeID").getAsInt()) {
                list.add(n);
            }
        }
        JsonArray top = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject n : list) {
            if (n.has("IsTop") && n.get("IsTop").getAsBoolean()) {
                top.add(item(st, n));
            }
            all.add(item(st, n));
        }
        JsonArray doyens = new JsonArray();
        for (JsonElement e : st.table("experts")) {
            JsonObject x = e.getAsJsonObject();
            if (doyens.size() == 3) {
                break;
            }
            doyens.add(Json.obj("ID", x.get("ID"), "Name", str(x, "Name"),
                    "Contents", x.has("TjContents") ? str(x, "TjContents") : str(x, "Contents"),
                    "Tags", str(x, "Tags"),
                    "HeadPic", x.has("HeadPic") ? str(x, "HeadPic") : str(x, "HeadImg")));
        }
        JsonArray banner = new JsonArray();
        for (JsonElement e : st.table("newsBanners")) {
            banner.add(Json.obj("Pic", e.getAsJsonObject().get("Pic")));
        }
        return Json.ok(Json.obj("SecondPic", r.server().base() + "static/zx_second.png",
                "TypeList", types(st, uid),
                "TopZxList", top,
                "DoyenList", doyens,
                "ZxList", Json.obj("Items", Json.page(all, r.page())),
                "Banner", banner));
    }

    private Object followList(Req r) {
        Store st = r.server().store();
        int uid = r.uid();
        if (st.user(uid) == null) {
            return Json.fail("请先登录", Json.obj("Items", new JsonArray()));
        }
        JsonArray all = new JsonArray();
        for (JsonObject n : newest(st)) {
            if (n.has("DoyenID") && st.isFollow(uid, "DR", n.get("DoyenID").getAsInt())) {
                all.add(item(st, n));
            }
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    private Object changeTypes(Req r) {
        Store st = r.server().store();
        int uid = r.uid();
        if (st.user(uid) == null) {
            return Json.fail("请先登录", new JsonArray());
        }
        Set<Integer> chosen = new LinkedHashSet<>();
        for (String part : r.str("TypeIDs").split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                if (typeById(st, id) != null) {
                    chosen.add(id);
                }
            } catch (NumberFormatException ignored) {
                // not a type id
            }
        }
        if (chosen.isEmpty()) {
            return Json.fail("请至少选择一个类型", new JsonArray());
        }
        JsonArray subs = st.table("newsSubs");
        for (int i = subs.size() - 1; i >= 0; i--) {
            if (subs.get(i).getAsJsonObject().get("UserID").getAsInt() == uid) {
                subs.remove(i);
            }
        }
        for (int id : chosen) {
            subs.add(Json.obj("UserID", uid, "TypeID", id));
        }
        return Json.ok("修改成功", types(st, uid));
    }

    private Object info(Req r) {
        Store st = r.server().store();
        JsonObject n = st.byId("news", r.num("ID", 0));
        if (n == null) {
            return Json.fail("该条资讯不存在", new JsonObject());
        }
        JsonObject d = item(st, n);
        JsonObject expert = n.has("DoyenID") ? st.byId("experts", n.get("DoyenID").getAsInt()) : null;
        d.addProperty("Author", expert != null ? str(expert, "Name") : str(n, "Author"));
        d.addProperty("Contents", str(n, "Contents"));
        d.addProperty("IsCollection", st.isCollected(r.uid(), COLLECT_TYPE, n.get("ID").getAsInt()));
        return Json.ok(d);
    }

    private Object related(Req r) {
        Store st = r.server().store();
        JsonObject n = st.byId("news", r.num("ID", 0));
        if (n == null) {
            return Json.fail("该条资讯不存在", new JsonArray());
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : newest(st)) {
            if (out.size() < 5 && o.get("TypeID").equals(n.get("TypeID")) && !o.get("ID").equals(n.get("ID"))) {
                out.add(item(st, o));
            }
        }
        return Json.ok(out);
    }

    private Object comments(Req r) {
        Store st = r.server().store();
        int id = r.num("ID", 0);
        if (st.byId("news", id) == null) {
            return Json.fail("该条资讯不存在", Json.obj("Items", new JsonArray()));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("newsComments")) {
            if (e.getAsJsonObject().get("NewsID").getAsInt() == id) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject c) -> c.get("ID").getAsInt()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject u = st.user(c.get("UserID").getAsInt());
            all.add(Json.obj("ID", c.get("ID"), "UserID", c.get("UserID"),
                    "UserName", u == null ? "" : str(u, "NickName"),
                    "UserPic", u == null ? "" : str(u, "HeadPic"),
                    "InsertTime", c.get("InsertTime"), "Contents", c.get("Contents")));
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    private Object addComment(Req r) {
        Store st = r.server().store();
        int uid = r.uid();
        if (st.user(uid) == null) {
            return Json.fail("请先登录", JsonNull.INSTANCE);
        }
        JsonObject n = st.byId("news", r.num("ContentID", 0));
        if (n == null) {
            return Json.fail("该条资讯不存在", JsonNull.INSTANCE);
        }
        String text = r.str("Contents").trim();
        if (text.isEmpty()) {
            return Json.fail("请输入文字", JsonNull.INSTANCE);
        }
        st.insert("newsComments", Json.obj("UserID", uid, "NewsID", n.get("ID"),
                "Contents", text, "InsertTime", Json.now()));
        return Json.ok("评论成功", JsonNull.INSTANCE);
    }

    /** All types with this user's subscription flags; a user who never chose has all types. */
    private JsonArray types(Store st, int uid) {
        Set<Integer> mine = new LinkedHashSet<>();
        for (JsonElement e : st.table("newsSubs")) {
            if (e.getAsJsonObject().get("UserID").getAsInt() == uid) {
                mine.add(e.getAsJsonObject().get("TypeID").getAsInt());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("newsTypes")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("TypeID").getAsInt();
            out.add(Json.obj("TypeID", id, "TypeName", str(t, "TypeName"),
                    "UserHaveZiXun", mine.isEmpty() || mine.contains(id), "UserID", 0));
        }
        return out;
    }

    private JsonObject typeById(Store st, int id) {
        for (JsonElement e : st.table("newsTypes")) {
            if (e.getAsJsonObject().get("TypeID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The news rows, newest first. */
    private List<JsonObject> newest(Store st) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("news")) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparing((JsonObject n) -> str(n, "InsertTime"))
                .thenComparingInt(n -> n.get("ID").getAsInt()).reversed());
        return rows;
    }

    /** A list row: counts are derived from comments and collections. */
    private JsonObject item(Store st, JsonObject n) {
        int id = n.get("ID").getAsInt();
        int replies = 0;
        for (JsonElement e : st.table("newsComments")) {
            if (e.getAsJsonObject().get("NewsID").getAsInt() == id) {
                replies++;
            }
        }
        int collected = 0;
        for (JsonElement e : st.table("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (COLLECT_TYPE.equals(str(c, "Type")) && c.get("NewsID").getAsInt() == id) {
                collected++;
            }
        }
        JsonObject type = typeById(st, n.get("TypeID").getAsInt());
        return Json.obj("ID", id, "Title", str(n, "Title"),
                "HealthType", type == null ? "" : str(type, "TypeName"),
                "Source", str(n, "Source"), "InsertTime", str(n, "InsertTime"),
                "ReplayCount", replies, "CollectionCount", collected, "Pic", str(n, "Pic"));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
