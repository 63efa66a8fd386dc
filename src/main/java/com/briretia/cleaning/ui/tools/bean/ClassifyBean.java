/*
 * Material category with a name from the data and a local selection status that marks the selected
 * item and its neighbours.
 */
package com.briretia.cleaning.ui.tools.bean;

import com.briretia.cleaning.model.BaseBean;

/**
 * 物料分类
 */
public class ClassifyBean extends BaseBean {

    private String typeName;
    /**
     * 本地选中状态：1 选中 2 选中项下方 3 选中项上方 0 其他
     */
    private int status;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Nothing checks the value, so anything outside 0 to 3 matches no documented case.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
