/*
 * Writes a debug banner and the exception's error details to the given writer unless the config
 * suppresses error output, then rethrows the exception on every path.
 */
package com.fenrano.api;

import java.io.PrintWriter;
import java.io.Writer;

public final class DebugTemplateExceptionHandler implements TemplateErrorHandler {


    @Override
    public void handleTemplateException(TemplateRuntimeException te, ConfigContext config, Writer writerOut)
            throws TemplateRuntimeException {
        if (!config.isErrorOutputSuppressed()) {
            PrintWriter pw = writerOut instanceof PrintWriter ? (PrintWriter)writerOut : new PrintWriter(writerOut);
            pw.print("FreeMarker template error (DEBUG mode; use RETHROW in production!):\n");
            te.printErrorDetails(pw, false, true, true);
            // Flushing pushes the wrapper's buffered text through before the exception leaves.
            pw.flush();
        }

        throw te;
    }
}
