/*
 * Draws each staff row with the person's name and a selectable image. The rows come from the
 * activity's list, and the selection comes from the entry at the same position in listChoose,
 * which the activity replaces through setListChoose after each load. The image is selected only
 * when that entry's content equals the mark given to the constructor.
 */
package com.briretia.cleaning.ui.log.tomorrowRest;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.log.MonitorListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Renders one staff row, with its image selected when that row's entry in listChoose holds the
 * screen's mark ("轮休" here).
 */
public class TomorrowRestStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;
    private List<MonitorListBean> listChoose;
    private final String mark;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public TomorrowRestStatusAdapter(Context context, List<UserBean> list, String mark) {
        super(R.layout.log_item_tomorrow_rest_staus, list);
        mContext = context;
        mList = list;
        this.mark = mark;

    }


    @Override
    protected void convert(BaseViewHolder helper, UserBean model) {

        ImageView iv_one = helper.getView(R.id.iv_one);
        // Rows are recycled, so the selection is reset first; otherwise a reused view would keep
        // the previous row's state.
        iv_one.setSelected(false);

        helper.setText(R.id.tv_name, model.getRealName() != null ? model.getRealName() : "");

        // The holder's position indexes listChoose directly, so listChoose must be at least as
        // long as the adapter's data.
        if (listChoose != null && listChoose.size() > 0 && !StringUtil.isNullOrEmpty(listChoose.get(helper.getAbsoluteAdapterPosition()).getContent())) {
            String content = listChoose.get(helper.getAbsoluteAdapterPosition()).getContent();
            // Only the mark maps to status 0, and any other content leaves the image unselected.
            int status = mark.equals(content) ? 0 : -1;
            switch (status) {
                case 0:
                    iv_one.setSelected(true);
                    break;
            }
        }
    }
}
