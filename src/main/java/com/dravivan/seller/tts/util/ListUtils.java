/*
 * Null-safe emptiness check for lists: null or zero-size both count as empty.
 */
package com.dravivan.seller.tts.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List pList) {
        if (pList == null || pList.size() == 0) {
            return true;
        }
        return false;
    }
}
