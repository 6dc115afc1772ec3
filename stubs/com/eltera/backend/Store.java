// Part of the stand-in for the app's rental backend: the state it holds in memory.
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users (with their own data: profile, messages, contracts, bills... as the seed gives them), login
 * tokens, sent SMS codes, registered devices, and the seed's shared data (cities, banners, rooms...).
 * Only the server's one thread touches it.
 */
public final class Store {
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    static final long TOKEN_LIFETIME_S = 30L * 24 * 3600;

    /** The seed's shared data, e.g. seed().getAsJsonArray("cities"); areas may change it. */
    private final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>(); // mobile -> {code, sent at ms}
    final Map<String, String> devices = new LinkedHashMap<>(); // device token -> uuid
    final List<String> events = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject seed) {
        this.seed = seed;
        JsonArray seedUsers = seed.has("users") ? seed.getAsJsonArray("users") : new JsonArray();
        for (JsonElement e : seedUsers) {
            User user = new User(e.getAsJsonObject());
            users.put(user.id, user);
        }
        seed.remove("users");
    }

    public JsonObject seed() {
        return seed;
    }

    /** A top-level array of the seed (an empty one when absent). */
    public JsonArray list(String key) {
        if (!seed.has(key)) seed.add(key, new JsonArray());
        return seed.getAsJsonArray(key);
    }

    /** The next number of a sequence, for new ids: nextId("repair") gives 1, 2, ... */
    public int nextId(String kind) {
        Integer n = counters.get(kind);
        n = n == null ? 1 : n + 1;
        counters.put(kind, n);
        return n;
    }

    // ---- cities ----

    /** The given city id when the seed lists it, else the first city's (the app sends "" before a city is chosen). */
    public String cityId(String requested) {
        JsonArray cities = list("cities");
        for (JsonElement c : cities) {
            if (c.getAsJsonObject().get("id").getAsString().equals(requested)) return requested;
        }
        return cities.size() > 0 ? cities.get(0).getAsJsonObject().get("id").getAsString() : "";
    }

    /** The items of the array that belong to the city: those without "city_id" and those with this one. */
    public JsonArray forCity(JsonArray items, String cityId) {
        String id = cityId(cityId);
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement c = e.getAsJsonObject().get("city_id");
            if (c == null || c.getAsString().equals(id)) out.add(e);
        }
        return out;
    }

    // ---- users and tokens ----

    public User userById(String id) {
        return users.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile().equals(mobile)) return u;
        }
        return null;
    }

    /** The user one of whose bound WeChat ids is among the given ones (blank ids never match). */
    public User userByWechat(String... ids) {
        for (User u : users.values()) {
            JsonArray bound = u.list("wechat_ids");
            for (String id : ids) {
                if (id != null && !id.trim().isEmpty() && bound.contains(new JsonPrimitive(id))) return u;
            }
        }
        return null;
    }

    /** A new user with only a mobile number, as a first login makes one. */
    public User newUser(String mobile) {
        JsonObject data = new JsonObject();
        data.addProperty("id", "u" + (100 + nextId("user")));
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "user" + mobile.substring(Math.max(0, mobile.length() - 4)));
        profile.addProperty("gender", "");
        profile.addProperty("avatar", "");
        profile.addProperty("mobile", mobile);
        profile.addProperty("balance", "0.00");
        profile.addProperty("is_customer", false);
        profile.addProperty("is_landlord", false);
        data.add("profile", profile);
        User user = new User(data);
        users.put(user.id, user);
        return user;
    }

    public User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Logs the user in: a new token, answered as the app's TokenBean. */
    public JsonObject issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject bean = new JsonObject();
        bean.addProperty("access_token", token);
        bean.addProperty("expires_in", String.valueOf(TOKEN_LIFETIME_S));
        bean.addProperty("expires_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + TOKEN_LIFETIME_S * 1000)));
        return bean;
    }

    public void revokeToken(String token) {
        if (token != null) tokens.remove(token);
    }

    // ---- SMS codes ----

    /** Makes and remembers a new 6-digit code for the mobile (replacing an earlier one). */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        return code;
    }

    public String smsCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** Whether the code is the one last sent to the mobile and still fresh; a right code is used up. */
    public boolean useCode(String mobile, String code) {
        String[] c = codes.get(mobile);
        if (c == null || code == null || !c[0].equals(code.trim())
                || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_LIFETIME_MS) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /**
     * A user: its seed entry, holding "id", "profile" (the app's UserBean fields) and whatever lists
     * the areas keep per user ("messages", "contracts", "wechat_ids"...).
     */
    public static final class User {
        public final String id;
        public final JsonObject data;

        User(JsonObject data) {
            this.data = data;
            this.id = data.get("id").getAsString();
            if (!data.has("profile")) data.add("profile", new JsonObject());
        }

        public JsonObject profile() {
            return data.getAsJsonObject("profile");
        }

        public String mobile() {
            JsonElement m = profile().get("mobile");
            return m == null ? "" : m.getAsString();
        }

        /** The user's array of that name (made empty when absent). */
        public JsonArray list(String key) {
            if (!data.has(key)) data.add(key, new JsonArray());
            return data.getAsJsonArray(key);
        }

        /** The user's object of that name (made empty when absent). */
        public JsonObject object(String key) {
            if (!data.has(key)) data.add(key, new JsonObject());
            return data.getAsJsonObject(key);
        }
    }
}
