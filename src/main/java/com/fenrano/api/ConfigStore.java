/*
 * Reads typed settings from the private preferences file "imconfig" and keeps each value it finds
 * in an in-memory cache that later reads check first. The constructor gives that cache and an
 * editor for the same file to the PrefsBatchWriter singleton, so values staged through getBatch()
 * reach these getters before they reach disk. Each getter tries the cache, then the file, then
 * returns its default. Keys missing from both are not cached.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {

    public static ConfigStore instance;
    /**
     * Shared with the batch writer, so entries may be any boxed type or text. Getters convert them
     * via String.valueOf and parse, and text that is not a number makes the numeric getters throw
     * NumberFormatException.
     */
    public ConcurrentHashMap<String, Object> cache;

    public PrefsBatchWriter batch;


    public SharedPreferences prefs;

    public ConfigStore(Context c) {
        this.cache = new ConcurrentHashMap<>();
        this.prefs = c.getSharedPreferences("imconfig", Context.MODE_PRIVATE);
        // The writer is a process-wide singleton, so building another ConfigStore re-points it at
        // the newest editor and cache.
        this.batch = PrefsBatchWriter.getInstance();
        this.batch.setEditor(this.prefs.edit());
        this.batch.setCache(this.cache);
    }

    public PrefsBatchWriter getBatch() {
        return this.batch;
    }

    /**
     * Skips the cache and reads the file directly, so values staged in the batch but not yet saved
     * are not seen.
     */
    public String getStringRaw(String k, String d) {
        return this.prefs.getString(k, d);
    }

    public boolean getBoolean(String k, boolean d) {
        Object cachedValue = this.cache.get(k);
        if (cachedValue != null) {
            return Boolean.parseBoolean(String.valueOf(cachedValue));
        } else if (this.prefs.contains(k)) {
            d = this.prefs.getBoolean(k, d);
            this.cache.put(k, d);
            return d;
        } else {
            return d;
        }
    }

    public int getInt(String k, int d) {
        Object cachedValue = this.cache.get(k);
        if (cachedValue != null) {
            return Integer.parseInt(String.valueOf(cachedValue));
        } else {
            int result;
            if (this.prefs.contains(k)) {
                result = this.prefs.getInt(k, d);
                this.cache.put(k, result);
            } else {
                // Integer.MIN_VALUE marks a key missing from the file, so the default is returned:
                // getInt("k", 3) with no entry gives 3 and caches nothing.
                result = Integer.MIN_VALUE;
            }

            if (result != Integer.MIN_VALUE) {
                return result;
            }

            return d;
        }
    }

    public long getLong(String k, long d) {
        Object cachedValue = this.cache.get(k);
        if (cachedValue != null) {
            return Long.parseLong(String.valueOf(cachedValue));
        } else {
            long result;
            if (this.prefs.contains(k)) {
                result = this.prefs.getLong(k, d);
                this.cache.put(k, result);
            } else {
                result = Long.MIN_VALUE;
            }

            if (result != Long.MIN_VALUE) {
                return result;
            }

            return d;
        }
    }

    public String getString(String k, String d) {
        Object cachedValue = this.cache.get(k);
        if (cachedValue != null) {
            return String.valueOf(cachedValue);
        } else {
            // A missing key gives null here, and only non-null text read from the file is cached;
            // otherwise d is returned.
            String result = this.prefs.contains(k) ? this.prefs.getString(k, d) : null;

            if (result != null) {
                this.cache.put(k, result);
                return result;
            }

            return d;
        }
    }


    /**
     * Same lookup as getLong with an int default widened to long; d = 5 returns 5L when the key is
     * absent.
     */
    public long getLongCompat(String k, int d) {
        Object cached = this.cache.get(k);
        if (cached != null) {
            return Long.parseLong(String.valueOf(cached));
        }
        long s;
        if (this.prefs.contains(k)) {
            s = this.prefs.getLong(k, d);
            this.cache.put(k, s);
        } else {
            s = Long.MIN_VALUE;
        }
        if (s == Long.MIN_VALUE) {
            return d;
        } else {
            return s;
        }

    }

    public float getFloatCompat(String k, int d) {

        Object cached = this.cache.get(k);
        if (cached != null) {
            return Float.parseFloat(String.valueOf(cached));
        } else {
            float result;
            if (this.prefs.contains(k)) {
                result = this.prefs.getFloat(k, d);
                this.cache.put(k, result);
            } else {
                // Float.MIN_VALUE is the smallest positive float, not the most negative one, and
                // serves here only as the missing-key marker.
                result = Float.MIN_VALUE;
            }
            if (result == Float.MIN_VALUE) {
                return d;
            } else {
                return result;
            }
        }
    }
}
