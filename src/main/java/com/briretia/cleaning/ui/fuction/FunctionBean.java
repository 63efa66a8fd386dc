/*
 * Describes a fixed tile with a numeric id, a drawable icon, a name and a badge count. The
 * three-argument constructor leaves count at 0, which FunctionAdapter hides. The four-argument one
 * delegates to it and then sets count.
 */
package com.briretia.cleaning.ui.fuction;

/**
 * 管理首页的功能块：编号、图标、名称、角标数
 */
public class FunctionBean {

    private int idInt;
    /**
     * Drawable resource id, passed to setImageResource by FunctionAdapter.
     */
    private int icon;
    private String name;
    private int count;

    public FunctionBean(int idInt, int icon, String name) {
        this.idInt = idInt;
        this.icon = icon;
        this.name = name;
    }

    public FunctionBean(int idInt, int icon, String name, int count) {
        this(idInt, icon, name);
        this.count = count;
    }

    public int getIdInt() {
        return idInt;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
