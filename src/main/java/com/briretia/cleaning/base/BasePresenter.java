/*
 * Declares the attach and detach contract binding a presenter to its view.
 */
package com.briretia.cleaning.base;

public interface BasePresenter<T extends BaseView> {

    /** 绑定view */
    void attachView(T view);

    void detachView();
}
