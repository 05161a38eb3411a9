package com.fenrano.api;

import java.io.Writer;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Run-time state of one template processing: output, locale, variable scopes (global, current
 * namespace, local) and the namespace prefixes. The one in use on a thread is reachable through
 * getCurrent.
 */
public class ConfigContext {
    public static final ThreadLocal<ConfigContext> CURRENT = new ThreadLocal<>();

    public Writer out;
    public Locale locale;
    public final Scope globals = new Scope();
    public Scope namespace = new Scope();
    // Set while a macro or function body runs; null outside of one.
    public Scope localScope;
    public boolean errorOutputSuppressed;
    public String defaultNamespace;
    public final Map<String, String> namespacePrefixes = new HashMap<>();
    // When true, a null on the left of "." gives null instead of an error.
    public boolean lenient;
    public NumberFormat numberFormat;
    public Locale numberFormatLocale;
    public Value returnValue;
    // The macro call now running; null outside of macros.
    public MacroElement.DataModel currentModel;

    public ConfigContext(Writer out, Locale locale) {
        this.out = out;
        this.locale = locale != null ? locale : Locale.getDefault();
    }

    public static ConfigContext getCurrent() {
        return CURRENT.get();
    }

    public static void setCurrent(ConfigContext env) {
        if (env == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(env);
        }
    }

    public Writer getOut() {
        return out;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setReturnValue(Value value) {
        returnValue = value;
    }

    public MacroElement.DataModel currentModel() {
        return currentModel;
    }

    /**
     * Runs the nested content (body) of the current macro call. The body belongs to the caller,
     * so it runs in the caller's macro call with the caller's local variables (none for a caller
     * outside any macro); the macro's own are back once the body ends. Variables are not looked
     * up here, so the body's parameter scope is not kept.
     */
    public void openScope(DataScope scope) throws TemplateRuntimeException, IOException {
        MacroElement.DataModel model = currentModel;
        if (model == null || model.body == null) {
            return;
        }
        currentModel = model.caller;
        Scope macroLocals = localScope;
        localScope = model.caller != null ? model.caller.locals : null;
        try {
            model.body.execute(this);
        } finally {
            currentModel = model;
            localScope = macroLocals;
        }
    }

    public boolean isLenient() {
        return lenient;
    }

    /**
     * Formats a number for output with the number format of the current locale.
     */
    public String formatNumber(Number number) {
        if (numberFormat == null || !locale.equals(numberFormatLocale)) {
            numberFormat = NumberFormat.getNumberInstance(locale);
            numberFormatLocale = locale;
        }
        return numberFormat.format(number);
    }

    /**
     * True while errors must not be written to the output (e.g. inside an attempt block).
     */
    public boolean isErrorOutputSuppressed() {
        return errorOutputSuppressed;
    }

    /**
     * The namespace URI bound to the default ("D") prefix.
     */
    public String getDNamespace() {
        return defaultNamespace;
    }

    public String getNamespace(String prefix) {
        return namespacePrefixes.get(prefix);
    }

    public void setVariable(String name, Value value) {
        namespace.put(name, value);
    }

    public void setGlobalVariable(String name, Value value) {
        globals.put(name, value);
    }

    public void setLocalVariable(String name, Value value) {
        if (localScope == null) {
            throw new IllegalStateException("Not executing macro body");
        }
        localScope.put(name, value);
    }

    /**
     * A variable scope: names mapped to values.
     */
    public static class Scope implements ValueTree, BaseSource {
        public final Map<String, Value> values = new HashMap<>();

        public void put(String name, Value value) {
            values.put(name, value);
        }

        @Override
        public Value get(String name) {
            return values.get(name);
        }

        @Override
        public boolean isEmpty() {
            return values.isEmpty();
        }
    }

    /**
     * The body of a directive call made of template elements (node is null for an empty body).
     */
    public static class NodeFailure implements TemplateError {
        public final BaseNode node;

        public NodeFailure(BaseNode node) {
            this.node = node;
        }

        public BaseNode node() {
            return node;
        }
    }

    /**
     * Values bound by name while a scope is built, readable as a ValueMap.
     */
    public class ScopeBuilder extends Scope implements ValueMap {
        @Override
        public int size() {
            return values.size();
        }

        @Override
        public ValueCollection keys() {
            return new ValueListIterator(values.keySet().iterator());
        }

        @Override
        public ValueCollection values() {
            return new ValueListIterator(values.values().iterator());
        }
    }
}
