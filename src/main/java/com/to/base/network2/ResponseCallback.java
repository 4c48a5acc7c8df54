package com.to.base.network2;

/**
 * Result of a server call, delivered on the main thread. onSuccess gets the HTTP status and the
 * response body; onFailure gets the HTTP status (or -1 when no answer came) and a message.
 */
public interface ResponseCallback<T> {
    void onSuccess(int code, T data);

    void onFailure(int code, String message);
}
