// Part of the stand-in for the app's rental backend: the tenant's bank card (BankCardApi): the bank
// list, each bank's cities, the user's card, adding one and changing it. Banks and their cities are
// the seed's "banks" and "bank_cities"; the card is kept in the user's "bank_cards".
package com.eltera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(Backend b) {
        b.route("GET", "api/v1/user/banks-list", req -> req.store().seed().getAsJsonObject("banks"));
        b.route("GET", "api/v1/user/bank-city-list/{bank_id}", WalletEndpoints::cities);
        b.route("GET", "api/v1/user/bank-card-list", req -> customer(req).list("bank_cards"));
        b.route("GET", "api/v1/user/bank-card-info/{card_id}", req -> card(customer(req), req.path("card_id")));
        b.route("POST", "api/v1/user/bank-card", WalletEndpoints::addCard);
        b.route("PUT", "api/v1/user/bank-card/{card_id}", WalletEndpoints::updateCard);
    }

    private static Store.User customer(Backend.Request req) {
        Store.User user = req.user();
        JsonElement is = user.profile().get("is_customer");
        if (is == null || !is.getAsBoolean()) throw new Backend.BizError(BillEndpoints.REFUSED, "您还不是租客");
        return user;
    }

    /** List of BankCityBean of the bank. */
    private static Object cities(Backend.Request req) {
        JsonObject all = req.store().seed().getAsJsonObject("bank_cities");
        String bankId = req.path("bank_id");
        if (all == null || !all.has(bankId)) throw new Backend.BizError(BillEndpoints.REFUSED, "请选择银行");
        return all.getAsJsonArray(bankId);
    }

    private static JsonObject card(Store.User user, String cardId) {
        for (JsonElement e : user.list("bank_cards")) {
            if (CoreEndpoints.str(e.getAsJsonObject(), "card_id").equals(cardId)) return e.getAsJsonObject();
        }
        throw new Backend.BizError(BillEndpoints.REFUSED, "银行卡不存在");
    }

    /** BankCardBody: a tenant binds one card; a second one is refused (the card is changed instead). */
    private static Object addCard(Backend.Request req) {
        Store.User user = customer(req);
        if (user.list("bank_cards").size() > 0) throw new Backend.BizError(BillEndpoints.REFUSED, "已绑定银行卡，请修改银行卡");
        JsonObject card = new JsonObject();
        card.addProperty("card_id", "k" + req.store().nextId("bank_card"));
        card.addProperty("customer_id", user.id);
        fill(req, card);
        user.list("bank_cards").add(card);
        return "";
    }

    private static Object updateCard(Backend.Request req) {
        fill(req, card(customer(req), req.path("card_id")));
        return "";
    }

    /**
     * Checks the body (a listed bank, one of its cities, branch and account name given, a card
     * number passing the Luhn check) and writes it into the card as BankCardBean fields.
     */
    private static void fill(Backend.Request req, JsonObject card) {
        JsonObject body = req.json();
        String bankId = CoreEndpoints.str(body, "bank_id");
        JsonObject bank = null;
        for (JsonElement e : req.store().seed().getAsJsonObject("banks").getAsJsonArray("common")) {
            if (bankId.equals(CoreEndpoints.str(e.getAsJsonObject(), "bank_id"))) bank = e.getAsJsonObject();
        }
        if (bank == null) throw new Backend.BizError(BillEndpoints.REFUSED, "请选择银行");
        String city = CoreEndpoints.str(body, "city_name");
        boolean cityOfBank = false;
        for (JsonElement e : req.store().seed().getAsJsonObject("bank_cities").getAsJsonArray(bankId)) {
            if (city.equals(CoreEndpoints.str(e.getAsJsonObject(), "city_name"))) cityOfBank = true;
        }
        if (!cityOfBank) throw new Backend.BizError(BillEndpoints.REFUSED, "请选择开户城市");
        String branch = CoreEndpoints.str(body, "sub_bank_name");
        String name = CoreEndpoints.str(body, "account_name");
        String number = CoreEndpoints.str(body, "account_num");
        if (branch.isEmpty()) throw new Backend.BizError(BillEndpoints.REFUSED, "请填写开户支行");
        if (name.isEmpty()) throw new Backend.BizError(BillEndpoints.REFUSED, "请填写开户人姓名");
        if (!luhn(number)) throw new Backend.BizError(BillEndpoints.REFUSED, "银行卡号不正确");
        card.addProperty("bank_id", bankId);
        card.addProperty("bank_name", CoreEndpoints.str(bank, "bank_name"));
        card.addProperty("bank_branch_name", CoreEndpoints.str(bank, "bank_name"));
        card.addProperty("img", CoreEndpoints.str(bank, "icon"));
        card.addProperty("bg_image", req.backend.baseUrl() + "static/card-bg-" + CoreEndpoints.str(bank, "code") + ".png");
        card.addProperty("city_name", city);
        card.addProperty("sub_bank_name", branch);
        card.addProperty("account_name", name);
        card.addProperty("account_num", number);
        card.addProperty("card_number", number);
    }

    /** The Luhn check of a card number of 12 to 19 digits. */
    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
