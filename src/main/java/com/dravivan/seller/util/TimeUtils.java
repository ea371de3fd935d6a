package com.dravivan.seller.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Request timestamps and the dates the screens start their pickers from.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The request "Timespan": the current time in milliseconds since the epoch, as a decimal
     * string (ApiService documents Timespan as "当前毫秒数"). Callers read it once per request and
     * use the same value in the signed map and the form.
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Splits a "yyyy-MM-dd" date (anything after the day, such as a time, is ignored) into
     * [year, month 1-12, day]. Parts that are missing or not numbers are left out, so a
     * "yyyy-MM" text gives two elements.
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> parts = new ArrayList<>(3);
        if (date == null) {
            return parts;
        }
        String[] fields = date.trim().split("[^0-9]+");
        for (String field : fields) {
            if (parts.size() == 3) {
                break;
            }
            if (field.isEmpty()) {
                continue;
            }
            try {
                parts.add(Integer.parseInt(field));
            } catch (NumberFormatException e) {
                break;
            }
        }
        return parts;
    }

    /**
     * The current month as "yyyy-MM" (the collection list's initial CreateMonth, the same text
     * its month picker produces).
     */
    public static String getStringDate() {
        return format("yyyy-MM", new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getStringDateShort() {
        return format("yyyy-MM-dd", new Date());
    }

    /** Today as "yyyy-MM-dd" (the form getDateForString reads). */
    public static String getToday() {
        return format("yyyy-MM-dd", new Date());
    }

    /** The current year, e.g. 2024. */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    static String format(String pattern, Date date) {
        // A new formatter each time: SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
