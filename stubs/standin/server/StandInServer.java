/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's own) that
 * answers the endpoints the app calls under /ThirdPartyWebServices/services/, from its own data
 * (stubs/standin/server/data.json), in the envelope the app reads: {result, errorCode, errorMessage,
 * body}. It issues access tokens (securityWay/getAccessToken) and checks the xclaimstoken header of
 * the calls the app makes through Retrofit (on), takes the tokenless calls of DhNet, NetJSONAdapter
 * and UploadUtil (open), and both on paths the app calls both ways (shared: a token sent must be
 * valid); what the app changes stays changed while it runs. The endpoint groups (Members, Home,
 * ...) register their handlers from the constructor. A few web pages of the app's hosts (page: the
 * CAS sign-in /Cas/appPromote.do) are answered as HTML under their own paths.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {
    public static final String PREFIX = "/ThirdPartyWebServices/services/";
    static final long TOKEN_LIFE_MS = 60 * 60 * 1000L;
    /** Prints each call's path and result (system property standin.log=false turns it off). */
    static final boolean LOG = !"false".equals(System.getProperty("standin.log"));

    public interface Handler { Object handle(Call call) throws Exception; }

    /** One request: its path below PREFIX, its fields (JSON body or form), the token header, the path's tail. */
    public static final class Call {
        public final String path;
        public final JsonObject req;
        public final String token;
        public final String[] tail;
        Call(String path, JsonObject req, String token, String[] tail) {
            this.path = path; this.req = req; this.token = token; this.tail = tail;
        }
        public String str(String key) { return str(key, ""); }
        public String str(String key, String def) {
            JsonElement e = req.get(key);
            return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        public int num(String key, int def) {
            try { return Integer.parseInt(str(key, String.valueOf(def)).trim()); } catch (NumberFormatException e) { return def; }
        }
        /** A list field: a JSON array, or its text as a form sends it; empty when absent. */
        public JsonArray arr(String key) {
            JsonElement e = req.get(key);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            String text = str(key).trim();
            return text.startsWith("[") ? JsonParser.parseString(text).getAsJsonArray() : new JsonArray();
        }
    }

    /** How a route treats the xclaimstoken header: required, not read, or checked when sent. */
    enum Auth { TOKEN, NONE, WHEN_SENT }

    private static final class Route {
        final Auth auth; final Handler handler;
        Route(Auth auth, Handler handler) { this.auth = auth; this.handler = handler; }
    }

    public final JsonObject data;
    final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer(JsonObject data) {
        this.data = data;
        on("securityWay/getAccessToken", Auth.NONE, c -> {
            String token = UUID.randomUUID().toString();
            long expiry = System.currentTimeMillis() + TOKEN_LIFE_MS;
            tokens.put(token, expiry);
            JsonObject r = new JsonObject();
            r.addProperty("result", "1");
            r.addProperty("accessToken", token);
            r.addProperty("expiryDate", new java.text.SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new java.util.Date(expiry)));
            return r;
        });
        Members.register(this); Home.register(this); Products.register(this); Stores.register(this); Favorites.register(this); Notifications.register(this);
        AppRoutes.register(this); StoreRoutes.register(this); GradeRoutes.register(this);
    }

    /** The server with the project's data file, on a free port of this machine. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer(load());
        s.listen(0);
        return s;
    }

    private static JsonObject load() throws IOException {
        File f = new File(System.getProperty("standin.data", "stubs/standin/server/data.json"));
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Forgets what the app changed: the data as the data file has it. */
    public void reset() throws IOException {
        JsonObject fresh = load();
        synchronized (data) {
            for (String key : new java.util.ArrayList<>(data.keySet())) data.remove(key);
            for (Map.Entry<String, JsonElement> e : fresh.entrySet()) data.add(e.getKey(), e.getValue());
        }
    }

    /** A Retrofit call: the xclaimstoken header must hold a token this server issued and that has not expired. */
    public void on(String path, Handler h) { on(path, Auth.TOKEN, h); }

    /** A call the app makes through DhNet or a plain HTTP client, which send no token. */
    public void open(String path, Handler h) { on(path, Auth.NONE, h); }

    /** A path the app calls both through Retrofit and through DhNet: no token is fine, a wrong or expired one is refused. */
    public void shared(String path, Handler h) { on(path, Auth.WHEN_SENT, h); }

    void on(String path, Auth auth, Handler h) { routes.put(path, new Route(auth, h)); }

    /** A web page the app loads in a WebView, by its full path (outside PREFIX); the handler answers the page's HTML. */
    public void page(String path, Handler h) { on(path, Auth.NONE, h); }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** What the app's backend.url setting takes to send its calls here. */
    public String baseUrl() { return "http://localhost:" + port() + PREFIX; }

    public void stop() { http.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getPath();
        Object reply;
        int status = 200;
        boolean page = !full.startsWith(PREFIX);
        if (page && !routes.containsKey(full)) {
            status = 404; reply = fail("404", "not found");
        } else {
            String path = page ? full : full.substring(PREFIX.length());
            String key = path;
            Route route = routes.get(key);
            while (route == null && key.contains("/")) { key = key.substring(0, key.lastIndexOf('/')); route = routes.get(key); }
            if (route == null) {
                status = 404; reply = fail("404", "no such endpoint: " + path);
            } else {
                String token = ex.getRequestHeaders().getFirst("xclaimstoken");
                if (route.auth == Auth.TOKEN && !validToken(token) || route.auth == Auth.WHEN_SENT && token != null && !validToken(token)) {
                    reply = fail("401", "invalid or expired token");
                } else {
                    String rest = path.substring(key.length());
                    String[] tail = rest.isEmpty() ? new String[0] : rest.substring(1).split("/");
                    try {
                        synchronized (data) {
                            reply = route.handler.handle(new Call(path, body(ex), token, tail));
                        }
                    } catch (Exception e) {
                        status = 500; reply = fail("500", String.valueOf(e));
                    }
                }
            }
        }
        byte[] out = (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        if (LOG) System.out.println("backend: " + (page ? full : full.substring(PREFIX.length())) + " -> " + status + " " + (reply instanceof JsonObject && ((JsonObject) reply).has("result") ? ((JsonObject) reply).get("result") : ""));
        ex.getResponseHeaders().set("Content-Type", (page && reply instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    boolean validToken(String token) {
        Long expiry = token == null ? null : tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    /** The request's fields: a JSON object body, or form / query fields. A multipart upload keeps its raw size. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject o = new JsonObject();
        if (type.startsWith("multipart/")) {
            o.addProperty("uploadBytes", raw.length);
        } else if (text.startsWith("{")) {
            o = JsonParser.parseString(text).getAsJsonObject();
        } else {
            String q = ex.getRequestURI().getRawQuery();
            for (String part : ((q == null ? "" : q) + "&" + text).split("&")) {
                int i = part.indexOf('=');
                if (i > 0) o.addProperty(URLDecoder.decode(part.substring(0, i), "UTF-8"), URLDecoder.decode(part.substring(i + 1), "UTF-8"));
            }
        }
        return o;
    }

    public static JsonObject ok(Object body) {
        JsonObject r = new JsonObject();
        r.addProperty("result", "1");
        r.addProperty("errorCode", "");
        r.addProperty("errorMessage", "");
        r.add("body", body instanceof JsonElement ? (JsonElement) body : new Gson().toJsonTree(body));
        return r;
    }

    public static JsonObject fail(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("result", "0");
        r.addProperty("errorCode", code);
        r.addProperty("errorMessage", message);
        return r;
    }

    /** This moment in the given date pattern (the app's dates are GMT+8). */
    public static String now(String pattern) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return f.format(new java.util.Date());
    }

    /** The data's list under name (an empty one if the data has none). */
    public JsonArray list(String name) {
        JsonArray a = data.getAsJsonArray(name);
        if (a == null) { a = new JsonArray(); data.add(name, a); }
        return a;
    }

    /** The first item of list name whose field key equals value, or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** One page of a list, with the page keys the app sends (pageIndex from 1, pageSize). */
    public static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) out.add(all.get(i));
        return out;
    }

    /** Runs the server alone: java standin.server.StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer s = start();
        if (args.length > 0) { s.stop(); s.listen(Integer.parseInt(args[0])); }
        System.out.println("stand-in backend at " + s.baseUrl());
    }
}
