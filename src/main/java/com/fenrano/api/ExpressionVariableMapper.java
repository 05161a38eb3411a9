package com.fenrano.api;

import javax.el.ValueExpression;
import javax.el.VariableMapper;

public class ExpressionVariableMapper extends VariableMapper {
    public final ExpressionEvaluator.EvaluationContext bindings;

    public ExpressionVariableMapper(ExpressionEvaluator.EvaluationContext context) {
        this.bindings = context;
    }

    public ValueExpression resolveVariable(String str) {
        // A missing variable yields null; a found value becomes a constant expression typed by its
        // runtime class.
        Object value = ((ExpressionEvaluator.EvaluationContext) null).variablesOf(this.bindings).getVariable(str);
        if (value == null) {
            return null;
        }
        return ExpressionEvaluator.getExpressionFactory().createValueExpression(value, value.getClass());
    }

    public ValueExpression setVariable(String str, ValueExpression valueExpression) {
        // Returns the previous binding or null. The new expression is evaluated once now, and its
        // value is stored in place of the expression.
        ValueExpression previous = resolveVariable(str);
        ((ExpressionEvaluator.EvaluationContext) null).variablesOf(this.bindings).setVariable(str, valueExpression.getValue(this.bindings));
        return previous;
    }
}
