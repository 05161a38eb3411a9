/*
 * Runs Python code through Jython's PythonInterpreter, as source text or from a file, in a fresh
 * interpreter per call with each entry of the parameter map bound as a script variable, so nothing
 * carries over between calls.
 */
package com.fenrano.api;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.python.util.PythonInterpreter;

public class PythonScriptRunner implements ScriptExecutor {
    @Override
    public void execute(String script, Map execParams) throws BuildException {
        this.createInterpreter(execParams).exec(script);
    }

    @Override
    public void executeFile(File scriptFile, Map execParams) throws BuildException {
        PythonInterpreter interpreter = this.createInterpreter(execParams);

        try {
            // The canonical path is passed to the interpreter; an IOException from resolving it is
            // rethrown as a BuildException.
            interpreter.execfile(scriptFile.getCanonicalPath());
        } catch (IOException e) {
            throw new BuildException(e);
        }
    }

    private PythonInterpreter createInterpreter(Map variables) {
        PythonInterpreter interpreter = new PythonInterpreter();
        // Keys must be Strings or the cast throws ClassCastException; values are bound as given.
        Iterator iterator = variables.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            interpreter.set((String)entry.getKey(), entry.getValue());
        }

        return interpreter;
    }
}
