/*
 * Loads map bitmaps from downloaded storage first, then the map directory, then bundled assets,
 * and builds solid one-color strips for names that carry the custom-color prefix. Bitmaps handed
 * to cacheBitmap are held weakly under a derived string key, which getCachedBitmap later resolves.
 * syncResources runs at most one resource sync per process through a static flag guarded by the
 * class lock; night mode forces a new sync.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.didi.map.common.MapAssets;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Loads, caches and creates map bitmaps
 */
public final class BitmapManager {

  /**
   * A name containing this prefix followed by a decimal ARGB int, for example
   * "hawaii_sdk_user_custom_color#-65536", is turned into a solid bitmap instead of being looked
   * up.
   */
  public static final String CUSTOM_COLOR_PREFIX = "hawaii_sdk_user_custom_color#";

  /**
   * Shared by every instance and written only under the class lock in syncResources; once true,
   * later non-night calls return early.
   */
  public static boolean resourcesLoaded = false;
  @NonNull
  public final Context context;
  @NonNull
  public final HttpClientProvider clientProvider;
  @NonNull
  public final Map<String, WeakReference<Bitmap>> bitmapCache;
  public final ResourceStore resourceStore;


  public BitmapManager(@NonNull Context path, @NonNull HttpClientProvider clientProvider) {
    this.context = path;
    this.clientProvider = clientProvider;
    this.bitmapCache = new HashMap<>();
    this.resourceStore = new ResourceStore(path);
  }

  public static String customColorKey(int color) {
    return CUSTOM_COLOR_PREFIX + color;
  }

  /**
   * Fills a 33x1 ARGB_8888 strip with the same color in every pixel; a new bitmap is made on each
   * call.
   */
  private Bitmap createSolidBitmap(int color) {
    int[] paintSceneColors = new int[33];
    for (int i = 0; i < 33; i++) {
      paintSceneColors[i] = color;
    }
    return Bitmap.createBitmap(paintSceneColors, 0, 33, 33, 1, Bitmap.Config.ARGB_8888);
  }

  /**
   * Mixes identity hash, size, row bytes and centre pixel, so two bitmaps with equal hash codes
   * but different sizes still get different keys.
   */
  private String bitmapKey(@NonNull Bitmap bitmap) {
    return Integer.toHexString(bitmap.hashCode()) + "#" + bitmap.getWidth() + "#" + bitmap.getHeight() + "#" + bitmap.getRowBytes() + "#" + bitmap.getPixel(bitmap.getWidth() / 2,
        bitmap.getHeight() / 2);
  }

  private void clearOldCaches() {
    ByteFileWriter.cleanDir(resourceStore.getDir(0));
    ByteFileWriter.cleanDir(resourceStore.getDataDir());
    ByteFileWriter.cleanDir(resourceStore.getBitmapDir());
    ByteFileWriter.cleanDir(resourceStore.getConfigDir());
  }

  public void syncResources(boolean nightMode, Observer observer) {
    // The class is the lock because the flag it guards is static.
    synchronized (BitmapManager.class) {
      // Night mode deletes the stored bitmaps and clears the flag, so the sync always runs, but
      // the extra sync is skipped.
      if (nightMode) {
        // drop the stored bitmaps and force a new sync
        ByteFileWriter.deleteDir(resourceStore.getBitmapDir());
        resourcesLoaded = false;
      }
      if (resourcesLoaded) {
        return;
      }
      clearOldCaches();
      ResourceSync resourceSync = new ResourceSync(context, clientProvider.getHttpClient(), resourceStore);
      resourceSync.addObserver(observer);
      resourceSync.prepare();
      resourceSync.startSync();
      if (!nightMode) {
        resourceSync.startExtraSync();
      }
      // Set once the sync calls return; whether the downloads have finished by then depends on
      // ResourceSync.
      resourcesLoaded = true;
    }
  }

  public Bitmap getCachedBitmap(String name) {
    Bitmap bitmap;
    // Uses contains, not startsWith; a non-numeric suffix makes Integer.valueOf throw
    // NumberFormatException.
    if (name.contains(CUSTOM_COLOR_PREFIX)) {
      bitmap = createSolidBitmap(Integer.valueOf(name.replace(CUSTOM_COLOR_PREFIX, "")));
    } else {
      WeakReference<Bitmap> ref = bitmapCache.get(name);
      bitmap = ref != null ? ref.get() : null;
    }
    return bitmap;
  }

  public Bitmap decodeFileBitmap(String filePath) {
    File f = new File(filePath);
    if (!f.exists()) {
      return null;
    } else {
      BitmapFactory.Options opt = new BitmapFactory.Options();
      // RGB_565 uses half the memory of ARGB_8888 but drops alpha; running out of memory yields
      // null, like a missing file.
      opt.inPreferredConfig = Bitmap.Config.RGB_565;
      try {
        return BitmapFactory.decodeFile(filePath, opt);
      } catch (OutOfMemoryError e) {
        return null;
      }
    }
  }

  /**
   * Returns null only when storage, the map directory and the assets all miss.
   */
  public Bitmap loadBitmap(@NonNull String name) {
    Bitmap bitmap = loadFromStorage(name);
    // search in /mapdir if not in storage
    if (bitmap == null) {
      bitmap = MapAssets.bitmapInMapDir(context, name);
    }
    // search in /assets if not in mapdir
    if (bitmap == null) {
      bitmap = MapAssets.bitmap(context, name);
    }
    return bitmap;
  }

  public String cacheBitmap(@NonNull Bitmap bitmap) {
    // Callers keep the returned key to fetch the bitmap later through getCachedBitmap.
    String key = bitmapKey(bitmap);
    bitmapCache.put(key, new WeakReference<Bitmap>(bitmap));
    return key;
  }

  @NonNull
  public ResourceStore getResourceStore() {
    return resourceStore;
  }

  private Bitmap loadFromStorage(String name) {
    InputStream is = null;
    try {
      is = ByteFileWriter.openInput(resourceStore.getBitmapDir() + name);
      if (is == null) {
        return null;
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Decodes at the stored pixel size, without density scaling.
      options.inScaled = false;
      return BitmapFactory.decodeStream(is, null, options);
    } finally {
      // Runs on every exit, including the early null return and a decode exception.
      ByteFileWriter.closeQuietly(is);
    }
  }
}
