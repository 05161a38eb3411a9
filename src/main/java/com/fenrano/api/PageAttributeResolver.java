/*
 * Exposes JSP page context attributes as named values, each wrapped by the default Resource
 * instance.
 */
package com.fenrano.api;

import javax.servlet.jsp.PageContext;

public class PageAttributeResolver implements ValueTree {
    /**
     * Values 1 to 4 match the JSP page, request, session and application scopes; -1 means search
     * all of them.
     */
    public static final int SCOPE_ANY = -1;
    public static final int SCOPE_APPLICATION = 4;
    public static final int SCOPE_PAGE = 1;
    public static final int SCOPE_REQUEST = 2;
    public static final int SCOPE_SESSION = 3;
    public final PageContext pageContext;
    public final int scope;

    @Override
    public boolean isEmpty() {
        // Reports non-empty unconditionally, even when no attribute exists.
        return false;
    }

    public PageAttributeResolver(PageContext pageContext, int scope) {
        this.pageContext = pageContext;
        this.scope = scope;
    }

    @Override
    public Value get(String name) throws ValueException {
        int scope = this.scope;
        return Resource.getDefaultInstance().wrap(scope == -1 ? this.pageContext.findAttribute(name) : this.pageContext.getAttribute(name, scope));
    }
}
