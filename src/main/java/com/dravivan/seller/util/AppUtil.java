package com.dravivan.seller.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request signing scheme. Every request to the merchant server carries a "sign" field made
 * in two steps (HomeFragment does them by hand, every other caller through
 * {@link ParamUtil#mapPrivateToSign(Map)}, which does exactly the same):
 * <ol>
 * <li>{@link #getBeforeSignData(Map)}: the signed parameters as "k1=v1&amp;k2=v2&amp;…", keys in
 * ascending {@link String#compareTo} order (case-sensitive, upper-case before lower-case; the
 * order the callers' TreeMaps already iterate in). Every entry is included, an empty value as
 * "k=" (a null value counts as empty). Keys and values are taken as they are: no trimming, no
 * URL encoding. The "sign" field itself is never in the map.</li>
 * <li>{@link #EncoderByMd5(String, String)}: MD5 over the UTF-8 bytes of that string with the key
 * appended directly (data + key, no separator), written as 32 LOWER-CASE hex digits.</li>
 * </ol>
 * The key is the one HomeFragment passes, "YOUR_SIGN_KEY".
 */
public final class AppUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private AppUtil() {
    }

    /**
     * Joins the entries as "k=v" pairs with "&amp;", keys sorted ascending by String order. An empty
     * map gives "".
     */
    public static String getBeforeSignData(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        // A copy in natural key order, so the result does not depend on the map type passed.
        TreeMap<String, String> sorted = new TreeMap<>(params);
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=');
            if (e.getValue() != null) {
                sb.append(e.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * MD5 of (data + key) as UTF-8, in lower-case hex. Note the argument order: the key comes
     * first, the data second, as HomeFragment calls it.
     */
    public static String EncoderByMd5(String key, String data) {
        String input = (data == null ? "" : data) + (key == null ? "" : key);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
