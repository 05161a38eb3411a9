/*
 * Gives a JspFactory whose page-context methods always throw UnsupportedOperationException. Engine
 * info is a LightInfoWrapper built around this factory, and subclasses must supply getVersionName.
 */
package com.fenrano.api;

import javax.servlet.Servlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/**
 * {@link JspFactory} 的抽象子类，需要实现 {@link #getVersionName()}。
 *
 */
public abstract class CustomJspFactory extends JspFactory {
    public PageContext getPageContext(Servlet servlet, ServletRequest request,
                                       ServletResponse response, String errorPageURL, boolean needsSession,
                                       int buffer, boolean autoflush) {
        throw new UnsupportedOperationException();
    }

    public void releasePageContext(PageContext context) {
        throw new UnsupportedOperationException();
    }


    public JspEngineInfo getEngineInfo() {
        // A new wrapper is created on every call, each holding this factory.
        return new LightInfoWrapper(this);
    }

    public abstract String getVersionName();
}
