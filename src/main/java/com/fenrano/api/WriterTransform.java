package com.fenrano.api;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Transform: gives the writer to which the body of the transform call is written.
 */
public interface WriterTransform extends Value {
    Writer getWriter(Writer out, Map args) throws ValueException, IOException;
}
