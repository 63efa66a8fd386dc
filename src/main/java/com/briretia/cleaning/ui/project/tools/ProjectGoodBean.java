/*
 * Holds the two ToolsBean lists parsed from the project goods reply. ProjectSceneToolsFragment
 * copies goodsEntityList into its full list and goodsNowEntityList into its scene list. Either
 * list may be null.
 */
package com.briretia.cleaning.ui.project.tools;

import java.io.Serializable;
import java.util.List;

public class ProjectGoodBean implements Serializable {
    private List<ToolsBean> goodsEntityList;
    private List<ToolsBean> goodsNowEntityList;

    public List<ToolsBean> getGoodsEntityList() {
        return goodsEntityList;
    }

    public void setGoodsEntityList(List<ToolsBean> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
    }

    public List<ToolsBean> getGoodsNowEntityList() {
        return goodsNowEntityList;
    }

    public void setGoodsNowEntityList(List<ToolsBean> goodsNowEntityList) {
        this.goodsNowEntityList = goodsNowEntityList;
    }
}
