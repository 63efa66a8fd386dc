/*
 * Connects the views of CommendShowDetailActivity to its annotated fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window;
 * the two-argument one searches any given root view. Each lookup fails at once if the id is absent
 * or the view has another type, naming the field in the message. A layout change therefore shows
 * up when the screen opens rather than at first use.
 */
package com.briretia.cleaning.ui.commend.show;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.commend.pogress.CircleProgress;
import com.briretia.cleaning.ui.commend.pogress.WaveProgress;

public class CommendShowDetailActivity_ViewBinding implements Unbinder {
    private CommendShowDetailActivity target;

    /**
     * Uses the window decor view as the root, so every id in the activity layout can be reached.
     */
    public CommendShowDetailActivity_ViewBinding(CommendShowDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommendShowDetailActivity_ViewBinding(CommendShowDetailActivity target, View source) {
        this.target = target;

        // The description string is what appears in the failure message when the view is missing
        // or of the wrong type.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
        target.cpOne = Utils.findRequiredViewAsType(source, R.id.cp_one, "field 'cpOne'", CircleProgress.class);
        target.vpOne = Utils.findRequiredViewAsType(source, R.id.vp_one, "field 'vpOne'", WaveProgress.class);
        target.cpTwo = Utils.findRequiredViewAsType(source, R.id.cp_two, "field 'cpTwo'", CircleProgress.class);
        target.wpTwo = Utils.findRequiredViewAsType(source, R.id.wp_two, "field 'wpTwo'", WaveProgress.class);
        target.cpThree = Utils.findRequiredViewAsType(source, R.id.cp_three, "field 'cpThree'", CircleProgress.class);
        target.wpThree = Utils.findRequiredViewAsType(source, R.id.wp_three, "field 'wpThree'", WaveProgress.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMonthShow = Utils.findRequiredViewAsType(source, R.id.tv_month_show, "field 'tvMonthShow'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    }

    @Override
    public void unbind() {
        CommendShowDetailActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any later use of them
        // raises a NullPointerException.
        target.topTitle = null;
        target.scrollablePanel = null;
        target.cpOne = null;
        target.vpOne = null;
        target.cpTwo = null;
        target.wpTwo = null;
        target.cpThree = null;
        target.wpThree = null;
        target.tvTime = null;
        target.tvMonthShow = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
    }
}
