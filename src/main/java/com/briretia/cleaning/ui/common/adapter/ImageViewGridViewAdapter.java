/*
 * Binds a list of ImageBean items into square grid cells. Each cell shows either the picture or an
 * add control, chosen by isLocation, and loads the picture by path through Glides. When
 * showPosition is 2, a cell can instead show a built-in drawable or a delete control. Clicks on
 * the add, delete and image views go to the adapter's item-child click listener, so the owning
 * screen decides what each one does.
 */
package com.briretia.cleaning.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.DisplayUtil;
import com.chuizi.base.widget.ShapeImageView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.model.ImageBean;

import java.util.List;

public class ImageViewGridViewAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private final Context context;
    private final int width;
    /**
     * Display mode read in convert; only the value 2 can reveal the delete control. A change
     * through setShowPosition affects only cells bound after it.
     */
    private int showPosition = 0;

    public ImageViewGridViewAdapter(Context context, List<ImageBean> datas, int width, int showPosition) {
        super(R.layout.image_gridview, datas);
        this.width = width;
        this.context = context;
        this.showPosition = showPosition;
    }

    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }

    /**
     * Swaps the backing list reference without notifying, so rows already on screen keep their old
     * content until a notify method is called.
     */
    public void setDatas(List<ImageBean> datas) {
        super.mData = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        helper.addOnClickListener(R.id.iv_image_add);
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_image);
        ShapeImageView iv_image = (ShapeImageView) helper.getView(R.id.iv_image);
        ImageView iv_del = (ImageView) helper.getView(R.id.iv_del);
        RelativeLayout flaImage = helper.getView(R.id.flaImage);
        // The cast requires flaImage's parent in image_gridview to be a LinearLayout. The width is
        // used for both sides, so every cell is square: for example, width 200 gives a 200x200
        // cell with a 15dp gap below it.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) flaImage.getLayoutParams();
        p.width = width;
        p.height = width;
        p.setMargins(0, 0, 0, DisplayUtil.getDimensPxOffset(R.dimen.dp_15));
        flaImage.setLayoutParams(p);

        if (item.isLocation()) {
            helper.setGone(R.id.iv_image_add, true);
            helper.setGone(R.id.iv_image, false);
        } else {
            helper.setGone(R.id.iv_image_add, false);
            helper.setGone(R.id.iv_image, true);
        }

        iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glides.getInstance().load(context, item.getPath(), iv_image, R.color.white);
        // Views are recycled, so the delete control is reset to hidden on every bind. Only the
        // showPosition 2 path with no default drawable turns it back on.
        iv_del.setVisibility(View.GONE);
        if (showPosition != 2) {
            iv_image.setCornerRadius(5);
        } else {
            iv_image.setCornerRadius(5);

            if (item.isLocation()) {
                iv_del.setVisibility(View.GONE);
            } else {
                //判断是否为默认图片
                if (item.getDrawable() > 0) {
                    iv_del.setVisibility(View.GONE);
                    iv_image.setImageResource(item.getDrawable());
                } else {
                    Glides.getInstance().load(context, item.getPath(), iv_image, R.color.white);
                    iv_del.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
