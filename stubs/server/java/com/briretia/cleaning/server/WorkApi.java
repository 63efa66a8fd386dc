/*
 * Stands in for the app's server: attendance (status, rules, clock-in, day records, totals) and
 * the monitor's and director's daily logs with their totals.
 */
package com.briretia.cleaning.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.server.StubServer.Fail;
import com.briretia.cleaning.server.StubServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class WorkApi {
    private static final String[] DIRECTOR_FIELDS = {"todayConclusion", "tomorrowConclusion", "oneUnit", "twoUnit",
            "threeUnit", "fourUnit", "oneUnitImages", "twoUnitImages", "threeUnitImages", "fourUnitImages"};
    private final Store st;

    WorkApi(StubServer s, Store st) {
        this.st = st;
        s.on("/api/qjattendancerecord/get/time", this::status);
        s.on("/api/qjattendance/getlist", this::rule);
        s.on("/api/qjattendancerecord/get/day/record", this::dayRecords);
        s.on("/api/qjattendancerecord/clockin", this::clockIn);
        s.on("/api/qjattendancerecord/get/staff/count", this::total);
        s.on("/api/qjclassleadlog/isSubmit", r -> isSubmit("monitorLogs", r));
        s.on("/api/qjdirectorlog/isSubmit", r -> isSubmit("directorLogs", r));
        s.on("/api/qjclassleadlog/dayDraft", r -> myLog("monitorLogs", r.uid(), r.need("time", "请选择日期")));
        s.on("/api/qjdirectorlog/dayDraft", r -> myLog("directorLogs", r.uid(), r.need("time", "请选择日期")));
        s.on("/api/qjclassleadlog/select/user/log", this::projectLog);
        s.on("/api/qjclassleadlog/add/log", this::addMonitorLog);
        s.on("/api/qjdirectorlog", this::addDirectorLog);
        s.on("/api/qjclassleadlog/log/count", r -> logTotal("monitorLogs", "logEndTimeMonitor", r.user));
        s.on("/api/qjdirectorlog/log/count", r -> logTotal("directorLogs", "logEndTimeDirector", r.user));
        s.on("/api/qjdirectorlog/log/class/count", this::monitorTotals);
    }

    private Object status(Req r) {
        JSONObject p = st.firstProject(r.user);
        JSONObject o = new JSONObject(true);
        o.put("isattendance", 0);
        o.put("isfield", 1);
        o.put("time", Store.now());
        o.put("projectId", p == null ? "" : p.getString("id"));
        o.put("projectName", p == null ? "" : p.getString("projectName"));
        if (p != null && r.get("latitude") != null && r.get("longitude") != null) {
            JSONObject a = p.getJSONObject("address");
            double d = distance(Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude")),
                    a.getDoubleValue("latitude"), a.getDoubleValue("longitude"));
            if (d <= a.getDoubleValue("attendanceScope")) o.put("isattendance", 1);
        }
        return o;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    private Object rule(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        JSONObject o = new JSONObject(true);
        o.put("attendance", new JSONArray());
        o.put("attendanceLocation", new JSONArray());
        if (p != null) {
            o.getJSONArray("attendance").add(p.getJSONObject("attendance"));
            JSONObject loc = new JSONObject(true);
            loc.put("address", p.getJSONObject("address").getString("address"));
            loc.put("attendanceScope", p.getJSONObject("address").getIntValue("attendanceScope"));
            o.getJSONArray("attendanceLocation").add(loc);
        }
        return o;
    }

    private List<JSONObject> records(String userId, String projectId, String day) {
        return st.where("signRecords", s -> s.getString("userId").equals(userId)
                && (projectId == null || projectId.equals(s.getString("projectId")))
                && s.getString("clockInTime").startsWith(day)).stream()
                .sorted(Comparator.comparing((JSONObject s) -> s.getString("clockInTime"))).collect(Collectors.toList());
    }

    private Object dayRecords(Req r) {
        String day = r.get("time");
        return records(r.uid(), r.get("projectId"), day == null ? Store.today() : day);
    }

    private Object clockIn(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        if (p == null) throw new Fail("暂无绑定项目！");
        int amPm = r.num("amPm", 0);
        int downUp = r.num("downUp", 0);
        if (amPm < 1 || amPm > 2 || downUp < 1 || downUp > 2) throw new Fail("打卡参数错误");
        int isField = r.num("isField", 0);
        if (isField == 1 && r.get("image") == null) throw new Fail("请拍照");
        String[] slots = {"morningWorkStartTime", "morningWorkEndTime", "afternoonWorkStartTime", "afternoonWorkEndTime"};
        JSONObject s = new JSONObject(true);
        s.put("userId", r.uid());
        s.put("projectId", p.getString("id"));
        s.put("clockInTime", Store.now());
        s.put("amPm", amPm);
        s.put("downUp", downUp);
        s.put("normalTime", p.getJSONObject("attendance").getString(slots[(amPm - 1) * 2 + downUp - 1]));
        s.put("address", r.get("address"));
        s.put("longitude", r.get("longitude"));
        s.put("latitude", r.get("latitude"));
        s.put("image", r.get("image"));
        s.put("note", r.get("note"));
        s.put("isField", isField);
        s.put("createString", s.getString("clockInTime"));
        s.put("creator", r.uid());
        return st.add("signRecords", s).getString("id");
    }

    /**
     * Type 2 counts only the user, type 1 the project's staff who clock in (roles 1 and 2). Per person
     * and day up to today: a record is duty, a day off the rule's week is rest, else no duty.
     */
    private Object total(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        if (p == null) throw new Fail("暂无绑定项目！");
        LocalDate start = LocalDate.parse(r.need("startTime", "请选择日期").substring(0, 10));
        LocalDate end = r.get("endTime") == null ? start : LocalDate.parse(r.get("endTime").substring(0, 10));
        if (end.isAfter(LocalDate.now())) end = LocalDate.now();
        List<JSONObject> people = r.num("type", 1) == 2 ? Arrays.asList(r.user)
                : st.members(p.getString("id")).stream().filter(u -> u.getIntValue("type") <= 2).collect(Collectors.toList());
        List<String> week = Arrays.asList(p.getJSONObject("attendance").getString("week").split(","));
        int duty = 0, noDuty = 0, rest = 0, clock = 0;
        for (JSONObject u : people) {
            boolean clocked = false;
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                if (!records(u.getString("id"), p.getString("id"), d.toString()).isEmpty()) {
                    duty++;
                    clocked = true;
                } else if (!week.contains(String.valueOf(d.getDayOfWeek().getValue()))) {
                    rest++;
                } else {
                    noDuty++;
                }
            }
            if (clocked) clock++;
        }
        JSONObject o = new JSONObject(true);
        o.put("clockNum", clock);
        o.put("dueNum", people.size());
        o.put("restNum", rest);
        o.put("dutyNum", duty);
        o.put("noDutyNum", noDuty);
        return o;
    }

    private JSONObject myLog(String name, String userId, String day) {
        List<JSONObject> l = st.where(name, g -> userId.equals(g.getString("creator")) && day.equals(g.getString("time")));
        return l.isEmpty() ? null : l.get(0);
    }

    private Object isSubmit(String name, Req r) {
        JSONObject g = myLog(name, r.uid(), r.need("time", "请选择日期"));
        return g != null && g.getIntValue("state") == 2 ? "1" : "0";
    }

    /** The project's log of the day, whoever wrote it; without one only the project's monitors. */
    private Object projectLog(Req r) {
        String day = r.need("time", "请选择日期");
        JSONObject p = st.firstProject(r.user);
        String pid = p == null ? "" : p.getString("id");
        List<JSONObject> l = st.where("monitorLogs", g -> pid.equals(g.getString("projectId")) && day.equals(g.getString("time")));
        if (!l.isEmpty()) return l.get(0);
        JSONObject o = new JSONObject(true);
        o.put("classLeadIds", p == null ? "" : p.getString("classLeadId"));
        return o;
    }

    private JSONObject saveLog(String name, Req r) {
        String day = r.need("time", "请选择日期");
        int state = r.num("state", 0);
        if (state != 1 && state != 2) throw new Fail("日志状态错误");
        JSONObject g = myLog(name, r.uid(), day);
        if (g != null && g.getIntValue("state") == 2) throw new Fail("当日日志已提交");
        if (g == null) {
            JSONObject p = st.firstProject(r.user);
            g = new JSONObject(true);
            g.put("creator", r.uid());
            g.put("userName", r.user.getString("realName"));
            g.put("projectId", p == null ? "" : p.getString("id"));
            g.put("classLeadIds", p == null ? "" : p.getString("classLeadId"));
            g.put("time", day);
            g.put("createDate", Store.now());
            st.add(name, g);
        }
        g.put("state", state);
        g.put("updateDate", Store.now());
        if (state == 2) g.put("submitTime", Store.now());
        return g;
    }

    private Object addMonitorLog(Req r) {
        JSONObject g = saveLog("monitorLogs", r);
        g.put("morningAssembly", r.get("morningAssembly"));
        g.put("todayAssembly", r.get("todayAssembly"));
        g.put("classLeadLogDetailsEntityList", r.get("list") == null ? new JSONArray() : JSON.parseArray(r.get("list")));
        return g.getString("id");
    }

    private Object addDirectorLog(Req r) {
        JSONObject g = saveLog("directorLogs", r);
        for (String key : DIRECTOR_FIELDS) g.put(key, r.get(key));
        return g.getString("id");
    }

    /** This month up to today: on time (by the end-time parameter), late, and past days with none. */
    private JSONObject logTotal(String name, String endKey, JSONObject u) {
        String end = st.root.getJSONObject("params").getString(endKey);
        int onTime = 0, late = 0, none = 0;
        LocalDate today = LocalDate.now();
        for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
            JSONObject g = myLog(name, u.getString("id"), d.toString());
            if (g != null && g.getIntValue("state") == 2) {
                if (g.getString("submitTime").compareTo(d + " " + end + ":59") <= 0) onTime++;
                else late++;
            } else if (d.isBefore(today)) {
                none++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("userName", u.getString("realName"));
        o.put("onTime", onTime);
        o.put("outcommit", late);
        o.put("noCommit", none);
        return o;
    }

    private Object monitorTotals(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        List<Object> out = new ArrayList<>();
        if (p != null) {
            for (JSONObject u : st.members(p.getString("id"))) {
                if (u.getIntValue("type") == 2) out.add(logTotal("monitorLogs", "logEndTimeMonitor", u));
            }
        }
        return Store.page(out, r).get("list");
    }
}
