/*
 * Kotlin property reference that reads a property through two receivers. computeReflected builds
 * the reflected KProperty2 via Reflection.property2. getDelegate and getGetter cast that reflected
 * object and forward to it, while invoke calls get directly.
 */
package com.fenrano.api;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public abstract class PropertyReference2 extends kotlin.jvm.internal.PropertyReference2 implements KProperty2 {
    public PropertyReference2() {
    }

    @Override
    public KCallable computeReflected() {
        return Reflection.property2(this);
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public Object getDelegate(Object receiver1, Object receiver2) {
        // Goes through getReflected() cast to KProperty2, which throws ClassCastException for any other
        // type.
        return ((KProperty2)this.getReflected()).getDelegate(receiver1, receiver2);
    }

    @Override
    public KProperty2.Getter getGetter() {
        return ((KProperty2)this.getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver1, Object receiver2) {
        // Forwards both receivers to get in the same order.
        return this.get(receiver1, receiver2);
    }

    /**
     * Passes the owner class, name, signature and flags to the superclass; the no-argument
     * constructor leaves them to the superclass defaults.
     */
    @SinceKotlin(
            version = "1.4"
    )
    public PropertyReference2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
