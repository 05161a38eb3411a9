/*
 * Kotlin function references whose constructors forward arity, receiver, owner class, name,
 * signature and flags to FunctionReference.
 */
package com.fenrano.api;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceImpl extends FunctionReference {
    /**
     * Passes 1 as the last argument unless owner is a KClass, then 0. There is no receiver.
     */
    public FunctionReferenceImpl(int arity, KDeclarationContainer owner, String name, String signature) {
        // owner must be a ClassBasedDeclarationContainer, or the cast throws ClassCastException
        // before the superclass constructor runs.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        // NO_RECEIVER marks the reference as unbound, so the receiver is supplied on each call.
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Binds the given receiver to the reference, for references taken on an instance.
        super(arity, receiver, owner, name, signature, flags);
    }
}
