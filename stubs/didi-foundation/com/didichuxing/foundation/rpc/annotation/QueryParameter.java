/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
public @interface QueryParameter {
    String value() default "";
}
