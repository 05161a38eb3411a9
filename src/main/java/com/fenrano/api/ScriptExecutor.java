package com.fenrano.api;

import java.io.File;
import java.util.Map;

import org.apache.tools.ant.BuildException;

/**
 * Runs a script (given as text or as a file) with the given variables set.
 */
public interface ScriptExecutor {
    void execute(String script, Map variables) throws BuildException;

    void executeFile(File scriptFile, Map variables) throws BuildException;
}
