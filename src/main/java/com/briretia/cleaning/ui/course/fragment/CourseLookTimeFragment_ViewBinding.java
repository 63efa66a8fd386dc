/*
 * Looks up the four required TextViews of the time-totals layout by id and assigns them to the
 * fragment's fields. The quoted text names the field in the error raised when a view is missing or
 * has another type. unbind nulls all four fields and clears target, so calling it a second time
 * throws.
 */
package com.briretia.cleaning.ui.course.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretia.cleaning.R;

public class CourseLookTimeFragment_ViewBinding implements Unbinder {
    private CourseLookTimeFragment target;

    public CourseLookTimeFragment_ViewBinding(CourseLookTimeFragment target, View source) {
        this.target = target;

        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvAllImage = Utils.findRequiredViewAsType(source, R.id.tv_all_image, "field 'tvAllImage'", TextView.class);
        target.tvAllVideo = Utils.findRequiredViewAsType(source, R.id.tv_all_video, "field 'tvAllVideo'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseLookTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToday = null;
        target.tvAll = null;
        target.tvAllImage = null;
        target.tvAllVideo = null;
    }
}
