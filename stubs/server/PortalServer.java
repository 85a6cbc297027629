/*
 * Stands in for the app's content portal (and its search host): serves the JSON, HTML and files
 * under a data folder as the portal would, and answers the search form POST /was/web/search with a
 * real title/content search over the news items in those files.
 * Run: java stubs/server/PortalServer.java [dataDir=stubs/portal] [port=8765]
 */
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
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
        server.createContext("/", ex -> serve(ex, root));
        server.start();
        System.out.println("portal stub on http://127.0.0.1:" + port + " over " + root);
    }

    static void serve(HttpExchange ex, Path root) throws IOException {
        Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        if (Files.isDirectory(file)) file = file.resolve("index.html");
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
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
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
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
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(result).getBytes(StandardCharsets.UTF_8));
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

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
