/*
 * Holds the character entities for <, >, & and double quote, and acts as a WriterFilter that wraps
 * an output Writer in an EscapingWriter given this table.
 */
package com.fenrano.api;

import java.io.Writer;
import java.util.Map;

public class XmlEscapeTable implements WriterFilter {
    /**
     * These arrays are public and the getters return them directly, so writing into one changes
     * the escape for every user.
     */
    public static final char[] lessThanEscape = "&lt;".toCharArray();
    public static final char[] greaterThanEscape = "&gt;".toCharArray();
    public static final char[] ampEscape = "&amp;".toCharArray();
    public static final char[] quotEscape = "&quot;".toCharArray();

    public static char[] getLessThanEscape() {
        return lessThanEscape;
    }

    public static char[] getGreaterThanEscape() {
        return greaterThanEscape;
    }

    public static char[] getAmpEscape() {
        return ampEscape;
    }

    public static char[] getQuotEscape() {
        return quotEscape;
    }

    @Override
    public Writer createWriter(Writer out, Map options) {
        return new EscapingWriter(this, out);
    }
}
