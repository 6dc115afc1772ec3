// Part of the stand-in for the app's rental backend: the tenant services of RepairApi, CleaningApi,
// ComplainCategoryApi, ContractChangeApi and ExtendedApi (repair orders, cleaning orders and the
// biweekly cleaning switch, complaints, service evaluation, contracts with their payment plan,
// change work orders and cashback) and the upload token of the image uploads.
// Orders are kept per user: "repairs", "cleanings", "complaints", "contract_changes"; the seed gives
// the fixed data ("repair_init", "cleaning_init", "complain_categories", "evaluate_tags",
// "terminate_reasons") and each user's "contracts", "pay_plans", "cashbacks", "cleaning_suite".
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.eltera.backend.Backend.BAD_INPUT;

final class ServiceEndpoints {

    /** An order that is not the user's, or does not exist. */
    static final String NOT_FOUND = "10004004";

    static final int REMARK_NONE = 0;
    static final int REMARK_OPEN = 1;
    static final int REMARK_DONE = 2;

    private ServiceEndpoints() {
    }

    static void register(Backend b) {
        b.route("POST", "api/v1/oauth/image_token", ServiceEndpoints::imageToken);
        b.route("GET", "upload/{key}", ServiceEndpoints::uploaded);

        b.route("GET", "api/v3/repair-task/init-data", ServiceEndpoints::repairInit);
        b.route("POST", "api/v3/repair-task/authGrant", req -> grantAuth(req, "repairs"));
        b.route("PUT", "api/v3/repair-task/task", ServiceEndpoints::createRepair);
        b.route("GET", "api/v3/repair-task/list", req -> page(req, "repairs", REPAIR_LIST_FIELDS));
        b.route("GET", "api/v3/repair-task/detail/{id}", req -> order(req, "repairs").deepCopy());
        b.route("PUT", "api/v1/repair-task/cancel-order/{id}", req -> cancel(req, "repairs", "is_cancel"));

        b.route("GET", "api/v1/cleaning-task/init-data", ServiceEndpoints::cleaningInit);
        b.route("PUT", "api/v3/cleaning-task/task", ServiceEndpoints::createCleaning);
        b.route("GET", "api/v3/cleaning-task/detail/{id}", req -> order(req, "cleanings").deepCopy());
        b.route("PUT", "api/v1/cleaning-task/cancel-order/{id}", req -> cancel(req, "cleanings", "allow_cancel"));
        b.route("GET", "api/v3/cleaning-task/list", req -> page(req, "cleanings", CLEANING_LIST_FIELDS));
        b.route("POST", "api/v3/cleaning-task/authGrant", req -> grantAuth(req, "cleanings"));
        b.route("POST", "api/v3/cleaning-task/biweekly-manage", ServiceEndpoints::manageBiweekly);
        b.route("GET", "api/v3/cleaning-task/biweekly-status", ServiceEndpoints::biweeklyStatus);

        b.route("GET", "api/v1/feedback/categories", req -> req.store().list("complain_categories"));
        b.route("PUT", "api/v3/feedback/detail", ServiceEndpoints::createComplaint);
        b.route("GET", "api/v3/feedback/list", req -> page(req, "complaints", COMPLAINT_LIST_FIELDS));
        b.route("GET", "api/v3/feedback/detail/{id}", req -> order(req, "complaints").deepCopy());

        b.route("GET", "api/v3/evaluate/tags", ServiceEndpoints::evaluateTags);
        b.route("PUT", "api/v3/evaluate/comment", ServiceEndpoints::evaluate);

        b.route("GET", "api/v3/user/contract-list", ServiceEndpoints::contracts);
        b.route("GET", "api/v1/user/pay-plan-list", ServiceEndpoints::payPlan);
        b.route("GET", "api/v1/user/terminate-reason-list", req -> req.store().list("terminate_reasons"));
        b.route("POST", "api/v1/user/clearing-money", ServiceEndpoints::clearingMoney);
        b.route("POST", "api/v1/user/change-contract-task", ServiceEndpoints::changeContract);
        b.route("GET", "api/v1/user/contract-change-detail/{id}", req -> order(req, "contract_changes").deepCopy());
        b.route("POST", "api/v1/user/cancel-change-contract", ServiceEndpoints::cancelChange);
        b.route("GET", "api/v3/user/contract-remits", ServiceEndpoints::cashback);
    }

    private static final String[] REPAIR_LIST_FIELDS = {"id", "first_category", "second_category", "created_at",
            "repair_area", "note", "status", "is_cancel", "is_remark", "expect_finish_date", "finish_title",
            "executor_name", "executor_mobile", "finish_at", "auth_status", "auth_desc"};
    private static final String[] CLEANING_LIST_FIELDS = {"id", "status", "type", "created_at", "effective_time",
            "clean_name", "clean_mobile", "auth_status", "auth_desc"};
    private static final String[] COMPLAINT_LIST_FIELDS = {"id", "status", "first_category", "second_category",
            "created_at"};

    // ---- uploads ----

    /** ImageTokenBody {bucket} -> {"token"}: the token the upload stand-in needs. */
    private static Object imageToken(Backend.Request req) {
        req.user();
        String bucket = CoreEndpoints.str(req.json(), "bucket");
        JsonObject token = new JsonObject();
        token.addProperty("token", "upload-" + (bucket.isEmpty() ? "private" : bucket) + "-" + req.store().nextId("upload_token"));
        return token;
    }

    /** A file the app uploaded (the upload stand-in keeps it in <tmpdir>/qiniu under its key). */
    private static Object uploaded(Backend.Request req) throws Exception {
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "qiniu"), req.path("key").replace('/', '_'));
        if (!file.isFile()) throw new Backend.BizError(NOT_FOUND, "文件不存在");
        return new Backend.Raw("image/jpeg", Files.readAllBytes(file.toPath()));
    }

    /** The uploaded keys as the addresses the detail screens load. */
    private static JsonArray imageUrls(Backend.Request req, JsonElement keys) {
        JsonArray urls = new JsonArray();
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement k : keys.getAsJsonArray()) urls.add(imageUrl(req, k.getAsString()));
        }
        return urls;
    }

    /** The address an uploaded file's key is served at (a full address stays as it is). */
    static String imageUrl(Backend.Request req, String key) {
        return key.startsWith("http") ? key : req.backend.baseUrl() + "upload/" + key;
    }

    // ---- shared order handling ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static JsonObject step(String title, String desc) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("desc", desc);
        s.addProperty("acceptance_time", now());
        return s;
    }

    /** Adds a process step at the top (the screens show the newest step first). */
    private static void addStep(JsonObject order, JsonObject step) {
        JsonArray old = order.has("process") ? order.getAsJsonArray("process") : new JsonArray();
        JsonArray process = new JsonArray();
        process.add(step);
        process.addAll(old);
        order.add("process", process);
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new Backend.BizError(BAD_INPUT, "ID不正确");
        }
    }

    private static JsonObject find(JsonArray orders, int id) {
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    /** The user's order of the kind named by the {id} path segment. */
    private static JsonObject order(Backend.Request req, String kind) {
        JsonObject o = find(req.user().list(kind), intOf(req.path("id")));
        if (o == null) throw new Backend.BizError(NOT_FOUND, "订单不存在");
        return o;
    }

    /** {count, pages, list} of the user's orders, newest first, paged by page / per_page. */
    private static Object page(Backend.Request req, String kind, String[] fields) {
        JsonArray all = req.user().list(kind);
        int page = Math.max(1, req.query("page") == null ? 1 : intOf(req.query("page")));
        int perPage = Math.max(1, req.query("per_page") == null ? 15 : intOf(req.query("per_page")));
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : all) sorted.add(e.getAsJsonObject());
        sorted.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(sorted.size(), page * perPage); i++) {
            JsonObject row = new JsonObject();
            for (String f : fields) {
                if (sorted.get(i).has(f)) row.add(f, sorted.get(i).get(f).deepCopy());
            }
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", sorted.size());
        out.addProperty("pages", (sorted.size() + perPage - 1) / perPage);
        out.add("list", list);
        return out;
    }

    /** Cancels an order while its cancel flag (is_cancel / allow_cancel) allows it. */
    private static Object cancel(Backend.Request req, String kind, String flag) {
        JsonObject o = order(req, kind);
        if (!o.has(flag) || !o.get(flag).getAsBoolean()) throw new Backend.BizError(BAD_INPUT, "该订单不能取消");
        o.addProperty(flag, false);
        o.addProperty("status", "已取消");
        o.addProperty("auth_status", 0);
        addStep(o, step("已取消", "您已取消该订单"));
        return "";
    }

    /** {task_id} -> {auth_state_des}: the worker may now open the door with a password. */
    private static Object grantAuth(Backend.Request req, String kind) {
        JsonElement id = req.json().get("task_id");
        JsonObject o = id == null ? null : find(req.user().list(kind), id.getAsInt());
        if (o == null) throw new Backend.BizError(NOT_FOUND, "订单不存在");
        if (!o.has("auth_status") || o.get("auth_status").getAsInt() != 1) {
            throw new Backend.BizError(BAD_INPUT, "该订单无需授权");
        }
        o.addProperty("auth_status", 2);
        o.addProperty("auth_desc", "已向服务人员授权门锁密码");
        JsonObject out = new JsonObject();
        out.addProperty("auth_state_des", "已向服务人员授权门锁密码");
        return out;
    }

    // ---- repair ----

    /** RepairInitDataResp: the seed's spaces, categories and time slots, with the next three days to choose. */
    private static Object repairInit(Backend.Request req) {
        req.user();
        JsonObject init = req.store().seed().getAsJsonObject("repair_init").deepCopy();
        JsonArray dates = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("title", i == 1 ? "明天" : i == 2 ? "后天" : day(i));
            d.addProperty("date", day(i));
            dates.add(d);
        }
        init.add("option_date", dates);
        return init;
    }

    /** RepairCreateOrderReq -> {id}: a new order waiting to be accepted. */
    private static Object createRepair(Backend.Request req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        int categoryId = body.has("category_id") ? body.get("category_id").getAsInt() : -1;
        String first = null;
        String second = null;
        for (JsonElement c : req.store().seed().getAsJsonObject("repair_init").getAsJsonArray("repair_category")) {
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("child")) {
                if (child.getAsJsonObject().get("id").getAsInt() == categoryId) {
                    first = c.getAsJsonObject().get("name").getAsString();
                    second = child.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        if (first == null) throw new Backend.BizError(BAD_INPUT, "请选择报修项");
        String area = CoreEndpoints.str(body, "repair_area");
        String date = CoreEndpoints.str(body, "appoint_date");
        String duration = CoreEndpoints.str(body, "appoint_duration");
        if (area.isEmpty() || date.isEmpty() || duration.isEmpty()) throw new Backend.BizError(BAD_INPUT, "请填写完整的报修信息");
        int id = 1100 + req.store().nextId("repair");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("first_category", first);
        o.addProperty("second_category", second);
        o.addProperty("created_at", now());
        o.addProperty("repair_area", area);
        o.addProperty("note", CoreEndpoints.str(body, "describe"));
        o.addProperty("status", "待受理");
        o.addProperty("is_cancel", true);
        o.addProperty("is_remark", REMARK_NONE);
        o.addProperty("expect_finish_date", date);
        o.addProperty("finish_title", "预约 " + date + " " + duration);
        o.addProperty("executor_name", "");
        o.addProperty("executor_mobile", "");
        o.addProperty("finish_at", "");
        o.addProperty("auth_status", 0);
        o.addProperty("auth_desc", "");
        o.addProperty("evaluate_score", 0);
        o.addProperty("evaluate_desc", "");
        o.add("images", imageUrls(req, body.get("images")));
        addStep(o, step("已提交", "报修单已提交，等待受理"));
        user.list("repairs").add(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    // ---- cleaning ----

    /** CleaningInitDataResp: the user's address and mobile, the seed's areas, slots and prices, the next three days. */
    private static Object cleaningInit(Backend.Request req) {
        Store.User user = req.user();
        JsonObject init = req.store().seed().getAsJsonObject("cleaning_init").deepCopy();
        init.addProperty("address", CoreEndpoints.str(user.profile(), "room_address"));
        init.addProperty("mobile", Long.parseLong(user.mobile()));
        JsonArray dates = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("label", day(i));
            d.addProperty("value", day(i));
            dates.add(d);
        }
        init.add("dates", dates);
        return init;
    }

    /** CreateCleaningOrderReq -> {id}. */
    private static Object createCleaning(Backend.Request req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        String area = CoreEndpoints.str(body, "cleaning_area");
        String date = CoreEndpoints.str(body, "server_date");
        String duration = CoreEndpoints.str(body, "duration");
        JsonObject prices = req.store().seed().getAsJsonObject("cleaning_init").getAsJsonObject("prices");
        if (!prices.has(area)) throw new Backend.BizError(BAD_INPUT, "请选择保洁面积");
        if (date.isEmpty() || duration.isEmpty()) throw new Backend.BizError(BAD_INPUT, "请选择上门时间");
        // numbered after the user's orders (the seed's among them), so the newest sorts first
        int id = 1;
        for (JsonElement e : user.list("cleanings")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", "待派单");
        o.addProperty("type", "日常保洁");
        o.addProperty("created_at", now());
        o.addProperty("plan_date", date);
        o.addProperty("duration_text", duration);
        o.addProperty("effective_time", date + " " + duration);
        o.addProperty("area", area);
        o.addProperty("price", prices.get(area).getAsString());
        o.addProperty("note", CoreEndpoints.str(body, "cleaning_note"));
        o.addProperty("allow_cancel", true);
        o.addProperty("is_remark", REMARK_NONE);
        o.addProperty("evaluate_score", 0);
        o.addProperty("evaluate_desc", "");
        o.addProperty("clean_name", "");
        o.addProperty("clean_mobile", "");
        o.addProperty("auth_status", 0);
        o.addProperty("auth_desc", "");
        addStep(o, step("已预约", "保洁预约已提交，等待派单"));
        user.list("cleanings").add(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    /** CleaningBiweeklyStatusResp {biweekly_desc, suite_info}. */
    private static Object biweeklyStatus(Backend.Request req) {
        JsonObject suite = req.user().object("cleaning_suite");
        if (!suite.has("id")) throw new Backend.BizError(BAD_INPUT, "您暂无可设置的房间");
        JsonObject out = new JsonObject();
        out.addProperty("biweekly_desc", "整租租客每两周可享一次免费保洁，关闭后不再自动安排");
        out.add("suite_info", suite.deepCopy());
        return out;
    }

    /** CleaningBiweeklyManageReq {close, suite_id}: close 1 turns the suite's biweekly cleaning off, 0 on. */
    private static Object manageBiweekly(Backend.Request req) {
        JsonObject suite = req.user().object("cleaning_suite");
        JsonObject body = req.json();
        if (!suite.has("id") || !body.has("suite_id") || body.get("suite_id").getAsInt() != suite.get("id").getAsInt()) {
            throw new Backend.BizError(NOT_FOUND, "房间不存在");
        }
        suite.addProperty("biweekly_status", body.has("close") && body.get("close").getAsInt() == 0);
        return "";
    }

    // ---- complaints ----

    /** CreateComplainOrderReq {category_id, note, images} -> {id}. */
    private static Object createComplaint(Backend.Request req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        String categoryId = CoreEndpoints.str(body, "category_id");
        String first = null;
        String second = null;
        for (JsonElement c : req.store().list("complain_categories")) {
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("child")) {
                if (child.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                    first = c.getAsJsonObject().get("name").getAsString();
                    second = child.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        if (first == null) throw new Backend.BizError(BAD_INPUT, "请选择投诉类型");
        String note = CoreEndpoints.str(body, "note");
        if (note.trim().length() < 15) throw new Backend.BizError(BAD_INPUT, "投诉内容不可少于15字");
        int id = 3000 + req.store().nextId("complaint");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", "待受理");
        o.addProperty("first_category", first);
        o.addProperty("second_category", second);
        o.addProperty("created_at", now());
        o.addProperty("accepted_at", "");
        o.addProperty("contact_mobile", user.mobile());
        o.addProperty("note", note);
        o.add("images", imageUrls(req, body.get("images")));
        o.addProperty("is_remark", REMARK_NONE);
        o.addProperty("evaluate_score", "0");
        o.addProperty("evaluate_desc", "");
        addStep(o, step("已提交", "投诉已提交，我们将在2小时内受理"));
        user.list("complaints").add(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(id));
        return out;
    }

    // ---- evaluation ----

    private static String kindOf(String type) {
        if ("repair".equals(type)) return "repairs";
        if ("cleaning".equals(type)) return "cleanings";
        if ("feedback".equals(type)) return "complaints";
        throw new Backend.BizError(BAD_INPUT, "未知的评价类型");
    }

    /** [EvaluateTagsBean {value, title, datas}] of the type (seed "evaluate_tags" keyed by type), one per star count. */
    private static Object evaluateTags(Backend.Request req) {
        kindOf(req.query("type"));
        return req.store().seed().getAsJsonObject("evaluate_tags").get(req.query("type"));
    }

    /** EvaluateSubmitRequestBody {type, task_id, evaluate_score, feedback_reason, feedback_note}. */
    private static Object evaluate(Backend.Request req) {
        JsonObject body = req.json();
        String kind = kindOf(CoreEndpoints.str(body, "type"));
        JsonObject o = find(req.user().list(kind), intOf(CoreEndpoints.str(body, "task_id")));
        if (o == null) throw new Backend.BizError(NOT_FOUND, "订单不存在");
        int score = body.has("evaluate_score") ? body.get("evaluate_score").getAsInt() : 0;
        if (score < 1 || score > 5) throw new Backend.BizError(BAD_INPUT, "请选择评分");
        if (o.get("is_remark").getAsInt() != REMARK_OPEN) throw new Backend.BizError(BAD_INPUT, "该订单暂不能评价");
        StringBuilder desc = new StringBuilder();
        if (body.has("feedback_reason") && body.get("feedback_reason").isJsonArray()) {
            for (JsonElement t : body.getAsJsonArray("feedback_reason")) {
                if (desc.length() > 0) desc.append("、");
                desc.append(t.getAsString());
            }
        }
        String note = CoreEndpoints.str(body, "feedback_note");
        if (!note.trim().isEmpty()) desc.append(desc.length() > 0 ? "；" : "").append(note.trim());
        if (desc.length() == 0) desc.append(score).append("星");
        o.addProperty("is_remark", REMARK_DONE);
        if ("complaints".equals(kind)) {
            o.addProperty("evaluate_score", String.valueOf(score));
        } else {
            o.addProperty("evaluate_score", score);
        }
        o.addProperty("evaluate_desc", desc.toString());
        o.add("feedback_reason", body.get("feedback_reason"));
        addStep(o, step("已评价", desc.toString()));
        return "";
    }

    // ---- contracts ----

    private static JsonObject contract(Backend.Request req, String id) {
        for (JsonElement e : req.user().list("contracts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id == null ? "" : id.trim())) return e.getAsJsonObject();
        }
        throw new Backend.BizError(NOT_FOUND, "合同不存在");
    }

    /** [ContractListResp]: the user's contracts, each with the menu buttons of its links. */
    private static Object contracts(Backend.Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.user().list("contracts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray buttons = new JsonArray();
            JsonObject cashback = new JsonObject();
            cashback.addProperty("id", c.get("id").getAsInt());
            cashback.addProperty("name", "合同返现");
            cashback.addProperty("icon", "");
            cashback.addProperty("url", "/customer/contract/cashback?contract_id=" + c.get("id").getAsString());
            buttons.add(cashback);
            c.add("buttons", buttons);
            out.add(c);
        }
        return out;
    }

    /** PaymentScheduleResp {room_address, number, data} of the contract named by ?id. */
    private static Object payPlan(Backend.Request req) {
        JsonObject c = contract(req, req.query("id"));
        JsonObject out = new JsonObject();
        out.addProperty("room_address", CoreEndpoints.str(c, "address"));
        out.addProperty("number", CoreEndpoints.str(c, "number"));
        JsonObject plans = req.user().object("pay_plans");
        out.add("data", plans.has(c.get("id").getAsString()) ? plans.get(c.get("id").getAsString()).deepCopy() : new JsonArray());
        return out;
    }

    /** ClearCashPledgeReq {contract_id, expect_end_date} -> ClearCashPledgeResp: the deposit and rent returned at that date. */
    private static Object clearingMoney(Backend.Request req) throws Exception {
        JsonObject body = req.json();
        return money(contract(req, CoreEndpoints.str(body, "contract_id")), CoreEndpoints.str(body, "expect_end_date"));
    }

    /**
     * What leaving the contract on the end date gives back: the deposit, the rent paid for the days
     * after it (rent is paid up to "paid_until"), less one month's rent when it is before the
     * contract's end.
     */
    private static JsonObject money(JsonObject c, String end) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date endDate;
        try {
            endDate = f.parse(end);
        } catch (java.text.ParseException e) {
            throw new Backend.BizError(BAD_INPUT, "请选择退租日期");
        }
        double deposit = number(c, "deposit");
        double monthPrice = number(c, "month_price");
        double rent = 0;
        String paidUntil = CoreEndpoints.str(c, "paid_until");
        if (!paidUntil.isEmpty()) {
            long days = (f.parse(paidUntil).getTime() - endDate.getTime()) / (24L * 3600 * 1000);
            rent = Math.max(0, days) * monthPrice / 30;
        }
        double withhold = CoreEndpoints.str(c, "end_date").compareTo(end) > 0 ? monthPrice : 0;
        JsonObject out = new JsonObject();
        out.addProperty("remain_deposit", String.format(Locale.US, "%.2f", deposit));
        out.addProperty("activity_withhold", String.format(Locale.US, "%.2f", withhold));
        out.addProperty("remain_rent", String.format(Locale.US, "%.2f", rent));
        out.addProperty("count", String.format(Locale.US, "%.2f", deposit + rent - withhold));
        return out;
    }

    private static double number(JsonObject o, String key) {
        String v = CoreEndpoints.str(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** CEBWorkOrderReq {type, contract_id, plan_date, reason} -> {"id"} of the new change work order. */
    private static Object changeContract(Backend.Request req) throws Exception {
        Store.User user = req.user();
        JsonObject body = req.json();
        JsonObject c = contract(req, CoreEndpoints.str(body, "contract_id"));
        String type = CoreEndpoints.str(body, "type");
        String planDate = CoreEndpoints.str(body, "plan_date");
        if (type.isEmpty()) throw new Backend.BizError(BAD_INPUT, "请选择变更类型");
        if (!planDate.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Backend.BizError(BAD_INPUT, "请选择日期");
        for (JsonElement e : user.list("contract_changes")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("contract_id").getAsString().equals(c.get("id").getAsString()) && w.get("allow_cancel").getAsBoolean()) {
                throw new Backend.BizError(BAD_INPUT, "该合同已有进行中的变更申请");
            }
        }
        int id = 4000 + req.store().nextId("contract_change");
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(id));
        w.addProperty("contract_id", c.get("id").getAsString());
        w.addProperty("title", "申请" + type);
        w.addProperty("type", type);
        w.addProperty("created_at", now());
        w.addProperty("room_address", CoreEndpoints.str(c, "address"));
        w.addProperty("customer_name", CoreEndpoints.str(user.profile(), "human_name"));
        w.addProperty("customer_mobile", user.mobile());
        w.addProperty("plan_date", planDate);
        w.addProperty("note", CoreEndpoints.str(body, "reason"));
        w.addProperty("allow_cancel", true);
        JsonObject money = money(c, planDate);
        for (String k : new String[]{"remain_deposit", "activity_withhold", "remain_rent", "count"}) {
            w.add(k, money.get(k));
        }
        JsonArray process = new JsonArray();
        process.add(changeStep("已申请", "等待管家联系"));
        w.add("process", process);
        user.list("contract_changes").add(w);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    private static JsonObject changeStep(String title, String note) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("note", note);
        s.addProperty("date", now());
        return s;
    }

    /** CEBCancelWorkOrderReq {change_id} -> {"id"}: the work order is cancelled. */
    private static Object cancelChange(Backend.Request req) {
        String changeId = CoreEndpoints.str(req.json(), "change_id");
        JsonObject w = find(req.user().list("contract_changes"), intOf(changeId));
        if (w == null) throw new Backend.BizError(NOT_FOUND, "申请不存在");
        if (!w.get("allow_cancel").getAsBoolean()) throw new Backend.BizError(BAD_INPUT, "该申请不能取消");
        w.addProperty("allow_cancel", false);
        JsonArray process = new JsonArray();
        process.add(changeStep("已取消", "您已取消该申请"));
        process.addAll(w.getAsJsonArray("process"));
        w.add("process", process);
        JsonObject out = new JsonObject();
        out.addProperty("id", w.get("id").getAsInt());
        return out;
    }

    /** ContractCashbackBean {id, address, number, remits} of ?contract_id. */
    private static Object cashback(Backend.Request req) {
        JsonObject c = contract(req, req.query("contract_id"));
        JsonObject out = new JsonObject();
        out.addProperty("id", c.get("id").getAsString());
        out.addProperty("address", CoreEndpoints.str(c, "address"));
        out.addProperty("number", CoreEndpoints.str(c, "number"));
        JsonObject all = req.user().object("cashbacks");
        out.add("remits", all.has(c.get("id").getAsString()) ? all.get(c.get("id").getAsString()).deepCopy() : new JsonArray());
        return out;
    }
}
