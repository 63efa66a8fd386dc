/*
 * Connects StaffListActivity's view fields to the views in a source layout and sends clicks on
 * four of them (the status, city and age rows and the add icon) to the activity's single onClick.
 * The constructor must run once the layout holding these ids is in place, because every lookup is
 * required. unbind reverses the work: it nulls the activity's fields, removes the four listeners
 * and clears the stored target, so a second call fails.
 */
package com.briretia.cleaning.ui.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class StaffListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private StaffListActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener, since the activity field alone
   * is nulled there.
   */
  private View rlStatusView;

  private View rlCityView;

  private View rlAgeView;

  private View ivAddView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public StaffListActivity_ViewBinding(StaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffListActivity_ViewBinding(final StaffListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // One lookup serves both the field and the click handler: the view is found, cast for the
    // field, and then kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onClick'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", LinearLayout.class);
    rlStatusView = view;
    // The debouncing listener ignores rapid repeat clicks. All four listeners call the same
    // onClick, which has to tell them apart by the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", LinearLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivAge = Utils.findRequiredViewAsType(source, R.id.iv_age, "field 'ivAge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onClick'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", LinearLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLine is bound as a plain View without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    StaffListActivity target = this.target;
    // Throws instead of silently doing nothing when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.rlStatus = null;
    target.tvCity = null;
    target.ivCity = null;
    target.rlCity = null;
    target.tvAge = null;
    target.ivAge = null;
    target.rlAge = null;
    target.reclyViewRefresh = null;
    target.ivAdd = null;
    target.viewLine = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to the activity.
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
