/*
 * An xUtils loader that returns a response body as a raw byte array, read in full from the
 * request's input stream once the request has been sent. It keeps nothing on disk: saving to the
 * cache does nothing and a cache lookup always yields null.
 */
package com.fenrano.api;

import java.io.InputStream;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.common.util.IOUtil;
import org.xutils.http.loader.Loader;
import org.xutils.http.request.UriRequest;

public class ByteArrayParser2 extends Loader<byte[]> {
    @Override
    public Loader<byte[]> newInstance() {
        return new ByteArrayParser2();
    }

    @Override
    public byte[] load(InputStream inputStream) throws Throwable {
        return IOUtil.readBytes(inputStream);
    }


    @Override
    public void save2Cache(UriRequest jsonStreamReader) {
    }

    @Override
    public byte[] loadFromCache(DiskCacheEntity httpResponse2) throws Throwable {
        // Returning null means cached bytes are never supplied, so each load goes to the network.
        return null;
    }

    @Override
    public byte[] load(UriRequest jsonStreamReader) throws Throwable {
        // The request has to be sent before its input stream can be read.
        jsonStreamReader.sendRequest();
        return load(jsonStreamReader.getInputStream());
    }
}
