/*
 * Binds the fields of StaffInDetailActivity to views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each required view by id and casts it to the field's type. It also gives the phone icon
 * and the phone text a debounced click listener that forwards to target.onClick. unbind reverses
 * all of this and may run only once per binding.
 */
package com.briretia.cleaning.ui.project.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

/**
 * Each instance serves exactly one target, from construction until unbind.
 */
public class StaffInDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private StaffInDetailActivity target;

    /**
     * Keeps the phone icon view after the target's field is cleared, so unbind can still detach
     * its click listener.
     */
    private View view7f0901bd;
    /**
     * Same role as view7f0901bd, for the phone text view.
     */
    private View view7f09048d;

    @UiThread
    public StaffInDetailActivity_ViewBinding(StaffInDetailActivity target) {
        // The decor view holds the whole window content, so the content view must already be set;
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffInDetailActivity_ViewBinding(final StaffInDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted string names the field in that error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
        target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'tvStatusTwo'", TextView.class);
        target.tvStatusThree = Utils.findRequiredViewAsType(source, R.id.tv_status_three, "field 'tvStatusThree'", TextView.class);
        target.ivIdentify = Utils.findRequiredViewAsType(source, R.id.iv_identify, "field 'ivIdentify'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // The view is looked up once and used both for the field and for the listener, so both
        // refer to the same instance.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        view7f0901bd = view;
        // The debouncing listener drops a rapid repeat click, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on as v, the same as for the phone text below.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view7f09048d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.tvDecr = Utils.findRequiredViewAsType(source, R.id.tv_decr, "field 'tvDecr'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.reclyViewJob = Utils.findRequiredViewAsType(source, R.id.recly_view_job, "field 'reclyViewJob'", RecyclerView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.reclyViewProject = Utils.findRequiredViewAsType(source, R.id.recly_view_project, "field 'reclyViewProject'", RecyclerView.class);
        target.reclyViewImage = Utils.findRequiredViewAsType(source, R.id.recly_view_image, "field 'reclyViewImage'", RecyclerView.class);
        target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffInDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already cleared
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.topTitle = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvStatusOne = null;
        target.tvStatusTwo = null;
        target.tvStatusThree = null;
        target.ivIdentify = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvCity = null;
        target.ivPhone = null;
        target.tvPhone = null;
        target.tvIncome = null;
        target.tvIdcard = null;
        target.tvAddr = null;
        target.reclyView = null;
        target.llPerson = null;
        target.tvDecr = null;
        target.tvJob = null;
        target.reclyViewJob = null;
        target.tvProject = null;
        target.reclyViewProject = null;
        target.reclyViewImage = null;
        target.llPicture = null;

        // Removing the listeners drops the anonymous classes' references to the target, so the
        // views no longer keep the activity reachable.
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f09048d.setOnClickListener(null);
        view7f09048d = null;
    }
}
