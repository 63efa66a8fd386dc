/*
 * Looks up the refresh container by id inside the given root view and assigns it to the fragment's
 * field. unbind clears it again.
 */
package com.briretia.cleaning.ui.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class QuestionFeedBackListFragment_ViewBinding implements Unbinder {
    private QuestionFeedBackListFragment target;

    public QuestionFeedBackListFragment_ViewBinding(QuestionFeedBackListFragment target, View source) {
        this.target = target;

        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    }

    /**
     * Throws if called twice, because the first call has already cleared target.
     */
    @Override
    public void unbind() {
        QuestionFeedBackListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reclyViewRefresh = null;
    }
}
