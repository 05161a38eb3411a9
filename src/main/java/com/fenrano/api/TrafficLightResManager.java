/*
 * Downloads a zipped resource bundle for a numeric id, unzips it under the app's files directory
 * and copies it into a res directory. It then records in shared preferences that the id is ready
 * and where the resources live. Two lazily created managers differ only in their preferences name
 * and directory set, chosen by the V2 flag. init must run first: without a context a download
 * returns false, and without preferences nothing counts as cached. getResPath later reads the
 * recorded state to pick the directory the resources are served from.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.ZipUtil;

import java.io.File;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TrafficLightResManager {


    /**
     * Non-V2 defaults. Each directory is appended to the files directory's absolute path, so each
     * begins and ends with a separator.
     */
    public String prefsName = "didi-map-trafficlight";
    public String unzipDir = "/hwcf/trafficlight_unzip/";
    public String resDir = "/hwcf/trafficlight_res/";
    public String zipDir = "/hwcf/trafficlight_zip/";



    public boolean isV2 = false;

    public final String resSubdir = "res";
    /**
     * Ids whose download task is running; a failed add means another task already holds that id.
     */
    public final ConcurrentSet<Long> downloadingIds = new ConcurrentSet<>();
    public SharedPreferences preferences;

    /**
     * For V2, all four names are replaced by the V2 constants; context and preferences stay null
     * until init.
     */
    public TrafficLightResManager(boolean isV2) {
        this.isV2 = isV2;
        if (isV2) {
            this.prefsName = PREFS_NAME_V2;
            unzipDir = UNZIP_DIR_V2;
            resDir = NEW_RES_DIR_V2;
            zipDir = ZIP_DIR_V2;
        }
    }


    /**
     * Does nothing before init. Sets the key to true and overwrites the single stored res path, so
     * the path always reflects the latest success.
     */
    private void markResReady(String key, String resPath) {
        if (preferences == null) {
            return;
        }
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, true);
        editor.putString(RES_PATH_KEY, resPath);
        editor.apply();
    }

    public Context context = null;

    public TrafficLightResValue resInfo;

    public String downloadUrl;

    /**
     * For example, id 42 gives the key "42_res".
     */
    private boolean downloadById(long id, String url) {
        return downloadAndUnzip(buildKey(id, resSubdir), url);
    }

    /**
     * Returns true at once if the key is already cached. Otherwise it downloads, unzips and
     * copies, and returns false on a null response, null body, failed write or any exception,
     * which is only logged.
     */
    private boolean downloadAndUnzip(String key, String url) {
        if (context == null) {
            HWLog.i(TAG, "traffic res context empty");
            return false;
        }
        if (isCached(key)) {
            HWLog.i(TAG, key + " has cached return");
            return true;
        }
        // For key "42_res" the zip is saved as the files directory plus zipDir plus "42_res.zip".
        final String saveFolderPath = context.getFilesDir().getAbsolutePath() + zipDir;
        final String unzipPath = getUnzipPath(key);
        File fileSaveFolder = new File(saveFolderPath);
        try {
            String savePath = saveFolderPath + key + ZIP_SUFFIX;
            NetUtil.NetResponse response = NetUtil.doGet(url);
            if (response == null) {
                return false;
            }
            byte[] bytes = response.bytResponse;
            if (bytes == null) {
                return false;
            }
            // Clears the zip folder and this key's unzip folder before writing; the zip folder is
            // then recreated.
            FileUtils2.deleteFile(fileSaveFolder);
            FileUtils2.deleteFile(new File(unzipPath));

            boolean res = true;
            if (!fileSaveFolder.exists()) {
                res = fileSaveFolder.mkdirs();
            }
            int result;
            if (res) {
                // The zip folder itself, not the zip file; it is checked again and created if
                // still missing.
                File savedFile = new File(saveFolderPath);
                res = savedFile.exists();
                if (!res) {
                    res = savedFile.mkdir();
                }
                if (res) {
                    result = ByteFileWriter.writeBytes(bytes, savePath, false);
                    HWLog.i(TAG, "download " + savePath + ", length=" + result);
                    // A zero write result falls through to the final return of false.
                    if (result != 0) {
                        res = ZipUtil.unzip(savePath, unzipPath);
                        if (res) {
                            // success. move res dir to native.
                            final String savedTrafficCachePath = getNativeResPath();
                            fileSaveFolder = new File(savedTrafficCachePath);
                            FileUtils2.deleteFile(fileSaveFolder);
                            res = fileSaveFolder.exists();
                            if (!res) {
                                res = fileSaveFolder.mkdirs();
                            }
                            if (res) {
                                final File saveDirectory = new File(unzipPath);
                                HWLog.i(TAG, "copy file to res native path:" + savedTrafficCachePath);
                                FileUtils2.copyDirectory(unzipPath, savedTrafficCachePath, savedTrafficCachePath);
                                FileUtils2.deleteFile(saveDirectory);
                                FileUtils2.deleteFile(savedFile);
                                // The key is marked ready only after the copy. If the res
                                // directory cannot be created, false is returned and nothing is
                                // recorded.
                                markResReady(key, savedTrafficCachePath);
                                HWLog.i(TAG, "unzip res suc");
                            }

                        }
                        // The unzip or directory result is returned here, so those failures skip
                        // the final false.
                        return res;
                    }
                }
            }
        } catch (Exception e) {
            HWLog.i(TAG, "download error = " + e);
        }
        return false;
    }

    /**
     * An absent key or missing preferences both count as not cached.
     */
    private boolean isCached(String key) {
        if (preferences == null) {
            return false;
        }
        return preferences.getBoolean(key, false);
    }
    
    /**
     * The result ends with a separator; it is empty without a context.
     */
    private String getUnzipPath(String key) {
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + unzipDir + key + File.separator;
    }

    private String buildKey(long tid, String type) {
        return tid + "_" + type;
    }

    public static final String TAG = "TrafficLightResManager";
    @SuppressLint("StaticFieldLeak")
    public static TrafficLightResManager instance;
    @SuppressLint("StaticFieldLeak")
    private static TrafficLightResManager instanceV2;
    /**
     * Creates the non-V2 manager on first call and returns that same one afterwards.
     */
    public static TrafficLightResManager getInstance() {
        if (instance == null) {
            instance = new TrafficLightResManager(false);
        }
        return instance;
    }


    /**
     * Same as getInstance, but for the V2 directory set.
     */
    public static TrafficLightResManager getInstanceV2() {
        if (instanceV2 == null) {
            instanceV2 = new TrafficLightResManager(true);
        }
        return instanceV2;
    }

    private String getNativeResPath() {
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + resDir;
    }

    public boolean isResCached(long tid) {
        return isCached(buildKey(tid, resSubdir));
    }

    /**
     * downloadUrl is set before the task runs. The duplicate check happens inside the task, so a
     * repeat call while one is running returns early. A repeat after success finds the key cached
     * and downloads nothing.
     */
    public void downloadAsync(final long tid, final String url) {
        this.downloadUrl = url;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!downloadingIds.add(tid)) {
                    HWLog.i(TAG, "id=" + tid + " is downloading");
                    return;
                }
                final boolean result = downloadById(tid, url);
                // Removing the id afterwards lets a later call retry after a failure.
                downloadingIds.remove(tid);
                HWLog.i(TAG, "id=" + tid + "_" + resSubdir + " has downloaded in TrafficLightManager:" + result);
            }

        });
    }

    /**
     * Returns the native res directory when the configured res is cached, otherwise the stored res path.
     */
    public String getResPath() {
        if (resInfo == null) {
            return preferences != null ? preferences.getString(RES_PATH_KEY, "") : "";
        }
        // The key comes from the configured value, for example 7 gives "7_res".
        final boolean isCached = isCached(buildKey(resInfo.resValue, resSubdir));
        if (isCached) { // get in res dir
            return getNativeResPath();
        } else { // get in old res dir
            return preferences != null ? preferences.getString(RES_PATH_KEY, "") : "";
        }
    }

    /**
     * Must be called before downloading or querying; mode 0 opens a private preferences file.
     */
    public void init(Context context, TrafficLightResValue resInfo) {
        this.context = context;
        preferences = context.getSharedPreferences(prefsName, 0);
        this.resInfo = resInfo;
    }

    public static final String PREFS_NAME_V2 = "didi-map-trafficlightV2";

    public static final String UNZIP_DIR_V2 = "/hwcf/trafficlight_unzip2/";
    public static final String NEW_RES_DIR_V2 = "/hwcf/trafficlight_new_res/";
    public static final String ZIP_DIR_V2 = "/hwcf/trafficlight_zip/";
    public static final String RES_PATH_KEY = "res_path";

    public static final String ZIP_SUFFIX = ".zip";


    /**
     * A set over a ConcurrentHashMap, so add and remove are atomic per element and null elements
     * are rejected by the map.
     */
    public static class ConcurrentSet<T> extends AbstractSet<T> {

        public final ConcurrentMap<T, Boolean> backingMap;

        private ConcurrentSet() {
            backingMap = new ConcurrentHashMap<>();
        }

        @Override
        public boolean add(T e) {
            // put returns the previous value, so only the caller that inserted the element first
            // gets true.
            return backingMap.put(e, Boolean.TRUE) == null;
        }

        @Override
        public Iterator<T> iterator() {
            // Iterates the map's key set, which reflects concurrent changes without throwing.
            return backingMap.keySet().iterator();
        }

        @Override
        public boolean remove(Object o) {
            return backingMap.remove(o) != null;
        }

        @Override
        public int size() {
            return backingMap.size();
        }

    }

}
