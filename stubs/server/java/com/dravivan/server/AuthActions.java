// Stand-in for the merchant server's login actions: Login and GetBodyStatus over the users table.
package com.dravivan.server;

import static com.dravivan.server.Data.text;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A user logs in as one of three kinds of body (BodyType): "1" a merchant, "2" a group body with
 * sub-merchants, "5" a cashier of a store. The body is the merchant, the group, or the store.
 */
final class AuthActions {

    private AuthActions() {
    }

    static void register(MerchantServer server, Data data) {
        server.on("Login", fields -> login(data, fields.get("LoginName"), fields.get("PassWord")));
        server.on("GetBodyStatus", fields -> {
            JsonObject user = data.find("users", "LoginUserID", fields.get("LoginUserID"));
            if (user == null) {
                return MerchantServer.fail("用户不存在");
            }
            boolean valid = text(user, "PassWord").equals(fields.get("Password"))
                    && "1".equals(text(user, "Enabled"));
            JsonObject status = new JsonObject();
            status.addProperty("IsNeedLogin", valid ? "0" : "1");
            return MerchantServer.ok(status);
        });
    }

    static JsonObject login(Data data, String name, String password) {
        JsonObject user = data.find("users", "LoginName", name);
        if (user == null || !text(user, "PassWord").equals(password)) {
            return MerchantServer.fail("账号或密码错误");
        }
        if (!"1".equals(text(user, "Enabled"))) {
            return MerchantServer.fail("账号已停用");
        }
        JsonObject merchant = data.find("merchants", "MerchantID", text(user, "MerchantID"));
        String type = text(user, "BodyType");
        JsonObject reply = new JsonObject();
        if ("2".equals(type)) {
            JsonObject body = data.find("bodies", "BodyID", text(merchant, "BodyID"));
            reply.addProperty("BodyID", text(body, "BodyID"));
            reply.addProperty("BodyName", text(body, "BodyName"));
            reply.addProperty("BodyCode", text(body, "BodyCode"));
        } else if ("5".equals(type)) {
            JsonObject store = data.find("stores", "StoreID", text(user, "StoreID"));
            reply.addProperty("BodyID", text(store, "StoreID"));
            reply.addProperty("BodyName", text(store, "StoreName"));
            reply.addProperty("BodyCode", text(store, "StoreCode"));
        } else {
            reply.addProperty("BodyID", text(merchant, "MerchantID"));
            reply.addProperty("BodyName", text(merchant, "MerchantName"));
            reply.addProperty("BodyCode", text(merchant, "MerchantCode"));
        }
        reply.addProperty("BodyType", type);
        reply.addProperty("DataPermission", text(user, "DataPermission"));
        reply.addProperty("MerchantID", text(merchant, "MerchantID"));
        reply.addProperty("MerchantCode", text(merchant, "MerchantCode"));
        reply.addProperty("StoreID", text(user, "StoreID"));
        reply.addProperty("AgentCode", text(merchant, "AgentCode"));
        reply.addProperty("UserID", text(user, "UserID"));
        reply.addProperty("LoginUserID", text(user, "LoginUserID"));
        reply.addProperty("IsNeedModifyPwd", text(user, "IsNeedModifyPwd"));
        BigDecimal money = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject order : todaysOrders(data, user)) {
            if ("交易成功".equals(text(order, "OrderStatus"))) {
                money = money.add(new BigDecimal(text(order, "OrderMoney")));
                count++;
            }
        }
        reply.addProperty("TradeMoney", money.setScale(2).toPlainString());
        reply.addProperty("TradeCount", String.valueOf(count));
        return MerchantServer.ok(reply);
    }

    /** Today's orders that the user sees: a cashier's own, else those of its merchant or group. */
    private static List<JsonObject> todaysOrders(Data data, JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        String today = Data.today();
        for (JsonObject order : data.rows("orders")) {
            if (!text(order, "CreateTime").startsWith(today)) {
                continue;
            }
            JsonObject merchant = data.find("merchants", "MerchantID", text(order, "MerchantID"));
            JsonObject own = data.find("merchants", "MerchantID", text(user, "MerchantID"));
            String type = text(user, "BodyType");
            boolean mine = "5".equals(type) ? text(order, "UserID").equals(text(user, "UserID"))
                    : "2".equals(type) ? !text(own, "BodyID").isEmpty() && text(own, "BodyID").equals(text(merchant, "BodyID"))
                    : text(order, "MerchantID").equals(text(user, "MerchantID"));
            if (mine) {
                orders.add(order);
            }
        }
        return orders;
    }
}
