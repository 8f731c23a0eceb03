// Stand-in for the app's backend: starts the HTTP API (com.sun.net.httpserver) and the chat websocket on localhost.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * In-process use: {@code StubServer s = StubServer.start(0, 0); s.httpPort(); s.wsPort(); s.stop();}
 * (0 picks a free port). Settings: system property stub.data (a folder that keeps the store between runs),
 * stub.strict=true (calls without a session get the XHTML "log in again" page).
 */
public class StubServer {
    static final String MOCK_PREFIX = "/app/mock/22/post";
    private final HttpServer http;
    private final Chat chat;
    final Store store;
    private final Api api;

    private StubServer(int httpPort, int wsPort) throws IOException {
        String dir = System.getProperty("stub.data");
        store = new Store(dir == null || dir.isEmpty() ? null : Path.of(dir).toAbsolutePath());
        api = new Api(store, Boolean.getBoolean("stub.strict"));
        http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        chat = new Chat(store, new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), wsPort));
        chat.startAndWait();
    }

    public static StubServer start(int httpPort, int wsPort) {
        try {
            return new StubServer(httpPort, wsPort);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int wsPort() { return chat.getPort(); }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        try { chat.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Ports from args (http ws) or -Dstub.httpPort / -Dstub.wsPort; defaults 8080 and 1235. */
    public static void main(String[] args) {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.httpPort", 8080);
        int wp = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stub.wsPort", 1235);
        StubServer s = start(hp, wp);
        System.out.println("stub server: URL_MAIN=http://localhost:" + s.httpPort() + "  websocket=ws://localhost:" + s.wsPort() + "/");
    }

    /** One HTTP request, with query and body fields merged (body wins) and the files of a multipart body. */
    static class Req {
        String method, path, cookie;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        String account; // from the session cookie, may be null

        String get(String... keys) {
            for (String k : keys) { String v = p.get(k); if (v != null && !v.isEmpty()) return v; }
            return null;
        }
    }

    record Part(String field, String fileName, byte[] data) { }

    record Resp(int status, String type, byte[] body, Map<String, String> headers) {
        static Resp json(String s) { return new Resp(200, "application/json;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>()); }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            r = api.handle(parse(ex));
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = Resp.json("{\"result\":0,\"success\":false,\"message\":\"服务器内部错误\",\"msg\":\"服务器内部错误\"}");
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        r.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body()); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8).replace(" ", "");
        if (path.startsWith(MOCK_PREFIX)) path = path.substring(MOCK_PREFIX.length());
        q.path = path.replaceAll("/{2,}", "/");
        q.cookie = ex.getRequestHeaders().getFirst("Cookie");
        form(ex.getRequestURI().getRawQuery(), q.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) multipart(body, ct, q);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), q.p);
        return q;
    }

    static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String ct, Req q) {
        String b = null;
        for (String s : ct.split(";")) if (s.trim().startsWith("boundary=")) b = s.trim().substring(9).replace("\"", "");
        if (b == null) return;
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, dataEnd));
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (file != null) q.files.add(new Part(name, file, data));
            else if (name != null) q.p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
