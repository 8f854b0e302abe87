/*
 * Reports an asynchronous outcome: a result on success, or the Throwable on failure.
 */
package com.tapsdk.antiaddictionui;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
