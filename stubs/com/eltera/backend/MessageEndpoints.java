// Part of the stand-in for the app's rental backend: the message centre of CoreApi (the list of
// message types with each one's latest message, the messages of one type, marking messages read)
// and the reports of a push message's arrival and opening.
// Messages are kept per user in the user's "messages" list; the unread ones are what
// api/v1/user/has-message counts (CoreEndpoints).
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.eltera.backend.Backend.BAD_INPUT;

final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void register(Backend b) {
        b.route("GET", "api/v1/user/total-message-list", MessageEndpoints::totalList);
        b.route("GET", "api/v1/user/message-list/{type}", MessageEndpoints::typeList);
        b.route("POST", "api/v1/user/message-read", MessageEndpoints::markRead);
        b.route("GET", "api/v2/push/receive", req -> pushReport(req, "push_received"));
        b.route("GET", "api/v2/push/open", req -> pushReport(req, "push_opened"));
    }

    /** A push message's arrival or opening, reported by its id; kept in the seed list of that name. */
    private static Object pushReport(Backend.Request req, String list) {
        String id = req.query("id");
        if (id == null || id.trim().isEmpty()) throw new Backend.BizError(BAD_INPUT, "缺少推送消息ID");
        req.store().list(list).add(id.trim());
        return "";
    }

    /**
     * List of MessageListBean {type, is_read, icon, message}: one per type of the seed's
     * "message_types", with the user's newest message of that type (null when there is none);
     * is_read is false while any message of the type is unread.
     */
    private static Object totalList(Backend.Request req) {
        JsonArray messages = req.user().list("messages");
        JsonArray out = new JsonArray();
        for (JsonElement t : req.store().list("message_types")) {
            JsonObject type = t.getAsJsonObject();
            String name = type.get("type").getAsString();
            JsonObject latest = null;
            boolean allRead = true;
            for (JsonElement e : messages) {
                JsonObject m = e.getAsJsonObject();
                if (!name.equals(CoreEndpoints.str(m, "type"))) continue;
                if (!isRead(m)) allRead = false;
                if (latest == null || CoreEndpoints.str(m, "created_at").compareTo(CoreEndpoints.str(latest, "created_at")) > 0) {
                    latest = m;
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("type", name);
            bean.addProperty("is_read", allRead);
            bean.add("icon", type.get("icon"));
            bean.add("message", latest == null ? null : latest.deepCopy());
            out.add(bean);
        }
        return out;
    }

    /** MessageDetailBean {title, data}: the user's messages of the type, newest first. */
    private static Object typeList(Backend.Request req) {
        String type = req.path("type"); // the server has already decoded the path
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : req.user().list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (type.equals(CoreEndpoints.str(m, "type"))) list.add(m.deepCopy());
        }
        list.sort((a, b) -> CoreEndpoints.str(b, "created_at").compareTo(CoreEndpoints.str(a, "created_at")));
        JsonArray data = new JsonArray();
        for (JsonObject m : list) data.add(m);
        JsonObject bean = new JsonObject();
        bean.addProperty("title", type);
        bean.add("data", data);
        return bean;
    }

    /** MessageBody {ids}: marks those of the user's messages read; an id the user doesn't have is refused. */
    private static Object markRead(Backend.Request req) {
        JsonElement idsElement = req.json().get("ids");
        if (idsElement == null || !idsElement.isJsonArray() || idsElement.getAsJsonArray().size() == 0) {
            throw new Backend.BizError(BAD_INPUT, "请选择消息");
        }
        JsonArray messages = req.user().list("messages");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement id : idsElement.getAsJsonArray()) {
            JsonObject message = null;
            for (JsonElement e : messages) {
                if (!id.isJsonNull() && CoreEndpoints.str(e.getAsJsonObject(), "id").equals(id.getAsString())) message = e.getAsJsonObject();
            }
            if (message == null) throw new Backend.BizError(BAD_INPUT, "消息不存在");
            found.add(message);
        }
        for (JsonObject message : found) message.addProperty("is_read", true);
        return "";
    }

    private static boolean isRead(JsonObject m) {
        JsonElement read = m.get("is_read");
        return read != null && !read.isJsonNull() && read.getAsBoolean();
    }
}
