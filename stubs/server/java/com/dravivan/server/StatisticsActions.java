// Stand-in for the merchant server: the statistics and business report actions, every figure
// summed from the orders table.
package com.dravivan.server;

import static com.dravivan.server.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A trade is an order with OrderStatus "交易成功", a refund one with "已退款". A body (BodyType
 * and its ID) is a store for "5", the merchants of a group for "2", else a merchant; a cashier's
 * UserID narrows it to the cashier's own orders. Fees come from the feeRates table (per CardType).
 */
final class StatisticsActions {

    /** The channel fields of the statistics rows and the CardType (or its start) counted in each. */
    private static final String[][] CHANNELS = {{"Wx", "微信"}, {"Zfb", "支付宝"}, {"Ylsm", "银联"},
            {"Jjk", "借记卡"}, {"Djk", "贷记卡"}, {"Zdjk", "准贷记卡"}};
    /** The report's card types, always listed; other CardTypes are listed as they occur. */
    private static final List<String> GROUPS = Arrays.asList("微信", "支付宝", "银联", "刷卡");

    private StatisticsActions() {
    }

    static void register(MerchantServer server, Data data) {
        for (String when : new String[]{"Today", "History"}) {
            // The app always sends BodyType "2" here: the row is the merchant of MerchantID.
            server.on(when + "StatisticsByMerchant", f -> {
                List<JsonObject> orders = within(orders(data, "1", f.get("MerchantID"), ""), f);
                return orders == null ? MerchantServer.fail("日期格式错误") : MerchantServer.ok(sums(data, orders));
            });
            server.on(when + "StatisticsByStore", f -> rows(data, f, false));
            server.on(when + "StatisticsByTerminal", f -> rows(data, f, true));
            server.unsigned(when + "StatisticsByStore", "UserID");
            server.unsigned(when + "StatisticsByTerminal", "UserID");
        }
        server.on("GetNowManageState", f -> report(data, f, "0"));
        server.on("GetYesterDayManageState", f -> report(data, f, "1"));
        server.on("GetWeekManageState", f -> report(data, f, "2"));
        server.on("GetMonthManageState", f -> report(data, f, "3"));
        server.on("GetManageMore", f -> more(data, f));
    }

    /** Whether an order or a store belongs to the body. */
    private static boolean inBody(Data data, JsonObject row, String type, String id) {
        if ("5".equals(type)) {
            return id.equals(text(row, "StoreID"));
        }
        if ("2".equals(type)) {
            return id.equals(text(data.find("merchants", "MerchantID", text(row, "MerchantID")), "BodyID"));
        }
        return id.equals(text(row, "MerchantID"));
    }

    /** All orders of a body (of the cashier, when userId is given). */
    private static List<JsonObject> orders(Data data, String type, String id, String userId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : data.rows("orders")) {
            if (id != null && !id.isEmpty() && inBody(data, order, type, id)
                    && (userId == null || userId.isEmpty() || userId.equals(text(order, "UserID")))) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static List<JsonObject> between(List<JsonObject> orders, String from, String to) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject order : orders) {
            String time = text(order, "CreateTime");
            if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                in.add(order);
            }
        }
        return in;
    }

    /** The orders of today, or of BeginDate..EndDate when IsHistory is "1"; null for a bad range. */
    private static List<JsonObject> within(List<JsonObject> orders, Map<String, String> f) {
        if (!"1".equals(f.get("IsHistory"))) {
            return between(orders, Data.today() + " 00:00:00", Data.today() + " 23:59:59");
        }
        String from = f.getOrDefault("BeginDate", "");
        String to = f.getOrDefault("EndDate", "");
        return from.length() < 10 || to.length() < 10 ? null : between(orders, from, to.length() == 10 ? to + " 23:59:59" : to);
    }

    private static BigDecimal money(JsonObject order) {
        return new BigDecimal(text(order, "OrderMoney"));
    }

    private static BigDecimal fee(Data data, JsonObject order) {
        String rate = text(data.find("feeRates", "CardType", text(order, "CardType")), "Rate");
        return rate.isEmpty() ? BigDecimal.ZERO : money(order).multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean trade(JsonObject order) {
        return "交易成功".equals(text(order, "OrderStatus"));
    }

    private static String amount(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The statistics figures of orders: totals, fee, settled money and each channel's. */
    private static JsonObject sums(Data data, List<JsonObject> orders) {
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        int count = 0;
        BigDecimal[] channelMoney = new BigDecimal[CHANNELS.length];
        int[] channelCount = new int[CHANNELS.length];
        Arrays.fill(channelMoney, BigDecimal.ZERO);
        for (JsonObject order : orders) {
            if (!trade(order)) {
                continue;
            }
            money = money.add(money(order));
            fee = fee.add(fee(data, order));
            count++;
            for (int i = 0; i < CHANNELS.length; i++) {
                if (text(order, "CardType").startsWith(CHANNELS[i][1])) {
                    channelMoney[i] = channelMoney[i].add(money(order));
                    channelCount[i]++;
                    break;
                }
            }
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("SumTradeMoney", amount(money));
        sums.addProperty("SumTradeCount", String.valueOf(count));
        sums.addProperty("SumTradeSumFee", amount(fee));
        sums.addProperty("SumSettleMoney", amount(money.subtract(fee)));
        for (int i = 0; i < CHANNELS.length; i++) {
            sums.addProperty(CHANNELS[i][0] + "SumTradeMoney", amount(channelMoney[i]));
            sums.addProperty(CHANNELS[i][0] + "SumTradeCount", String.valueOf(channelCount[i]));
        }
        return sums;
    }

    /** One statistics row per store of the body, or per terminal its orders came from. */
    private static JsonObject rows(Data data, Map<String, String> f, boolean byTerminal) {
        String type = f.getOrDefault("BodyType", "");
        String id = "5".equals(type) ? f.get("StoreID") : f.get("MerchantID");
        if (id == null || id.isEmpty()) {
            return MerchantServer.fail("缺少商户或门店");
        }
        List<JsonObject> orders = orders(data, type, id, f.get("UserID"));
        List<JsonObject> period = within(orders, f);
        if (period == null) {
            return MerchantServer.fail("日期格式错误");
        }
        Set<String> keys = new LinkedHashSet<>();
        if (byTerminal) {
            for (JsonObject order : orders) {
                if (!text(order, "TerminalSN").isEmpty()) {
                    keys.add(text(order, "TerminalSN"));
                }
            }
        } else {
            for (JsonObject store : data.rows("stores")) {
                if (inBody(data, store, type, id)) {
                    keys.add(text(store, "StoreID"));
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (String key : keys) {
            List<JsonObject> mine = new ArrayList<>();
            JsonObject owner = data.find(byTerminal ? "orders" : "stores", byTerminal ? "TerminalSN" : "StoreID", key);
            for (JsonObject order : period) {
                if (key.equals(text(order, byTerminal ? "TerminalSN" : "StoreID"))) {
                    mine.add(order);
                }
            }
            JsonObject row = sums(data, mine);
            row.addProperty("MerchantName", text(data.find("merchants", "MerchantID", text(owner, "MerchantID")), "MerchantName"));
            row.addProperty("StoreName", text(data.find("stores", "StoreID", text(owner, "StoreID")), "StoreName"));
            row.addProperty("TerminalSN", byTerminal ? key : "");
            rows.add(row);
        }
        return MerchantServer.ok(rows);
    }

    /** The report's name for a CardType. */
    private static String group(String cardType) {
        return cardType.startsWith("银联") ? "银联"
                : Arrays.asList("借记卡", "贷记卡", "准贷记卡").contains(cardType) ? "刷卡" : cardType;
    }

    /** [from, to, step] of a report: "0" today, "1" ScreenTime's day, "2" its "begin,end", "3" its month. */
    private static String[] period(String type, String screen) {
        String[] period;
        if ("1".equals(type)) {
            period = new String[]{screen, screen, "hour"};
        } else if ("2".equals(type)) {
            String[] days = screen.split(",");
            period = new String[]{days[0], days[1], "day"};
        } else if ("3".equals(type)) {
            LocalDate first = LocalDate.parse(screen.substring(0, 7) + "-01");
            period = new String[]{first.toString(), first.withDayOfMonth(first.lengthOfMonth()).toString(), "day"};
        } else {
            period = new String[]{Data.today(), Data.today(), "hour"};
        }
        LocalDate.parse(period[0]);
        LocalDate.parse(period[1]);
        return period;
    }

    /** The orders of a report's body and period. */
    private static List<JsonObject> reportOrders(Data data, Map<String, String> f, String[] period) {
        String type = f.getOrDefault("BodyType", "");
        return between(orders(data, type, f.get("BodyID"), "5".equals(type) ? f.get("UserID") : ""),
                period[0] + " 00:00:00", period[1] + " 23:59:59");
    }

    /** Money, count and share of each card type among the trades. */
    private static JsonArray cardTypes(List<JsonObject> orders, boolean withCount) {
        Map<String, BigDecimal> money = new LinkedHashMap<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (String group : GROUPS) {
            money.put(group, BigDecimal.ZERO);
            count.put(group, 0);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            if (trade(order)) {
                String group = group(text(order, "CardType"));
                money.put(group, money.getOrDefault(group, BigDecimal.ZERO).add(money(order)));
                count.put(group, count.getOrDefault(group, 0) + 1);
                total = total.add(money(order));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal> entry : money.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("CardType", entry.getKey());
            if (withCount) {
                item.addProperty("TranCount", String.valueOf(count.get(entry.getKey())));
            }
            item.addProperty("TranMoney", amount(entry.getValue()));
            item.addProperty("Percentage", total.signum() == 0 ? "0.00%"
                    : amount(entry.getValue().multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP)) + "%");
            list.add(item);
        }
        return list;
    }

    /** GetNow/YesterDay/Week/MonthManageState: totals and card types, and (but for now) a trend per hour or day. */
    private static JsonObject report(Data data, Map<String, String> f, String type) {
        String[] period;
        try {
            period = period(type, f.getOrDefault("ScreenTime", ""));
        } catch (RuntimeException e) {
            return MerchantServer.fail("日期格式错误");
        }
        List<JsonObject> orders = reportOrders(data, f, period);
        BigDecimal money = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject order : orders) {
            if (trade(order)) {
                money = money.add(money(order));
                count++;
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("TranSumMoney", amount(money));
        report.addProperty("TranSumCount", String.valueOf(count));
        report.add("CardTypeList", cardTypes(orders, "0".equals(type)));
        if (!"0".equals(type)) {
            JsonArray trend = new JsonArray();
            List<String[]> steps = new ArrayList<>();
            if ("hour".equals(period[2])) {
                for (int hour = 0; hour < 24; hour++) {
                    String h = String.format("%02d", hour);
                    steps.add(new String[]{h + ":00", period[0] + " " + h + ":00:00", period[0] + " " + h + ":59:59"});
                }
            } else {
                for (LocalDate day = LocalDate.parse(period[0]); !day.isAfter(LocalDate.parse(period[1])); day = day.plusDays(1)) {
                    steps.add(new String[]{day.toString().substring(5), day + " 00:00:00", day + " 23:59:59"});
                }
            }
            for (String[] step : steps) {
                JsonObject point = new JsonObject();
                point.addProperty("TrendDate", step[0]);
                point.add("TradeCardType", cardTypes(between(orders, step[1], step[2]), false));
                trend.add(point);
            }
            report.add("Turnoverstats", trend);
        }
        return MerchantServer.ok(report);
    }

    /** GetManageMore: the period's totals, fees and settled money, and each card type's trades and refunds. */
    private static JsonObject more(Data data, Map<String, String> f) {
        List<JsonObject> orders;
        try {
            orders = reportOrders(data, f, period(f.getOrDefault("Type", "0"), f.getOrDefault("ScreenTime", "")));
        } catch (RuntimeException e) {
            return MerchantServer.fail("日期格式错误");
        }
        JsonObject sums = sums(data, orders);
        Map<String, BigDecimal[]> methods = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            boolean refund = "已退款".equals(text(order, "OrderStatus"));
            if (trade(order) || refund) {
                BigDecimal[] m = methods.computeIfAbsent(group(text(order, "CardType")),
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                int i = refund ? 2 : 0;
                m[i] = m[i].add(money(order));
                m[i + 1] = m[i + 1].add(BigDecimal.ONE);
            }
        }
        JsonArray payment = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> entry : methods.entrySet()) {
            BigDecimal[] m = entry.getValue();
            JsonObject info = new JsonObject();
            info.addProperty("AmountMoney", amount(m[0]));
            info.addProperty("AmountCount", m[1].toPlainString());
            info.addProperty("RefundMoney", amount(m[2]));
            info.addProperty("RefundCount", m[3].toPlainString());
            JsonObject method = new JsonObject();
            method.addProperty("CardType", entry.getKey());
            method.add("TranInfo", info);
            payment.add(method);
        }
        JsonObject more = new JsonObject();
        more.addProperty("TranSumMoney", text(sums, "SumTradeMoney"));
        more.addProperty("TranSumCount", text(sums, "SumTradeCount"));
        more.addProperty("HandlingCharge", text(sums, "SumTradeSumFee"));
        more.addProperty("SettMoney", text(sums, "SumSettleMoney"));
        more.add("PaymentMethod", payment);
        return MerchantServer.ok(more);
    }
}
