package com.fenrano.api;

/**
 * An expression of a template (the node of its expression tree).
 */
public abstract class JsonNode {
    // Value of the expression when it is a constant and was already computed; null otherwise.
    public Value constantValue;

    /**
     * The expression as it would be written in the template.
     */
    public abstract String toSource();

    /**
     * The operator or node-type symbol shown in tree dumps, e.g. "&&".
     */
    public abstract String getSymbol();

    public abstract int getChildCount();

    public abstract Object getChild(int index);

    public abstract ChildNode getChildRole(int index);

    /**
     * True when the value never changes, so it could be computed when the template is parsed.
     */
    public abstract boolean isLiteral();

    public abstract Value evaluate(ConfigContext env) throws TemplateRuntimeException;

    /**
     * Copies the expression tree with every reference to the variable name replaced by
     * replacement; subclasses copy their own node here.
     */
    public abstract JsonNode deepCloneReplacingInner(String name, JsonNode replacement, Mode2 mode);

    public final JsonNode deepCloneReplacing(String name, JsonNode replacement, Mode2 mode) {
        return deepCloneReplacingInner(name, replacement, mode);
    }

    public boolean evalToBoolean(ConfigContext env) throws TemplateRuntimeException {
        Value value = evaluate(env);
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).getAsBoolean();
        }
        throw typeError(value, "boolean", env);
    }

    public Number evalToNumber(ConfigContext env) throws TemplateRuntimeException {
        Value value = evaluate(env);
        if (value instanceof ExprVisitor) {
            return ((ExprVisitor) value).toNumber();
        }
        throw typeError(value, "number", env);
    }

    /**
     * The value as output text: strings as they are, numbers formatted for the environment's
     * locale.
     */
    public String evaluateToString(ConfigContext env) throws TemplateRuntimeException {
        Value value = evaluate(env);
        if (value instanceof XPathEmptyValue) {
            return ((XPathEmptyValue) value).asString();
        }
        if (value instanceof ExprVisitor) {
            return env.formatNumber(((ExprVisitor) value).toNumber());
        }
        throw typeError(value, "string or number", env);
    }

    public TemplateRuntimeException typeError(Value value, String expected, ConfigContext env) {
        if (value == null) {
            return new ReferenceException(this, env);
        }
        return new ExpressionException(env, "Expected a " + expected + ", but this has evaluated to "
                + value.getClass().getName() + ":\n==> " + toSource());
    }

    @Override
    public String toString() {
        return toSource();
    }

    /**
     * State of one deep copy with replacement: whether the replacement node was already used
     * once (later uses get their own copy).
     */
    public static class Mode2 {
        public boolean replacementAlreadyInUse;
    }
}
