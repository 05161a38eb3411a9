/*
 * Callbacks for a subscription handle, each result, completion and errors.
 */
package com.fenrano.api;

public interface ResultSubscriber<T>
{
    void onSubscribe(Subscription subscription);

    void onComplete();
    
    void onError(Throwable throwable);
    
    void onNext(T result);
}
