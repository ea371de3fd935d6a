// Stand-in for the merchant server: collection forms ("收款单") with their custom fields, stores
// and QR codes, over the receiptActivities and receiptOrders tables.
package com.dravivan.server;

import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A form (receiptActivities row) belongs to the body that made it (BodyID) and lists its stores in
 * StoreID ("3001,3002"); its merchants are those stores' merchants. ActivityStatus is a code:
 * "0" not started, "1" collecting, "2" closed; a new form takes it from its dates. Fields are kept
 * in the row as FieldInfos, in the shape the detail reply gives them. receiptOrders rows are the
 * payments made on a form.
 */
final class CollectionActions {

    private static final String[] STATUS_TEXT = {"未开始", "进行中", "已结束"};

    private CollectionActions() {
    }

    static void register(MerchantServer server, Data data) {
        server.on("QueryReceiptActivity", fields -> {
            String body = fields.getOrDefault("BodyID", "");
            String status = fields.getOrDefault("ActivityStatus", "");
            String info = fields.getOrDefault("Info", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject form : data.rows("receiptActivities")) {
                boolean mine = body.equals(text(form, "BodyID"));
                for (JsonObject store : stores(data, form)) {
                    mine |= body.equals(text(store, "StoreID")) || body.equals(text(store, "MerchantID"));
                }
                if (mine && text(form, "CreateTime").startsWith(fields.getOrDefault("CreateMonth", ""))
                        && (status.isEmpty() || status.equals(text(form, "ActivityStatus")))
                        && text(form, "ActivityName").contains(info)) {
                    found.add(form);
                }
            }
            found.sort((a, b) -> text(b, "CreateTime").compareTo(text(a, "CreateTime")));
            int size = number(fields.get("PageSize"), 100);
            int from = Math.min(found.size(), (number(fields.get("StartPage"), 1) - 1) * size);
            JsonArray page = new JsonArray();
            for (JsonObject form : found.subList(Math.max(0, from), Math.min(found.size(), from + size))) {
                JsonObject row = Data.pick(form, "ReceiptActivityID", "ActivityName", "CreateTime");
                List<String> names = new ArrayList<>();
                for (JsonObject store : stores(data, form)) {
                    names.add(text(store, "StoreName"));
                }
                row.addProperty("StoreName", String.join("、", names));
                row.addProperty("ActivityStatus", STATUS_TEXT[Integer.parseInt(text(form, "ActivityStatus"))]);
                BigDecimal money = BigDecimal.ZERO;
                List<JsonObject> paid = data.where("receiptOrders", "ReceiptActivityID", text(form, "ReceiptActivityID"));
                for (JsonObject order : paid) {
                    money = money.add(new BigDecimal(text(order, "OrderMoney")));
                }
                row.addProperty("ReceiptMoney", money.setScale(2).toPlainString());
                row.addProperty("ReceiptCount", String.valueOf(paid.size()));
                page.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("MerchantName", text(data.find("merchants", "MerchantID", fields.get("MerchantID")), "MerchantName"));
            reply.add("ReceiptActivityInfo", page);
            return MerchantServer.ok(reply);
        });
        server.on("QueryReceiptActivityDetail", fields -> {
            JsonObject form = data.find("receiptActivities", "ReceiptActivityID", fields.get("ReceiptActivityID"));
            if (form == null) {
                return MerchantServer.fail("收款单不存在");
            }
            JsonObject detail = Data.pick(form, "ActivityName", "ActivityMoneyType", "ActivityMoney", "ActivityStatus",
                    "DateBegin", "DateEnd", "ActivityExplain");
            JsonArray merchants = new JsonArray();
            JsonArray stores = new JsonArray();
            for (JsonObject store : stores(data, form)) {
                JsonObject merchant = Data.pick(data.find("merchants", "MerchantID", text(store, "MerchantID")), "MerchantID", "MerchantName");
                if (!merchants.contains(merchant)) {
                    merchants.add(merchant);
                }
                stores.add(Data.pick(store, "StoreID", "StoreName"));
            }
            detail.add("MerchantInfos", merchants);
            detail.add("StoreInfos", stores);
            detail.add("FieldInfos", form.get("FieldInfos").deepCopy());
            return MerchantServer.ok(detail);
        });
        server.on("AddReceiptActivity", fields -> {
            JsonObject form = new JsonObject();
            String id = data.nextId("receiptActivities", "ReceiptActivityID");
            form.addProperty("ReceiptActivityID", id);
            form.addProperty("BodyID", fields.get("BodyID"));
            String wrong = write(data, form, fields, id);
            if (wrong != null) {
                return MerchantServer.fail(wrong);
            }
            String today = Data.today();
            form.addProperty("ActivityStatus", today.compareTo(text(form, "DateBegin")) < 0 ? "0"
                    : today.compareTo(text(form, "DateEnd")) > 0 ? "2" : "1");
            form.addProperty("CreateTime", today + " " + new SimpleDateFormat("HH:mm:ss").format(new Date()));
            data.add("receiptActivities", form);
            return MerchantServer.ok(null);
        });
        server.on("UpdReceiptActivityDetail", fields -> {
            JsonObject form = data.find("receiptActivities", "ReceiptActivityID", fields.get("ReceiptActivityID"));
            if (form == null) {
                return MerchantServer.fail("收款单不存在");
            }
            if (!Arrays.asList("0", "1", "2").contains(fields.get("ActivityStatus"))) {
                return MerchantServer.fail("收款单状态有误");
            }
            JsonObject changed = form.deepCopy();
            String wrong = write(data, changed, fields, text(form, "ReceiptActivityID"));
            if (wrong != null) {
                return MerchantServer.fail(wrong);
            }
            changed.addProperty("ActivityStatus", fields.get("ActivityStatus"));
            for (Map.Entry<String, JsonElement> entry : changed.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return MerchantServer.ok(null);
        });
        server.on("DeleteReceiptActivity", fields -> {
            JsonObject form = data.find("receiptActivities", "ReceiptActivityID", fields.get("ReceiptActivityID"));
            if (form == null) {
                return MerchantServer.fail("收款单不存在");
            }
            data.remove("receiptActivities", form);
            return MerchantServer.ok(null);
        });
        server.on("GetReceiptBillQR", fields -> {
            JsonObject form = data.find("receiptActivities", "ReceiptActivityID", fields.get("Activity"));
            if (form == null || !Arrays.asList(text(form, "StoreID").split(",")).contains(fields.get("StoreID"))) {
                return MerchantServer.fail("该门店不在此收款单内");
            }
            return qr(server, "receipt/" + fields.get("Activity") + "/" + fields.get("StoreID"));
        });
        server.on("GetReceiptBillQR4Mer", fields -> {
            if (data.find("merchants", "MerchantID", fields.get("MerchantID")) == null) {
                return MerchantServer.fail("商户不存在");
            }
            return qr(server, "receipt/merchant/" + fields.get("MerchantID"));
        });
    }

    /** The merchants of a body: a group's sub-merchants, a store's merchant, or the merchant itself. */
    private static List<JsonObject> merchantsOf(Data data, String body, String type) {
        if ("2".equals(type)) {
            return data.where("merchants", "BodyID", body);
        }
        JsonObject store = "5".equals(type) ? data.find("stores", "StoreID", body) : null;
        return data.where("merchants", "MerchantID", store != null ? text(store, "MerchantID") : body);
    }

    private static List<JsonObject> stores(Data data, JsonObject form) {
        List<JsonObject> stores = new ArrayList<>();
        for (String id : text(form, "StoreID").split(",")) {
            JsonObject store = data.find("stores", "StoreID", id);
            if (store != null) {
                stores.add(store);
            }
        }
        return stores;
    }

    /** Checks the fields that Add and Upd send and writes them into the form; tells what is wrong, else null. */
    private static String write(Data data, JsonObject form, Map<String, String> fields, String id) {
        String name = fields.getOrDefault("ActivityName", "").trim();
        if (name.isEmpty()) {
            return "请输入收款标题";
        }
        List<JsonObject> merchants = merchantsOf(data, fields.get("BodyID"), fields.get("bodyType"));
        for (String store : fields.getOrDefault("StoreID", "").split(",")) {
            if (!merchants.contains(data.find("merchants", "MerchantID", text(data.find("stores", "StoreID", store), "MerchantID")))) {
                return "门店不存在";
            }
        }
        String begin = fields.getOrDefault("DateBegin", "");
        String end = fields.getOrDefault("DateEnd", "");
        if (!begin.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}") || begin.compareTo(end) > 0) {
            return "活动时间有误";
        }
        String type = fields.get("ActivityMoneyType");
        String money = fields.getOrDefault("ActivityMoney", "");
        if ("1".equals(type)) {
            try {
                if (new BigDecimal(money).signum() <= 0) {
                    return "收款金额有误";
                }
            } catch (NumberFormatException e) {
                return "收款金额有误";
            }
        } else if ("0".equals(type)) {
            money = "";
        } else {
            return "收款方式有误";
        }
        JsonArray infos = new JsonArray();
        try {
            int n = 0;
            for (JsonElement element : JsonParser.parseString(fields.getOrDefault("ReceiptActivityField", "[]")).getAsJsonArray()) {
                JsonObject field = element.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("FieldID", id + "-" + ++n);
                info.addProperty("FieldName", text(field, "FieldName"));
                info.addProperty("FieldType", text(field, "FieldType"));
                if (text(field, "FieldName").isEmpty() || !text(field, "FieldType").matches("[1-5]")) {
                    return "收款字段有误";
                }
                JsonArray details = new JsonArray();
                for (JsonElement option : field.getAsJsonArray("FieldDetail")) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("FieldDetailID", info.get("FieldID").getAsString() + "-" + (details.size() + 1));
                    detail.addProperty("FieldDetailText", text(option.getAsJsonObject(), "FieldText"));
                    details.add(detail);
                }
                info.add("FieldDetails", details);
                infos.add(info);
            }
        } catch (RuntimeException e) {
            return "收款字段有误";
        }
        form.addProperty("ActivityName", name);
        form.addProperty("ActivityMoneyType", type);
        form.addProperty("ActivityMoney", money);
        form.addProperty("StoreID", fields.get("StoreID"));
        form.addProperty("DateBegin", begin);
        form.addProperty("DateEnd", end);
        form.addProperty("ActivityExplain", fields.getOrDefault("ActivityExplain", ""));
        form.add("FieldInfos", infos);
        return null;
    }

    private static JsonObject qr(MerchantServer server, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("QrCodeAddress", QrImages.url("http://127.0.0.1:" + server.port() + "/", text));
        return MerchantServer.ok(reply);
    }

    private static int number(String text, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
