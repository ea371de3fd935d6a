/*
 * Provides one shared Gson instance that can write and read Joda DateTime values by passing them
 * through Gson's built-in Date adapter. On write, the anonymous TypeAdapter converts a DateTime to
 * a java.util.Date. On read, it wraps the parsed Date back into a DateTime. DateTime fields
 * therefore use the same JSON date form as Date fields, and null passes through in both
 * directions.
 */
package com.dravivan.seller.jpush.model.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;

import java.io.IOException;
import java.util.Date;

public final class EntityUtil {

    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {
                private final DateTypeAdapter dates = new DateTypeAdapter();

                @Override
                public void write(JsonWriter out, DateTime value) throws IOException {
                    // A null DateTime is passed on as a null Date, which the Date adapter writes
                    // as JSON null.
                    dates.write(out, value == null ? null : value.toDate());
                }

                @Override
                public DateTime read(JsonReader in) throws IOException {
                    Date date = dates.read(in);
                    // A JSON null is read as a null Date and returned as null rather than wrapped.
                    // Non-null values become a DateTime in the default time zone.
                    return date == null ? null : new DateTime(date);
                }
            })
            .create();

    private EntityUtil() {
    }
}
