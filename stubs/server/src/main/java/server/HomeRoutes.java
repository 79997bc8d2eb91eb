// Backend replacement (stubs/server): the home page.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The home page (api/Index/GetPic, GetNotice, GetZx, GetHelathCommunity, GetProductStep,
 *  GetHealthPlan, QD), the version check and the user's customer service. Seed: seed/home.json. */
public class HomeRoutes implements Area {

    @Override
    public void register(MedicalServer s) {
        s.route("api/Index/GetPic", r -> {
            Store st = r.server().store();
            return Json.ok(Json.obj("HalthPic", str(setting(st), "HalthPic"), "Banner", Json.copy(st.table("homeBanners"))));
        });
        s.route("api/Index/GetNotice", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : latest(r.server().store().table("notices"))) out.add(n);
            return Json.ok(out);
        });
        s.route("api/Index/GetZx", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : latest(r.server().store().table("news"))) {
                if (out.size() == 5) break;
                out.add(Json.obj("ID", n.get("ID"), "Title", str(n, "Title"), "Source", str(n, "Source"),
                        "Time", str(n, "InsertTime"), "Pic", str(n, "Pic")));
            }
            return Json.ok(out);
        });
        s.route("api/Index/GetHelathCommunity", r -> {
            Store st = r.server().store();
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("community")) {
                JsonObject slot = e.getAsJsonObject();
                String type = str(slot, "Type");
                int id = slot.get("RefID").getAsInt();
                JsonObject who = st.byId("Doctor".equals(type) ? "doctors" : "experts", id);
                JsonObject src = who != null ? who : slot;
                String typeName = src.has("TypeName") ? str(src, "TypeName") : str(src, "Job");
                out.add(Json.obj("ID", id, "Type", type, "Name", str(src, "Name"),
                        "TypeName", typeName, "HeadImg", str(src, "HeadImg")));
            }
            return Json.ok(out);
        });
        s.route("api/Index/GetProductStep", r -> {
            // product 1 is the featured product of the home page's circle
            JsonObject p = r.server().store().find("productSteps", "ProductID", 1);
            if (p == null) return Json.fail("暂无产品", null);
            return Json.ok(Json.obj("ID", p.get("ProductID"), "Pic", str(p, "Pic"), "Step", p.get("Step")));
        });
        s.route("api/Index/GetHealthPlan", r -> Json.ok(PlanRoutes.nextSteps(r.server().store(), r.uid())));
        s.route("api/Index/QD", r -> {
            Store st = r.server().store();
            int uid = r.uid();
            if (st.user(uid) == null) return Json.fail("请先登录", null);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (st.find("signIns", "UserID", uid, "Day", today) != null) return Json.fail("今日已签到", null);
            st.insert("signIns", Json.obj("UserID", uid, "Day", today));
            st.addScore(uid, "每日签到", 1);
            return Json.ok("签到成功，积分+1", null);
        });
        s.route("api/UserSetting/GetVersion", r -> Json.ok(Json.copy(setting(r.server().store()).get("Version"))));
        s.route("api/User/GetMyCustomerService", r -> {
            Store st = r.server().store();
            JsonObject u = st.user(r.uid());
            if (u == null) return Json.fail("请先登录", null);
            JsonArray all = st.table("consultants");
            // the user's assigned consultant, else one by turn of the user's ID
            JsonObject c = u.has("ConsultantID") ? st.byId("consultants", u.get("ConsultantID").getAsInt()) : null;
            if (c == null) c = all.get(u.get("ID").getAsInt() % all.size()).getAsJsonObject();
            return Json.ok(c);
        });
    }

    static JsonObject setting(Store st) {
        JsonArray t = st.table("homeSettings");
        return t.size() == 0 ? new JsonObject() : t.get(0).getAsJsonObject();
    }

    /** Rows newest first (InsertTime, then ID). */
    static List<JsonObject> latest(JsonArray table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table) rows.add(e.getAsJsonObject());
        rows.sort((a, b) -> {
            int c = str(b, "InsertTime").compareTo(str(a, "InsertTime"));
            return c != 0 ? c : Integer.compare(b.get("ID").getAsInt(), a.get("ID").getAsInt());
        });
        return rows;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
