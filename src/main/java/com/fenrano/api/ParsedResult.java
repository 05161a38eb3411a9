/*
 * Base for decoded barcode results of one ParsedResultType. Subclasses build the display text and
 * toString returns it; the static helpers join non-empty strings into a builder, one per line.
 */
package com.fenrano.api;

import com.google.zxing.client.result.ParsedResultType;

public abstract class ParsedResult {

    public final ParsedResultType type;
    public ParsedResult(ParsedResultType type) {
        this.type = type;
    }

    public abstract String buildMessage();

    public static void appendLine(String s, StringBuilder bd) {
        // Null and empty strings are skipped, and a newline is added only when the builder already
        // has content, so appending "a", "" and "b" gives "a\nb".
        if (s != null && !s.isEmpty()) {
            if (bd.length() > 0) {
                bd.append('\n');
            }
            bd.append(s);
        }
    }

    public static void appendLines(String[] ss, StringBuilder bd) {
        // A null array adds nothing; each element goes through appendLine, so null and empty
        // elements are skipped as well.
        if (ss != null) {
            for (String s : ss) {
                appendLine(s, bd);
            }
        }
    }

    public final ParsedResultType getType() {
        return type;
    }

    /**
     * @see #buildMessage
     */
    @Override
    final public String toString() {
        return buildMessage();
    }
}
