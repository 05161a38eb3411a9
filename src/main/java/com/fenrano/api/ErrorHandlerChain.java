package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;
import org.hamcrest.Matcher;

import static org.hamcrest.CoreMatchers.allOf;
import static org.junit.internal.matchers.StacktracePrintingMatcher.isThrowable;

/**
 * Builder class to construct a series of error handlers, to compose an error handler out of them
 */
public class ErrorHandlerChain {
  public final List<Matcher<?>> handlers = new ArrayList<Matcher<?>>();

  /** Build one handler from the stored ones: the single handler itself, or a combination of all */
  private Matcher<Throwable> buildHandler() {
    Matcher<Throwable> result;
    // A single handler is returned as is, without combining. With no handlers, an empty list goes
    // to combine.
    if (handlers.size() == 1) {
      result = asThrowableHandler(handlers.get(0));
    } else {
      result = allOf(copyHandlers());
    }
    return result;
  }

  private List<Matcher<? super Throwable>> copyHandlers() {
    // The list is cast unchecked to Throwable handlers. Copying it means handlers added later do
    // not change an already built handler.
    return new ArrayList<Matcher<? super Throwable>>((List) handlers);
  }


  public void addHandler(Matcher<?> handler) {
    handlers.add(handler);
  }

  /** Convert this builder into the error handler fit to be called externally*/
  public Matcher<Throwable> toErrorHandler() {
    return isThrowable(buildHandler());
  }

  /** Whether any handler has been added to this instance */
  public boolean hasHandlers() {
    return (! handlers.isEmpty() );
  }

  /** The stored handlers are of unknown type, so the cast to a Throwable handler is unchecked */
  @SuppressWarnings("unchecked")
  private Matcher<Throwable> asThrowableHandler(Matcher<?> handler) {
    return (Matcher<Throwable>) handler;
  }
}
