/*
 * Describes one share target as a drawable resource for its icon, a label and the SHARE_MEDIA
 * platform it stands for. All three are set in the constructor and only read afterwards.
 */
package com.briretia.cleaning.ui.common.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享目标: 图标, 名称, 平台
 */
public class ShareBean {

    /**
     * A drawable resource id, not an image URL.
     */
    private int resId;
    private String name;
    private SHARE_MEDIA share_media;

    public ShareBean(int resId, String name, SHARE_MEDIA share_media) {
        this.resId = resId;
        this.name = name;
        this.share_media = share_media;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }
}
