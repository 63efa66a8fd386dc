/*
 * Carries a message detail as a title, a type and a content string. The bean only stores them;
 * choosing between opening content as an address and rendering it as HTML is left to whoever reads
 * type.
 */
package com.briretia.cleaning.ui.common.message.bean;

import com.briretia.cleaning.model.BaseBean;

/**
 * 消息详情. type 2: content 为网址, 其他: content 为 HTML
 */
public class MessageInitiavtiveBean extends BaseBean {

    private String title;
    /**
     * Defaults to 0 when absent, which falls under 其他, so content is then HTML.
     */
    private int type;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
