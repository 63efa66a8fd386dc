/*
 * Identifies one evaluation entry by project id and name plus daytime, all as text; being
 * Serializable, a chosen entry can be put whole into an Intent.
 */
package com.briretia.cleaning.ui.commend.show;

import java.io.Serializable;

/**
 * 月度评价列表项：某项目某月的评价
 */
public class CommendShowBean implements Serializable {

    private String projectId;
    private String projectName;
    private String daytime;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }
}
