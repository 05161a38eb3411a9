/*
 * Python interpreter that also acts as a WriterTransform: each writer it hands out is bound to
 * this interpreter and to the current ConfigContext.
 */
package com.fenrano.api;

import java.io.Writer;
import java.util.Map;

import org.python.core.PySystemState;
import org.python.util.PythonInterpreter;

public class PythonTemplateInterpreter extends PythonInterpreter implements WriterTransform {
    public static PySystemState getSystemState(PythonTemplateInterpreter interpreter) {
        // Static accessor for the interpreter's protected systemState field.
        return interpreter.systemState;
    }

    @Override
    public Writer getWriter(Writer writer, final Map map) {
        // Every call wraps the target writer in a new InterpreterWriter with a fresh StringBuffer.
        return new InterpreterWriter(this, new StringBuffer(), writer, ConfigContext.getCurrent());
    }
}
