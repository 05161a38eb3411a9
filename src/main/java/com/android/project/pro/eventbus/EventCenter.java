package com.android.project.pro.eventbus;

/**
 * The one event type posted on EventBus: an event code and an optional payload. BaseActivity and
 * BaseFragment receive it on the main thread and hand it to subBusComming.
 */
public class EventCenter<T> {

    public int eventCode;
    public T data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }
}
