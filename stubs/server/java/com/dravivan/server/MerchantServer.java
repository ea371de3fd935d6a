// Stand-in for the app's merchant server, which cannot be had here: a small HTTP server on this
// machine that answers the actions the app calls from the data it keeps (see Data).
package com.dravivan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Answers POST Api/Merchant.ashx?action=X and Api/NormPay.ashx?action=X (path and action matched
 * without regard to case) with the form fields of the app, GET static/picture_list.txt, and the
 * QR code images its replies point to (GET qr/TEXT.png), and the help videos (GET video/NAME, from
 * the data folder's video/). Every action checks "sign" the way the
 * app's ParamUtil makes it: the MD5, in lower-case hex, of the signed fields as "k=v" joined by
 * "&" in ascending key order, followed by the key "YOUR_SIGN_KEY". Replies are
 * {"status":"00","msg":…,"data":…} on success, else a status, a msg and no data.
 *
 * <p>Start it with {@code main(port [data folder])}; tests start it in-process with {@link #start}.
 */
public class MerchantServer {

    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /** An action's answer to the fields it received. */
    public interface Action {
        JsonObject answer(Map<String, String> fields);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Data data;
    private final Map<String, Action> actions = new HashMap<>();
    /** Per action (lower case): fields the app sends but does not sign. */
    private final Map<String, Set<String>> unsigned = new HashMap<>();
    /** Per action (lower case): fields the app signs with an empty value but does not send. */
    private final Map<String, Set<String>> signedEmpty = new HashMap<>();
    private HttpServer http;

    public MerchantServer(Data data) {
        this.data = data;
        AuthActions.register(this, data);
        HomeActions.register(this, data);
        BillActions.register(this, data);
        PayActions.register(this, data);
        CollectionActions.register(this, data);
        StatisticsActions.register(this, data);
        DivideActions.register(this, data);
        MerchantActions.register(this, data);
        ServiceActions.register(this, data);
    }

    public Data data() {
        return data;
    }

    /** Adds an action; the name is matched without regard to case. */
    public void on(String action, Action answer) {
        actions.put(action.toLowerCase(Locale.ROOT), answer);
    }

    /** Names fields of an action that the app sends but leaves out of its sign. */
    public void unsigned(String action, String... fields) {
        unsigned.put(action.toLowerCase(Locale.ROOT), new HashSet<>(Arrays.asList(fields)));
    }

    /** Names fields that the app signs with an empty value for an action when it does not send them. */
    public void signedEmpty(String action, String... fields) {
        signedEmpty.put(action.toLowerCase(Locale.ROOT), new HashSet<>(Arrays.asList(fields)));
    }

    public MerchantServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            if (path.endsWith("/static/picture_list.txt")) {
                JsonObject reply = ok(data.array("splash"));
                send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/qr/") && path.endsWith(".png")) {
                String raw = exchange.getRequestURI().getRawPath();
                String text = URLDecoder.decode(raw.substring(4, raw.length() - 4), "UTF-8");
                send(exchange, 200, "image/png", QrImages.png(text));
            } else if (path.startsWith("/video/")) {
                File video = new File(new File(Data.DEFAULT_FOLDER, "video"), new File(path).getName());
                send(exchange, video.isFile() ? 200 : 404, "video/mp4",
                        video.isFile() ? java.nio.file.Files.readAllBytes(video.toPath()) : new byte[0]);
            } else if (path.endsWith("/merchant.ashx") || path.endsWith("/normpay.ashx")) {
                Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
                String action = null;
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    if (entry.getKey().equalsIgnoreCase("action")) {
                        action = entry.getValue();
                    }
                }
                Map<String, String> fields = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                JsonObject reply = answer(action, fields);
                int code = reply == null ? 404 : 200;
                if (reply == null) {
                    reply = fail("99", "unknown action: " + action);
                }
                send(exchange, code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply to one action, or null when the action is unknown. */
    public JsonObject answer(String action, Map<String, String> fields) {
        if (action == null) {
            return null;
        }
        String name = action.toLowerCase(Locale.ROOT);
        Action answer = actions.get(name);
        if (answer == null) {
            return null;
        }
        if (!sign(name, fields).equals(fields.get("sign"))) {
            return fail("01", "签名错误");
        }
        synchronized (data) {
            return answer.answer(fields);
        }
    }

    /** The sign that the app computes for these fields of this action. */
    String sign(String action, Map<String, String> fields) {
        TreeMap<String, String> signed = new TreeMap<>(fields);
        signed.remove("sign");
        for (String field : unsigned.getOrDefault(action, new HashSet<>())) {
            signed.remove(field);
        }
        for (String field : signedEmpty.getOrDefault(action, new HashSet<>())) {
            signed.putIfAbsent(field, "");
        }
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(joined + SIGN_KEY);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "00");
        reply.addProperty("msg", "成功");
        reply.add("data", payload);
        return reply;
    }

    public static JsonObject fail(String status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }

    public static JsonObject fail(String msg) {
        return fail("01", msg);
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server: arguments are the port and, optionally, the folder of the data files. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : Data.DEFAULT_FOLDER);
        MerchantServer server = new MerchantServer(Data.load(folder)).start(port);
        System.out.println("merchant server stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    /** A list in a reply. */
    public static JsonArray list(Iterable<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
