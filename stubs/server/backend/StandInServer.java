// Backend stand-in: a small HTTP server (JDK com.sun.net.httpserver) answering the app's endpoints from the in-memory Store.
package backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * Serves POST api/... (JSON, form or multipart bodies) with the envelope {code,msg,data}, GET files/... (uploads,
 * stubs/server/files, generated pictures for other image paths), the H5 pages (*.html) and the document preview
 * (onlinePreview?url=). Start with {@code new StandInServer(seed).start(port)} or from the command line:
 * {@code backend.StandInServer [port] [seed]}.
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
    private String fileBase;

    public StandInServer(Path seed) throws IOException {
        store = new Store(seed);
        filesDir = seed.toAbsolutePath().getParent().resolve("files");
        uploadDir = Files.createTempDirectory("stand-in-uploads");
        Files.createDirectories(uploadDir.resolve("attached"));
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
        fileBase = startFileHost();
        System.out.println("[stand-in] backend at " + base + ", files at " + fileBase);
        return base;
    }

    public void stop() { http.stop(0); }

    public String baseUrl() { return base; }

    /** Root every relative picture, media and file path is resolved against (AccountInfoBean.imageRootPath). */
    public String imageRoot() { return fileBase + "files/"; }

    /** The last SMS code generated for a phone (also printed to stdout when sent). */
    public String smsCode(String phone) {
        synchronized (store) {
            return smsCodes.get(phone);
        }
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
                serveFile(path.substring(6), (status, type, body) -> send(ex, status, type, body));
                return;
            }
            Routes.Route route = routes.find(path);
            if (route == null && path.equals("onlinePreview")) { // the document preview service: a page that shows the file at url
                String url = Store.s(query(ex), "url"), file = url.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
                System.out.println("[stand-in] " + method + " " + path + "?url=" + url + " -> 200");
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + file.replaceAll(".*/", "")
                        + "</title></head><body><iframe src=\"" + file + "\" style=\"width:100%;height:95vh;border:0\"></iframe></body></html>").getBytes(UTF_8));
                return;
            }
            if (route == null && path.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", routes.page(path.substring(0, path.length() - 5), query(ex)).getBytes(UTF_8));
                return;
            }
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(false, 404, "no such endpoint: " + method + " " + path, JsonNull.INSTANCE));
                return;
            }
            Req req = parse(ex);
            JsonElement data;
            int code = 0;
            String msg;
            int status = 200;
            synchronized (store) {
                try {
                    req.user = routes.identify(req, route);
                    data = GSON.toJsonTree(route.h().handle(req));
                    if (data.isJsonNull()) data = new JsonPrimitive("");
                    msg = req.msg;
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
            System.out.println("[stand-in] " + method + " " + path + " -> " + status + " " + code + " " + msg);
            send(ex, status, "application/json; charset=utf-8", envelope(req.legacy, code, msg, data));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(false, 500, String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    /** code is a number on the Retrofit stack; form posts that carry no Authorization header (the OkGo stack) read it as a string. */
    private static byte[] envelope(boolean stringCode, int code, String msg, JsonElement data) {
        return GSON.toJson(Routes.o("code", stringCode ? String.valueOf(code) : code, "msg", msg, "data", data)).getBytes(UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject query(HttpExchange ex) { return addForm(new JsonObject(), ex.getRequestURI().getRawQuery()); }

    private static JsonObject addForm(JsonObject p, String form) {
        for (String kv : form == null ? new String[0] : form.split("&"))
            if (kv.indexOf('=') > 0) p.addProperty(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), UTF_8),
                    URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), UTF_8));
        return p;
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
            addForm(p, new String(body, UTF_8));
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, UTF_8));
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
        for (String part : new String(body, ISO_8859_1).split(java.util.regex.Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = new String(part.substring(0, headEnd).getBytes(ISO_8859_1), UTF_8), name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2)).getBytes(ISO_8859_1);
            if (head.contains("filename=")) files.put(name, new Upload(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
            else p.addProperty(name, new String(content, UTF_8));
        }
    }

    // ---------------------------------------------------------------- files

    /** Stores an upload under uploads/attached/ and returns its path relative to imageRoot() (the app reads server paths by their "/attached"). */
    String saveUpload(Upload up) throws IOException {
        String name = up.name().replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = "file";
        String rel = "uploads/attached/" + System.nanoTime() + "-" + name;
        Files.write(uploadDir.resolve(rel.substring(8)), up.bytes());
        return rel;
    }

    interface Reply { void send(int status, String type, byte[] body) throws IOException; }

    /**
     * The file host: GET/HEAD files/... over a plain socket as file hosts answer, with byte ranges (206) and the length
     * header spelled "Content-Length". Aria downloads only through a ranged answer (with a plain 200 it deletes the file
     * it wrote) and reads the length by its exact name from the header map, which a device's HttpURLConnection matches
     * case-insensitively and the JVM's does not (the JDK server can only write "Content-length").
     */
    private String startFileHost() throws IOException {
        java.net.ServerSocket socket = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    java.net.Socket s = socket.accept();
                    http.getExecutor().execute(() -> serveFile(s));
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in-files");
        t.setDaemon(true);
        t.start();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private void serveFile(java.net.Socket s) {
        try (s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), ISO_8859_1));
            String[] line = String.valueOf(in.readLine()).split(" ");
            String range = null;
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine())
                if (h.toLowerCase().startsWith("range:")) range = h.substring(6).trim();
            String path = URLDecoder.decode(line.length > 1 ? line[1].replaceAll("[?#].*", "") : "", UTF_8).replaceAll("^/+", "").replaceAll("/{2,}", "/");
            OutputStream out = s.getOutputStream();
            String bytes = range;
            Reply reply = (status, type, body) -> {
                String head = "Content-Type: " + type + "\r\nAccept-Ranges: bytes\r\n";
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(bytes));
                if (status == 200 && m.matches()) {
                    long from = Long.parseLong(m.group(1)), to = m.group(2).isEmpty() ? body.length - 1 : Math.min(Long.parseLong(m.group(2)), body.length - 1);
                    if (from >= body.length) {
                        status = 416;
                        head += "Content-Range: bytes */" + body.length + "\r\n";
                        body = new byte[0];
                    } else {
                        status = 206;
                        head += "Content-Range: bytes " + from + "-" + to + "/" + body.length + "\r\n";
                        body = Arrays.copyOfRange(body, (int) from, (int) to + 1);
                    }
                }
                out.write(("HTTP/1.1 " + status + (status < 300 ? " OK" : " Error") + "\r\n" + head + "Content-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
                if (!"HEAD".equals(line[0])) out.write(body);
            };
            if (path.startsWith("files/")) serveFile(path.substring(6), reply);
            else reply.send(404, "text/plain", ("not found: " + path).getBytes(UTF_8));
        } catch (IOException e) {
            System.out.println("[stand-in] file host: " + e);
        }
    }

    private void serveFile(String rel, Reply ex) throws IOException {
        Path f = rel.startsWith("uploads/") ? uploadDir.resolve(rel.substring(8)) : filesDir.resolve(rel);
        boolean inside = f.normalize().startsWith(uploadDir) || f.normalize().startsWith(filesDir);
        String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
        if (inside && Files.isRegularFile(f)) ex.send(200, TYPES.getOrDefault(ext, "application/octet-stream"), Files.readAllBytes(f));
        else if (inside && ext.matches("png|jpe?g|gif|webp")) ex.send(200, "image/png", picture(rel));
        else ex.send(404, "text/plain", ("not found: " + rel).getBytes(UTF_8));
    }

    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "pdf", "application/pdf",
            "mp4", "video/mp4", "mp3", "audio/mpeg", "txt", "text/plain; charset=utf-8", "apk", "application/vnd.android.package-archive");

    /** A 120x90 PNG for a picture path that has no file: two bands in colours taken from the path. */
    static byte[] picture(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x606060 | path.hashCode() & 0x9f9f9f));
        g.fillRect(0, 0, 120, 60);
        g.setColor(new java.awt.Color(0x606060 | ~path.hashCode() & 0x9f9f9f));
        g.fillRect(0, 60, 120, 30);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- request model

    record Upload(String name, byte[] bytes) {}

    /** One request: merged parameters, uploaded files, the raw token and the user it names. */
    static final class Req {
        final JsonObject p;
        final Map<String, Upload> files;
        final String token;
        final boolean legacy;
        JsonObject user;
        String msg = "操作成功"; // the answer's message (SendCodeCallback shows it)

        Req(JsonObject p, Map<String, Upload> files, String token, boolean legacy) { this.p = p; this.files = files; this.token = token; this.legacy = legacy; }
        String s(String k) { return Store.s(p, k).trim(); }
        int i(String k, int def) { return s(k).matches("-?\\d+(\\.\\d*)?") ? (int) Double.parseDouble(s(k)) : def; }
        double d(String k) { return Store.d(p, k); }
        boolean has(String k) { return !s(k).isEmpty(); }
        int uid() { return user == null ? 0 : Store.i(user, "id"); }
    }

    /** A refused request: business errors travel as HTTP 200 with code != 0, 401 as an auth failure. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(1, msg); }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        new StandInServer(seed).start(port);
        Thread.currentThread().join();
    }
}
