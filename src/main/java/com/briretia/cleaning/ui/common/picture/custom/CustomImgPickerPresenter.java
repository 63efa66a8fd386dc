/*
 * Loads the image picker's pictures into views with Glide, preferring a cropped copy over the
 * original file when one exists.
 */
package com.briretia.cleaning.ui.common.picture.custom;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器: shows the picker's images with Glide.
 */
public class CustomImgPickerPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean isThumbnail) {
        // Targets that are not an ImageView are ignored, since the Glide calls below load into an
        // ImageView.
        if (!(view instanceof ImageView)) {
            return;
        }
        // A crop result wins when present; otherwise the original path is shown.
        String path = item.getCropUrl() != null ? item.getCropUrl() : item.getPath();
        // override(size) sets width and height to the same value, so a thumbnail of size 200 loads
        // at 200 by 200; a size of 0 or less loads at the view's own size.
        if (isThumbnail && size > 0) {
            Glide.with(view.getContext()).load(path).override(size).into((ImageView) view);
        } else {
            Glide.with(view.getContext()).load(path).into((ImageView) view);
        }
    }
}
