/*
 * Minimal logging abstraction with a standard-output implementation and a java.util.logging
 * implementation. LoggerFactory2 uses the LoggerBridge delegate when the bridge is available and
 * otherwise falls back to console output.
 */
package com.fenrano.api;

import java.util.logging.Level;
import java.util.logging.Logger;

public interface Logger6 {
   void log(Level level, String msg, Throwable ex);

   void log(Level level, String msg);

   class ConsoleLogger implements Logger6 {
      @Override
      public void log(Level level, String msg, Throwable ex) {
         System.out.println((new StringBuffer()).append("[").append(level).append("] ").append(msg).toString());
         ex.printStackTrace(System.out);
      }

      @Override
      public void log(Level level, String msg) {
         System.out.println((new StringBuffer()).append("[").append(level).append("] ").append(msg).toString());
      }
   }

   class JulLogger implements Logger6 {
      public final Logger logger;

      /**
       * The logger is looked up once by name and stored, so every call on this instance goes to
       * that one java.util.logging Logger.
       */
      public JulLogger(String name) {
         this.logger = Logger.getLogger(name);
      }

      @Override
      public void log(Level level, String msg, Throwable ex) {
         this.logger.log(level, msg, ex);
      }

      @Override
      public void log(Level level, String msg) {
         this.logger.log(level, msg);
      }
   }

   class LoggerFactory2 {
      /**
       * When the bridge is unavailable, each call returns a new ConsoleLogger rather than a shared
       * one.
       */
      public static Logger6 getInstance() {
         if (LoggerBridge.isAvailable()) {
            return LoggerBridge.instance().delegate;
         }
         return new ConsoleLogger();
      }
   }
}
