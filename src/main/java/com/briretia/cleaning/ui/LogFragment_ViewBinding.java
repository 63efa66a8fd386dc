/*
 * Binds the fragment's view fields to views in the inflated layout by id and clears them again.
 * The constructor looks up each id in the source view, and a missing view or one of the wrong type
 * fails at once with an error that names the field. unbind nulls every field, so the fragment
 * holds no view references after its views are gone.
 */
package com.briretia.cleaning.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.haibin.calendarview.CalendarView;
import com.briretia.cleaning.R;

public class LogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which makes a second unbind detectable.
   */
  private LogFragment target;

  public LogFragment_ViewBinding(LogFragment target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // The spacer is kept as a plain View, so it is looked up without a type check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top_right, "field 'viewTop'");
    target.llTongji = Utils.findRequiredViewAsType(source, R.id.ll_tongji, "field 'llTongji'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvTimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_time_week, "field 'tvTimeWeek'", TextView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ImageView.class);
    target.rlLog = Utils.findRequiredViewAsType(source, R.id.rl_log, "field 'rlLog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LogFragment target = this.target;
    // A second call fails here instead of running again on a fragment whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so adding a binding needs both lists
    // changed.
    target.topTitle = null;
    target.viewTop = null;
    target.llTongji = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llEdit = null;
    target.calendarView = null;
    target.tvTime = null;
    target.tvTimeEnd = null;
    target.tvTimeWeek = null;
    target.tvTimeHint = null;
    target.tvStatus = null;
    target.rlLog = null;
  }
}
