/*
 * Holds one material item: title, icon, unit price, stock, the quantity chosen and a total. The
 * class only stores values. It does not compare number with store or compute total from price and
 * number.
 */
package com.briretia.cleaning.ui.project.tools;

import com.briretia.cleaning.model.BaseBean;

/**
 * 物料
 */
public class ToolsBean extends BaseBean {

    private String title;
    private String icon;
    /**
     * Unit price as a double with no rounding here.
     */
    private double price;
    /**
     * 库存
     */
    private int store;
    /**
     * 已选数量
     */
    private int number;
    /**
     * 累计金额
     */
    private String total;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Unlike the numeric price, total is stored as text.
     */
    public void setTotal(String total) {
        this.total = total;
    }
}
