package com.fenrano.api;

import java.io.InputStream;

public class ByteArrayParser2 extends ResponseParser2<byte[]> {
    @Override
    public ResponseParser2<byte[]> newInstance() {
        return new ByteArrayParser2();
    }

    @Override
    public byte[] load(InputStream inputStream) throws Throwable {
        return IOUtil.readBytes(inputStream);
    }


    @Override
    public void cacheResponse(JsonStreamReader jsonStreamReader) {
    }

    @Override
    public byte[] loadFromCache(HttpResponse2 httpResponse2) throws Throwable {
        // No cached form is kept, so a cache lookup always yields null.
        return null;
    }

    @Override
    public byte[] load(JsonStreamReader jsonStreamReader) throws Throwable {
        // The request must be sent before its input stream can be read.
        jsonStreamReader.sendRequest();
        return load(jsonStreamReader.getInputStream());
    }
}
