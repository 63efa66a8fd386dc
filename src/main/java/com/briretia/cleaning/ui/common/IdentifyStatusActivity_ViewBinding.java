/*
 * Looks up the six views of IdentifyStatusActivity by id and assigns them to its fields, then sets
 * them back to null on unbind. The single-argument constructor uses the activity's window decor
 * view as the search root, so the content view must already be set. findRequiredViewAsType throws
 * if an id is absent or the view is of the wrong class.
 */
package com.briretia.cleaning.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class IdentifyStatusActivity_ViewBinding implements Unbinder {
    private IdentifyStatusActivity target;

    public IdentifyStatusActivity_ViewBinding(IdentifyStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdentifyStatusActivity_ViewBinding(IdentifyStatusActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
        target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'tvStatusTwo'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        IdentifyStatusActivity target = this.target;
        // Guards against a double unbind: the first call nulls target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.ivStatus = null;
        target.tvStatusOne = null;
        target.tvStatusTwo = null;
        target.tvConfirm = null;
        target.tvCancel = null;
    }
}
