package com.fenrano.api;

/**
 * An expression evaluated to null or to a missing variable where a value was needed.
 */
public class ReferenceException extends TemplateRuntimeException {
    public ReferenceException(String description, ConfigContext env) {
        super(description, env);
    }

    public ReferenceException(JsonNode expression, ConfigContext env) {
        super("The following has evaluated to null or missing:\n==> "
                + (expression != null ? expression.toSource() : "?"), env);
    }
}
