/*
 * Binds each rating item to a row with a numbered title in two styles and a five-column grid of
 * score buttons. Each bind creates a new CommendInnerToAdapter over 1 to maxScore, with the item's
 * chooseScore preselected. A tap in that grid reports the row position and score through
 * ChooseListener to the activity, which stores the score and rebinds the row.
 */
package com.briretia.cleaning.ui.commend;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommendToAdapter extends BaseItemDraggableAdapter<CommendTypeBean, BaseViewHolder> implements Serializable {


    private List<CommendTypeBean> mList;
    private int type;

    public CommendToAdapter(Context mContext, List<CommendTypeBean> mList, int type) {
        super(R.layout.comment_item_to, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendTypeBean model) {
        TextView textView = (TextView) helper.getView(R.id.tv_title);

        // Example: a first row named "Floor" with maxScore 5 gives the title "1.Floor" (7 chars),
        // styled with style0 over 0 to 7. The content "( 1-5 分请打分）" is styled with style1 from 7
        // to the end.
        String title = "" + (helper.getAbsoluteAdapterPosition() + 1) + "." + (model.getTemplateName() != null ? model.getTemplateName() : "");
        String content = "( 1-" + model.getMaxScore() + " 分请打分）";
        SpannableString styledText = new SpannableString(title + content);
        styledText.setSpan(new TextAppearanceSpan(mContext, R.style.style0), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(mContext, R.style.style1), title.length(), title.length() + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(styledText, TextView.BufferType.SPANNABLE);
        RecyclerView reclyViewInner = (RecyclerView) helper.getView(R.id.recly_view_inner);
        reclyViewInner.setLayoutManager(new GridLayoutManager(mContext, 5));
        reclyViewInner.setNestedScrollingEnabled(false);
        List<Integer> listInner = new ArrayList<>();
        // A maxScore of 0 or less leaves the grid empty. maxScore 10 fills two rows of five.
        for (int i = 0; i < model.getMaxScore(); i++) {
            listInner.add(new Integer((i + 1) + ""));
        }
        CommendInnerToAdapter adapterInner = new CommendInnerToAdapter(mContext, listInner, model.getChooseScore());
        adapterInner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positionInner) {
                if (listener != null) {
                    // The position is read at tap time, not bind time, so it matches the row's
                    // current place. listInner.get returns the score itself, which is the inner
                    // position plus one.
                    listener.onItemClick(helper.getAbsoluteAdapterPosition(), listInner.get(positionInner));
                }
            }
        });
        reclyViewInner.setAdapter(adapterInner);

    }


    /**
     * 选择分数回调
     */
    public interface ChooseListener {
        void onItemClick(int position, int score);
    }

    /**
     * Null until setListener is called; until then, taps in the grid do nothing.
     */
    private ChooseListener listener;


    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }
}
