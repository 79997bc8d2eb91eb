// Backend replacement (stubs/server): the answer envelope and JSON helpers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final int PAGE_SIZE = 10;

    private Json() {
    }

    public static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    public static JsonObject ok(String message, Object data) {
        return envelope(200, message, data);
    }

    public static JsonObject fail(String message, Object emptyData) {
        return envelope(400, message, emptyData);
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("Data", GSON.toJsonTree(data));
        return o;
    }

    /** obj("Name", "x", "Count", 3, ...) */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    public static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(GSON.toJsonTree(item));
        }
        return a;
    }

    /** One page (1-based, PAGE_SIZE rows); empty past the end. */
    public static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public static <T extends JsonElement> T copy(T element) {
        return (T) element.deepCopy();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
