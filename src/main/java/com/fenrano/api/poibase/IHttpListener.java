package com.fenrano.api.poibase;

import java.io.IOException;

/**
 * The result of one web-service request: the parsed body, or the failure.
 */
public interface IHttpListener<T> {
    void onSuccess(T result);

    void onFail(IOException e);
}
