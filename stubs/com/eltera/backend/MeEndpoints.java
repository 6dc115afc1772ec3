// Part of the stand-in for the app's rental backend: the "me" tab (tenant and landlord centre
// entries, the tenant's notifications) and the landlord pages (hosting contracts, profit, room info)
// of ExtendedApi. Entries are the seed's "center_config"; a tenant's notifications are one per
// cleaning that waits for the door authorisation (auth_status 1) and one per unpaid bill; a landlord's data is its "landlord_contracts",
// "landlord_payments" and the suites of its "landlord_rooms", rented when a tenant's contract says so.
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;

final class MeEndpoints {

    private MeEndpoints() {
    }

    static void register(Backend b) {
        b.route("GET", "api/v3/base-configure/customer-center-config", req -> centreConfig(req, "tenant"));
        b.route("GET", "api/v3/base-configure/landlord-center-config", req -> centreConfig(req, "landlord"));
        b.route("GET", "api/v3/user/authorized-pwd", MeEndpoints::notifications);
        b.route("GET", "api/v3/landlord/contract-list", MeEndpoints::landlordContracts);
        b.route("GET", "api/v3/landlord/payment-plan", MeEndpoints::landlordProfit);
        b.route("GET", "api/v3/landlord/room-detail", MeEndpoints::landlordRooms);
    }

    /** TenantDataBean {config: [{title, icon, url}]} of the tenant or landlord centre. */
    private static Object centreConfig(Backend.Request req, String side) {
        JsonObject all = req.store().seed().getAsJsonObject("center_config");
        JsonObject bean = new JsonObject();
        bean.add("config", all != null && all.has(side) ? all.get(side).deepCopy() : new JsonArray());
        return bean;
    }

    /** List of TenantNotificationBean {title, desc, task_url}: one per cleaning to authorise, then per unpaid bill. */
    private static Object notifications(Backend.Request req) {
        Store.User user = req.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : user.list("cleanings")) {
            JsonObject cleaning = e.getAsJsonObject();
            if (!"1".equals(CoreEndpoints.str(cleaning, "auth_status"))) continue;
            JsonObject n = new JsonObject();
            n.addProperty("title", "保洁师傅申请开门");
            n.addProperty("desc", CoreEndpoints.str(cleaning, "effective_time") + " 保洁上门，请授权开门");
            n.addProperty("task_url", "/customer/cleaning/detail?id=" + CoreEndpoints.str(cleaning, "id"));
            out.add(n);
        }
        for (String kind : new String[]{"room_bills", "life_bills"}) {
            if (!user.data.has(kind)) continue;
            for (JsonElement e : user.object(kind).getAsJsonArray("data")) {
                JsonObject bill = e.getAsJsonObject();
                if (!BillEndpoints.unpaid(bill)) continue;
                JsonObject n = new JsonObject();
                n.addProperty("title", "账单待支付");
                n.addProperty("desc", CoreEndpoints.str(bill, "type") + " ¥" + CoreEndpoints.str(bill, "should_money")
                        + " " + CoreEndpoints.str(bill, "should_date"));
                n.addProperty("task_url", ("room_bills".equals(kind) ? "/bill/pay/room?id=" : "/bill/pay/life?id=")
                        + CoreEndpoints.str(bill, "id"));
                out.add(n);
            }
        }
        return out;
    }

    private static Store.User landlord(Backend.Request req) {
        Store.User user = req.user();
        JsonElement is = user.profile().get("is_landlord");
        if (is == null || !is.getAsBoolean()) throw new Backend.BizError(BillEndpoints.REFUSED, "您还不是房东");
        return user;
    }

    /** List of LandlordContractBean, each with its menu buttons (contract detail, property handover). */
    private static Object landlordContracts(Backend.Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : landlord(req).list("landlord_contracts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray buttons = new JsonArray();
            addButton(buttons, "合同详情", CoreEndpoints.str(c, "contract_url"));
            addButton(buttons, "物业交割", CoreEndpoints.str(c, "hand_over_url"));
            c.add("buttons", buttons);
            out.add(c);
        }
        return out;
    }

    private static void addButton(JsonArray buttons, String name, String url) {
        if (url.isEmpty()) return;
        JsonObject button = new JsonObject();
        button.addProperty("icon", "");
        button.addProperty("name", name);
        button.addProperty("url", url);
        buttons.add(button);
    }

    /**
     * List of LandlordProfitBean: per hosting contract its payment periods; a paid period has
     * received the monthly price times its months, an unpaid one nothing yet.
     */
    private static Object landlordProfit(Backend.Request req) {
        Store.User user = landlord(req);
        JsonObject payments = user.object("landlord_payments");
        JsonArray out = new JsonArray();
        for (JsonElement e : user.list("landlord_contracts")) {
            JsonObject c = e.getAsJsonObject();
            String id = CoreEndpoints.str(c, "id");
            JsonArray schedules = new JsonArray();
            if (payments.has(id)) {
                for (JsonElement p : payments.getAsJsonArray(id)) {
                    JsonObject period = p.getAsJsonObject().deepCopy();
                    boolean paid = period.remove("paid").getAsBoolean();
                    Period length = Period.between(LocalDate.parse(CoreEndpoints.str(period, "start_date")),
                            LocalDate.parse(CoreEndpoints.str(period, "end_date")).plusDays(1));
                    BigDecimal received = paid
                            ? BillEndpoints.money(CoreEndpoints.str(period, "monthly_price")).multiply(BigDecimal.valueOf(length.toTotalMonths()))
                            : BigDecimal.ZERO;
                    period.addProperty("real_pay", received.setScale(2).toPlainString());
                    JsonObject status = new JsonObject();
                    status.addProperty("status", paid ? "已打款" : "待打款");
                    status.addProperty("bgcolor", paid ? "E8F8F5" : "FFF3EA");
                    status.addProperty("color", paid ? "4ACEB5" : "FF6A00");
                    period.add("status", status);
                    schedules.add(period);
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", id);
            bean.addProperty("number", CoreEndpoints.str(c, "number"));
            bean.addProperty("address", CoreEndpoints.str(c, "address"));
            bean.addProperty("status", CoreEndpoints.str(c, "status"));
            bean.add("payment_schedules", schedules);
            out.add(bean);
        }
        return out;
    }

    /**
     * List of LandlordRoomInfoBean: one per room of the landlord with its suites; a suite is rented
     * ("已出租", with the tenant's gender and age) while a tenant's contract on that room and suite
     * runs ("履约中"), else "未出租".
     */
    private static Object landlordRooms(Backend.Request req) {
        Store.User user = landlord(req);
        JsonObject suites = user.object("landlord_suites");
        JsonArray out = new JsonArray();
        for (JsonElement r : user.list("landlord_rooms")) {
            String roomId = r.getAsString();
            if (!suites.has(roomId)) continue;
            JsonObject room = suites.getAsJsonObject(roomId);
            JsonArray rows = new JsonArray();
            int vacant = 0;
            for (JsonElement s : room.getAsJsonArray("suites")) {
                String code = s.getAsString();
                Store.User tenant = tenantOf(req.store(), roomId, code);
                JsonObject row = new JsonObject();
                row.addProperty("code", code);
                if (tenant == null) {
                    vacant++;
                    row.addProperty("gender", "-");
                    row.addProperty("age", "-");
                    row.addProperty("status", "未出租");
                } else {
                    String gender = CoreEndpoints.str(tenant.profile(), "gender");
                    row.addProperty("gender", gender.isEmpty() ? "-" : gender);
                    row.addProperty("age", age(CoreEndpoints.str(tenant.profile(), "human_card")));
                    row.addProperty("status", "已出租");
                }
                rows.add(row);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", roomId);
            bean.addProperty("number", CoreEndpoints.str(room, "number"));
            bean.addProperty("address", CoreEndpoints.str(room, "address"));
            bean.addProperty("status", vacant > 0 ? "有空房" : "满租");
            bean.add("rooms", rows);
            out.add(bean);
        }
        return out;
    }

    /** The tenant whose running contract is on that room and suite, or null. */
    private static Store.User tenantOf(Store store, String roomId, String suite) {
        for (Store.User u : store.users.values()) {
            for (JsonElement e : u.list("contracts")) {
                JsonObject c = e.getAsJsonObject();
                if (roomId.equals(CoreEndpoints.str(c, "room_id")) && CoreEndpoints.str(c, "address").endsWith(suite)
                        && "履约中".equals(CoreEndpoints.str(c, "status"))) {
                    return u;
                }
            }
        }
        return null;
    }

    /** Age in years from an 18-digit ID card number (birth year at 6..10), "-" when there is none. */
    private static String age(String card) {
        if (card.length() < 10) return "-";
        return String.valueOf(LocalDate.now().getYear() - Integer.parseInt(card.substring(6, 10)));
    }
}
