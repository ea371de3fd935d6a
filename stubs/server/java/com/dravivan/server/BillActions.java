// Stand-in for the merchant server's bill actions: the order lists (today, history, day-cut) with
// their totals, rights orders, the filter dictionaries, stores and sub-merchants, order detail, QR
// refunds, the pay and refund status queries, and instalment orders.
package com.dravivan.server;

import static com.dravivan.server.Data.pick;
import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders (table "orders") get the fields of their "orderDetails" row when the server starts. A
 * refund is an order row with "SourceOrderID" and a negative amount. Totals count the paid orders
 * ("交易成功"), as Home does ({@link HomeActions#paid}). A merchant's "dayCuts" row moves its orders
 * from "CutTime" on to the next settlement day. The filter dictionaries map a Key to the order
 * field's value.
 */
final class BillActions {

    private BillActions() {
    }

    static void register(MerchantServer server, Data data) {
        for (JsonObject extra : data.rows("orderDetails")) {
            JsonObject order = data.find("orders", "OrderID", text(extra, "OrderID"));
            if (order == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> field : extra.entrySet()) {
                order.add(field.getKey(), field.getValue());
            }
        }
        server.on("QueryOrderToday", fields -> bills(data, fields, Data.today(), false));
        server.on("QueryOrderHistory", fields -> bills(data, fields, LocalDate.now().minusDays(1).toString(), false));
        server.on("QueryDayCutOrder", fields -> bills(data, fields, Data.today(), true));
        server.on("GetRightsOrderInfo", fields -> rights(data, fields));
        server.on("GetTradeType", fields -> pairs(data, "tradeTypes"));
        server.on("GetCardType", fields -> pairs(data, "cardTypes"));
        server.on("GetTradeStatus", fields -> pairs(data, "tradeStatuses"));
        server.on("GetStoreInfo", fields -> {
            // a comma list of merchants; a group's BodyID names all its merchants
            List<String> ids = Arrays.asList(or(fields.get("MerchantID"), "").split(","));
            JsonArray stores = new JsonArray();
            for (JsonObject store : data.rows("stores")) {
                String group = text(data.find("merchants", "MerchantID", text(store, "MerchantID")), "BodyID");
                if (ids.contains(text(store, "MerchantID")) || !group.isEmpty() && ids.contains(group)) {
                    stores.add(pick(store, "StoreID", "StoreName", "StoreCode"));
                }
            }
            return MerchantServer.ok(stores);
        });
        server.on("GetSubMerchantInfo", fields -> {
            String body = or(fields.get("BodyID"), or(fields.get("bodyId"), ""));
            String type = or(fields.get("BodyType"), or(fields.get("bodyType"), ""));
            String own = "5".equals(type) ? text(data.find("stores", "StoreID", body), "MerchantID") : body;
            JsonArray merchants = new JsonArray();
            for (JsonObject merchant : data.rows("merchants")) {
                if (text(merchant, "2".equals(type) ? "BodyID" : "MerchantID").equals(own) && !own.isEmpty()) {
                    merchants.add(pick(merchant, "MerchantID", "MerchantCode", "MerchantName"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("MerchantList", merchants);
            return MerchantServer.ok(reply);
        });
        server.on("GetOrderDetailV2", fields -> detail(data, fields.get("OrderID"), "http://127.0.0.1:" + server.port() + "/"));
        server.on("DoQrPartRefund", fields -> refund(data, fields));
        server.on("Query4App", fields -> query(data, fields.get("QueryID"), false));
        server.on("RefundQuery4App", fields -> query(data, fields.get("QueryID"), true));
        server.on("GetFqOrder", fields -> {
            List<JsonObject> rows = newestFirst(data.where("fqOrders", "MerchantID", fields.get("MerchantID")));
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, fields)) {
                list.add(pick(row, "FqOrderID", "OrderNumber", "OrderMoney", "TradeType", "OrderStatus", "CreateTime"));
            }
            JsonObject reply = new JsonObject();
            reply.add("OrderInfo", list);
            return MerchantServer.ok(reply);
        });
        server.on("GetFqOrderDetail", fields -> {
            JsonObject row = data.find("fqOrders", "FqOrderID", fields.get("FqOrderID"));
            if (row == null) {
                return MerchantServer.fail("订单不存在");
            }
            JsonObject reply = pick(row, "OrderNumber", "OrderMoney", "OrderStatus", "CreateTime", "TradeType");
            merchant(data, row, reply);
            reply.addProperty("StoreName", text(data.find("stores", "StoreID", text(row, "StoreID")), "StoreName"));
            return MerchantServer.ok(reply);
        });
    }

    /** The orders of a body in a range (default: the whole day), filtered, with totals and a page. */
    private static JsonObject bills(Data data, Map<String, String> fields, String day, boolean dayCut) {
        String begin = or(fields.get("BeginDate"), day + " 00:00:00");
        String end = or(fields.get("EndDate"), day + " 23:59:59");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject order : data.rows("orders")) {
            String time = dayCut ? settled(data, order) : text(order, "CreateTime");
            if (!mine(data, fields, order) || time.compareTo(begin) < 0 || time.compareTo(end) > 0
                    || !is(data, "tradeTypes", fields.get("TradeType"), tradeType(order))
                    || !is(data, "cardTypes", fields.get("CardType"), text(order, "CardType"))
                    || !is(data, "tradeStatuses", fields.get("TradeStatus"), text(order, "OrderStatus"))) {
                continue;
            }
            rows.add(order);
            if (HomeActions.PAID.equals(text(order, "OrderStatus"))) {
                money = money.add(new BigDecimal(or(text(order, "OrderMoney"), "0")));
                fee = fee.add(new BigDecimal(or(text(order, "Fee"), "0")));
                count++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("TotalMoney", money.setScale(2).toPlainString());
        reply.addProperty("TotalFee", fee.setScale(2).toPlainString());
        reply.addProperty("ToAccountMoney", money.subtract(fee).setScale(2).toPlainString());
        reply.addProperty("TotalCount", String.valueOf(count));
        JsonArray list = new JsonArray();
        for (JsonObject order : page(newestFirst(rows), fields)) {
            JsonObject row = pick(order, "OrderID", "OrderMoney", "CardType", "OrderStatus");
            row.addProperty("TradeTime", text(order, "CreateTime"));
            list.add(row);
        }
        reply.add("OrderInfo", list);
        return MerchantServer.ok(reply);
    }

    private static JsonObject rights(Data data, Map<String, String> fields) {
        Map<String, String> scope = new HashMap<>(fields);
        scope.remove("UserID");
        String number = or(fields.get("OrderNumber"), "");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : data.rows("rightsOrders")) {
            String time = text(row, "CreateTime");
            if (mine(data, scope, row) && time.compareTo(or(fields.get("BeginDate"), "")) >= 0
                    && time.compareTo(or(fields.get("EndDate"), "9999-12-31 23:59:59")) <= 0
                    && (text(row, "OrderNumber") + " " + text(row, "SourceOrderNumber")).contains(number)) {
                rows.add(row);
                sum = sum.add(new BigDecimal(text(row, "OrderMoney")));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : page(newestFirst(rows), fields)) {
            JsonObject out = pick(row, "RightsOrderID", "OrderNumber", "OrderMoney", "CreateTime", "OrderStatus",
                    "OrderType", "SourceOrderNumber");
            String finished = text(row, "FinishTime");
            out.addProperty("FinishedTime", finished.isEmpty() ? "" : text(row, "CreateTime").substring(0, 11) + finished);
            merchant(data, row, out);
            list.add(out);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("SumMoney", sum.setScale(2).toPlainString());
        reply.addProperty("Count", String.valueOf(rows.size()));
        reply.add("RightsOrders", list);
        return MerchantServer.ok(reply);
    }

    private static JsonObject pairs(Data data, String table) {
        JsonArray pairs = new JsonArray();
        for (JsonObject row : data.rows(table)) {
            pairs.add(pick(row, "Key", "Value"));
        }
        JsonObject reply = new JsonObject();
        reply.add("KvPairs", pairs);
        return MerchantServer.ok(reply);
    }

    private static JsonObject detail(Data data, String id, String base) {
        JsonObject order = data.find("orders", "OrderID", id);
        if (order == null) {
            return MerchantServer.fail("订单不存在");
        }
        String status = text(order, "OrderStatus");
        JsonObject reply = pick(order, "OrderMoney", "CardType", "QRType", "OrderNumber", "ChannelOrderNumber",
                "UATTradeOrderNumber", "CreateTime", "TerminalVocherNo", "TerminalAuthorizationCode", "TerminalSN",
                "BankName", "BankCardNum", "Remark");
        if (order.has("SignImgBase64")) {
            reply.add("SignImgBase64", order.get("SignImgBase64"));
        }
        merchant(data, order, reply);
        reply.addProperty("TradeType", tradeType(order));
        reply.addProperty("Orderid", text(order, "OrderNumber"));
        reply.addProperty("QueryID", text(order, "OrderNumber"));
        reply.addProperty("TerminalNumber", text(order, "TerminalSN"));
        reply.addProperty("MerchantHandlingCharge", or(text(order, "Fee"), "0.00"));
        reply.addProperty("OrderStatusDesc", status);
        JsonArray relations = new JsonArray();
        boolean refunding = false;
        for (JsonObject refund : data.where("orders", "SourceOrderID", id)) {
            JsonObject relation = pick(refund, "OrderNumber", "OrderMoney", "OrderStatus", "CreateTime");
            relation.addProperty("TradeType", text(refund, "CardType"));
            relations.add(relation);
            refunding |= "退款中".equals(text(refund, "OrderStatus"));
        }
        reply.add("RelationOrders", relations);
        reply.addProperty("AuthQrCodeAddress", "预授权".equals(tradeType(order)) ? QrImages.url(base, text(order, "OrderNumber")) : "");
        reply.addProperty("CanLedgerAccount", "1".equals(text(order, "CanLedgerAccount")) ? "1" : "0");
        reply.addProperty("CanQueryOrderStatus", "支付中".equals(status) ? "1" : "0");
        reply.addProperty("CanQueryRefundStatus", refunding ? "1" : "0");
        reply.addProperty("IsSupportRefund", "交易成功".equals(status) && refundable(data, order) > 0 ? "1" : "0");
        return MerchantServer.ok(reply);
    }

    /** Refunds part of a QR order: the merchant's refund password, and at most what is left (in fen). */
    private static JsonObject refund(Data data, Map<String, String> fields) {
        JsonObject order = data.find("orders", "OrderID", fields.get("OrderID"));
        JsonObject merchant = data.find("merchants", "MerchantID", fields.get("MerchantID"));
        if (order == null || merchant == null) {
            return MerchantServer.fail("订单不存在");
        }
        if (!HomeActions.returnPwd(data, text(merchant, "MerchantID")).equals(fields.get("RefundPwd"))) {
            return MerchantServer.fail("退款密码错误");
        }
        if (!"交易成功".equals(text(order, "OrderStatus")) || !tradeType(order).matches("微信|支付宝|银联扫码")) {
            return MerchantServer.fail("该交易不支持退款");
        }
        long fen;
        try {
            fen = Long.parseLong(or(fields.get("RefundMoney"), "0"));
        } catch (NumberFormatException e) {
            fen = 0;
        }
        long left = refundable(data, order);
        if (fen <= 0 || fen > left) {
            return MerchantServer.fail("退款金额超过可退金额");
        }
        JsonObject refund = pick(order, "MerchantID", "StoreID", "UserID", "TerminalSN", "TradeType");
        String id = data.nextId("orders", "OrderID");
        refund.addProperty("OrderID", id);
        refund.addProperty("OrderNumber", "R" + id);
        refund.addProperty("SourceOrderID", text(order, "OrderID"));
        refund.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        refund.addProperty("CardType", "退货");
        refund.addProperty("OrderMoney", BigDecimal.valueOf(-fen, 2).toPlainString());
        refund.addProperty("OrderStatus", "退款成功");
        data.add("orders", refund);
        if (fen == left) {
            order.addProperty("OrderStatus", "已退款");
        }
        return MerchantServer.ok(null);
    }

    /** Asks the channel again: a paying order, or the order's pending refunds, take the channel's state. */
    private static JsonObject query(Data data, String number, boolean refunds) {
        JsonObject order = data.find("orders", "OrderNumber", number);
        if (order == null) {
            return MerchantServer.fail("订单不存在");
        }
        String state = refunds ? "无退款中的交易" : text(order, "OrderStatus");
        if (refunds) {
            for (JsonObject refund : data.where("orders", "SourceOrderID", text(order, "OrderID"))) {
                if ("退款中".equals(text(refund, "OrderStatus"))) {
                    refund.addProperty("OrderStatus", or(text(refund, "ChannelStatus"), "退款失败"));
                    state = text(refund, "OrderStatus");
                }
            }
        } else if ("支付中".equals(state)) {
            state = or(text(order, "ChannelStatus"), "交易失败");
            order.addProperty("OrderStatus", state);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("orderid", number);
        reply.addProperty("money", text(order, "OrderMoney"));
        reply.addProperty("tips", (refunds ? "退款状态：" : "交易状态：") + state);
        return MerchantServer.ok(reply);
    }

    /** Fen of an order not yet refunded (refunds that did not fail count against it). */
    private static long refundable(Data data, JsonObject order) {
        BigDecimal left = new BigDecimal(or(text(order, "OrderMoney"), "0"));
        for (JsonObject refund : data.where("orders", "SourceOrderID", text(order, "OrderID"))) {
            if (!"退款失败".equals(text(refund, "OrderStatus"))) {
                left = left.add(new BigDecimal(or(text(refund, "OrderMoney"), "0")));
            }
        }
        return left.movePointRight(2).longValue();
    }

    /** Whether a row belongs to the body asking (a cashier's own, a store's, a merchant's or a group's) and its filters. */
    private static boolean mine(Data data, Map<String, String> fields, JsonObject row) {
        String type = or(fields.get("BodyType"), "");
        String body = or(fields.get("BodyID"), "");
        String user = or(fields.get("UserID"), "");
        boolean in = "5".equals(type) ? text(row, "StoreID").equals(body) && (user.isEmpty() || user.equals(text(row, "UserID")))
                : "2".equals(type) ? body.equals(text(data.find("merchants", "MerchantID", text(row, "MerchantID")), "BodyID"))
                : body.equals(text(row, "MerchantID"));
        return in && is(fields.get("MerchantID"), text(row, "MerchantID")) && is(fields.get("StoreID"), text(row, "StoreID"));
    }

    private static boolean is(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    /** Whether the dictionary entry of a key (none: any) names the value. */
    private static boolean is(Data data, String table, String key, String value) {
        return key == null || key.isEmpty() || text(data.find(table, "Key", key), "Value").equals(value);
    }

    private static String tradeType(JsonObject order) {
        return or(text(order, "TradeType"), text(order, "CardType"));
    }

    /** The time of an order on its settlement day: from the merchant's cut time on, the next day. */
    private static String settled(Data data, JsonObject order) {
        String time = text(order, "CreateTime");
        String cut = text(data.find("dayCuts", "MerchantID", text(order, "MerchantID")), "CutTime");
        if (cut.isEmpty() || time.length() < 19 || time.substring(11).compareTo(cut) < 0) {
            return time;
        }
        return LocalDate.parse(time.substring(0, 10)).plusDays(1) + time.substring(10);
    }

    private static void merchant(Data data, JsonObject row, JsonObject reply) {
        JsonObject merchant = data.find("merchants", "MerchantID", text(row, "MerchantID"));
        reply.addProperty("MerchantCode", text(merchant, "MerchantCode"));
        reply.addProperty("MerchantName", text(merchant, "MerchantName"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> text(b, "CreateTime").compareTo(text(a, "CreateTime")));
        return rows;
    }

    /** One page (StartPage from 1, PageSize rows) of the rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> fields) {
        int page;
        int size;
        try {
            page = Math.max(1, Integer.parseInt(fields.get("StartPage")));
            size = Math.max(1, Integer.parseInt(fields.get("PageSize")));
        } catch (NumberFormatException e) {
            page = 1;
            size = rows.size() + 1;
        }
        int from = (int) Math.min(rows.size(), (long) (page - 1) * size);
        return rows.subList(from, (int) Math.min(rows.size(), (long) from + size));
    }

    private static String or(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }
}
