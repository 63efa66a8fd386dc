/*
 * Binds FindPwdPwdActivity's five annotated fields and attaches debouncing click listeners on
 * iv_open and btn_confirm that call its onClick. unbind clears the fields and removes the
 * listeners. It may be called only once; a second call throws IllegalStateException.
 */
package com.briretia.cleaning.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class FindPwdPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the already-cleared marker.
   */
  private FindPwdPwdActivity target;

  /**
   * This field and btnConfirmView keep the views whose listeners unbind must remove.
   */
  private View ivOpenView;

  private View btnConfirmView;

  public FindPwdPwdActivity_ViewBinding(FindPwdPwdActivity target) {
    // Roots the lookup at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdPwdActivity_ViewBinding(final FindPwdPwdActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Lookup and cast are split so the same view can also get a listener. Either step fails with a
    // message naming the field and the method if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindPwdPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later unbind call hits the check above.
    this.target = null;

    target.topTitle = null;
    target.etPwd = null;
    target.ivOpen = null;
    target.btnConfirm = null;
    target.llMain = null;

    // Removing the listeners drops the inner classes' references to the activity.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
