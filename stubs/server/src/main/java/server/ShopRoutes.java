// Backend replacement (stubs/server): the shop — shop index, order form info, placing orders (unpaid, with a
// pay payload made up here for the chosen channel; no gateway exists), order lists by status, and the courier-trace
// service's path in the text form the app's LogisDetailCallback rewrites. Seed: seed/shop.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ShopRoutes implements Area {
    /** Order states; statu 4 in GetOrderList asks for every state. */
    private static final String[] STATES = {"", "待付款", "待收货", "待评价", "已完成"};
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(MedicalServer s) {
        s.route("api/Shop/ShopIndex", this::shopIndex);
        s.route("api/Order/GetShopCartInfo", this::cartInfo);
        s.route("api/Order/AddOrder", this::addOrder);
        s.route("api/Order/GetOrderList", this::orderList);
        s.route("BusinessModule/Order/GetOrderTracesByJson", this::traces);
    }

    private Object shopIndex(Req r) {
        JsonArray products = new JsonArray();
        JsonArray banners = new JsonArray();
        synchronized (r.store()) {
            for (JsonElement e : r.store().table("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("OnSale") && !p.get("OnSale").getAsBoolean()) {
                    continue;
                }
                products.add(Json.obj("ID", p.get("ID"), "FMPic", p.get("FMPic"), "Title", p.get("Title"),
                        "Price", p.get("Price"), "Type", p.get("Type"), "Function", p.get("Function")));
            }
            banners.addAll(Json.copy(r.store().table("shopBanners")));
        }
        return Json.ok(Json.obj("ProductList", products, "Banner", banners));
    }

    private Object cartInfo(Req r) {
        Store s = r.store();
        JsonObject user = r.user();
        if (user == null || (r.has("UserID") && r.num("UserID", 0) != user.get("ID").getAsInt())) {
            return Json.fail("登录已失效", null);
        }
        if (s.byId("products", r.num("productID", 0)) == null) {
            return Json.fail("商品不存在", null);
        }
        int uid = user.get("ID").getAsInt();
        JsonObject address;
        boolean haveCoupon;
        synchronized (s) {
            haveCoupon = s.find("usercoupons", "UserID", uid, "IsUse", false) != null;
            address = s.find("shopAddresses", "UserID", uid);
        }
        if (address != null) {
            address = Json.copy(address);
            address.remove("UserID");
        }
        int score = user.has("QtScore") ? user.get("QtScore").getAsInt() : 0;
        return Json.ok(Json.obj("HaveCoupon", haveCoupon, "Score", score, "Address", address));
    }

    /** AddOrder carries no Token: the user is the one whose phone comes as UserID. */
    private Object addOrder(Req r) {
        Store s = r.store();
        JsonObject empty = Json.obj("Message", "");
        JsonObject user = s.userByPhone(r.str("UserID"));
        if (user == null) {
            return Json.fail("用户不存在", empty);
        }
        int count = r.num("Count", 0);
        if (count < 1) {
            return Json.fail("数量不能为0", empty);
        }
        JsonObject product = s.byId("products", r.num("ProductID", 0));
        if (product == null) {
            return Json.fail("商品不存在", empty);
        }
        int payType = r.num("PayType", 0);
        if (payType < 1 || payType > 3) {
            return Json.fail("请选择支付方式", empty);
        }
        int price = product.get("Price").getAsInt();
        if (r.num("TotalPrice", -1) != price * count) {
            return Json.fail("订单金额不符", empty);
        }
        JsonObject order = Json.obj("UserID", user.get("ID"), "ProductID", product.get("ID"), "Count", count,
                "Price", price, "TotalPrice", price * count, "PayType", payType, "PayType2", r.str("PayType2"),
                "PrePay", r.num("PrePay", 0), "CouponID", r.num("CouponID", 0), "dXScore", r.num("dXScore", 0),
                "OrderAddressID", r.num("OrderAddressID", 0), "Status", 1, "OrderTime", Json.now(),
                "CompanExpressName", "", "CompanyExpressCode", "", "ExpressCode", "");
        String payInfo;
        synchronized (s) {
            s.insert("orders", order);
            payInfo = payInfo(order, product, payType);
            order.addProperty("PayInfo", payInfo);
        }
        return Json.ok("下单成功", Json.obj("Message", payInfo));
    }

    /** The pay payload each channel's SDK takes, made up here (no gateway signs it). */
    private String payInfo(JsonObject order, JsonObject product, int payType) {
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%06d", order.get("ID").getAsInt());
        int total = order.get("TotalPrice").getAsInt();
        if (payType == 1) {
            return "out_trade_no=\"" + tradeNo + "\"&subject=\"" + product.get("Title").getAsString()
                    + "\"&total_fee=\"" + total + "\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        }
        if (payType == 2) {
            String nonce = Long.toHexString(random.nextLong());
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            return Json.GSON.toJson(Json.obj("appid", "APPID", "partnerid", "local", "prepayid", "wx" + tradeNo,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp,
                    "sign", Long.toHexString(random.nextLong()).toUpperCase()));
        }
        return tradeNo;
    }

    /** statu 1/2/3 lists that state, 4 every order; the user comes from the Token (the phone must match). */
    private Object orderList(Req r) {
        Store s = r.store();
        JsonObject empty = Json.obj("Items", new JsonArray());
        JsonObject user = r.user();
        if (user == null) {
            return Json.fail("登录已失效", empty);
        }
        JsonObject named = r.has("phone") ? s.userByPhone(r.str("phone")) : user;
        if (named != user) {
            return Json.fail("登录已失效", empty);
        }
        int statu = r.num("statu", 0);
        if (statu < 1 || statu > 4) {
            return Json.fail("订单状态不正确", empty);
        }
        int uid = user.get("ID").getAsInt();
        JsonArray all = new JsonArray();
        synchronized (s) {
            JsonArray orders = s.table("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                int state = o.get("Status").getAsInt();
                if (o.get("UserID").getAsInt() != uid || (statu != 4 && state != statu)) {
                    continue;
                }
                JsonObject p = s.byId("products", o.get("ProductID").getAsInt());
                all.add(Json.obj("ID", o.get("ProductID"), "OrderID", o.get("ID"),
                        "Title", p == null ? "" : p.get("Title").getAsString(),
                        "FMPic", p == null ? "" : p.get("FMPic").getAsString(),
                        "OrderTime", o.get("OrderTime"), "OrderStatu", STATES[state], "Price", o.get("Price"),
                        "Count", o.get("Count"), "CompanExpressName", o.get("CompanExpressName"),
                        "ExpressCode", o.get("ExpressCode"), "CompanyExpressCode", o.get("CompanyExpressCode")));
            }
        }
        return Json.ok(Json.obj("Items", Json.page(all, r.page())));
    }

    /**
     * The courier service's answer: Code "1" and Message the trace object as an escaped string, with exactly two
     * spaces before the traces' closing bracket (the app's LogisDetailCallback unwraps it by that text).
     */
    private Object traces(Req r) {
        JsonObject found;
        synchronized (r.store()) {
            found = r.store().find("orderTraces", "LogisticCode", r.str("ExpressCode"),
                    "ShipperCode", r.str("ExpressCompany"));
            found = found == null ? null : Json.copy(found);
        }
        if (found == null || found.getAsJsonArray("Traces").size() == 0) {
            return "{\"Code\":\"0\",\"Message\":null}";
        }
        StringBuilder inner = new StringBuilder("{\"EBusinessID\":")
                .append(Json.GSON.toJson(found.get("EBusinessID")))
                .append(",\"LogisticCode\":").append(Json.GSON.toJson(found.get("LogisticCode")))
                .append(",\"Traces\":[");
        JsonArray traces = found.getAsJsonArray("Traces");
        for (int i = 0; i < traces.size(); i++) {
            inner.append(i == 0 ? "" : ",").append(Json.GSON.toJson(traces.get(i)));
        }
        inner.append("  ]}");
        String escaped = inner.toString().replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"Code\":\"1\",\"Message\":\"" + escaped + "\"}";
    }
}
