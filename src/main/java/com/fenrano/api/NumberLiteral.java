/*
 * A leaf expression node for one fixed Number: it has no children, reports itself as a literal,
 * prints the Number's toString, and evaluates to a NumberValue around that same Number.
 */
package com.fenrano.api;

/*
 * Represents a literal number
 */

public final class NumberLiteral extends JsonNode implements ExprVisitor {

    public final Number value;

    public NumberLiteral(Number num) {
        super();
        value = num;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public boolean isLiteral() {
        return true;
    }

    @Override
    public ChildNode getChildRole(int i) {
        // With no children, every index, 0 included, throws.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object getChild(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public String toSource() {
        return value.toString();
    }

    @Override
    public String getSymbol() {
        return toSource();
    }

    public String describe() {
        return "the number: '" + value + "'";
    }

    @Override
    public Number toNumber() {
        return value;
    }

    @Override
    public Value evaluate(ConfigContext ec) {
        // The context is not read; each call wraps the stored Number in a new NumberValue.
        return new NumberValue(value);
    }

    @Override
    public JsonNode deepCloneReplacingInner(String key, JsonNode v, Mode2 mode) {
        // The key, replacement node and mode are ignored, since a leaf has no inner node; the copy
        // shares the same Number object.
        return new NumberLiteral(value);
    }

    /**
     * Formatting is left to the context and may differ from toSource.
     */
    @Override
    public String evaluateToString(ConfigContext state) {
        return state.formatNumber(value);
    }
}
