/*
 * Wires LoginActivity's view fields to the views in its layout, using ButterKnife's Unbinder
 * contract, and routes clicks from seven of those views to the activity's single onClick method.
 * Construction looks up each required view by id and casts it to the field's type. Clickable views
 * are also kept in this object so that unbind can later detach their listeners. unbind may run
 * only once, and afterwards all the activity's bound view fields are null.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * Each ...ClickView field holds the view its listener was set on, so unbind can detach it after
   * it has already nulled the activity's own fields.
   */
  private View ivPhoneFinishClickView;

  private View ivOpenClickView;

  private View btnConfirmClickView;

  private View tvPwdForgetClickView;

  private View ivProtocolChooseClickView;

  private View tvProtocolRegisterClickView;

  private View tvProtocolPriClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is looked up as a plain View first so one reference can be cast into the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_phone_finish, "field 'ivPhoneFinish' and method 'onClick'");
    target.ivPhoneFinish = Utils.castView(view, R.id.iv_phone_finish, "field 'ivPhoneFinish'", ImageView.class);
    ivPhoneFinishClickView = view;
    // The debouncing listener suppresses rapid repeat clicks; every clickable view here forwards
    // to the same target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_forget, "field 'tvPwdForget' and method 'onClick'");
    target.tvPwdForget = Utils.castView(view, R.id.tv_pwd_forget, "field 'tvPwdForget'", TextView.class);
    tvPwdForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protocol_choose, "field 'ivProtocolChoose' and method 'onClick'");
    target.ivProtocolChoose = Utils.castView(view, R.id.iv_protocol_choose, "field 'ivProtocolChoose'", ImageView.class);
    ivProtocolChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llProtocol and llMain get no listener, so no ClickView field is kept for them.
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol_register, "field 'tvProtocolRegister' and method 'onClick'");
    target.tvProtocolRegister = Utils.castView(view, R.id.tv_protocol_register, "field 'tvProtocolRegister'", TextView.class);
    tvProtocolRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_pri, "field 'tvProtocolPri' and method 'onClick'");
    target.tvProtocolPri = Utils.castView(view, R.id.tv_protocol_pri, "field 'tvProtocolPri'", TextView.class);
    tvProtocolPriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree.
    target.topTitle = null;
    target.etPhone = null;
    target.ivPhoneFinish = null;
    target.etPwd = null;
    target.ivOpen = null;
    target.btnConfirm = null;
    target.tvPwdForget = null;
    target.ivProtocolChoose = null;
    target.llProtocol = null;
    target.llMain = null;
    target.tvProtocolRegister = null;
    target.tvProtocolPri = null;

    // Listeners are removed because each anonymous listener captures target; if left attached, the
    // views would keep the activity reachable.
    ivPhoneFinishClickView.setOnClickListener(null);
    ivPhoneFinishClickView = null;
    ivOpenClickView.setOnClickListener(null);
    ivOpenClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    tvPwdForgetClickView.setOnClickListener(null);
    tvPwdForgetClickView = null;
    ivProtocolChooseClickView.setOnClickListener(null);
    ivProtocolChooseClickView = null;
    tvProtocolRegisterClickView.setOnClickListener(null);
    tvProtocolRegisterClickView = null;
    tvProtocolPriClickView.setOnClickListener(null);
    tvProtocolPriClickView = null;
  }
}
