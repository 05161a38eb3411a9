/*
 * Exception raised when an expression should have produced a date/time value. Every structured
 * constructor passes the label "date/time" and a one-element array holding FreeMarker's
 * TemplateDateModel class to ExpressionException. That class is looked up by name once, during
 * static initialization, so FreeMarker must be on the classpath before this type is first used.
 */
package com.fenrano.api;

public class DateTimeTypeException extends ExpressionException {
    public static Class templateDateModelClass;
    public static final Class[] DATE_MODEL_CLASSES;

    // TemplateDateModel 的 Class 对象只加载一次并缓存
    static {
        // While this class is being initialized, templateDateModelClass is still null, so the
        // lookup below always runs here and its result is cached in both static fields.
        Class[] classes = new Class[1];
        Class dateModelClass = templateDateModelClass;
        if (dateModelClass == null) {
            dateModelClass = loadClass("freemarker.template.TemplateDateModel");
            templateDateModelClass = dateModelClass;
        }
        classes[0] = dateModelClass;
        DATE_MODEL_CLASSES = classes;
    }

    public DateTimeTypeException(ConfigContext env) {
        super(env, "Expecting date/time value here");
    }

    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrows the checked ClassNotFoundException as an unchecked NoClassDefFoundError
            // with the original as its cause, so a missing class makes initialization of this type
            // fail.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    public DateTimeTypeException(String msg, ConfigContext env) {
        super(env, msg);
    }

    public DateTimeTypeException(JsonNode expression, BaseSource seq, ConfigContext env) throws ReferenceException {
        super(expression, seq, "date/time", DATE_MODEL_CLASSES, env);
    }

    public DateTimeTypeException(JsonNode expression, BaseSource seq, String tip, ConfigContext env) throws ReferenceException {
        super(expression, seq, "date/time", DATE_MODEL_CLASSES, tip, env);
    }

    public DateTimeTypeException(JsonNode expression, BaseSource seq, String[] tips, ConfigContext env) throws ReferenceException {
        super(expression, seq, "date/time", DATE_MODEL_CLASSES, tips, env);
    }
}
