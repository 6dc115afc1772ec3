// Part of the stand-in for the app's rental backend: the room endpoints of CoreApi / ExtendedApi
// (room list with its filters, search suggestions and hot keywords, room detail, favourites,
// viewing appointments), working on the seed's "rooms" and on each user's "favorites" and
// "appointments".
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.eltera.backend.Backend.BAD_INPUT;

final class RoomEndpoints {

    /** Rooms per page of the room list, when the query gives no per_page. */
    static final int PER_PAGE = 3;
    /** Rooms answered as a room's nearby_house. */
    static final int NEARBY = 3;
    /** The room list's query keys that are not quick-tag filters. */
    private static final Set<String> FIXED_KEYS = new LinkedHashSet<>(Arrays.asList(
            "city_id", "page", "per_page", "search_text", "rent_type", "latlng", "position", "price", "orders", "xiaoqu_id"));

    private RoomEndpoints() {
    }

    static void register(Backend b) {
        b.route("GET", "api/v2/room/list", RoomEndpoints::roomList);
        b.route("GET", "api/v1/base-configure/sug-text", RoomEndpoints::suggestions);
        b.route("GET", "api/v1/base-configure/hot-keywords", RoomEndpoints::hotKeywords);
        b.route("GET", "api/v3/room/detail/{room_id}", RoomEndpoints::roomDetail);
        b.route("GET", "api/v2/room/collect-status/{roomId}", RoomEndpoints::favoriteState);
        b.route("PUT", "api/v2/collect/room", RoomEndpoints::addFavorite);
        b.route("POST", "api/v2/collect/room", RoomEndpoints::removeFavorites);
        b.route("GET", "api/v2/collect/room-list", RoomEndpoints::favoriteList);
        b.route("POST", "api/v1/room/passenger", RoomEndpoints::appointment);
    }

    // ---- room list ----

    /**
     * RoomListBean: the city's rooms matching the query (and, with xiaoqu_id, of that map
     * community), sorted by "orders", one page of per_page.
     */
    private static Object roomList(Backend.Request req) {
        Map<String, String> q = req.queryMap();
        String community = blank(q.get("xiaoqu_id"));
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : cityRooms(req.store(), q.get("city_id"))) {
            if (!matches(room, q)) continue;
            if (community.isEmpty() || community.equals(String.valueOf(MapEndpoints.groupId(req.store(), MapEndpoints.COMMUNITY, room)))) {
                rooms.add(room);
            }
        }
        sort(rooms, q.get("orders"));
        int page = Math.max(1, intOf(q.get("page"), 1));
        return page(rooms, page, Math.max(1, intOf(q.get("per_page"), PER_PAGE)));
    }

    static List<JsonObject> cityRooms(Store store, String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.forCity(store.list("rooms"), cityId)) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean matches(JsonObject room, Map<String, String> q) {
        String text = blank(q.get("search_text"));
        if (!text.isEmpty() && !matchesText(room, text)) return false;
        String rentType = blank(q.get("rent_type"));
        if (!rentType.isEmpty() && !rentType.equals(str(room, "rent_type"))) return false;
        if (!matchesPosition(room, blank(q.get("position")), blank(q.get("latlng")))) return false;
        if (!matchesPrice(room, blank(q.get("price")))) return false;
        // Quick tags: each other key is a filter type whose codes ("a-b") the room must all have.
        JsonArray features = room.has("features") ? room.getAsJsonArray("features") : new JsonArray();
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (FIXED_KEYS.contains(e.getKey()) || blank(e.getValue()).isEmpty()) continue;
            for (String code : e.getValue().split("-")) {
                if (!code.isEmpty() && !features.contains(new JsonPrimitive(code))) return false;
            }
        }
        return true;
    }

    private static boolean matchesText(JsonObject room, String text) {
        for (String key : new String[]{"name", "title", "district", "business_area", "subway_line", "subway_station"}) {
            if (str(room, key).contains(text)) return true;
        }
        return false;
    }

    /** "dA", "dA-bB" (district, business area), "lL", "lL-sS" (subway line, station), "nearby-metres" with latlng "lat_lng". */
    private static boolean matchesPosition(JsonObject room, String position, String latlng) {
        if (position.isEmpty()) return true;
        if (position.startsWith("nearby-")) {
            String[] ll = latlng.split("_");
            if (ll.length != 2) return true;
            double metres = intOf(position.substring("nearby-".length()), 0);
            return distance(dbl(ll[0]), dbl(ll[1]), dbl(str(room, "latitude")), dbl(str(room, "longitude"))) <= metres;
        }
        String[] parts = position.split("-", 2);
        if (parts[0].startsWith("d")) {
            if (!str(room, "district").equals(parts[0].substring(1))) return false;
            return parts.length < 2 || !parts[1].startsWith("b") || str(room, "business_area").equals(parts[1].substring(1));
        }
        if (parts[0].startsWith("l")) {
            if (!str(room, "subway_line").equals(parts[0].substring(1))) return false;
            return parts.length < 2 || !parts[1].startsWith("s") || str(room, "subway_station").equals(parts[1].substring(1));
        }
        return true;
    }

    /** "min-max" or "min_max"; a missing end is open. */
    private static boolean matchesPrice(JsonObject room, String price) {
        if (price.isEmpty()) return true;
        String[] parts = price.split("[-_]", -1);
        double p = dbl(str(room, "price"));
        if (parts.length > 0 && !parts[0].isEmpty() && p < dbl(parts[0])) return false;
        return parts.length < 2 || parts[1].isEmpty() || p <= dbl(parts[1]);
    }

    private static void sort(List<JsonObject> rooms, String orders) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(r -> dbl(str(r, "price")));
        if ("price_asc".equals(orders)) rooms.sort(byPrice);
        else if ("price_desc".equals(orders)) rooms.sort(byPrice.reversed());
        else if ("area_desc".equals(orders)) rooms.sort(Comparator.comparingDouble((JsonObject r) -> dbl(str(r, "area"))).reversed());
    }

    /** The paging envelope the app's RoomListBean / FavoriteRoomList read. */
    static JsonObject page(List<JsonObject> items, int page, int perPage) {
        int total = items.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(total, from + perPage); i++) data.add(items.get(i));
        JsonObject bean = new JsonObject();
        bean.addProperty("current_page", page);
        bean.addProperty("last_page", lastPage);
        bean.addProperty("per_page", perPage);
        bean.addProperty("total", total);
        bean.addProperty("from", data.size() == 0 ? 0 : from + 1);
        bean.addProperty("to", from + data.size());
        bean.add("data", data);
        return bean;
    }

    // ---- search ----

    /** List<SearchResultBean>: the city's estates, business areas and subway stations containing q, one group each. */
    private static Object suggestions(Backend.Request req) {
        String q = blank(req.query("q"));
        JsonArray groups = new JsonArray();
        if (q.isEmpty()) return groups;
        String[][] kinds = {{"小区", "name"}, {"商圈", "business_area"}, {"地铁", "subway_station"}};
        List<JsonObject> rooms = cityRooms(req.store(), req.query("city_id"));
        for (String[] kind : kinds) {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject room : rooms) {
                String name = str(room, kind[1]);
                if (name.contains(q)) names.add(name);
            }
            if (names.isEmpty()) continue;
            JsonObject group = new JsonObject();
            group.addProperty("title", kind[0]);
            JsonArray data = new JsonArray();
            for (String name : names) data.add(name);
            group.add("data", data);
            groups.add(group);
        }
        return groups;
    }

    /** List<String>: the city's business areas, those with the most rooms first. */
    private static Object hotKeywords(Backend.Request req) {
        List<String> areas = new ArrayList<>();
        for (JsonObject room : cityRooms(req.store(), req.query("city_id"))) areas.add(str(room, "business_area"));
        List<String> distinct = new ArrayList<>(new LinkedHashSet<>(areas));
        distinct.removeIf(String::isEmpty);
        distinct.sort((a, b) -> Integer.compare(Collections.frequency(areas, b), Collections.frequency(areas, a)));
        return distinct;
    }

    // ---- detail ----

    static JsonObject room(Store store, String id) {
        for (JsonElement e : store.list("rooms")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject requireRoom(Store store, String id) {
        JsonObject room = room(store, id);
        if (room == null) throw new Backend.BizError(BAD_INPUT, "房源不存在");
        return room;
    }

    /** The room (RoomBean, answered as JSON text) with nearby_house: other rooms of its city, same rent type first. */
    private static Object roomDetail(Backend.Request req) {
        JsonObject room = requireRoom(req.store(), req.path("room_id")).deepCopy();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : cityRooms(req.store(), str(room, "city_id"))) {
            if (!str(other, "id").equals(str(room, "id"))) others.add(other);
        }
        String rentType = str(room, "rent_type");
        others.sort(Comparator.comparingInt(o -> rentType.equals(str(o, "rent_type")) ? 0 : 1));
        JsonArray nearby = new JsonArray();
        for (int i = 0; i < Math.min(NEARBY, others.size()); i++) nearby.add(others.get(i));
        room.add("nearby_house", nearby);
        return room.toString();
    }

    // ---- favourites ----

    private static Object favoriteState(Backend.Request req) {
        Store.User user = req.user();
        requireRoom(req.store(), req.path("roomId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("is_collect", user.list("favorites").contains(new JsonPrimitive(req.path("roomId"))));
        return bean;
    }

    /** FavoriteOneRoomBody {room_id} -> FavoriteOneRoomResult: the room is now a favourite (newest first). */
    private static Object addFavorite(Backend.Request req) {
        Store.User user = req.user();
        String roomId = str(req.json(), "room_id");
        requireRoom(req.store(), roomId);
        JsonArray favorites = user.list("favorites");
        JsonPrimitive id = new JsonPrimitive(roomId);
        favorites.remove(id);
        JsonArray reordered = new JsonArray();
        reordered.add(id);
        reordered.addAll(favorites);
        user.data.add("favorites", reordered);
        JsonObject result = new JsonObject();
        result.addProperty("room_id", roomId);
        result.addProperty("is_collect", true);
        return result;
    }

    /** FavoriteBody {room_ids} -> "": those rooms are no longer favourites. */
    private static Object removeFavorites(Backend.Request req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        JsonArray ids = body.has("room_ids") && body.get("room_ids").isJsonArray() ? body.getAsJsonArray("room_ids") : new JsonArray();
        JsonArray favorites = user.list("favorites");
        for (JsonElement id : ids) favorites.remove(id);
        return "";
    }

    /** FavoriteRoomList of the user's favourite rooms, newest first, by page / per_page. */
    private static Object favoriteList(Backend.Request req) {
        Store.User user = req.user();
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement id : user.list("favorites")) {
            JsonObject room = room(req.store(), id.getAsString());
            if (room != null) rooms.add(room);
        }
        int perPage = Math.max(1, intOf(req.query("per_page"), 10));
        return page(rooms, Math.max(1, intOf(req.query("page"), 1)), perPage);
    }

    // ---- appointment ----

    /**
     * RoomAppointmentBody -> TokenBean. The viewing is stored for the user: the signed-in one, or
     * (with the SMS code last sent to the mobile) the mobile's user, made on first use. A signed-in
     * user booking with the profile's own mobile needs no code.
     */
    private static Object appointment(Backend.Request req) {
        JsonObject body = req.json();
        String mobile = str(body, "mobile");
        if (!mobile.matches("1\\d{10}")) throw new Backend.BizError(BAD_INPUT, "请输入正确的手机号");
        requireRoom(req.store(), str(body, "room_id"));
        if (str(body, "daikan_date").isEmpty()) throw new Backend.BizError(BAD_INPUT, "请选择预约日期");
        Store.User user = req.userOrNull();
        if (user == null || !mobile.equals(user.mobile())) {
            if (!req.store().useCode(mobile, str(body, "sms_code"))) {
                throw new Backend.BizError(BAD_INPUT, "验证码错误或已过期");
            }
            if (user == null) {
                user = req.store().userByMobile(mobile);
                if (user == null) user = req.store().newUser(mobile);
            }
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("id", "a" + req.store().nextId("appointment"));
        for (String key : new String[]{"city_id", "room_id", "name", "mobile", "daikan_date", "note"}) {
            appointment.addProperty(key, str(body, key));
        }
        user.list("appointments").add(appointment);
        return req.store().issueToken(user);
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String blank(String s) {
        return s == null ? "" : s.trim();
    }

    private static int intOf(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** The leading number of a text such as "18㎡" or "3800" (0 when none). */
    private static double dbl(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s == null ? "" : s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
