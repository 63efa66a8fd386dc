/*
 * Holds a message entry with a title, content, creation time, read flag, type and target id, each
 * as a plain field with a getter and setter. itemId is a String here, so the target id is passed
 * on as text without parsing.
 */
package com.briretia.cleaning.ui.message;

import com.briretia.cleaning.model.BaseBean;

/**
 * 消息. isRead 0 is unread; type decides the screen opened; itemId is the record it points to.
 */
public class MessageBean extends BaseBean {
    private String title;
    private String content;
    private String createTime;
    /**
     * The int default 0 means a bean filled without this field reads as unread.
     */
    private int isRead;
    /**
     * Defaults to 0 when the field is absent; no range is checked here.
     */
    private int type;
    private String itemId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
