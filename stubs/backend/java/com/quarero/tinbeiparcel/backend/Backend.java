/*
 * Answers each request from one JSON object read at construction. API calls get a returnCD and
 * message envelope, with data paged at 6 albums or 10 programs a page and -1 without data past the
 * last page. Media paths are read from classpath resources, and an unknown call, extension, file
 * or path gets a 404.
 */
package com.quarero.tinbeiparcel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app.example backend: the baby-package calls of ApiService
 * (http://app.example/index.php/baby-package/...) and the media files their answers name
 * (http://app.example/media/...). It runs on 127.0.0.1 and is set as the JVM's HTTP proxy, so the
 * app's URLs stay as they are; a proxied request carries the absolute URL, matched by its path.
 * Data comes from the classpath resource /backend/backend.json, media from /backend/media/.
 */
public class Backend {

    private static final String API = "/index.php/baby-package/";
    private static final String MEDIA = "/media/";
    private static final int ALBUM_PAGE = 6;
    private static final int PROGRAM_PAGE = 10;

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private Backend() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend/backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(executor);
    }

    /** Starts the server on a free port and makes it the JVM's HTTP proxy. */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data the answers are computed from; a test may change it. */
    public JsonObject data() {
        return data;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs it alone and prints the port, for use as a proxy (curl -x http://127.0.0.1:PORT). */
    public static void main(String[] args) {
        System.out.println(start().port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (path.startsWith(API)) {
            JsonObject answer = answer(path.substring(API.length()), form(exchange));
            body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith(MEDIA)) {
            String name = path.substring(MEDIA.length());
            type = contentType(name);
            body = type == null ? null : media(name);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The envelope for one call, or null for an unknown call. */
    private JsonObject answer(String call, Map<String, String> form) throws IOException {
        switch (call) {
            case "get-album-list": {
                JsonArray albums = page(data.getAsJsonArray("albums"), form.get("page"), ALBUM_PAGE);
                if (albums == null) {
                    return end();
                }
                JsonObject result = new JsonObject();
                result.add("album", albums);
                result.add("banner", data.get("banner"));
                return envelope(1, "ok", result);
            }
            case "get-program-list": {
                JsonArray programs = programs(form.get("album_type"), form.get("album_id"));
                JsonArray page = page(programs, form.get("page"), PROGRAM_PAGE);
                if (page == null) {
                    return end();
                }
                JsonObject result = new JsonObject();
                result.addProperty("total", String.valueOf(programs.size()));
                result.add("program", page);
                return envelope(1, "ok", result);
            }
            case "launch-page":
                return data.has("launch") ? envelope(1, "ok", data.get("launch")) : end();
            case "first-pop":
                return envelope(1, "ok", data.get("pop"));
            case "about":
                return envelope(1, "ok", data.get("about"));
            case "related-to-recommend":
                return envelope(1, "ok", data.get("recommend"));
            case "check-version": {
                JsonObject version = data.getAsJsonObject("version");
                return version.get("version").getAsString().equals(form.get("app_version"))
                        ? envelope(-1, "已是最新版本", null) : envelope(1, "ok", version);
            }
            default:
                return null;
        }
    }

    /**
     * The programs of the album with this type and id, each joined with its album (name, logo,
     * type) and given the size (bytes) and duration (seconds) of its audio file.
     */
    private JsonArray programs(String albumType, String albumId) throws IOException {
        JsonArray programs = new JsonArray();
        for (JsonElement a : data.getAsJsonArray("albums")) {
            JsonObject album = a.getAsJsonObject();
            if (!album.get("album_id").getAsString().equals(albumId)
                    || !album.get("album_type").getAsString().equals(albumType)) {
                continue;
            }
            for (JsonElement p : data.getAsJsonArray("programs")) {
                JsonObject program = p.getAsJsonObject().deepCopy();
                if (!program.get("album_id").getAsString().equals(albumId)) {
                    continue;
                }
                String file = program.get("program_file").getAsString();
                int size = media(file.substring(file.lastIndexOf('/') + 1)).length;
                program.add("album_name", album.get("album_name"));
                program.add("album_logo", album.get("album_logo"));
                program.add("program_type", album.get("album_type"));
                program.addProperty("program_size", String.valueOf(size));
                // 8 kHz mono 8-bit WAV: 8000 bytes a second after the 44-byte header.
                program.addProperty("program_duration", String.valueOf((size - 44) / 8000));
                programs.add(program);
            }
        }
        return programs;
    }

    /** Page n (from 1) of the list, or null when the page holds nothing. */
    private static JsonArray page(JsonArray all, String n, int size) {
        int from = (Integer.parseInt(n) - 1) * size;
        if (from < 0 || from >= all.size()) {
            return null;
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject end() {
        return envelope(-1, "没有更多数据了", null);
    }

    private static JsonObject envelope(int returnCD, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("returnCD", returnCD);
        envelope.addProperty("message", message);
        if (data != null) {
            envelope.add("data", data);
        }
        return envelope;
    }

    /** The application/x-www-form-urlencoded body as a map (UTF-8). */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (ext.equals("png")) {
            return "image/png";
        } else if (ext.equals("wav")) {
            return "audio/wav";
        } else if (ext.equals("apk")) {
            return "application/vnd.android.package-archive";
        }
        return null;
    }

    /** A file of data/media, or null when there is none. */
    private static byte[] media(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/backend/media/" + name);
        return in == null ? null : read(in);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
