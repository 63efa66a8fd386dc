/*
 * Connects UpgradeDialogFragment's annotated fields to views in the inflated layout and routes
 * clicks on the upgrade button and close icon to onViewClicked. The constructor must run once the
 * layout exists. unbind may be called at most once, and after it the fragment's view fields are
 * null.
 */
package com.briretia.cleaning.ui.common.pop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.NumberProgressBar;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.MaxHeightScrollView;

public class UpgradeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UpgradeDialogFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field is cleared.
   */
  private View upgradeBtnView;

  private View closeIconView;

  @UiThread
  public UpgradeDialogFragment_ViewBinding(UpgradeDialogFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the layout lacks the id or
    // the view has a different type.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", NumberProgressBar.class);
    target.upgradeContent = Utils.findRequiredViewAsType(source, R.id.upgrade_content, "field 'upgradeContent'", TextView.class);
    target.upgradeScrollView = Utils.findRequiredViewAsType(source, R.id.upgrade_scroll_view, "field 'upgradeScrollView'", MaxHeightScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.upgrade_btn, "field 'upgradeBtn' and method 'onViewClicked'");
    target.upgradeBtn = Utils.castView(view, R.id.upgrade_btn, "field 'upgradeBtn'", TextView.class);
    upgradeBtnView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_dialog_close_icon, "field 'upgradeDialogCloseIcon' and method 'onViewClicked'");
    target.upgradeDialogCloseIcon = Utils.castView(view, R.id.upgrade_dialog_close_icon, "field 'upgradeDialogCloseIcon'", RelativeLayout.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.signDialogBtn = Utils.findRequiredViewAsType(source, R.id.sign_dialog_btn, "field 'signDialogBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeDialogFragment target = this.target;
    // A second call throws instead of quietly running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.upgradeContent = null;
    target.upgradeScrollView = null;
    target.upgradeBtn = null;
    target.upgradeDialogCloseIcon = null;
    target.signDialogBtn = null;

    // Detaching the listeners stops the views from holding the fragment through them after unbind.
    upgradeBtnView.setOnClickListener(null);
    upgradeBtnView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
