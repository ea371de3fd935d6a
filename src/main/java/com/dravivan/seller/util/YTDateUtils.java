package com.dravivan.seller.util;

/**
 * Timestamp for the dagger presenters' requests.
 */
public final class YTDateUtils {

    private YTDateUtils() {
    }

    /** The request "Timespan"; the same value format as {@link TimeUtils#getCurrentTime()}. */
    public static String getCurrentTime() {
        return TimeUtils.getCurrentTime();
    }
}
