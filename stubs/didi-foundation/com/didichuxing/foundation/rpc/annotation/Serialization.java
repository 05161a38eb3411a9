/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc.annotation;

import com.fenrano.api.StreamOpener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The encoder of a service method's request body.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Serialization {
    Class<? extends StreamOpener<?>> value();
}
