/*
 * Holds four time-length totals as long values on top of BaseBean, with plain getters and setters
 * and no checks or conversion.
 */
package com.briretia.cleaning.ui.course.bean;

import com.briretia.cleaning.model.BaseBean;

public class CourseTotalBean extends BaseBean {
    /**
     * Primitive longs default to 0, so a total that was never set cannot be told apart from a real
     * zero.
     */
    private long dayTimeLength;
    private long sumTimeLength;
    private long imageTimeLength;
    private long videoTimeLength;

    public long getDayTimeLength() {
        return dayTimeLength;
    }

    public void setDayTimeLength(long dayTimeLength) {
        this.dayTimeLength = dayTimeLength;
    }

    public long getSumTimeLength() {
        return sumTimeLength;
    }

    public void setSumTimeLength(long sumTimeLength) {
        this.sumTimeLength = sumTimeLength;
    }

    public long getImageTimeLength() {
        return imageTimeLength;
    }

    public void setImageTimeLength(long imageTimeLength) {
        this.imageTimeLength = imageTimeLength;
    }

    public long getVideoTimeLength() {
        return videoTimeLength;
    }

    public void setVideoTimeLength(long videoTimeLength) {
        this.videoTimeLength = videoTimeLength;
    }
}
