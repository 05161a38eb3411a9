/*
 * Signals a stop instruction during template execution, and prefixes its stack trace with that
 * message and any cause given.
 */
package com.fenrano.api;

import java.io.PrintStream;
import java.io.PrintWriter;

public class StopInstructionException
  extends TemplateRuntimeException
{

  public StopInstructionException(ConfigContext env)
  {
    super(env);
  }

  @Override
  public void printStackTrace(PrintWriter pw)
  {
    // Locking the writer keeps the header and trace together for other writers that also lock it.
    // A null or empty message prints only the header line; a message "x" adds a second line,
    // "Cause given: x".
    synchronized (pw) {
      String cause = getMessage();
      pw.print("Encountered stop instruction");
      if ((cause != null) && (!cause.equals(""))) {
        pw.println("\nCause given: " + cause);
      } else {
        pw.println();
      }
      super.printStackTrace(pw);
    }
  }

  @Override
  public void printStackTrace(PrintStream ps)
  {
    synchronized (ps) {
      String cause = getMessage();
      ps.print("Encountered stop instruction");
      if ((cause != null) && (!cause.equals(""))) {
        ps.println("\nCause given: " + cause);
      } else {
        ps.println();
      }
      super.printStackTrace(ps);
    }
  }

  public StopInstructionException(ConfigContext env, String causeDescription) {
    super(causeDescription, env);
  }
}
