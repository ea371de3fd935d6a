/*
 * Holds permission name strings as compile-time constants, each built from the app package name
 * plus a permission suffix, so other code can refer to them without repeating the literal text.
 */
package com.dravivan.seller;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dravivan.seller.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.dravivan.seller.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.dravivan.seller.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.dravivan.seller.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.dravivan.seller.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.dravivan.seller.permission.PUSH_WRITE_PROVIDER";
    }
}
