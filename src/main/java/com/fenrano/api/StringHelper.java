package com.fenrano.api;

/**
 * String helpers for the template engine: plain replace, identifier character tests and quoting
 * as a double-quoted string literal.
 */
public final class StringHelper {

    /**
     * Replaces every occurrence of oldSub with newSub; an empty oldSub leaves text unchanged.
     */
    public static String replace(String text, String oldSub, String newSub) {
        return oldSub.isEmpty() ? text : text.replace(oldSub, newSub);
    }

    public static boolean isIdentifierStart(char c) {
        return Character.isLetter(c) || c == '_' || c == '$';
    }

    public static boolean isIdentifierPart(char c) {
        return isIdentifierStart(c) || (c >= '0' && c <= '9');
    }

    /**
     * Quotes text as a double-quoted literal, escaping backslash, quote and control characters.
     */
    public static String quote(String text) {
        if (text == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\x%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Escapes text for use inside a string literal quoted with quotation (' or "): backslash, the
     * quotation character, control characters, and "{" after "$" or "#" (so it can't start an
     * interpolation).
     */
    public static String escapeLiteral(String text, char quotation) {
        StringBuffer sb = new StringBuffer(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == quotation || c == '\\') {
                sb.append('\\').append(c);
            } else if (c == '{' && i > 0 && (text.charAt(i - 1) == '$' || text.charAt(i - 1) == '#')) {
                sb.append("\\{");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\t') {
                sb.append("\\t");
            } else if (c == '\b') {
                sb.append("\\b");
            } else if (c == '\f') {
                sb.append("\\f");
            } else if (c < 0x20) {
                sb.append(String.format("\\x%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
