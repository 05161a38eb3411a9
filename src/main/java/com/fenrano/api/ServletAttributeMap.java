package com.fenrano.api;

import javax.servlet.GenericServlet;
import javax.servlet.ServletContext;

/**
 * Simple servlet attribute list wrapper.
 */
public final class ServletAttributeMap implements ValueTree {

  public final ServletContext servletContext;
  public final BaseResolver converter;
  /**
   * Null only when the object was built from a ServletContext.
   */
  public final GenericServlet servlet; // May be null

  /**
   * Constructs wrapper for a given servlet attribute list.
   *
   * @param servlet   servlet to wrap, may not be null
   * @param converter actual converter
   */
  public ServletAttributeMap(GenericServlet servlet, BaseResolver converter) {
    this.servlet = servlet;
    // getServletContext is called at once, so a null servlet fails here with NullPointerException.
    this.servletContext = this.servlet.getServletContext();
    this.converter = converter;
  }

  /**
   * Gets servlet.
   *
   * @return wrapper servlet
   */
  public final GenericServlet getServlet() {
    return servlet;
  }

  /**
   * Constructs wrapper for a given servlet attribute list.
   *
   * @param servletContext servlet context to wrap, may not be null
   * @param converter      actual converter
   */
  public ServletAttributeMap(ServletContext servletContext, BaseResolver converter) {
    this.servlet = null;
    this.servletContext = servletContext;
    this.converter = converter;
  }

  @Override
  public final Value get(String key) throws JsonException {
    // A missing attribute comes back as null and is still passed to the converter.
    Object result = this.servletContext.getAttribute(key);
    return this.converter.convert(result);
  }

  @Override
  public final boolean isEmpty() {
    // Empty means the context has no attribute names at all.
    return !this.servletContext.getAttributeNames().hasMoreElements();
  }
}
