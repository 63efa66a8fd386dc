/*
 * Assigns AccountFragment's view fields from source by id and sends clicks on five of those views
 * to target.onClick through DebouncingOnClickListener. The constructor fills every field at once
 * and throws if a required id is absent or has the wrong type. unbind reverses this, nulling each
 * field and detaching each listener, and it can run only once because target is cleared first.
 */
package com.briretia.cleaning.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.CustomRoundAngleImageView;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already gone.
     */
    private AccountFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still detach this listener after those
     * fields are set to null.
     */
    private View infoClickView;
    private View courseClickView;
    private View phoneClickView;
    private View exitClickView;
    private View exitDelClickView;

    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the text names the field in that error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CustomRoundAngleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);

        // Looked up once with findRequiredView and then cast, so the same view serves both the
        // field and the listener; the text names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
        target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        infoClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open
        // two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, and AccountFragment.onClick tells them
                // apart by view id.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onClick'");
        target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        courseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        phoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onClick'");
        target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
        exitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.ivIdentify = Utils.findRequiredViewAsType(source, R.id.iv_identify, "field 'ivIdentify'", ImageView.class);
        target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_exit_del, "field 'tvExitDel' and method 'onClick'");
        target.tvExitDel = Utils.castView(view, R.id.tv_exit_del, "field 'tvExitDel'", TextView.class);
        exitDelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips even if a later step throws.
        this.target = null;

        // Dropping the view references lets the old view tree be collected while the fragment
        // instance stays alive.
        target.topTitle = null;
        target.ivIcon = null;
        target.tvUserName = null;
        target.tvCompanyName = null;
        target.llInfo = null;
        target.llCourse = null;
        target.llPhone = null;
        target.llExit = null;
        target.tvRoleName = null;
        target.ivIdentify = null;
        target.reclyView = null;
        target.tvExitDel = null;

        // Each anonymous listener captures target, so it is detached as well as dropped to release
        // the fragment.
        infoClickView.setOnClickListener(null);
        infoClickView = null;

        courseClickView.setOnClickListener(null);
        courseClickView = null;

        phoneClickView.setOnClickListener(null);
        phoneClickView = null;

        exitClickView.setOnClickListener(null);
        exitClickView = null;

        exitDelClickView.setOnClickListener(null);
        exitDelClickView = null;
    }
}
