/*
 * Builds template errors for a value of the wrong type. The public constructors either take a
 * ready message or pass expression, value and expected types into describe, which assembles the
 * text handed to the superclass with the context. A missing value becomes a ReferenceException
 * instead, thrown out of the constructor.
 */
package com.fenrano.api;

/**
 * An expression evaluated to a value of another type than the one expected there.
 */
public class ExpressionException extends TemplateRuntimeException {

    public ExpressionException(ConfigContext env, String description) {
        super(description, env);
    }

    public ExpressionException(ConfigContext env, ErrorDescription description) {
        // A null description yields a null message rather than the text "null".
        super(description != null ? description.toString() : null, env);
    }

    public ExpressionException(JsonNode expression, BaseSource value, String expectedTypes, Class[] expectedTypeClasses,
                               ConfigContext env) throws ReferenceException {
        // The cast selects the String[] overload; an uncast null would match both the String and
        // String[] constructors and fail to compile.
        this(expression, value, expectedTypes, expectedTypeClasses, (String[]) null, env);
    }

    public ExpressionException(JsonNode expression, BaseSource value, String expectedTypes, Class[] expectedTypeClasses,
                               String tip, ConfigContext env) throws ReferenceException {
        // A single tip is wrapped in a one-element array so every path ends in the array
        // constructor; null means no tips.
        this(expression, value, expectedTypes, expectedTypeClasses, tip != null ? new String[]{tip} : null, env);
    }

    public ExpressionException(JsonNode expression, BaseSource value, String expectedTypes, Class[] expectedTypeClasses,
                               String[] tips, ConfigContext env) throws ReferenceException {
        super(describe(expression, value, expectedTypes, expectedTypeClasses, tips, env), env);
    }

    /**
     * A null value means the expression was null or missing, which is a ReferenceException.
     */
    public static String describe(JsonNode expression, BaseSource value, String expectedTypes, Class[] expectedTypeClasses,
                                  String[] tips, ConfigContext env) throws ReferenceException {
        // Checked first, so no message is built for a missing value and typeNameOf never sees
        // null.
        if (value == null) {
            throw new ReferenceException(expression, env);
        }
        StringBuffer sb = new StringBuffer();
        // For expectedTypes "string" and classes {String.class, null}, the text reads "Expected a
        // string, but this has evaluated to <class> (expected type: java.lang.String or null):",
        // then "==> " and the expression's source.
        sb.append("Expected a ").append(expectedTypes).append(", but this has evaluated to ")
                .append(typeNameOf(value));
        if (expectedTypeClasses != null && expectedTypeClasses.length > 0) {
            sb.append(" (expected type: ");
            for (int i = 0; i < expectedTypeClasses.length; i++) {
                if (i != 0) {
                    sb.append(" or ");
                }
                sb.append(expectedTypeClasses[i] != null ? expectedTypeClasses[i].getName() : "null");
            }
            sb.append(')');
        }
        sb.append(":\n==> ").append(expression != null ? expression.toSource() : "?");
        if (tips != null) {
            // Each non-null tip gets its own line; null entries are skipped.
            for (String tip : tips) {
                if (tip != null) {
                    sb.append("\nTip: ").append(tip);
                }
            }
        }
        return sb.toString();
    }

    /**
     * The value's class, and for a wrapper also the class of the Java object it holds.
     */
    public static String typeNameOf(BaseSource value) {
        String name = value.getClass().getName();
        if (value instanceof IteratorWrapper) {
            // A null wrapped object prints as "(wrapper of null)".
            Object wrapped = ((IteratorWrapper) value).object;
            name = name + " (wrapper of " + (wrapped == null ? "null" : wrapped.getClass().getName()) + ")";
        }
        return name;
    }
}
