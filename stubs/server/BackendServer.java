// Stand-in for the app's backend (network/ApiService.java) and for the URL-shortening service, neither of
// which can be had here: a small HTTP server on loopback that serves backend.json beside this file.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import helium.liteapps.ui.AppActions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendServer {
    private final JsonObject data;
    private final HttpServer http;
    /** Decoded URLs sent to suggestion/. */
    public final List<String> suggestions = new ArrayList<>();
    /** Relation ids approved through apptest/approve/. */
    public final Set<Integer> approved = new HashSet<>();
    /** Long URLs by short id. */
    private final List<String> shortLinks = new ArrayList<>();
    /** Paths of the backend requests served, in order. */
    public final List<String> requests = new ArrayList<>();
    /** While true every connection is dropped unanswered, as when the server cannot be reached. */
    public volatile boolean offline;
    /** While not 0, every request is answered with this HTTP status and an error body, as when the server fails. */
    public volatile int errorStatus;

    public BackendServer(File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8")).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Base URL ending in "/", for liteapps.api.url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Service URL for liteapps.shortener.url. */
    public String shortenerUrl() {
        return url() + "shortener";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (offline) {
            exchange.close();
            return;
        }
        if (errorStatus != 0) {
            sendJson(exchange, errorStatus, "{\"error\":\"server error\"}");
            return;
        }
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            switch (path[0]) {
                case "icons":
                    send(exchange, 200, "image/png", Files.readAllBytes(new File(dataDir(), "icon.png").toPath()));
                    return;
                case "shortener":
                    shorten(exchange);
                    return;
                case "s":
                    exchange.getResponseHeaders().set("Location", shortLinks.get(Integer.parseInt(path[1])));
                    send(exchange, 302, "text/plain", new byte[0]);
                    return;
                default:
                    break;
            }
            synchronized (this) {
                requests.add(exchange.getRequestURI().getPath());
            }
            String t = query.get("t");
            if (t == null || !AppActions.buildHashToken(Integer.parseInt(t)).equals(query.get("h"))) {
                sendJson(exchange, 403, "{\"error\":\"bad token\"}");
                return;
            }
            sendJson(exchange, 200, answer(path, query));
        } catch (RuntimeException e) {
            sendJson(exchange, 404, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private String answer(String[] path, Map<String, String> query) throws IOException {
        switch (path[0]) {
            case "activecountries":
                JsonObject countries = new JsonObject();
                countries.add("countries", data.get("countries"));
                return countries.toString();
            case "storesandtags":
                String country = path[2].toLowerCase();
                JsonArray stores = new JsonArray();
                for (JsonElement element : data.getAsJsonObject("stores").getAsJsonArray(country)) {
                    JsonObject store = element.getAsJsonObject().deepCopy();
                    store.addProperty("country_code", country);
                    store.addProperty("icon", url() + "icons/" + store.get("relation_id").getAsInt() + ".png");
                    stores.add(store);
                }
                JsonObject content = new JsonObject();
                content.add("stores", stores);
                content.add("tags", data.getAsJsonObject("tags").get(country));
                return content.toString();
            case "aboutus":
            case "tnc":
            case "privacypolicy":
                String html = String.format(data.getAsJsonObject("content").get(path[0]).getAsString(), path[2].toUpperCase());
                return "{\"content\":" + new Gson().toJson(html) + "}";
            case "suggestion":
                synchronized (this) {
                    suggestions.add(new String(java.util.Base64.getMimeDecoder().decode(query.get("url")), "UTF-8"));
                }
                return "{\"status\":\"success\"}";
            case "apptest":
                int relationId = Integer.parseInt(path[2]);
                synchronized (this) {
                    if (path[1].equals("approve")) {
                        approved.add(relationId);
                    }
                    return "{\"status\":" + (approved.contains(relationId) ? 1 : 0) + "}";
                }
            default:
                throw new IllegalArgumentException(path[0]);
        }
    }

    private void shorten(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String longUrl = new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject().get("longUrl").getAsString();
        int id;
        synchronized (this) {
            shortLinks.add(longUrl);
            id = shortLinks.size() - 1;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", url() + "s/" + id);
        sendJson(exchange, 200, reply.toString());
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static File dataDir() {
        return new File(System.getProperty("liteapps.backend.dir", "stubs/server"));
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on data beside this file and points the app's two service settings at it. */
    public static BackendServer startForApp() throws IOException {
        BackendServer server = new BackendServer(new File(dataDir(), "backend.json"));
        System.setProperty("liteapps.api.url", server.url());
        System.setProperty("liteapps.shortener.url", server.shortenerUrl());
        return server;
    }
}
