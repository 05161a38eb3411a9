/*
 * Collects written text in a buffer and, on close, stores it as one ScalarValue variable. Writes
 * go only to the buffer, while flush passes through to the target writer. close picks the
 * destination in order: a local variable, then a global one, then the context's default variable,
 * and otherwise the given namespace scope.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.Writer;

public class AssignmentWriter extends Writer {

    public final Writer target;
    public final StringBuffer buffer;
    public final AssignmentBlock context;
    public final ConfigContext env;
    public final String varName;
    public final boolean local;
    public final boolean global;
    public final BaseSource namespaceModel;

    public AssignmentWriter(AssignmentBlock context, StringBuffer buffer, Writer target, boolean local, ConfigContext env,
                     String varName, boolean global, BaseSource namespaceModel) {
        this.context = context;
        this.buffer = buffer;
        this.target = target;
        this.local = local;
        this.env = env;
        this.varName = varName;
        this.global = global;
        this.namespaceModel = namespaceModel;
    }

    @Override
    public void close() throws IOException {
        // The whole buffer becomes a single value, so every write must come before close.
        ScalarValue var = new ScalarValue(buffer.toString());
        try {
            if (local) {
                env.setLocalVariable(varName, var);
            } else if (global) {
                env.setGlobalVariable(varName, var);
            } else if (namespaceModel == null) {
                env.setVariable(varName, var);
            } else {
                ((ConfigContext.Scope) namespaceModel).put(varName, var);
            }
        } catch (IllegalStateException ise) {
            // Scope failures are rethrown as IOException, which Writer.close allows, with the
            // variable name in the message.
            throw new IOException(new StringBuffer().append("Could not set variable ").append(varName).append(": ").append(ise.getMessage()).toString());
        }
    }

    @Override
    public void flush() throws IOException {
        target.flush();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        buffer.append(cbuf, off, len);
    }
}
