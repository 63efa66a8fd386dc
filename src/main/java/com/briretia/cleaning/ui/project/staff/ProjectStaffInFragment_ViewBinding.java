/*
 * Links the fragment's reclyViewRefresh field to the view with id recly_view_refresh, failing at
 * bind time if that view is absent, and clears the field again on unbind.
 */
package com.briretia.cleaning.ui.project.staff;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class ProjectStaffInFragment_ViewBinding implements Unbinder {
  private ProjectStaffInFragment target;

  public ProjectStaffInFragment_ViewBinding(ProjectStaffInFragment target, View source) {
    this.target = target;

    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
  }

  @Override
  public void unbind() {
    ProjectStaffInFragment target = this.target;
    // Calling unbind a second time throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclyViewRefresh = null;
  }
}
