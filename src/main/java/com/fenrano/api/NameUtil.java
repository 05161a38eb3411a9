/*
 * String helpers for identifiers: backslash-escaping of '-', '.' and ':', conversion from camel
 * case to snake case, a coarse classification by the first underscore or upper-case letter, and
 * quoting of text that is not a plain identifier. quoteIfNeeded chooses between leaving the text
 * alone, escaping it with escapeIdentifier and quoting it with StringHelper.
 */
package com.fenrano.api;

public final class NameUtil {
    public static String escapeIdentifier(String text) {
        // Example: "a-b.c:d" becomes "a\-b\.c\:d"; backslashes already in the text are not
        // escaped.
        text = StringHelper.replace(text, "-", "\\-");
        text = StringHelper.replace(text, ".", "\\.");
        text = StringHelper.replace(text, ":", "\\:");
        return text;
    }

    /**
     * Keeps the leading lower-case run and turns each later ASCII capital into '_' plus its lower
     * case, e.g. "fooBarBaz" gives "foo_bar_baz" and "URL" gives "_u_r_l"; an all-lower-case name
     * is returned as is.
     */
    public static String toSnakeCase(String name) {
        int index;
        for (index = 0; index < name.length() && Character.isLowerCase(name.charAt(index)); ++index) {
            // skip the leading lower-case run
        }

        if (index == name.length()) {
            return name;
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append(name.substring(0, index));

            for (; index < name.length(); ++index) {
                char c = name.charAt(index);
                // Non-ASCII capitals are copied unchanged because only A to Z count here.
                if (!isUpperAsciiLetter(c)) {
                    buffer.append(c);
                } else {
                    buffer.append('_');
                    buffer.append(Character.toLowerCase(c));
                }
            }

            return buffer.toString();
        }
    }

    public static boolean isUpperAsciiLetter(char c) {
        return c >= 'A' && c <= 'Z';
    }

    // 11 on the first underscore, 12 on the first upper-case letter, else 10
    public static int classifyIdentifier(String name) {
        char[] chars = name.toCharArray();
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            if (c == '_') {
                return 11;
            } else if (isUpperAsciiLetter(c)) {
                return 12;
            }
        }

        return 10;
    }

    /**
     * Keys and values share the same escaping.
     */
    public static String escapeKey(String text) {
        return escapeIdentifier(text);
    }

    public static String escapeValue(String text) {
        return escapeIdentifier(text);
    }

    public static String quoteIfNeeded(String text) {
        // 0 means return as is, 92 (the value of '\\' it is compared with) means escape, 34 means
        // quote.
        int mode = 0;

        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // '@' is accepted anywhere; only characters failing StringHelper's identifier checks
            // count as bad.
            if ((i == 0 ? !StringHelper.isIdentifierStart(c) : !StringHelper.isIdentifierPart(c)) && c != '@') {
                if (mode == 0 || mode == '\\') {
                    // While no other bad character has been seen, '-', '.' and ':' only call for
                    // escaping and the scan goes on.
                    if (c == '-' || c == '.' || c == ':') {
                        mode = 92;
                        continue;
                    }
                }

                // Any other bad character forces quoting and ends the scan, even after escapable
                // characters were seen.
                mode = 34;
                break;
            }
        }

        switch (mode) {
            case 0:
                return text;
            case 34:
                return StringHelper.quote(text);
            case 92:
                return escapeIdentifier(text);
            default:
                throw new UnexpectedStateException();
        }
    }
}
