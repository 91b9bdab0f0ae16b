package com.weltefen.beeadvance;

/**
 * Receives a result, an error message, or a change in progress visibility.
 */
public interface AdCallback<T> {

    void setPresenter(T result);

    void showError2(String errorMessage);

    void setProgressVisible(boolean visible);

}
