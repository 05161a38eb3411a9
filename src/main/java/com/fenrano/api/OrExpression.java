/*
 * Models a logical OR of two nodes. It prints as "left || right", exposes the operands as children
 * 0 and 1, and clones by replacing a name in both operands.
 */
package com.fenrano.api;

/**
 * An expression node type representing the <code>||</code> operator.
 */
public final class OrExpression extends AbstractExpression {

  public final JsonNode left;
  public final JsonNode right;

  public OrExpression(JsonNode JsonNode, JsonNode JsonNode2) {
    this.left = JsonNode;
    this.right = JsonNode2;
  }

  @Override public String toSource() {
    return left.toSource() + " || " + right.toSource();
  }

  @Override public ChildNode getChildRole(int index) {
    return ChildNode.forIndex(index);
  }

  @Override public Object getChild(int index) {
    switch (index) {
    case 0:
      return left;
    case 1:
      return right;
    default:
      // Only indices 0 and 1 are valid, which matches getChildCount returning 2.
      throw new IndexOutOfBoundsException();
    }
  }

  @Override public JsonNode deepCloneReplacingInner(String name, JsonNode value, JsonNode.Mode2 context) {
    return new OrExpression(
        left.deepCloneReplacing(name, value, context),
        right.deepCloneReplacing(name, value, context));
  }

  @Override public boolean evalToBoolean(ConfigContext env) throws TemplateRuntimeException {
    // Java's || short-circuits, so right is evaluated only when left yields false.
    return left.evalToBoolean(env) || right.evalToBoolean(env);
  }

  @Override public boolean isLiteral() {
    // && binds tighter than ||, so this is true with a constant value or when both operands are
    // literal.
    return constantValue != null || left.isLiteral() && right.isLiteral();
  }

  @Override public String getSymbol() {
    return "||";
  }

  @Override public int getChildCount() {
    return 2;
  }
}
