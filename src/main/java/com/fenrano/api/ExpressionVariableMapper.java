/*
 * Exposes an evaluation context's variables to javax.el. resolveVariable wraps a stored value in a
 * ValueExpression typed by the value's runtime class. setVariable evaluates the given expression
 * against the context and stores the result.
 */
package com.fenrano.api;

import javax.el.ValueExpression;
import javax.el.VariableMapper;

public class ExpressionVariableMapper extends VariableMapper {
    public final ExpressionEvaluator.EvaluationContext bindings;

    public ExpressionVariableMapper(ExpressionEvaluator.EvaluationContext context) {
        this.bindings = context;
    }

    public ValueExpression resolveVariable(String variable) {
        Object value = ((ExpressionEvaluator.EvaluationContext) null).variablesOf(this.bindings).getVariable(variable);
        // A variable that is missing or holds null is reported as unmapped.
        if (value == null) {
            return null;
        }
        return ExpressionEvaluator.getExpressionFactory().createValueExpression(value, value.getClass());
    }

    public ValueExpression setVariable(String variable, ValueExpression expression) {
        // The old binding is read first so it can be returned; the new one is stored as an
        // evaluated value, not as an expression.
        ValueExpression previous = resolveVariable(variable);
        ((ExpressionEvaluator.EvaluationContext) null).variablesOf(this.bindings).setVariable(variable, expression.getValue(this.bindings));
        return previous;
    }
}
