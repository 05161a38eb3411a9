package com.fenrano.api;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Transform: wraps the output writer into one that changes the text written through it.
 */
public interface WriterFilter extends Value {
    Writer createWriter(Writer out, Map args) throws ValueException, IOException;
}
