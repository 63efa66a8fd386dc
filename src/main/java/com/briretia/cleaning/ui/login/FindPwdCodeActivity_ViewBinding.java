/*
 * Wires FindPwdCodeActivity's bound fields and its click method to views found under a given root,
 * and undoes that wiring in unbind. The constructor looks up each required view by id and casts it
 * to the field's type. For btn_confirm, tv_no_get and ll_reset it also keeps the view and sets a
 * debouncing listener that forwards clicks to target.onClick. unbind may run only once; a second
 * call throws.
 */
package com.briretia.cleaning.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.VerificationCodeView;
import com.briretia.cleaning.R;

public class FindPwdCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private FindPwdCodeActivity target;

  /**
   * This field, tvNoGetView and llResetView keep the views whose click listeners unbind must
   * remove.
   */
  private View btnConfirmView;

  private View tvNoGetView;

  private View llResetView;

  public FindPwdCodeActivity_ViewBinding(FindPwdCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdCodeActivity_ViewBinding(final FindPwdCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCodeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener drops a click that closely follows another one. Surviving clicks go
    // to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_get, "field 'tvNoGet' and method 'onClick'");
    target.tvNoGet = Utils.castView(view, R.id.tv_no_get, "field 'tvNoGet'", TextView.class);
    tvNoGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onClick'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdCodeActivity target = this.target;
    // A second call fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvPhone = null;
    target.verificationCodeView = null;
    target.btnConfirm = null;
    target.llMain = null;
    target.tvNoGet = null;
    target.llReset = null;

    // Removing the listeners drops the inner classes' references back to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvNoGetView.setOnClickListener(null);
    tvNoGetView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
  }
}
