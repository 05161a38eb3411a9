/*
 * Groups small functions that derive a value from the zero-based index reported by
 * FunctionCall.Arguments, or from whether it has a next item: index numbers, true/false tests,
 * odd/even labels and a round-robin chooser. Predicate subclasses only supply test, and the shared
 * final calculate turns its result into one of the two shared BooleanValue constants.
 */
package com.fenrano.api;

import java.util.List;

public class ExpressionFunctions {

    public static class IncrementFunction extends AbstractFunction {
        @Override
        public Value calculate(FunctionCall.Arguments arguments,
                            ConfigContext context) throws TemplateRuntimeException {
            // Shifts the zero-based index to one-based, so index 0 yields 1.
            return new NumberValue(arguments.getIndex() + 1);
        }
    }

    public static class IdentityFunction extends AbstractFunction {
        @Override
        public Value calculate(FunctionCall.Arguments arguments,
                            ConfigContext context) throws TemplateRuntimeException {
            return new NumberValue(arguments.getIndex());
        }
    }

    public static abstract class PredicateFunction extends AbstractFunction {
        public abstract boolean test(FunctionCall.Arguments arguments, ConfigContext context);

        @Override
        public final Value calculate(FunctionCall.Arguments arguments,
                                             ConfigContext context) throws TemplateRuntimeException {
            // Returns the shared TRUE/FALSE constants instead of allocating a new value on each
            // call.
            return test(arguments, context) ? BooleanValue.TRUE : BooleanValue.FALSE;
        }
    }

    public static class FlagPredicate extends PredicateFunction {
        @Override
        public boolean test(FunctionCall.Arguments arguments, ConfigContext context) {
            return arguments.hasNext();
        }
    }

    public static class NegatedFlagPredicate extends PredicateFunction {
        @Override
        public boolean test(FunctionCall.Arguments arguments, ConfigContext context) {
            return !arguments.hasNext();
        }
    }


    public static class ZeroPredicate extends PredicateFunction {
        @Override
        public boolean test(FunctionCall.Arguments arguments, ConfigContext context) {
            return arguments.getIndex() == 0;
        }
    }

    public static class OddPredicate extends PredicateFunction {
        @Override
        public boolean test(FunctionCall.Arguments arguments, ConfigContext context) {
            // Uses != 0 rather than == 1, so a negative odd index, whose remainder is -1, still
            // counts as odd.
            return arguments.getIndex() % 2 != 0;
        }
    }

    public static class EvenPredicate extends PredicateFunction {
        @Override
        public boolean test(FunctionCall.Arguments arguments, ConfigContext context) {
            return arguments.getIndex() % 2 == 0;
        }
    }

    public static class LowerOddEvenFunction extends AbstractFunction {
        public static final ScalarValue lowerEvenLabel = new ScalarValue("even"),
                lowerOddLabel = new ScalarValue("odd");
        @Override
        public Value calculate(FunctionCall.Arguments arguments,
                                   ConfigContext context) throws TemplateRuntimeException {

            // An even zero-based index maps to the "odd" label, as in one-based counting: index 0,
            // the first item, reads "odd" and index 1 reads "even".
            return arguments.getIndex() % 2 == 0 ? lowerOddLabel : lowerEvenLabel;
        }
    }

    public static class OddEvenFunction extends AbstractFunction {
        public static final ScalarValue evenLabel = new ScalarValue("Even"),
                oddLabel = new ScalarValue("Odd");
        @Override
        public Value calculate(FunctionCall.Arguments arguments,
                                   ConfigContext context) throws TemplateRuntimeException {

            // Same mapping as the lower-case version, with capitalized labels.
            return arguments.getIndex() % 2 == 0 ? oddLabel : evenLabel;
        }
    }

    public static class RoundRobinFunction extends AbstractFunction  {
        @Override
        public Value calculate(FunctionCall.Arguments arguments, ConfigContext context) throws TemplateRuntimeException {
            // Returns a callable list function rather than a value; it keeps the Arguments object
            // and reads its index only when exec runs, not when calculate runs.
            return new RoundRobinEvaluator(arguments);
        }

        /**
         * Being a non-static inner class, each evaluator also holds a reference to its enclosing
         * RoundRobinFunction.
         */
        public class RoundRobinEvaluator implements ListFunction {
            public final FunctionCall.Arguments counter;

            public RoundRobinEvaluator(FunctionCall.Arguments counter) {
                this.counter = counter;
            }

            @Override
            public Object exec(List args) throws ValueException {
                // The argument count is checked against a range of 1 to Integer.MAX_VALUE before
                // args.size() is used as a divisor below.
                checkArgCount(args, 1, Integer.MAX_VALUE);
                int currentCount = counter.getIndex();
                // Picks arguments cyclically by index: with three arguments, index 4 gives 4 % 3 =
                // 1, the second argument.
                return args.get(currentCount % args.size());
            }
        }
    }

}
