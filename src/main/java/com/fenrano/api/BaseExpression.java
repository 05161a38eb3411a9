package com.fenrano.api;

/**
 * An interpolation (${...} or #{...}): an element that outputs the value of an expression.
 */
public abstract class BaseExpression extends BaseNode {

    /**
     * The interpolation as source; inStringLiteral escapes it for use inside a string literal.
     */
    public abstract String describe(boolean canonical, boolean inStringLiteral);

    @Override
    public String toMarkup(boolean withBrackets) {
        return describe(withBrackets, false);
    }
}
