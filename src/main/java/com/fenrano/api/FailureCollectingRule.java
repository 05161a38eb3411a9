/*
 * Wraps a test statement so lifecycle hooks run around it: start, then finish, failure or error,
 * and always end. A hook's own exceptions are caught and collected instead of thrown, so later
 * hooks still run. The statement's throwable and all hook failures go into one list, which
 * MultipleFailureException.assertEmpty checks at the very end.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;
import org.junit.internal.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runners.model.Statement;

public abstract class FailureCollectingRule implements RouteTransformer {

    /**
     * Each static runner forwards to a private catch method that runs the hook and adds anything
     * it throws to the shared list.
     */
    public static void runOnStart(FailureCollectingRule rule, Description description, List<Throwable> throwables) {
        rule.catchOnStart(description,throwables);
    }


    public static void runOnFinish(FailureCollectingRule rule, Description description, List<Throwable> throwables) {
        rule.catchOnFinish(description,throwables);
    }

    public static void runOnFailure(FailureCollectingRule rule, AssumptionViolatedException e, Description description, List<Throwable> throwables) {
        rule.catchOnFailure(e,description,throwables);
    }

    public static void runOnError(FailureCollectingRule rule, Throwable e, Description description, List<Throwable> throwables) {
        rule.catchOnError(e,description,throwables);
    }

    public static void runOnEnd(FailureCollectingRule rule, Description description, List<Throwable> throwables) {
        rule.catchOnEnd(description,throwables);
    }

    public void onStart(Description description) {}

    /**
     * Catches Throwable, so Errors from the hook are collected too, and onEnd still runs after a
     * failing onError.
     */
    private void catchOnError(Throwable e, Description description, List<Throwable> throwables) {
        try {
            onError(e, description);
        } catch (Throwable t) {
            throwables.add(t);
        }
    }

    private void catchOnEnd(Description description,List<Throwable> throwables) {
        try {
            onEnd(description);
        } catch (Throwable t) {
            throwables.add(t);
        }
    }

    private void catchOnFailure(AssumptionViolatedException e, Description description, List<Throwable> throwables) {
        try {
            // AssumptionViolatedException goes to onAssumptionFailure. Its default forwards to onFailure, so
            // subclasses that override only onFailure still see it.
            if (e instanceof AssumptionViolatedException) {
                onAssumptionFailure((AssumptionViolatedException) e, description);
            } else {
                onFailure(e, description);
            }
        } catch (Throwable t) {
            throwables.add(t);
        }
    }

    private void catchOnStart(Description description,List<Throwable> throwables) {
        try {
            onStart(description);
        } catch (Throwable t) {
            throwables.add(t);
        }
    }

    private void catchOnFinish(Description description,List<Throwable> throwables) {
        try {
            onFinish(description);
        } catch (Throwable t) {
            throwables.add(t);
        }
    }

    /**
     * Only builds the wrapping Statement; no hook runs until evaluate is called.
     */
    @Override
    public Statement transform(final Statement statement, final Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // The order is onStart, then the statement, then onFinish only if the statement
                // passed. An AssumptionViolatedException goes to the failure hooks and any other throwable to
                // onError. onEnd always runs. The statement's throwable is added before its hook
                // runs, so it comes before that hook's own failures.
                List<Throwable> throwables = new ArrayList<Throwable>();
                runOnStart(FailureCollectingRule.this,  description, throwables);
                try {
                    statement.evaluate();
                    // onFinish sits inside the try, but catchOnFinish already collects its
                    // failures, so they never reach the catch clauses or onError.
                    runOnFinish(FailureCollectingRule.this, description, throwables);
                } catch (AssumptionViolatedException e) {
                    throwables.add(e);
                    runOnFailure(FailureCollectingRule.this, e, description, throwables);
                } catch (Throwable t) {
                    throwables.add(t);
                    runOnError(FailureCollectingRule.this, t, description, throwables);
                } finally {
                    runOnEnd(FailureCollectingRule.this, description, throwables);
                }
                // Throws nothing for an empty list, the throwable itself for one entry, or a
                // MultipleFailureException for several. For example, the statement throws X and
                // onError throws Y, so the list is [X, Y] and a MultipleFailureException results.
                MultipleFailureException.assertEmpty(throwables);
            }
        };
    }


    /**
     * Empty by default; reached from transform only through onAssumptionFailure's default
     * forwarding.
     */
    @Deprecated
    public void onFailure(AssumptionViolatedException e, Description description) {}

    public void onAssumptionFailure(AssumptionViolatedException e, Description description) {
        onFailure(e, description);
    }

    public void onError(Throwable e, Description description) {}

    /**
     * Runs only when the statement returned normally.
     */
    public void onFinish(Description description) {

    }

    public void onEnd(Description description) {}
}
