/*
 * One material line of a request or loss order: its name, image, unit price and quantity, each
 * with a plain getter and setter.
 */
package com.briretia.cleaning.ui.tools.bean;

import com.briretia.cleaning.model.BaseBean;

/**
 * 申领/报损单中的物料
 */
public class OrderGoodBean extends BaseBean {

    private String goodsName;
    private String goodsImage;
    /**
     * A double, so sums of prices can carry binary rounding error; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double goodsPrice;
    /**
     * Whole units only, and 0 until set.
     */
    private int goodsNum;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
