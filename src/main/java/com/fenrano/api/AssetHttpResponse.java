package com.fenrano.api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.cache.LruDiskCache;
import org.xutils.common.util.IOUtil;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.request.AssetsRequest;

public class AssetHttpResponse extends AssetsRequest {

    /**
     * Holds the one open stream shared by getInputStream, getContentLength and close; null means
     * not opened yet, or the asset was not found.
     */
    public InputStream assetStream;
    /**
     * Set from available() when the stream opens; it stays 0 until then, and stays 0 when the
     * asset is missing.
     */
    public long assetLength = 0;
    public AssetHttpResponse(final RequestParams request, final Type loadType) throws Throwable {
        super(request, loadType);
    }

    @Override
    public long getExpiration() {
        return Long.MAX_VALUE;
    }

    @Override
    public void sendRequest() throws Throwable {
    }

    @Override
    public String getETag() {
        return null;
    }

    @Override
    public String getCacheKey() {
        // The full URL is the cache key, so each asset path gets its own disk cache entry.
        return queryUrl;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return null;
    }

    @Override
    public String getResponseHeader(String name) {
        return null;
    }

    @Override
    public long getContentLength() {
        // Opening the stream here means the length is known before anything is read; any failure
        // is logged and reported as length 0.
        try {
            getInputStream();
            return assetLength;
        } catch (Throwable ex) {
            LogUtil.d(ex.getMessage(), ex);
        }

        return 0;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The stream is opened once and reused. With no callingClassLoader it stays null, and
        // getResponseCode reports 404.
        if (assetStream == null && callingClassLoader != null) {

            String assetFileName = "assets/" + queryUrl.substring("assets://".length());
            assetStream = callingClassLoader.getResourceAsStream(assetFileName);
            if (assetStream != null) {
                assetLength = assetStream.available();
            }
        }

        return assetStream;
    }

    @Override
    public long getHeaderFieldDate(String name, long defaultValue) {
        return defaultValue;
    }

    @Override
    public String getResponseMessage() throws IOException {
        return null;
    }

    @Override
    public boolean isLoading() {
        return true;
    }

    @Override
    public int getResponseCode() throws IOException {
        return (getInputStream() != null) ? 200 : 404;
    }

    @Override
    public long getLastModified() {
        return getApkLastModified();
    }

    @Override
    public void close() throws IOException {
        IOUtil.closeQuietly(assetStream);
        assetStream = null;
    }

    @Override
    public void clearCacheHeader() {
    }

    /**
     * The installed package file's modification time changes when the app is reinstalled or
     * updated; cache checks compare against it.
     */
    public long getApkLastModified() {
        File apkFile = new File(org.xutils.x.app().getApplicationInfo().sourceDir);
        return apkFile.lastModified();
    }

    @Override
    public Object loadResult() throws Throwable {
        return loader.load(this);
    }

    @Override
    public Object loadResultFromCache() throws Throwable {
        final DiskCacheEntity response = LruDiskCache.getDiskCache(params.getCacheDirName())
                .setMaxSize(params.getCacheSize())
                .get(getCacheKey());
        if (response != null) {
            Date lastModify = response.getLastModify();
            // An entry saved before the current APK was installed, or saved with no time, is a
            // miss, and null makes the caller load the asset again.
            if (lastModify != null && lastModify.getTime() >= getApkLastModified()) {
                return loader.loadFromCache(response);
            }
        }
        return null;
    }
}
