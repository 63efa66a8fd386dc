/*
 * Builds OkGo requests to the server and reports every outcome as a Message on the caller's
 * Handler rather than returning anything. Form and JSON posts copy the caller's map without nulls,
 * put token and sign headers on the request from those fields, then send them. ResultCallback
 * unwraps the answer and, when the token is rejected, also has the passed BaseActivity log out on
 * the main thread. Uploads and downloads skip that unwrapping and pass the raw body, Progress or
 * File straight through.
 */
package com.briretia.cleaning.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.util.FilesNewUtls;
import com.briretia.cleaning.util.UserUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request to the server. Answers {"code","msg","data"} reach the given handler:
 * 4002 (code 0) with a NewsResponse holding the text of data, 4001 with msg, 4005 when the token
 * is not accepted; arg1 and arg2 are the two request codes. Uploads answer 4006/4007 and
 * downloads 4010 (start), 4011 (Progress), 4012 (File) and 4013 (error text).
 */
public class UserApi {

    /**
     * The server's code for a missing or expired token.
     */
    private static final String CODE_NO_LOGIN = "401";

    /**
     * 表单提交
     */
    public static void postMethod(Handler handler, Context context, int reqCode, int tag, Map params, String url, BaseActivity act) {
        Map<String, Object> fields = fields(params);
        PostRequest<String> request = OkGo.<String>post(url);
        signHeaders(request, context, url, fields);
        // This loop runs after signHeaders, so anything added to fields while signing is sent as a
        // param too; each value goes out as String.valueOf, so the Integer 1 is sent as "1".
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            request.params(entry.getKey(), String.valueOf(entry.getValue()));
        }
        request.execute(new ResultCallback(handler, reqCode, tag, act));
    }

    /**
     * JSON 提交: the same fields as one JSON object in the body.
     */
    public static void postMethodPost(Handler handler, Context context, int reqCode, int tag, Map params, String url, BaseActivity act) {
        Map<String, Object> fields = fields(params);
        PostRequest<String> request = OkGo.<String>post(url);
        signHeaders(request, context, url, fields);
        Map<String, Object> body = new HashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object value = entry.getValue();
            // Numbers and booleans keep their JSON type and everything else becomes its text:
            // {page=1, all=true, name=x} is sent as {"page":1,"all":true,"name":"x"}, and a nested
            // map would be sent as its toString text.
            body.put(entry.getKey(), value instanceof Number || value instanceof Boolean ? value : String.valueOf(value));
        }
        request.upJson(JSON.toJSONString(body));
        request.execute(new ResultCallback(handler, reqCode, tag, act));
    }

    /**
     * 上传文件: the files go under the key "file".
     */
    public static void uploadFile(Context context, String url, List<File> files, final Handler handler, BaseActivity act) {
        // Starts empty, so the sign is computed over no caller fields; the files are added after
        // signing and are not part of it.
        Map<String, Object> fields = new HashMap<>();
        PostRequest<String> request = OkGo.<String>post(url);
        signHeaders(request, context, url, fields);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            request.params(entry.getKey(), String.valueOf(entry.getValue()));
        }
        request.addFileParams("file", files);
        // The answer is not unwrapped: 4006 carries the raw body text and 4007 a fixed message,
        // both with arg1 and arg2 set to 0.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                send(handler, 4006, 0, 0, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                send(handler, 4007, 0, 0, "上传失败");
            }
        });
    }

    /**
     * 下载文件 into the download folder, named after the last part of the URL.
     */
    public static void downloadFile(Context context, String url, final Handler handler, BaseActivity act) {
        File folder = FilesNewUtls.getFileDownFile();
        // Creates any missing folders; its false result when the folder already exists is ignored.
        folder.mkdirs();
        // The file name is the URL without its query, after the last slash: "/files/a.pdf?v=2"
        // becomes "/files/a.pdf" and then "a.pdf"; a URL ending in a slash gives an empty name.
        String name = url;
        if (name.contains("?")) {
            name = name.substring(0, name.indexOf("?"));
        }
        name = name.substring(name.lastIndexOf("/") + 1);
        GetRequest<File> request = OkGo.<File>get(url);
        String token = UserUtil.getUserToken();
        if (token != null && token.length() > 0) {
            request.headers("token", token);
        }
        // Sent before the request starts, so on the same Handler the 4010 message comes ahead of
        // any 4011 progress message.
        send(handler, 4010, 0, 0, null);
        request.execute(new FileCallback(folder.getAbsolutePath(), name) {
            @Override
            public void onSuccess(Response<File> response) {
                send(handler, 4012, 0, 0, response.body());
            }

            @Override
            public void onError(Response<File> response) {
                send(handler, 4013, 0, 0, "下载失败");
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Called repeatedly while the body is written, so one download sends many 4011
                // messages, each carrying OkGo's Progress object.
                send(handler, 4011, 0, 0, progress);
            }
        });
    }

    /**
     * The caller's fields without null keys or values, in a map of our own: signing adds T,
     * version_online and osType to it.
     */
    private static Map<String, Object> fields(Map params) {
        Map<String, Object> fields = new HashMap<>();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                if (key != null && value != null) {
                    fields.put(key.toString(), value);
                }
            }
        }
        return fields;
    }

    /**
     * The token header is set only for a non-empty token and the sign header only when
     * Util.signCode returns non-null; fields is passed by reference, so the caller's later loop
     * sees whatever signing leaves in it.
     */
    private static void signHeaders(PostRequest<String> request, Context context, String url, Map<String, Object> fields) {
        String token = UserUtil.getUserToken();
        if (token != null && token.length() > 0) {
            request.headers("token", token);
        }
        String sign = Util.signCode(context, url, fields);
        if (sign != null) {
            request.headers("sign", sign);
        }
    }

    /**
     * Takes a pooled Message from the handler; a null handler throws NullPointerException here, so
     * every public method needs a real Handler.
     */
    private static void send(Handler handler, int what, int arg1, int arg2, Object obj) {
        Message msg = handler.obtainMessage(what, arg1, arg2, obj);
        handler.sendMessage(msg);
    }

    private static class ResultCallback extends StringCallback {
        private final Handler handler;
        private final int reqCode;
        private final int tag;
        private final BaseActivity act;

        ResultCallback(Handler handler, int reqCode, int tag, BaseActivity act) {
            this.handler = handler;
            this.reqCode = reqCode;
            this.tag = tag;
            this.act = act;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // A null or unparsable body is reported as 4001 with "数据错误" instead of throwing from
            // the callback.
            JSONObject json = parse(response.body());
            if (json == null) {
                send(handler, 4001, reqCode, tag, "数据错误");
                return;
            }
            // The code is compared as text; fastjson's getString turns a numeric 0 into "0", so
            // both forms match.
            String code = json.getString("code");
            if ("0".equals(code)) {
                send(handler, 4002, reqCode, tag, new NewsResponse(json.getString("data")));
            } else if (CODE_NO_LOGIN.equals(code)) {
                // A rejected token sends only the 4005 message from noLogin, never a 4001 for the
                // same request.
                noLogin();
            } else {
                String message = json.getString("msg");
                send(handler, 4001, reqCode, tag, message != null ? message : "");
            }
        }

        @Override
        public void onError(Response<String> response) {
            // Network and HTTP failures never reach the code check; they all report the same fixed
            // text.
            send(handler, 4001, reqCode, tag, "网络错误");
        }

        /**
         * Activities read 4005 from arg1 and fragments from what, so both carry it. Only the
         * first of several rejected requests logs out.
         */
        private void noLogin() {
            send(handler, 4005, 4005, tag, null);
            if (act != null) {
                // logOut is posted to the main Looper, so it runs on the main thread whichever
                // thread delivered the answer, and isLogin is checked when the post runs rather
                // than when the answer arrived.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (UserUtil.isLogin()) {
                            act.logOut();
                        }
                    }
                });
            }
        }

        /**
         * Returns null instead of throwing for a null body or any text fastjson cannot parse into
         * an object.
         */
        private static JSONObject parse(String body) {
            if (body == null) {
                return null;
            }
            try {
                return JSON.parseObject(body);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
