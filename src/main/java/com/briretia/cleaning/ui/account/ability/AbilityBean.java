/*
 * Holds one ability by its type name; being Serializable it can be put in an Intent, and the empty
 * constructor lets parsers build it before setTypeName.
 */
package com.briretia.cleaning.ui.account.ability;

import java.io.Serializable;

/**
 * 能力
 */
public class AbilityBean implements Serializable {
    private String typeName;

    public AbilityBean() {
    }

    public AbilityBean(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
