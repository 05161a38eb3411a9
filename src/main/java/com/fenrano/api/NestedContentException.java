/*
 * Runtime error raised when a construct gets nested body content it does not accept. checkNested
 * decides whether a template error should become this exception, and the four constructors all
 * lead to one that builds the message.
 */
package com.fenrano.api;

public class NestedContentException extends TemplateRuntimeException {
   public NestedContentException(ConfigContext env) {
      this((String)null, (Exception)null, env);
   }

   /**
    * Does nothing for a null error. It also returns quietly for a NodeFailure whose node is null
    * or an EmptyBody. Any other error, including a non-NodeFailure, throws a new exception bound
    * to ConfigContext.getCurrent().
    */
   public static void checkNested(TemplateError error) throws NestedContentException {
      if (error != null) {
         if (error instanceof ConfigContext.NodeFailure) {
            BaseNode cause = ((ConfigContext.NodeFailure)error).node();
            if (cause == null || cause instanceof BodyNodes.EmptyBody) {
               return;
            }
         }

         throw new NestedContentException(ConfigContext.getCurrent());
      }
   }

   public NestedContentException(Exception cause, ConfigContext env) {
      this((String)null, cause, env);
   }

   public NestedContentException(String message, ConfigContext env) {
      this(message, (Exception)null, env);
   }

   public NestedContentException(String message, Exception cause, ConfigContext env) {
      // The message always starts with "Nested content (body) not supported.". A non-null message
      // is appended after a space, quoted by StringHelper.quote. A null message adds nothing.
      super((new StringBuffer()).append("Nested content (body) not supported.").append(message != null ? (new StringBuffer()).append(" ").append(StringHelper.quote(message)).toString() : "").toString(), cause, env);
   }
}
