/*
 * Supplies the banner library's image loader: each call builds Glide request options from the
 * round flag and loads the given path into the given view.
 */
package com.chuizi.base.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner pictures with Glide, cropped to fill; rounded corners (8dp) unless made with false.
 */
public class GlideImageLoaderBanner extends ImageLoader {

    private boolean round;

    public GlideImageLoaderBanner() {
        this(true);
    }

    public GlideImageLoaderBanner(boolean round) {
        this.round = round;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options;
        if (round) {
            // Converts 8dp to pixels, rounded; CenterCrop runs first, so the corners are rounded
            // on the cropped image rather than on the source picture.
            int radius = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
            options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        } else {
            options = new RequestOptions().centerCrop();
        }
        // The view's own scale type is set to centre crop as well, so it matches the transformed
        // image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
