/*
 * Event carrying a count for a list type; BaseReclyListFragment posts it with its listType and
 * either the page total or the number of rows returned.
 */
package com.briretia.cleaning.base;

public class RefreshNumberBean {
    private int refreshType;
    private int number;
    public RefreshNumberBean(int refreshType,int number) {
        this.refreshType=refreshType;
        this.number=number;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
