/*
 * Holds one course with its display fields, counts, the viewer's like state and an id for the
 * current study record, each with a plain getter and setter. Nothing here validates or links the
 * fields. The course kind, the comma-joined image list and the like flag follow the field
 * comments, so code that reads them must split, compare and default them itself.
 */
package com.briretia.cleaning.ui.course.bean;

import com.briretia.cleaning.model.BaseBean;

/**
 * 课程
 */
public class CourseBean extends BaseBean {

    private String icon;
    private String title;
    private String classDescribe;
    /**
     * 1 视频 2 图文
     */
    private int classification;
    private String video;
    private String frameImage;
    /**
     * 图片，逗号分隔
     */
    private String images;
    private String lecturer;
    private String createDate;
    /**
     * Counts default to 0 when the field is absent.
     */
    private int clickNum;
    private int likeNum;
    private String synopsis;
    private String fileUrl;
    /**
     * 1 已点赞
     */
    private int isLike;
    /**
     * 本次学习记录id，退出详情时上报
     */
    private String classroomRecordEntityId;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassDescribe() {
        return classDescribe;
    }

    public void setClassDescribe(String classDescribe) {
        this.classDescribe = classDescribe;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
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

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Replaces the count only; isLike is untouched, so a like toggle must update both fields.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Sets the flag only; likeNum is not adjusted here.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getClassroomRecordEntityId() {
        return classroomRecordEntityId;
    }

    public void setClassroomRecordEntityId(String classroomRecordEntityId) {
        this.classroomRecordEntityId = classroomRecordEntityId;
    }
}
