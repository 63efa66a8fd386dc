/*
 * Fills one staff_item row per UserBean with a circular avatar, at most one of three status
 * labels, salary, name, company, city, age and two flag labels. In this library, setGone(id, true)
 * shows a view and setGone(id, false) hides it with GONE. Rows are recycled, so each visibility is
 * set on every bind rather than only when it changes.
 */
package com.briretia.cleaning.ui.project.staff;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.model.UserBean;

import java.io.Serializable;
import java.util.List;

public class StaffInProjectAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;
    public StaffInProjectAdapter(Context mContext, List<UserBean> mList) {
        super(R.layout.staff_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean bean) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        // Shows the avatar and hides iv_icon, so the same layout can be used with an icon
        // elsewhere.
        holder.setGone(R.id.iv_header, true);
        holder.setGone(R.id.iv_icon, false);
        Glides.getInstance().loadCircle(mContext, bean.getHeaderImage(),
                ivHeader, R.drawable.default_header);
        // All three labels are hidden first, so a label left over from a recycled row does not
        // stay visible.
        holder.setGone(R.id.tv_status_one, false);
        holder.setGone(R.id.tv_status_two, false);
        holder.setGone(R.id.tv_status_three, false);
        // Only "1", "2" or "3" shows a label; null or any other value leaves all three hidden.
        if (bean.getState() != null) {
            switch (bean.getState()) {
                case "1":
                    holder.setGone(R.id.tv_status_one, true);
                    break;
                case "2":
                    holder.setGone(R.id.tv_status_two, true);
                    break;
                case "3":
                    holder.setGone(R.id.tv_status_three, true);
                    break;
            }
        }
        holder.setGone(R.id.tv_income, true);
        // The salary is turned into a string before StringUtil.money formats it.
        holder.setText(R.id.tv_income, "工资：" + StringUtil.money(bean.getSalary() + ""));
        holder.setText(R.id.tv_name, bean.getRealName() != null ? bean.getRealName() : "");
        holder.setText(R.id.tv_company_name, bean.getCompanyName() != null ? bean.getCompanyName() : "");
        holder.setText(R.id.tv_addr, bean.getCityName() != null ? bean.getCityName() : "");
        // Takes the first ten characters as yyyy-MM-dd; for example, "1990-05-12 08:00:00" becomes
        // "1990-05-12". A birthdate shorter than ten characters throws.
        holder.setText(R.id.tv_age, bean.getBirthdate() != null ?
                DateUtil.getAgeByBirth(bean.getBirthdate().substring(0,10) , DateUtil.YYYY_MM_DD) + "岁" :"");

        // Only the exact string "1" shows the label; null or any other value hides it.
        if("1".equals(bean.getSocialSecurity()))
            holder.setGone(R.id.tv_shebao, true);
        else holder.setGone(R.id.tv_shebao, false);

        if("1".equals(bean.getFullTime()))
            holder.setGone(R.id.tv_quanzhi_or, true);
        else holder.setGone(R.id.tv_quanzhi_or, false);
    }
}
