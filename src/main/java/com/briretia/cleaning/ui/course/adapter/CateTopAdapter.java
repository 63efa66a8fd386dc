/*
 * Renders each course category as a tile with its name and icon, sized to a quarter of the screen
 * width.
 */
package com.briretia.cleaning.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.control.ScreenUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.course.bean.CourseCateBean;

import java.io.Serializable;
import java.util.List;

public class CateTopAdapter extends MyBaseQuickAdapter<CourseCateBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CourseCateBean> list;

    public CateTopAdapter(Context mContext, List<CourseCateBean> list) {
        super(R.layout.course_cate_item, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCateBean cateBean) {

        View viewMainCate = helper.getView(R.id.ll_main_cate);
        TextView tvCateName = helper.getView(R.id.tv_cate_name);
        ImageView cateIv = helper.getView(R.id.iv_icon);

        ViewGroup.LayoutParams params = viewMainCate.getLayoutParams();
        // Integer division by 4 fits four tiles per row: a 1080 px wide screen gives 270 px each,
        // and any remainder is dropped.
        params.width = ScreenUtil.getScreenWidth(mContext) / 4;
        viewMainCate.setLayoutParams(params);

        // A null item still takes its tile's space: INVISIBLE hides the content but keeps the
        // width set above, unlike GONE.
        if (cateBean != null) {
            // A null name shows as empty text rather than being passed to setText as null.
            tvCateName.setText(cateBean.getName() != null ? cateBean.getName() : "");
            Glides.getInstance().load(mContext,cateBean.getIcon(),cateIv,R.drawable.default_1_1);
            viewMainCate.setVisibility(View.VISIBLE);
        } else {
            viewMainCate.setVisibility(View.INVISIBLE);
        }

    }
}
