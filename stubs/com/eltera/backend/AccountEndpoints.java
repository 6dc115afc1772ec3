// Part of the stand-in for the app's rental backend: the smart lock (lock info with battery,
// temporary passwords, changing a lock's password), the account (editing the user's info, the image
// code and SMS code for changing the mobile number, changing it) and the settings (feedback types,
// feedback) endpoints.
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.eltera.backend.Backend.BAD_INPUT;
import static com.eltera.backend.CoreEndpoints.str;

final class AccountEndpoints {

    /** Seed object (mobile -> image code) and array (mobiles whose image code was checked). */
    static final String IMG_CODES = "img_codes";
    static final String IMG_CHECKED = "img_checked";
    /** User flag: the current number passed check-old-mobile, so it may be changed. */
    static final String OLD_MOBILE_CHECKED = "old_mobile_checked";
    /** Store-wide list of the feedback received. */
    static final String FEEDBACKS = "feedbacks";

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(Backend b) {
        b.route("GET", "api/v1/smart-lock/info", AccountEndpoints::lockInfo);
        b.route("GET", "api/v1/smart-lock/pwd", AccountEndpoints::tempPasswords);
        b.route("PUT", "api/v1/smart-lock/pwd", AccountEndpoints::changeLockPassword);
        b.route("PUT", "api/v2/user/info", AccountEndpoints::updateUserInfo);
        b.route("GET", "api/v2/mobile/img-code", AccountEndpoints::imageCode);
        b.route("POST", "api/v2/mobile/check-img-code", AccountEndpoints::checkImageCode);
        b.route("POST", "api/v2/mobile/send-text-verify-code", AccountEndpoints::sendVerifyCode);
        b.route("POST", "api/v2/user/check-old-mobile", AccountEndpoints::checkOldMobile);
        b.route("POST", "api/v2/user/modify-mobile", AccountEndpoints::modifyMobile);
        b.route("GET", "api/v1/proposal/proposal-types", AccountEndpoints::proposalTypes);
        b.route("POST", "api/v1/proposal/detail", AccountEndpoints::feedback);
    }

    // ---- smart lock ----

    /** SmartLockInfo: {"data": {"outside": [LockInfo], "inside": [LockInfo]}}, passwords left out. */
    private static Object lockInfo(Backend.Request req) {
        JsonObject locks = req.user().object("smart_lock");
        JsonObject data = new JsonObject();
        for (String side : new String[]{"outside", "inside"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : sideOf(locks, side)) {
                JsonObject lock = e.getAsJsonObject().deepCopy();
                lock.remove("password");
                lock.remove("tmp_pwd");
                list.add(lock);
            }
            data.add(side, list);
        }
        JsonObject info = new JsonObject();
        info.add("data", data);
        return info;
    }

    /**
     * SmartLockTempPwdInfo: a new 6-digit temporary password for each of the user's locks
     * (lock_status 0); a lock with an empty battery answers lock_status 1 with a message instead.
     */
    private static Object tempPasswords(Backend.Request req) {
        JsonObject locks = req.user().object("smart_lock");
        JsonObject info = new JsonObject();
        for (String side : new String[]{"outside", "inside"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : sideOf(locks, side)) {
                JsonObject lock = e.getAsJsonObject();
                JsonObject pwd = new JsonObject();
                pwd.addProperty("room_number", str(lock, "room_name"));
                if (lock.has("power") && lock.get("power").getAsInt() <= 0) {
                    pwd.addProperty("tmp_pwd", "门锁电量耗尽，请联系管家");
                    pwd.addProperty("lock_status", 1);
                } else {
                    String tmp = String.format("%06d", RANDOM.nextInt(1000000));
                    lock.addProperty("tmp_pwd", tmp);
                    pwd.addProperty("tmp_pwd", tmp);
                    pwd.addProperty("lock_status", 0);
                }
                list.add(pwd);
            }
            info.add(side, list);
        }
        return info;
    }

    /** SmartLockChangePwd {lock_id, password, repeat_password}: the user's lock gets the new password. */
    private static Object changeLockPassword(Backend.Request req) {
        JsonObject body = req.json();
        JsonObject locks = req.user().object("smart_lock");
        JsonObject lock = null;
        for (String side : new String[]{"outside", "inside"}) {
            for (JsonElement e : sideOf(locks, side)) {
                if (str(e.getAsJsonObject(), "lock_id").equals(str(body, "lock_id"))) lock = e.getAsJsonObject();
            }
        }
        if (lock == null) throw new Backend.BizError(BAD_INPUT, "没有这把门锁");
        String pwd = str(body, "password");
        if (!pwd.equals(str(body, "repeat_password"))) throw new Backend.BizError(BAD_INPUT, "两次密码不一致");
        if (!strongLockPassword(pwd)) throw new Backend.BizError(BAD_INPUT, "密码太简单");
        lock.addProperty("password", pwd);
        return "";
    }

    /** 6 digits, at least 4 different ones, not a run such as 123456 or 654321. */
    static boolean strongLockPassword(String pwd) {
        if (!pwd.matches("\\d{6}")) return false;
        Set<Character> digits = new HashSet<>();
        boolean up = true, down = true;
        for (int i = 0; i < pwd.length(); i++) {
            digits.add(pwd.charAt(i));
            if (i > 0) {
                up &= pwd.charAt(i) == pwd.charAt(i - 1) + 1;
                down &= pwd.charAt(i) == pwd.charAt(i - 1) - 1;
            }
        }
        return digits.size() >= 4 && !up && !down;
    }

    private static JsonArray sideOf(JsonObject locks, String side) {
        return locks.has(side) ? locks.getAsJsonArray(side) : new JsonArray();
    }

    // ---- account ----

    /** ModifySettingsBody: the fields given (non-null) replace the user's; a blank nickname is refused. */
    private static Object updateUserInfo(Backend.Request req) {
        JsonObject body = req.json();
        JsonObject profile = req.user().profile();
        if (body.has("nickname") && !body.get("nickname").isJsonNull() && str(body, "nickname").isEmpty()) {
            throw new Backend.BizError(BAD_INPUT, "昵称不能为空");
        }
        for (String key : new String[]{"nickname", "avatar", "gender", "constellation"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                // an uploaded avatar comes as its upload key: kept as the address it is served at
                profile.addProperty(key, "avatar".equals(key) ? ServiceEndpoints.imageUrl(req, str(body, key)) : str(body, key));
            }
        }
        return new JsonObject();
    }

    /** A new 4-digit image code for the mobile (?mobile=), drawn as a PNG. */
    private static Object imageCode(Backend.Request req) throws Exception {
        String mobile = req.query("mobile");
        if (mobile == null || mobile.isEmpty()) throw new Backend.BizError(BAD_INPUT, "请输入手机号");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        seedObject(req, IMG_CODES).addProperty(mobile, code);
        return new Backend.Raw("image/png", drawDigits(code));
    }

    /** VertifyImgCodeBody {mobile, img_code}: a right code (used up) lets an SMS code be sent to the mobile. */
    private static Object checkImageCode(Backend.Request req) {
        JsonObject body = req.json();
        String mobile = CoreEndpoints.mobile(body);
        useImageCode(req, mobile, str(body, "img_code"));
        JsonArray checked = req.store().list(IMG_CHECKED);
        checked.add(mobile);
        return new JsonObject();
    }

    /** Refuses a code that is not the one last drawn for the mobile; a drawn code is used up. */
    private static void useImageCode(Backend.Request req, String mobile, String given) {
        JsonObject codes = seedObject(req, IMG_CODES);
        String code = codes.has(mobile) ? codes.get(mobile).getAsString() : null;
        codes.remove(mobile);
        if (code == null || !code.equalsIgnoreCase(given)) {
            throw new Backend.BizError(BAD_INPUT, "图形验证码错误");
        }
    }

    /**
     * VertifyImgCodeBody {mobile, img_code}: the user's own number with its image code. The number
     * may then be changed, and an SMS tells that number so.
     */
    private static Object checkOldMobile(Backend.Request req) {
        JsonObject body = req.json();
        Store.User user = req.user();
        String mobile = CoreEndpoints.mobile(body);
        if (!mobile.equals(user.mobile())) throw new Backend.BizError(BAD_INPUT, "原手机号不正确");
        useImageCode(req, mobile, str(body, "img_code"));
        user.data.addProperty(OLD_MOBILE_CHECKED, true);
        System.out.println("backend: SMS to " + mobile + ": 您正在更换绑定手机号");
        return new JsonObject();
    }

    /** SendVerifyCodeBody: sends an SMS code to a mobile whose image code was checked (once per check). */
    private static Object sendVerifyCode(Backend.Request req) {
        String mobile = CoreEndpoints.mobile(req.json());
        JsonArray checked = req.store().list(IMG_CHECKED);
        if (!checked.remove(new com.google.gson.JsonPrimitive(mobile))) {
            throw new Backend.BizError(BAD_INPUT, "请先输入图形验证码");
        }
        String code = req.store().sendCode(mobile);
        System.out.println("backend: SMS code for " + mobile + " is " + code);
        return new JsonObject();
    }

    /**
     * ModifyPhoneBody {mobile, code}: once the current number passed check-old-mobile, with the
     * code last sent to the new mobile, it becomes the user's.
     */
    private static Object modifyMobile(Backend.Request req) {
        JsonObject body = req.json();
        Store.User user = req.user();
        if (!user.data.has(OLD_MOBILE_CHECKED)) throw new Backend.BizError(BAD_INPUT, "请先验证原手机号");
        String mobile = CoreEndpoints.mobile(body);
        Store.User other = req.store().userByMobile(mobile);
        if (other != null && other != user) throw new Backend.BizError(BAD_INPUT, "该手机号已被使用");
        if (!req.store().useCode(mobile, str(body, "code"))) {
            throw new Backend.BizError(BAD_INPUT, "验证码错误或已过期");
        }
        user.profile().addProperty("mobile", mobile);
        user.data.remove(OLD_MOBILE_CHECKED);
        return new JsonObject();
    }

    // ---- settings ----

    /** The feedback types (for a logged-in user). */
    private static Object proposalTypes(Backend.Request req) {
        req.user();
        return req.store().list("proposal_types");
    }

    /** FeedbackBody {proposal_type, proposal_content, images}: stored with the (logged-in) sender. */
    private static Object feedback(Backend.Request req) {
        JsonObject body = req.json();
        JsonArray images = body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images") : new JsonArray();
        if (str(body, "proposal_type").isEmpty() && str(body, "proposal_content").isEmpty() && images.size() == 0) {
            throw new Backend.BizError(BAD_INPUT, "请填写反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("user_id", req.user().id);
        feedback.addProperty("proposal_type", str(body, "proposal_type"));
        feedback.addProperty("proposal_content", str(body, "proposal_content"));
        feedback.add("images", images);
        req.store().list(FEEDBACKS).add(feedback);
        return "";
    }

    // ---- helpers ----

    private static JsonObject seedObject(Backend.Request req, String key) {
        JsonObject seed = req.store().seed();
        if (!seed.has(key)) seed.add(key, new JsonObject());
        return seed.getAsJsonObject(key);
    }

    /** Seven-segment segments (a, b, c, d, e, f, g) lit for each digit. */
    private static final int[] SEGMENTS = {
            0b1111110, 0b0110000, 0b1101101, 0b1111001, 0b0110011,
            0b1011011, 0b1011111, 0b1110000, 0b1111111, 0b1111011};

    /** The digits as a small PNG (seven-segment shapes, no fonts needed). */
    private static byte[] drawDigits(String code) throws Exception {
        int w = 12, h = 20, gap = 4;
        BufferedImage img = new BufferedImage(gap + code.length() * (w + gap), h + 2 * gap, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xF0F0F0);
        }
        for (int i = 0; i < code.length(); i++) {
            int seg = SEGMENTS[code.charAt(i) - '0'];
            int x0 = gap + i * (w + gap), y0 = gap, mid = y0 + h / 2;
            if ((seg & 0b1000000) != 0) fill(img, x0, y0, w, 2);          // a
            if ((seg & 0b0100000) != 0) fill(img, x0 + w - 2, y0, 2, h / 2); // b
            if ((seg & 0b0010000) != 0) fill(img, x0 + w - 2, mid, 2, h / 2); // c
            if ((seg & 0b0001000) != 0) fill(img, x0, y0 + h - 2, w, 2);  // d
            if ((seg & 0b0000100) != 0) fill(img, x0, mid, 2, h / 2);     // e
            if ((seg & 0b0000010) != 0) fill(img, x0, y0, 2, h / 2);      // f
            if ((seg & 0b0000001) != 0) fill(img, x0, mid - 1, w, 2);     // g
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void fill(BufferedImage img, int x0, int y0, int w, int h) {
        for (int x = x0; x < x0 + w; x++) {
            for (int y = y0; y < y0 + h; y++) img.setRGB(x, y, 0x333333);
        }
    }
}
