/*
 * Signals that an expression value was expected to be an extended hash, passing the label
 * "extended hash" and the expected model class to ExpressionException. The expected class is
 * loaded by name once, when this class is initialized.
 */
package com.fenrano.api;

/**
 * Expecting a {@link freemarker.template.TemplateHashModelEx} here.
 */
public class ExtendedHashException extends ExpressionException {
   public static Class THMODEL_CLASS;
   public static final Class[] THMODEL_CLASS_ARR;
   static {
      // THMODEL_CLASS is assigned inside the array initializer, so both fields refer to the same
      // class.
      THMODEL_CLASS_ARR = new Class[]
            {
                  THMODEL_CLASS = loadClassByName("freemarker.template.TemplateHashModelEx")
      };
   }

   public static Class loadClassByName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // A missing class is rethrown as NoClassDefFoundError with the original cause, so
         // initialization of this class fails.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   public ExtendedHashException(JsonNode nd, BaseSource source, String tip, ConfigContext ts) throws ReferenceException {
      super(nd, source, "extended hash", THMODEL_CLASS_ARR, tip, ts);
   }

   public ExtendedHashException(String message, ConfigContext context) {
      super(context, message);
   }

   public ExtendedHashException(JsonNode nd, BaseSource source, ConfigContext ts) throws ReferenceException {
      super(nd, source, "extended hash", THMODEL_CLASS_ARR, ts);
   }

   public ExtendedHashException(JsonNode nd, BaseSource source, String[] valueOneOf, ConfigContext ts) throws ReferenceException {
      super(nd, source, "extended hash", THMODEL_CLASS_ARR, valueOneOf, ts);
   }

   public ExtendedHashException(ConfigContext context) {
      super(context, "Expecting extended hash value here");
   }

   public ExtendedHashException(ConfigContext context, ErrorDescription description) {
      super(context, description);
   }
}
