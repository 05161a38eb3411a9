package com.fenrano.api;

import java.util.List;

/**
 * A built-in applied to a loop variable: computes its result from the loop's iteration state.
 */
public abstract class AbstractFunction {

    public abstract Value calculate(FunctionCall.Arguments arguments, ConfigContext context)
            throws TemplateRuntimeException;

    /**
     * Throws when the argument count is outside min..max.
     */
    public void checkArgCount(List args, int min, int max) throws ValueException {
        int count = args.size();
        if (count < min || count > max) {
            String expected = min == max ? String.valueOf(min)
                    : (max == Integer.MAX_VALUE ? "at least " + min : min + " to " + max);
            throw new ValueException("The method expects " + expected + " argument(s), but has received "
                    + count + ".");
        }
    }
}
