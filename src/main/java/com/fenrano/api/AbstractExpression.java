package com.fenrano.api;

/**
 * An expression whose value is a boolean: evaluate gives BooleanValue.TRUE or FALSE from
 * evalToBoolean.
 */
public abstract class AbstractExpression extends JsonNode {

    @Override
    public abstract boolean evalToBoolean(ConfigContext env) throws TemplateRuntimeException;

    @Override
    public Value evaluate(ConfigContext env) throws TemplateRuntimeException {
        return evalToBoolean(env) ? BooleanValue.TRUE : BooleanValue.FALSE;
    }
}
