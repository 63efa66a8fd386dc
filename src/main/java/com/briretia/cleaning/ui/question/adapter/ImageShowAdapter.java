/*
 * Binds a list of image URL strings to rows of question_feedback_detail_image_item, loading each
 * string into the row's iv_icon through Glides. The adapter does no filtering or reordering, so
 * row order follows the list that is passed in.
 */
package com.briretia.cleaning.ui.question.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class ImageShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements Serializable {


    private List<String> mList;

    /**
     * convert reads mContext for every image load, so the constructor assigns the inherited field
     * directly. The list is kept in mList as well as being given to the base adapter, so both
     * refer to the same list.
     */
    public ImageShowAdapter(Context mContext, List<String> mList) {
        super(R.layout.question_feedback_detail_image_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext, item, imageView);
    }
}
