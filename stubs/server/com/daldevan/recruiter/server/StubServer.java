/*
 * Stand-in for the recruiting backend (API-CONTRACT.md), which can't be had: a small in-memory HTTP
 * server on 127.0.0.1 (JDK httpserver + Gson) seeded from stubs/server/seed.json. Tests and Launch
 * start it and point the app at it through the system property recruiter.api.url. What other parties
 * do (an operator approving, a worker replying, the SMS that carries a code) is done through the
 * operator paths under /stub/, which the app never calls.
 */
package com.daldevan.recruiter.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int OK = 2000000;

    public final Gson gson = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    public final JsonObject seed;
    /** Stored files by name (uploads, and the seed's pictures drawn on first use). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    /** Starts on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    private StubServer() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        add(new Accounts(this));
        add(new Content(this));
        add(new Workers(this));
        add(new Jobs(this));
        add(new Resumes(this));
        add(new Messages(this));
        http.start();
    }

    private void add(Object part) {
        parts.put(part.getClass(), part);
    }

    @SuppressWarnings("unchecked")
    public <T> T part(Class<T> cls) {
        return (T) parts.get(cls);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- routing ----

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile("/" + sb);
        }
    }

    /** A path reachable by guests. */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A path that needs a valid token; the handler reads the user from req.user. */
    public void secured(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** A refusal: the HTTP status and the short error body the app parses. */
    public static class Fail extends RuntimeException {
        final int status;
        final int code;

        public Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public static Fail fail(String message) {
        return new Fail(400, 4000000, message);
    }

    /** A reply written as it is, without the envelope. */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** An answer in the envelope with another code than success. */
    public static Map<String, Object> refuse(int code, String message) {
        return map("code", code, "message", message, "data", null);
    }

    public static class Req {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> form = new HashMap<>();
        public Map<String, String> vars = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public byte[] body;
        public Map<String, Object> user;

        public String param(String name) {
            String v = vars.get(name);
            if (v == null) v = query.get(name);
            if (v == null) v = form.get(name);
            return v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            return v == null || v.isEmpty() || v.equals("null") ? def : Integer.parseInt(v);
        }

        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        public int userId() {
            return ((Number) user.get("userId")).intValue();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            parseParams(ex.getRequestURI().getRawQuery(), req.query);
            for (String h : ex.getRequestHeaders().keySet()) {
                req.headers.put(h.toLowerCase(), ex.getRequestHeaders().getFirst(h));
            }
            try (InputStream in = ex.getRequestBody()) {
                req.body = in.readAllBytes();
            }
            String type = req.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(req.body, StandardCharsets.UTF_8), req.form);
            }
            if (req.path.startsWith("/files/")) {
                sendFile(ex, req.path.substring("/files/".length()));
                return;
            }
            out = dispatch(req);
        } catch (Fail f) {
            status = f.status;
            out = map("code", f.code, "message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = map("code", 5000000, "message", "Server error");
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            for (int i = 0; i < r.names.size(); i++) {
                req.vars.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            // Guest paths see the user too when a valid token comes along (e.g. isCollect).
            req.user = part(Accounts.class).userByAuthorization(req.headers.get("authorization"));
            if (r.auth && req.user == null) throw new Fail(401, 4010200, "Please log in");
            Object result = r.handler.handle(req);
            if (result instanceof Raw) return ((Raw) result).body;
            if (result instanceof Map && ((Map<?, ?>) result).containsKey("code")
                    && ((Map<?, ?>) result).containsKey("message")) return result;
            return map("code", OK, "message", "success", "data", result);
        }
        throw new Fail(pathKnown ? 405 : 404, 4040000, "No such path");
    }

    private static void parseParams(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    // ---- files ----

    /** The URL under which this server serves a stored file. */
    public String fileUrl(String name) {
        return url() + "files/" + name;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = files.computeIfAbsent(name, this::drawPicture);
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The seed's pictures: one plain colour each, taken from the name. */
    private byte[] drawPicture(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- shapes shared by the parts ----

    /** One page of a list, as the app asks it (?current=1-based&size=). */
    public static Map<String, Object> page(List<?> all, Req req) {
        int current = req.intParam("current", 1), size = req.intParam("size", 10), from = Math.max(0, (current - 1) * size);
        return map("records", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))),
                "current", current, "size", size, "total", all.size(), "pages", size == 0 ? 0 : (all.size() + size - 1) / size);
    }

    /** A map of the given keys and values, in order. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static int num(Object n) {
        return n == null ? 0 : ((Number) n).intValue();
    }

    /** Refuses with the message unless the condition holds. */
    public static void need(boolean condition, String message) {
        if (!condition) throw fail(message);
    }

    public static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** A seed entry as mutable maps and lists (URLs of pictures resolved against this server). */
    @SuppressWarnings("unchecked")
    public <T> T fromSeed(JsonElement e) {
        String json = e.toString().replace("file:", url() + "files/");
        return (T) gson.fromJson(json, Object.class);
    }
}
