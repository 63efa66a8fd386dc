// Stand-in for the unserved YImagePicker (com.ypx.imagepicker): the app's hook for showing picker images.
package com.ypx.imagepicker.presenter;

import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

public interface IPickerPresenter {
    void displayImage(View view, ImageItem item, int size, boolean isThumbnail);
}
