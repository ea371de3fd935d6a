package com.dravivan.seller.util;

import java.util.UUID;

/**
 * Ids for client-made orders.
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    /**
     * A new random id: a random UUID as 32 lower-case hex digits, without dashes. PayActivity
     * uses it as the order id of a scanned payment.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
