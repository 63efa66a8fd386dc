/*
 * Holds one user's log tally as decoded from response data through GsonUtil; each count is shown
 * as text in its own label.
 */
package com.briretia.cleaning.ui.log.total;

import com.briretia.cleaning.model.BaseBean;

public class TotalBean extends BaseBean {
    private String userName;
    /**
     * Shown in tv_none; outcommit goes to tv_delay and onTime to tv_normal.
     */
    private int noCommit;
    private int outcommit;
    private int onTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getNoCommit() {
        return noCommit;
    }

    public void setNoCommit(int noCommit) {
        this.noCommit = noCommit;
    }

    public int getOutcommit() {
        return outcommit;
    }

    public void setOutcommit(int outcommit) {
        this.outcommit = outcommit;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
    }
}
