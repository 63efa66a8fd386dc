/*
 * Binds QuestionFeedBackBean items to question_feedback_item rows, with drag support from
 * BaseItemDraggableAdapter. Each row shows a title, a date, content and one image. For users whose
 * role is 2, one action button may also be shown, depending on the item's state fields. For every
 * other role, all four buttons stay hidden.
 */
package com.briretia.cleaning.ui.question.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.question.QuestionFeedBackBean;
import com.briretia.cleaning.util.UserUtil;

import java.io.Serializable;
import java.util.List;

public class QuestionFeedBackAdapter extends BaseItemDraggableAdapter<QuestionFeedBackBean, BaseViewHolder> implements Serializable {

    private List<QuestionFeedBackBean> mList;

    public QuestionFeedBackAdapter(Context mContext, List<QuestionFeedBackBean> mList) {
        super(R.layout.question_feedback_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionFeedBackBean item) {

        // Rows are recycled, so all four buttons are hidden first. Otherwise a button shown for an
        // earlier item would stay visible on this one.
        helper.setGone(R.id.btn_can, false);
        helper.setGone(R.id.btn_can_no, false);
        helper.setGone(R.id.btn_to_solve, false);
        helper.setGone(R.id.btn_to_solve_done, false);
        // Only btn_can reports clicks to the adapter's item-child click listener. The other three
        // buttons have no listener registered here.
        helper.addOnClickListener(R.id.btn_can);
        helper.setText(R.id.tv_title, item.getFeedbackTitle() == null ? "" : item.getFeedbackTitle());
        // The first ten characters are kept, with dashes turned into slashes, so "YYYY-MM-DD
        // hh:mm" shows as "YYYY/MM/DD". The date string must be at least ten characters long.
        helper.setText(R.id.tv_time, item.getCreateDate() == null ? "" : item.getCreateDate().substring(0, 10).replace("-", "/"));
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The raw icon field and a "," separator go to StringUtil.getImageFirst, and whatever it
        // returns is the URL that Glides loads.
        Glides.getInstance().load(mContext, StringUtil.getImageFirst(item.getIcon(), ","), imageView);

        // 按反馈状态显示对应按钮
        if(UserUtil.getUserRole() == 2){
            // Example: state 1 shows btn_can. State 2 with feedbackState 3 shows
            // btn_to_solve_done, and state 2 with feedbackState 0 shows btn_to_solve. Any other
            // state leaves every button hidden.
            switch (item.getState()) {
                case 1:
                    helper.setGone(R.id.btn_can, true);
                    break;
                case 2:
                    if(item.getFeedbackState() > 0) {
                        helper.setGone(R.id.btn_to_solve_done, true);
                    }else {
                        helper.setGone(R.id.btn_to_solve, true);
                    }
                    break;
            }
        }
    }

}
