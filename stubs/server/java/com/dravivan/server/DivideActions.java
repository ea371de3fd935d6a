// Stand-in for the merchant server: profit sharing (ledger) and combined orders (see MerchantServer).
package com.dravivan.server;

import static com.dravivan.server.Data.pick;
import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A body (BodyID, BodyType) sees the orders of its merchants ({@link MerchantActions#merchantsOf}).
 * Sharing is kept per target, an order ("Normal") or a combined order ("Combined"): the ledger
 * accounts of the target's merchant (ledgerAccounts) receive entries (ledgers) that are pending
 * until confirmed into a record (ledgerOrders, "审核中"). Entries of a passed record ("审核通过")
 * become "分账成功" when queried; the record is then "分账完成". A combined order ("初始" while
 * editable) links paid orders (combinedDetails) that are neither combined nor shared elsewhere.
 */
final class DivideActions {

    private static final String PAID = "交易成功";
    private static final String OPEN = "初始";

    private DivideActions() {
    }

    static void register(MerchantServer server, Data data) {
        for (String kind : new String[]{"Normal", "Combined"}) {
            String suffix = kind.equals("Normal") ? "" : "4Combined";
            server.on("GetAccountUser" + suffix, f -> {
                JsonObject target = target(data, kind, f);
                if (target == null) {
                    return MerchantServer.fail("订单不存在");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject account : data.where("ledgerAccounts", "MerchantID", text(target, "MerchantID"))) {
                    String key = f.getOrDefault("AccountUserName", "");
                    if (text(account, "Name").contains(key) || text(account, "BankCardNum").contains(key)) {
                        rows.add(pick(account, "AccountUserID", "Name", "BankCardNum"));
                    }
                }
                return MerchantServer.ok(wrap("AccountUserInfo", MerchantServer.list(rows)));
            });
            server.signedEmpty("GetAccountUser" + suffix, "AccountUserName");
            server.on("GetLedgerInfo4" + kind, f -> {
                JsonObject target = target(data, kind, f);
                if (target == null) {
                    return MerchantServer.fail("订单不存在");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject entry : pending(data, kind, f.get("OrderID"))) {
                    JsonObject account = data.find("ledgerAccounts", "AccountUserID", text(entry, "AccountUserID"));
                    JsonObject row = pick(entry, "LedgerTempID", "LedgerAccountMoney");
                    row.addProperty("AccountName", text(account, "Name"));
                    row.addProperty("BankCardNumber", text(account, "BankCardNum"));
                    rows.add(row);
                }
                JsonObject record = record(data, kind, f.get("OrderID"));
                JsonObject reply = wrap("LedgerInfo", MerchantServer.list(rows));
                reply.addProperty("AuditStatus", record == null ? "未申请" : text(record, "OrderStatus"));
                reply.addProperty("AuditMind", text(record, "AuditMind"));
                return MerchantServer.ok(reply);
            });
            server.on("AddLedgerInfo4" + kind, f -> addLedger(data, kind, f));
            server.on("DelLedgerInfo4" + kind, f -> {
                JsonObject entry = data.find("ledgers", "LedgerTempID", f.get("LedgerTempID"));
                if (entry == null || !text(entry, "LedgerAccountOrderID").isEmpty() || !kind.equals(text(entry, "Kind"))
                        || target(data, kind, f.get("BodyType"), f.get("BodyID"), text(entry, "OrderID")) == null) {
                    return MerchantServer.fail("分账信息不存在");
                }
                data.remove("ledgers", entry);
                return MerchantServer.ok(null);
            });
            server.on(kind.equals("Normal") ? "ConfirmLedger" : "ConfirmLedger4Combined", f -> confirm(data, kind, f));
        }
        for (String action : new String[]{"GetLedgerInfo4Normal", "AddLedgerInfo4Normal", "DelLedgerInfo4Normal",
                "ConfirmLedger", "GetLedgerAccountOrderDetail"}) {
            server.unsigned(action, "UserID");
        }
        server.unsigned("GetAccountUser", "UserID");
        server.unsigned("GetLedgerAccountOrderInfo", "BodyType", "UserID");
        server.on("GetLedgerAccountOrderInfo", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newestFirst(data.rows("ledgerOrders"))) {
                if (mine(data, f, record) && within(record, f)) {
                    rows.add(pick(record, "LedgerAccountOrderID", "OrderNumber", "CreateTime", "FinishedTime",
                            "OrderStatus", "OrderMoney"));
                }
            }
            return MerchantServer.ok(wrap("LedgerAccountOrders", page(rows, f)));
        });
        server.on("GetLedgerAccountOrderDetail", f -> {
            JsonObject record = data.find("ledgerOrders", "LedgerAccountOrderID", f.get("LedgerAccountOrderID"));
            if (record == null || !mine(data, f, record)) {
                return MerchantServer.fail("分账记录不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entry : data.where("ledgers", "LedgerAccountOrderID", text(record, "LedgerAccountOrderID"))) {
                JsonObject account = data.find("ledgerAccounts", "AccountUserID", text(entry, "AccountUserID"));
                JsonObject row = pick(entry, "LedgerAccountMoney", "LedgerAccountStatus", "SettleStatus", "LedgerTempID");
                row.addProperty("AccountName", text(account, "Name"));
                row.addProperty("BankCardNumber", text(account, "BankCardNum"));
                rows.add(row);
            }
            return MerchantServer.ok(wrap("LedgerAccountOrderDetails", MerchantServer.list(rows)));
        });
        server.on("QueryLedgerInfo", f -> {
            JsonObject entry = data.find("ledgers", "LedgerTempID", f.get("LedgerTempID"));
            JsonObject record = data.find("ledgerOrders", "LedgerAccountOrderID", text(entry, "LedgerAccountOrderID"));
            if (record == null || !mine(data, f, record)) {
                return MerchantServer.fail("分账记录不存在");
            }
            if (text(record, "OrderStatus").equals("审核中")) {
                return MerchantServer.fail("分账申请审核中，请稍后查询");
            }
            entry.addProperty("LedgerAccountStatus", "分账成功");
            boolean done = true;
            for (JsonObject other : data.where("ledgers", "LedgerAccountOrderID", text(record, "LedgerAccountOrderID"))) {
                done &= text(other, "LedgerAccountStatus").equals("分账成功");
            }
            if (done && text(record, "FinishedTime").isEmpty()) {
                record.addProperty("OrderStatus", "分账完成");
                record.addProperty("FinishedTime", now());
            }
            return MerchantServer.ok(null);
        });
        combined(server, data);
    }

    private static void combined(MerchantServer server, Data data) {
        server.on("GetCombinedOrderStatus", f -> MerchantServer.ok(wrap("KvPairs", data.array("combinedStatus"))));
        server.on("GetCombinedOrderInfo", f -> {
            JsonObject status = data.find("combinedStatus", "Key", f.getOrDefault("OrderStatus", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject combined : newestFirst(data.rows("combinedOrders"))) {
                if (mine(data, f, combined) && within(combined, f)
                        && (text(status, "Key").isEmpty() || text(status, "Value").equals(text(combined, "OrderStatus")))) {
                    JsonObject row = pick(combined, "CombinedOrderID", "OrderNumber", "OrderStatus", "CreateTime");
                    row.addProperty("OrderMoney", money(data, "Combined", combined).toPlainString());
                    rows.add(row);
                }
            }
            return MerchantServer.ok(wrap("CombinedOrders", page(rows, f)));
        });
        server.on("AddCombinedOrder", f -> {
            List<JsonObject> merchants = MerchantActions.merchantsOf(data, f.get("BodyID"), f.get("BodyType"));
            if (merchants.isEmpty()) {
                return MerchantServer.fail("商户不存在");
            }
            JsonObject row = new JsonObject();
            String id = data.nextId("combinedOrders", "CombinedOrderID");
            row.addProperty("CombinedOrderID", id);
            row.addProperty("MerchantID", text(merchants.get(0), "MerchantID"));
            row.addProperty("OrderNumber", "HD" + now().substring(0, 4) + String.format("%09d", Long.parseLong(id)));
            row.addProperty("OrderStatus", OPEN);
            row.addProperty("CreateTime", now());
            data.add("combinedOrders", row);
            return msg("创建成功");
        });
        server.on("GetCombinedOrderDetail", f -> {
            JsonObject combined = data.find("combinedOrders", "CombinedOrderID", f.get("CombinedOrderID"));
            if (combined == null) {
                return MerchantServer.fail("合并订单不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject detail : data.where("combinedDetails", "CombinedOrderID", f.get("CombinedOrderID"))) {
                JsonObject order = data.find("orders", "OrderID", text(detail, "OrderID"));
                JsonObject row = pick(detail, "CombinedOrderDetailID", "CreateTime");
                row.addProperty("OrderNumber", text(order, "OrderNumber"));
                row.addProperty("OrderMoney", text(order, "OrderMoney"));
                row.addProperty("OrderTime", text(order, "CreateTime"));
                row.addProperty("TradeType", text(order, "CardType"));
                rows.add(row);
            }
            JsonObject reply = wrap("CombinedOrderDetails", MerchantServer.list(rows));
            reply.addProperty("CanLedgerAccount", OPEN.equals(text(combined, "OrderStatus")) && !rows.isEmpty() ? "1" : "0");
            return MerchantServer.ok(reply);
        });
        server.on("DeleteCombinedOrderDetail", f -> {
            JsonObject detail = data.find("combinedDetails", "CombinedOrderDetailID", f.get("CombinedOrderDetailID"));
            JsonObject combined = data.find("combinedOrders", "CombinedOrderID", text(detail, "CombinedOrderID"));
            if (combined == null) {
                return MerchantServer.fail("关联订单不存在");
            }
            if (!OPEN.equals(text(combined, "OrderStatus")) || !pending(data, "Combined", text(combined, "CombinedOrderID")).isEmpty()) {
                return MerchantServer.fail("合并订单已有分账信息，不可修改");
            }
            data.remove("combinedDetails", detail);
            return msg("删除成功");
        });
        server.on("GetOrderInfoByCombinedOrder", f -> {
            JsonObject combined = data.find("combinedOrders", "CombinedOrderID", f.get("CombinedOrderID"));
            if (combined == null || !mine(data, f, combined)) {
                return MerchantServer.fail("合并订单不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : newestFirst(data.where("orders", "MerchantID", text(combined, "MerchantID")))) {
                if (free(data, order) && within(order, f) && text(order, "OrderNumber").contains(f.getOrDefault("OrderNumber", ""))
                        && text(order, "Remark").contains(f.getOrDefault("Remark", ""))) {
                    JsonObject row = pick(order, "OrderID", "OrderNumber", "Remark", "OrderMoney", "CreateTime");
                    row.addProperty("TradeType", text(order, "CardType"));
                    row.addProperty("FinishedTime", text(order, "CreateTime"));
                    rows.add(row);
                }
            }
            return MerchantServer.ok(wrap("CombinedValidOrders", page(rows, f)));
        });
        server.on("AddCombinedOrderDetail", f -> {
            JsonObject combined = data.find("combinedOrders", "CombinedOrderID", f.get("CombinedOrderID"));
            if (combined == null || !mine(data, f, combined)) {
                return MerchantServer.fail("合并订单不存在");
            }
            if (!OPEN.equals(text(combined, "OrderStatus")) || !pending(data, "Combined", text(combined, "CombinedOrderID")).isEmpty()) {
                return MerchantServer.fail("合并订单已有分账信息，不可修改");
            }
            List<JsonObject> orders = new ArrayList<>();
            for (String id : f.getOrDefault("OrderID", "").split(",")) {
                JsonObject order = data.find("orders", "OrderID", id.trim());
                if (order == null || !text(order, "MerchantID").equals(text(combined, "MerchantID")) || !free(data, order)) {
                    return MerchantServer.fail("订单" + text(order, "OrderNumber") + "不可合并");
                }
                orders.add(order);
            }
            for (JsonObject order : orders) {
                JsonObject row = new JsonObject();
                row.addProperty("CombinedOrderDetailID", data.nextId("combinedDetails", "CombinedOrderDetailID"));
                row.addProperty("CombinedOrderID", text(combined, "CombinedOrderID"));
                row.addProperty("OrderID", text(order, "OrderID"));
                row.addProperty("CreateTime", now());
                data.add("combinedDetails", row);
            }
            return msg("添加成功");
        });
    }

    /** Adds a pending entry: a fixed amount (AccountMode 2) or a percentage (1) of the target's money. */
    private static JsonObject addLedger(Data data, String kind, Map<String, String> f) {
        JsonObject target = target(data, kind, f);
        if (target == null) {
            return MerchantServer.fail("订单不存在");
        }
        String refused = refused(data, kind, target);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        JsonObject account = data.find("ledgerAccounts", "AccountUserID", f.get("AccountUserID"));
        if (account == null || !text(account, "MerchantID").equals(text(target, "MerchantID"))) {
            return MerchantServer.fail("分账账户不存在");
        }
        BigDecimal money = money(data, kind, target);
        BigDecimal amount;
        boolean percent = "1".equals(f.get("AccountMode"));
        try {
            BigDecimal number = new BigDecimal(f.get("LedgerNum"));
            amount = (percent ? money.multiply(number).movePointLeft(2) : number).setScale(2, RoundingMode.HALF_UP);
            if (number.signum() <= 0 || amount.signum() <= 0 || percent && number.compareTo(BigDecimal.valueOf(100)) > 0) {
                throw new NumberFormatException();
            }
        } catch (RuntimeException e) {
            return MerchantServer.fail(percent ? "分账比例无效" : "分账金额无效");
        }
        BigDecimal total = amount;
        for (JsonObject entry : pending(data, kind, text(target, "ID"))) {
            total = total.add(new BigDecimal(text(entry, "LedgerAccountMoney")));
        }
        if (total.compareTo(money) > 0) {
            return MerchantServer.fail("分账总额不能超过订单金额" + money.toPlainString() + "元");
        }
        JsonObject row = new JsonObject();
        row.addProperty("LedgerTempID", data.nextId("ledgers", "LedgerTempID"));
        row.addProperty("Kind", kind);
        row.addProperty("OrderID", text(target, "ID"));
        row.addProperty("AccountUserID", text(account, "AccountUserID"));
        row.addProperty("AccountMode", percent ? "1" : "2");
        row.addProperty("LedgerNum", f.get("LedgerNum"));
        row.addProperty("LedgerAccountMoney", amount.toPlainString());
        row.addProperty("LedgerAccountOrderID", "");
        data.add("ledgers", row);
        return msg("添加成功");
    }

    /** Submits the pending entries of a target as one record for audit. */
    private static JsonObject confirm(Data data, String kind, Map<String, String> f) {
        JsonObject target = target(data, kind, f);
        if (target == null) {
            return MerchantServer.fail("订单不存在");
        }
        List<JsonObject> entries = pending(data, kind, text(target, "ID"));
        if (entries.isEmpty()) {
            return MerchantServer.fail("请先添加分账信息");
        }
        String refused = refused(data, kind, target);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        String id = data.nextId("ledgerOrders", "LedgerAccountOrderID");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject entry : entries) {
            total = total.add(new BigDecimal(text(entry, "LedgerAccountMoney")));
            entry.addProperty("LedgerAccountOrderID", id);
            entry.addProperty("LedgerAccountStatus", "待分账");
            entry.addProperty("SettleStatus", "未结算");
        }
        JsonObject record = pick(target, "MerchantID", "OrderNumber");
        record.addProperty("LedgerAccountOrderID", id);
        record.addProperty("Kind", kind);
        record.addProperty("OrderID", text(target, "ID"));
        record.addProperty("OrderMoney", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("OrderStatus", "审核中");
        record.addProperty("AuditMind", "");
        record.addProperty("FinishedTime", "");
        record.addProperty("CreateTime", now());
        data.add("ledgerOrders", record);
        if (kind.equals("Combined")) {
            data.find("combinedOrders", "CombinedOrderID", text(target, "ID")).addProperty("OrderStatus", "审核中");
        }
        return msg("分账申请已提交");
    }

    /** Why entries can't be added to or submitted for a target now, or null when they can. */
    private static String refused(Data data, String kind, JsonObject target) {
        JsonObject record = record(data, kind, text(target, "ID"));
        if (record != null && !text(record, "OrderStatus").equals("审核拒绝")) {
            return "该订单已申请分账(" + text(record, "OrderStatus") + ")";
        }
        if (kind.equals("Normal") && !PAID.equals(text(target, "OrderStatus"))) {
            return "该订单不可分账";
        }
        if (kind.equals("Normal") && data.find("combinedDetails", "OrderID", text(target, "ID")) != null) {
            return "该订单已合并，请在合并订单中分账";
        }
        if (kind.equals("Combined") && (!OPEN.equals(text(target, "OrderStatus"))
                || data.find("combinedDetails", "CombinedOrderID", text(target, "ID")) == null)) {
            return "合并订单不可分账";
        }
        return null;
    }

    private static JsonObject target(Data data, String kind, Map<String, String> f) {
        return target(data, kind, f.get("BodyType"), f.get("BodyID"), f.get("OrderID"));
    }

    /** The order (or combined order) with the id if the body sees it, as a copy with its id under "ID". */
    private static JsonObject target(Data data, String kind, String bodyType, String bodyId, String id) {
        JsonObject row = kind.equals("Normal") ? data.find("orders", "OrderID", id)
                : data.find("combinedOrders", "CombinedOrderID", id);
        boolean mine = false;
        for (JsonObject merchant : MerchantActions.merchantsOf(data, bodyId, bodyType)) {
            mine |= row != null && text(merchant, "MerchantID").equals(text(row, "MerchantID"));
        }
        if (!mine) {
            return null;
        }
        JsonObject copy = row.deepCopy();
        copy.addProperty("ID", id);
        return copy;
    }

    private static boolean mine(Data data, Map<String, String> f, JsonObject row) {
        for (JsonObject merchant : MerchantActions.merchantsOf(data, f.get("BodyID"), f.get("BodyType"))) {
            if (text(merchant, "MerchantID").equals(text(row, "MerchantID"))) {
                return true;
            }
        }
        return false;
    }

    /** The money to share: the order's, or the sum of a combined order's linked orders. */
    private static BigDecimal money(Data data, String kind, JsonObject target) {
        if (kind.equals("Normal")) {
            return new BigDecimal(text(target, "OrderMoney"));
        }
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonObject detail : data.where("combinedDetails", "CombinedOrderID", text(target, "CombinedOrderID"))) {
            sum = sum.add(new BigDecimal(text(data.find("orders", "OrderID", text(detail, "OrderID")), "OrderMoney")));
        }
        return sum;
    }

    private static List<JsonObject> pending(Data data, String kind, String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : data.where("ledgers", "OrderID", id)) {
            if (kind.equals(text(entry, "Kind")) && text(entry, "LedgerAccountOrderID").isEmpty()) {
                rows.add(entry);
            }
        }
        return rows;
    }

    /** The latest record of a target, or null. */
    private static JsonObject record(Data data, String kind, String id) {
        JsonObject latest = null;
        for (JsonObject record : data.where("ledgerOrders", "OrderID", id)) {
            latest = kind.equals(text(record, "Kind")) ? record : latest;
        }
        return latest;
    }

    /** A paid order that is neither in a combined order nor shared on its own. */
    private static boolean free(Data data, JsonObject order) {
        return PAID.equals(text(order, "OrderStatus")) && data.find("combinedDetails", "OrderID", text(order, "OrderID")) == null
                && data.find("ledgers", "OrderID", text(order, "OrderID")) == null;
    }

    /** Whether the row's CreateTime falls in BeginDate..EndDate (yyyy-MM-dd), when given. */
    private static boolean within(JsonObject row, Map<String, String> f) {
        String day = text(row, "CreateTime").length() < 10 ? "" : text(row, "CreateTime").substring(0, 10);
        String begin = f.getOrDefault("BeginDate", "");
        String end = f.getOrDefault("EndDate", "");
        return (begin.isEmpty() || day.compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0)
                && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Collections.reverseOrder((a, b) -> text(a, "CreateTime").compareTo(text(b, "CreateTime"))));
        return sorted;
    }

    private static JsonArray page(List<JsonObject> rows, Map<String, String> f) {
        int size = Math.max(1, number(f.get("PageSize"), 100));
        int from = (Math.max(1, number(f.get("StartPage"), 1)) - 1) * size;
        return MerchantServer.list(rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + size)));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject wrap(String name, JsonArray rows) {
        JsonObject object = new JsonObject();
        object.add(name, rows);
        return object;
    }

    private static JsonObject msg(String msg) {
        JsonObject reply = MerchantServer.ok(null);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
