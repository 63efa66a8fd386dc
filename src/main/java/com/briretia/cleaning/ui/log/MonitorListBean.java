/*
 * Holds one entry of the monitor report: the person, the numeric section type and its name, the
 * chosen content and a free-text note.
 */
package com.briretia.cleaning.ui.log;

import com.briretia.cleaning.model.BaseBean;

/**
 * One entry of the monitor daily log: a person, the section type (1-10) and the choice made.
 */
public class MonitorListBean extends BaseBean {
    private String userId;
    private String userName;
    private int type;
    private String typeName;
    /**
     * The chosen option as text; SendActivity keeps only the rows whose content equals its mark
     * 抄送.
     */
    private String content;
    private String supContent;//补充说明

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSupContent(String supContent) {
        this.supContent = supContent;
    }
}
