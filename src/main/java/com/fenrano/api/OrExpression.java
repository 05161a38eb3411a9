package com.fenrano.api;

/**
 * An expression node type representing the <code>||</code> operator.
 */
public final class OrExpression extends BooleanNode {

  public final JsonNode left;
  public final JsonNode right;

  public OrExpression(JsonNode JsonNode, JsonNode JsonNode2) {
    this.left = JsonNode;
    this.right = JsonNode2;
  }

  @Override public String describe() {
    return left.describe() + " || " + right.describe();
  }

  @Override public ChildNode getChildType(int index) {
    return ChildNode.forIndex(index);
  }

  @Override public Object getOperand(int index) {
    switch (index) {
    case 0:
      return left;
    case 1:
      return right;
    default:
      throw new IndexOutOfBoundsException();
    }
  }

  @Override public JsonNode substitute(String name, JsonNode value, JsonNode.SubstitutionMode context) {
    // Builds a new node, so this one keeps its original operands.
    return new OrExpression(
        left.deepSubstitute(name, value, context),
        right.deepSubstitute(name, value, context));
  }

  @Override public boolean evaluate(ConfigContext env) throws TemplateRuntimeException {
    // Short-circuits: when left is true, right is never evaluated, so its exceptions are not
    // raised.
    return left.evaluate(env) || right.evaluate(env);
  }

  @Override public boolean isConstant() {
    // && binds tighter than ||: constant when constantValue is set, or when both operands are
    // constant.
    return constantValue != null || left.isConstant() && right.isConstant();
  }

  @Override public String getSymbol() {
    return "||";
  }

  @Override public int getPrecedence() {
    return 2;
  }
}
