/*
 * JSP factory variant that reports version name "2.0" and refuses to supply an application
 * context, throwing UnsupportedOperationException on every such request.
 */
package com.fenrano.api;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspApplicationContext;

public class VersionTwoDescriptor extends CustomJspFactory {
    @Override
    public String getVersionName() {
        return "2.0";
    }

    /**
     * JSP 2.0 has no application context (it came with JSP 2.1).
     */
    @Override
    public JspApplicationContext getJspApplicationContext(ServletContext servletContext) {
        throw new UnsupportedOperationException("JSP 2.0 has no JspApplicationContext");
    }
}
