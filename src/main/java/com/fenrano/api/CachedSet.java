/*
 * Adds nothing to ObservableSetBase except the Set type, forwarding both constructor arguments
 * unchanged.
 */
package com.fenrano.api;

import java.util.Set;

public class CachedSet extends ObservableSetBase implements Set {
    public CachedSet(ElementCollection useBinarySearch, EnumerationSource enumerate) {
        super(useBinarySearch, enumerate);
    }
}
