// Backend replacement (stubs/server): products — the product page, reviews, questions and their replies.
// Seed: seed/products.json (products, coupons, reviews, questions, replies).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProductRoutes implements Area {

    @Override
    public void register(MedicalServer s) {
        s.route("api/Index/GetProductInfo", this::productInfo);
        s.route("api/Index/GetDiscussList", r -> Json.ok(Json.obj("Items",
                Json.page(rows(r.store(), "reviews", "ProductID", r.num("productID", 0)), r.page()))));
        s.route("api/Index/AddDiscuss", r -> add(r, "reviews", "products", "ProductID", "评价成功"));
        s.route("api/Index/GetQuestionList", r -> Json.ok(Json.obj("Items",
                Json.page(questions(r.store(), r.num("productID", 0)), r.page()))));
        s.route("api/Index/AddQuestion", r -> add(r, "questions", "products", "ProductID", "提问成功"));
        s.route("api/Index/GetQuestionReplayList", r -> Json.ok(Json.obj("Items",
                Json.page(rows(r.store(), "replies", "QuestionID", r.num("questionID", 0)), r.page()))));
        s.route("api/Index/AddQeustionReplay", r -> add(r, "replies", "questions", "QuestionID", "回答成功"));
    }

    private Object productInfo(Req r) {
        Store s = r.store();
        synchronized (s) {
            JsonObject p = s.byId("products", r.num("productID", 0));
            if (p == null) {
                return Json.fail("产品不存在", new JsonObject());
            }
            JsonObject out = Json.obj("ID", p.get("ID"), "Title", p.get("Title"), "Type", p.get("Type"),
                    "Function", p.get("Function"), "Price", p.get("Price"), "FMPic", p.get("FMPic"), "Pics", p.get("Pics"));
            JsonArray reviews = rows(s, "reviews", "ProductID", p.get("ID").getAsInt());
            out.add("Pl", reviews.size() > 0 ? reviews.get(0) : new JsonObject());
            JsonArray coupons = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("CouponIDs")) {
                coupons.add(s.byId("coupons", id.getAsInt()));
            }
            out.add("CouponList", coupons);
            JsonArray tj = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("TjProductIDs")) {
                JsonObject t = s.byId("products", id.getAsInt());
                tj.add(Json.obj("ID", t.get("ID"), "Title", t.get("Title"), "FMPic", t.get("FMPic"), "Price", t.get("Price")));
            }
            out.add("TjProduct", tj);
            out.add("QuestionList", questions(s, p.get("ID").getAsInt()));
            return Json.ok(out);
        }
    }

    /** The product's questions, newest first, with their reply count and first reply. */
    private static JsonArray questions(Store s, int productId) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonElement e : rows(s, "questions", "ProductID", productId)) {
                JsonObject q = e.getAsJsonObject();
                JsonArray replies = rows(s, "replies", "QuestionID", q.get("ID").getAsInt());
                out.add(Json.obj("ID", q.get("ID"), "Question", q.get("Contents"), "InsertTime", q.get("InsertTime"),
                        "Count", replies.size(),
                        "FirstReplay", replies.size() > 0 ? replies.get(replies.size() - 1).getAsJsonObject().get("Contents") : ""));
            }
        }
        return out;
    }

    /** Rows of table whose key equals id, newest first, each with its writer's name and picture. */
    private static JsonArray rows(Store s, String table, String key, int id) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonElement e : s.table(table)) {
                JsonObject row = e.getAsJsonObject();
                if (row.get(key).getAsInt() == id) {
                    JsonObject u = s.user(row.get("UserID").getAsInt());
                    out.add(Json.obj("ID", row.get("ID"), "UserName", u.get("NickName"), "UserPic", u.get("HeadPic"),
                            "InsertTime", row.get("InsertTime"), "Contents", row.get("Contents")));
                }
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newest.add(out.get(i));
        }
        return newest;
    }

    /** A review, question or reply by the acting user on the row ContentID of parent. */
    private static Object add(Req r, String table, String parent, String key, String done) {
        Store s = r.store();
        synchronized (s) {
            if (s.user(r.uid()) == null) {
                return Json.fail("请先登录", null);
            }
            if (s.byId(parent, r.num("ContentID", 0)) == null) {
                return Json.fail("products".equals(parent) ? "产品不存在" : "问题不存在", null);
            }
            if (r.str("Contents").trim().isEmpty()) {
                return Json.fail("请输入文字", null);
            }
            s.insert(table, Json.obj(key, r.num("ContentID", 0), "UserID", r.uid(), "Contents", r.str("Contents").trim(),
                    "InsertTime", Json.now()));
            return Json.ok(done, null);
        }
    }
}
