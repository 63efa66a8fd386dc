/*
 * Stands in for the app's server: its in-memory store, seeded from stubs/server/seed.json
 * (or the file named by the system property server.seed, or a class-path resource /seed.json).
 */
package com.briretia.cleaning.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;

class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ROLES = {"", "项目经理", "监督员", "主管", "清洁员"};

    final JSONObject root;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    private int seq = 1000;

    Store(String host) throws IOException {
        root = JSON.parseObject(seedText().replace("${host}", host), Feature.OrderedField);
    }

    private static String seedText() throws IOException {
        String path = System.getProperty("server.seed", "stubs/server/seed.json");
        File f = new File(path);
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json not found: " + f.getAbsolutePath());
        try (Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").next();
        }
    }

    JSONArray list(String name) {
        JSONArray a = root.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            root.put(name, a);
        }
        return a;
    }

    List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(name)) {
            if (test.test((JSONObject) o)) out.add((JSONObject) o);
        }
        return out;
    }

    JSONObject find(String name, String key, String value) {
        if (value == null) return null;
        List<JSONObject> l = where(name, o -> value.equals(o.getString(key)));
        return l.isEmpty() ? null : l.get(0);
    }

    JSONObject byId(String name, String id) {
        return find(name, "id", id);
    }

    JSONObject need(String name, String id, String msg) {
        JSONObject o = byId(name, id);
        if (o == null) throw new StubServer.Fail(msg);
        return o;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    JSONObject add(String name, JSONObject o) {
        o.put("id", nextId());
        list(name).add(o);
        return o;
    }

    /** UserBean as the app reads it: no password, plus companyName, roleName and userId. */
    JSONObject userBean(JSONObject u) {
        if (u == null) return null;
        JSONObject b = copy(u);
        b.remove("password");
        b.remove("projectIds");
        b.put("userId", u.getString("id"));
        JSONObject c = byId("companies", u.getString("companyId"));
        b.put("companyName", c == null ? "" : c.getString("name"));
        b.put("roleName", ROLES[u.getIntValue("type")]);
        return b;
    }

    List<JSONObject> projectsOf(JSONObject u) {
        JSONArray ids = u.getJSONArray("projectIds");
        return where("projects", p -> ids != null && ids.contains(p.getString("id")));
    }

    JSONObject firstProject(JSONObject u) {
        List<JSONObject> l = projectsOf(u);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The given project, or else the user's first one. */
    JSONObject project(String id, JSONObject u) {
        JSONObject p = byId("projects", id);
        return p != null ? p : firstProject(u);
    }

    List<JSONObject> members(String projectId) {
        return where("users", u -> u.getJSONArray("projectIds") != null && u.getJSONArray("projectIds").contains(projectId));
    }

    String userName(String id) {
        JSONObject u = byId("users", id);
        return u == null ? "" : u.getString("realName");
    }

    static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    static JSONObject page(List<?> items, StubServer.Req r) {
        int page = Math.max(1, r.num("page", 1));
        int limit = Math.max(1, r.num("limit", 20));
        int from = Math.min(items.size(), (page - 1) * limit);
        JSONObject o = new JSONObject(true);
        o.put("total", items.size());
        o.put("list", new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit))));
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String month() {
        return today().substring(0, 7);
    }
}
