/*
 * LRU cache of Bitmaps decoded from asset files, keyed by asset path and sized in kilobytes. A get
 * on a missing key makes LruCache call create, which decodes the asset and stores the result. A
 * failed decode returns null, which is not cached, so the next get tries again.
 */
package com.didi.nav.sdk.common.utils;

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
        // Capacity is 1/64 of the max heap in KB; for example, a 256 MB heap gives 262144 KB / 64
        // = 4096 KB. sizeOf must report in the same unit.
        super((int) (Runtime.getRuntime().maxMemory() / 1024L / 64L));
        this.assets = context.getAssets();
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }

    @Override
    public Bitmap create(String key) {
        return readAssetsImg(key);
    }

    private Bitmap readAssetsImg(String fileName) {
        InputStream ins = null;
        try {
            ins = this.assets.open(fileName);
            return BitmapFactory.decodeStream(ins);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
