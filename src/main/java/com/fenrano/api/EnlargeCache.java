/*
 * Keeps two stores for enlargement results: decoded bitmaps in a BitmapCache backed by a
 * DiskCache, and raw byte entries with a type code in a concurrent map keyed by request key. The
 * constructor gives BitmapCache a host that names disk files by Md5.digestShortHex of the key plus
 * ".dat". That host also returns the disk source and capacity and decodes bytes with
 * BitmapFactory.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EnlargeCache {
    /**
     * Raw payload plus the type code it was stored with; type stays 0 when unset.
     */
    public static class CacheEntry {
        public int type;
        public byte[] data;
    }
    public static final String CACHE_FILE_SUFFIX = ".dat";
    @NonNull
    public final BitmapCache bitmapCache;
    @NonNull
    public final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public EnlargeCache(final DiskCache dataSource, final int capacity) {
        bitmapCache = new BitmapCache(new BitmapCache.Host() {
            @Override
            public String resolveUrl(String key) {
                return Md5.digestShortHex(key) + CACHE_FILE_SUFFIX;
            }

            @Override
            public DiskCache getDataSource() {
                return dataSource;
            }

            @Override
            public int getCacheSize() {
                return capacity;
            }

            // An out-of-memory error during decoding returns null instead of propagating.
            @Override
            public Bitmap decodeBitmap(byte[] buffer) {
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                } catch(OutOfMemoryError error) {
                    bitmap = null;
                }
                return bitmap;
            }
        });
    }
    public Bitmap cacheBitmap(String urlOrKey, byte[] buffer, boolean cacheToDisk) {
        return bitmapCache.loadBitmap(urlOrKey, buffer, cacheToDisk);
    }
    public CacheEntry peekEntry(@NonNull String key) {
        return entries.get(key);
    }
    public CacheEntry removeEntry(@NonNull String key) {
        return entries.remove(key);
    }
    public Bitmap loadBitmap(String urlOrKey) {
        return bitmapCache.getCached(urlOrKey);
    }
    public Bitmap get(String urlOrKey) {
        return bitmapCache.get(urlOrKey);
    }
    public void releaseBitmaps() {
        bitmapCache.clearCache();
    }
    public void clearEntries() {
        entries.clear();
    }
    public void putEntry(@NonNull String key, CacheEntry entry) {
        entries.put(key, entry);
    }
}
