package com.fenrano.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.junit.internal.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;

/**
 * Runs the before-class hooks, then the action, and always the after-class hooks afterwards.
 *
 * <p>Hook failures are reported to the reporter; a failing before-class hook skips the action.
 */
@Deprecated
public class GuardedRunner {

  public final Runnable action;
  public TestClassInfo hookRegistry;
  public Description errorContext;
  public RunNotifier reporter;


  public GuardedRunner (RunNotifier reporter, TestClassInfo hook,
      Description errorContext, Runnable action) {
    this.reporter = reporter;
    this.hookRegistry = hook;
    this.errorContext = errorContext;
    this.action = action;
  }


  /** Execute every after-class hook and report each failure.
   */
  private void runCleanupHooks() {
    // A failing cleanup hook does not stop the remaining ones; each failure is reported
    // separately.
    for (Method cleanup : hookRegistry.getAfterClassMethods()) {
      try {
        // hooks are static, so no receiver is needed:
        cleanup.invoke(null);
      } catch (InvocationTargetException e) {
        // Unwrapped so the hook's own exception is reported, not the reflection wrapper.
        reportFailure(e.getTargetException());
      } catch (Throwable failure) {
        reportFailure(failure);
      }
    }
  }


  /** Execute the before-class hooks; skip exceptions abort silently, other failures are reported first.
   * @throws AbortException if any hook fails */
  private void runPreHooks() throws AbortException {
    try {
      for (Method prehook : hookRegistry.getBeforeClassMethods()) {
        try {
          prehook.invoke(null); // static method call
        } catch (InvocationTargetException e) {
          // Rethrowing the hook's own exception lets an AssumptionViolatedException reach the silent abort below
          // instead of being reported.
          throw e.getTargetException();
        }
      }
    } catch (AssumptionViolatedException skip) {
      // abort without reporting
      throw new AbortException();
    } catch (Throwable failure) {
      reportFailure(failure);
      // other failures are reported, then processing is aborted
      throw new AbortException();
    }
  }

  /** Report the failure together with this class' Description */
  public void reportFailure(Throwable failure) {
    reporter.fireTestFailure(new Failure(errorContext, failure));
  }

  /**
   * Cleanup hooks run in the finally block even when the action throws, and that exception still
   * propagates after cleanup. An AbortException from the before-class hooks only skips the action.
   */
  public void execute() {
    try {
      runPreHooks();
      runAction();
    } catch (AbortException e) {
    } finally {
      runCleanupHooks();
    }
  }

  public void runAction() {
    action.run();
  }
}
