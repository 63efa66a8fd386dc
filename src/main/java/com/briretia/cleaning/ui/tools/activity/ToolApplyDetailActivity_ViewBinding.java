/*
 * Generated-style ButterKnife binder that looks up each view of the tool apply detail screen and
 * stores it in the activity's fields. It also attaches debounced click listeners to four text
 * views, and each listener forwards to the activity's single onClick. unbind later clears those
 * fields and detaches the listeners. The constructor must run after the activity's layout is
 * inflated, and unbind may be called only once.
 */
package com.briretia.cleaning.ui.tools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

/**
 * Holds the bound activity and the four clickable views, so that unbind can later undo exactly
 * what the constructor set up.
 */
public class ToolApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a second call.
   */
  private ToolApplyDetailActivity target;

  /**
   * Kept only so unbind can remove their click listeners, because the activity fields pointing at
   * them are nulled first.
   */
  private View tvMonitorCheckNoneView;
  private View tvMonitorCheckView;
  private View tvDirectorsCheckNoneView;
  private View tvDirectorsCheckView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found; the layout must already be set when this runs.
   */
  public ToolApplyDetailActivity_ViewBinding(ToolApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field if the id is absent from
   * the layout or the view has the wrong type, so a layout change that drops one of these ids
   * fails at bind time rather than later.
   */
  public ToolApplyDetailActivity_ViewBinding(final ToolApplyDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast and its
    // listener registration.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvSubmitInfo = Utils.findRequiredViewAsType(source, R.id.tv_submit_info, "field 'tvSubmitInfo'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
    target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'tvStatusTwo'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvBumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
    target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    target.tvGetType = Utils.findRequiredViewAsType(source, R.id.tv_get_type, "field 'tvGetType'", TextView.class);
    target.tvTimeExpire = Utils.findRequiredViewAsType(source, R.id.tv_time_expire, "field 'tvTimeExpire'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    target.reclyViewTools = Utils.findRequiredViewAsType(source, R.id.recly_view_tools, "field 'reclyViewTools'", RecyclerView.class);
    // Clickable views are fetched as plain Views first, so the same reference can receive the
    // listener; the description names both the field and the onClick method, which makes an error
    // message point at either binding.
    view = Utils.findRequiredView(source, R.id.tv_monitor_check_none, "field 'tvMonitorCheckNone' and method 'onClick'");
    target.tvMonitorCheckNone = Utils.castView(view, R.id.tv_monitor_check_none, "field 'tvMonitorCheckNone'", TextView.class);
    tvMonitorCheckNoneView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the one onClick method shared by all four buttons receives
        // whichever view fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monitor_check, "field 'tvMonitorCheck' and method 'onClick'");
    target.tvMonitorCheck = Utils.castView(view, R.id.tv_monitor_check, "field 'tvMonitorCheck'", TextView.class);
    tvMonitorCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMonitorCheck = Utils.findRequiredViewAsType(source, R.id.ll_monitor_check, "field 'llMonitorCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_directors_check_none, "field 'tvDirectorsCheckNone' and method 'onClick'");
    target.tvDirectorsCheckNone = Utils.castView(view, R.id.tv_directors_check_none, "field 'tvDirectorsCheckNone'", TextView.class);
    tvDirectorsCheckNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directors_check, "field 'tvDirectorsCheck' and method 'onClick'");
    target.tvDirectorsCheck = Utils.castView(view, R.id.tv_directors_check, "field 'tvDirectorsCheck'", TextView.class);
    tvDirectorsCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDirectorsCheck = Utils.findRequiredViewAsType(source, R.id.ll_directors_check, "field 'llDirectorsCheck'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.reclyViewApproval = Utils.findRequiredViewAsType(source, R.id.recly_view_approval, "field 'reclyViewApproval'", RecyclerView.class);
    target.tvStatusThree = Utils.findRequiredViewAsType(source, R.id.tv_status_three, "field 'tvStatusThree'", TextView.class);
    target.tvStatusFour = Utils.findRequiredViewAsType(source, R.id.tv_status_four, "field 'tvStatusFour'", TextView.class);
    target.tvStatusFive = Utils.findRequiredViewAsType(source, R.id.tv_status_five, "field 'tvStatusFive'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field first, so a second unbind hits the null check and
    // throws instead of clearing twice.
    ToolApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from pointing at views after it is unbound.
    target.topTitle = null;
    target.tvSubmitInfo = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.tvStatusOne = null;
    target.tvStatusTwo = null;
    target.tvCode = null;
    target.tvBumen = null;
    target.tvApplyType = null;
    target.tvGetType = null;
    target.tvTimeExpire = null;
    target.ivChecked = null;
    target.reclyViewTools = null;
    target.tvMonitorCheckNone = null;
    target.tvMonitorCheck = null;
    target.llMonitorCheck = null;
    target.tvDirectorsCheckNone = null;
    target.tvDirectorsCheck = null;
    target.llDirectorsCheck = null;
    target.llBottom = null;
    target.reclyViewApproval = null;
    target.tvStatusThree = null;
    target.tvStatusFour = null;
    target.tvStatusFive = null;
    target.tvAllNumber = null;

    // Listeners are removed before each reference is dropped, because once it is null the view can
    // no longer be reached to detach the callback that holds the activity.
    tvMonitorCheckNoneView.setOnClickListener(null);
    tvMonitorCheckNoneView = null;
    tvMonitorCheckView.setOnClickListener(null);
    tvMonitorCheckView = null;
    tvDirectorsCheckNoneView.setOnClickListener(null);
    tvDirectorsCheckNoneView = null;
    tvDirectorsCheckView.setOnClickListener(null);
    tvDirectorsCheckView = null;
  }
}
