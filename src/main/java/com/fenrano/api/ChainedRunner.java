/*
 * Composes a JUnit Statement with each RouteTransformer in turn. The chain is built once in the
 * constructor, and evaluate() runs its outermost statement.
 */
package com.fenrano.api;

import org.junit.runner.Description;
import org.junit.runners.model.Statement;

public class ChainedRunner extends Statement {
    public final Statement chain;

    public ChainedRunner(Statement statement, Iterable<RouteTransformer> iterable, Description testDescription) {
        this.chain = buildChain(statement, iterable, testDescription);
    }

    public static Statement buildChain(Statement statement, Iterable<RouteTransformer> iterable, Description testDescription) {
        Statement result = statement;
        // Each transformer wraps the previous result, so the last one in the iterable runs
        // outermost; an empty iterable returns the statement unchanged.
        for (RouteTransformer routeTransformer : iterable) {
            result = routeTransformer.transform(result, testDescription);
        }
        return result;
    }

    @Override
    public void evaluate() throws Throwable {
        this.chain.evaluate();
    }
}
