/*
 * Connects TraningingPlanListActivity's @BindView fields to views in its layout for ButterKnife.
 * The constructor looks up each id under a root view, casts the view to the field's type and
 * stores it on the activity. unbind clears each of those fields and the stored target, and it can
 * succeed only once.
 */
package com.briretia.cleaning.ui.project.trainingPlan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class TraningingPlanListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private TraningingPlanListActivity target;

    public TraningingPlanListActivity_ViewBinding(TraningingPlanListActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole view
        // tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    public TraningingPlanListActivity_ViewBinding(TraningingPlanListActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from the tree, or the view is not of the
        // given class, Utils throws, and the quoted field name is used in its message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        // viewTopStatus is declared as a plain View, so no cast type is given.
        target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
        // The search and delete controls are looked up the same way, so the layout in use must
        // contain each of these ids or binding fails.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
        target.etScreenSearch = Utils.findRequiredViewAsType(source, R.id.et_screen_search, "field 'etScreenSearch'", EditText.class);
        target.tvScreenSearch = Utils.findRequiredViewAsType(source, R.id.tv_screen_search, "field 'tvScreenSearch'", TextView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        target.layoutAllDeleteBtn = Utils.findRequiredViewAsType(source, R.id.layout_all_delete_btn, "field 'layoutAllDeleteBtn'", LinearLayout.class);
        target.purDeleteBtn = Utils.findRequiredViewAsType(source, R.id.pur_delete_btn, "field 'purDeleteBtn'", Button.class);
        target.layDelete = Utils.findRequiredViewAsType(source, R.id.lay_delete, "field 'layDelete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the fields can still be cleared after this.target is set to
        // null.
        TraningingPlanListActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to these views.
        target.topTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.viewTopStatus = null;
        target.backBtn = null;
        target.etScreenSearch = null;
        target.tvScreenSearch = null;
        target.ivFinish = null;
        target.btnSearch = null;
        target.btnCancel = null;
        target.llSearch = null;
        target.rlSearch = null;
        target.tvPublish = null;
        target.btnDelete = null;
        target.layoutAllDeleteBtn = null;
        target.purDeleteBtn = null;
        target.layDelete = null;
    }
}
