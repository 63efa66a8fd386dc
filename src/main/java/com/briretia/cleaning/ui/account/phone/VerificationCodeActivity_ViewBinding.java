/*
 * Connects VerificationCodeActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it on the activity and attaches click listeners,
 * and unbind reverses all of that exactly once. The send-SMS view and the confirm button are also
 * kept in fields here, so unbind can detach their listeners.
 */
package com.briretia.cleaning.ui.account.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View tvSendSmsView;
  private View btnConfirmView;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
    // A missing view makes the lookup throw with this description, which names both the field and
    // the handler tied to the id.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    // The debouncing listener drops rapid repeat taps; both views route to onViewClicked, which
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvPhoneHint = null;
    target.tvSendSms = null;
    target.etCode = null;
    target.btnConfirm = null;

    // Detaching the listeners drops their references to the activity, along with the nulled
    // fields.
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
