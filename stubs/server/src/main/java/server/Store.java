// Backend replacement (stubs/server): the in-memory state. Every top-level key of every seed file is a
// table; users, tokens, SMS codes, follows, collections and score records are shared by all areas.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    /** Seed files (resources seed/NAME.json), one per area; a missing one is skipped. */
    private static final String[] SEEDS = {"auth", "home", "doctors", "plans", "news", "circle", "products",
            "shop", "my"};

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String base) {
        for (String seed : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream("/seed/" + seed + ".json")) {
                if (in == null) {
                    continue;
                }
                String text = new String(Req.readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (JsonElement u : table("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("Password")) {
                user.addProperty("PasswordHash", hash(user.remove("Password").getAsString()));
            }
        }
    }

    public synchronized JsonArray table(String name) {
        JsonArray t = tables.get(name);
        if (t == null) {
            t = new JsonArray();
            tables.put(name, t);
        }
        return t;
    }

    public synchronized JsonObject byId(String table, int id) {
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().get("ID").getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get("ID");
            if (id != null) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("ID")) {
            row.addProperty("ID", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    // ---- users and sign-in

    public JsonObject user(int id) {
        return byId("users", id);
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonElement u : table("users")) {
            if (phone.equals(u.getAsJsonObject().get("Phone").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    public String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("medical:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String issueToken(JsonObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.get("ID").getAsInt());
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    // ---- follows {UserID, Type, FollowUserID}

    public synchronized boolean isFollow(int uid, String type, int id) {
        return find("follows", "UserID", uid, "Type", type, "FollowUserID", id) != null;
    }

    public synchronized void follow(int uid, String type, int id) {
        if (!isFollow(uid, type, id)) {
            insert("follows", Json.obj("UserID", uid, "Type", type, "FollowUserID", id));
        }
    }

    public synchronized void unfollow(int uid, String type, int id) {
        table("follows").remove(find("follows", "UserID", uid, "Type", type, "FollowUserID", id));
    }

    // ---- collections {UserID, Type, NewsID, InsertTime}

    public synchronized boolean isCollected(int uid, String type, int id) {
        return find("collections", "UserID", uid, "Type", type, "NewsID", id) != null;
    }

    public synchronized void collect(int uid, String type, int id) {
        if (!isCollected(uid, type, id)) {
            insert("collections", Json.obj("UserID", uid, "Type", type, "NewsID", id, "InsertTime", Json.now()));
        }
    }

    public synchronized void uncollect(int uid, String type, int id) {
        table("collections").remove(find("collections", "UserID", uid, "Type", type, "NewsID", id));
    }

    // ---- score records {UserID, Title, SubTitle, Img, Score, IsInCome, InsertTime}

    public synchronized void addScore(int uid, String title, int score) {
        insert("scores", Json.obj("UserID", uid, "Title", title, "SubTitle", title, "Img", "", "Score",
                Math.abs(score), "IsInCome", score >= 0, "InsertTime", Json.now()));
        JsonObject user = user(uid);
        if (user != null) {
            int qt = user.has("QtScore") ? user.get("QtScore").getAsInt() : 0;
            user.addProperty("QtScore", qt + score);
        }
    }

    /** The first row of the table whose fields equal the given key/value pairs, or null. */
    public synchronized JsonObject find(String table, Object... keyValues) {
        for (JsonElement row : table(table)) {
            JsonObject o = row.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keyValues.length && match; i += 2) {
                JsonElement v = o.get((String) keyValues[i]);
                match = v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(keyValues[i + 1]));
            }
            if (match) {
                return o;
            }
        }
        return null;
    }
}
