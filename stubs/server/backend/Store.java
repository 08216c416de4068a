// Backend stand-in: the in-memory store of the stand-in server, named collections of JSON objects seeded from seed.json.
package backend;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Collections of JSON objects keyed by "id"; the seed file's top-level arrays become collections and "config" stays a plain object. */
public final class Store {
    private final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    public final JsonObject config;

    public Store(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        config = root.has("config") ? root.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) list.add(x.getAsJsonObject());
            cols.put(e.getKey(), list);
        }
    }

    public synchronized List<JsonObject> all(String col) { return cols.computeIfAbsent(col, k -> new ArrayList<>()); }

    public List<JsonObject> where(String col, Predicate<JsonObject> p) { return all(col).stream().filter(p).collect(Collectors.toList()); }

    public List<JsonObject> where(String col, String field, Object value) { return where(col, o -> eq(o, field, value)); }

    public JsonObject first(String col, String field, Object value) {
        for (JsonObject o : all(col)) if (eq(o, field, value)) return o;
        return null;
    }

    public JsonObject get(String col, Object id) { return first(col, "id", id); }

    /** Adds the object under the next free id (and a createTime when it has none). */
    public synchronized JsonObject add(String col, JsonObject o) {
        int max = 0;
        for (JsonObject x : all(col)) max = Math.max(max, i(x, "id"));
        o.addProperty("id", max + 1);
        if (!o.has("createTime")) o.addProperty("createTime", now());
        all(col).add(o);
        return o;
    }

    public synchronized boolean remove(String col, Object id) { return all(col).removeIf(o -> eq(o, "id", id)); }

    // ---- value helpers (ids arrive as strings or numbers; compare them as text) ----

    static String norm(String s) {
        s = s.trim();
        return s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }

    public static boolean eq(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() && norm(e.getAsString()).equals(norm(String.valueOf(value)));
    }

    public static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String f) { return (int) d(o, f); }

    public static double d(JsonObject o, String f) {
        try {
            return Double.parseDouble(s(o, f).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "3,7" (or a JSON array) as a set of normalised ids; empty entries dropped. */
    public static Set<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : list.replaceAll("[\\[\\]\" ]", "").split(",")) if (!x.isEmpty()) out.add(norm(x));
        return out;
    }

    public static boolean intersects(String a, String b) {
        Set<String> x = ids(a);
        x.retainAll(ids(b));
        return !x.isEmpty();
    }

    public static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public static String daysAgo(int days) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86_400_000L)); }

    public static List<String> list(String... xs) { return Arrays.asList(xs); }
}
