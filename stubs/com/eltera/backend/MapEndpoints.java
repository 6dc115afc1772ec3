// Part of the stand-in for the app's rental backend: the map room search endpoints of CoreApi
// (rooms grouped by district, business area or community around the map's centre, and the map's
// place search), worked out from the seed's rooms and their coordinates.
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.eltera.backend.Backend.BAD_INPUT;

final class MapEndpoints {

    /** The room field that names a room's group at each level (1 district, 2 business area, 3 community). */
    private static final String[] LEVEL_FIELDS = {null, "district", "business_area", "name"};
    static final int COMMUNITY = 3;

    private MapEndpoints() {
    }

    static void register(Backend b) {
        b.route("GET", "api/v2/room/map-rooms", MapEndpoints::mapRooms);
        b.route("GET", "api/v2/room/map-search", MapEndpoints::mapSearch);
    }

    /**
     * List of MapRoomInfoResponse: the city's groups of the level, each at the centre of its rooms
     * with their count. Districts are all answered; business areas and communities only those within
     * radius metres of the centre.
     */
    private static Object mapRooms(Backend.Request req) {
        int level = intOf(req.query("level"));
        if (level < 1 || level > 3) {
            throw new Backend.BizError(BAD_INPUT, "未知的地图级别");
        }
        List<JsonObject> groups = groups(req.store(), req.query("city_id"), level);
        if (level == 1) {
            return groups;
        }
        double lat = dbl(req.query("center_lat"));
        double lng = dbl(req.query("center_lng"));
        double radius = dbl(req.query("radius"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject g : groups) {
            if (distance(lat, lng, dbl(g.get("lat").getAsString()), dbl(g.get("lng").getAsString())) <= radius) {
                near.add(g);
            }
        }
        return near;
    }

    /**
     * MapRoomSearchResponse: the city's groups whose name contains the text at the first level that
     * has any (district, then business area, then community); level 0 and no data when none does.
     */
    private static Object mapSearch(Backend.Request req) {
        String text = req.query("search_text") == null ? "" : req.query("search_text").trim();
        JsonObject answer = new JsonObject();
        JsonArray datas = new JsonArray();
        int found = 0;
        if (!text.isEmpty()) {
            for (int level = 1; level <= 3 && found == 0; level++) {
                for (JsonObject g : groups(req.store(), req.query("city_id"), level)) {
                    if (g.get("title").getAsString().contains(text)) {
                        datas.add(g);
                        found = level;
                    }
                }
            }
        }
        answer.addProperty("level", found);
        answer.add("datas", datas);
        return answer;
    }

    /**
     * The city's rooms grouped by the level's field, in the seed's order. A group's id is its place
     * among all the groups of that level in the seed (1, 2, ...), so it stays the same between calls.
     */
    static List<JsonObject> groups(Store store, String cityId, int level) {
        String field = LEVEL_FIELDS[level];
        List<String> allNames = allNames(store, field);
        Map<String, List<JsonObject>> byName = new LinkedHashMap<>();
        for (JsonObject room : RoomEndpoints.cityRooms(store, cityId)) {
            String name = RoomEndpoints.str(room, field);
            if (name.isEmpty() || dbl(RoomEndpoints.str(room, "latitude")) == 0) continue;
            if (!byName.containsKey(name)) byName.put(name, new ArrayList<JsonObject>());
            byName.get(name).add(room);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byName.entrySet()) {
            double lat = 0;
            double lng = 0;
            for (JsonObject room : e.getValue()) {
                lat += dbl(RoomEndpoints.str(room, "latitude"));
                lng += dbl(RoomEndpoints.str(room, "longitude"));
            }
            int n = e.getValue().size();
            JsonObject g = new JsonObject();
            g.addProperty("id", allNames.indexOf(e.getKey()) + 1);
            g.addProperty("title", e.getKey());
            g.addProperty("room_num_desc", n + "套");
            g.addProperty("lat", String.format(Locale.US, "%.6f", lat / n));
            g.addProperty("lng", String.format(Locale.US, "%.6f", lng / n));
            out.add(g);
        }
        return out;
    }

    /** The names of the level's field over all the seed's rooms, in the seed's order. */
    private static List<String> allNames(Store store, String field) {
        List<String> allNames = new ArrayList<>();
        for (JsonElement e : store.list("rooms")) {
            String name = RoomEndpoints.str(e.getAsJsonObject(), field);
            if (!name.isEmpty() && !allNames.contains(name)) allNames.add(name);
        }
        return allNames;
    }

    /** The id of the room's group at the level, as {@link #groups} answers it. */
    static int groupId(Store store, int level, JsonObject room) {
        return allNames(store, LEVEL_FIELDS[level]).indexOf(RoomEndpoints.str(room, LEVEL_FIELDS[level])) + 1;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
