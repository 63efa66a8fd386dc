/*
 * Write-only payload for one submitted material: setters fill it and there are no getters, so its
 * values are read only through the field-based serialisation.
 */
package com.briretia.cleaning.ui.tools.bean;

/**
 * 提交申领/报损时的物料，由 Gson 按字段名序列化
 */
public class SubmitToolBean {

    private String goodId;
    private String goodsName;
    /**
     * Number and price are Strings here, unlike the int and double in OrderGoodBean, so callers
     * convert them before setting.
     */
    private String goodsNum;
    private String goodsPrice;
    private String goodsImage;

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }
}
