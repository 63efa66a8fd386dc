// Stand-in for the unserved OkGo 3 (com.lzy.okgo): callback whose body is the answer text.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
