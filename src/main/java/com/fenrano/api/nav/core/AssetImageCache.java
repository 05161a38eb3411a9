/*
 * Caches bitmaps decoded from app assets in an LruCache, keyed by asset path. A miss in get calls
 * create, which opens and decodes the asset. sizeOf weighs each entry in KiB against the capacity
 * set in the constructor.
 */
package com.fenrano.api.nav.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

public final class AssetImageCache extends LruCache<String, Bitmap> {
    public final AssetManager assets;

    public AssetImageCache(Context context) {
        // Capacity is in the same units as sizeOf, about a 64th of the heap. For example, 256 MiB
        // max memory gives 4096.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 64));
        this.assets = context.getAssets();
    }

    /**
     * On a miss, a null result is handed back and not stored, so a failed or undecodable path is
     * read again next time.
     */
    @Override
    public Bitmap create(String key) {
        return readAssetsImg(key);
    }

    private Bitmap readAssetsImg(String path) {
        InputStream img = null;
        try {
            img = assets.open(path);
            return BitmapFactory.decodeStream(img);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != img) {
                try {
                    img.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        // Example: 400 row bytes times 100 rows, divided by 1024, gives 39.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
