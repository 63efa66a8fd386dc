/*
 * Connects a CourseFragment to its inflated layout. The constructor looks up each view by id,
 * checks its type and stores it in the fragment's fields, and it also wires the recommend row's
 * click to CourseFragment.onClick. unbind reverses this: it clears every field and removes the
 * click listener, and it must be called only once per binding.
 */
package com.briretia.cleaning.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.briretia.cleaning.R;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which marks this binding as cleared.
   */
  private CourseFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View llCoureRecommendView;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout without one of these views fails here at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.reclyViewCate = Utils.findRequiredViewAsType(source, R.id.recly_view_cate, "field 'reclyViewCate'", RecyclerView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.llPublishNo = Utils.findRequiredViewAsType(source, R.id.ll_publish_no, "field 'llPublishNo'", LinearLayout.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.listNoDataScorll = Utils.findRequiredViewAsType(source, R.id.list_no_data_scorll, "field 'listNoDataScorll'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    // The recommend row is looked up once, then cast for the field and reused for the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.ll_coure_recommend, "field 'llCoureRecommend' and method 'onClick'");
    target.llCoureRecommend = Utils.castView(view, R.id.ll_coure_recommend, "field 'llCoureRecommend'", LinearLayout.class);
    llCoureRecommendView = view;
    // The debouncing listener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.banner = null;
    target.llBanner = null;
    target.reclyViewCate = null;
    target.appbarLayout = null;
    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.llPublishNo = null;
    target.listNoDataBtn = null;
    target.listNoDataScorll = null;
    target.refreshLayout = null;
    target.swipeRefreshView = null;
    target.llCoureRecommend = null;

    // Removing the listener lets the view no longer reach the fragment through the anonymous click
    // callback.
    llCoureRecommendView.setOnClickListener(null);
    llCoureRecommendView = null;
  }
}
