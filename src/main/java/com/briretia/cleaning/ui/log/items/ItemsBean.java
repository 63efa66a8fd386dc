package com.briretia.cleaning.ui.log.items;

import com.briretia.cleaning.model.BaseBean;

/**
 * 事项 template; title is the letter label given on the choose screen.
 */
public class ItemsBean extends BaseBean {
    private String title;
    private String templateName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
