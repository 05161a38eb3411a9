package com.fenrano.api;

public class ChainedRunner extends Statement {
    public final Statement chain;

    public ChainedRunner(Statement statement, Iterable<RouteTransformer> iterable, TestDescription testDescription) {
        this.chain = buildChain(statement, iterable, testDescription);
    }

    /**
     * Each transformer wraps the previous result, so the last transformer's statement is the one
     * evaluated; an empty iterable returns the statement unchanged.
     */
    public static Statement buildChain(Statement statement, Iterable<RouteTransformer> iterable, TestDescription testDescription) {
        Statement result = statement;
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
