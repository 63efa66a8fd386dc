/*
 * Looks up the web view, the two TextViews and the LinearLayout of the course web page layout by
 * id, and assigns them to the fragment's fields. The web view is bound as a GoogleWebview, and a
 * view that is missing or of another type raises an error that names its field. unbind nulls all
 * four fields.
 */
package com.briretia.cleaning.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;

public class CourseWebviewFragment_ViewBinding implements Unbinder {
    private CourseWebviewFragment target;

    public CourseWebviewFragment_ViewBinding(CourseWebviewFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", GoogleWebview.class);
        target.downTv = Utils.findRequiredViewAsType(source, R.id.down_tv, "field 'downTv'", TextView.class);
        target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", TextView.class);
        target.llDownUrl = Utils.findRequiredViewAsType(source, R.id.ll_down_url, "field 'llDownUrl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseWebviewFragment target = this.target;
        // unbind clears target before nulling the fields, so a repeated call fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.downTv = null;
        target.downBtn = null;
        target.llDownUrl = null;
    }
}
