// Stand-in for the unserved OkGo 3 (com.lzy.okgo): progress of a download.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String tag;
    public String url;
    public String filePath;
    public String fileName;
    /**
     * 0 to 1.
     */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public Throwable exception;
}
