/*
 * Plain holder for the app parameter answer; every field is a String and stays null when absent,
 * so a missing checkVersion is neither "1" nor any other value.
 */
package com.briretia.cleaning.ui.account;

/**
 * App parameters read by text code: checkVersion ("1" while under review), content, toolUseDetail.
 */
public class ParamsBean {
    private String checkVersion;
    private String content;
    private String toolUseDetail;

    public String getCheckVersion() {
        return checkVersion;
    }

    public void setCheckVersion(String checkVersion) {
        this.checkVersion = checkVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToolUseDetail() {
        return toolUseDetail;
    }

    public void setToolUseDetail(String toolUseDetail) {
        this.toolUseDetail = toolUseDetail;
    }
}
