/*
 * Stands in for the app's server: projects and their staff, goods and staff tools, tool
 * applications and loss reports (add, audit, confirm), training plans and the talent pool.
 */
package com.briretia.cleaning.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.server.StubServer.Fail;
import com.briretia.cleaning.server.StubServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class ProjectApi {
    private static final String[] STANDBY = {"realName", "phone", "idCardNumber", "remark", "provinceId", "provinceName",
            "cityId", "cityName", "areaId", "areaName", "address", "birthday", "state", "type", "workExperience",
            "projectExperience", "images"};
    private final Store st;

    ProjectApi(StubServer s, Store st) {
        this.st = st;
        s.on("/api/qjproject/list", r -> st.projectsOf(r.user).stream().map(this::projectBean).collect(Collectors.toList()));
        s.on("/api/qjproject/get", r -> projectBean(st.need("projects", r.get("projectId"), "项目不存在")));
        s.on("/api/qjproject/list/staff", r -> st.members(r.need("projectId", "项目不存在")).stream().map(st::userBean).collect(Collectors.toList()));
        s.on("/api/qjproject/get/head", this::directors);
        s.prefix("/api/userinfo/", r -> st.userBean(st.need("users", r.id, "用户不存在")));
        s.on("/api/qjprojectgoods/list", this::projectGoods);
        s.on("/api/qjstafftool/page", this::staffTools);
        s.on("/QjGoodsType/qjgoodstype/list", r -> st.list("goodsTypes"));
        s.on("/api/qjgoods/page", r -> Store.page(st.where("goods", g -> r.get("typeId") == null || r.get("typeId").equals(g.getString("typeId"))), r));
        s.on("/api/qjprojectgoods/page", this::projectGoodsPage);
        s.on("/api/qjordershop/add", this::addOrder);
        s.on("/api/qjordershop/audit", this::audit);
        s.on("/api/qjordershop/confirm", this::confirm);
        s.on("/api/qjordershop/get/details", r -> orderBean(st.need("orders", r.get("orderId"), "申请不存在")));
        s.on("/api/qjordershop/pagelist", this::orders);
        s.on("/api/qjtraining/addplan", this::addTraining);
        s.on("/api/qjtraining", this::solveTraining);
        s.on("/api/qjtraining/page", this::trainings);
        s.on("/api/qjtraininglook/user/list", this::unread);
        s.prefix("/api/qjtraining/", this::training);
        s.on("/api/qjstandby", this::addStandby);
        s.on("/api/qjstandby/get/page", this::standbyPage);
        s.on("/api/qjstandby/get/city", r -> cities());
        s.prefix("/api/qjstandby/", r -> st.need("standby", r.id, "人员不存在"));
    }

    /** ProjectBean: the project plus server time, head user's name and this and last month's goods cost. */
    private JSONObject projectBean(JSONObject p) {
        JSONObject b = Store.copy(p);
        b.put("sysTime", Store.now());
        b.put("headUserName", st.userName(p.getString("headUserId")));
        b.put("onMonth", cost(p, Store.month()));
        b.put("upMonth", cost(p, LocalDate.now().minusMonths(1).toString().substring(0, 7)));
        return b;
    }

    private double cost(JSONObject p, String month) {
        double sum = 0;
        for (JSONObject o : st.where("orders", o -> o.getIntValue("type") == 1 && o.getIntValue("state") == 4
                && p.getString("id").equals(o.getString("projectId")) && o.getString("checkTime").startsWith(month))) {
            for (Object g : o.getJSONArray("orderGoodsEntityList")) {
                sum += ((JSONObject) g).getDoubleValue("goodsPrice") * ((JSONObject) g).getIntValue("goodsNum");
            }
        }
        return sum;
    }

    private Object directors(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        if (p == null) return new JSONArray();
        return p.getJSONArray("directorIds").stream().map(id -> {
            JSONObject b = st.userBean(st.byId("users", (String) id));
            b.put("isScore", st.where("commendRecords", c -> r.uid().equals(c.getString("raterId")) && id.equals(c.getString("userId"))
                    && Store.month().equals(c.getString("daytime"))).isEmpty() ? 0 : 1);
            return b;
        }).collect(Collectors.toList());
    }

    /** A project's goods as ToolsBean; store is what is on site, total what was ever delivered. */
    private JSONObject toolsBean(JSONObject pg, String storeKey) {
        JSONObject b = Store.copy(st.byId("goods", pg.getString("goodId")));
        b.put("store", pg.getIntValue(storeKey));
        return b;
    }

    private Object projectGoods(Req r) {
        String pid = r.need("projectId", "项目不存在");
        List<JSONObject> l = st.where("projectGoods", pg -> pid.equals(pg.getString("projectId")));
        JSONObject o = new JSONObject(true);
        o.put("goodsEntityList", l.stream().map(pg -> toolsBean(pg, "total")).collect(Collectors.toList()));
        o.put("goodsNowEntityList", l.stream().filter(pg -> pg.getIntValue("store") > 0).map(pg -> toolsBean(pg, "store")).collect(Collectors.toList()));
        return o;
    }

    private Object projectGoodsPage(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        String typeId = r.get("typeId");
        List<JSONObject> l = st.where("projectGoods", pg -> p != null && p.getString("id").equals(pg.getString("projectId"))
                && (typeId == null || typeId.equals(st.byId("goods", pg.getString("goodId")).getString("typeId"))))
                .stream().map(pg -> toolsBean(pg, "store")).collect(Collectors.toList());
        return Store.page(l, r);
    }

    private Object staffTools(Req r) {
        String userId = r.get("userId");
        String pid = r.get("projectId");
        List<JSONObject> l = st.where("staffTools", t -> (userId == null || userId.equals(t.getString("userId")))
                && (pid == null || pid.equals(t.getString("projectId")))).stream().map(t -> {
            JSONObject b = Store.copy(t);
            b.put("realName", st.userName(t.getString("userId")));
            return b;
        }).collect(Collectors.toList());
        return Store.page(l, r);
    }

    private void message(String userId, int type, String title, String content, String itemId) {
        JSONObject m = new JSONObject(true);
        m.put("userId", userId);
        m.put("type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("itemId", itemId);
        m.put("isRead", 0);
        m.put("createTime", Store.now());
        st.add("messages", m);
    }

    /** States: 1 awaiting audit, 2 approved, 3 refused, 4 received (confirmed), 5 receipt refused. */
    private Object addOrder(Req r) {
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Fail("申请类型错误");
        JSONArray list = JSON.parseArray(r.need("list", "请选择物料"));
        if (list.isEmpty()) throw new Fail("请选择物料");
        String auditor = r.need("auditorIds", "请选择审核人");
        if (st.byId("users", auditor) == null) throw new Fail("审核人不存在");
        JSONObject p = st.project(r.get("projectId"), r.user);
        if (p == null) throw new Fail("请选择项目");
        JSONArray goods = new JSONArray();
        for (Object o : list) {
            JSONObject in = (JSONObject) o;
            JSONObject g = new JSONObject(true);
            g.put("goodId", in.getString("goodId"));
            g.put("goodsName", in.getString("goodsName"));
            g.put("goodsImage", in.getString("goodsImage"));
            g.put("goodsPrice", in.getDoubleValue("goodsPrice"));
            g.put("goodsNum", in.getIntValue("goodsNum"));
            goods.add(g);
        }
        JSONObject o = new JSONObject(true);
        o.put("orderNo", "QJ" + System.currentTimeMillis());
        o.put("type", type);
        o.put("state", 1);
        o.put("userId", r.uid());
        o.put("projectId", p.getString("id"));
        o.put("projectName", p.getString("projectName"));
        o.put("deliveryTime", r.get("time") == null ? Store.now() : r.get("time"));
        o.put("auditorIds", auditor);
        o.put("damageImage", r.get("damageImage"));
        o.put("carbonCopyIds", r.get("carbon_copy_ids"));
        o.put("orderGoodsEntityList", goods);
        o.put("createDate", Store.now());
        st.add("orders", o);
        message(auditor, 15, type == 1 ? "物料申领待审核" : "物料报损待审核",
                r.user.getString("realName") + (type == 1 ? "提交领取物料" : "提交物料报损"), o.getString("id"));
        return o.getString("id");
    }

    private Object audit(Req r) {
        JSONObject o = st.need("orders", r.get("orderId"), "申请不存在");
        int isOut = r.num("isOut", 0);
        if (isOut != 1 && isOut != 2) throw new Fail("请选择是否同意");
        if (o.getIntValue("state") != 1) throw new Fail("该申请已审核");
        if (!r.uid().equals(o.getString("auditorIds"))) throw new Fail("您不是该申请的审核人");
        o.put("state", isOut == 1 ? 2 : 3);
        o.put("throughTime", Store.now());
        int type = o.getIntValue("type") == 1 ? 17 : 19;
        message(o.getString("userId"), type, isOut == 1 ? "申请已通过" : "申请未通过", o.getString("orderNo"), o.getString("id"));
        return null;
    }

    /** The applicant confirms receipt (isOut 1, with a photo): goods move from stock to the site, or for a loss leave the site. */
    private Object confirm(Req r) {
        JSONObject o = st.need("orders", r.get("orderId"), "申请不存在");
        int isOut = r.num("isOut", 0);
        if (isOut != 1 && isOut != 2) throw new Fail("请选择是否确认");
        if (o.getIntValue("state") != 2) throw new Fail("该申请当前不能确认");
        if (!r.uid().equals(o.getString("userId"))) throw new Fail("只有申请人可以确认");
        if (isOut == 1) o.put("checkImage", r.need("checkImage", "请拍照"));
        o.put("state", isOut == 1 ? 4 : 5);
        o.put("checkTime", Store.now());
        if (isOut == 1) {
            int sign = o.getIntValue("type") == 1 ? 1 : -1;
            for (Object x : o.getJSONArray("orderGoodsEntityList")) {
                JSONObject g = (JSONObject) x;
                List<JSONObject> l = st.where("projectGoods", pg -> pg.getString("projectId").equals(o.getString("projectId"))
                        && pg.getString("goodId").equals(g.getString("goodId")));
                JSONObject pg = l.isEmpty() ? null : l.get(0);
                if (pg == null) {
                    pg = new JSONObject(true);
                    pg.put("projectId", o.getString("projectId"));
                    pg.put("goodId", g.getString("goodId"));
                    st.add("projectGoods", pg);
                }
                pg.put("store", Math.max(0, pg.getIntValue("store") + sign * g.getIntValue("goodsNum")));
                if (sign > 0) {
                    pg.put("total", pg.getIntValue("total") + g.getIntValue("goodsNum"));
                    JSONObject stock = st.byId("goods", g.getString("goodId"));
                    if (stock != null) stock.put("store", Math.max(0, stock.getIntValue("store") - g.getIntValue("goodsNum")));
                }
            }
        }
        return null;
    }

    private JSONObject orderBean(JSONObject o) {
        JSONObject b = Store.copy(o);
        JSONObject u = st.byId("users", o.getString("userId"));
        b.put("userInfoEntity", st.userBean(u));
        b.put("userName", u.getString("realName"));
        b.put("userHeader", u.getString("headerImage"));
        JSONObject a = st.byId("users", o.getString("auditorIds"));
        JSONArray auditors = new JSONArray();
        if (a != null) {
            JSONObject x = new JSONObject(true);
            x.put("userId", a.getString("id"));
            x.put("userName", a.getString("realName"));
            x.put("headImage", a.getString("headerImage"));
            auditors.add(x);
        }
        b.put("orderUserEntityList", auditors);
        return b;
    }

    /** The user's own applications and those waiting on (or seen by) the user as auditor. */
    private Object orders(Req r) {
        int state = r.num("state", 0);
        int type = r.num("type", 0);
        List<JSONObject> l = st.where("orders", o -> (r.uid().equals(o.getString("userId")) || r.uid().equals(o.getString("auditorIds")))
                && (state == 0 || o.getIntValue("state") == state) && (type == 0 || o.getIntValue("type") == type));
        l.sort(Comparator.comparing((JSONObject o) -> o.getString("createDate")).reversed());
        return Store.page(l.stream().map(this::orderBean).collect(Collectors.toList()), r);
    }

    private static Integer intOrNull(String v) {
        return v == null || !v.matches("\\d+") ? null : Integer.valueOf(v);
    }

    private Object addTraining(Req r) {
        JSONObject p = st.need("projects", r.get("projectId"), "请选择项目");
        JSONObject t = new JSONObject(true);
        t.put("projectId", p.getString("id"));
        t.put("projectName", p.getString("projectName"));
        t.put("title", r.need("title", "请输入培训主题"));
        t.put("address", r.get("address"));
        t.put("trainingTime", r.need("trainingTime", "请选择培训时间"));
        t.put("personnel", r.num("personnel", 0));
        t.put("trainingName", r.get("trainingName"));
        t.put("content", r.get("content"));
        t.put("state", 1);
        t.put("effect", 0);
        t.put("creator", r.uid());
        t.put("createDate", Store.now());
        t.put("lookUserIds", new JSONArray());
        return st.add("trainings", t).getString("id");
    }

    private Object solveTraining(Req r) {
        JSONObject t = st.need("trainings", r.get("id"), "培训计划不存在");
        int effect = r.num("effect", 0);
        if (effect < 1 || effect > 3) throw new Fail("请选择培训效果");
        t.put("effect", effect);
        t.put("shouldNum", intOrNull(r.get("shouldNum")));
        t.put("actualNum", intOrNull(r.get("actualNum")));
        t.put("results", r.get("results"));
        t.put("resultsImage", r.get("resultsImage"));
        t.put("state", 2);
        return null;
    }

    private Object trainings(Req r) {
        int state = r.num("state", 0);
        String pid = r.get("projectId");
        List<String> mine = st.projectsOf(r.user).stream().map(p -> p.getString("id")).collect(Collectors.toList());
        List<JSONObject> l = st.where("trainings", t -> (pid == null ? mine.contains(t.getString("projectId")) : pid.equals(t.getString("projectId")))
                && (state == 0 || t.getIntValue("state") == state));
        l.sort(Comparator.comparing((JSONObject t) -> t.getString("createDate")).reversed());
        return Store.page(l, r);
    }

    /** Open plans of the project meant for the user's role (personnel 1 cleaners, 2 monitors, 3 both) not yet read. */
    private Object unread(Req r) {
        JSONObject p = st.project(r.get("projectId"), r.user);
        int role = r.user.getIntValue("type");
        return st.where("trainings", t -> p != null && p.getString("id").equals(t.getString("projectId")) && t.getIntValue("state") == 1
                && (t.getIntValue("personnel") == 3 || (role == 4 && t.getIntValue("personnel") == 1) || (role == 2 && t.getIntValue("personnel") == 2))
                && !t.getJSONArray("lookUserIds").contains(r.uid()));
    }

    private Object training(Req r) {
        JSONObject t = st.need("trainings", r.id, "培训计划不存在");
        if (!t.getJSONArray("lookUserIds").contains(r.uid())) t.getJSONArray("lookUserIds").add(r.uid());
        return t;
    }

    private Object addStandby(Req r) {
        r.need("realName", "请输入姓名");
        r.need("phone", "请输入手机号");
        JSONObject s = new JSONObject(true);
        for (String key : STANDBY) s.put(key, r.get(key));
        String images = r.get("images");
        s.put("headerImage", images == null ? null : images.split(",")[0]);
        s.put("creator", r.uid());
        s.put("createDate", Store.now());
        return st.add("standby", s).getString("id");
    }

    private Object standbyPage(Req r) {
        int city = r.num("cityId", 0);
        int min = r.num("minAge", 0);
        int max = r.num("maxAge", 0);
        int state = r.num("state", 0);
        List<JSONObject> l = st.where("standby", s -> {
            String b = s.getString("birthday");
            int age = b == null || b.length() < 10 ? -1 : LocalDate.now().getYear() - Integer.parseInt(b.substring(0, 4));
            return (city == 0 || city == s.getIntValue("cityId")) && (state == 0 || state == s.getIntValue("state"))
                    && (min == 0 || age >= min) && (max == 0 || (age >= 0 && age <= max));
        });
        l.sort(Comparator.comparing((JSONObject s) -> s.getString("createDate")).reversed());
        return Store.page(l, r);
    }

    private Object cities() {
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (Object o : st.list("standby")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("cityId") == null) continue;
            JSONObject c = new JSONObject(true);
            c.put("cityId", s.getString("cityId"));
            c.put("cityName", s.getString("cityName"));
            out.put(s.getString("cityId"), c);
        }
        return new ArrayList<>(out.values());
    }
}
