package com.briretia.cleaning.ui.common.message.bean;

import com.briretia.cleaning.model.BaseBean;

public class MessageUnReadBean extends BaseBean {
    /**
     * 订单消息数量
     */
    private int orderMessageNum;
    /**
     * 系统消息数量
     */
    private int systemMessageNum;
    /**
     * 关注消息数量
     */
    private int focusMessageNum;
    /**
     * 点赞消息数量
     */
    private int supportMessageNum;
    /**
     * 评论消息数量
     */
    private int commentMessageNum;

    public int getOrderMessageNum() {
        return orderMessageNum;
    }

    public void setOrderMessageNum(int orderMessageNum) {
        this.orderMessageNum = orderMessageNum;
    }

    public int getSystemMessageNum() {
        return systemMessageNum;
    }

    public void setSystemMessageNum(int systemMessageNum) {
        this.systemMessageNum = systemMessageNum;
    }

    public int getFocusMessageNum() {
        return focusMessageNum;
    }

    public void setFocusMessageNum(int focusMessageNum) {
        this.focusMessageNum = focusMessageNum;
    }

    public int getSupportMessageNum() {
        return supportMessageNum;
    }

    public void setSupportMessageNum(int supportMessageNum) {
        this.supportMessageNum = supportMessageNum;
    }

    public int getCommentMessageNum() {
        return commentMessageNum;
    }

    public void setCommentMessageNum(int commentMessageNum) {
        this.commentMessageNum = commentMessageNum;
    }
}
