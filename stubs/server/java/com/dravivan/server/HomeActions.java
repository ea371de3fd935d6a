// Stand-in for the merchant server: the actions of one part of the app (see MerchantServer).
package com.dravivan.server;

import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The home dashboard (figures computed from the orders a body sees on a day), its messages and
 * merchant limit, and the login and refund passwords. A merchant's refund password is kept in the
 * table "refundPasswords" (MerchantID, ReturnPwd): read it with {@link #returnPwd}.
 */
final class HomeActions {

    static final String PAID = "交易成功";
    private static final SecureRandom RANDOM = new SecureRandom();

    private HomeActions() {
    }

    static void register(MerchantServer server, Data data) {
        server.on("GetMerchantStatusInfoV1", fields -> {
            JsonObject user = data.find("users", "LoginUserID", fields.get("LoginUserID"));
            if (user == null) {
                return MerchantServer.fail("用户不存在");
            }
            String type = fields.get("BodyType"), body = fields.get("BodyID"), userId = fields.get("UserID");
            List<JsonObject> today = orders(data, type, body, userId, Data.today());
            JsonObject reply = new JsonObject();
            reply.addProperty("TradeMoney", sum(today).toPlainString());
            reply.addProperty("TradeCount", String.valueOf(paid(today).size()));
            reply.addProperty("HasDayCutOrderQuery",
                    data.find("dayCuts", "MerchantID", text(user, "MerchantID")) != null ? "1" : "0");
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, -i);
                JsonObject point = new JsonObject();
                point.addProperty("Key", new SimpleDateFormat("MM-dd", Locale.US).format(day.getTime()));
                point.addProperty("Value", sum(orders(data, type, body, userId, Data.date(day))).toPlainString());
                days.add(point);
            }
            reply.add("OpStatement", days);
            List<JsonObject> trades = paid(today);
            trades.sort(Comparator.comparing((JsonObject o) -> text(o, "CreateTime")).reversed());
            JsonArray real = new JsonArray();
            for (JsonObject order : trades) {
                JsonObject trade = Data.pick(order, "CardType");
                trade.addProperty("TradeMoney", text(order, "OrderMoney"));
                trade.addProperty("DateTime", text(order, "CreateTime"));
                real.add(trade);
            }
            reply.add("RealTrades", real);
            return MerchantServer.ok(reply);
        });
        server.on("GetMerchantLimit", fields -> {
            JsonObject merchant = data.find("merchants", "MerchantID", fields.get("MerchantID"));
            return merchant == null ? MerchantServer.fail("商户不存在")
                    : MerchantServer.ok(Data.pick(merchant, "MerchantID", "MerchantCode"));
        });
        server.on("GetMessageCenter", fields -> {
            List<JsonObject> rows = data.where("messages", "MessageCategory", fields.get("MessageCategory"));
            rows.sort(Comparator.comparing((JsonObject o) -> text(o, "CreateTime")).reversed());
            JsonObject reply = new JsonObject();
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject row : rows) {
                infos.add(Data.pick(row, "MessageCenterID", "MessageTitle", "MessageCategory", "ImageAddress",
                        "MessageLink", "CreateTime"));
            }
            reply.add("MsgInfos", MerchantServer.list(infos));
            return MerchantServer.ok(reply);
        });
        server.on("ChangeLoginPwd", fields -> {
            JsonObject user = data.find("users", "LoginUserID", fields.get("LoginUserID"));
            JsonObject problem = check(user == null ? null : text(user, "PassWord"), fields);
            if (problem != null) {
                return problem;
            }
            user.addProperty("PassWord", fields.get("NewPwd"));
            user.addProperty("IsNeedModifyPwd", "0");
            return MerchantServer.ok(new JsonObject());
        });
        server.on("ChangeReturnPwd", fields -> {
            JsonObject problem = check(returnPwd(data, fields.get("MerchantID")), fields);
            if (problem != null) {
                return problem;
            }
            setReturnPwd(data, fields.get("MerchantID"), fields.get("NewPwd"));
            return MerchantServer.ok(new JsonObject());
        });
        server.on("ResetReturnPwd", fields -> {
            if (data.find("merchants", "MerchantID", fields.get("MerchantID")) == null) {
                return MerchantServer.fail("商户不存在");
            }
            // 8 characters, letters and digits, as the app asks of a password set by hand
            String letters = "abcdefghjkmnpqrstuvwxyz", digits = "23456789", both = letters + digits;
            StringBuilder pwd = new StringBuilder();
            pwd.append(letters.charAt(RANDOM.nextInt(letters.length()))).append(digits.charAt(RANDOM.nextInt(digits.length())));
            while (pwd.length() < 8) {
                pwd.append(both.charAt(RANDOM.nextInt(both.length())));
            }
            setReturnPwd(data, fields.get("MerchantID"), pwd.toString());
            JsonObject reply = new JsonObject();
            reply.addProperty("NewPwd", pwd.toString());
            return MerchantServer.ok(reply);
        });
    }

    /** The failure for a password change whose current password (null: no such account) or new ones do not fit. */
    private static JsonObject check(String current, Map<String, String> fields) {
        if (current == null) {
            return MerchantServer.fail("账户不存在");
        }
        if (!current.equals(fields.get("OldPwd"))) {
            return MerchantServer.fail("原密码错误");
        }
        String pwd = fields.get("NewPwd");
        if (pwd == null || pwd.isEmpty() || !pwd.equals(fields.get("SecondNewPwd"))) {
            return MerchantServer.fail("两次输入的新密码不一致");
        }
        return null;
    }

    /** A merchant's refund password, "" when none was set, or null when there is no such merchant. */
    static String returnPwd(Data data, String merchantId) {
        if (data.find("merchants", "MerchantID", merchantId) == null) {
            return null;
        }
        return text(data.find("refundPasswords", "MerchantID", merchantId), "ReturnPwd");
    }

    private static void setReturnPwd(Data data, String merchantId, String pwd) {
        JsonObject row = data.find("refundPasswords", "MerchantID", merchantId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("MerchantID", merchantId);
            data.add("refundPasswords", row);
        }
        row.addProperty("ReturnPwd", pwd);
    }

    /**
     * The orders that a login body sees on a day (yyyy-MM-dd; null for every day): BodyType "5" a
     * cashier's own (UserID), "2" those of the group's merchants (BodyID = group), else the
     * merchant's (BodyID = MerchantID).
     */
    static List<JsonObject> orders(Data data, String bodyType, String bodyId, String userId, String day) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : data.rows("orders")) {
            if (day != null && !text(order, "CreateTime").startsWith(day)) {
                continue;
            }
            boolean mine = "5".equals(bodyType) ? userId != null && !userId.isEmpty() && text(order, "UserID").equals(userId)
                    : "2".equals(bodyType) ? text(data.find("merchants", "MerchantID", text(order, "MerchantID")), "BodyID").equals(bodyId)
                    : text(order, "MerchantID").equals(bodyId);
            if (mine && bodyId != null && !bodyId.isEmpty()) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The paid ones of the orders. */
    static List<JsonObject> paid(List<JsonObject> orders) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : orders) {
            if (PAID.equals(text(order, "OrderStatus"))) {
                paid.add(order);
            }
        }
        return paid;
    }

    /** The amount of the paid ones of the orders, with two decimals. */
    static BigDecimal sum(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : paid(orders)) {
            total = total.add(new BigDecimal(text(order, "OrderMoney")));
        }
        return total.setScale(2);
    }
}
