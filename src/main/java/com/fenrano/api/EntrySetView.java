/*
 * Presents a CacheMap's entries as a Set. Size, lookup and removal work directly on the map's
 * bucket table, where a node's bucket comes from the identity hash of its key. Iteration and
 * clearing are handed to the map. Removal unlinks the node between the map's begin and end
 * modification calls.
 */
package com.fenrano.api;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry set view of a {@link CacheMap}; entries are located by the
 * identity hash of their keys.
 */
public class EntrySetView extends AbstractSet {

    public final CacheMap backingMap;

    public EntrySetView(CacheMap map) {
        backingMap = map;
    }

    @Override
    public int size() {
        return CacheMap.getSize(backingMap);
    }

    @Override
    @SuppressWarnings("unchecked") // we use a runtime check
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry oe = (Map.Entry) o;
        Object key = oe.getKey();
        CacheMap.Node[] tab = CacheMap.getTable(backingMap);
        // Keys are hashed by identity rather than by equals, and a null key hashes to 0. Masking
        // the sign bit keeps the index non-negative; for example, hash -5 with 16 buckets gives
        // 0x7FFFFFFB % 16 = 11.
        int hash = (key == null) ? 0 : System.identityHashCode(key);
        for (CacheMap.Node e = tab[(hash & 0x7FFFFFFF) % tab.length];
             e != null; e = e.next) {
            // A node matches only if its stored hash agrees and the node equals the given entry.
            if (e.hash == hash &&
                e.equals(oe))
                return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked") // we use a runtime check
    public boolean remove(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry oe = (Map.Entry) o;
        Object key = oe.getKey();
        CacheMap.Node[] tab = CacheMap.getTable(backingMap);
        int hash = (key == null) ? 0 : System.identityHashCode(key);
        int i = (hash & 0x7FFFFFFF) % tab.length;
        CacheMap.Node e = tab[i], prev = null;
        while (e != null) {
            CacheMap.Node next = e.next;
            if (e.hash == hash &&
                e.equals(oe)) {
                // The unlink is wrapped in begin/endModification on the map. A head node is
                // replaced in the bucket slot; otherwise its predecessor skips over it.
                CacheMap.beginModification(backingMap);
                if (prev == null)
                    tab[i] = next;
                else
                    prev.next = next;
                CacheMap.endModification(backingMap);
                // The removed node's value is cleared only after the node has been unlinked.
                e.value = null;
                return true;
            }
            prev = e;
            e = next;
        }

        return false;
    }

    @Override
    public Iterator iterator() {
        // Iteration is delegated to CacheMap.newIterator for this backing map.
        return CacheMap.newIterator(backingMap,
                                    2);
    }

    @Override
    public void clear() {
        backingMap.clear();
    }
}
