/*
 * Wires SignRuleActivity to its layout in the Butter Knife style. The constructor looks up every
 * annotated view by id in the source view, casts it to the field's type and stores it on the
 * activity. It also attaches debouncing click listeners to the time and location icons, which
 * forward to SignRuleActivity.onClick. unbind reverses all of this: it clears each field and
 * detaches both listeners, and it can run only once per binding.
 */
package com.briretia.cleaning.ui.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.CustomRoundAngleImageView;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class SignRuleActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by the first unbind, which makes a
   * second call throw.
   */
  private SignRuleActivity target;

  /**
   * The click-bound views are kept here apart from the activity fields so unbind can remove their
   * listeners after those fields are cleared.
   */
  private View viewIvTime;

  private View viewIvLocation;

  public SignRuleActivity_ViewBinding(SignRuleActivity target) {
    // With only an activity, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignRuleActivity_ViewBinding(final SignRuleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. The description string names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CustomRoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.viewOneTwo = Utils.findRequiredView(source, R.id.view_one_two, "field 'viewOneTwo'");
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTimeOneHint = Utils.findRequiredViewAsType(source, R.id.tv_time_one_hint, "field 'tvTimeOneHint'", TextView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
    target.tvTimeTwoHint = Utils.findRequiredViewAsType(source, R.id.tv_time_two_hint, "field 'tvTimeTwoHint'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.viewThreeFour = Utils.findRequiredView(source, R.id.view_three_four, "field 'viewThreeFour'");
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvTimeThreeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_three_hint, "field 'tvTimeThreeHint'", TextView.class);
    target.tvTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tvTimeThree'", TextView.class);
    target.tvTimeFourHint = Utils.findRequiredViewAsType(source, R.id.tv_time_four_hint, "field 'tvTimeFourHint'", TextView.class);
    target.tvTimeFour = Utils.findRequiredViewAsType(source, R.id.tv_time_four, "field 'tvTimeFour'", TextView.class);
    target.signDetail = Utils.findRequiredViewAsType(source, R.id.sign_detail, "field 'signDetail'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tvLoaction'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAreaField = Utils.findRequiredViewAsType(source, R.id.tv_area_field, "field 'tvAreaField'", TextView.class);
    // The same view serves both as the ivTime field and as the click source. It is found once,
    // then cast, remembered and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onClick'");
    target.ivTime = Utils.castView(view, R.id.iv_time, "field 'ivTime'", ImageView.class);
    viewIvTime = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first has been handled,
    // so onClick fires once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llTimeContent = Utils.findRequiredViewAsType(source, R.id.ll_time_content, "field 'llTimeContent'", LinearLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SignRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvJob = null;
    target.ivOne = null;
    target.viewOneTwo = null;
    target.ivTwo = null;
    target.tvTimeOneHint = null;
    target.tvTimeOne = null;
    target.tvTimeTwoHint = null;
    target.tvTimeTwo = null;
    target.ivThree = null;
    target.viewThreeFour = null;
    target.ivFour = null;
    target.tvTimeThreeHint = null;
    target.tvTimeThree = null;
    target.tvTimeFourHint = null;
    target.tvTimeFour = null;
    target.signDetail = null;
    target.llTime = null;
    target.llTwo = null;
    target.tvLoaction = null;
    target.tvArea = null;
    target.tvAreaField = null;
    target.ivTime = null;
    target.ivLocation = null;
    target.llLocation = null;
    target.llTimeContent = null;
    target.tvWeek = null;
    target.tvWorkTime = null;

    viewIvTime.setOnClickListener(null);
    viewIvTime = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
  }
}
