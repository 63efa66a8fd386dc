/*
 * Plugs into the permission library's rationale hook: whenever the library asks for a rationale,
 * showRationale calls executor.execute() immediately, resuming the pending request.
 */
package com.briretia.cleaning.util;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * <p>Rationale that continues the request without showing anything.</p>
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(final Context context, final List<String> permissions, final RequestExecutor executor) {
        executor.execute();
    }
}
