/*
 * Holds one announcement: a cover icon, title, summary, HTML body, creation time and view count,
 * with plain getters and setters and no checks.
 */
package com.briretia.cleaning.ui.notice;

import com.briretia.cleaning.model.BaseBean;

/**
 * 公告. createDate is "yyyy-MM-dd HH:mm:ss"; content is HTML.
 */
public class NoticeBean extends BaseBean {
    private String icon;
    private String noticeTitle;
    private String synopsis;
    /**
     * HTML, which matches what WebviewContentActivity expects in its "content" extra.
     */
    private String content;
    /**
     * Text in the pattern above; it sorts as time only because every part is zero-padded and
     * ordered from largest to smallest.
     */
    private String createDate;
    private int clickNum;//浏览量

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }
}
