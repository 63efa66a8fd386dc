/*
 * Holds one row of the employee-tools list: the employee's real name, the tool's icon, type, name
 * and brand, a count and a unit price. ProjectEmployeesToolsFragment builds a list of these from
 * the response's list array through GsonUtil.GsonToList and hands it to StaffToolsAdapter.
 */
package com.briretia.cleaning.ui.project;

import com.briretia.cleaning.model.BaseBean;

/**
 * 员工工具
 */
public class StaffToolBean extends BaseBean {

    private String realName;
    private String toolIcon;
    private String toolTypeName;
    private String toolName;
    private String toolBrand;
    /**
     * 数量
     */
    private int store;
    /**
     * Unit price kept as a double. This class does no rounding or currency formatting.
     */
    private double toolPrice;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getToolIcon() {
        return toolIcon;
    }

    public void setToolIcon(String toolIcon) {
        this.toolIcon = toolIcon;
    }

    public String getToolTypeName() {
        return toolTypeName;
    }

    public void setToolTypeName(String toolTypeName) {
        this.toolTypeName = toolTypeName;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public String getToolBrand() {
        return toolBrand;
    }

    public void setToolBrand(String toolBrand) {
        this.toolBrand = toolBrand;
    }

    /**
     * The count is an int, so a missing JSON value leaves it at 0.
     */
    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public double getToolPrice() {
        return toolPrice;
    }

    public void setToolPrice(double toolPrice) {
        this.toolPrice = toolPrice;
    }
}
