package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder class to construct a series of error handlers, to compose an error handler out of them
 */
public class ErrorHandlerChain {
  public final List<Matcher2<?>> handlers = new ArrayList<Matcher2<?>>();

  /** Build one handler from the stored ones: the single handler itself, or a combination of all */
  private Matcher2<Throwable> buildHandler() {
    Matcher2<Throwable> result;
    // A single handler is returned as is, without combining. With no handlers, an empty list goes
    // to combine.
    if (handlers.size() == 1) {
      result = asThrowableHandler(handlers.get(0));
    } else {
      result = ErrorHandlerFactory.combine(copyHandlers());
    }
    return result;
  }

  private List<Matcher2<? super Throwable>> copyHandlers() {
    // The list is cast unchecked to Throwable handlers. Copying it means handlers added later do
    // not change an already built handler.
    return new ArrayList<Matcher2<? super Throwable>>((List<? extends Matcher2<? super Throwable>>) handlers);
  }


  public void addHandler(Matcher2<?> handler) {
    handlers.add(handler);
  }

  /** Convert this builder into the error handler fit to be called externally*/
  public Matcher2<Throwable> toErrorHandler() {
    return ErrorHandlerUtils.wrap(buildHandler());
  }

  /** Whether any handler has been added to this instance */
  public boolean hasHandlers() {
    return (! handlers.isEmpty() );
  }

  /** The stored handlers are of unknown type, so the cast to a Throwable handler is unchecked */
  @SuppressWarnings("unchecked")
  private Matcher2<Throwable> asThrowableHandler(Matcher2<?> handler) {
    return (Matcher2<Throwable>) handler;
  }
}
