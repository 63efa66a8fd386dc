// Stand-in for the unserved OkGo 3 (com.lzy.okgo): callback that writes the answer to destFileDir/destFileName, reporting downloadProgress; its body is the File.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    /**
     * Unlike OkGo, a null destFileName is not replaced by a name taken from the answer or URL, and
     * a null destFileDir gets no default folder; either makes new File throw NullPointerException
     * here.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        Handler handler = new Handler(Looper.getMainLooper());
        ResponseBody body = response.body();
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.filePath = file.getAbsolutePath();
        progress.fileName = destFileName;
        progress.totalSize = body.contentLength();
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            float reported = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                if (progress.totalSize > 0) {
                    progress.fraction = (float) progress.currentSize / progress.totalSize;
                }
                if (progress.fraction - reported >= 0.01f) {
                    reported = progress.fraction;
                    post(handler, copy(progress));
                }
            }
        } finally {
            out.close();
            in.close();
        }
        progress.fraction = 1f;
        post(handler, copy(progress));
        return file;
    }

    private void post(Handler handler, final Progress progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    private static Progress copy(Progress from) {
        Progress to = new Progress();
        to.url = from.url;
        to.filePath = from.filePath;
        to.fileName = from.fileName;
        to.totalSize = from.totalSize;
        to.currentSize = from.currentSize;
        to.fraction = from.fraction;
        return to;
    }
}
