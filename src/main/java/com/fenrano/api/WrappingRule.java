package com.fenrano.api;

import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Wraps a statement so that {@link #beforeRun()} is called before it and
 * {@link #afterRun()} is called after it, even when the statement fails.
 */
public abstract class WrappingRule implements RouteTransformer {

    private Statement wrapStatement(final Statement statement) {
        try {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    // beforeRun sits outside the try, so if it throws, neither the statement nor
                    // afterRun runs.
                    beforeRun();
                    try {
                        statement.evaluate();
                    } finally {
                        afterRun();
                    }
                }
            };
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Statement transform(Statement route, Description target) {
        return wrapStatement(route);
    }

    // Called after the wrapped statement has run
    public void afterRun() {

    }

    // Called before the wrapped statement runs
    public void beforeRun() throws Throwable {

    }

    /**
     * The cast to T is erased, so the throwable is thrown as-is, checked or not. The return type
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
