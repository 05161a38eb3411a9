/*
 * Caches decoded bitmaps in two levels: an LRU memory cache sized by the host, and a disk store
 * reached through a URL that the host builds from the resource id. A lookup tries memory first,
 * then reads raw bytes from disk and decodes them with the host, and any bitmap that decodes is
 * kept in memory. Every public instance method is synchronized on the cache, so disk reads and
 * decoding in get() run while the lock is held.
 */
package com.fenrano.api;

import android.graphics.Bitmap;

import com.didi.hawaii.task.MapTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapCache {
    public Host host;
    public LruMemoryCache<String, Bitmap> memoryCache;
    public DiskCache dataSource;

    public BitmapCache(Host host) {
        this.host = host;
        memoryCache = new LruMemoryCache<String, Bitmap>(this.host.getCacheSize());
        dataSource = this.host.getDataSource();
    }

    /**
     * Returns null when the id gives no URL, when the store has no stream, or when reading fails.
     * The stream is read in 1 KB chunks and is always closed in the finally block.
     */
    private byte[] loadBytes(String resourceId) {
        String url = host.resolveUrl(resourceId);
        if (StringUtil.isEmpty(url)) return null;

        InputStream inputStream = dataSource.openStream(url);
        if (inputStream == null) return null;

        ByteArrayOutputStream outputStream = null;
        byte[] bytes = null;
        try {
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int read = 0;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            bytes = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bytes;
    }

    public synchronized Bitmap getCached(String resourceId) {
        if (resourceId == null) return null;
        return memoryCache.get(resourceId);
    }

    public synchronized void evict(String resourceId) {
        memoryCache.remove(resourceId);
    }

    /**
     * A memory miss that is also a disk miss or a decode failure returns null and caches nothing.
     */
    public synchronized Bitmap get(String resourceId) {
        Bitmap bitmap = getCached(resourceId);
        if (bitmap != null) {
            // memory cache fetched
            return bitmap;
        }

        byte[] bytes = loadBytes(resourceId);
        if (bytes != null) {
            // disk cache fetched
            bitmap = host.decodeBitmap(bytes);
        }

        if (bitmap != null) {
            memoryCache.put(resourceId, bitmap);
        }

        return bitmap;
    }

    public synchronized void clearCache() {
        memoryCache.clear();
    }

    /**
     * An existing memory entry wins, so data is not decoded and the entry is not replaced when the
     * id is already cached.
     */
    public synchronized Bitmap put(String resourceId, final byte[] data) {
        Bitmap bitmap = getCached(resourceId);
        if (bitmap != null) {
            return bitmap;
        }

        bitmap = host.decodeBitmap(data);
        if (bitmap == null) {
            return null;
        }

        memoryCache.put(resourceId, bitmap);
        return bitmap;
    }

    /**
     * For remote resources, a memory hit returns at once and null data returns null. A decoded
     * bitmap is cached and its raw bytes are written to disk by a background task. Local resources
     * skip the memory check, so each call decodes again, replaces the memory entry and writes
     * nothing to disk.
     */
    public synchronized Bitmap loadBitmap(final String resourceId, final byte[] data, boolean isLocalRes) {
        Bitmap bitmap = null;
        if (!isLocalRes) {
            bitmap = getCached(resourceId);
            if (bitmap != null) {
                return bitmap;
            } else {
                if (data == null) return bitmap;
            }
        }

        bitmap = host.decodeBitmap(data);
        if (bitmap == null) return null;

        memoryCache.put(resourceId, bitmap);
        if (!isLocalRes) {
            // The URL is resolved now, under the lock, while the store itself is read from the
            // field only when the task runs.
            final String url = host.resolveUrl(resourceId);

            // cache image to disk
            new MapTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    getDataSource(BitmapCache.this).save(url, data);
                    return null;
                }
            }.execute();
        }

        return bitmap;
    }

    public static DiskCache getDataSource(BitmapCache cache) {
        return cache.dataSource;
    }

    /**
     * Supplies the memory cache size, decoding, id-to-URL mapping and the disk store.
     */
    public static interface Host {
        int getCacheSize();

        Bitmap decodeBitmap(byte[] bytes);

        String resolveUrl(String assetId);

        DiskCache getDataSource();
    }

}
