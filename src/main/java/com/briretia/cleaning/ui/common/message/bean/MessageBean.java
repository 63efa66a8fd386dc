/*
 * Holds one message entry as plain fields with getters and setters on top of BaseBean. type,
 * pushType and itemId are stored as given, with no checks here, and createDate is kept as text
 * without parsing.
 */
package com.briretia.cleaning.ui.common.message.bean;

import com.briretia.cleaning.model.BaseBean;

/**
 * 消息. isRead: 1 已读, 0 未读
 */
public class MessageBean extends BaseBean {

    private String name;
    private int type;
    private int pushType;
    private int itemId;
    /**
     * The int default 0 means a bean filled without this field reads as unread; any value other
     * than 0 or 1 is stored as is.
     */
    private int isRead;
    private String createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
