/*
 * Wraps or replaces a JUnit Statement, given the test's Description.
 */
package com.fenrano.api;

import org.junit.runner.Description;
import org.junit.runners.model.Statement;

public interface RouteTransformer {
  Statement transform(Statement s, Description desc);
}
