/*
 * Downloads style resource archives from a fixed base URL, unzips them under the app's files
 * directory, and moves their contents into /hwcf/MJO/. Completion is recorded as boolean
 * SharedPreferences keys. downloadAsync runs on a background executor and drops a request whose
 * style id is already in the downloading set. It then goes through prepareResources, which first
 * loads the config once (its version is kept in the static baseVersion) and then downloads the
 * archive for "styleId_version". If the version in the config differs from the stored one, all
 * unpacked resources and every preference are wiped before the common archive is fetched again.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONObject;

public final class MjoManager {
    public static final String TAG = "MJOManager";
    public static final String PREFERENCES_NAME = "didi-map-mjo";
    public static final String ZIP_DIR = "/hwcf/mjo_zip/";
    public static final String UNZIP_DIR = "/hwcf/mjo_unzip/";
    public static final String ZIP_EXTENSION = ".zip";
    public static final String BASE_URL = "https://img.example/static/map_mjo/";
    public static final String CONFIG_FILE_NAME = "mjo_config_5.json";
    public static final String COMMON_PREFIX = "common_";

    @SuppressLint("StaticFieldLeak")
    public static MjoManager instance;
    public Context context;
    public SharedPreferences preferences;
    public boolean configLoaded;
    /**
     * Static, so every instance shares it, and it stays null until fetchConfig has parsed a
     * config.
     */
    public static String baseVersion;
    /**
     * Keeps downloadAsync from running two downloads for the same style id at once.
     */
    public ConcurrentSet<Long> downloading = new ConcurrentSet<Long>();

    public MjoManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static ConcurrentSet<Long> getDownloading(MjoManager mjoManager) {
        return mjoManager.downloading;
    }

    /**
     * A missing stored value reads as "", so on first run any non-empty id counts as changed.
     */
    private boolean isBaseVersionChanged(String id) {
        String version = preferences.getString("baseVersion", "");
        return !version.equals(id);
    }

    private void saveBaseVersion(String id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("baseVersion", id);
        editor.apply();
    }

    /**
     * Returns true at once if id is already marked cached. Otherwise it wipes the zip directory
     * and this id's unzip directory, downloads and unzips the archive, copies it into /hwcf/MJO/,
     * and marks the id cached only after the copy. Any failure, including an exception, returns
     * false and leaves the id unmarked.
     */
    private boolean downloadAndUnzip(String id) {
        if (isCached(id)) {
            HWLog.i(TAG, id + " has cached return");
            return true;
        }
        boolean result;
        String zipUrl = BASE_URL + id + ZIP_EXTENSION;
        String rootDir = context.getFilesDir().getAbsolutePath() + ZIP_DIR;
        String unzipPath = context.getFilesDir().getAbsolutePath() + UNZIP_DIR + id + File.separator;

        // Rejects ids whose resolved paths leave the two working directories. For example, id
        // "../x" resolves to .../hwcf/x.zip, which is outside mjo_zip. An empty id makes the unzip
        // path resolve to mjo_unzip itself, which also fails.
        if (!isInside(new File(rootDir), new File(rootDir + id + ZIP_EXTENSION))
                || !isInside(new File(context.getFilesDir().getAbsolutePath() + UNZIP_DIR), new File(unzipPath))) {
            HWLog.i(TAG, "invalid resource id " + id);
            return false;
        }

        File rootFile = new File(rootDir);
        // clear previous zip and unzip directories
        FileUtils2.delete(rootFile);
        FileUtils2.delete(new File(unzipPath));

        try {
            NetUtil.NetResponse response = NetUtil.doGet(zipUrl);
            if (response == null) {
                return false;
            }
            byte[] bytes = response.bytResponse;

            if (null == bytes) {
                return false;
            }
            result = false;

            if (rootFile.exists() || rootFile.mkdirs()) {
                String zipFile = rootDir + id + ZIP_EXTENSION;
                File file2 = new File(rootDir);

                if ((file2.exists()) || file2.mkdir()) {
                    int length = ByteFileWriter.write(bytes, zipFile, false);
                    HWLog.i("MJO", "download " + zipFile + ", length=" + length);
                    // A zero-length write skips unzipping, and result stays false.
                    if (length != 0) {
                        result = ZipUtil.unzipFile(zipFile, unzipPath);
                        if (result) {
                            String dstPath = context.getFilesDir().getAbsolutePath() + "/hwcf/MJO/";
                            File dstFile = new File(dstPath);
                            if (dstFile.exists() || dstFile.mkdirs()) {
                                File srcFile = new File(unzipPath);
                                HWLog.i(TAG, "copy file to mjo native path:" + dstPath);
                                FileUtils2.copy(srcFile, dstFile);
                                FileUtils2.delete(srcFile);
                                FileUtils2.delete(file2);
                                markCached(id);
                            } else {
                                result = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Both paths are canonicalized, so ".." and links are resolved first. The trailing separator
     * stops a sibling such as "mjo_zip2" from passing as inside "mjo_zip", and it also makes the
     * base directory itself count as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isCached(String id) {
        return preferences.getBoolean(id, false);
    }

    private void markCached(String id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(id, true);
        editor.apply();
    }

    /**
     * Reads "version" from the remote JSON and stores it in baseVersion before any other step, so
     * the field is set even when a later step fails. The common archive id is "common_" plus that
     * version. configLoaded is set only when that archive is already cached or downloads
     * successfully.
     */
    private boolean fetchConfig() {
        String configUrl = BASE_URL + CONFIG_FILE_NAME;

        try {
            NetUtil.NetResponse response = NetUtil.doGet(configUrl);
            if (null == response) {
                return false;
            }
            byte[] bytes = response.bytResponse;

            if (null == bytes) {
                return false;
            }

            String jsonString = new String(bytes);
            JSONObject jsonObject = new JSONObject(jsonString);
            baseVersion = jsonObject.getString("version");

            String id = COMMON_PREFIX + baseVersion;
            HWLog.i(TAG, "download config base version id=" + id);
            if (isCached(id)) {
                // Now config has cached, no need to download it repeatedly.
                configLoaded = true;
                HWLog.i(TAG, baseVersion + " has cached");
                return true;
            }

            if (isBaseVersionChanged(baseVersion)) {
                // delete all mjo resources and clean preferences
                HWLog.i(TAG, "delete all mjo resources");
                File dir = new File(context.getFilesDir().getAbsolutePath() + "/hwcf/MJO/");
                FileUtils2.delete(dir);
                // Clearing every key also removes the stored base version and all cached markers,
                // so every style must be downloaded again.
                preferences.edit().clear().apply();
            }

            boolean result = downloadAndUnzip(id);
            if (result) {
                configLoaded = true;
                // save base version after base resources download finish
                saveBaseVersion(baseVersion);
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getBaseVersion() {
        return baseVersion;
    }

    /**
     * Once configLoaded is true, the config is not fetched again in this process. For style 12 and
     * version "3", the key is "12_3".
     */
    private boolean prepareResources(long styleId) {
        if (configLoaded || fetchConfig()) {
            String idVersion = buildResourceKey(styleId, baseVersion);
            return downloadAndUnzip(idVersion);
        }

        return false;
    }

    public static MjoManager getInstance(Context context) {
        if (instance == null) {
            instance = new MjoManager(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * False until a config has loaded in this process, even if files from an earlier run are still
     * on disk.
     */
    public boolean isReady(long styleId) {
        return configLoaded && isCached(buildResourceKey(styleId, baseVersion));
    }

    public void downloadAsync(final long styleId) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // add() is false when the id is already present, so only the first request for an
                // id proceeds. The id is removed once that download returns.
                if (!downloading.add(styleId)) {
                    HWLog.i(TAG, "id=" + styleId + " is downloading");
                    return;
                }
                boolean result = downloadById(MjoManager.this, styleId);
                downloading.remove(styleId);
                HWLog.i(TAG, "id=" + styleId + "_" + getBaseVersion() + " has downloaded in MJOManager:" + result);
            }
        });
    }

    public static boolean downloadById(MjoManager mjoManager, long styleId) {
        return mjoManager.prepareResources(styleId);
    }

    private String buildResourceKey(long styleId, String version) {
        return styleId + "_" + version;
    }

    /**
     * A set backed by a ConcurrentHashMap. Because put returns the previous value, add is atomic
     * and reports whether the element was new.
     */
    public static class ConcurrentSet<T> extends AbstractSet<T> {

        public final ConcurrentMap<T, Boolean> map = new ConcurrentHashMap<T, Boolean>();

        @Override
        public boolean add(T t) {
            return map.put(t, Boolean.TRUE) == null;
        }

        @Override
        public Iterator<T> iterator() {
            return map.keySet().iterator();
        }

        @Override
        public boolean remove(Object object) {
            return map.remove(object) != null;
        }

        @Override
        public int size() {
            return map.size();
        }

        private ConcurrentSet() {}
    }

}
