/*
 * Connects CommendToActivity's annotated view fields and click handler to the inflated layout. The
 * constructor finds each required view by id and casts it to the field's type. It gives the submit
 * button and the staff row a debouncing listener that forwards to target.onClick. unbind reverses
 * this by clearing the fields and both listeners.
 */
package com.briretia.cleaning.ui.commend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class CommendToActivity_ViewBinding implements Unbinder {
  private CommendToActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0904b6;

  private View view7f090244;

  public CommendToActivity_ViewBinding(CommendToActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public CommendToActivity_ViewBinding(final CommendToActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0904b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTileHint = Utils.findRequiredViewAsType(source, R.id.tv_tile_hint, "field 'tvTileHint'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff_checked, "field 'llStaffChecked' and method 'onClick'");
    target.llStaffChecked = Utils.castView(view, R.id.ll_staff_checked, "field 'llStaffChecked'", LinearLayout.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTileHintHint = Utils.findRequiredViewAsType(source, R.id.tv_tile_hint_hint, "field 'tvTileHintHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CommendToActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyView = null;
    target.tvSubmit = null;
    target.tvTileHint = null;
    target.tvStaff = null;
    target.llStaffChecked = null;
    target.tvTileHintHint = null;

    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
