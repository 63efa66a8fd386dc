/*
 * Stands in for the app's server: login, SMS codes, profile, phone change, regions, abilities,
 * notices, messages, parameters and texts, app versions.
 */
package com.briretia.cleaning.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.server.StubServer.Fail;
import com.briretia.cleaning.server.StubServer.Req;

import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

class AccountApi {
    private static final String[] PROFILE = {"headerImage", "realName", "birthdate", "idCardNumber", "address",
            "bankOfDeposit", "bankCardNo", "bankPhone", "contactsPhone", "contactsName", "provinceId", "provinceName",
            "cityId", "cityName", "areaId", "areaName", "ability"};
    private final Store st;
    private final Random random = new Random();

    AccountApi(StubServer s, Store st) {
        this.st = st;
        s.open("/api/login", this::login);
        s.open("/api/getCode", this::sendCode);
        s.open("/api/retrieve/password", this::findPwd);
        s.open("/api/qjproject/get/params", this::param);
        s.open("/api/textConfig/detail", this::text);
        s.open("/qjAppVersion/qjappversion/page", this::versions);
        s.on("/api/logout", this::logout);
        s.on("/api/get/user", r -> st.userBean(r.user));
        s.on("/api/update/userInfo", this::update);
        s.on("/api/update/oldphone", r -> check(r.user.getString("phone"), r.need("code", "请输入验证码")));
        s.on("/api/update/phone/password", this::checkPwd);
        s.on("/api/update/newphone", this::newPhone);
        s.on("/api/qjusercapacitytype/get", r -> st.list("abilities"));
        s.on("/api/qjstandby/getRegionList", this::regions);
        s.on("/api/qjnotice/list", r -> st.list("notices"));
        s.on("/api/qjnotice/get", this::notice);
        s.on("/api/qjmessage/page", r -> Store.page(messages(r), r));
        s.on("/api/qjmessage/isread", r -> messages(r).stream().filter(m -> m.getIntValue("isRead") == 0).count());
        s.prefix("/api/qjmessage/", this::readMessage);
    }

    private Object login(Req r) {
        String phone = r.need("mobile", "请输入手机号");
        String pwd = r.need("password", "请输入密码");
        JSONObject u = st.find("users", "phone", phone);
        if (u == null || !pwd.equals(u.getString("password"))) throw new Fail("账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.getString("id"));
        JSONObject o = new JSONObject(true);
        o.put("token", token);
        o.put("userInfo", st.userBean(u));
        return o;
    }

    private Object logout(Req r) {
        st.tokens.remove(r.token);
        return null;
    }

    private Object sendCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        boolean known = st.find("users", "phone", phone) != null;
        int type = r.num("type", 0);
        if (type == 1 && !known) throw new Fail("该手机号未注册");
        if (type == 3 && known) throw new Fail("该手机号已被绑定");
        String code = String.format("%06d", random.nextInt(1000000));
        st.sms.put(phone, code);
        // The code is only printed to standard output; no text message is sent to the phone.
        System.out.println("[短信] 手机号 " + phone + " 验证码 " + code);
        return null;
    }

    private Object check(String phone, String code) {
        if (!code.equals(st.sms.get(phone))) throw new Fail("验证码错误");
        return null;
    }

    private Object findPwd(Req r) {
        String phone = r.need("phone", "请输入手机号");
        JSONObject u = st.find("users", "phone", phone);
        if (u == null) throw new Fail("该手机号未注册");
        check(phone, r.need("code", "请输入验证码"));
        u.put("password", r.need("passWord", "请输入新密码"));
        return null;
    }

    private Object update(Req r) {
        for (String key : PROFILE) {
            if (r.get(key) != null) r.user.put(key, r.get(key));
        }
        if (r.get("sex") != null) r.user.put("sex", r.num("sex", 0));
        return null;
    }

    private Object checkPwd(Req r) {
        if (!r.need("password", "请输入密码").equals(r.user.getString("password"))) throw new Fail("密码错误");
        return null;
    }

    private Object newPhone(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        JSONObject other = st.find("users", "phone", phone);
        if (other != null && other != r.user) throw new Fail("该手机号已被绑定");
        check(phone, code);
        r.user.put("phone", phone);
        return null;
    }

    private Object regions(Req r) {
        String level = r.get("level");
        String pid = r.get("pid");
        return st.where("regions", c -> (level == null || level.equals(c.getString("level")))
                && (pid == null || pid.equals(c.getString("pid"))));
    }

    private Object notice(Req r) {
        JSONObject n = st.need("notices", r.get("noticeId"), "公告不存在");
        n.put("clickNum", n.getIntValue("clickNum") + 1);
        return n;
    }

    /** The message centre's list reads a message's title as name, its time as createDate and itemId as a number. */
    private List<JSONObject> messages(Req r) {
        return st.where("messages", m -> r.uid().equals(m.getString("userId"))).stream()
                .sorted(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed())
                .map(m -> {
                    JSONObject o = (JSONObject) m.clone();
                    o.put("name", m.get("title"));
                    o.put("createDate", m.get("createTime"));
                    if ("".equals(m.getString("itemId"))) o.remove("itemId");
                    return o;
                })
                .collect(Collectors.toList());
    }

    private Object readMessage(Req r) {
        JSONObject m = st.need("messages", r.id, "消息不存在");
        m.put("isRead", 1);
        return m;
    }

    /** A "key" asks for one plain value; a "code" asks for a text as {value}. */
    private Object param(Req r) {
        String key = r.get("key");
        if (key != null) {
            String v = st.root.getJSONObject("params").getString(key);
            if (v == null) throw new Fail("参数不存在");
            return v;
        }
        String text = st.root.getJSONObject("texts").getString(r.need("code", "参数不存在"));
        if (text == null) throw new Fail("参数不存在");
        JSONObject o = new JSONObject();
        o.put("value", text);
        return o;
    }

    /** The reply is keyed by the code, e.g. {"checkVersion":"0"}. */
    private Object text(Req r) {
        String code = r.need("code", "参数不存在");
        String text = st.root.getJSONObject("texts").getString(code);
        if (text == null) throw new Fail("参数不存在");
        JSONObject o = new JSONObject();
        o.put(code, text);
        return o;
    }

    private Object versions(Req r) {
        String os = r.get("appOsType");
        String status = r.get("status");
        List<JSONObject> l = st.where("versions", v -> (os == null || os.equals(v.getString("appOsType")))
                && (status == null || status.equals(v.getString("status"))));
        l.sort(Comparator.comparing((JSONObject v) -> v.getString("createDate")).reversed());
        return new JSONArray(Store.page(l, r).getJSONArray("list"));
    }
}
