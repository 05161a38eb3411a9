package com.fenrano.api;

/**
 * The left side of a "." was null or missing, or was not a hash.
 */
public class MissingValueException extends ExpressionException {
    public MissingValueException(JsonNode expression, Value value, ConfigContext env) {
        super(env, describe(expression, value));
    }

    public static String describe(JsonNode expression, Value value) {
        String source = expression != null ? expression.toSource() : "?";
        if (value == null) {
            return "The following has evaluated to null or missing:\n==> " + source;
        }
        return "Expected a hash, but this has evaluated to " + value.getClass().getName() + ":\n==> " + source;
    }
}
