package com.dravivan.seller.jpush.model.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import org.joda.time.DateTime;

public final class EntityUtil {

    /**
     * Single shared Gson instance; DateTime values are read and written through DateTypeAdapter.
     */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTypeAdapter())
            .create();

    private EntityUtil() {
    }
}
