/*
 * Holds one column heading; a null title shows as an empty header cell.
 */
package com.briretia.cleaning.ui.commend.show;

/**
 * 表头：评价项名称
 */
public class TitleTypeInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
