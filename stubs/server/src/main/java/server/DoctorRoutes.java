// Backend replacement (stubs/server): doctors and experts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Doctors (table "doctors", Type "Doctor") and experts/达人 (table "experts", Type "DR"), their
 * categories (table "serviceTypes", Kind Doctor/DR) and following them. IsFollow is computed for
 * the asking user from the core Store's follows.
 */
public class DoctorRoutes implements Area {

    @Override
    public void register(MedicalServer s) {
        s.route("api/Index/GetFollowType", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : r.server().store().table("serviceTypes")) {
                if (e.getAsJsonObject().get("Kind").getAsString().equalsIgnoreCase(r.str("type"))) {
                    types.add(e);
                }
            }
            return Json.ok(types);
        });
        s.route("api/Index/GetDoctorList", r -> list(r, "doctors", "Doctor"));
        s.route("api/Index/GetDRList", r -> list(r, "experts", "DR"));
        s.route("api/Index/GetDoctor", r -> one(r, "doctors", "Doctor", "doctorID", "医生不存在"));
        s.route("api/Index/GetDR", r -> one(r, "experts", "DR", "doyenID", "达人不存在"));
        s.route("api/HealthCircle/FollowUser", r -> follow(r, true));
        s.route("api/HealthCircle/CancelFollowUser", r -> follow(r, false));
    }

    /** A copy of the row with IsFollow for the asking user. */
    private static JsonObject view(Req r, JsonObject row, String type) {
        JsonObject o = Json.copy(row).getAsJsonObject();
        o.addProperty("IsFollow", r.server().store().isFollow(r.uid(), type, row.get("ID").getAsInt()));
        return o;
    }

    /** The rows of category `type`, paged by `page`. */
    private static Object list(Req r, String table, String type) {
        int typeId = r.num("type", 0);
        JsonArray all = new JsonArray();
        for (JsonElement e : r.server().store().table(table)) {
            if (e.getAsJsonObject().get("TypeID").getAsInt() == typeId) {
                all.add(view(r, e.getAsJsonObject(), type));
            }
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    private static Object one(Req r, String table, String type, String idParam, String missing) {
        JsonObject row = r.server().store().byId(table, r.num(idParam, 0));
        return row == null ? Json.fail(missing, new JsonObject()) : Json.ok(view(r, row, type));
    }

    /** Follows (or unfollows) FollowUserID of kind Type for the asking user. */
    private static Object follow(Req r, boolean on) {
        Store store = r.server().store();
        int uid = r.uid();
        String type = r.str("Type");
        int id = r.num("FollowUserID", 0);
        if (uid == 0) {
            return Json.fail("请先登录", null);
        }
        JsonObject target = type.equals("Doctor") ? store.byId("doctors", id)
                : type.equals("DR") ? store.byId("experts", id)
                : type.equals("User") ? store.user(id) : new JsonObject();
        if (target == null) {
            return Json.fail("关注对象不存在", null);
        }
        if (on) {
            store.follow(uid, type, id);
        } else {
            store.unfollow(uid, type, id);
        }
        return Json.ok(on ? "关注成功" : "取消关注成功", null);
    }
}
