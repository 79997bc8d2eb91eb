// Backend replacement (stubs/server): the health circle.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Health circle: posts, comments, likes, blocking, follow lists, the collection list.
 * Tables: posts {ID, UserID, UserType, Contents, Pics, InsertTime, ShareCount, IsHot},
 * postComments {ID, PostID, UserID, Contents, InsertTime}, zans {UserID, PostID},
 * blacks {UserID, Type, BlackUserID}. Follows and collections are the core Store's.
 */
public class CircleRoutes implements Area {

    static final String POST = "动态";

    @Override
    public void register(MedicalServer s) {
        s.route("api/HealthCircle/GetHotTz", r -> feed(r, hotFirst(visible(r))));
        s.route("api/HealthCircle/GetFirendZx", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : visible(r))
                if (r.server().store().isFollow(r.uid(), str(p, "UserType"), num(p, "UserID")))
                    out.add(p);
            return feed(r, out);
        });
        s.route("api/HealthCircle/GetMyHealthCircle", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : newestFirst(r.server().store().table("posts")))
                if ("User".equals(str(p, "UserType")) && num(p, "UserID") == r.uid() && r.uid() != 0)
                    out.add(p);
            return feed(r, out);
        });
        s.route("api/HealthCircle/GetPl", CircleRoutes::comments);
        s.route("api/HealthCircle/AddPl", CircleRoutes::addComment);
        s.route("api/HealthCircle/AddZan", CircleRoutes::zan);
        s.route("api/HealthCircle/DoBlackUser", CircleRoutes::black);
        s.route("api/HealthCircle/GetFriendList", CircleRoutes::friends);
        s.route("api/User/GetCollectionList", CircleRoutes::collections);
    }

    // ---- feeds

    static Object feed(Req r, List<JsonObject> posts) {
        JsonArray items = new JsonArray();
        for (JsonObject p : posts)
            items.add(item(r, p));
        return Json.ok(Json.obj("Items", Json.page(items, r.page())));
    }

    /** Posts minus those whose author the viewer has blocked, newest first. */
    static List<JsonObject> visible(Req r) {
        Store st = r.server().store();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(st.table("posts")))
            if (!blocked(st, r.uid(), str(p, "UserType"), num(p, "UserID")))
                out.add(p);
        return out;
    }

    static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows)
            out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject p) -> -num(p, "ID")));
        return out;
    }

    static List<JsonObject> hotFirst(List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>(posts);
        out.sort(Comparator.comparing((JsonObject p) -> !bool(p, "IsHot")));
        return out;
    }

    static boolean blocked(Store st, int uid, String type, int id) {
        for (JsonElement e : st.table("blacks")) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "UserID") == uid && type.equals(str(b, "Type")) && num(b, "BlackUserID") == id)
                return true;
        }
        return false;
    }

    /** The post as the app reads it, with counts and the viewer's flags computed now. */
    static JsonObject item(Req r, JsonObject p) {
        Store st = r.server().store();
        int uid = r.uid();
        int id = num(p, "ID");
        String type = str(p, "UserType");
        JsonObject author = author(st, type, num(p, "UserID"));
        JsonObject o = Json.obj("ID", id, "UserID", num(p, "UserID"), "UserType", type,
                "UserName", author.get("Name").getAsString(), "HeadPic", author.get("HeadPic").getAsString(),
                "InsertTime", str(p, "InsertTime"), "Contents", str(p, "Contents"),
                "ShareCount", num(p, "ShareCount"), "PlCount", count(st.table("postComments"), "PostID", id),
                "ZanCount", count(st.table("zans"), "PostID", id), "IsZan", hasZan(st, uid, id),
                "IsFollow", st.isFollow(uid, type, num(p, "UserID")), "IsHot", bool(p, "IsHot"),
                "IsCollection", st.isCollected(uid, POST, id));
        if (p.has("Pics") && !p.get("Pics").isJsonNull() && !str(p, "Pics").isEmpty())
            o.addProperty("Pics", str(p, "Pics"));
        return o;
    }

    /** Name, HeadPic and the follow-list fields of a user, doctor ("Doctor") or expert ("DR"). */
    static JsonObject author(Store st, String type, int id) {
        JsonObject row = "Doctor".equals(type) ? st.byId("doctors", id)
                : "DR".equals(type) ? st.byId("experts", id) : st.user(id);
        if (row == null)
            row = new JsonObject();
        String name = "User".equals(type) ? str(row, "NickName") : str(row, "Name");
        String pic = row.has("HeadPic") ? str(row, "HeadPic") : str(row, "HeadImg");
        String kind = "Doctor".equals(type) ? "医师" : "DR".equals(type) ? "达人" : "容友";
        String typeName = "User".equals(type) ? str(row, "LevelName") : str(row, "TypeName");
        String contents = "User".equals(type) ? str(row, "Address")
                : row.has("OneContents") ? str(row, "OneContents") : str(row, "Contents");
        return Json.obj("ID", id, "FirendType", kind, "Name", name, "TypeName", typeName,
                "Contents", contents, "HeadPic", pic);
    }

    static boolean hasZan(Store st, int uid, int postId) {
        return find(st.table("zans"), uid, postId) >= 0;
    }

    static int find(JsonArray zans, int uid, int postId) {
        for (int i = 0; i < zans.size(); i++) {
            JsonObject z = zans.get(i).getAsJsonObject();
            if (num(z, "UserID") == uid && num(z, "PostID") == postId)
                return i;
        }
        return -1;
    }

    // ---- comments, likes, blocking

    static Object comments(Req r) {
        Store st = r.server().store();
        JsonObject post = st.byId("posts", r.num("ID", 0));
        if (post == null)
            return Json.fail("帖子不存在", Json.obj("List", Json.obj("Items", new JsonArray())));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("postComments"))
            if (num(e.getAsJsonObject(), "PostID") == num(post, "ID"))
                rows.add(e.getAsJsonObject());
        JsonArray all = new JsonArray();
        for (JsonObject c : newestFirst(toArray(rows))) {
            JsonObject who = author(st, "User", num(c, "UserID"));
            all.add(Json.obj("ID", num(c, "ID"), "UserID", num(c, "UserID"), "UserName", who.get("Name").getAsString(),
                    "UserPic", who.get("HeadPic").getAsString(), "InsertTime", str(c, "InsertTime"),
                    "Contents", str(c, "Contents")));
        }
        JsonObject data = Json.obj("List", Json.obj("Items", Json.page(all, r.page())));
        data.add("Zx", recommended(st));
        return Json.ok(data);
    }

    /** The card shown under a post's comments: the latest news article (table `news`). */
    static JsonObject recommended(Store st) {
        JsonObject best = null;
        for (JsonElement e : st.table("news"))
            if (best == null || num(e.getAsJsonObject(), "ID") > num(best, "ID"))
                best = e.getAsJsonObject();
        if (best == null)
            best = new JsonObject();
        String from = best.has("Source") ? str(best, "Source") : str(best, "Author");
        return Json.obj("ID", num(best, "ID"), "Title", str(best, "Title"), "Contents", str(best, "Contents"),
                "Source", from, "Pic", str(best, "Pic"));
    }

    static Object addComment(Req r) {
        Store st = r.server().store();
        if (r.uid() == 0)
            return Json.fail("请先登录", null);
        if (st.byId("posts", r.num("ContentID", 0)) == null)
            return Json.fail("帖子不存在", null);
        String text = r.str("Contents").trim();
        if (text.isEmpty())
            return Json.fail("请输入文字", null);
        st.insert("postComments", Json.obj("PostID", r.num("ContentID", 0), "UserID", r.uid(),
                "Contents", text, "InsertTime", Json.now()));
        return Json.ok("评论成功", null);
    }

    static Object zan(Req r) {
        Store st = r.server().store();
        int id = r.num("ID", 0);
        if (r.uid() == 0)
            return Json.fail("请先登录", null);
        if (st.byId("posts", id) == null)
            return Json.fail("帖子不存在", null);
        JsonArray zans = st.table("zans");
        int at = find(zans, r.uid(), id);
        if (at >= 0) {
            zans.remove(at);
            return Json.ok("取消点赞", null);
        }
        zans.add(Json.obj("UserID", r.uid(), "PostID", id));
        return Json.ok("点赞成功", null);
    }

    static Object black(Req r) {
        Store st = r.server().store();
        String type = r.str("Type");
        int id = r.num("FollowUserID", 0);
        if (r.uid() == 0)
            return Json.fail("请先登录", null);
        if ("User".equals(type) && id == r.uid())
            return Json.fail("不能屏蔽自己", null);
        if (!blocked(st, r.uid(), type, id))
            st.table("blacks").add(Json.obj("UserID", r.uid(), "Type", type, "BlackUserID", id));
        return Json.ok("屏蔽成功", null);
    }

    // ---- follow and collection lists

    static Object friends(Req r) {
        Store st = r.server().store();
        String type = r.str("type");
        JsonArray all = new JsonArray();
        for (JsonElement e : st.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "UserID") == r.uid() && r.uid() != 0 && type.equals(str(f, "Type")))
                all.add(author(st, type, num(f, "FollowUserID")));
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    /** Type 动态 lists the posts as the feeds do; other types list the collected rows of their table. */
    static Object collections(Req r) {
        Store st = r.server().store();
        String type = r.str("type");
        String table = "资讯".equals(type) ? "news" : "产品".equals(type) ? "products"
                : "健康计划".equals(type) ? "steps" : POST.equals(type) ? "posts" : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("collections"))
            if (num(e.getAsJsonObject(), "UserID") == r.uid() && r.uid() != 0 && type.equals(str(e.getAsJsonObject(), "Type")))
                rows.add(e.getAsJsonObject());
        JsonArray all = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = table == null ? null : st.byId(table, num(rows.get(i), "NewsID"));
            if (row == null)
                continue;
            JsonObject out = POST.equals(type) ? item(r, row) : Json.copy(row).getAsJsonObject();
            out.addProperty("IsCollection", true);
            all.add(out);
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    // ---- small readers

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows)
            a.add(o);
        return a;
    }

    static int count(JsonArray rows, String key, int value) {
        int n = 0;
        for (JsonElement e : rows)
            if (num(e.getAsJsonObject(), key) == value)
                n++;
        return n;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
