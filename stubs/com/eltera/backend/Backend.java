// Stands in for the app's rental backend (the HTTP API behind com.eltera.customer.api.*): a small
// working server on 127.0.0.1 built on the JDK's com.sun.net.httpserver and Gson. It keeps its state
// in memory (see Store), starting from seed.json.
package com.eltera.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Every answer is HTTP 200 with {"code":"0000","message":"ok","data":...}; a business
 * error answers {"code":...,"message":...,"data":null}; an unknown path answers HTTP 404.
 * Requests are handled one at a time, so handlers need no locking.
 */
public final class Backend {

    /** The areas' endpoint classes; each adds its routes with {@link #route}. */
    private static final List<Area> AREAS = Arrays.<Area>asList(
            CoreEndpoints::register,
            AccountEndpoints::register,
            MessageEndpoints::register,
            RoomEndpoints::register,
            MapEndpoints::register,
            ServiceEndpoints::register,
            MeEndpoints::register,
            BillEndpoints::register,
            WalletEndpoints::register
    );

    public static final String OK = "0000";
    /** Wrong or expired SMS code, bad input: the app shows the message. */
    public static final String BAD_INPUT = "10011001";
    /** A user endpoint called with a token that names no session: the app logs out and opens the login screen. */
    public static final String NOT_LOGGED_IN = "10000001";
    /** The user has nothing of this kind (no room, no contract): the app shows its empty view. */
    public static final String NO_DATA = "10004001";

    public interface Area {
        void register(Backend backend);
    }

    /** Answers a request with the payload that goes into "data"; throws {@link BizError} for an error envelope. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A business error: answered as an envelope with this code and message (shown to the user). */
    public static final class BizError extends RuntimeException {
        public final String code;

        public BizError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Gson GSON = new Gson();
    private static final Gson ENVELOPE_GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        store = new Store(Seed.load(baseUrl()));
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static Backend start(int port) {
        try {
            Backend backend = new Backend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on " + backend.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Adds an endpoint. pattern is the path as the api interface writes it, with or without the
     * leading slash; "{name}" segments are path parameters (Request.path("name")).
     */
    public synchronized void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public Store store() {
        return store;
    }

    // ---- read access for tests ----

    /** The last code sent to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return store.smsCode(mobile);
    }

    /** How many distinct devices have registered. */
    public synchronized int deviceCount() {
        return store.devices.size();
    }

    /** Event ids logged through api/log-statistics, in order. */
    public synchronized List<String> loggedEvents() {
        return new ArrayList<>(store.events);
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route route = null;
            Map<String, String> pathParams = null;
            synchronized (this) {
                for (Route r : routes) {
                    pathParams = r.match(ex.getRequestMethod(), path);
                    if (pathParams != null) {
                        route = r;
                        break;
                    }
                }
                if (route == null) {
                    send(ex, 404, "application/json", "{\"error\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Request req = new Request(this, ex, path, pathParams, readAll(ex.getRequestBody()));
                String answer;
                try {
                    Object payload = route.handler.handle(req);
                    if (payload instanceof Raw) {
                        Raw raw = (Raw) payload;
                        send(ex, 200, raw.contentType, raw.bytes);
                        return;
                    }
                    answer = envelope(OK, "ok", payload == null ? JsonNull.INSTANCE : GSON.toJsonTree(payload));
                } catch (BizError e) {
                    answer = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
                }
                send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return ENVELOPE_GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A payload sent as it is, not in the envelope (e.g. an image). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method.toUpperCase();
            this.parts = (pattern.startsWith("/") ? pattern.substring(1) : pattern).split("/");
            this.handler = handler;
        }

        /** The path parameters when method and path match, else null. */
        Map<String, String> match(String reqMethod, String path) {
            String[] segs = (path.startsWith("/") ? path.substring(1) : path).split("/");
            if (!method.equalsIgnoreCase(reqMethod) || segs.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (!parts[i].equals(segs[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** One request as a handler sees it. */
    public static final class Request {
        public final Backend backend;
        public final String method;
        public final String path;
        public final Headers headers;
        public final String body;
        private final Map<String, String> pathParams;
        private final Map<String, String> query;
        private final Map<String, String> form;

        Request(Backend backend, HttpExchange ex, String path, Map<String, String> pathParams, byte[] body) {
            this.backend = backend;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.headers = ex.getRequestHeaders();
            this.body = new String(body, StandardCharsets.UTF_8);
            this.pathParams = pathParams;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(this.body) : new HashMap<String, String>();
        }

        public Store store() {
            return backend.store;
        }

        /** A {name} segment of the path. */
        public String path(String name) {
            return pathParams.get(name);
        }

        /** A @Query parameter (null when absent). */
        public String query(String name) {
            return query.get(name);
        }

        public Map<String, String> queryMap() {
            return query;
        }

        /** A @Field of a @FormUrlEncoded body (null when absent). */
        public String field(String name) {
            return form.get(name);
        }

        /** The JSON body read into the given class (an empty body gives an empty object). */
        public <T> T body(Class<T> type) {
            return GSON.fromJson(body.trim().isEmpty() ? "{}" : body, type);
        }

        public JsonObject json() {
            JsonElement e = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The token of "Authorization: Bearer <token>", or null. */
        public String token() {
            String auth = headers.getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) return null;
            String token = auth.substring("Bearer ".length()).trim();
            return token.isEmpty() ? null : token;
        }

        /** The logged-in user, or null. */
        public Store.User userOrNull() {
            return backend.store.userByToken(token());
        }

        /** The logged-in user; answers "please log in" when there is none. */
        public Store.User user() {
            Store.User user = userOrNull();
            // No token at all: nothing to show; a token that names no session: the session ended.
            if (user == null) throw new BizError(token() == null ? NO_DATA : NOT_LOGGED_IN, "请先登录");
            return user;
        }
    }
}
