/*
 * Produces a device identifier and keeps it both in default SharedPreferences and in a static
 * cache. initContext must run before getDeviceId: it stores a context once and can start computing
 * the id on a background thread. getImei resolves the id. When nothing is stored, it falls back to
 * a virtual id built from device details and randomness. The synchronized static methods share one
 * class lock, so reading the id and its first write cannot overlap between them.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdHelper {
    public static final String VIRTUAL_ID_PREF_KEY = "virtual_device_id_";
    public static final String IMEI_PREF_KEY = "imei_";

    /**
     * Set to true by the first initContext call. After that, initContext returns at once, and
     * getDeviceId throws until it is set.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * When non-null, getImei returns its result directly and never consults the cache or
     * preferences.
     */
    public static DeviceIdProvider provider;
    /**
     * In-memory copy of the id that getImei fills, so later calls skip SharedPreferences.
     */
    public static String cachedImei;

    @SuppressLint("StaticFieldLeak")
    public static Context sContext;

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * Returns true only for strings of 15 or more characters that are all identical, e.g.
     * "aaaaaaaaaaaaaaa". A null, empty or shorter string gives false.
     */
    @VisibleForTesting
    public static boolean isRepeatedCharString(String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }
        if (val.length() < 15) {
            return false;
        }
        // Compares each adjacent pair and returns false at the first mismatch.
        for (int i = 0; i < (val.length() - 1); i++) {
            if (val.charAt(i) != val.charAt(i + 1)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Hashes the platform-default bytes of data and returns null if MD5 is unavailable.
     */
    public static String md5Hex(String data) {
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data.getBytes());

            byte messageDigestMD5[] = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            // Each of the 16 digest bytes becomes two lowercase hex digits, high nibble first. The
            // mask removes sign extension: byte 0xA3 (-93) >> 4 is -6, and & 0x0f gives 10, so
            // "a", then "3".
            for (byte aMessageDigestMD5 : messageDigestMD5)
                hexString.append(Integer.toHexString(aMessageDigestMD5 >> 4 & 0x0f).toLowerCase()).append
                        (Integer.toHexString(aMessageDigestMD5 & 0x0f).toLowerCase());
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    // 优先返回设备信息与随机数的MD5；MD5不可用时退回为 35 + 13位数字
    public static String generateVirtualDeviceId() {
        // The nanoTime and secure random long make repeated calls on the same device yield
        // different ids. The manufacturer and model lookups read sContext, which initContext sets.
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder build = new StringBuilder();
        build.append(DeviceInfo.loadDeviceManufacturer(sContext));
        build.append(DeviceInfo.loadDeviceModel(sContext));
        build.append(Build.FINGERPRINT);
        build.append(System.nanoTime());
        build.append(secureRandom.nextLong());

        String id = md5Hex(build.toString());
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        StringBuilder id2 = new StringBuilder("35");

        // Each digit is a field length modulo 10, e.g. a 12-character BOARD adds 2, so only the
        // lengths of these fields matter.
        id2.append(Build.BOARD.length() % 10)
                .append(DeviceInfo.loadDeviceManufacturer(sContext).length() % 10)
                .append(Build.CPU_ABI.length() % 10)
                .append(Build.DEVICE.length() % 10)
                .append(Build.DISPLAY.length() % 10)
                .append(Build.HOST.length() % 10)
                .append(Build.ID.length() % 10)
                .append(Build.MANUFACTURER.length() % 10)
                .append(DeviceInfo.loadDeviceModel(sContext).length() % 10)
                .append(Build.PRODUCT.length() % 10)
                .append(Build.TAGS.length() % 10)
                .append(Build.TYPE.length() % 10)
                .append(Build.USER.length() % 10);
        return id2.toString();
    }

    public static Context getContext() {
        return sContext;
    }

    public synchronized static void setProvider(DeviceIdProvider provider) {
        DeviceIdHelper.provider = provider;
    }

    public synchronized static String getLegacyDeviceId(Context context) {
        return "";
    }

    /**
     * A missing or empty stored value triggers generation. The new id is saved with apply, which
     * writes in the background, and later calls read it back.
     */
    public static String getVirtualDeviceId(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String id = sharedPrefs.getString(VIRTUAL_ID_PREF_KEY, null);

        if (TextUtils.isEmpty(id)) {
            id = generateVirtualDeviceId();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(VIRTUAL_ID_PREF_KEY, id);
            editor.apply();
        }
        return id;
    }

    /**
     * Checks the provider first, then cachedImei, then the IMEI_PREF_KEY preference, and only then
     * the virtual id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static synchronized String getImei(Context context) {
        requireNonNull(context);

        if (provider != null) {
            return provider.provideDeviceId();
        }

        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String imei = sharedPrefs.getString(IMEI_PREF_KEY, null);

        if (!TextUtils.isEmpty(imei)) {
            cachedImei = imei;
            return imei;
        }

        if (TextUtils.isEmpty(imei)) {
            imei = getVirtualDeviceId(context);
        }
        // The fallback id is also saved under IMEI_PREF_KEY and cached, so later lookups stop at
        // the cache or at the preference step.
        SharedPreferences.Editor edit = sharedPrefs.edit();
        edit.putString(IMEI_PREF_KEY, imei);
        edit.apply();
        cachedImei = imei;
        return imei;
    }

    /**
     * Only the first call has any effect. Later calls return immediately, whatever context or flag
     * they pass.
     */
    public synchronized static void initContext(Context context, boolean shouldExecuteTask) {
        if (initialized.getAndSet(true)) return;
        requireNonNull(context);

        // Uses the application context when getApplicationContext returns one, and the passed
        // context otherwise.
        Context ctx = context.getApplicationContext();
        sContext = ctx != null ? ctx : context;

        if (shouldExecuteTask) {
            // Computes the id on a pool thread. Because getImei takes the class lock, a concurrent
            // getDeviceId waits for it rather than racing to generate a second value.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    getImei(getContext());
                }
            });
        }
    }

    /**
     * Throws IllegalStateException until init or initContext has run.
     */
    public synchronized static String getDeviceId() {
        if (!initialized.get()) {
            throw new IllegalStateException("Init not called");
        }
        return getImei(sContext);
    }

    /**
     * Also starts computing the id in the background.
     */
    public static void init(Context context) {
        initContext(context, true);
    }

    /**
     * Lets the host app supply its own id. Once installed via setProvider, its result overrides
     * every stored value in getImei.
     */
    public interface DeviceIdProvider {
        String provideDeviceId();
    }
}
