/*
 * Wires VerificationPwdActivity to its layout. The constructor finds the title, the password field
 * and the confirm button by id and routes confirm taps to onClick, and unbind clears them all.
 * Only the confirm button gets a listener, which is kept in a field so unbind can detach it.
 */
package com.briretia.cleaning.ui.account.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class VerificationPwdActivity_ViewBinding implements Unbinder {
  private VerificationPwdActivity target;

  private View btnConfirmView;

  public VerificationPwdActivity_ViewBinding(VerificationPwdActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationPwdActivity_ViewBinding(final VerificationPwdActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Collapses rapid repeat taps so that one press sends one check; the clicked view is dropped
    // because onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPwdActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etPwd = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
