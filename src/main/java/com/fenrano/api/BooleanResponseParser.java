package com.fenrano.api;

import java.io.InputStream;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.http.loader.Loader;
import org.xutils.http.request.UriRequest;

public class BooleanResponseParser extends Loader<Boolean> {
   @Override
   public Loader<Boolean> newInstance() {
      return new BooleanResponseParser();
   }

   @Override
   public Boolean load(InputStream inputStream) throws Throwable {
      // A raw stream is never treated as success.
      return Boolean.FALSE;
   }

   @Override
   public Boolean load(UriRequest reader) throws Throwable {
      reader.sendRequest();
      // The request is sent and its body ignored. Only the status code decides, so any code below 300
      // gives true.
      return reader.getResponseCode() < 300;
   }

   @Override
   public void save2Cache(UriRequest reader) {
   }

   @Override
   public Boolean loadFromCache(DiskCacheEntity httpResponse) throws Throwable {
      // A cache lookup yields null, not false.
      return null;
   }
}
