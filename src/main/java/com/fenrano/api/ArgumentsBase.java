package com.fenrano.api;

/**
 * Owner of the argument lists shown in overloaded-method error messages.
 */
public class ArgumentsBase {

    /**
     * An argument list turned lazily into text: "(" + the type name of each argument, comma
     * separated, + ")".
     */
    public abstract class Arguments extends LazyStringValue {
        public Arguments(Object[] args) {
            super(args);
        }

        public abstract String toTypeName(Object arg);

        @Override
        public String compute(Object source) {
            Object[] args = (Object[]) source;
            StringBuffer sb = new StringBuffer("(");
            for (int i = 0; i < args.length; i++) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(toTypeName(args[i]));
            }
            return sb.append(')').toString();
        }
    }
}
