// Stand-in for the merchant server's collection actions: NormPay BeScan/Query (charging the code a
// customer shows) and the QR codes (payment plates, WeChat/Alipay verification codes).
package com.dravivan.server;

import static com.dravivan.server.Data.pick;
import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * BeScan charges the customer's code (authcode) for a merchant (merchantcode, whose AgentCode is
 * orgcode) and, when storeid is given, one of its stores. Refused with status "01" and data.tips:
 * an unknown merchant or store, a money that is not a positive amount with at most two decimals,
 * an orderid already used, and a code of no wallet. The wallet is read off the code: 18 digits
 * starting 10-15 is WeChat (微信), 16-24 digits starting 25-30 Alipay (支付宝), 19 digits starting 62
 * UnionPay (银联二维码). Its last digit tells what the wallet does: 0-5 pays at once ("00",
 * data.money); 6 declines ("01", tips 余额不足); 7-9 waits for the customer ("500"): 7 is paid and
 * 8 fails at the second Query, 9 stays pending. Every accepted code gives a row in "orders" for
 * the merchant (OrderStatus 交易成功 / 交易失败 / 待支付, PayOrderID = orderid). Query answers the
 * order's state by orderid as data.orderstatus: 1 待支付, 2 交易成功, 3 交易失败, 4 other (refunded),
 * 6 when no such order of that orgcode exists.
 *
 * <p>Payment plates ("qrcodes") belong to a merchant and, for a store plate, a store; their image is
 * the QR code of the plate number, served by this server.
 */
final class PayActions {

    /** Order states by Query code (index). */
    private static final List<String> STATES = Arrays.asList("", "待支付", "交易成功", "交易失败");

    private PayActions() {
    }

    static void register(MerchantServer server, Data data) {
        server.unsigned("BeScan", "storeid", "terminalsn");
        server.on("BeScan", fields -> beScan(data, fields));
        server.on("Query", fields -> {
            JsonObject order = data.find("orders", "PayOrderID", fields.get("orderid"));
            JsonObject merchant = order == null ? null : data.find("merchants", "MerchantID", text(order, "MerchantID"));
            JsonObject reply = new JsonObject();
            if (merchant == null || !text(merchant, "AgentCode").equals(fields.get("orgcode"))) {
                reply.addProperty("orderstatus", "6");
                return MerchantServer.ok(reply);
            }
            String code = text(order, "AuthCode");
            int queries = Integer.parseInt(text(order, "Queries")) + 1;
            order.addProperty("Queries", String.valueOf(queries));
            if ("待支付".equals(text(order, "OrderStatus")) && queries >= 2 && !code.endsWith("9")) {
                order.addProperty("OrderStatus", code.endsWith("7") ? "交易成功" : "交易失败");
            }
            int state = STATES.indexOf(text(order, "OrderStatus"));
            reply.addProperty("orderid", text(order, "PayOrderID"));
            reply.addProperty("money", text(order, "OrderMoney"));
            reply.addProperty("orderstatus", String.valueOf(state > 0 ? state : 4));
            return MerchantServer.ok(reply);
        });
        server.on("GetQrCode", fields -> {
            String body = fields.get("BodyID");
            String type = fields.get("BodyType");
            JsonObject store = data.find("stores", "StoreID", fields.get("UserID"));
            JsonArray plates = new JsonArray();
            for (JsonObject plate : data.rows("qrcodes")) {
                JsonObject merchant = data.find("merchants", "MerchantID", text(plate, "MerchantID"));
                boolean mine = "5".equals(type) ? text(plate, "StoreID").equals(body)
                        : "2".equals(type) ? text(merchant, "BodyID").equals(body)
                        : text(plate, "MerchantID").equals(body);
                if (mine && (store == null || text(plate, "StoreID").equals(text(store, "StoreID")))) {
                    JsonObject row = pick(plate, "QRCodeID", "QRCodeName", "QRCodeNumber");
                    row.addProperty("QrCodeUrl", QrImages.url(base(server), text(plate, "QRCodeNumber")));
                    plates.add(row);
                }
            }
            return MerchantServer.ok(plates);
        });
        server.on("AddQrCode", fields -> {
            JsonObject merchant = data.find("merchants", "MerchantID", fields.get("MerchantID"));
            JsonObject store = data.find("stores", "StoreID", fields.get("StoreID"));
            boolean forStore = "1".equals(fields.get("IsStore"));
            if (merchant == null) {
                return MerchantServer.fail("商户不存在");
            }
            if (forStore && (store == null || !sameGroup(data, merchant, text(store, "MerchantID")))) {
                return MerchantServer.fail("门店不存在");
            }
            if (!forStore && !"0".equals(fields.get("IsStore"))) {
                return MerchantServer.fail("参数错误");
            }
            String id = data.nextId("qrcodes", "QRCodeID");
            JsonObject plate = new JsonObject();
            plate.addProperty("QRCodeID", id);
            plate.addProperty("QRCodeNumber", String.format(Locale.US, "QR%08d", Long.parseLong(id)));
            plate.addProperty("QRCodeName", (forStore ? text(store, "StoreName") : text(merchant, "MerchantName")) + "收款码");
            plate.addProperty("MerchantID", forStore ? text(store, "MerchantID") : text(merchant, "MerchantID"));
            plate.addProperty("StoreID", forStore ? text(store, "StoreID") : "");
            data.add("qrcodes", plate);
            JsonObject reply = new JsonObject();
            reply.addProperty("ResponseTime", now());
            return MerchantServer.ok(reply);
        });
        server.on("GetWxAuthQrCode", fields -> auth(server, data, fields.get("MerchantID"), "wx"));
        server.on("GetAliAuthQrCode", fields -> auth(server, data, fields.get("MerchantID"), "ali"));
    }

    private static JsonObject beScan(Data data, Map<String, String> fields) {
        JsonObject merchant = data.find("merchants", "MerchantCode", fields.get("merchantcode"));
        if (merchant == null || !text(merchant, "AgentCode").equals(fields.get("orgcode"))) {
            return refused("商户不存在");
        }
        String storeId = fields.getOrDefault("storeid", "");
        if (!storeId.isEmpty() && !text(data.find("stores", "StoreID", storeId), "MerchantID")
                .equals(text(merchant, "MerchantID"))) {
            return refused("门店不存在");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(fields.get("money"));
        } catch (RuntimeException e) {
            money = BigDecimal.ZERO;
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            return refused("金额错误");
        }
        String orderId = fields.getOrDefault("orderid", "");
        if (orderId.isEmpty() || data.find("orders", "PayOrderID", orderId) != null) {
            return refused("订单号重复");
        }
        String code = fields.getOrDefault("authcode", "");
        String wallet = code.matches("1[0-5]\\d{16}") ? "微信" : code.matches("(2[5-9]|30)\\d{14,22}") ? "支付宝"
                : code.matches("62\\d{17}") ? "银联二维码" : null;
        if (wallet == null) {
            return refused("付款码无效");
        }
        char last = code.charAt(code.length() - 1);
        String id = data.nextId("orders", "OrderID");
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", id);
        order.addProperty("OrderNumber", "P" + now().substring(0, 4) + String.format(Locale.US, "%09d", Long.parseLong(id)));
        order.addProperty("MerchantID", text(merchant, "MerchantID"));
        order.addProperty("StoreID", storeId);
        order.addProperty("UserID", "");
        order.addProperty("TerminalSN", fields.getOrDefault("terminalsn", ""));
        order.addProperty("CreateTime", now());
        order.addProperty("CardType", wallet);
        order.addProperty("OrderMoney", money.setScale(2).toPlainString());
        order.addProperty("OrderStatus", last <= '5' ? "交易成功" : last == '6' ? "交易失败" : "待支付");
        order.addProperty("PayOrderID", orderId);
        order.addProperty("AuthCode", code);
        order.addProperty("Queries", "0");
        data.add("orders", order);
        if (last == '6') {
            return refused("余额不足");
        }
        if (last > '6') {
            return MerchantServer.fail("500", "等待用户输入密码");
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("money", text(order, "OrderMoney"));
        return MerchantServer.ok(paid);
    }

    /** A BeScan refusal: status "01" with the reason in data.tips, where the app reads it. */
    private static JsonObject refused(String tips) {
        JsonObject reply = MerchantServer.fail(tips);
        JsonObject data = new JsonObject();
        data.addProperty("tips", tips);
        reply.add("data", data);
        return reply;
    }

    /** The verification code of a merchant for a channel ("channelauths": wx or ali). */
    private static JsonObject auth(MerchantServer server, Data data, String merchantId, String channel) {
        JsonObject merchant = data.find("merchants", "MerchantID", merchantId);
        JsonObject auth = null;
        for (JsonObject row : data.where("channelauths", "MerchantID", merchantId)) {
            auth = channel.equals(text(row, "Channel")) ? row : auth;
        }
        if (merchant == null || auth == null) {
            return MerchantServer.fail("商户未在该渠道报备");
        }
        JsonObject reply = pick(auth, "MerchantID", "SubMerCode", "Msg");
        reply.addProperty("MerchantName", text(merchant, "MerchantName"));
        String text = channel + "auth:" + text(auth, "SubMerCode");
        reply.addProperty("QrCodeAddress", QrImages.url(base(server), text));
        reply.addProperty("ChannelQrCodeAddress", QrImages.url(base(server), text + ":channel"));
        return MerchantServer.ok(reply);
    }

    private static boolean sameGroup(Data data, JsonObject merchant, String otherId) {
        String group = text(merchant, "BodyID");
        return text(merchant, "MerchantID").equals(otherId)
                || !group.isEmpty() && group.equals(text(data.find("merchants", "MerchantID", otherId), "BodyID"));
    }

    /** This server's own address, where its QR images are served. */
    private static String base(MerchantServer server) {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

}
