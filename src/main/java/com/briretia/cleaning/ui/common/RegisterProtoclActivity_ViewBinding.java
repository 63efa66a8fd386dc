/*
 * Binds four views of RegisterProtoclActivity by id: the title bar, the scroll view, the content
 * text and the second title text. They are looked up from the given root, or from the activity's
 * window decor view by default, and are set back to null on unbind. A missing id or a view of
 * another class makes the lookup throw.
 */
package com.briretia.cleaning.ui.common;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class RegisterProtoclActivity_ViewBinding implements Unbinder {
    private RegisterProtoclActivity target;

    public RegisterProtoclActivity_ViewBinding(RegisterProtoclActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterProtoclActivity_ViewBinding(RegisterProtoclActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterProtoclActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.scroll = null;
        target.tvContent = null;
        target.tvTitleTwo = null;
    }
}
