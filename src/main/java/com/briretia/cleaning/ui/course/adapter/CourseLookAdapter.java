/*
 * Renders each course-hour record with the same row layout as the course list. It reads the icon,
 * title and class description from the record's nested CourseBean, and a null or empty title or
 * description becomes empty text.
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
import com.briretia.cleaning.ui.course.bean.CourseLookBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课时记录
 */
public class CourseLookAdapter extends MyBaseQuickAdapter<CourseLookBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CourseLookBean> list;
    private int displayWidth;           //item展示尺寸
    private int showPosition;

    public CourseLookAdapter(Context mContext, List<CourseLookBean> list) {
        super(R.layout.course_item_my, list);
        // Half the screen width after subtracting ScreenUtil.dp2px(mContext, 32); this constructor
        // never assigns showPosition, so it stays 0.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 32)) / 2;
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLookBean course) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        CourseBean courseBean = course.getClassroomEntity();
        // Records without a nested CourseBean set nothing, leaving the row's views as they were.
        if (courseBean != null) {
            Glides.getInstance().load(mContext, courseBean.getIcon(), ivIcon, R.drawable.default_course);
            helper.setText(R.id.tv_title, !StringUtil.isNullOrEmpty(courseBean.getTitle()) ? courseBean.getTitle() : "");
            helper.setText(R.id.tv_classDescribe, !StringUtil.isNullOrEmpty(courseBean.getClassDescribe()) ? courseBean.getClassDescribe() : "");
        }
    }
}
