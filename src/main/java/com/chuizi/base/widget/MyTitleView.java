/*
 * Builds a title bar entirely in code, with no layout file: init creates each child view, places
 * it with RelativeLayout rules and wires its clicks to the optional listener fields. Public
 * setters then change the title, button images, texts, visibility and colour scheme, and
 * setBgColor also switches the status bar icon mode through StatusBarUtil when an activity is
 * given. Click handlers read the listener fields at click time, so listeners can be set or
 * replaced after construction, and a null listener makes a tap do nothing. The child views are
 * public fields that callers may also change directly.
 */
package com.chuizi.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuizi.base.control.StatusBarUtil;

/**
 * The title bar: a left button (back arrow), a centred title and a right button that shows an
 * image background or a text, with an unread badge (tv_jiao) on its corner.
 */
public class MyTitleView extends RelativeLayout {

    public TextView iv_left;
    public TextView tv_title;
    public TextView iv_right;
    public TextView tv_jiao;

    private LeftBtnListener leftBtnListener;
    private RightBtnListener rightBtnListener;

    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Children are added left button, right button, badge, title; a child added later draws above
     * earlier ones, so the badge covers the right button's corner.
     */
    private void init(Context context) {
        // The bar grows taller only if a child or a parent constraint needs more than this
        // minimum.
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);

        iv_left = new TextView(context);
        iv_left.setId(View.generateViewId());
        iv_left.setGravity(Gravity.CENTER);
        LayoutParams leftParams = new LayoutParams(dp(24), dp(24));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.leftMargin = dp(12);
        addView(iv_left, leftParams);
        iv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftBtnClick();
                }
            }
        });

        iv_right = new TextView(context);
        // The badge's ALIGN_TOP and ALIGN_RIGHT rules below refer to this id, so it has to be set
        // before those rules are built.
        iv_right.setId(View.generateViewId());
        iv_right.setGravity(Gravity.CENTER);
        iv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Hidden until a caller shows it through setRightButtonVisibility.
        iv_right.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(dp(24), dp(24));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = dp(12);
        addView(iv_right, rightParams);
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnListener != null) {
                    rightBtnListener.onRightBtnClick();
                }
            }
        });

        tv_jiao = new TextView(context);
        tv_jiao.setGravity(Gravity.CENTER);
        tv_jiao.setTextColor(Color.WHITE);
        tv_jiao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tv_jiao.setMinWidth(dp(14));
        tv_jiao.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        // With the 14dp height, a 7dp radius makes a one-digit badge a circle and a longer count a
        // pill; the minimum width and side padding keep the text off the edges.
        badge.setCornerRadius(dp(7));
        tv_jiao.setBackground(badge);
        tv_jiao.setVisibility(GONE);
        LayoutParams jiaoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14));
        jiaoParams.addRule(ALIGN_TOP, iv_right.getId());
        jiaoParams.addRule(ALIGN_RIGHT, iv_right.getId());
        // The negative margins push the badge 5dp above and 5dp past the right button's top-right
        // corner, so it sits across that corner.
        jiaoParams.topMargin = -dp(5);
        jiaoParams.rightMargin = -dp(5);
        addView(tv_jiao, jiaoParams);

        tv_title = new TextView(context);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The 60dp side margins keep a long title clear of the buttons, which reach 36dp in from
        // each edge (12dp margin plus 24dp width); text that still does not fit is cut with an
        // ellipsis.
        titleParams.leftMargin = dp(60);
        titleParams.rightMargin = dp(60);
        addView(tv_title, titleParams);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 7dp at density 1.5 is 10.5, and adding 0.5 before
        // truncation gives 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Colours the bar: 2 light grey, 3 white, 5 transparent (all with dark text and dark status
     * bar icons); any other style is the blue theme bar with white text.
     */
    public void setBgColor(int style, Activity activity) {
        int background;
        int textColor = Color.parseColor("#333333");
        boolean lightBar = true;
        switch (style) {
            case 2:
                background = Color.parseColor("#F5F5F5");
                break;
            case 3:
                background = Color.WHITE;
                break;
            case 5:
                background = Color.TRANSPARENT;
                break;
            default:
                background = Color.parseColor("#2C7CF6");
                textColor = Color.WHITE;
                lightBar = false;
                break;
        }
        // One text colour goes to the title and both buttons so any text on them matches the
        // chosen bar.
        setBackgroundColor(background);
        tv_title.setTextColor(textColor);
        iv_right.setTextColor(textColor);
        iv_left.setTextColor(textColor);
        // With a null activity only the bar is recoloured and the status bar is left as it is.
        if (activity != null) {
            if (lightBar) {
                StatusBarUtil.setStatusBarLightMode(activity);
            } else {
                StatusBarUtil.setStatusBarDarkMode(activity);
            }
        }
    }

    public void setLeftBackGround(int resId) {
        iv_left.setBackgroundResource(resId);
    }

    public void setLeftButtonVisibility(int visibility) {
        iv_left.setVisibility(visibility);
    }

    /**
     * Replaces any earlier listener; passing null turns left taps into no-ops.
     */
    public void setLeftBtnListener(LeftBtnListener listener) {
        this.leftBtnListener = listener;
    }

    public void setRightBackGround(int resId) {
        iv_right.setBackgroundResource(resId);
    }

    /**
     * Text and background are set on the same view, so a text and a background image can show
     * together.
     */
    public void setRightText(String text) {
        iv_right.setText(text);
    }

    public void setRightButtonVisibility(int visibility) {
        iv_right.setVisibility(visibility);
    }

    public void setRightBtnListener(RightBtnListener listener) {
        this.rightBtnListener = listener;
    }

    public interface LeftBtnListener {
        void onLeftBtnClick();
    }

    public interface RightBtnListener {
        void onRightBtnClick();
    }
}
