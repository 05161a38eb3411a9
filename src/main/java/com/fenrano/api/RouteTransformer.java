package com.fenrano.api;

/**
 * Takes a statement and its description and returns the statement to use instead.
 */
public interface RouteTransformer {
  TestStatement transform(TestStatement s, TestDescription desc);
}
