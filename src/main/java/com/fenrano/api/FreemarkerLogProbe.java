/*
 * Detects whether log4j's MDC is routed to SLF4J. The static initializer loads a tester class by
 * name and uses its name as the MDC key. isSlf4jBridged puts that key through log4j and reads it
 * back through SLF4J.
 */
package com.fenrano.api;

import org.apache.log4j.MDC;

public class FreemarkerLogProbe {

    public static Class testerClass;
    public static final String testerClassName;

    static {
        Class tester = testerClass;
        if (tester == null) {
            tester = loadClass("freemarker.log._Log4jOverSLF4JTester");
            testerClass = tester;
        }

        testerClassName = tester.getName();
    }

    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception is wrapped in an Error so the static initializer can call
            // this; a missing tester class makes initialization of this class fail.
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }

    // Puts a key into log4j's MDC and checks whether SLF4J's MDC sees it.
    public static final boolean isSlf4jBridged() {
        MDC.put(testerClassName, "");

        boolean bridged;
        try {
            // A non-null result means the value put through log4j is visible to SLF4J; the finally
            // block removes the key even if this read throws.
            bridged = org.slf4j.MDC.get(testerClassName) != null;
        } finally {
            MDC.remove(testerClassName);
        }

        return bridged;
    }
}
