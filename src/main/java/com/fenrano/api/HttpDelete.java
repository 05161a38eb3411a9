package com.fenrano.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service method sent as HTTP DELETE, with its body's content type and extra
 * "Name: value" headers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpDelete {
    String contentType() default "application/x-www-form-urlencoded";

    String[] headers() default {};
}
