/*
 * Renders each PersonBean as a row showing its name, an icon whose selected state follows the
 * item's checked flag, and the fixed hint 参加.
 */
package com.briretia.cleaning.ui.project.trainingPlan.person;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class PersonChooseAdapter extends MyBaseQuickAdapter<PersonBean, BaseViewHolder> implements Serializable {

    private List<PersonBean> mList;
    private String personStr;

    public String getPersonStr() {
        return personStr;
    }

    public void setPersonStr(String personStr) {
        this.personStr = personStr;
    }

    public PersonChooseAdapter(Context mContext, List<PersonBean> mList) {
        super(R.layout.project_item_choose, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean item) {
        // A null name is shown as an empty string rather than passed to setText; the icon's
        // selected state is then set from isChecked.
        helper.setText(R.id.tv_name, item.getName() != null ? item.getName() : "");

        ((ImageView) helper.getView(R.id.iv_icon)).setSelected(item.isChecked());
        // Every row gets the same hint text, whatever the person.
        helper.setText(R.id.tv_hint,"参加");


    }
}
