/*
 * Resolves EL variable names by searching the page, request, session and application scopes in
 * that order through PageContext.findAttribute, and returns null when no scope holds the name.
 */
package com.fenrano.api;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.VariableResolver;

public class PageVariableResolver implements VariableResolver {

    public final ClassLoaderHolder owner;

    public final PageContext pageContext;

    public PageVariableResolver(ClassLoaderHolder classLoaderHolder, PageContext pageContext) {
        this.owner = classLoaderHolder;
        this.pageContext = pageContext;
    }

    public Object resolveVariable(String pName) throws ELException {
        return this.pageContext.findAttribute(pName);
    }

}
