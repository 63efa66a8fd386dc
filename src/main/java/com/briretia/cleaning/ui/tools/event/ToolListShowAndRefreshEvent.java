/*
 * Empty marker event; subscribers such as ToolApplyListFragment react only to its type by
 * reloading page one.
 */
package com.briretia.cleaning.ui.tools.event;

/**
 * 申领/报损提交或审核后发出：切换到记录列表并刷新
 */
public class ToolListShowAndRefreshEvent {

    public ToolListShowAndRefreshEvent() {

    }
}
