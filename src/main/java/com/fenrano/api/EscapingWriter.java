/*
 * Filters characters on their way to a wrapped writer, turning four markup-significant characters
 * into escape sequences and passing everything else through unchanged. Both write paths carry the
 * same four cases, so a change to the escaped set must be made in each.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes to out with &lt;, &gt;, &amp; and &quot; replaced by the escapes of the owning table.
 */
public class EscapingWriter extends Writer {
    public final XmlEscapeTable table;
    public final Writer out;

    public EscapingWriter(XmlEscapeTable table, Writer out) {
        this.table = table;
        this.out = out;
    }

    @Override
    public void write(int c) throws IOException {
        switch (c) {
            // Only the first 4, 4, 5 or 6 characters of each escape array are written, so those
            // arrays must hold at least that many.
            case '<': out.write(XmlEscapeTable.getLessThanEscape(), 0, 4); break;
            case '>': out.write(XmlEscapeTable.getGreaterThanEscape(), 0, 4); break;
            case '&': out.write(XmlEscapeTable.getAmpEscape(), 0, 5); break;
            case '"': out.write(XmlEscapeTable.getQuotEscape(), 0, 6); break;
            default: out.write(c);
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        // Plain runs go out in one call before each escape; for "a<b" at off 0, len 3, 'a' is
        // written, then the escape, then 'b' after the loop.
        int lastoff = off;
        int lastpos = off + len;
        for (int i = off; i < lastpos; i++) {
            char[] escape;
            switch (cbuf[i]) {
                case '<': escape = XmlEscapeTable.getLessThanEscape(); break;
                case '>': escape = XmlEscapeTable.getGreaterThanEscape(); break;
                case '&': escape = XmlEscapeTable.getAmpEscape(); break;
                case '"': escape = XmlEscapeTable.getQuotEscape(); break;
                default: continue;
            }
            out.write(cbuf, lastoff, i - lastoff);
            out.write(escape);
            lastoff = i + 1;
        }
        out.write(cbuf, lastoff, lastpos - lastoff);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() {
        // The underlying writer belongs to the caller and stays open.
    }
}
