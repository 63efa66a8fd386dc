/*
 * Stands in for the app's server (the HTTP API under /qj-api that util/Urls.java names).
 * A small com.sun.net.httpserver server on 127.0.0.1 over an in-memory store seeded from
 * stubs/server/seed.json. Envelope {"code","msg","data"}: 0 success, 1 failure, 401 not logged in.
 */
package com.briretia.cleaning.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public static final int NO_LOGIN = 401;
    private static final String ROOT = "/qj-api";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final File filesDir;
    private Store store;
    private final Map<String, Api> exact = new HashMap<>();
    private final Map<String, Api> prefix = new LinkedHashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();

    interface Api {
        Object call(Req r);
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String> files = new ArrayList<>();
        JSONObject user;
        String token;
        String id;

        String get(String key) {
            String v = p.get(key);
            return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
        }

        String need(String key, String msg) {
            String v = get(key);
            if (v == null) throw new Fail(msg);
            return v;
        }

        int num(String key, int def) {
            String v = get(key);
            return v == null ? def : (int) Double.parseDouble(v);
        }

        String uid() {
            return user.getString("id");
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        filesDir = Files.createTempDirectory("stub-server-files").toFile();
        http.createContext("/", this::serve);
    }

    /** Port from the system property server.port; 0 (the default) takes any free port. */
    public static StubServer start() throws IOException {
        return start(Integer.getInteger("server.port", 0));
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.store = new Store(s.url());
        new AccountApi(s, s.store);
        new WorkApi(s, s.store);
        new CourseApi(s, s.store);
        new ProjectApi(s, s.store);
        Files.write(new File(s.filesDir, "app-release.apk").toPath(), apkBytes());
        Files.write(new File(s.filesDir, "大堂清洁标准.pdf").toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The whole in-memory store: seed collections plus what requests wrote (signRecords, monitorLogs, orders, ...). */
    public JSONObject store() {
        return store.root;
    }

    public String lastSmsCode(String phone) {
        return store.sms.get(phone);
    }

    /** The folder where uploads are kept and served from under /files/. */
    public File filesDir() {
        return filesDir;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("server.port", args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        System.out.println("洁管云 server stand-in at " + s.url() + ROOT);
    }

    void on(String path, Api api) {
        exact.put(path, api);
    }

    void open(String path, Api api) {
        exact.put(path, api);
        open.put(path, true);
    }

    void prefix(String path, Api api) {
        prefix.put(path, api);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("[server] " + ex.getRequestMethod() + " " + path);
        try {
            if (path.startsWith("/files/")) {
                sendFile(ex, path.substring(7));
                return;
            }
            if (!path.startsWith(ROOT)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            path = path.substring(ROOT.length());
            String token = ex.getRequestHeaders().getFirst("token");
            JSONObject user = token == null ? null : store.byId("users", store.tokens.get(token));
            if (user == null && !open.containsKey(path)) {
                json(ex, envelope(NO_LOGIN, "请重新登录", null));
                return;
            }
            Req r = read(ex);
            r.token = token;
            r.user = user;
            boolean upload = path.equals("/api/image/upload");
            Api api = exact.get(path);
            if (api == null && !upload) {
                for (Map.Entry<String, Api> e : prefix.entrySet()) {
                    if (path.startsWith(e.getKey()) && path.length() > e.getKey().length()) {
                        api = e.getValue();
                        r.id = path.substring(e.getKey().length());
                        break;
                    }
                }
            }
            if (api == null && !upload) {
                json(ex, envelope(1, "接口不存在", null));
                return;
            }
            if (upload) {
                JSONObject o = r.files.isEmpty() ? envelope(1, "请选择上传的文件", new JSONArray())
                        : envelope(0, "上传成功", new JSONArray(new ArrayList<>(r.files)));
                o.put("code", o.get("code").toString());
                json(ex, o);
                return;
            }
            JSONObject reply;
            try {
                reply = envelope(0, "操作成功", api.call(r));
            } catch (Fail f) {
                reply = envelope(1, f.getMessage(), null);
            }
            json(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, envelope(1, "服务器错误", null));
        }
    }

    private static JSONObject envelope(Object code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json") && body.length > 0) {
            JSONObject o = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : o.entrySet()) {
                Object v = e.getValue();
                if (v != null) r.p.put(e.getKey(), v instanceof String ? (String) v : JSON.toJSONString(v));
            }
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(Req r, byte[] body, String boundary) throws IOException {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (fileName != null) {
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
                String saved = store.nextId() + ext;
                Files.write(new File(filesDir, saved).toPath(), content);
                r.files.add(url() + "/files/" + saved);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File f = new File(filesDir, name.replace("/", "").replace("..", ""));
        String lower = name.toLowerCase();
        boolean image = lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg");
        if (f.isFile()) {
            String type = lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : lower.endsWith(".png") ? "image/png" : image ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(f.toPath()));
        } else if (image) {
            send(ex, 200, "image/png", PNG);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, JSONObject o) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static byte[] apkBytes() {
        byte[] b = new byte[256 * 1024];
        b[0] = 'P';
        b[1] = 'K';
        b[2] = 3;
        b[3] = 4;
        return b;
    }
}
