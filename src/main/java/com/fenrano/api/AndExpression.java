/*
 * Represents a logical AND of two child nodes. It renders back to source as "left && right" and
 * evaluates with Java's short-circuit &&. It exposes the two operands as children 0 and 1 for tree
 * walking and cloning.
 */
package com.fenrano.api;

public final class AndExpression extends AbstractExpression {
    public final JsonNode left;
    public final JsonNode right;

    public AndExpression(JsonNode left, JsonNode right) {
        super();
        this.left = left;
        this.right = right;
    }

    @Override
    public String toSource() {
        return this.left.toSource() + " && " + this.right.toSource();
    }

    @Override
    public boolean evalToBoolean(ConfigContext env) throws TemplateRuntimeException
    {
        // Short-circuits: when left is false, right is never evaluated, so its errors or side
        // effects do not occur.
        return this.left.evalToBoolean(env) && this.right.evalToBoolean(env);
    }

    @Override
    public boolean isLiteral()
    {
        // Counts as literal when the inherited constantValue is already set, or when both operands
        // are literal.
        return constantValue != null
                || (this.left.isLiteral() && this.right.isLiteral());
    }

    @Override
    public String getSymbol() {
        return "&&";
    }

    @Override
    public int getChildCount() {
        return 2;
    }

    @Override
    public Object getChild(int idx) {
        switch(idx) {
            case 0: return this.left;
            case 1: return this.right;
            default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public ChildNode getChildRole(int idx) {
        return ChildNode.forIndex(idx);
    }

    @Override
    public JsonNode deepCloneReplacingInner(String var, JsonNode bindTc, JsonNode.Mode2 z) {
        // Rebuilds the node from deep clones of both operands, each made with the same var, bindTc
        // and z arguments.
        return new AndExpression(this.left.deepCloneReplacing(var, bindTc, z), this.right.deepCloneReplacing(var, bindTc, z));
    }

}
