/*
 * Read-only row for one approval step: the constructor takes title, name, time and header image in
 * that order, and only getters expose them.
 */
package com.briretia.cleaning.ui.tools.approval;

/**
 * 审批流程中的一步：标题、人员、时间、头像
 */
public class ApprovalShowBean {

    private String title;
    private String name;
    private String time;
    private String header;

    /**
     * Order matters here, since all four parameters are Strings and a swap would still compile.
     */
    public ApprovalShowBean(String title, String name, String time, String header) {
        this.title = title;
        this.name = name;
        this.time = time;
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getHeader() {
        return header;
    }
}
