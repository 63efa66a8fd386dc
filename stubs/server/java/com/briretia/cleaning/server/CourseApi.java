/*
 * Stands in for the app's server: the academy (carousel, categories, courses, likes, comments,
 * study records), evaluations (templates, ratings, monthly results) and question feedback.
 */
package com.briretia.cleaning.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.server.StubServer.Fail;
import com.briretia.cleaning.server.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class CourseApi {
    private final Store st;

    CourseApi(StubServer s, Store st) {
        this.st = st;
        s.on("/api/qjcarouselchart/carouselChartList", r -> st.where("carousels",
                c -> r.get("position") == null || r.get("position").equals(c.getString("position"))));
        s.on("/api/qjclassroomtype/list", r -> st.list("courseTypes"));
        s.on("/api/qjclassroom/pagelist", this::courses);
        s.on("/api/qjclassroom/get", this::course);
        s.on("/api/qjclassroom/out/classroom", this::exit);
        s.on("/api/qjclassroom/like", r -> like(r, true));
        s.on("/api/qjclassroom/nolike", r -> like(r, false));
        s.on("/api/qjclassroomevaluation/pagelist", this::comments);
        s.on("/api/qjclassroomevaluation/add", this::comment);
        s.on("/api/qjclassroomevaluation/like", this::commentLike);
        s.on("/api/qjclassroomrecord/pageList", this::myRecords);
        s.on("/api/qjclassroomrecord/timeLength", this::timeLength);
        s.on("/api/qjtemplate/list", r -> st.where("templates", t -> r.need("type", "请选择类型").equals(t.getString("type"))));
        s.on("/api/qjtemplaterecord/add", this::rate);
        s.on("/api/qjtemplaterecord/get/staff", this::staffToRate);
        s.on("/api/qjtemplaterecord/get/new/isscore", this::directorsToRate);
        s.on("/api/qjtemplaterecord/get/isscore", r -> String.valueOf(!st.where("commendRecords", c -> rated(c, r.uid(), null)
                && c.getIntValue("type") == (r.user.getIntValue("type") == 3 ? 2 : 3)).isEmpty()));
        s.on("/api/qjtemplaterecord/getList", this::rateGroups);
        s.on("/api/qjtemplaterecord/getdetails", this::rateDetails);
        s.on("/api/qjfeedback/add", this::addQuestion);
        s.on("/api/qjfeedback/page", this::questions);
        s.on("/api/qjfeedback/response", r -> {
            st.need("feedbacks", r.need("id", "问题不存在"), "问题不存在").put("state", 2);
            return null;
        });
        s.on("/api/qjfeedback/solve", this::solve);
        s.prefix("/api/qjfeedback/", this::question);
    }

    private JSONObject courseBean(JSONObject c, Req r) {
        JSONObject b = Store.copy(c);
        b.remove("likeUserIds");
        b.put("isLike", c.getJSONArray("likeUserIds").contains(r.uid()) ? 1 : 0);
        return b;
    }

    private Object courses(Req r) {
        String typeId = r.get("typeId");
        String hot = r.get("ishot");
        List<JSONObject> l = st.where("courses", c -> (typeId == null || typeId.equals(c.getString("typeId")))
                && (hot == null || hot.equals(c.getString("ishot"))));
        return Store.page(l.stream().map(c -> courseBean(c, r)).collect(Collectors.toList()), r);
    }

    /** Opening a course counts a view and opens (or reuses) the user's study record. */
    private Object course(Req r) {
        JSONObject c = st.need("courses", r.get("classroomId"), "课程不存在");
        c.put("clickNum", c.getIntValue("clickNum") + 1);
        List<JSONObject> open = st.where("courseRecords", x -> r.uid().equals(x.getString("userId"))
                && c.getString("id").equals(x.getString("classroomId")) && x.getString("endDate") == null);
        JSONObject rec = open.isEmpty() ? null : open.get(0);
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("classroomId", c.getString("id"));
            rec.put("userId", r.uid());
            rec.put("creator", r.uid());
            rec.put("createDate", Store.now());
            rec.put("startMillis", System.currentTimeMillis());
            rec.put("tokinaga", 0);
            st.add("courseRecords", rec);
        }
        JSONObject b = courseBean(c, r);
        b.put("classroomRecordEntityId", rec.getString("id"));
        return b;
    }

    private Object exit(Req r) {
        JSONObject rec = st.need("courseRecords", r.get("classroomRecordEntityId"), "学习记录不存在");
        if (rec.getString("endDate") == null) {
            rec.put("tokinaga", seconds(rec));
            rec.put("endDate", Store.now());
        }
        return null;
    }

    private static long seconds(JSONObject rec) {
        return rec.getString("endDate") != null ? rec.getLongValue("tokinaga")
                : (System.currentTimeMillis() - rec.getLongValue("startMillis")) / 1000;
    }

    private Object like(Req r, boolean like) {
        JSONObject c = st.need("courses", r.get("classroomId"), "课程不存在");
        JSONArray users = c.getJSONArray("likeUserIds");
        if (like && !users.contains(r.uid())) users.add(r.uid());
        if (!like) users.remove(r.uid());
        c.put("likeNum", users.size());
        return null;
    }

    private Object comments(Req r) {
        String id = r.need("classroomId", "课程不存在");
        List<JSONObject> l = st.where("courseComments", x -> id.equals(x.getString("classroomId"))).stream()
                .sorted(Comparator.comparing((JSONObject x) -> x.getString("createDate")).reversed())
                .map(x -> {
                    JSONObject b = Store.copy(x);
                    b.remove("likeUserIds");
                    b.put("likeNum", x.getJSONArray("likeUserIds").size());
                    b.put("isLike", x.getJSONArray("likeUserIds").contains(r.uid()) ? 1 : 0);
                    return b;
                }).collect(Collectors.toList());
        return Store.page(l, r);
    }

    private Object comment(Req r) {
        JSONObject c = st.need("courses", r.get("classroomId"), "课程不存在");
        JSONObject x = new JSONObject(true);
        x.put("classroomId", c.getString("id"));
        x.put("userId", r.uid());
        x.put("userName", r.user.getString("realName"));
        x.put("userHeadImage", r.user.getString("headerImage"));
        x.put("evaluationContent", r.need("content", "请输入评价内容"));
        x.put("createDate", Store.now());
        x.put("likeUserIds", new JSONArray());
        return st.add("courseComments", x).getString("id");
    }

    private Object commentLike(Req r) {
        JSONObject x = st.need("courseComments", r.get("classroomEvaluationId"), "评价不存在");
        if (!x.getJSONArray("likeUserIds").contains(r.uid())) x.getJSONArray("likeUserIds").add(r.uid());
        return null;
    }

    private List<JSONObject> records(Req r) {
        return st.where("courseRecords", x -> r.uid().equals(x.getString("userId")));
    }

    private Object myRecords(Req r) {
        List<JSONObject> l = records(r).stream()
                .sorted(Comparator.comparing((JSONObject x) -> x.getString("createDate")).reversed())
                .map(x -> {
                    JSONObject b = Store.copy(x);
                    b.put("tokinaga", seconds(x));
                    b.put("classroomEntity", courseBean(st.byId("courses", x.getString("classroomId")), r));
                    return b;
                }).collect(Collectors.toList());
        return Store.page(l, r);
    }

    /** Seconds studied today, in all, on image courses (classification 2) and on video courses (1). */
    private Object timeLength(Req r) {
        long day = 0, sum = 0, image = 0, video = 0;
        for (JSONObject x : records(r)) {
            long s = seconds(x);
            int kind = st.byId("courses", x.getString("classroomId")).getIntValue("classification");
            sum += s;
            if (x.getString("createDate").startsWith(Store.today())) day += s;
            if (kind == 2) image += s;
            if (kind == 1) video += s;
        }
        JSONObject o = new JSONObject(true);
        o.put("dayTimeLength", day);
        o.put("sumTimeLength", sum);
        o.put("imageTimeLength", image);
        o.put("videoTimeLength", video);
        return o;
    }

    /** A rating by this rater this month (of the given person, or of anyone when null). */
    private static boolean rated(JSONObject c, String raterId, String userId) {
        return raterId.equals(c.getString("raterId")) && Store.month().equals(c.getString("daytime"))
                && (userId == null || userId.equals(c.getString("userId")));
    }

    private JSONObject scored(JSONObject u, Req r, int... types) {
        JSONObject b = st.userBean(u);
        boolean done = false;
        for (int t : types) {
            done |= !st.where("commendRecords", c -> rated(c, r.uid(), u.getString("id")) && c.getIntValue("type") == t).isEmpty();
        }
        b.put("isScore", done ? 1 : 0);
        return b;
    }

    private Object staffToRate(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        if (p == null) return new JSONArray();
        return st.members(p.getString("id")).stream().filter(u -> u.getIntValue("type") == 4)
                .map(u -> scored(u, r, 1)).collect(Collectors.toList());
    }

    private Object directorsToRate(Req r) {
        List<JSONObject> projects = r.get("projectId") != null ? st.where("projects", p -> p.getString("id").equals(r.get("projectId")))
                : st.projectsOf(r.user);
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject p : projects) {
            for (Object id : p.getJSONArray("directorIds")) {
                out.put((String) id, scored(st.byId("users", (String) id), r, 2, 3));
            }
        }
        return new ArrayList<>(out.values());
    }

    private Object rate(Req r) {
        JSONArray list = JSON.parseArray(r.need("list", "请评分"));
        int type = r.num("type", 0);
        String userId = r.need("userId", "请选择考评人");
        if (st.byId("users", userId) == null) throw new Fail("考评人不存在");
        if (!st.where("commendRecords", c -> rated(c, r.uid(), userId) && c.getIntValue("type") == type).isEmpty()) {
            throw new Fail("本月已评价");
        }
        JSONArray scores = new JSONArray();
        for (Object o : list) {
            JSONObject in = (JSONObject) o;
            if (in.getIntValue("score") <= 0) throw new Fail("请评分");
            JSONObject sc = new JSONObject(true);
            sc.put("templateId", in.getString("templateId"));
            sc.put("score", in.getIntValue("score"));
            scores.add(sc);
        }
        JSONObject p = st.project(r.get("projectId"), r.user);
        JSONObject c = new JSONObject(true);
        c.put("type", type);
        c.put("projectId", p == null ? "" : p.getString("id"));
        c.put("userId", userId);
        c.put("raterId", r.uid());
        c.put("raterName", r.user.getString("realName"));
        c.put("daytime", Store.month());
        c.put("list", scores);
        c.put("createDate", Store.now());
        return st.add("commendRecords", c).getString("id");
    }

    /** List type 3 (员工评分) shows ratings of type 2, list type 4 (甲方评价) those of type 3. */
    private Object rateGroups(Req r) {
        int type = r.num("type", 3) - 1;
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject p : st.projectsOf(r.user)) {
            for (JSONObject c : st.where("commendRecords", c -> c.getIntValue("type") == type && p.getString("id").equals(c.getString("projectId")))) {
                JSONObject g = new JSONObject(true);
                g.put("id", p.getString("id") + "-" + c.getString("daytime"));
                g.put("projectId", p.getString("id"));
                g.put("projectName", p.getString("projectName"));
                g.put("daytime", c.getString("daytime"));
                out.put(g.getString("id"), g);
            }
        }
        List<JSONObject> l = new ArrayList<>(out.values());
        l.sort(Comparator.comparing((JSONObject g) -> g.getString("daytime")).reversed());
        return l;
    }

    /** One row per rating: the rater's name and the scores in template order. */
    private Object rateDetails(Req r) {
        int type = r.num("type", 3) - 1;
        String day = r.need("dayTime", "请选择月份");
        String pid = r.need("projectId", "项目不存在");
        List<JSONObject> templates = st.where("templates", t -> t.getIntValue("type") == type);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : st.where("commendRecords", c -> c.getIntValue("type") == type
                && pid.equals(c.getString("projectId")) && day.equals(c.getString("daytime")))) {
            JSONArray scores = new JSONArray();
            for (JSONObject t : templates) {
                JSONObject sc = new JSONObject();
                sc.put("score", 0);
                for (Object o : c.getJSONArray("list")) {
                    if (t.getString("id").equals(((JSONObject) o).getString("templateId"))) sc.put("score", ((JSONObject) o).getIntValue("score"));
                }
                scores.add(sc);
            }
            JSONObject row = new JSONObject(true);
            row.put("userName", c.getString("raterName"));
            row.put("list", scores);
            out.add(row);
        }
        return out;
    }

    private Object addQuestion(Req r) {
        JSONObject q = new JSONObject(true);
        q.put("feedbackTitle", r.need("feedbackTitle", "请输入标题"));
        q.put("content", r.need("content", "请输入问题描述"));
        JSONObject p = st.project(r.get("projectId"), r.user);
        q.put("projectId", p == null ? "" : p.getString("id"));
        q.put("projectName", p == null ? r.get("projectName") : p.getString("projectName"));
        q.put("icon", r.get("icon"));
        q.put("state", 1);
        q.put("feedbackState", 0);
        q.put("clickNum", 0);
        q.put("userId", r.uid());
        q.put("createDate", Store.now());
        return st.add("feedbacks", q).getString("id");
    }

    /** state 2 lists the open questions (not yet handled), state 1 the handled ones. */
    private Object questions(Req r) {
        int state = r.num("state", 0);
        List<String> mine = st.projectsOf(r.user).stream().map(p -> p.getString("id")).collect(Collectors.toList());
        List<JSONObject> l = st.where("feedbacks", q -> (mine.contains(q.getString("projectId")) || r.uid().equals(q.getString("userId")))
                && (state == 2 ? q.getIntValue("feedbackState") == 0 : state != 1 || q.getIntValue("feedbackState") > 0));
        l.sort(Comparator.comparing((JSONObject q) -> q.getString("createDate")).reversed());
        return Store.page(l, r);
    }

    private Object question(Req r) {
        JSONObject q = st.need("feedbacks", r.id, "问题不存在");
        q.put("clickNum", q.getIntValue("clickNum") + 1);
        return q;
    }

    private Object solve(Req r) {
        JSONObject q = st.need("feedbacks", r.need("id", "问题不存在"), "问题不存在");
        int fs = r.num("feedbackState", 0);
        if (fs != 1 && fs != 2) throw new Fail("请选择是否解决");
        q.put("state", 2);
        q.put("feedbackState", fs);
        q.put("feedbackResults", r.get("feedbackResults"));
        q.put("feedbackImage", r.get("feedbackImage"));
        String name = r.get("resultName");
        q.put("resultName", name == null ? r.user.getString("realName") : name.replace("处理人：", ""));
        q.put("resultTime", r.get("resultTime") == null ? Store.now() : r.get("resultTime"));
        return null;
    }
}
