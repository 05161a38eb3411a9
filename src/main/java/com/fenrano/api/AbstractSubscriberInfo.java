/*
 * Wraps one subscriber class for an event bus so that its handler methods can be found by name and
 * event type and turned into SubscriberMethod records. The subscriber class, an optional info
 * class for the parent subscriber, and a flag are fixed at construction. The parent info is built
 * reflectively on each request.
 */
package com.fenrano.api;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;

public abstract class AbstractSubscriberInfo implements SubscriberInfo {
    public final Class subscriberClass;
    public final Class<? extends SubscriberInfo> infoClass;
    public final boolean sticky;

    /**
     * infoClass may be null, which means there is no parent info to build.
     */
    public AbstractSubscriberInfo(Class subscriberClass, Class<? extends SubscriberInfo> infoClass, boolean sticky) {
        this.subscriberClass = subscriberClass;
        this.infoClass = infoClass;
        this.sticky = sticky;
    }

    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        if (infoClass == null) {
            return null;
        }
        SubscriberInfo info = null;
        try {
            info = infoClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return info;
    }

    @Override
    public boolean shouldCheckSuperclass() {
        return sticky;
    }

    /**
     * Shorthand for POSTING delivery, priority 0 and not sticky.
     */
    public SubscriberMethod findSubscriberMethod(String methodName, Class<?> eventType) {
        return createSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethod findSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return createSubscriberMethod(methodName, eventType, threadMode, 0, false);
    }

    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode,
                                                   int priority, boolean sticky) {
        // getDeclaredMethod searches only methods declared on subscriberClass itself, not
        // inherited ones, and the single parameter type must match eventType exactly.
        try {
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass
                    + ". Maybe a missing ProGuard rule?", e);
        }
    }
}
