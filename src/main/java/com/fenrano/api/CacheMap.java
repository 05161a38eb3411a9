/*
 * Keeps a chained hash table keyed by object identity: hashOf uses System.identityHashCode (0 for
 * null) and lookups match keys with ==. put, get and remove find their bucket as (hash &
 * 0x7FFFFFFF) % table.length, and put grows the table once count reaches threshold. modCount
 * counts structural changes, which HashIterator compares against to detect changes made behind it;
 * the key, value and entry views are built lazily, with static helpers giving them the table, size
 * and change hooks.
 */
package com.fenrano.api;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Hash map that compares keys by identity (==) and hashes them with System.identityHashCode, so
 * distinct but equal objects get separate entries. Used as the object-to-value cache.
 */
public class CacheMap extends AbstractMap implements Map, Cloneable {
    /**
     * Iterator modes: HashIterator returns the key for KEYS, the value for VALUES and the Node
     * itself for any other type.
     */
    public static final int KEYS = 0;
    public static final int VALUES = 1;
    public static final int ENTRIES = 2;

    public Node[] table;
    public int count;
    /**
     * Size at which the next new key triggers a rehash; always (int)(capacity * loadFactor).
     */
    public int threshold;
    public final float loadFactor;
    /**
     * Bumped on each new key, removal, clear and rehash, but not when put only replaces a value.
     */
    public int modCount = 0;
    public Set keySet;
    public Set entrySet;
    public Collection values;

    /**
     * 11 buckets at 0.75 give a threshold of 8.
     */
    public CacheMap() {
        this(11, 0.75f);
    }

    public CacheMap(int initialCapacity, float loadFactor) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Illegal Initial Capacity: " + initialCapacity);
        }
        if (loadFactor <= 0 || Float.isNaN(loadFactor)) {
            throw new IllegalArgumentException("Illegal Load factor: " + loadFactor);
        }
        // A zero capacity is raised to 1 so the modulo in the bucket index never divides by zero.
        if (initialCapacity == 0) {
            initialCapacity = 1;
        }
        this.loadFactor = loadFactor;
        table = new Node[initialCapacity];
        threshold = (int) (initialCapacity * loadFactor);
    }

    public static int getSize(CacheMap map) {
        return map.count;
    }

    public static int sizeOf(CacheMap map) {
        return map.count;
    }

    public static Node[] getTable(CacheMap map) {
        return map.table;
    }

    /**
     * Called before a node is unlinked by a view: the change counts as a modification.
     */
    public static void beginModification(CacheMap map) {
        map.modCount++;
    }

    /**
     * Called after a node was unlinked by a view.
     */
    public static void endModification(CacheMap map) {
        map.count--;
    }

    public static Iterator newIterator(CacheMap map, int type) {
        return map.new HashIterator(type);
    }

    /**
     * Null keys hash to 0, so a null key is stored and found like any other.
     */
    public static int hashOf(Object key) {
        return key == null ? 0 : System.identityHashCode(key);
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public boolean containsValue(Object value) {
        Node[] tab = table;
        for (int i = tab.length; i-- > 0; ) {
            for (Node e = tab[i]; e != null; e = e.next) {
                if (value == null ? e.value == null : value.equals(e.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean containsKey(Object key) {
        return findNode(key) != null;
    }

    public Node findNode(Object key) {
        Node[] tab = table;
        int hash = hashOf(key);
        // Masking the sign bit keeps the index non-negative: hash -5 gives 2147483643, which mod
        // 11 is bucket 8.
        for (Node e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next) {
            // Keys match only by identity, so an equal but distinct object is not found.
            if (e.hash == hash && key == e.key) {
                return e;
            }
        }
        return null;
    }

    @Override
    public Object get(Object key) {
        Node e = findNode(key);
        return e == null ? null : e.value;
    }

    public void rehash() {
        Node[] oldMap = table;
        // Capacity grows to 2n+1, e.g. 11 to 23, with the threshold becoming 17.
        int newCapacity = oldMap.length * 2 + 1;
        Node[] newMap = new Node[newCapacity];
        modCount++;
        threshold = (int) (newCapacity * loadFactor);
        table = newMap;
        // Existing nodes are moved, not copied; each is pushed onto the head of its new bucket, so
        // chain order can reverse.
        for (int i = oldMap.length; i-- > 0; ) {
            for (Node old = oldMap[i]; old != null; ) {
                Node e = old;
                old = old.next;
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }
    }

    @Override
    public Object put(Object key, Object value) {
        Node e = findNode(key);
        // Replacing the value of a present key changes neither count nor modCount, so open
        // iterators continue.
        if (e != null) {
            Object old = e.value;
            e.value = value;
            return old;
        }
        modCount++;
        // Growth is checked before insertion: with the defaults, the ninth new key (count 8) first
        // rehashes to 23 buckets.
        if (count >= threshold) {
            rehash();
        }
        int hash = hashOf(key);
        Node[] tab = table;
        int index = (hash & 0x7FFFFFFF) % tab.length;
        tab[index] = new Node(hash, key, value, tab[index]);
        count++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        Node[] tab = table;
        int hash = hashOf(key);
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (Node e = tab[index], prev = null; e != null; prev = e, e = e.next) {
            if (e.hash == hash && key == e.key) {
                modCount++;
                if (prev != null) {
                    prev.next = e.next;
                } else {
                    tab[index] = e.next;
                }
                count--;
                Object old = e.value;
                // The unlinked node's value is cleared, so an entry obtained earlier now reads
                // null.
                e.value = null;
                return old;
            }
        }
        return null;
    }

    @Override
    public void clear() {
        Node[] tab = table;
        modCount++;
        // The table keeps its length; only the buckets are emptied.
        for (int index = tab.length; --index >= 0; ) {
            tab[index] = null;
        }
        count = 0;
    }

    @Override
    public Set keySet() {
        // Each view is created on first use and the same instance is returned afterwards.
        if (keySet == null) {
            keySet = new KeySetView(this);
        }
        return keySet;
    }

    @Override
    public Collection values() {
        if (values == null) {
            values = new ValuesView(this);
        }
        return values;
    }

    @Override
    public Set entrySet() {
        if (entrySet == null) {
            entrySet = new EntrySetView(this);
        }
        return entrySet;
    }

    /**
     * One chained entry of the table.
     */
    public static class Node implements Map.Entry {
        /**
         * The hash is stored at creation, so rehash and lookups never recompute it.
         */
        public final int hash;
        public final Object key;
        public Object value;
        public Node next;

        public Node(int hash, Object key, Object value, Node next) {
            this.hash = hash;
            this.key = key;
            this.value = value;
            this.next = next;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public Object setValue(Object value) {
            Object old = this.value;
            this.value = value;
            return old;
        }

        /**
         * Same key object (identity) and an equal value.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry e = (Map.Entry) o;
            return key == e.getKey()
                    && (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }

        @Override
        public int hashCode() {
            // Combines the stored identity hash of the key with the value's own hash.
            return hash ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Walks the table from the end; returns keys, values or entries by type and fails fast on a
     * change not made through it.
     */
    public class HashIterator implements Iterator {
        public final int type;
        /**
         * The walk starts past the last bucket and moves toward bucket 0.
         */
        public int index = table.length;
        public Node entry;
        public Node lastReturned;
        /**
         * Snapshot of modCount; a mismatch in next or remove means the map changed outside this
         * iterator.
         */
        public int expectedModCount = modCount;

        public HashIterator(int type) {
            this.type = type;
        }

        /**
         * Finds and caches the next non-empty position without checking for changes, so next can
         * reuse it.
         */
        @Override
        public boolean hasNext() {
            Node e = entry;
            int i = index;
            Node[] t = table;
            while (e == null && i > 0) {
                e = t[--i];
            }
            entry = e;
            index = i;
            return e != null;
        }

        @Override
        public Object next() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            Node et = entry;
            int i = index;
            Node[] t = table;
            while (et == null && i > 0) {
                et = t[--i];
            }
            entry = et;
            index = i;
            if (et == null) {
                throw new NoSuchElementException();
            }
            // The returned node is remembered for remove, and the cursor moves along its chain.
            Node e = lastReturned = entry;
            entry = e.next;
            return type == KEYS ? e.key : (type == VALUES ? e.value : e);
        }

        @Override
        public void remove() {
            // remove is allowed once per next: afterwards lastReturned is null and a second call
            // throws.
            if (lastReturned == null) {
                throw new IllegalStateException();
            }
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            CacheMap.this.remove(lastReturned.key);
            // Resynchronising after the map's own remove lets this iterator continue after
            // removals made through it.
            expectedModCount = modCount;
            lastReturned = null;
        }
    }
}
