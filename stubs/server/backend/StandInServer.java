// Backend stand-in: a small HTTP server (JDK com.sun.net.httpserver) answering the app's endpoints from the in-memory Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves POST api/... (JSON, form or multipart bodies) with the envelope {code,msg,data}, GET files/... (uploads,
 * stubs/server/files, generated pictures for other image paths) and the H5 pages (*.html). Start with
 * {@code new StandInServer(seed).start(port)} or from the command line: {@code backend.StandInServer [port] [seed]}.
 */
public final class StandInServer {
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    public final Store store;
    final Path filesDir;
    final Path uploadDir;
    final Routes routes;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    private HttpServer http;
    private String base;

    public StandInServer(Path seed) throws IOException {
        store = new Store(seed);
        filesDir = seed.toAbsolutePath().getParent().resolve("files");
        uploadDir = Files.createTempDirectory("stand-in-uploads");
        routes = new Routes(this);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the base URL, e.g. http://127.0.0.1:40123/ */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.out.println("[stand-in] backend at " + base);
        return base;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** Root every relative picture, media and file path is resolved against (AccountInfoBean.imageRootPath). */
    public String imageRoot() {
        return base + "files/";
    }

    /** The last SMS code generated for a phone (also printed to stdout when sent). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The only way an order becomes paid: a test's own call. Returns false for an unknown or already paid order. */
    public boolean markPaid(String outTradeNo) {
        synchronized (store) {
            return routes.markPaid(outTradeNo);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim().replaceAll("^[/ ]+", "").replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod();
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Routes.Route route = routes.find(path);
            if (route == null && path.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", routes.page(path.substring(0, path.length() - 5), query(ex)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(false, 404, "no such endpoint: " + method + " " + path, JsonNull.INSTANCE));
                return;
            }
            Req req = parse(ex);
            JsonElement data;
            int code = 0;
            String msg = "ok";
            int status = 200;
            synchronized (store) {
                try {
                    req.user = routes.identify(req, route);
                    data = GSON.toJsonTree(route.h.handle(req));
                    if (data.isJsonNull()) data = new JsonPrimitive("");
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                    data = JsonNull.INSTANCE;
                    if (f.code == 401) {
                        if (req.legacy) code = -1000;
                        else status = 401;
                    }
                }
            }
            send(ex, status, "application/json; charset=utf-8", envelope(req.legacy, code, msg, data));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(false, 500, String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    /** code is a number on the Retrofit stack; form posts that carry no Authorization header (the OkGo stack) read it as a string. */
    private static byte[] envelope(boolean stringCode, int code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        if (stringCode) env.addProperty("code", String.valueOf(code));
        else env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject query(HttpExchange ex) {
        JsonObject p = new JsonObject();
        addForm(p, ex.getRequestURI().getRawQuery());
        return p;
    }

    private static void addForm(JsonObject p, String form) {
        if (form == null || form.isEmpty()) return;
        for (String kv : form.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            p.addProperty(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Query string + body (JSON flat or wrapped in {data:{…}}, form-urlencoded, or multipart) into one parameter object. */
    private Req parse(HttpExchange ex) throws IOException {
        JsonObject p = query(ex);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Upload> files = new HashMap<>();
        boolean form = false;
        if (type.startsWith("multipart/")) {
            form = true;
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form = true;
            addForm(p, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                if (o.size() == 1 && o.has("data") && o.get("data").isJsonObject()) o = o.getAsJsonObject("data");
                o.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) auth = auth.replaceFirst("^Bearer ", "").trim();
        boolean legacy = form && (auth == null || auth.isEmpty());
        return new Req(p, files, auth, legacy);
    }

    private static void multipart(byte[] body, String boundary, JsonObject p, Map<String, Upload> files) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) files.put(name, new Upload(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
            else p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- files

    /** Stores an upload under uploads/ and returns its path relative to imageRoot(). */
    String saveUpload(Upload up) throws IOException {
        String name = up.name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = "file";
        String rel = "uploads/" + System.nanoTime() + "-" + name;
        Files.write(uploadDir.resolve(rel.substring(8)), up.bytes);
        return rel;
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        Path f = rel.startsWith("uploads/") ? uploadDir.resolve(rel.substring(8)) : filesDir.resolve(rel);
        boolean inside = f.normalize().startsWith(uploadDir) || f.normalize().startsWith(filesDir);
        String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
        if (inside && Files.isRegularFile(f)) {
            send(ex, 200, contentType(ext), Files.readAllBytes(f));
        } else if (inside && ext.matches("png|jpe?g|gif|webp")) {
            send(ex, 200, "image/png", picture(rel));
        } else {
            send(ex, 404, "text/plain", ("not found: " + rel).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** A 120x90 PNG for a seed picture path that has no file: two bands in colours taken from the path. */
    static byte[] picture(String path) throws IOException {
        int w = 120, h = 90, hash = path.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            int c = y < h * 2 / 3 ? hash : ~hash;
            for (int x = 0; x < w; x++) {
                raw.write(0x60 | (c >> 16) & 0x9f);
                raw.write(0x60 | (c >> 8) & 0x9f);
                raw.write(0x60 | c & 0x9f);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    // ---------------------------------------------------------------- request model

    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: merged parameters, uploaded files, the raw token and the user it names. */
    static final class Req {
        final JsonObject p;
        final Map<String, Upload> files;
        final String token;
        final boolean legacy;
        JsonObject user;

        Req(JsonObject p, Map<String, Upload> files, String token, boolean legacy) {
            this.p = p;
            this.files = files;
            this.token = token;
            this.legacy = legacy;
        }

        String s(String k) {
            return Store.s(p, k).trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            return Store.d(p, k);
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int uid() {
            return user == null ? 0 : Store.i(user, "id");
        }
    }

    /** A refused request: business errors travel as HTTP 200 with code != 0, 401 as an auth failure. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        new StandInServer(seed).start(port);
        Thread.currentThread().join();
    }
}
