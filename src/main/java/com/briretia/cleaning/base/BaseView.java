/*
 * Callbacks a view implements for the empty state and errors.
 */
package com.briretia.cleaning.base;

public interface BaseView {

    void onEmpty();

    void onError();
}
