package com.fenrano.api;

import java.io.Writer;

/**
 * Decides what happens with an error raised while a template runs: print it, swallow it or
 * rethrow it.
 */
public interface TemplateErrorHandler {
    void handleTemplateException(TemplateRuntimeException te, ConfigContext env, Writer out)
            throws TemplateRuntimeException;
}
