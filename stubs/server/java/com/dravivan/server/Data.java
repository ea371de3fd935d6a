// Stand-in for the merchant server's database: the rows it keeps, seeded from the JSON files of a
// folder (stubs/server/data) and changed by the write actions while the server runs.
package com.dravivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each data file is a JSON object whose members are tables (arrays of rows); files add their rows
 * to the tables of the same name. A row with "Day" (days from today, 0 = today) and "Time"
 * (HH:mm:ss) gets its "CreateTime" (yyyy-MM-dd HH:mm:ss) when loaded, so the seed stays current.
 */
public class Data {

    public static final String DEFAULT_FOLDER = "stubs/server/data";

    private final JsonObject tables = new JsonObject();

    public static Data load(File folder) throws IOException {
        Data data = new Data();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder: " + folder);
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed = JsonParser.parseString(
                    new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) {
                        dated(row.getAsJsonObject());
                    }
                    data.array(table.getKey()).add(row);
                }
            }
        }
        return data;
    }

    private static void dated(JsonObject row) {
        if (row.has("Day") && row.has("Time")) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, row.get("Day").getAsInt());
            row.addProperty("CreateTime", date(day) + " " + row.get("Time").getAsString());
        }
    }

    /** yyyy-MM-dd of a day. */
    public static String date(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** yyyy-MM-dd of today. */
    public static String today() {
        return date(Calendar.getInstance());
    }

    /** A table, made empty when it does not exist yet. */
    public JsonArray array(String table) {
        if (!tables.has(table)) {
            tables.add(table, new JsonArray());
        }
        return tables.getAsJsonArray(table);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : array(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The rows whose field has the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(text(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void add(String table, JsonObject row) {
        array(table).add(row);
    }

    public boolean remove(String table, JsonObject row) {
        return array(table).remove(row);
    }

    /** One more than the largest number in the field of a table, as text. */
    public String nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(row, field)));
            } catch (NumberFormatException e) {
                // not a number: does not count
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field of a row as text, "" when absent. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A copy of a row with only the given fields (absent ones as ""). */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            copy.addProperty(field, text(row, field));
        }
        return copy;
    }
}
