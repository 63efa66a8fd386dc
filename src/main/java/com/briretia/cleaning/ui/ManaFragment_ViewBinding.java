/*
 * Binds ManaFragment's views from the given root view into the fragment's fields with ButterKnife
 * and sends taps on the edit icon and the edit label to ManaFragment.onClick. Each view is
 * required, so a missing id or a wrong type fails at bind time. unbind nulls the fields and
 * removes both listeners.
 */
package com.briretia.cleaning.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.youth.banner.Banner;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.MyViewFlipper;

public class ManaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind throws.
   */
  private ManaFragment target;

  /**
   * The two clickable views are stored apart from the fragment's fields so their listeners can
   * still be removed after those fields are nulled.
   */
  private View ivEditClick;
  private View tvEditClick;

  @UiThread
  public ManaFragment_ViewBinding(final ManaFragment target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditClick = view;
    // Both edit views call the same onClick, so the fragment tells them apart by the id of the
    // clicked view. Debouncing drops further clicks until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain required bindings with no listeners; each throws IllegalStateException if its id is
    // absent or of another type.
    target.reclyViewProject = Utils.findRequiredViewAsType(source, R.id.recly_view_project, "field 'reclyViewProject'", RecyclerView.class);
    target.reclyViewFuction = Utils.findRequiredViewAsType(source, R.id.recly_view_fuction, "field 'reclyViewFuction'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerCard = Utils.findRequiredViewAsType(source, R.id.banner_card, "field 'bannerCard'", CardView.class);
    target.rlLunbo = Utils.findRequiredViewAsType(source, R.id.rl_lunbo, "field 'rlLunbo'", RelativeLayout.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", MyViewFlipper.class);
    target.noticeListLay = Utils.findRequiredViewAsType(source, R.id.notice_list_lay, "field 'noticeListLay'", LinearLayout.class);
    target.llProjectInfo = Utils.findRequiredViewAsType(source, R.id.ll_project_info, "field 'llProjectInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.ivEdit = null;
    target.tvEdit = null;
    target.reclyViewProject = null;
    target.reclyViewFuction = null;
    target.banner = null;
    target.bannerCard = null;
    target.rlLunbo = null;
    target.noticeView = null;
    target.noticeListLay = null;
    target.llProjectInfo = null;

    ivEditClick.setOnClickListener(null);
    ivEditClick = null;
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
  }
}
