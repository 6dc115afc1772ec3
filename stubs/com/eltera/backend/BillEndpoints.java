// Part of the stand-in for the app's rental backend: the tenant's rent and life bills (ExtendedApi),
// paying a bill (pay detail with its channels, an optional coupon recalculation, the Ping++ charge)
// and the tenant's coupons (lists by state, binding a coupon code).
// Bills live in the user's "room_bills" / "life_bills", coupons in the user's "coupons"; the codes
// that can be bound are the seed's "coupon_codes". A charge only starts a payment: the bill stays
// unpaid until a payment of nothing (a fully discounted bill) settles it here.
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

final class BillEndpoints {

    /** A refused request whose message the app shows. */
    static final String REFUSED = "10011001";
    /** A bill that can't be paid; the pay screen shows the message in place of the page. */
    static final String BILL_REFUSED = "10011002";
    static final int PAGE_SIZE = 10;

    private BillEndpoints() {
    }

    static void register(Backend b) {
        b.route("GET", "api/v3/bill/room-bill-list", req -> bills(req.user(), "room_bills"));
        b.route("GET", "api/v3/bill/life-bill-list", req -> bills(req.user(), "life_bills"));
        b.route("GET", "api/v3/bill/pay-detail/{bill_id}", req -> payDetail(req, "room_bills", req.path("bill_id"), new JsonArray()));
        b.route("GET", "api/v3/bill/life-detail/{bill_id}", req -> payDetail(req, "life_bills", req.path("bill_id"), new JsonArray()));
        b.route("POST", "api/v3/bill/life-detail/{bill_id}", BillEndpoints::lifeDetailWithCoupons);
        b.route("POST", "api/v3/bill/pay-bill", BillEndpoints::payBill);
        b.route("GET", "api/v3/user/coupon-list", BillEndpoints::couponList);
        b.route("PUT", "api/v3/user/bind-coupon", BillEndpoints::bindCoupon);
    }

    /** BillBean {address, number, data, process} of the user (empty when the user has none). */
    private static Object bills(Store.User user, String kind) {
        if (!user.data.has(kind)) {
            JsonObject empty = new JsonObject();
            empty.add("data", new JsonArray());
            return empty;
        }
        return user.object(kind).deepCopy();
    }

    /** The bill of that id in the user's bills of the kind, or null. */
    static JsonObject bill(Store.User user, String kind, String id) {
        if (!user.data.has(kind)) return null;
        for (JsonElement e : user.object(kind).getAsJsonArray("data")) {
            if (CoreEndpoints.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean unpaid(JsonObject bill) {
        JsonElement isPay = bill.get("is_pay"); // true: still to pay
        return isPay != null && isPay.getAsBoolean();
    }

    private static Object lifeDetailWithCoupons(Backend.Request req) {
        JsonElement ids = req.json().get("couponIds");
        return payDetail(req, "life_bills", req.path("bill_id"), ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray());
    }

    /**
     * BillPayBean {number, address, data}: the unpaid bill with its amount after the chosen coupons
     * (life bills only), and one pay channel per seed channel carrying the code of a new pay order.
     */
    private static Object payDetail(Backend.Request req, String kind, String billId, JsonArray couponIds) {
        Store.User user = req.user();
        JsonObject bill = bill(user, kind, billId);
        if (bill == null) throw new Backend.BizError(BILL_REFUSED, "账单不存在");
        if (!unpaid(bill)) throw new Backend.BizError(BILL_REFUSED, "该账单已支付");
        boolean lifeBill = "life_bills".equals(kind);
        if (!lifeBill && couponIds.size() > 0) throw new Backend.BizError(REFUSED, "租金账单不能使用优惠券");

        BigDecimal origin = money(CoreEndpoints.str(bill, "should_money"));
        BigDecimal discount = BigDecimal.ZERO;
        JsonArray used = new JsonArray();
        for (JsonElement id : couponIds) {
            JsonObject coupon = coupon(user, id.getAsString());
            if (coupon == null || !"usable".equals(state(coupon))) throw new Backend.BizError(REFUSED, "优惠券不可用");
            BigDecimal amount = money(CoreEndpoints.str(coupon, "amount"));
            if ("DISCOUNT".equalsIgnoreCase(CoreEndpoints.str(coupon, "couponType"))) {
                // "9" is 9/10 of the price: the discount is the rest
                amount = origin.subtract(discount).multiply(BigDecimal.TEN.subtract(amount)).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            }
            discount = discount.add(amount);
            used.add(new JsonPrimitive(Integer.parseInt(CoreEndpoints.str(coupon, "couponDetailId"))));
        }
        if (discount.compareTo(origin) > 0) discount = origin;
        BigDecimal should = origin.subtract(discount).setScale(2, RoundingMode.HALF_UP);

        JsonObject order = new JsonObject();
        String code = "PO" + (100000 + req.store().nextId("pay_order"));
        order.addProperty("code", code);
        order.addProperty("user", user.id);
        order.addProperty("kind", kind);
        order.addProperty("bill_id", billId);
        order.addProperty("amount", should.toPlainString());
        order.add("coupon_ids", used.deepCopy());
        req.store().list("pay_orders").add(order);

        JsonArray channels = new JsonArray();
        for (JsonElement c : req.store().list("pay_channels")) {
            JsonObject channel = c.getAsJsonObject().deepCopy();
            channel.addProperty("code", code);
            channels.add(channel);
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"nth", "type", "start_date", "end_date", "should_date", "note", "status"}) {
            data.addProperty(key, CoreEndpoints.str(bill, key));
        }
        data.addProperty("origin_money", origin.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("should_money", should.toPlainString());
        data.addProperty("is_pay", true);
        data.addProperty("discount", discount.doubleValue());
        data.addProperty("is_support_coupon", lifeBill);
        data.add("pay_channels", channels);
        data.add("coupon_ids", used);
        JsonObject bean = new JsonObject();
        JsonObject bills = user.object(kind);
        bean.addProperty("number", CoreEndpoints.str(bills, "number"));
        bean.addProperty("address", CoreEndpoints.str(bills, "address"));
        bean.add("data", data);
        return bean;
    }

    /**
     * BillPayBody {code, channel}: the Ping++ charge (as JSON text) of the pay order. A pay order of
     * nothing is settled at once (bill paid, coupons used) and answered "{}".
     */
    private static Object payBill(Backend.Request req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        String code = CoreEndpoints.str(body, "code");
        String channel = CoreEndpoints.str(body, "channel");
        JsonObject order = null;
        for (JsonElement e : req.store().list("pay_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(CoreEndpoints.str(o, "code")) && user.id.equals(CoreEndpoints.str(o, "user"))) order = o;
        }
        if (order == null) throw new Backend.BizError(REFUSED, "订单不存在");
        boolean known = false;
        for (JsonElement c : req.store().list("pay_channels")) {
            if (channel.equals(CoreEndpoints.str(c.getAsJsonObject(), "channel"))) known = true;
        }
        if (!known) throw new Backend.BizError(REFUSED, "不支持的支付方式");
        JsonObject bill = bill(user, CoreEndpoints.str(order, "kind"), CoreEndpoints.str(order, "bill_id"));
        if (bill == null || !unpaid(bill)) throw new Backend.BizError(REFUSED, "该账单已支付");

        BigDecimal amount = money(CoreEndpoints.str(order, "amount"));
        if (amount.signum() == 0) {
            bill.addProperty("is_pay", false);
            bill.addProperty("status", "已支付");
            for (JsonElement id : order.getAsJsonArray("coupon_ids")) {
                JsonObject coupon = coupon(user, id.getAsString());
                if (coupon != null) coupon.addProperty("useStatus", "used");
            }
            return "{}";
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + code);
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", code);
        charge.addProperty("channel", channel);
        charge.addProperty("amount", amount.movePointRight(2).intValue());
        charge.addProperty("currency", "cny");
        charge.addProperty("subject", CoreEndpoints.str(bill, "type"));
        charge.addProperty("paid", false);
        return charge.toString();
    }

    // ---- coupons ----

    /** "used", "expired" (past its end date) or "usable". */
    static String state(JsonObject coupon) {
        if ("used".equals(CoreEndpoints.str(coupon, "useStatus"))) return "used";
        String end = CoreEndpoints.str(coupon, "endDate");
        if (!end.isEmpty() && LocalDate.parse(end).isBefore(LocalDate.now())) return "expired";
        return "usable";
    }

    static JsonObject coupon(Store.User user, String detailId) {
        for (JsonElement e : user.list("coupons")) {
            if (CoreEndpoints.str(e.getAsJsonObject(), "couponDetailId").equals(detailId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** DiscountCouponResBean {count, pages, desc_url, list}: type 1 usable, 2 expired, 3 used; pages of ten. */
    private static Object couponList(Backend.Request req) {
        Store.User user = req.user();
        String wanted;
        switch (req.query("type") == null ? "" : req.query("type")) {
            case "1": wanted = "usable"; break;
            case "2": wanted = "expired"; break;
            case "3": wanted = "used"; break;
            default: throw new Backend.BizError(REFUSED, "未知的优惠券类型");
        }
        int page = Math.max(1, parseInt(req.query("page"), 1));
        JsonArray all = new JsonArray();
        for (JsonElement e : user.list("coupons")) {
            if (wanted.equals(state(e.getAsJsonObject()))) all.add(e.getAsJsonObject().deepCopy());
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) list.add(all.get(i));
        JsonObject bean = new JsonObject();
        bean.addProperty("count", all.size());
        bean.addProperty("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        bean.addProperty("desc_url", CoreEndpoints.str(req.store().seed(), "coupon_desc_url"));
        bean.add("list", list);
        return bean;
    }

    /** BindCouponBody {couponCode}: a seed code not yet redeemed becomes the user's newest usable coupon. */
    private static Object bindCoupon(Backend.Request req) {
        Store.User user = req.user();
        String code = CoreEndpoints.str(req.json(), "couponCode");
        if (code.isEmpty()) throw new Backend.BizError(REFUSED, "请输入兑换码");
        JsonObject source = null;
        for (JsonElement e : req.store().list("coupon_codes")) {
            if (CoreEndpoints.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) source = e.getAsJsonObject();
        }
        if (source == null) throw new Backend.BizError(REFUSED, "兑换码不存在");
        if (source.get("redeemed").getAsBoolean()) throw new Backend.BizError(REFUSED, "兑换码已被使用");
        source.addProperty("redeemed", true);

        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponDetailId", String.valueOf(400 + req.store().nextId("coupon")));
        for (String key : new String[]{"couponId", "couponName", "couponType", "amount", "couponDescription"}) {
            coupon.addProperty(key, CoreEndpoints.str(source, key));
        }
        LocalDate today = LocalDate.now();
        coupon.addProperty("startDate", today.toString());
        coupon.addProperty("endDate", today.plusDays(source.get("days").getAsInt()).toString());
        coupon.addProperty("couponCode", CoreEndpoints.str(source, "code"));
        coupon.addProperty("useStatus", "unused");
        coupon.addProperty("userId", user.id);
        JsonArray coupons = new JsonArray();
        coupons.add(coupon);
        coupons.addAll(user.list("coupons"));
        user.data.add("coupons", coupons);
        return coupon.deepCopy();
    }

    // ---- helpers ----

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.isEmpty() ? "0" : s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
