/*
 * Base for list adapters, adding state that list screens share: selected ids, an edit flag, a
 * server time, one chosen id, name and position, and delete and refresh callbacks.
 * BaseReclyListFragment changes the selected ids through getListChooseCollect and redraws
 * afterwards. Subclasses bind rows and may call the stored listeners.
 */
package com.briretia.cleaning.base;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected int positionshow;

    public int totalNum;
    public int type;
    public String chooseId = null;
    public int postion = -1;
    protected OnDeleteClickLister mDeleteClickListener;
    protected OnRefeshClickLister refeshClickLister;
    protected Context context;
    public boolean isAlter;
    public String chooseName;
    /**
     * Advanced by 1000 each second by BaseReclyListFragment's CountDownThread while it is above
     * zero, and passed to the next screen on item tap.
     */
    public long sysTimeLong;

    public MyBaseQuickAdapter(int i, List<T> list) {
        super(i, list);
    }

    public String getChooseName() {
        return chooseName;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
    }

    public long getSysTimeLong() {
        return sysTimeLong;
    }

    public void setSysTimeLong(long sysTimeLong) {
        this.sysTimeLong = sysTimeLong;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int postion);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public interface OnRefeshClickLister {
        void onRefreshClick();
    }

    public void setRefeshClickLister(OnRefeshClickLister refeshClickLister) {
        this.refeshClickLister = refeshClickLister;
    }

    public boolean isAlter() {
        return isAlter;
    }

    public void setAlter(boolean alter) {
        isAlter = alter;
    }

    /**
     * Selected row ids as strings; callers change this list in place through the getter.
     */
    List<String> listChooseCollect = new ArrayList<>();

    public List<String> getListChooseCollect() {
        return listChooseCollect;
    }

    public void setListChooseCollect(List<String> listChooseCollect) {
        this.listChooseCollect = listChooseCollect;
    }

    /**
     * Linear search with equals; a null id returns false.
     */
    public boolean isContainCollect(String id) {
        boolean isContain = false;
        for (String idS : listChooseCollect) {
            if (idS.equals(id)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

}
