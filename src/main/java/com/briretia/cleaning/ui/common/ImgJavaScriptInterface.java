/*
 * Lets scripts in a WebView, once this object is added as its JavaScript interface, open one image
 * URL in the picture viewer. The URL is wrapped in a one-item list and shown from index 0.
 */
package com.briretia.cleaning.ui.common;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.briretia.cleaning.util.PictureShowUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgJavaScriptInterface {

    private Context mContext;

    public ImgJavaScriptInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void openImage(String img) {
        List<String> imgList = new ArrayList<>();
        imgList.add(img);
        PictureShowUtil.imageShow(mContext, 0, imgList);
    }
}
