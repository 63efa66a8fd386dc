/*
 * Looks up the five labels of the tally layout into the fragment's fields and clears them on
 * unbind, so the fragment must not touch these views after unbinding. Calling unbind twice throws
 * IllegalStateException since the target reference is nulled on the first call.
 */
package com.briretia.cleaning.ui.log.total;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretia.cleaning.R;

public class TotalMeFragment_ViewBinding implements Unbinder {
  private TotalMeFragment target;

  public TotalMeFragment_ViewBinding(TotalMeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvNormal = null;
    target.tvDelay = null;
    target.tvNone = null;
  }
}
