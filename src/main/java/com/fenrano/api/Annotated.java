package com.fenrano.api;

import java.lang.annotation.Annotation;

/**
 * An element which can have annotations.
 */
public interface Annotated {

    /**
     * Returns the specified annotation if the element has it.
     */
    <T extends Annotation> T getAnnotation(Class<T> annotationType);

    /**
     * Returns the annotations of the element.
     */
    Annotation [] getAnnotations();
}
