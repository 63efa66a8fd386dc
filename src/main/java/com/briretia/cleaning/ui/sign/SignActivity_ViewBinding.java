/*
 * ButterKnife view binding for SignActivity. The constructor finds each bound id in the source
 * view, casts it and assigns it to the activity's field. It also routes clicks on ll_picture and
 * tv_operate to SignActivity.onClick. unbind reverses all of this exactly once.
 */
package com.briretia.cleaning.ui.sign;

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

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View llPictureView;
  private View tvOperateView;

  public SignActivity_ViewBinding(SignActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when an id is missing from
    // the layout or has the wrong view type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    // This view is needed both as a field and for the click listener, so it is found once and kept
    // in llPictureView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_picture, "field 'llPicture' and method 'onClick'");
    target.llPicture = Utils.castView(view, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    llPictureView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDescr = Utils.findRequiredViewAsType(source, R.id.et_descr, "field 'etDescr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // The same debouncing stops a double tap on tv_operate from submitting the clock-in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in this method still leaves the binding marked
    // as unbound.
    this.target = null;

    target.topTitle = null;
    target.rlMap = null;
    target.tvAddr = null;
    target.ivPicture = null;
    target.llPicture = null;
    target.etDescr = null;
    target.tvOperate = null;
    target.llBottom = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    llPictureView.setOnClickListener(null);
    llPictureView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
