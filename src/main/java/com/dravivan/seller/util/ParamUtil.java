package com.dravivan.seller.util;

import java.util.Map;

/**
 * Makes the "sign" field of a request from its parameters (everything the request sends except
 * "sign", and only what the caller put in the map).
 */
public final class ParamUtil {

    /** The signing key; the same literal HomeFragment passes to AppUtil.EncoderByMd5. */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private ParamUtil() {
    }

    /**
     * The request sign: {@code AppUtil.EncoderByMd5("YOUR_SIGN_KEY", AppUtil.getBeforeSignData(map))},
     * i.e. lower-case hex MD5 of "k1=v1&amp;k2=v2…" (keys sorted ascending) followed directly by the
     * key. See {@link AppUtil} for the details.
     */
    public static String mapPrivateToSign(Map<String, String> params) {
        return AppUtil.EncoderByMd5(SIGN_KEY, AppUtil.getBeforeSignData(params));
    }
}
