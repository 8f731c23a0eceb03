// Stand-in for the app's backend: the in-memory store of records per collection, uploaded files, sessions and chat data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Records are JsonObjects keyed by their "id", kept per collection in insertion order. */
class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Map<String, LinkedHashMap<String, JsonObject>> cols = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>(); // JSESSIONID -> account
    final Map<String, String> tokens = new ConcurrentHashMap<>();   // chat token -> account
    final long seeded = System.currentTimeMillis(); // when the seed was loaded (the company group's creation time)
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);
    private final Path dataDir; // null = memory only

    Store(Path dataDir) {
        this.dataDir = dataDir;
        for (String seed : new String[]{"users", "reference", "menu", "trees", "start-home", "project-marketplace", "projects-records", "tasks-workflow", "shop-mall", "agri-farm-monitoring"}) loadSeed("/seed/" + seed + ".json");
        if (dataDir != null) loadDataDir();
    }

    String newId() { return String.valueOf(nextId.incrementAndGet()); }

    /** Seed file: {"collection": [records...], ...}. */
    private void loadSeed(String res) {
        JsonObject o = readResource(res).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().startsWith("_")) for (JsonElement r : e.getValue().getAsJsonArray()) put(e.getKey(), r.getAsJsonObject(), false);
    }

    static JsonElement readResource(String res) {
        try (InputStream in = Store.class.getResourceAsStream(res)) {
            if (in == null) throw new IllegalStateException("missing resource " + res);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized List<String> names() { return new ArrayList<>(cols.keySet()); }

    synchronized List<JsonObject> all(String col) {
        LinkedHashMap<String, JsonObject> m = cols.get(col);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    synchronized JsonObject get(String col, String id) {
        LinkedHashMap<String, JsonObject> m = cols.get(col);
        return m == null || id == null ? null : m.get(id);
    }

    /** Upsert by id: fields of an existing record are overwritten, others kept. Returns the stored record. */
    synchronized JsonObject put(String col, JsonObject rec, boolean persist) {
        String id = rec.has("id") && !rec.get("id").isJsonNull() ? rec.get("id").getAsString() : "";
        if (id.isEmpty()) { id = newId(); rec.addProperty("id", id); }
        LinkedHashMap<String, JsonObject> m = cols.computeIfAbsent(col, k -> new LinkedHashMap<>());
        JsonObject old = m.get(id);
        if (old != null) { for (Map.Entry<String, JsonElement> e : rec.entrySet()) old.add(e.getKey(), e.getValue()); rec = old; }
        else m.put(id, rec);
        if (persist) save(col);
        return rec;
    }

    synchronized boolean remove(String col, String id) {
        LinkedHashMap<String, JsonObject> m = cols.get(col);
        boolean r = m != null && m.remove(id) != null;
        if (r) save(col);
        return r;
    }

    void putFile(String path, byte[] data) {
        files.put(path, data);
        if (dataDir != null) {
            try {
                Path p = dataDir.resolve("files").resolve(path);
                Files.createDirectories(p.getParent());
                Files.write(p, data);
            } catch (IOException e) { throw new IllegalStateException(e); }
        }
    }

    byte[] file(String path) {
        byte[] b = files.get(path);
        if (b == null && dataDir != null) {
            try {
                Path p = dataDir.resolve("files").resolve(path).normalize();
                if (p.startsWith(dataDir) && Files.isRegularFile(p)) b = Files.readAllBytes(p);
            } catch (IOException ignored) { }
        }
        if (b == null) {
            try (InputStream in = Store.class.getResourceAsStream("/files/" + path)) {
                if (in != null) b = in.readAllBytes();
            } catch (IOException ignored) { }
        }
        return b;
    }

    private void save(String col) {
        if (dataDir == null) return;
        try {
            Files.createDirectories(dataDir);
            JsonArray a = new JsonArray();
            all(col).forEach(a::add);
            Files.writeString(dataDir.resolve(col.replace(':', '_') + ".json"), GSON.toJson(a));
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private void loadDataDir() {
        try (var s = Files.list(dataDir)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String n = p.getFileName().toString();
                if (!n.endsWith(".json")) continue;
                String col = n.substring(0, n.length() - 5).replaceFirst("^tree_", "tree:");
                cols.remove(col);
                for (JsonElement r : JsonParser.parseString(Files.readString(p)).getAsJsonArray()) put(col, r.getAsJsonObject(), false);
            }
        } catch (IOException ignored) { }
    }
}
