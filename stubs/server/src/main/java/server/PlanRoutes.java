// Backend replacement (stubs/server): health plans.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Health plans: plan types → plans → steps, joins, finished steps, step comments.
 * Tables: planTypes, planBanners, plans, steps (seed/plans.json); planJoins {UserID, PlanID},
 * stepFinishes {UserID, StepID}, stepComments {StepID, UserID, Contents}. The home page's plan list
 * (api/Index/GetHealthPlan) reads {@link #nextSteps}.
 */
public class PlanRoutes implements Area {
    /** Collection type the step detail screen sends (api/User/AddCollection, Type). */
    public static final String COLLECTION_TYPE = "健康计划";
    static final int FINISH_SCORE = 5;

    @Override
    public void register(MedicalServer s) {
        s.route("api/HealthPlan/HealthPlanIndex", this::index);
        s.route("api/HealthPlan/GetChildHealthType", this::plans);
        s.route("api/HealthPlan/GetHealthStep", this::steps);
        s.route("api/HealthPlan/GetHealthDetail", this::detail);
        s.route("api/HealthPlan/JoinHealthPlan", this::join);
        s.route("api/HealthPlan/FinishPlan", this::finish);
        s.route("api/HealthPlan/GetHealthPlanPl", this::comments);
        s.route("api/HealthPlan/AddPl", this::addComment);
    }

    /** The steps of a plan in their order. */
    public static List<JsonObject> stepsOf(Store st, int planId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.table("steps")) {
            if (e.getAsJsonObject().get("PlanID").getAsInt() == planId) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingInt(o -> o.get("Sort").getAsInt()));
        return out;
    }

    public static boolean joined(Store st, int uid, int planId) {
        return st.find("planJoins", "UserID", uid, "PlanID", planId) != null;
    }

    public static boolean finished(Store st, int uid, int stepId) {
        return st.find("stepFinishes", "UserID", uid, "StepID", stepId) != null;
    }

    /** Home plan list: for each plan the user joined (in join order), its first step not yet finished. */
    public static JsonArray nextSteps(Store st, int uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("planJoins")) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("UserID").getAsInt() != uid) continue;
            for (JsonObject step : stepsOf(st, j.get("PlanID").getAsInt())) {
                if (!finished(st, uid, step.get("ID").getAsInt())) {
                    out.add(Json.obj("ID", step.get("ID").getAsInt(), "Title", str(step, "Title"), "Pic", str(step, "Pic")));
                    break;
                }
            }
        }
        return out;
    }

    private Object index(Req r) {
        Store st = r.store();
        JsonArray doctors = people(st.table("doctors"), 3, "ID", "Name", "GoodJob", "Count", "HeadImg");
        JsonArray doyens = people(st.table("experts"), 4, "ID", "Name", "TypeName", "TjContents", "HeadImg");
        return Json.ok(Json.obj("TypeList", Json.copy(st.table("planTypes")), "Doctor", doctors,
                "Doyen", doyens, "Banner", Json.copy(st.table("planBanners"))));
    }

    private Object plans(Req r) {
        Store st = r.store();
        int typeId = r.num("typeID", 0);
        if (st.byId("planTypes", typeId) == null) return Json.fail("该分类不存在", new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("HealthTypeID").getAsInt() != typeId) continue;
            int planId = plan.get("ID").getAsInt();
            List<JsonObject> steps = stepsOf(st, planId);
            int done = 0;
            for (JsonObject step : steps) if (finished(st, r.uid(), step.get("ID").getAsInt())) done++;
            JsonObject o = Json.copy(plan);
            int joins = 0;
            for (JsonElement j : st.table("planJoins")) if (j.getAsJsonObject().get("PlanID").getAsInt() == planId) joins++;
            o.addProperty("JoinNum", joins);
            o.addProperty("StepNum", done);
            o.addProperty("PlanDayNum", steps.size());
            out.add(o);
        }
        return Json.ok(out);
    }

    private Object steps(Req r) {
        Store st = r.store();
        int planId = r.num("childTypeID", 0);
        if (st.byId("plans", planId) == null) return Json.fail("该计划不存在", new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonObject step : stepsOf(st, planId)) {
            out.add(Json.obj("ID", step.get("ID").getAsInt(), "Title", str(step, "Title"), "Day", str(step, "Day"),
                    "Contents", str(step, "Contents")));
        }
        return Json.ok(out);
    }

    private Object detail(Req r) {
        Store st = r.store();
        int stepId = r.num("stepID", 0);
        JsonObject step = st.byId("steps", stepId);
        if (step == null) return Json.fail("该计划步骤不存在", new JsonObject());
        JsonObject o = Json.obj("ID", stepId, "StepID", stepId);
        for (String k : new String[]{"Tags", "Tip_StartAction", "Tip_EndAction", "Key_StartAction", "Key_EndAction", "Pic", "VideoUrl"}) {
            if (step.has(k)) o.add(k, step.get(k));
        }
        o.addProperty("IsCollection", st.isCollected(r.uid(), COLLECTION_TYPE, stepId));
        return Json.ok(o);
    }

    private Object join(Req r) {
        Store st = r.store();
        int uid = r.uid();
        if (st.user(uid) == null) return Json.fail("请先登录", null);
        int planId = r.num("childTypeID", 0);
        if (st.byId("plans", planId) == null) return Json.fail("该计划不存在", null);
        if (joined(st, uid, planId)) return Json.ok("您已加入该计划", null);
        st.insert("planJoins", Json.obj("UserID", uid, "PlanID", planId, "InsertTime", Json.now()));
        return Json.ok("加入成功", null);
    }

    private Object finish(Req r) {
        Store st = r.store();
        int uid = r.uid();
        if (st.user(uid) == null) return Json.fail("请先登录", null);
        int stepId = r.num("stepID", 0);
        JsonObject step = st.byId("steps", stepId);
        if (step == null) return Json.fail("该计划步骤不存在", null);
        if (!joined(st, uid, step.get("PlanID").getAsInt())) return Json.fail("请先加入该计划", null);
        if (finished(st, uid, stepId)) return Json.ok("该步骤已完成", null);
        st.insert("stepFinishes", Json.obj("UserID", uid, "StepID", stepId, "InsertTime", Json.now()));
        st.addScore(uid, "完成健康计划", FINISH_SCORE);
        return Json.ok("完成成功,获得" + FINISH_SCORE + "积分", null);
    }

    private Object comments(Req r) {
        Store st = r.store();
        int stepId = r.num("stepID", 0);
        if (st.byId("steps", stepId) == null) return Json.fail("该计划步骤不存在", Json.obj("Items", new JsonArray()));
        JsonArray all = new JsonArray();
        JsonArray rows = st.table("stepComments");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject c = rows.get(i).getAsJsonObject();
            if (c.get("StepID").getAsInt() != stepId) continue;
            JsonObject u = st.user(c.get("UserID").getAsInt());
            all.add(Json.obj("ID", c.get("ID").getAsInt(), "UserName", u == null ? "" : str(u, "NickName"),
                    "UserPic", u == null ? "" : str(u, "HeadPic"), "InsertTime", str(c, "InsertTime"),
                    "Contents", str(c, "Contents")));
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    private Object addComment(Req r) {
        Store st = r.store();
        int uid = r.uid();
        if (st.user(uid) == null) return Json.fail("请先登录", null);
        String contents = r.str("Contents").trim();
        if (contents.isEmpty()) return Json.fail("请输入评论内容", null);
        int stepId = r.num("ContentID", 0);
        if (st.byId("steps", stepId) == null) return Json.fail("该计划步骤不存在", null);
        st.insert("stepComments", Json.obj("StepID", stepId, "UserID", uid, "Contents", contents, "InsertTime", Json.now()));
        return Json.ok("评论成功", null);
    }

    /** The first {@code max} rows of a directory table, with only the keys the health page reads. */
    private static JsonArray people(JsonArray table, int max, String... keys) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < table.size() && i < max; i++) {
            JsonObject row = table.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : keys) if (row.has(k)) o.add(k, row.get(k));
            out.add(o);
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
