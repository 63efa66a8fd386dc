/*
 * Connects an AttendanceRecordFragment to its layout. Each bound field is looked up by id under
 * the given root view and cast to its declared type. Twelve text views get click listeners that
 * all forward to the fragment's single onClick: the day, week and month headers, plus the none,
 * yes and leave entries for each period. A missing or mistyped view throws from the constructor,
 * so no partly bound instance is returned. unbind reverses all of this once, by nulling every
 * field on the fragment and detaching the twelve listeners.
 */
package com.briretia.cleaning.ui.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.viewpager.WrapContentHeightViewPager;
import com.haibin.calendarview.CalendarView;
import com.briretia.cleaning.R;

public class AttendanceRecordFragment_ViewBinding implements Unbinder {
    private AttendanceRecordFragment target;

    /**
     * Raw references to the clickable views, kept only so unbind can remove the listeners set in
     * the constructor; they stay non-null from construction until unbind.
     */
    private View tvDayClickView;
    private View tvDayNoneClickView;
    private View tvWeekClickView;
    private View tvMonthClickView;
    private View tvDayYesClickView;
    private View tvDayLeaveClickView;
    private View tvWeekNoneClickView;
    private View tvWeekYesClickView;
    private View tvWeekLeaveClickView;
    private View tvMonthNoneClickView;
    private View tvMonthYesClickView;
    private View tvMonthLeaveClickView;

    /**
     * source is the root searched for ids. Each lookup throws with the quoted field description if
     * the id is absent, so a layout that lacks any of these views fails here rather than at first
     * use.
     */
    public AttendanceRecordFragment_ViewBinding(final AttendanceRecordFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so its value must be copied into the matching ClickView
        // field before the next lookup overwrites it.
        View view;
        // Clickable views are fetched untyped first so the same object can be stored for listener
        // cleanup; castView then checks that it really is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
        target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        tvDayClickView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
        // posted to the main thread has run, so a quick double tap reaches onClick once. The
        // anonymous listener captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the single onClick handler learns which of
                // the twelve views fired.
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast; only the presence of the id is required.
        target.viewTopOneTwo = Utils.findRequiredView(source, R.id.view_top_one_two, "field 'viewTopOneTwo'");
        // Same untyped-then-cast pattern as tvDay; tvWeekClickView captures this view before view
        // is reassigned.
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        tvWeekClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewTopTwoThree = Utils.findRequiredView(source, R.id.view_top_two_three, "field 'viewTopTwoThree'");
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        tvMonthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without click handling use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Bound to the calendar library's CalendarView type; a layout that uses a different view
        // class under this id throws here.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvDayBili = Utils.findRequiredViewAsType(source, R.id.tv_day_bili, "field 'tvDayBili'", TextView.class);
        // The none, yes and leave entries for the day period follow the same pattern as the
        // headers and route to the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_day_none, "field 'tvDayNone' and method 'onClick'");
        target.tvDayNone = Utils.castView(view, R.id.tv_day_none, "field 'tvDayNone'", TextView.class);
        tvDayNoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_day_yes, "field 'tvDayYes' and method 'onClick'");
        target.tvDayYes = Utils.castView(view, R.id.tv_day_yes, "field 'tvDayYes'", TextView.class);
        tvDayYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_day_leave, "field 'tvDayLeave' and method 'onClick'");
        target.tvDayLeave = Utils.castView(view, R.id.tv_day_leave, "field 'tvDayLeave'", TextView.class);
        tvDayLeaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
        target.reclyViewSign = Utils.findRequiredViewAsType(source, R.id.recly_view_sign, "field 'reclyViewSign'", RecyclerView.class);
        // The week and month sections are cast to WrapContentHeightViewPager, so the view in the
        // layout must be that class or a subclass of it for the cast to pass.
        target.viewPagerWeek = Utils.findRequiredViewAsType(source, R.id.view_pager_week, "field 'viewPagerWeek'", WrapContentHeightViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_week_none, "field 'tvWeekNone' and method 'onClick'");
        target.tvWeekNone = Utils.castView(view, R.id.tv_week_none, "field 'tvWeekNone'", TextView.class);
        tvWeekNoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_yes, "field 'tvWeekYes' and method 'onClick'");
        target.tvWeekYes = Utils.castView(view, R.id.tv_week_yes, "field 'tvWeekYes'", TextView.class);
        tvWeekYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_leave, "field 'tvWeekLeave' and method 'onClick'");
        target.tvWeekLeave = Utils.castView(view, R.id.tv_week_leave, "field 'tvWeekLeave'", TextView.class);
        tvWeekLeaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
        target.viewPagerMonth = Utils.findRequiredViewAsType(source, R.id.view_pager_month, "field 'viewPagerMonth'", WrapContentHeightViewPager.class);
        // The month entries repeat the week pattern; each listener again forwards to
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.tv_month_none, "field 'tvMonthNone' and method 'onClick'");
        target.tvMonthNone = Utils.castView(view, R.id.tv_month_none, "field 'tvMonthNone'", TextView.class);
        tvMonthNoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month_yes, "field 'tvMonthYes' and method 'onClick'");
        target.tvMonthYes = Utils.castView(view, R.id.tv_month_yes, "field 'tvMonthYes'", TextView.class);
        tvMonthYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month_leave, "field 'tvMonthLeave' and method 'onClick'");
        target.tvMonthLeave = Utils.castView(view, R.id.tv_month_leave, "field 'tvMonthLeave'", TextView.class);
        tvMonthLeaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        // The remaining views, including the no-data views, are bound without listeners.
        target.tvDayEnd = Utils.findRequiredViewAsType(source, R.id.tv_day_end, "field 'tvDayEnd'", TextView.class);
        target.llDayTotal = Utils.findRequiredViewAsType(source, R.id.ll_day_total, "field 'llDayTotal'", LinearLayout.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.llPublishNo = Utils.findRequiredViewAsType(source, R.id.ll_publish_no, "field 'llPublishNo'", LinearLayout.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
        target.listNoDataScorll = Utils.findRequiredViewAsType(source, R.id.list_no_data_scorll, "field 'listNoDataScorll'", RelativeLayout.class);
        target.rlNoTouji = Utils.findRequiredViewAsType(source, R.id.rl_no_touji, "field 'rlNoTouji'", RelativeLayout.class);
        target.llWeekTotal = Utils.findRequiredViewAsType(source, R.id.ll_week_total, "field 'llWeekTotal'", LinearLayout.class);
        target.llMonthTotal = Utils.findRequiredViewAsType(source, R.id.ll_month_total, "field 'llMonthTotal'", LinearLayout.class);
    }

    /**
     * Leaves the fragment's view fields null, so the fragment must not read them after this call
     * unless a new binding is created.
     */
    @Override
    public void unbind() {
        AttendanceRecordFragment target = this.target;
        // The check runs before anything is cleared, so on the first call every ClickView field is
        // still non-null and the setOnClickListener calls below cannot hit null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Thirty-four fields are nulled, one for every view the constructor assigned on the
        // fragment.
        target.tvDay = null;
        target.viewTopOneTwo = null;
        target.tvWeek = null;
        target.viewTopTwoThree = null;
        target.tvMonth = null;
        target.tvYear = null;
        target.tvDate = null;
        target.calendarView = null;
        target.tvDayBili = null;
        target.tvDayNone = null;
        target.tvDayYes = null;
        target.tvDayLeave = null;
        target.llDay = null;
        target.reclyViewSign = null;
        target.viewPagerWeek = null;
        target.tvWeekNone = null;
        target.tvWeekYes = null;
        target.tvWeekLeave = null;
        target.llWeek = null;
        target.viewPagerMonth = null;
        target.tvMonthNone = null;
        target.tvMonthYes = null;
        target.tvMonthLeave = null;
        target.llMonth = null;
        target.tvDayEnd = null;
        target.llDayTotal = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.llPublishNo = null;
        target.listNoDataBtn = null;
        target.listNoDataScorll = null;
        target.rlNoTouji = null;
        target.llWeekTotal = null;
        target.llMonthTotal = null;

        // Removing each listener breaks the reference from the view to the captured fragment, and
        // nulling the field then lets this binding drop the view. The order of the twelve pairs
        // does not matter.
        tvDayClickView.setOnClickListener(null);
        tvDayClickView = null;
        tvDayNoneClickView.setOnClickListener(null);
        tvDayNoneClickView = null;
        tvWeekClickView.setOnClickListener(null);
        tvWeekClickView = null;
        tvMonthClickView.setOnClickListener(null);
        tvMonthClickView = null;
        tvDayYesClickView.setOnClickListener(null);
        tvDayYesClickView = null;
        tvDayLeaveClickView.setOnClickListener(null);
        tvDayLeaveClickView = null;
        tvWeekNoneClickView.setOnClickListener(null);
        tvWeekNoneClickView = null;
        tvWeekYesClickView.setOnClickListener(null);
        tvWeekYesClickView = null;
        tvWeekLeaveClickView.setOnClickListener(null);
        tvWeekLeaveClickView = null;
        tvMonthNoneClickView.setOnClickListener(null);
        tvMonthNoneClickView = null;
        tvMonthYesClickView.setOnClickListener(null);
        tvMonthYesClickView = null;
        tvMonthLeaveClickView.setOnClickListener(null);
        tvMonthLeaveClickView = null;
    }
}
