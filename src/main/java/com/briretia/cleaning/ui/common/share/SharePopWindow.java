/*
 * Shows a bottom popup with a four-column grid of share targets: WeChat friends, QQ and WeChat
 * moments. Tapping one sends a web link card through the Umeng ShareAction, built from the stored
 * image, target URL, title and text. The full constructor fills empty arguments from preference
 * values, and initPopupContent then builds the grid and wires the tap. The tapped item is also
 * passed to the optional OnOperateListen. Closing the popup, whether by cancel, by a tap or by the
 * share callback, reaches OnDissmissListen through onDismiss.
 */
package com.briretia.cleaning.ui.common.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.util.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.briretia.cleaning.R;
import com.briretia.cleaning.util.PreferencesManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SharePopWindow extends BottomPopupView {
    private RecyclerView recly_view;
    private Context context;
    private View tv_cancel;
    private OnOperateListen operateListen;
    private OnDissmissListen dissmissListen;
    private String mShareTitle;
    private String mShareContent;
    private int location;
    private String sharaImg;
    private String shareTargetUrl;
    /**
     * Short form: only location and image are kept, so title, text and target URL stay null for
     * shares made from this popup.
     */
    public SharePopWindow(Context context, int location, String sharaImg) {
        super(context);
        this.context = context;
        this.location = location;
        this.sharaImg = sharaImg;
    }

    public SharePopWindow(Context context, int location, String mShareContent, String mShareTitle, String sharaImg, String shareTargetUrl, String itemId) {
        super(context);
        this.context = context;
        this.location = location;
        this.mShareContent = mShareContent;
        this.mShareTitle = mShareTitle;
        this.sharaImg = sharaImg;
        this.shareTargetUrl = shareTargetUrl;
        // Empty or null text is replaced by a fixed string, so the web card always has a
        // description.
        if (StringUtil.isNullOrEmpty(mShareContent)) {
            this.mShareContent = "tonic";
        }
        // The preference field has no initializer, so it is still null when the constructor runs
        // and is fetched here before the fallbacks below read from it.
        if(preference==null){
            preference = PreferencesManager.getInstance();
        }

        // Title, image and target URL each fall back on their own to the stored apkContent, apkImg
        // and apkUrl values, with an empty string when nothing is stored.
        if (StringUtil.isNullOrEmpty(mShareTitle)) {
            this.mShareTitle = preference.getString("apkContent", "");
        }
        if (StringUtil.isNullOrEmpty(sharaImg)) {
            this.sharaImg = preference.getString("apkImg", "");
        }
        if (StringUtil.isNullOrEmpty(shareTargetUrl)) {
            this.shareTargetUrl = preference.getString("apkUrl", "");
        }
        this.itemId = itemId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recly_view = findViewById(R.id.recly_view);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Three entries in a four-column grid, so one cell of the row stays empty; each entry
        // carries the SHARE_MEDIA platform used when it is tapped.
        final List<ShareBean> list = new ArrayList<>();
        list.add(new ShareBean(R.drawable.share_wx, "微信好友", SHARE_MEDIA.WEIXIN));
        list.add(new ShareBean(R.drawable.share_qq, "QQ好友", SHARE_MEDIA.QQ));
        list.add(new ShareBean(R.drawable.share_circle, "微信朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE));


        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recly_view.setLayoutManager(gridLayoutManager);
        final ShareAdapter shareAdapter = new ShareAdapter(context, list);
        recly_view.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an entry named as the poster item skips the Umeng share; none of the three
                // entries built above has that name, so every tap here shares the link.
                if (!list.get(position).getName().equals("生成海报")) {
                    final UMImage image = new UMImage(context, sharaImg);
                    UMWeb web = new UMWeb(shareTargetUrl, mShareTitle, mShareContent, image);

                    // The context is cast to Activity, so this popup must be created with an
                    // Activity context or the tap throws ClassCastException.
                    new ShareAction((Activity) context).setPlatform(list.get(position).getShare_media())
                            .withMedia(web)
                            .setCallback(umShareListener).share();

                }
                // The listener hears about the chosen item right after the share is launched, not
                // after it finishes.
                if (operateListen != null) {
                    operateListen.operate(list.get(position));
                }
                // The popup closes at once; umShareListener calls dismiss again when the share
                // returns.
                dismiss();
            }
        });
    }
    /**
     * Copies resFile into destFile through a 1024-byte buffer, writing only as many bytes as each
     * read returned; any exception is printed and swallowed, so callers get no failure signal and
     * destFile may be left partly written.
     */
    public void copy(File resFile, File destFile){

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(resFile);
            fos = new FileOutputStream(destFile);
            byte[] b = new byte[1024];
            int len = 0;
            while ((len = fis.read(b)) >0){
                fos.write(b, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }






    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setDissmissListen(OnDissmissListen dissmissListen) {
        this.dissmissListen = dissmissListen;
    }

    public OnOperateListen getOperateListen() {
        return operateListen;
    }

    public void setOperateListen(OnOperateListen operateListen) {
        this.operateListen = operateListen;
    }

    /**
     * Forwards every close of the popup to the dismiss listener, whatever caused it.
     */
    @Override
    protected void onDismiss() {
        if (dissmissListen != null) {
            dissmissListen.dissmiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.good_share_pop;
    }

    public interface OnOperateListen {
        void operate(ShareBean bean);
    }

    public interface OnDissmissListen {
        void dissmiss();
    }

    private String itemId;
    private PreferencesManager preference;
    /**
     * Result, error and cancel all close the popup; no outcome is passed on to the listeners from
     * here.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismiss();
        }
    };


}
