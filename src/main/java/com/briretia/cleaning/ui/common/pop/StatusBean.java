/*
 * Describes one selectable option by id, name and icon. id and name are set once in the
 * constructor and only read through getters afterwards.
 */
package com.briretia.cleaning.ui.common.pop;

/**
 * 一个可选项: id, 名称, 图标 (drawable 资源)
 */
public class StatusBean {

    private String id;
    private String name;
    private int icon;

    public StatusBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
