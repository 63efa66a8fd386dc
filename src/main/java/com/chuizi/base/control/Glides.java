/*
 * Loads images into an ImageView with Glide, with variants that add a placeholder, a fixed request
 * size or a circular crop. Glide.with ties each request to the lifecycle of the given context, and
 * one placeholder id covers loading, failure and a null url.
 */
package com.chuizi.base.control;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading over Glide. The placeholder (a drawable or colour resource) also shows when the
 * load fails or the url is empty.
 */
public class Glides {

    private static Glides instance;

    /**
     * Created on the first call; the class keeps no state of its own.
     */
    public static Glides getInstance() {
        if (instance == null) {
            instance = new Glides();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    public void load(Context context, String url, ImageView imageView, int placeholder, int width, int height) {
        // override requests the image at width by height pixels instead of waiting for the view's
        // measured size.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)
                        .override(width, height))
                .into(imageView);
    }

    public void loadCircle(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)
                        .circleCrop())
                .into(imageView);
    }

    public void loadCircle(Context context, String url, ImageView imageView, int placeholder, int width, int height) {
        // circleCrop cuts a circle whose diameter is the smaller requested side: 120 by 80 gives
        // an 80-pixel circle.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)
                        .override(width, height).circleCrop())
                .into(imageView);
    }
}
