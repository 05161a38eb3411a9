/*
 * Builds errors for a value that was expected to be a namespace; the type-mismatch constructors
 * pass the label "namespace" and the shared Class array to the parent. The static initializer
 * resolves that class by name once, when this type is first initialized.
 */
package com.fenrano.api;

public class NamespaceExpectedException extends ExpressionException {

  public static Class namespaceClass;

  public static final Class[] namespaceClassArgs;

  public NamespaceExpectedException(ConfigContext env) {
    super(env, "Expecting namespace value here");
  }

  static {
    // namespaceClass has no initializer, so it is still null here and the class is looked up by
    // name. If that class is absent, the NoClassDefFoundError escapes and class initialization
    // fails.
    Class cl = namespaceClass;
    if (cl == null) {
      cl = loadClass("freemarker.core.Environment$Namespace");
      namespaceClass = cl;
    }
    namespaceClassArgs = new Class[]{namespaceClass};
  }

  public NamespaceExpectedException(String description, ConfigContext env) {
    super(env, description);
  }

  public NamespaceExpectedException(ConfigContext env, ErrorDescription description) {
    super(env, description);
  }

  public NamespaceExpectedException(JsonNode nonTemplateNode, BaseSource source, ConfigContext env)
          throws ReferenceException {
    super(nonTemplateNode, source, "namespace", namespaceClassArgs, env);
  }

  public NamespaceExpectedException(JsonNode nonTemplateNode, BaseSource source, String tip, ConfigContext env)
          throws ReferenceException {
    super(nonTemplateNode, source, "namespace", namespaceClassArgs, tip, env);
  }

  public NamespaceExpectedException(JsonNode nonTemplateNode, BaseSource source, String[] tips, ConfigContext env)
          throws ReferenceException {
    super(nonTemplateNode, source, "namespace", namespaceClassArgs, tips, env);
  }

  /**
   * Erasure makes the cast a no-op, so any Throwable, checked or not, is rethrown without being
   * declared.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  public static Class loadClass(String c) {
    try {
      try {
        return Class.forName(c);
      } catch (ClassNotFoundException e) {
        throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
}
