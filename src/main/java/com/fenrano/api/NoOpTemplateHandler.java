/*
 * Handles template errors by doing nothing, so the exception is swallowed and nothing reaches the
 * writer.
 */
package com.fenrano.api;

import java.io.Writer;

public final class NoOpTemplateHandler implements TemplateErrorHandler {

    @Override
    public void handleTemplateException(TemplateRuntimeException ee, ConfigContext ctx, Writer out) {
        // Do nothing
    }
}
