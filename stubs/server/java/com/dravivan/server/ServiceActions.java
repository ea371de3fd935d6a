// Stand-in for the merchant server: cloud speakers, device send-out records, invoices and their
// titles, subsidy policies and help videos (see MerchantServer).
package com.dravivan.server;

import static com.dravivan.server.Data.pick;
import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A logged-in body (BodyID, BodyType) sees the merchants of {@link #merchantsOf}. Speakers are bound
 * to QR plates (table qrcodes), invoice titles and invoices belong to a merchant, videos to a
 * category whose BodyTypes lists the kinds of body that see it. Video files are served from
 * data/video by MerchantServer.
 */
final class ServiceActions {

    private static final String[] TITLE_FIELDS = {"InvoiceType", "InvoiceName", "TaxNumber", "RegisterAddress",
            "RegisterTelephone", "OpenAccountBank", "BankAccount", "AddresseeName", "MobileTelphone", "Address",
            "Email", "IsDefault", "Remark"};
    private static final List<String> INVOICE_TYPES = Arrays.asList("", "普通增值税发票", "专用增值税发票", "电子普通增值税发票");
    private static final String[] INSTALL_STATUS = {"", "待出机", "已出机", "待装机", "已装机", "待验收", "已验收"};
    private static final String[] INSTALL_MODE = {"", "上门安装", "邮寄自装"};
    private static final String[] CHARGE_MODE = {"", "寄付", "到付"};

    private ServiceActions() {
    }

    static void register(MerchantServer server, Data data) {
        speakers(server, data);
        invoices(server, data);
        server.on("GetSendOutRecordList", f -> {
            String id = f.get("MerchantID");
            if (!merchantsOf(data, f.get("bodyId"), f.get("bodyType")).contains(id)) {
                return MerchantServer.fail("商户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : data.where("sendouts", "MerchantID", id)) {
                JsonObject row = pick(r, "TerminalSendOutRecordID", "InstallMode", "InstallStatus", "SendOutTime",
                        "InstallTime", "ExpressCompanyName", "ExpressDocumentNumber", "ExpressChargeMode");
                row.addProperty("MerchantInfo", merchantInfo(data, id));
                row.addProperty("InstallModeText", INSTALL_MODE[num(text(r, "InstallMode"), 0)]);
                row.addProperty("InstallStatusText", INSTALL_STATUS[num(text(r, "InstallStatus"), 0)]);
                row.addProperty("ExpressChargeModeText", CHARGE_MODE[num(text(r, "ExpressChargeMode"), 0)]);
                rows.add(row);
            }
            return MerchantServer.ok(page(rows, f));
        });
        server.on("GetPolicyInfo", f -> {
            if (data.find("merchants", "MerchantID", f.get("MerchantID")) == null) {
                return MerchantServer.fail("商户不存在");
            }
            String today = Data.today();
            JsonArray rows = new JsonArray();
            for (JsonObject p : data.where("policies", "MerchantID", f.get("MerchantID"))) {
                JsonObject row = pick(p, "PolicyName", "PolicyContent", "BeginDate", "EndDate");
                row.addProperty("PolicyStatus", today.compareTo(text(p, "BeginDate")) < 0 ? "未开始"
                        : today.compareTo(text(p, "EndDate")) > 0 ? "已结束" : "进行中");
                rows.add(row);
            }
            return MerchantServer.ok(rows);
        });
        server.on("GetVideoCategory", f -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : categories(data, f.get("BodyType"))) {
                rows.add(pick(c, "Key", "Value"));
            }
            return MerchantServer.ok(wrap("KvPairs", rows));
        });
        server.on("GetVideoCenter", f -> {
            String key = f.get("VideoCategory");
            if (categories(data, f.get("BodyType")).stream().noneMatch(c -> text(c, "Key").equals(key))) {
                return MerchantServer.fail("视频分类不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject v : data.where("videos", "VideoCategory", key)) {
                JsonObject row = pick(v, "VideoName", "VideoImage", "CreateTime");
                row.addProperty("VideoAddress", "http://127.0.0.1:" + server.port() + "/video/" + text(v, "VideoFile"));
                rows.add(row);
            }
            return MerchantServer.ok(wrap("VoideInfos", rows));
        });
    }

    private static void speakers(MerchantServer server, Data data) {
        server.on("GetSoundInfo", f -> {
            JsonArray rows = new JsonArray();
            for (JsonObject s : data.rows("speakers")) {
                JsonObject plate = data.find("qrcodes", "QRCodeID", text(s, "QRCodeID"));
                if (plate != null && seesPlate(data, f, plate)) {
                    JsonObject row = pick(s, "QRCodeBindDeviceID", "SoundSN");
                    row.addProperty("QRCodeName", text(plate, "QRCodeName"));
                    row.addProperty("QRCodeNumber", text(plate, "QRCodeNumber"));
                    row.addProperty("BindTime", text(s, "CreateTime"));
                    rows.add(row);
                }
            }
            return MerchantServer.ok(wrap("SoundInfos", rows));
        });
        server.on("GetCloudSound", f -> {
            JsonArray rows = new JsonArray();
            for (JsonObject model : data.rows("soundmodels")) {
                rows.add(pick(model, "Key", "Value"));
            }
            return MerchantServer.ok(wrap("KvPairs", rows));
        });
        server.on("BindSound", f -> {
            String sn = f.getOrDefault("SoundSN", "");
            if (data.find("qrcodes", "QRCodeID", f.get("QRCodeID")) == null) {
                return MerchantServer.fail("码牌不存在");
            }
            if (data.find("soundmodels", "Key", f.get("SoundKey")) == null) {
                return MerchantServer.fail("云音箱型号不存在");
            }
            if (sn.isEmpty() || data.find("speakers", "SoundSN", sn) != null) {
                return MerchantServer.fail(sn.isEmpty() ? "云音箱SN不能为空" : "该云音箱已绑定");
            }
            JsonObject speaker = new JsonObject();
            speaker.addProperty("QRCodeBindDeviceID", data.nextId("speakers", "QRCodeBindDeviceID"));
            speaker.addProperty("QRCodeID", f.get("QRCodeID"));
            speaker.addProperty("SoundKey", f.get("SoundKey"));
            speaker.addProperty("SoundSN", sn);
            speaker.addProperty("CreateTime", now());
            data.add("speakers", speaker);
            return MerchantServer.ok(wrap("ResponseTime", now()));
        });
        server.on("UnbindSound", f -> {
            JsonObject speaker = data.find("speakers", "QRCodeBindDeviceID", f.get("QRCodeBindDeviceID"));
            if (speaker == null) {
                return MerchantServer.fail("绑定记录不存在");
            }
            data.remove("speakers", speaker);
            return MerchantServer.ok(wrap("ResponseTime", now()));
        });
    }

    private static void invoices(MerchantServer server, Data data) {
        server.on("GetInvoiceInfo", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : owned(data, "invoices", f)) {
                JsonObject row = pick(i, "InvoiceInfoID", "OpenInvoiceYear", "OpenInvoiceMonth");
                row.addProperty("MerchantInfo", merchantInfo(data, text(i, "MerchantID")));
                row.addProperty("AuditingStatus", text(i, "AuditStatus"));
                row.addProperty("OpenInvoiceStatus", text(i, "OpenStatus"));
                row.addProperty("ApplyTime", text(i, "CreateTime"));
                rows.add(0, row);
            }
            return MerchantServer.ok(page(rows, f));
        });
        server.on("GetInvoiceInfoDetail", f -> {
            JsonObject invoice = one(data, "invoices", "InvoiceInfoID", f);
            if (invoice == null) {
                return MerchantServer.fail("开票记录不存在");
            }
            JsonObject row = pick(invoice, "Money", "OpenInvoiceYear", "OpenInvoiceMonth", "AuditStatus", "AuditMsg",
                    "OpenStatus", "SendOffTime", "ExpressDocumentNumber");
            row.addProperty("ApplyTime", text(invoice, "CreateTime"));
            return MerchantServer.ok(withMerchant(data, row, invoice));
        });
        server.on("GetInvoiceTemplet", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : owned(data, "titles", f)) {
                rows.add(title(data, t, "TempletID", "MerchantID", "InvoiceName", "TaxNumber", "IsDefault", "Remark"));
            }
            return MerchantServer.ok(page(rows, f));
        });
        server.on("GetInvoiceTempletDetail", f -> {
            JsonObject t = one(data, "titles", "TempletID", f);
            return t == null ? MerchantServer.fail("发票抬头不存在") : MerchantServer.ok(title(data, t, TITLE_FIELDS));
        });
        server.on("AddInvoiceTemplet", f -> {
            if (!merchantsOf(data, f.get("BodyID"), f.get("BodyType")).contains(f.get("MerchantID"))) {
                return MerchantServer.fail("商户不存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("TempletID", data.nextId("titles", "TempletID"));
            t.addProperty("MerchantID", f.get("MerchantID"));
            return saveTitle(data, t, f);
        });
        server.on("EditInvoiceTemplet", f -> {
            JsonObject t = one(data, "titles", "TempletID", f);
            return t == null ? MerchantServer.fail("发票抬头不存在") : saveTitle(data, t, f);
        });
        server.on("ApplyOpenInvoice", f -> {
            JsonObject t = one(data, "titles", "TempletID", f);
            String month = f.getOrDefault("YearAndMonth", "");
            if (t == null) {
                return MerchantServer.fail("发票抬头不存在");
            }
            if (!month.matches("\\d{4}(0[1-9]|1[0-2])") || month.compareTo(Data.today().replace("-", "").substring(0, 6)) > 0) {
                return MerchantServer.fail("开票月份有误");
            }
            String year = month.substring(0, 4), mon = String.valueOf(Integer.parseInt(month.substring(4)));
            String merchant = text(t, "MerchantID");
            for (JsonObject i : data.where("invoices", "MerchantID", merchant)) {
                if (year.equals(text(i, "OpenInvoiceYear")) && mon.equals(text(i, "OpenInvoiceMonth"))) {
                    return MerchantServer.fail("该月已申请开票");
                }
            }
            BigDecimal money = BigDecimal.ZERO;
            for (JsonObject o : data.where("orders", "MerchantID", merchant)) {
                if (text(o, "CreateTime").startsWith(year + "-" + month.substring(4)) && "交易成功".equals(text(o, "OrderStatus"))) {
                    money = money.add(new BigDecimal(text(o, "OrderMoney")));
                }
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("InvoiceInfoID", data.nextId("invoices", "InvoiceInfoID"));
            for (String[] kv : new String[][]{{"MerchantID", merchant}, {"TempletID", text(t, "TempletID")},
                    {"OpenInvoiceYear", year}, {"OpenInvoiceMonth", mon}, {"Money", money.setScale(2).toPlainString()},
                    {"AuditStatus", "待审核"}, {"AuditMsg", ""}, {"OpenStatus", "未开票"}, {"SendOffTime", ""},
                    {"ExpressDocumentNumber", ""}, {"CreateTime", now()}}) {
                invoice.addProperty(kv[0], kv[1]);
            }
            data.add("invoices", invoice);
            return MerchantServer.ok(null);
        });
    }

    private static JsonObject saveTitle(Data data, JsonObject title, Map<String, String> f) {
        if (num(f.get("InvoiceType"), 0) < 1 || num(f.get("InvoiceType"), 0) > 3) {
            return MerchantServer.fail("发票类型错误");
        }
        for (String field : TITLE_FIELDS) {
            title.addProperty(field, f.getOrDefault(field, ""));
        }
        if (!data.rows("titles").contains(title)) {
            data.add("titles", title);
        }
        return MerchantServer.ok(null);
    }

    /** A title as the app reads it: the fields, its merchant, and the invoice type as text. */
    private static JsonObject title(Data data, JsonObject t, String... fields) {
        JsonObject row = withMerchant(data, pick(t, fields), t);
        row.addProperty("InvoiceType", INVOICE_TYPES.get(num(text(t, "InvoiceType"), 0)));
        return row;
    }

    private static JsonObject withMerchant(Data data, JsonObject row, JsonObject owned) {
        JsonObject merchant = data.find("merchants", "MerchantID", text(owned, "MerchantID"));
        row.addProperty("MerchantID", text(merchant, "MerchantID"));
        row.addProperty("MerchantCode", text(merchant, "MerchantCode"));
        row.addProperty("MerchantName", text(merchant, "MerchantName"));
        return row;
    }

    /** The rows of a table that belong to the merchants of the body in the fields. */
    private static List<JsonObject> owned(Data data, String table, Map<String, String> f) {
        List<String> merchants = merchantsOf(data, f.get("BodyID"), f.get("BodyType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : data.rows(table)) {
            if (merchants.contains(text(row, "MerchantID"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The row of the body's merchants whose id field has the value sent, or null. */
    private static JsonObject one(Data data, String table, String id, Map<String, String> f) {
        for (JsonObject row : owned(data, table, f)) {
            if (text(row, id).equals(f.get(id))) {
                return row;
            }
        }
        return null;
    }

    /** The merchants a body sees: a group's (BodyType 2), a store's (5), or the merchant itself. */
    static List<String> merchantsOf(Data data, String body, String type) {
        List<String> ids = new ArrayList<>();
        String storeMerchant = text(data.find("stores", "StoreID", body), "MerchantID");
        for (JsonObject merchant : data.rows("merchants")) {
            String id = text(merchant, "MerchantID");
            if ("2".equals(type) ? !text(merchant, "BodyID").isEmpty() && text(merchant, "BodyID").equals(body)
                    : "5".equals(type) ? id.equals(storeMerchant) : id.equals(body)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** Whether the body in the fields sees a QR plate: a cashier its store's, others their merchants'. */
    private static boolean seesPlate(Data data, Map<String, String> f, JsonObject plate) {
        return "5".equals(f.get("BodyType")) ? text(plate, "StoreID").equals(f.get("BodyID"))
                : merchantsOf(data, f.get("BodyID"), f.get("BodyType")).contains(text(plate, "MerchantID"));
    }

    private static List<JsonObject> categories(Data data, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : data.rows("videocategories")) {
            if (type != null && Arrays.asList(text(c, "BodyTypes").split(",")).contains(type)) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static String merchantInfo(Data data, String merchantId) {
        JsonObject merchant = data.find("merchants", "MerchantID", merchantId);
        return text(merchant, "MerchantCode") + "-" + text(merchant, "MerchantName");
    }

    /** The page StartPage (from 1) of PageSize rows. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> f) {
        int size = Math.max(1, num(f.get("PageSize"), 100));
        int from = (Math.max(1, num(f.get("StartPage"), 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonObject wrap(String name, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof JsonArray) {
            object.add(name, (JsonArray) value);
        } else {
            object.addProperty(name, String.valueOf(value));
        }
        return object;
    }

    private static int num(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

}
