package com.fenrano.api;

import java.io.IOException;
import java.io.Writer;

import org.python.core.PyObject;

/**
 * Collects the body text and runs it as Python code on flush and close, with the interpreter's
 * output going to out and the variable "env" bound to the environment.
 */
public class InterpreterWriter extends Writer {
    public final PythonTemplateInterpreter interpreter;
    public final StringBuffer buffer;
    public final Writer out;
    public final ConfigContext env;

    public InterpreterWriter(PythonTemplateInterpreter interpreter, StringBuffer buffer, Writer out, ConfigContext env) {
        this.interpreter = interpreter;
        this.buffer = buffer;
        this.out = out;
        this.env = env;
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        buffer.append(cbuf, off, len);
    }

    @Override
    public void flush() throws IOException {
        interpretBuffer();
        out.flush();
    }

    @Override
    public void close() {
        interpretBuffer();
    }

    /**
     * Runs the collected code once and empties the buffer; the interpreter's previous stdout is
     * put back afterwards.
     */
    public void interpretBuffer() {
        synchronized (interpreter) {
            PyObject prevOut = PythonTemplateInterpreter.getSystemState(interpreter).stdout;
            try {
                interpreter.setOut(out);
                interpreter.set("env", env);
                interpreter.exec(buffer.toString());
                buffer.setLength(0);
            } finally {
                PythonTemplateInterpreter.getSystemState(interpreter).stdout = prevOut;
            }
        }
    }
}
