package com.fenrano.api;

/**
 * ValueException whose message is the given parts joined.
 */
public class RangeException extends ValueException {
    public RangeException(Object[] parts) {
        super(join(parts));
    }

    public static String join(Object[] parts) {
        StringBuffer sb = new StringBuffer();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
