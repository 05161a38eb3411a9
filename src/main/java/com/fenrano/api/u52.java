package com.fenrano.api;

import kotlin.SinceKotlin;

public abstract class u52 extends w52 implements h92 {
    public u52() {
    }

    @Override
    public s82 computeReflected() {
        return y52.v(this);
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public Object V(Object receiver1, Object receiver2) {
        // Goes through getReflected() cast to h92, which throws ClassCastException for any other
        // type.
        return ((h92)this.getReflected()).V(receiver1, receiver2);
    }

    @Override
    public h92.a getGetter() {
        return ((h92)this.getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver1, Object receiver2) {
        // Forwards both receivers to S in the same order.
        return this.S(receiver1, receiver2);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public u52(Class owner, String name, String signature, int flags) {
        super(d42.NO_RECEIVER, owner, name, signature, flags);
    }
}
