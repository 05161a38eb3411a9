package com.fenrano.api;

/**
 * Maps the objects of one Java type to template values.
 */
public interface ClassMapper {
}
