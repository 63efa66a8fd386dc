/*
 * Pairs a category id with its name, both set once in the constructor with no setters. It is
 * Serializable so it can travel in an Intent or Bundle.
 */
package com.briretia.cleaning.ui.common.message.bean;

import java.io.Serializable;

/**
 * 消息分类: id 为数字文本
 */
public class MessageTypeBean implements Serializable {

    /**
     * Kept as text, so parse it before any numeric use.
     */
    private String id;
    private String name;

    public MessageTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
