/*
 * Stand-in for the DiDi foundation SPI annotation (com.didichuxing.foundation.spi), which no
 * registry serves: it names the interface a class provides and the alias it is known by.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> value();

    String alias() default "";

    int priority() default 0;
}
