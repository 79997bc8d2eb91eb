// Backend replacement (stubs/server): accounts — SMS codes (returned in Message and logged, as no SMS can be
// sent here), registration, password and third-party login, forgotten password; and collections.
package server;

import com.google.gson.JsonObject;

import java.util.Random;

final class AuthRoutes implements Area {
    private static final String[] PROFILE = {"HeadPic", "LevelName", "FansCount", "XfScore", "YjScore", "ShareScore",
            "QtScore", "NickName", "Sex", "Address", "RPepole"};
    private final Random random = new Random();

    @Override
    public void register(MedicalServer s) {
        s.route("api/Auth/SendRegCode", this::sendCode);
        s.route("api/Auth/Reg", this::reg);
        s.route("api/Auth/Login", this::login);
        s.route("api/Auth/OtherLogin", this::otherLogin);
        s.route("api/Auth/ForgetPassword", this::forgetPassword);
        s.route("api/User/AddCollection", r -> {
            r.store().collect(r.uid(), r.str("Type"), r.num("NewsID", 0));
            return Json.ok("收藏成功", null);
        });
        s.route("api/User/DelCollection", r -> {
            r.store().uncollect(r.uid(), r.str("Type"), r.num("NewsID", 0));
            return Json.ok("取消收藏成功", null);
        });
    }

    private Object sendCode(Req r) {
        String phone = r.str("phone");
        String type = r.str("type");
        if (!phone.matches("\\d{11}")) {
            return Json.fail("手机号码不正确", null);
        }
        boolean registered = r.store().userByPhone(phone) != null;
        if ("reg".equals(type) && registered) {
            return Json.fail("该手机号已注册", null);
        }
        if ("forget".equals(type) && !registered) {
            return Json.fail("该手机号未注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (r.store()) {
            r.store().table("smsCodes").add(Json.obj("Phone", phone, "Type", type, "Code", code));
        }
        MedicalServer.LOG.info("SMS code for " + phone + " (" + type + "): " + code);
        return Json.ok("验证码已发送：" + code, null);
    }

    /** Checks and consumes the last code sent to phone for type. */
    private boolean takeCode(Store store, String phone, String type, String code) {
        synchronized (store) {
            JsonObject sent = null;
            for (com.google.gson.JsonElement e : store.table("smsCodes")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("Phone").getAsString().equals(phone) && o.get("Type").getAsString().equals(type)) {
                    sent = o;
                }
            }
            if (sent == null || !sent.get("Code").getAsString().equals(code)) {
                return false;
            }
            store.table("smsCodes").remove(sent);
            return true;
        }
    }

    private Object reg(Req r) {
        Store store = r.store();
        String phone = r.str("Phone");
        String password = r.str("Password");
        if (store.userByPhone(phone) != null) {
            return Json.fail("该手机号已注册", null);
        }
        if (password.isEmpty()) {
            return Json.fail("请填写密码", null);
        }
        if (!takeCode(store, phone, "reg", r.str("Code"))) {
            return Json.fail("验证码错误", null);
        }
        JsonObject user = newUser(store, phone, "用户" + phone.substring(phone.length() - 4), "");
        user.addProperty("PasswordHash", store.hash(password));
        return Json.ok("注册成功", null);
    }

    private Object login(Req r) {
        Store store = r.store();
        JsonObject user = store.userByPhone(r.str("Phone"));
        if (user == null || !user.has("PasswordHash")
                || !user.get("PasswordHash").getAsString().equals(store.hash(r.str("Password")))) {
            return Json.fail("账号或密码错误", null);
        }
        return Json.ok("登录成功", loginData(store, user));
    }

    private Object otherLogin(Req r) {
        Store store = r.store();
        String typeName = r.str("TypeName");
        String openId = r.str("OpenID");
        if (typeName.isEmpty() || openId.isEmpty()) {
            return Json.fail("授权失败", null);
        }
        JsonObject user;
        synchronized (store) {
            JsonObject binding = store.find("bindings", "TypeName", typeName, "OpenID", openId);
            if (binding != null) {
                user = store.user(binding.get("UserID").getAsInt());
            } else {
                user = newUser(store, "", r.str("NickName"), r.str("HeadPic"));
                store.table("bindings").add(Json.obj("TypeName", typeName, "OpenID", openId,
                        "UserID", user.get("ID").getAsInt()));
            }
        }
        return Json.ok("登录成功", loginData(store, user));
    }

    private Object forgetPassword(Req r) {
        Store store = r.store();
        JsonObject user = store.userByPhone(r.str("Phone"));
        if (user == null) {
            return Json.fail("该手机号未注册", null);
        }
        if (r.str("Password").isEmpty()) {
            return Json.fail("请填写密码", null);
        }
        if (!takeCode(store, r.str("Phone"), "forget", r.str("Code"))) {
            return Json.fail("验证码错误", null);
        }
        user.addProperty("PasswordHash", store.hash(r.str("Password")));
        return Json.ok("密码已重置", null);
    }

    private static JsonObject newUser(Store store, String phone, String nickName, String headPic) {
        return store.insert("users", Json.obj("Phone", phone, "NickName", nickName, "HeadPic", headPic,
                "LevelName", "普通会员", "XfScore", 0, "YjScore", 0, "ShareScore", 0, "QtScore", 0, "Sex", "男",
                "Address", "", "RPepole", ""));
    }

    private static JsonObject loginData(Store store, JsonObject user) {
        int id = user.get("ID").getAsInt();
        JsonObject data = Json.obj("UserID", id, "Token", store.issueToken(user), "Phone",
                user.get("Phone").getAsString());
        for (String key : PROFILE) {
            data.add(key, user.get(key));
        }
        int fans = 0;
        synchronized (store) {
            for (com.google.gson.JsonElement f : store.table("follows")) {
                JsonObject o = f.getAsJsonObject();
                if ("User".equals(o.get("Type").getAsString()) && o.get("FollowUserID").getAsInt() == id) {
                    fans++;
                }
            }
        }
        data.addProperty("FansCount", fans);
        return data;
    }
}
