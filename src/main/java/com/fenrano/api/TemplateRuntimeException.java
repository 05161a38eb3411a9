package com.fenrano.api;

import java.io.PrintWriter;

/**
 * Error raised while a template runs.
 */
public class TemplateRuntimeException extends Exception {

    public TemplateRuntimeException(ConfigContext env) {
        this((String) null, (Throwable) null, env);
    }

    public TemplateRuntimeException(String description, ConfigContext env) {
        this(description, (Throwable) null, env);
    }

    public TemplateRuntimeException(Throwable cause, ConfigContext env) {
        this((String) null, cause, env);
    }

    public TemplateRuntimeException(String description, Throwable cause, ConfigContext env) {
        super(description, cause);
    }

    /**
     * Prints the message (after a heading line when asked) and, when asked, the Java stack trace.
     * The template stack is the message's own text here, so ftlStackTrace adds nothing more.
     */
    public void printErrorDetails(PrintWriter out, boolean heading, boolean ftlStackTrace, boolean javaStackTrace) {
        synchronized (out) {
            if (heading) {
                out.println("Template processing error:");
            }
            String message = getMessage();
            out.println(message != null ? message : getClass().getName());
            if (javaStackTrace) {
                out.println("----");
                out.println("Java stack trace (for programmers):");
                out.println("----");
                super.printStackTrace(out);
            }
        }
    }
}
