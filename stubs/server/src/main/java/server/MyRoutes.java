// Backend replacement (stubs/server): the my page and personal screens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The "my" page: profile and health record, password, feedback, about, lucky wheel,
 * points records, coupons and self-tests. Seed: seed/my.json.
 */
public class MyRoutes implements Area {
    private static final String[] RECORD = {"Age", "Height", "Weight", "Sign", "MarriageStatu", "IllnessStatu",
            "Contents", "HelpSeekContents"};

    @Override
    public void register(MedicalServer s) {
        s.route("api/User/UpdateUserInfo", this::updateUserInfo);
        s.route("api/User/GetUserInfoMore", this::getUserInfoMore);
        s.route("api/User/UpdateUserInfoMore", this::updateUserInfoMore);
        s.route("api/UserSetting/ModifyPasswod", this::modifyPassword);
        s.route("api/UserSetting/SubmitSuggestion", this::submitSuggestion);
        s.route("api/User/GetYrtInfo", r -> Json.ok(Json.copy(r.server().store().table("about").get(0))));
        s.route("api/User/GetWheel", r -> Json.ok(Json.copy(r.server().store().table("wheel"))));
        s.route("api/Score/GetScoreRecordList", this::scoreRecords);
        s.route("api/Coupon/GetCouponList", this::coupons);
        s.route("api/Question/GetTestType", r -> Json.ok(Json.copy(r.server().store().table("testtypes"))));
        s.route("api/Question/GetQuestionBankList", this::questions);
        s.route("api/Question/GetResultInfo", this::resultInfo);
        s.route("api/Question/GetuserResult", this::userResult);
        s.route("api/Question/CollectionQeustionResult", this::collectResult);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private Object updateUserInfo(Req r) {
        JsonObject u = r.server().store().user(r.uid());
        if (u == null) {
            return Json.fail("登录已失效", null);
        }
        for (String k : new String[]{"NickName", "Sex", "Address", "RPepole"}) {
            if (r.has(k)) {
                u.addProperty(k, r.str(k));
            }
        }
        return Json.ok("资料保存成功", null);
    }

    /** The health record of the user; defaults for one who never saved it (Data is never null). */
    private Object getUserInfoMore(Req r) {
        JsonObject u = r.server().store().user(r.uid());
        JsonObject d = new JsonObject();
        for (String k : RECORD) {
            d.addProperty(k, u == null ? "" : str(u, k));
        }
        if (d.get("MarriageStatu").getAsString().isEmpty()) {
            d.addProperty("MarriageStatu", "未婚");
        }
        if (d.get("IllnessStatu").getAsString().isEmpty()) {
            d.addProperty("IllnessStatu", "无");
        }
        if (u == null) {
            return Json.fail("登录已失效", d);
        }
        d.addProperty("NickName", str(u, "NickName"));
        d.addProperty("Sex", str(u, "Sex"));
        return Json.ok(d);
    }

    private Object updateUserInfoMore(Req r) {
        JsonObject u = r.server().store().user(r.uid());
        if (u == null) {
            return Json.fail("登录已失效", null);
        }
        for (String k : RECORD) {
            u.addProperty(k, r.str(k));
        }
        if (r.has("NickName")) {
            u.addProperty("NickName", r.str("NickName").trim());
        }
        if (r.has("Sex")) {
            u.addProperty("Sex", r.str("Sex"));
        }
        return Json.ok("健康档案保存成功", null);
    }

    /** No token here: the old password authenticates the user named by UserID. */
    private Object modifyPassword(Req r) {
        Store s = r.server().store();
        JsonObject u = s.user(r.num("UserID", 0));
        if (u == null) {
            return Json.fail("用户不存在", null);
        }
        if (!s.hash(r.str("OldPassword")).equals(str(u, "PasswordHash"))) {
            return Json.fail("原密码错误", null);
        }
        if (r.str("NewPassword").isEmpty()) {
            return Json.fail("新密码不能为空", null);
        }
        u.addProperty("PasswordHash", s.hash(r.str("NewPassword")));
        return Json.ok("密码修改成功", null);
    }

    private Object submitSuggestion(Req r) {
        Store s = r.server().store();
        if (s.user(r.uid()) == null) {
            return Json.fail("登录已失效", null);
        }
        if (r.str("Contents").trim().isEmpty()) {
            return Json.fail("请输入反馈内容", null);
        }
        s.insert("suggestions", Json.obj("UserID", r.uid(), "Contents", r.str("Contents"), "InsertTime", Json.now()));
        return Json.ok("提交成功,感谢您的反馈", null);
    }

    /** The core's score records of the user, newest first; isIncome 2 all, 1 income, 0 expense. */
    private Object scoreRecords(Req r) {
        Store s = r.server().store();
        if (s.user(r.uid()) == null) {
            return Json.fail("登录已失效", Json.obj("Items", new JsonArray()));
        }
        String kind = r.has("isIncome") ? r.str("isIncome") : "2";
        JsonArray all = new JsonArray();
        JsonArray scores = s.table("scores");
        for (int i = scores.size() - 1; i >= 0; i--) {
            JsonObject row = scores.get(i).getAsJsonObject();
            boolean income = row.get("IsInCome").getAsBoolean();
            if (num(row, "UserID") == r.uid()
                    && (kind.equals("2") || (kind.equals("1") == income))) {
                all.add(Json.copy(row));
            }
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    private Object coupons(Req r) {
        Store s = r.server().store();
        if (s.user(r.uid()) == null) {
            return Json.fail("登录已失效", Json.obj("Items", new JsonArray()));
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : s.table("usercoupons")) {
            JsonObject uc = e.getAsJsonObject();
            JsonObject c = s.byId("coupons", num(uc, "CouponID"));
            if (num(uc, "UserID") == r.uid() && c != null) {
                JsonObject item = Json.copy(c).getAsJsonObject();
                item.add("IsUse", uc.get("IsUse"));
                all.add(item);
            }
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    private Object questions(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.server().store().table("testquestions")) {
            if (str(e.getAsJsonObject(), "ChildTypeID").equals(r.str("childTypeID"))) {
                list.add(Json.copy(e));
            }
        }
        return Json.ok(list);
    }

    /** The result whose score range holds the score; the attempt is kept and BeatNum counts earlier lower ones. */
    private Object resultInfo(Req r) {
        Store s = r.server().store();
        String type = r.str("childType");
        int score = r.num("socre", -1);
        JsonObject found = null;
        for (JsonElement e : s.table("testresults")) {
            JsonObject res = e.getAsJsonObject();
            if (str(res, "ChildTypeID").equals(type) && num(res, "Min") <= score && score <= num(res, "Max")) {
                found = res;
            }
        }
        if (found == null) {
            return Json.fail("没有对应的测试结果", new JsonObject());
        }
        int earlier = 0;
        int lower = 0;
        for (JsonElement e : s.table("testattempts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "ChildTypeID").equals(type)) {
                earlier++;
                lower += num(a, "Score") < score ? 1 : 0;
            }
        }
        String beat = (earlier == 0 ? 0 : lower * 100 / earlier) + "%";
        s.insert("testattempts", Json.obj("UserID", r.uid(), "ChildTypeID", type, "Score", score,
                "ResultID", num(found, "ID"), "BeatNum", beat, "InsertTime", Json.now()));
        return Json.ok(result(found, beat));
    }

    private static JsonObject result(JsonObject res, String beat) {
        return Json.obj("ID", num(res, "ID"), "BeatNum", beat, "Contents", str(res, "Contents"),
                "BannerPic", str(res, "BannerPic"));
    }

    /** The user's latest collected result, else the latest attempt. */
    private Object userResult(Req r) {
        Store s = r.server().store();
        JsonObject latest = null;
        for (JsonElement e : s.table("testattempts")) {
            if (num(e.getAsJsonObject(), "UserID") == r.uid()) {
                latest = e.getAsJsonObject();
            }
        }
        JsonObject collected = null;
        for (JsonElement e : s.table("resultcollections")) {
            if (num(e.getAsJsonObject(), "UserID") == r.uid()) {
                collected = e.getAsJsonObject();
            }
        }
        JsonObject attempt = collected != null ? collected : latest;
        if (attempt == null) {
            return Json.fail("您还没有测试结果", new JsonObject());
        }
        return Json.ok(result(s.byId("testresults", num(attempt, "ResultID")), str(attempt, "BeatNum")));
    }

    private Object collectResult(Req r) {
        Store s = r.server().store();
        int resultId = r.num("ResultID", 0);
        if (s.user(r.uid()) == null) {
            return Json.fail("登录已失效", null);
        }
        if (s.byId("testresults", resultId) == null) {
            return Json.fail("测试结果不存在", null);
        }
        String beat = "0%";
        for (JsonElement e : s.table("testattempts")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "UserID") == r.uid() && num(a, "ResultID") == resultId) {
                beat = str(a, "BeatNum");
            }
        }
        s.insert("resultcollections", Json.obj("UserID", r.uid(), "ResultID", resultId, "BeatNum", beat,
                "InsertTime", Json.now()));
        return Json.ok("收藏成功", null);
    }
}
