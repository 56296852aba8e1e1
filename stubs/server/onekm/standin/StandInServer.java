/*
 * Stand-in for the app's API server (DefineUrlPath.BASE_API_URL), for runs and tests only: a small
 * HTTP server on 127.0.0.1, written from the app's requests (the form fields OnekmAPI and
 * AuthorizeApiManager send) and from the JSON the app reads back. It serves the start (main.do,
 * the deny words, the terms consent) and the login, keeping its users, sessions and consents in
 * memory. It is not the real service. The app is pointed at it by the developer server setting
 * (OtherData "developer", "base_api_url", "base_chat_url"; see SharedPreferenceManager.setServer).
 *
 * Run alone: java onekm.standin.StandInServer [port] (or -Donekm.server.port=PORT; 0 picks a free
 * port). -Donekm.server.users=id:password,... adds accounts, -Donekm.server.appVersion and
 * -Donekm.server.marketUrl set what main.do names as the current version and where to get it.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class StandInServer {

    /** The terms sections /tos/put.do stores, under the names AppTermsUtils reads. */
    private static final String[] TERMS = {"TOS", "PRIVACY", "LOCATION", "MARKETING", "NIGHT", "AGE", "OFFERWALL"};

    private final HttpServer server;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> userNames = new ConcurrentHashMap<>();
    private final Map<String, String> joinDates = new ConcurrentHashMap<>();
    /** Session key to user id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** User id (or a guest's temporary id) to its terms sections. */
    private final Map<String, JsonObject> consents = new ConcurrentHashMap<>();
    private final List<String> denyWords = new CopyOnWriteArrayList<>();
    private volatile int denyWordVersion = 0;

    private volatile String appVersion = System.getProperty("onekm.server.appVersion", "");
    private volatile String marketUrl = System.getProperty("onekm.server.marketUrl", "");

    /** Every request path served, in order, for runs that want to show what the app asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        routes.put("/main.do", this::main);
        routes.put("/system/denyWordList.do", this::denyWordList);
        routes.put("/tos/get.do", this::tosGet);
        routes.put("/tos/put.do", this::tosPut);
        routes.put("/user/login.do", this::login);
        routes.put("/user/logout.do", this::logout);
        SayRoutes says = new SayRoutes(this, routes);
        StoreRoutes store = new StoreRoutes(this, routes);
        new ClubRoutes(this, routes, says, store);
        Members.register(this, routes);
        new FaceTalkRoutes(this, routes);
        new ChatRoutes(this, routes);
        new GifRoutes(this, routes);
        server.createContext("/", this::handle);
        String users = System.getProperty("onekm.server.users", "");
        for (String user : users.split(",")) {
            int colon = user.indexOf(':');
            if (colon > 0) {
                addUser(user.substring(0, colon), user.substring(colon + 1));
            }
        }
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's BASE_API_URL and BASE_CHAT_URL are set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The user id logged in with session, or null. */
    public String sessionUser(String session) {
        String id = sessions.get(session);
        // Sessions opened by sign-up and the other log-ins of Members count too.
        return id != null || Members.of(this) == null ? id : Members.of(this).sessions.get(session);
    }

    /** Serves path with handler, for requests that are not forms (the image uploads). */
    public void context(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** Adds an account that /user/login.do accepts. */
    public void addUser(String id, String password) {
        passwords.put(id, password);
        userNames.put(id, id);
        joinDates.put(id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
    }

    /** The user id of the session a request names ("_session"), or null when it names none. */
    public String sessionUser(Map<String, String> form) {
        return sessionUser(form.getOrDefault("_session", ""));
    }

    /** Replaces the deny word list; main.do then names a new version, so the app fetches it. */
    public void setDenyWords(List<String> words) {
        denyWords.clear();
        denyWords.addAll(words);
        denyWordVersion++;
    }

    public void setAppVersion(String version, String url) {
        appVersion = version;
        marketUrl = url;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        int status;
        String body;
        if (route == null) {
            status = 404;
            body = error("NOTFOUND", "No such path: " + path).toString();
        } else {
            status = 200;
            body = route.apply(form(exchange)).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The urlencoded form of a POST, and the query string of any request. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            parse(buffer.toString(StandardCharsets.UTF_8), fields);
        }
        return fields;
    }

    private static void parse(String encoded, Map<String, String> fields) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject root = new JsonObject();
        root.add("error", error);
        return root;
    }

    private static JsonObject result(JsonObject result) {
        JsonObject root = new JsonObject();
        root.add("result", result);
        return root;
    }

    /** The app's settings at start, under the names AppInfo reads. */
    private JsonObject main(Map<String, String> form) {
        JsonObject result = new JsonObject();
        result.addProperty("AndroidVersion", appVersion);
        result.addProperty("AndroidMarketUrl", marketUrl);
        result.addProperty("serverStatus", 0);
        result.addProperty("serverMessage", "");
        result.addProperty("denyWordVersion", denyWordVersion);
        return result(result);
    }

    /** Read by the splash's CallbackDispatcher: a top-level "word" array. */
    private JsonObject denyWordList(Map<String, String> form) {
        JsonArray words = new JsonArray();
        for (String word : denyWords) {
            words.add(word);
        }
        JsonObject root = new JsonObject();
        root.add("word", words);
        return root;
    }

    /** The consents stored for userId; none for an id never seen. */
    private JsonObject tosGet(Map<String, String> form) {
        JsonObject root = new JsonObject();
        root.addProperty("result", true);
        root.add("tos", consents.getOrDefault(form.getOrDefault("userId", ""), new JsonObject()).deepCopy());
        return root;
    }

    /** Stores each section sent, with the time it was answered, and returns them all. */
    private JsonObject tosPut(Map<String, String> form) {
        String userId = form.getOrDefault("userId", "");
        if (userId.isEmpty()) {
            JsonObject root = new JsonObject();
            root.addProperty("result", false);
            return root;
        }
        JsonObject tos = consents.computeIfAbsent(userId, id -> new JsonObject());
        synchronized (tos) {
            for (String key : TERMS) {
                String value = form.get(key);
                if (value != null) {
                    JsonObject section = new JsonObject();
                    section.addProperty("status", Boolean.parseBoolean(value));
                    section.addProperty("created", System.currentTimeMillis());
                    tos.add(key, section);
                }
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("result", true);
        root.add("tos", tos.deepCopy());
        return root;
    }

    /**
     * Login with the app's own account ("identifier" and "passwd"), or again with the session of
     * an earlier login ("userId" and "token"). The answer carries the device ids it was sent, which
     * the app checks against its own.
     */
    private JsonObject login(Map<String, String> form) {
        String id;
        if (form.containsKey("identifier")) {
            id = form.get("identifier");
            if (!passwords.containsKey(id)) {
                return error("LOGIN_ID", "The account does not exist.");
            }
            if (!passwords.get(id).equals(form.get("passwd"))) {
                return error("LOGIN_PASSWORD", "The password does not match.");
            }
        } else {
            id = sessions.get(form.getOrDefault("token", ""));
            if (id == null || !id.equals(form.get("userId"))) {
                return error("EXPIREDLOGIN", "The login has expired.");
            }
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, id);
        JsonObject user = new JsonObject();
        user.addProperty("method", "onekm");
        user.addProperty("userId", id);
        user.addProperty("userName", userNames.get(id));
        user.addProperty("joinDatetime", joinDates.get(id).replace(" ", "T")); // the app reads it as yyyy-MM-dd'T'HH:mm:ss
        user.addProperty("session", session);
        user.addProperty("userLogin", true);
        user.addProperty("isMember", true);
        user.addProperty("passwordRegistered", true);
        user.addProperty("serialId", form.getOrDefault("serialId", ""));
        user.addProperty("uniqueId", form.getOrDefault("uniqueId", ""));
        return result(user);
    }

    private JsonObject logout(Map<String, String> form) {
        String id = sessions.remove(form.getOrDefault("_session", ""));
        JsonObject result = new JsonObject();
        result.addProperty("userId", id == null ? "" : id);
        return result(result);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("onekm.server.port", "0"));
        StandInServer server = new StandInServer(port).start();
        System.out.println("Stand-in server at " + server.baseUrl());
    }
}
