// Stand-in for the unserved OkGo 3 (com.lzy.okgo): request callbacks; all but convertResponse run on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface Callback<T> {

    void onSuccess(Response<T> response);

    /**
     * A non-2xx status or an IO error; getException() says which.
     */
    void onError(Response<T> response);

    void downloadProgress(Progress progress);

    void onFinish();

    /**
     * Turns the answer into the body, on the okhttp thread.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
