/*
 * Holds one course evaluation: the author's avatar and name, the text, the creation date as text,
 * a like count and the viewer's like flag. All are plain fields with getters and setters. The
 * count and the flag are separate, and nothing here keeps them consistent.
 */
package com.briretia.cleaning.ui.course.commend;

import com.briretia.cleaning.model.BaseBean;

/**
 * 课程评价
 */
public class CommendBean extends BaseBean {

    private String userHeadImage;
    private String userName;
    private String evaluationContent;
    private String createDate;
    /**
     * Boxed Integer, unlike isLike: getLikeNum returns null until set, and unboxing that to int
     * throws NullPointerException.
     */
    private Integer likeNum;
    /**
     * 1 已点赞
     */
    private int isLike;

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    /**
     * Changing the count leaves isLike as it was; change both together when toggling a like.
     */
    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
