/*
 * Stands in for the app's content portal (and its search host): serves the JSON, HTML and files
 * under a data folder as the portal would, and answers the search form POST /was/web/search with a
 * real title/content search over the news items in those files; the old version's .ashx calls
 * (with an action, in the query or a form body) are answered by Ashx below, and logged as requested;
 * the user centre /ucenter/*.do by UserCentre, a client of the LeanCloud server's REST API, where the
 * users live.
 * Run: java stubs/server/PortalServer.java [dataDir=stubs/portal] [port=8765] [leanCloud=http://127.0.0.1:8766]
 */
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class PortalServer {
    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args.length > 0 ? args[0] : "stubs/portal").toAbsolutePath().normalize();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/was/web/search", ex -> search(ex, root));
        UserCentre users = new UserCentre(args.length > 2 ? args[2] : "http://127.0.0.1:8766");
        server.createContext("/ucenter/", users::answer);
        Ashx ashx = new Ashx(root);
        server.createContext("/", ex -> {
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            query.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (ex.getRequestURI().getPath().endsWith(".ashx") && query.containsKey("action")) ashx.answer(ex, query);
            else serve(ex, root);
        });
        server.start();
        System.out.println("portal stub on http://127.0.0.1:" + port + " over " + root);
    }

    static void serve(HttpExchange ex, Path root) throws IOException {
        Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        if (Files.isDirectory(file)) file = file.resolve("index.html");
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            notFound(ex);
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    /** Form fields: searchword, searchscope (title|content), perpage, page (1-based). */
    static void search(HttpExchange ex, Path root) throws IOException {
        Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String word = form.getOrDefault("searchword", "");
        String field = "content".equals(form.get("searchscope")) ? "docContent" : "docTitle";
        int perPage = Integer.parseInt(form.getOrDefault("perpage", "20"));
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        Map<Integer, JsonObject> hits = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                collect(JsonParser.parseString(Files.readString(f)), word, field, hits);
            }
        }
        List<JsonObject> all = new ArrayList<>(hits.values());
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < all.size() && i < page * perPage; i++) data.add(all.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("recordnum", String.valueOf(all.size()));
        result.add("data", data);
        sendJson(ex, result);
    }

    /** The fields of a URL-encoded form or query (null for none). */
    static Map<String, String> params(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Every object with a docId and a matching field is a hit, once per docId. */
    static void collect(JsonElement e, String word, String field, Map<Integer, JsonObject> hits) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) collect(c, word, field, hits);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("docId") && o.has(field) && !word.isEmpty() && o.get(field).getAsString().contains(word)) {
                hits.putIfAbsent(o.get("docId").getAsInt(), o);
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) collect(c.getValue(), word, field, hits);
        }
    }

    static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

/**
 * The old version's API: X.ashx?action=list pages (page, per) through the rows of the query's
 * category in X.json (an object by category; for an array, the rows whose code starts with the
 * category); login.ashx registers and logs in against the users of api/users.json plus those
 * registered since; user.ashx gives a user's profile; feedback.ashx logs what was sent.
 */
class Ashx {
    private final Path root;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    Ashx(Path root) throws IOException {
        this.root = root;
        for (JsonElement u : JsonParser.parseString(Files.readString(root.resolve("api/users.json"))).getAsJsonArray()) {
            users.put(u.getAsJsonObject().get("user_login").getAsString(), u.getAsJsonObject());
        }
    }

    void answer(HttpExchange ex, Map<String, String> q) throws IOException {
        String path = ex.getRequestURI().getPath(), action = q.get("action");
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        JsonObject user = users.get(q.getOrDefault("user_login", ""));
        if (path.endsWith("/login.ashx") && action.equals("login")) {
            boolean ok = user != null && user.get("user_pass").getAsString().equals(q.get("user_pass"));
            reply(ex, ok, ok ? profile(user) : new JsonPrimitive("用户名或密码错误！"));
        } else if (path.endsWith("/login.ashx") && action.equals("register")) {
            if (user != null) {
                reply(ex, false, new JsonPrimitive("该用户名已被注册！"));
                return;
            }
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(users.values().stream().mapToInt(u -> u.get("user_id").getAsInt()).max().orElse(0) + 1));
            user.addProperty("user_login", q.get("user_login"));
            user.addProperty("user_pass", q.get("user_pass"));
            user.addProperty("display_name", q.get("nickname"));
            user.addProperty("user_email", q.get("user_email"));
            user.addProperty("user_head", "");
            user.addProperty("user_registered", java.time.LocalDate.now().toString());
            user.addProperty("user_jf", "0");
            users.put(q.get("user_login"), user);
            reply(ex, true, profile(user));
        } else if (path.endsWith("/user.ashx")) {
            user = users.values().stream().filter(u -> u.get("user_id").getAsString().equals(q.get("user_id"))).findFirst().orElse(null);
            reply(ex, user != null, user != null ? profile(user) : new JsonPrimitive("用户不存在！"));
        } else if (path.endsWith("/feedback.ashx")) {
            JsonObject entry = new JsonObject();
            for (String key : new String[] {"content", "contact", "db"}) entry.addProperty(key, q.getOrDefault(key, ""));
            System.out.println("feedback: " + entry);
            reply(ex, true, entry);
        } else {
            Path file = root.resolve(path.substring(1).replaceAll("\\.ashx$", ".json")).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                PortalServer.notFound(ex);
                return;
            }
            JsonElement all = JsonParser.parseString(Files.readString(file));
            String category = q.getOrDefault("category", "");
            JsonArray rows = new JsonArray();
            if (all.isJsonObject() && all.getAsJsonObject().has(category)) rows = all.getAsJsonObject().getAsJsonArray(category);
            for (JsonElement r : all.isJsonArray() ? all.getAsJsonArray() : new JsonArray()) {
                if (category.isEmpty() || r.getAsJsonObject().get("code").getAsString().startsWith(category)) rows.add(r);
            }
            int per = Integer.parseInt(q.getOrDefault("per", String.valueOf(rows.size()))), page = Integer.parseInt(q.getOrDefault("page", "1"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * per; i >= 0 && i < rows.size() && i < page * per; i++) data.add(rows.get(i));
            reply(ex, true, data);
        }
    }

    /** A user as the app reads it: every field but the password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("user_pass");
        return out;
    }

    private static void reply(HttpExchange ex, boolean ok, JsonElement data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("error", ok ? "0" : "1");
        result.add("data", data);
        PortalServer.sendJson(ex, result);
    }
}

/**
 * The user centre: form field "data" holds a JSON object. login2.do {username, phone, password} logs in
 * on LeanCloud by user name, else by phone, and gives the session token as authData; register.do
 * {username, password, phone, smsCode, email} checks the SMS code and signs the user up; resetpass.do
 * {authData, pass_new} sets the new password of the account holding that authData (a phone user's
 * password the app sets itself). Answers {code:200, ...} or {code:<HTTP status>, message}.
 */
class UserCentre {
    private final String leanCloud;
    private final HttpClient http = HttpClient.newHttpClient();

    UserCentre(String leanCloud) {
        this.leanCloud = leanCloud;
    }

    void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject data = JsonParser.parseString(PortalServer.params(new String(ex.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8)).getOrDefault("data", "{}")).getAsJsonObject();
        JsonObject out = new JsonObject(), res = new JsonObject();
        if (path.equals("/ucenter/login2.do")) {
            JsonObject login = new JsonObject();
            login.addProperty("username", str(data, "username"));
            login.addProperty("password", str(data, "password"));
            res = lc("POST", "/login", login, null);
            if (str(res, "code").equals("211") && !str(data, "phone").isEmpty()) {
                login.remove("username");
                login.addProperty("mobilePhoneNumber", str(data, "phone"));
                res = lc("POST", "/login", login, null);
            }
            out.addProperty("authData", str(res, "sessionToken"));
        } else if (path.equals("/ucenter/register.do")) {
            JsonObject user = new JsonObject();
            user.addProperty("mobilePhoneNumber", str(data, "phone"));
            res = lc("POST", "/verifySmsCode/" + str(data, "smsCode"), user, null);
            for (String key : new String[] {"username", "password", "email"}) user.addProperty(key, str(data, key));
            if (!res.has("status")) res = lc("POST", "/users", user, null);
        } else if (path.equals("/ucenter/resetpass.do") && data.has("authData")) {
            JsonObject auth = new JsonObject(), password = new JsonObject();
            auth.add("authData", data.get("authData"));
            password.addProperty("password", str(data, "pass_new"));
            res = lc("POST", "/users?failOnNotExist=true", auth, null);
            if (!res.has("status")) res = lc("PUT", "/users/" + str(res, "objectId"), password, str(res, "sessionToken"));
        } else if (!path.equals("/ucenter/resetpass.do")) {
            PortalServer.notFound(ex);
            return;
        }
        if (res.has("status")) {
            out = new JsonObject();
            out.addProperty("code", res.get("status").getAsInt());
            out.addProperty("message", str(res, "error"));
        } else out.addProperty("code", 200);
        System.out.println(path + " " + out.get("code") + " " + str(out, "message"));
        PortalServer.sendJson(ex, out);
    }

    /** One REST call to LeanCloud (path under /1.1); an error answer gets its HTTP status added as "status". */
    private JsonObject lc(String method, String path, JsonObject body, String session) throws IOException {
        HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(leanCloud + "/1.1" + path))
                .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(body.toString()));
        if (session != null) req.header("X-LC-Session", session);
        try {
            HttpResponse<String> res = http.send(req.build(), HttpResponse.BodyHandlers.ofString());
            JsonObject out = JsonParser.parseString(res.body()).getAsJsonObject();
            if (res.statusCode() >= 400) out.addProperty("status", res.statusCode());
            return out;
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
