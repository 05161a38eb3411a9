package com.fenrano.api;

import kotlin.SinceKotlin;

public class ReflectiveReference extends t42 {
    /**
     * Passes 1 as the last argument unless owner is a t82, then 0. There is no receiver.
     */
    public ReflectiveReference(int arity, x82 owner, String name, String signature) {
        super(arity, d42.NO_RECEIVER, ((g42)owner).k(), name, signature, !(owner instanceof t82) ? 1 : 0);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public ReflectiveReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, d42.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public ReflectiveReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
