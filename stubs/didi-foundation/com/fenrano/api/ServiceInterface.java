/*
 * Stand-in for the DiDi foundation SPI marker annotation (no registry serves it): marks an
 * interface whose implementations ServiceLocator finds.
 */
package com.fenrano.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceInterface {
}
