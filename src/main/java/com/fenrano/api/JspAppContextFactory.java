/*
 * JSP 2.1 variant of CustomJspFactory. It reports version "2.1" and exposes a static key formed
 * from a factory class name plus "#jspAppContext".
 */
package com.fenrano.api;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspApplicationContext;

public class JspAppContextFactory extends CustomJspFactory {
    public static final String jspAppContextKey;
    public static Class factoryClass;

    @Override
    public String getVersionName() {
        return "2.1";
    }

    public JspApplicationContext getJspApplicationContext(ServletContext servletContext) {
        throw null;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
     * the original as its cause, so the static initializer can call this without a try block.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // The key is built from the JSP 2.1 factory's class name, loaded lazily and cached
    static {
        StringBuffer stringBuffer = new StringBuffer();
        Class cls = factoryClass;
        if (cls == null) {
            cls = loadClass("freemarker.ext.jsp.FreeMarkerJspFactory21");
            factoryClass = cls;
        }
        // This produces "freemarker.ext.jsp.FreeMarkerJspFactory21#jspAppContext".
        jspAppContextKey = stringBuffer.append(cls.getName()).append("#jspAppContext").toString();
    }
}
