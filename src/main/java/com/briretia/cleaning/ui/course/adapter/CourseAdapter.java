/*
 * Renders each course as a row showing its icon, title and class description, and substitutes
 * empty text when the title or description is null or empty.
 */
package com.briretia.cleaning.ui.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.course.bean.CourseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class CourseAdapter extends MyBaseQuickAdapter<CourseBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CourseBean> list;
    private int showPosition;
    private int displayWidth;           //item展示尺寸

    public CourseAdapter(Context mContext, List<CourseBean> list) {
        super(R.layout.course_item_my, list);
        // Half of the screen width less ScreenUtil.dp2px(mContext, 32), truncated: with a 1080 px
        // screen and dp2px returning 96, (1080 - 96) / 2 = 492.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 32)) / 2;
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Same as the two-argument form but also stores showPosition, which otherwise stays 0.
     */
    public CourseAdapter(Context mContext, List<CourseBean> list, int showPosition) {
        super(R.layout.course_item_my, list);
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 32)) / 2;
        this.mContext = mContext;
        this.list = list;
        this.showPosition = showPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean course) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext, course.getIcon(), ivIcon, R.drawable.default_course);
        helper.setText(R.id.tv_title, !StringUtil.isNullOrEmpty(course.getTitle()) ? course.getTitle() : "");
        helper.setText(R.id.tv_classDescribe, !StringUtil.isNullOrEmpty(course.getClassDescribe()) ? course.getClassDescribe() : "");
    }
}
