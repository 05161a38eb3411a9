/*
 * Base for reflected members typed by their own subclass, so matches and anyMatches compare only
 * members of the same kind; the static and public checks decode the modifier bits.
 */
package com.fenrano.api;

import java.lang.reflect.Modifier;
import java.util.List;

public abstract class ReflectiveMember<T extends ReflectiveMember<T>> implements Annotated {
    /**
     * A linear scan that stops at the first match; an empty list gives false.
     */
    public boolean anyMatches(List<T> list) {
        for (T member : list) {
            if (matches(member)) {
                return true;
            }
        }
        return false;
    }

    public abstract Class<?> getDeclaringClass();

    public abstract int getModifiers();

    public abstract String getMemberName();

    public abstract Class<?> getType();

    public abstract boolean matches(T other);

    public boolean isStaticMember() {
        return Modifier.isStatic(getModifiers());
    }

    public boolean isPublicMember() {
        return Modifier.isPublic(getModifiers());
    }
}
