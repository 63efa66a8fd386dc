/*
 * Holds one table cell; ScrollablePanelAdapter shows guestName as the score text, an empty string
 * when it is null, and Status has one constant, CHECK_IN.
 */
package com.briretia.cleaning.ui.commend.show;

/**
 * 表格中的一个得分
 */
public class ScoreInfo {

    private String guestName;
    private boolean begin;
    private Status status;

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setBegin(boolean begin) {
        this.begin = begin;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public enum Status {
        CHECK_IN
    }
}
