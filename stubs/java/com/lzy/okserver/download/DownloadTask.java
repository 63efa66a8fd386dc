// Stand-in for the unserved OkServer (com.lzy.okserver): one download into the OkDownload folder, named after the last segment of the URL.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    public final Progress progress = new Progress();
    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask save() {
        OkDownload.getInstance().addTask(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Each call queues the task again, and save() is not required first; OkDownload checks both
     * and skips a task already waiting or downloading.
     */
    public void start() {
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /**
     * Unlike OkDownload, this neither stops a running download nor deletes anything; it only posts
     * onRemove to the listeners.
     */
    public void remove() {
        post(new Event() {
            @Override
            public void call(DownloadListener listener, Progress p) {
                listener.onRemove(p);
            }
        });
    }

    @Override
    public void run() {
        post(new Event() {
            @Override
            public void call(DownloadListener listener, Progress p) {
                listener.onStart(p);
            }
        });
        try {
            final File file = download();
            post(new Event() {
                @Override
                public void call(DownloadListener listener, Progress p) {
                    listener.onFinish(file, p);
                }
            });
        } catch (Exception e) {
            progress.exception = e;
            post(new Event() {
                @Override
                public void call(DownloadListener listener, Progress p) {
                    listener.onError(p);
                }
            });
        }
    }

    private File download() throws IOException {
        Response response = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            File folder = new File(OkDownload.getInstance().getFolder());
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            // The name comes only from the URL's last path segment; OkDownload looks at the
            // Content-Disposition header first.
            List<String> segments = HttpUrl.get(progress.url).pathSegments();
            String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) {
                name = "download_" + Math.abs(progress.tag.hashCode());
            }
            File file = new File(folder, name);
            progress.fileName = name;
            progress.filePath = file.getAbsolutePath();
            ResponseBody body = response.body();
            progress.totalSize = body.contentLength();
            InputStream in = body.byteStream();
            // Always writes from byte zero, replacing any earlier file; OkDownload resumes a
            // partial download with a Range header.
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
                        post(new Event() {
                            @Override
                            public void call(DownloadListener listener, Progress p) {
                                listener.onProgress(p);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            progress.fraction = 1f;
            return file;
        } finally {
            response.close();
        }
    }

    private void post(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    event.call(listener, progress);
                }
            }
        });
    }

    private interface Event {
        void call(DownloadListener listener, Progress progress);
    }
}
