/*
 * Binds the views of a StaffAddActivity layout into the activity's fields and sends taps on the
 * city, birthday, status and publish views to the activity's single onClick(View). The constructor
 * looks up each view by id and stores it on the target. It also keeps the four clickable views in
 * its own fields so unbind can detach their listeners later. unbind may run only once: it clears
 * the target's view fields and the listeners, and a second call throws.
 */
package com.briretia.cleaning.ui.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class StaffAddActivity_ViewBinding implements Unbinder {
  private StaffAddActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the activity's own llCity
   * field is cleared separately.
   */
  private View llCityView;
  private View llBirthdayView;
  private View llStatusView;
  private View tvPublishView;

  /**
   * Binds against the activity's window decor view, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  public StaffAddActivity_ViewBinding(StaffAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffAddActivity_ViewBinding(final StaffAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description string, if the id is missing or the view has a
    // different type, so the layout and the field types must stay in step.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etDescr = Utils.findRequiredViewAsType(source, R.id.et_descr, "field 'etDescr'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The view is fetched once as a plain View and then cast for the field; the plain reference is
    // reused for the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    // The debouncing listener drops rapid repeat taps, and all four clickable views funnel into
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onClick'");
    target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'etProject'", EditText.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the target's fields can still be cleared after this.target is nulled, which
    // marks the binding as spent and makes a second unbind throw.
    StaffAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdcard = null;
    target.etDescr = null;
    target.tvCity = null;
    target.llCity = null;
    target.etAddr = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.etJob = null;
    target.etProject = null;
    target.tvImage = null;
    target.reclyView = null;
    target.tvPublish = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
