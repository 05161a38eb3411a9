/*
 * Reports the wrapped CustomJspFactory's version name as the JSP specification version through the
 * JspEngineInfo type.
 */
package com.fenrano.api;

import javax.servlet.jsp.JspEngineInfo;

public class LightInfoWrapper extends JspEngineInfo {
    public final CustomJspFactory source;

    public LightInfoWrapper(CustomJspFactory source) {
        this.source = source;
    }

    @Override
    public String getSpecificationVersion() {
        return source.getVersionName();
    }
}
