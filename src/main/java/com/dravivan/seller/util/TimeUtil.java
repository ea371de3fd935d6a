package com.dravivan.seller.util;

import java.util.Calendar;

/**
 * "yyyy-MM-dd" dates relative to today, for the bill and statistics date ranges.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** Today as "yyyy-MM-dd". */
    public static String getStringDateShort() {
        return getDayBefor(0);
    }

    /** Yesterday as "yyyy-MM-dd". */
    public static String getYesterday() {
        return getDayBefor(-1);
    }

    /**
     * Today moved by the given number of days, as "yyyy-MM-dd". Callers pass a negative count for
     * a day in the past: getDayBefor(-7) is the day a week ago.
     */
    public static String getDayBefor(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return TimeUtils.format("yyyy-MM-dd", calendar.getTime());
    }
}
