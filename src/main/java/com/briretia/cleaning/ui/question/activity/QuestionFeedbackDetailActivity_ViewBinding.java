/*
 * Connects a QuestionFeedbackDetailActivity to its layout. The constructor looks up each view by
 * id under a root view and stores it in the activity's fields, and it wires three clickable
 * containers to the activity's onClick. Those three clicked views are also kept here so that
 * unbind can detach their listeners. Binding needs the activity's content to be in place already,
 * and unbind may run only once; it clears every field the constructor set and drops the reference
 * to the activity.
 */
package com.briretia.cleaning.ui.question.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class QuestionFeedbackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards, which is how a second unbind is detected.
   */
  private QuestionFeedbackDetailActivity target;

  /**
   * The three views that carry click listeners, kept only so that unbind can remove those
   * listeners.
   */
  private View llYesClick;
  private View llNoClick;
  private View tvOperateClick;

  public QuestionFeedbackDetailActivity_ViewBinding(QuestionFeedbackDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionFeedbackDetailActivity_ViewBinding(final QuestionFeedbackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given type, and the quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tv_descr, "field 'tvDescr'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    // Views that are both stored and clicked are looked up untyped first, so the same instance can
    // be cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onClick'");
    target.llYes = Utils.castView(view, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    llYesClick = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onClick'");
    target.llNo = Utils.castView(view, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    llNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.reclyViewPicture = Utils.findRequiredViewAsType(source, R.id.recly_view_picture, "field 'reclyViewPicture'", RecyclerView.class);
    target.tvTvOperatePerson = Utils.findRequiredViewAsType(source, R.id.tv_tv_operate_person, "field 'tvTvOperatePerson'", TextView.class);
    target.tvTvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_tv_operate_time, "field 'tvTvOperateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOperateEnd = Utils.findRequiredViewAsType(source, R.id.tv_operate_end, "field 'tvOperateEnd'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvOperateXiangying = Utils.findRequiredViewAsType(source, R.id.tv_operate_xiangying, "field 'tvOperateXiangying'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFeedbackDetailActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references once the bindings are
    // released.
    target.topTitle = null;
    target.tvTitleName = null;
    target.tvProjectName = null;
    target.tvTime = null;
    target.tvLookNum = null;
    target.tvDescr = null;
    target.reclyView = null;
    target.ivYes = null;
    target.llYes = null;
    target.ivNo = null;
    target.llNo = null;
    target.etReason = null;
    target.reclyViewPicture = null;
    target.tvTvOperatePerson = null;
    target.tvTvOperateTime = null;
    target.tvOperate = null;
    target.tvOperateEnd = null;
    target.llChoose = null;
    target.tvOperateXiangying = null;

    // Listeners are removed before the click fields are cleared, since those fields are the only
    // handles to the views held here.
    llYesClick.setOnClickListener(null);
    llYesClick = null;
    llNoClick.setOnClickListener(null);
    llNoClick = null;
    tvOperateClick.setOnClickListener(null);
    tvOperateClick = null;
  }
}
