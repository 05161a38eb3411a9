package com.fenrano.api;

/**
 * An error message put together from parts (strings, numbers, quoted names ...), joined when
 * the message is read.
 */
public class ErrorDescription {
    public final Object[] parts;

    public ErrorDescription(Object... parts) {
        this.parts = parts;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (Object part : parts) {
            if (part instanceof Object[]) {
                for (Object p : (Object[]) part) {
                    sb.append(p);
                }
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
