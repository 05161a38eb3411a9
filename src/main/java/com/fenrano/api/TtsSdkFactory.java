/*
 * A zero-argument Kotlin function object whose shared INSTANCE returns a new TtsSdkImpl each time
 * it is invoked.
 */
package com.fenrano.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TtsSdkFactory extends Lambda implements Function0 {
    public static final TtsSdkFactory INSTANCE = new TtsSdkFactory();
    
    public TtsSdkFactory() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return new TtsSdkImpl();
    }
}
