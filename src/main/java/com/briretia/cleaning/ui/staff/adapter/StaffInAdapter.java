/*
 * Fills staff_item rows from StaffInBean records: the first image into a square icon, the header
 * image in a circle, the real name, the city, and an age worked out from the birthday. A position
 * value of 1, which can only be set through the three-argument constructor, also hides the status,
 * income, company and other extra views.
 */
package com.briretia.cleaning.ui.staff.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.staff.bean.StaffInBean;

import java.io.Serializable;
import java.util.List;

public class StaffInAdapter extends MyBaseQuickAdapter<StaffInBean, BaseViewHolder> implements Serializable {

    /**
     * Stays 0 when the two-argument constructor is used, so the hiding block is skipped.
     */
    private int position;
    private List<StaffInBean> mList;


    public StaffInAdapter(Context mContext, List<StaffInBean> mList) {
        super(R.layout.staff_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    public StaffInAdapter(Context mContext, List<StaffInBean> mList,int position) {
        super(R.layout.staff_item, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffInBean item) {
        // setGone with false removes a view from the layout. setVisible with false, used for the
        // company name, hides the view but keeps its space.
        if (position == 1){
            helper.setGone(R.id.tv_status_one,false);
            helper.setGone(R.id.tv_status_two,false);
            helper.setGone(R.id.tv_status_three,false);
            helper.setGone(R.id.tv_income,false);
            helper.setVisible(R.id.tv_company_name,false);
            helper.setGone(R.id.iv_header,false);
            helper.setGone(R.id.tv_shebao,false);
            helper.setGone(R.id.tv_quanzhi_or,false);
        }

        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        ImageView ivHeader = (ImageView) helper.getView(R.id.iv_header);
        // Takes the first entry of the comma-separated image list; the placeholder drawable is
        // used while loading or when there is no image.
        String firstImg = StringUtil.getImageFirst(item.getImages(), ",");
        Glides.getInstance().load(mContext,firstImg, ivIcon, R.drawable.default_header_fang);
        // Runs for every row after the position block, so the header is always shown and the icon
        // always removed, whatever was set earlier.
        helper.setGone(R.id.iv_header, true);
        helper.setGone(R.id.iv_icon, false);
        Glides.getInstance().loadCircle(mContext, item.getHeaderImage(), ivHeader, R.drawable.default_header);
        helper.setText(R.id.tv_name, item.getRealName() != null ? item.getRealName() : "");
        helper.setText(R.id.tv_addr, item.getCityName() != null ? item.getCityName() : "");
        // Age text appears only when the birthday is not empty. The birthday is parsed with the
        // YYYY_MM_DD pattern and "岁" is appended to the result.
        helper.setText(R.id.tv_age, !StringUtil.isNullOrEmpty(item.getBirthday()) ? DateUtil.getAgeByBirth(item.getBirthday(), DateUtil.YYYY_MM_DD)+"岁" : "");
    }
}
