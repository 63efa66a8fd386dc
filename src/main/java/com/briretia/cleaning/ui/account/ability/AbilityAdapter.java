/*
 * Renders abilities as a grid of name labels and marks a label as selected when the adapter's
 * chosen list holds an ability with the same type name. The owning screen keeps the chosen list,
 * hands it in through setmListChoose, then refreshes items so convert re-evaluates each selected
 * state.
 */
package com.briretia.cleaning.ui.account.ability;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class AbilityAdapter extends BaseItemDraggableAdapter<AbilityBean, BaseViewHolder> implements Serializable{
    private List<AbilityBean> mListChoose;//选择的能力

    public List<AbilityBean> getmListChoose() {
        return mListChoose;
    }

    public void setmListChoose(List<AbilityBean> mListChoose) {
        this.mListChoose = mListChoose;
    }

    private List<AbilityBean> mList;

    public AbilityAdapter(Context mContext, List<AbilityBean> mList) {
        super(R.layout.ability_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Same as the first constructor but with the ability_item_small layout.
     */
    public AbilityAdapter(Context mContext, List<AbilityBean> mList,boolean ww) {
        super(R.layout.ability_item_small, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AbilityBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // A null type name shows as an empty label.
        tvName.setText(item.getTypeName() != null ? item.getTypeName() :  "");
        tvName.setSelected(isContain(item));
    }

    /**
     * Matches by type name rather than object identity, so a freshly parsed bean named like a
     * chosen one shows as selected; a null or empty chosen list selects nothing.
     */
    private boolean isContain(AbilityBean item) {
        if(mListChoose == null || mListChoose.size() == 0){
            return false;
        }
        for (AbilityBean bean : mListChoose){
            if(bean.getTypeName().equals(item.getTypeName())){
                return true;
            }
        }
        return false;
    }
}
