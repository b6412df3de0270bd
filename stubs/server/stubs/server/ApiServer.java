package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Replacement for the app's API server (the real one can't be had): serves, on loopback only, every
 * endpoint that a Retrofit service of the tree declares, from the data of {@link ApiStore}, which
 * the requests read and change. Start it with start(port) (0 picks a free port), point the app at
 * url() through the system property lanbevio.api.url, stop it with stop(). Run alone:
 * {@code java stubs.server.ApiServer [port]} (default 8787, the app's default base URL).
 */
public final class ApiServer {
    static final Gson GSON = new Gson();

    /** One endpoint's work: reads the request and the store, returns the answer (any Gson-able value, or a file's bytes). */
    public interface Handler { Object handle(Req req); }

    /** An answer with another HTTP status than 200. */
    public static final class ApiError extends RuntimeException {
        final int status;
        public ApiError(int status, String msg) { super(msg); this.status = status; }
    }

    /** A request: its path variables, query and form fields (merged) and JSON body. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> vars = new HashMap<>(), params = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        Req(String method, String path) { this.method = method; this.path = path; }
        public String s(String name) { String v = vars.containsKey(name) ? vars.get(name) : params.get(name); return v == null ? "" : v; }
        public boolean has(String name) { return !s(name).isEmpty(); }
        public int i(String name, int def) { try { return has(name) ? (int) Double.parseDouble(s(name)) : def; } catch (NumberFormatException e) { return def; } }
        public long l(String name) { try { return Long.parseLong(s(name)); } catch (NumberFormatException e) { throw new ApiError(400, "bad " + name); } }
    }

    private final ApiStore store = new ApiStore();
    private final List<String[]> templates = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private HttpServer http;

    public ApiServer() {
        LiveRoutes.register(this, store);
        PageRoutes.register(this, store);
        ImRoutes.register(this, store);
    }

    /** Adds a route: method and a path template such as "api/sns/v1/live/{room_id}/join". */
    public void on(String method, String template, Handler handler) {
        templates.add(new String[] {method, template.replaceAll("^/+", "")});
        handlers.add(handler);
    }

    public ApiStore store() { return store; }

    public synchronized ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public synchronized void stop() { if (http != null) http.stop(0); http = null; }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("API server at " + server.url() + " (start the app with -Dlanbevio.api.url=" + server.url() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Req req = parse(ex);
            Handler h = match(req);
            if (h == null) throw new ApiError(404, "no endpoint " + req.method + " " + req.path);
            synchronized (store) { answer = h.handle(req); }
        } catch (ApiError e) {
            status = e.status;
            answer = o("success", false, "result", -1, "msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = o("success", false, "result", -1, "msg", "bad request: " + e.getMessage());
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""));
        form(ex.getRequestURI().getRawQuery(), req.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isEmpty()) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) req.body = e.getAsJsonObject();
            req.body.entrySet().forEach(en -> { if (en.getValue().isJsonPrimitive()) req.params.put(en.getKey(), en.getValue().getAsString()); });
        } else form(body, req.params);
        return req;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Handler match(Req req) {
        String[] parts = req.path.split("/");
        for (int i = 0; i < templates.size(); i++) {
            String[] t = templates.get(i);
            String[] tp = t[1].split("/");
            if (!t[0].equals(req.method) || tp.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int j = 0; j < tp.length && ok; j++) {
                if (tp[j].startsWith("{")) vars.put(tp[j].substring(1, tp[j].length() - 1), parts[j]);
                else ok = tp[j].equals(parts[j]);
            }
            if (ok) { req.vars.putAll(vars); return handlers.get(i); }
        }
        return null;
    }

    // ---- helpers shared by the route groups ----

    /** A JSON object from key, value pairs. */
    public static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) obj.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return obj;
    }

    public static JsonArray arr(Collection<?> items) { return GSON.toJsonTree(items).getAsJsonArray(); }

    /** The plain success answer, also the ApiResult shape (success, result, msg, data). */
    public static JsonObject ok(Object data) { return o("success", true, "result", 0, "msg", "", "data", data); }

    /** The page of items that the request asks for: by cursor (an offset), or by page (from 1) and size. */
    public static <T> List<T> page(List<T> all, Req r) {
        int size = r.i("page_size", r.i("size", r.i("num", 20)));
        int start;
        if (r.has("cursor")) start = r.i("cursor", 0);
        else { int p = r.i("page", r.i("page_index", 1)); start = Math.max(0, p - 1) * size; }
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(all.size(), start + size)));
    }

    /** The items that match: every one whose text fields contain the keyword (any case); all when it's empty. */
    public static List<JsonObject> find(Collection<JsonObject> items, String keyword, Predicate<JsonObject> also) {
        List<JsonObject> out = new ArrayList<>();
        String k = keyword == null ? "" : keyword.toLowerCase();
        for (JsonObject it : items) if ((k.isEmpty() || text(it).toLowerCase().contains(k)) && also.test(it)) out.add(it);
        return out;
    }

    /** The text values of a JSON tree, joined (field names left out). */
    static String text(JsonElement e) {
        if (e.isJsonPrimitive()) return e.getAsString() + " ";
        StringBuilder sb = new StringBuilder();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) sb.append(text(x));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) sb.append(text(x.getValue()));
        return sb.toString();
    }

    public static String str(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : ""; }

    public static double num(JsonObject o, String key) { return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0; }
}
