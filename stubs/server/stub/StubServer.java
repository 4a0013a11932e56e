package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server, for the tests and the start. It keeps its data in memory,
 * loaded from stubs/server/data.json, under /api/ (JSON) and /files/ (stored files), on a free port of
 * 127.0.0.1. A token that the app sends must be one that sign-in issued (401 otherwise; no token is a
 * guest), and a device id that the data lists as blocked gets 409.
 */
public class StubServer {
    /** Answers one API call. */
    public interface Handler {
        Reply handle(Call call) throws IOException;
    }

    /** One API call: its path below /api/, its query and form parameters, and the signed-in user. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        /** The user whose token came with the call, or null for a guest. */
        public JsonObject user;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int otherwise) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }
    }

    /** An HTTP status with a JSON body. */
    public static class Reply {
        public final int code;
        public final JsonElement body;

        public Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    public final JsonObject data;
    /** Each call as "METHOD path", oldest first. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Each file asked for under /files/, as its path and the answer's code ("images/a.png 200"), oldest first. */
    public final List<String> fileLog = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, byte[]> storedFiles = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final HttpServer server;

    public StubServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        DataFiles.store(this, data);
        ListRoutes.register(this);
        DashboardRoutes.register(this);
        DiscussRoutes.register(this);
        MessageRoutes.register(this);
        SearchRoutes.register(this);
        ContactRoutes.register(this);
        ForumRoutes.register(this);
        TicketRoutes.register(this);
        HomeRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public String fileUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The next call of the path answers with the code, as a failing server would. */
    public synchronized void failNext(String path, int code) {
        failures.put(path, code);
    }

    /** Signs a user in by name and password: the new token, or null. */
    public synchronized String signIn(String username, String password) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                return token;
            }
        }
        return null;
    }

    public synchronized void signOut(String token) {
        sessions.remove(token);
    }

    public synchronized void storeFile(String path, byte[] content) {
        storedFiles.put(path, content);
    }

    /** Items of a list whose field contains the keyword; all of them for an empty keyword. */
    public static JsonArray matching(JsonArray items, String field, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().contains(keyword)) found.add(item);
        }
        return found;
    }

    /** The requested page of a list, per_page items a page (the call's, or else the data's), with its meta. */
    public Reply page(Call call, JsonArray items) {
        int perPage = call.intParam("per_page", data.get("per_page").getAsInt());
        int page = call.intParam("page", 1);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < items.size() && i < page * perPage; i++) {
            slice.add(items.get(i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", perPage);
        meta.addProperty("current_page", page);
        meta.addProperty("total", items.size());
        JsonObject body = new JsonObject();
        body.add("data", slice);
        body.add("meta", meta);
        return new Reply(200, body);
    }

    public static Reply message(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("msg", msg);
        return new Reply(code, body);
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring("/api/".length()));
        log.add(call.method + " " + call.path);
        parse(exchange.getRequestURI().getRawQuery(), call.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), call);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null ? authorization.replaceFirst("^Bearer ", "") : call.param("api_token");
        Handler handler = routes.get(call.method + " " + call.path);
        Reply reply;
        if (failures.containsKey(call.path)) {
            reply = message(failures.remove(call.path), "server error");
        } else if (handler == null) {
            reply = message(404, "not found");
        } else if (!token.isEmpty() && !sessions.containsKey(token)) {
            reply = message(401, "unauthorized");
        } else if (contains(data.getAsJsonArray("blocked_devices"), call.param("device_id"))) {
            reply = message(409, "device blocked");
        } else {
            call.user = sessions.get(token);
            reply = handler.handle(call);
        }
        send(exchange, reply.code, new Gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private synchronized void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] content = storedFiles.get(path);
        fileLog.add(path + (content == null ? " 404" : " 200"));
        if (content == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, content, "application/octet-stream");
        }
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The parts of a multipart form: a file's bytes under its name in files, and its file name in params. */
    private static void multipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("; filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (file.find()) {
                call.files.put(name.group(1), value);
                call.params.put(name.group(1), file.group(1));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
