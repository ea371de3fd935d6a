// Stand-in for the merchant server: the actions of one part of the app (see MerchantServer).
package com.dravivan.server;

import static com.dravivan.server.Data.pick;
import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Merchant profile, settlement account, rates, limits, refund and remark permissions, stores and
 * cashiers. Settlement, rates and limits belong to a merchant: a group body (BodyType 2) reads
 * those of its first merchant, a store (BodyType 5) those of its merchant. Permissions that were
 * never set read as "0". A cashier logs in with its account (a row of users, BodyType 5).
 */
final class MerchantActions {

    private static final Random RANDOM = new Random();

    private MerchantActions() {
    }

    static void register(MerchantServer server, Data data) {
        server.on("GetMerchantInfo", fields -> {
            JsonObject merchant = data.find("merchants", "MerchantID", fields.get("MerchantID"));
            return merchant == null ? MerchantServer.fail("商户不存在") : MerchantServer.ok(pick(merchant,
                    "MerchantCode", "MerchantName", "ContactPerson", "ContactPhone", "DetailAddress"));
        });
        server.on("GetBankAccount", fields -> {
            JsonObject account = data.find("bankAccounts", "MerchantID", merchantOf(data, fields.get("BodyID"), fields.get("BodyType")));
            return account == null ? MerchantServer.fail("未设置结算账户") : MerchantServer.ok(pick(account, "BankAccount"));
        });
        server.on("GetRateInfo", fields -> {
            JsonObject reply = new JsonObject();
            reply.add("KvPairs", rows(data, "rates", "MerchantID", merchantOf(data, fields.get("MerchantID"), fields.get("BodyType")), "Key", "Value"));
            return MerchantServer.ok(reply);
        });
        server.on("GetTradeLimit", fields -> {
            JsonObject reply = new JsonObject();
            reply.add("LimitInfo", rows(data, "limits", "MerchantID", merchantOf(data, fields.get("BodyID"), fields.get("BodyType")),
                    "TradeType", "SingleLimit", "DayLimit", "MonthLimit"));
            return MerchantServer.ok(reply);
        });
        server.on("GetMerPayPermission", fields -> {
            JsonObject merchant = data.find("merchants", "MerchantID", fields.get("MerchantID"));
            if (merchant == null) {
                return MerchantServer.fail("商户不存在");
            }
            JsonObject reply = pick(merchant, "MerchantID", "MerchantCode", "MerchantName");
            JsonObject permission = setting(data, "payPermissions", "MerchantID", fields.get("MerchantID"));
            for (String field : Arrays.asList("IsPosRefund", "IsQRRefund", "IsForceRemark", "ForceRemarkContent")) {
                reply.addProperty(field, text(permission, field));
            }
            return MerchantServer.ok(reply);
        });
        server.on("EditMerPayPermission", fields -> data.find("merchants", "MerchantID", fields.get("MerchantID")) == null
                ? MerchantServer.fail("商户不存在")
                : edit(setting(data, "payPermissions", "MerchantID", fields.get("MerchantID")), fields,
                        "IsPosRefund", "IsQRRefund", "IsForceRemark", "ForceRemarkContent"));
        server.on("GetStoresByMerID", fields -> {
            JsonObject merchant = data.find("merchants", "MerchantID", fields.get("MerchantID"));
            JsonArray stores = new JsonArray();
            for (JsonObject store : data.where("stores", "MerchantID", fields.get("MerchantID"))) {
                JsonObject row = pick(store, "StoreID", "StoreName", "StoreCode");
                row.addProperty("MerchantCode", text(merchant, "MerchantCode"));
                row.addProperty("MerchantName", text(merchant, "MerchantName"));
                stores.add(row);
            }
            return merchant == null ? MerchantServer.fail("商户不存在") : MerchantServer.ok(stores);
        });
        server.on("AddStore", fields -> {
            if (data.find("merchants", "MerchantID", fields.get("MerchantID")) == null) {
                return MerchantServer.fail("商户不存在");
            }
            String id = data.nextId("stores", "StoreID");
            JsonObject store = new JsonObject();
            store.addProperty("StoreID", id);
            store.addProperty("StoreCode", "S" + id + "00001");
            store.addProperty("StoreName", fields.get("StoreName"));
            store.addProperty("MerchantID", fields.get("MerchantID"));
            store.addProperty("ContactPerson", fields.get("ContactPersonal"));
            store.addProperty("Mobile", fields.get("ContactTelephone"));
            store.addProperty("Address", fields.get("Address"));
            data.add("stores", store);
            return MerchantServer.ok(null);
        });
        server.on("DelStore", fields -> {
            JsonObject store = data.find("stores", "StoreID", fields.get("StoreID"));
            if (store == null || !text(store, "MerchantID").equals(fields.get("MerchantID"))) {
                return MerchantServer.fail("门店不存在");
            }
            if (!data.where("cashiers", "StoreID", fields.get("StoreID")).isEmpty()) {
                return MerchantServer.fail("门店下还有收银员，请先删除收银员");
            }
            data.remove("stores", store);
            data.remove("storeRemarks", data.find("storeRemarks", "StoreID", fields.get("StoreID")));
            return MerchantServer.ok(null);
        });
        server.on("GetStoreRemarkInfo", fields -> data.find("stores", "StoreID", fields.get("StoreID")) == null
                ? MerchantServer.fail("门店不存在")
                : MerchantServer.ok(pick(setting(data, "storeRemarks", "StoreID", fields.get("StoreID")), "IsForceRemark", "ForceRemarkContent")));
        server.on("EditStoreRemarkInfo", fields -> data.find("stores", "StoreID", fields.get("StoreID")) == null
                ? MerchantServer.fail("门店不存在")
                : edit(setting(data, "storeRemarks", "StoreID", fields.get("StoreID")), fields, "IsForceRemark", "ForceRemarkContent"));
        server.on("GetCashiers", fields -> cashiers(data, data.where("cashiers", "MerchantID", fields.get("MerchantID"))));
        server.on("GetCashiersByStore", fields -> cashiers(data, data.where("cashiers", "StoreID", fields.get("StoreID"))));
        server.on("AddCashier", fields -> addCashier(data, fields));
        server.on("DelCashier", fields -> {
            JsonObject cashier = data.find("cashiers", "CashierID", fields.get("CashierID"));
            if (cashier == null) {
                return MerchantServer.fail("收银员不存在");
            }
            data.remove("cashiers", cashier);
            data.remove("users", data.find("users", "LoginName", text(cashier, "Account")));
            return MerchantServer.ok(null);
        });
        server.on("GetCashierDetail", fields -> {
            JsonObject cashier = data.find("cashiers", "CashierID", fields.get("CashierID"));
            if (cashier == null) {
                return MerchantServer.fail("收银员不存在");
            }
            JsonObject reply = pick(cashier, "Name", "MobileTelphone", "Address", "Account");
            reply.addProperty("StoreName", text(data.find("stores", "StoreID", text(cashier, "StoreID")), "StoreName"));
            reply.addProperty("Pwd", text(data.find("users", "LoginName", text(cashier, "Account")), "PassWord"));
            return MerchantServer.ok(reply);
        });
        server.on("ResetCashierPwd", fields -> {
            JsonObject cashier = data.find("cashiers", "CashierID", fields.get("CashierID"));
            JsonObject user = data.find("users", "LoginName", text(cashier, "Account"));
            if (user == null) {
                return MerchantServer.fail("收银员不存在");
            }
            String pwd = "c" + (10000000 + RANDOM.nextInt(90000000));
            user.addProperty("PassWord", pwd);
            JsonObject reply = new JsonObject();
            reply.addProperty("Pwd", pwd);
            return MerchantServer.ok(reply);
        });
    }

    /** The merchants of a body: a group's (BodyType 2), a store's (5), or the merchant itself. */
    static List<JsonObject> merchantsOf(Data data, String bodyId, String bodyType) {
        if ("2".equals(bodyType)) {
            return data.where("merchants", "BodyID", bodyId);
        }
        String id = "5".equals(bodyType) ? text(data.find("stores", "StoreID", bodyId), "MerchantID") : bodyId;
        return data.where("merchants", "MerchantID", id);
    }

    private static String merchantOf(Data data, String bodyId, String bodyType) {
        List<JsonObject> merchants = merchantsOf(data, bodyId, bodyType);
        return merchants.isEmpty() ? null : text(merchants.get(0), "MerchantID");
    }

    private static JsonArray rows(Data data, String table, String field, String value, String... fields) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : data.where(table, field, value)) {
            rows.add(pick(row, fields));
        }
        return rows;
    }

    /** The settings row of a merchant or store, added with every flag "0" when there is none. */
    private static JsonObject setting(Data data, String table, String key, String id) {
        JsonObject row = data.find(table, key, id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty(key, id);
            for (String flag : Arrays.asList("IsPosRefund", "IsQRRefund", "IsForceRemark")) {
                row.addProperty(flag, "0");
            }
            row.addProperty("ForceRemarkContent", "");
            data.add(table, row);
        }
        return row;
    }

    private static JsonObject edit(JsonObject row, Map<String, String> fields, String... names) {
        for (String name : names) {
            if (fields.containsKey(name)) {
                row.addProperty(name, fields.get(name));
            }
        }
        return MerchantServer.ok(null);
    }

    private static JsonObject cashiers(Data data, List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cashier : rows) {
            JsonObject row = pick(cashier, "CashierID", "Name", "Account", "MobileTelphone");
            row.addProperty("StoreName", text(data.find("stores", "StoreID", text(cashier, "StoreID")), "StoreName"));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("CashierList", MerchantServer.list(list));
        return MerchantServer.ok(reply);
    }

    /** A cashier of a store, and the login it gets: the account starts with c and is not taken yet. */
    private static JsonObject addCashier(Data data, Map<String, String> fields) {
        String account = fields.getOrDefault("Account", "");
        JsonObject store = data.find("stores", "StoreID", fields.get("StoreID"));
        if (store == null) {
            return MerchantServer.fail("门店不存在");
        }
        if (!account.toLowerCase().startsWith("c") || String.valueOf(fields.get("Password")).length() < 8) {
            return MerchantServer.fail("账号须以c开头，密码不少于8位");
        }
        for (JsonObject user : data.rows("users")) {
            if (text(user, "LoginName").equalsIgnoreCase(account)) {
                return MerchantServer.fail("登录账号已存在");
            }
        }
        String id = data.nextId("cashiers", "CashierID");
        JsonObject cashier = new JsonObject();
        cashier.addProperty("CashierID", id);
        cashier.addProperty("Name", fields.get("Name"));
        cashier.addProperty("Account", account);
        cashier.addProperty("MobileTelphone", fields.get("Mobile"));
        cashier.addProperty("Address", fields.get("Address"));
        cashier.addProperty("StoreID", text(store, "StoreID"));
        cashier.addProperty("MerchantID", text(store, "MerchantID"));
        data.add("cashiers", cashier);
        JsonObject user = pick(cashier, "MerchantID", "StoreID");
        user.addProperty("LoginName", account);
        user.addProperty("PassWord", fields.get("Password"));
        user.addProperty("LoginUserID", data.nextId("users", "LoginUserID"));
        user.addProperty("BodyType", "5");
        user.addProperty("UserID", id);
        user.addProperty("DataPermission", "0");
        user.addProperty("IsNeedModifyPwd", "0");
        user.addProperty("Enabled", "1");
        data.add("users", user);
        return MerchantServer.ok(null);
    }
}
