package com.briretia.cleaning.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.briretia.cleaning.ui.notice.NoticeBean;

import java.util.List;

/**
 * 通知公告滚动: shows one row per notice and flips to the next every few seconds.
 */
public class MyViewFlipper extends ViewFlipper {

    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * views.get(i) is the row for notices.get(i).
     */
    public void setViews(List<View> views, List<NoticeBean> notices) {
        stopFlipping();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            setFlipInterval(3000);
            setInAnimation(getContext(), android.R.anim.fade_in);
            setOutAnimation(getContext(), android.R.anim.fade_out);
            startFlipping();
        }
    }
}
