// Part of the stand-in for the app's rental backend: the start-up, account and login endpoints of
// CoreApi (device, cities, banners, home data, business circles, room filters, user, message badge, SMS code, phone
// and WeChat login, binding a phone, logout, event log) and the placeholder images the seed names.
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import static com.eltera.backend.Backend.BAD_INPUT;

final class CoreEndpoints {

    private CoreEndpoints() {
    }

    static void register(Backend b) {
        b.route("POST", "api/v1/device/register", CoreEndpoints::registerDevice);
        b.route("GET", "api/v2/base-configure/city-list", req -> req.store().list("cities"));
        b.route("GET", "api/v2/banner/list", CoreEndpoints::banners);
        b.route("GET", "api/v2/app-index/data",
                req -> req.store().forCity(req.store().list("home"), req.query("city_id")));
        b.route("GET", "api/v2/app-index/shopping-district-data", CoreEndpoints::shoppingDistricts);
        b.route("GET", "api/v2/room/conds-list", CoreEndpoints::roomConds);
        b.route("GET", "api/v2/user/info", req -> req.user().profile());
        b.route("GET", "api/v1/user/has-message", CoreEndpoints::messageState);
        b.route("POST", "api/v1/mobile/send-text-verify-code", CoreEndpoints::sendVerifyCode);
        b.route("POST", "api/v1/oauth/access_token", CoreEndpoints::accessToken);
        b.route("POST", "api/v1/oauth/access_token_by_wechat_user", CoreEndpoints::wechatLogin);
        b.route("GET", "api/v2/user/logout", CoreEndpoints::logout);
        b.route("GET", "api/log-statistics", CoreEndpoints::logEvent);
        b.route("GET", "static/{name}", CoreEndpoints::image);
    }

    /** DeviceRegisterBody {version, deviceToken} -> DeviceBean {action, uuid}; a known device keeps its uuid. */
    private static Object registerDevice(Backend.Request req) {
        String deviceToken = str(req.json(), "deviceToken");
        if (deviceToken.isEmpty()) throw new Backend.BizError(BAD_INPUT, "缺少设备标识");
        String uuid = req.store().devices.get(deviceToken);
        JsonObject bean = new JsonObject();
        bean.addProperty("action", uuid == null ? "register" : "update");
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            req.store().devices.put(deviceToken, uuid);
        }
        bean.addProperty("uuid", uuid);
        return bean;
    }

    /** The banners of a page ("start_page", "index", "active", "landlord") for the city in "sort" order; an unknown page has none. */
    private static Object banners(Backend.Request req) {
        JsonObject all = req.store().seed().getAsJsonObject("banners");
        String type = req.query("type");
        JsonArray banners = all != null && type != null && all.has(type) ? all.getAsJsonArray(type) : new JsonArray();
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement banner : req.store().forCity(banners, req.query("city_id"))) list.add(banner);
        Collections.sort(list, (x, y) -> Integer.compare(sortOf(x), sortOf(y)));
        return list;
    }

    private static int sortOf(JsonElement banner) {
        JsonElement sort = banner.getAsJsonObject().get("sort");
        return sort == null ? 0 : sort.getAsInt();
    }

    /** HomeDataBean: the city's business-circle section of the home data (type 2), {} when it has none. */
    private static Object shoppingDistricts(Backend.Request req) {
        for (JsonElement e : req.store().forCity(req.store().list("home"), req.query("city_id"))) {
            if (e.getAsJsonObject().get("type").getAsInt() == 2) return e;
        }
        return new JsonObject();
    }

    /** RoomFilterDataBean of the city (seed "room_conds" keyed by city id). */
    private static Object roomConds(Backend.Request req) {
        JsonObject conds = req.store().seed().getAsJsonObject("room_conds");
        String city = req.store().cityId(req.query("city_id"));
        return conds != null && conds.has(city) ? conds.get(city) : new JsonObject();
    }

    /** MessageStateBean: how many of the user's messages are unread. */
    private static Object messageState(Backend.Request req) {
        int count = 0;
        // the home tab asks at every start, logged in or not: a logged-out user simply has none
        Store.User user = req.userOrNull();
        for (JsonElement m : user == null ? new JsonArray() : user.list("messages")) {
            JsonElement read = m.getAsJsonObject().get("is_read");
            if (read == null || !read.getAsBoolean()) count++;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("count", count);
        return bean;
    }

    /** SendVerifyCodeBody {mobile, ccc}: remembers a new code for the mobile ("sends" it to stdout). */
    private static Object sendVerifyCode(Backend.Request req) {
        String mobile = mobile(req.json());
        String code = req.store().sendCode(mobile);
        System.out.println("backend: SMS code for " + mobile + " is " + code);
        return "";
    }

    /**
     * OauthAccessTokenBody -> TokenBean. Phone login: the code last sent to the mobile logs in (a
     * first login makes the user). With unionid/openid it also binds that WeChat account to the
     * phone's user (BindPhonePresenter), filling an empty profile from the WeChat one.
     */
    private static Object accessToken(Backend.Request req) {
        JsonObject body = req.json();
        String mobile = mobile(body);
        if (!req.store().useCode(mobile, str(body, "verify_code"))) {
            throw new Backend.BizError(BAD_INPUT, "验证码错误或已过期");
        }
        Store.User user = req.store().userByMobile(mobile);
        boolean fresh = user == null;
        if (fresh) user = req.store().newUser(mobile);
        String unionid = str(body, "unionid"), openid = str(body, "openid");
        if (!unionid.isEmpty() || !openid.isEmpty()) {
            Store.User other = req.store().userByWechat(unionid, openid);
            if (other != null && other != user) {
                throw new Backend.BizError(BAD_INPUT, "该微信账号已绑定其他手机号");
            }
            JsonArray ids = user.list("wechat_ids");
            for (String id : new String[]{unionid, openid}) {
                if (!id.isEmpty() && !ids.contains(new JsonPrimitive(id))) ids.add(id);
            }
            JsonObject profile = user.profile();
            if (fresh) {
                copyIfSet(body, "nickname", profile, "nickname");
                copyIfSet(body, "headimgurl", profile, "avatar");
                String sex = str(body, "sex"); // WeChat's code, 1 男 and 2 女; the profile keeps the app's text
                if ("1".equals(sex) || "2".equals(sex)) profile.addProperty("gender", "1".equals(sex) ? "男" : "女");
            }
        }
        return req.store().issueToken(user);
    }

    /**
     * WechatLoginBody -> TokenBean. A WeChat account bound to a user logs in; an unknown one answers
     * a TokenBean with a blank access_token, which sends the app to bind a phone (LoginPresenter).
     */
    private static Object wechatLogin(Backend.Request req) {
        JsonObject body = req.json();
        String unionid = str(body, "unionid"), openid = str(body, "openid");
        if (unionid.isEmpty() && openid.isEmpty()) throw new Backend.BizError(BAD_INPUT, "缺少微信账号信息");
        Store.User user = req.store().userByWechat(unionid, openid);
        if (user != null) return req.store().issueToken(user);
        JsonObject unbound = new JsonObject();
        unbound.addProperty("access_token", "");
        unbound.addProperty("expires_in", "0");
        unbound.addProperty("expires_at", "");
        return unbound;
    }

    /** Ends the request's token (nothing to end when there is none). */
    private static Object logout(Backend.Request req) {
        req.store().revokeToken(req.token());
        return "";
    }

    private static Object logEvent(Backend.Request req) {
        String eventId = req.query("event_id");
        if (eventId == null || eventId.isEmpty()) throw new Backend.BizError(BAD_INPUT, "缺少事件ID");
        req.store().events.add(eventId);
        return "";
    }

    /** A small solid-colour PNG for the seed's image addresses (${base}static/<name>). */
    private static Object image(Backend.Request req) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (req.path("name").hashCode() & 0x7f7f7f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Backend.Raw("image/png", out.toByteArray());
    }

    // ---- helpers ----

    /** A string member of a JSON body, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The body's "mobile", which must be a mainland mobile number (11 digits starting with 1). */
    static String mobile(JsonObject body) {
        String mobile = str(body, "mobile");
        if (!mobile.matches("1\\d{10}")) throw new Backend.BizError(BAD_INPUT, "请输入正确的手机号");
        return mobile;
    }

    private static void copyIfSet(JsonObject from, String key, JsonObject to, String toKey) {
        String value = str(from, key);
        if (!value.isEmpty()) to.addProperty(toKey, value);
    }
}
