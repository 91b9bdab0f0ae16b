package com.weltefen.beeadvance;

/**
 * Receives its presenter, an error message, or a change in progress visibility.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void showErrorMessage(String errorMessage);

    void setProgressVisible(boolean visible);

}
