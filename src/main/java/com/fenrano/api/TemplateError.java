package com.fenrano.api;

/**
 * The nested content (body) passed to a directive call.
 */
public interface TemplateError {
}
