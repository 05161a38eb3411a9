package com.fenrano.api;

import java.io.InputStream;

public class BooleanResponseParser extends ResponseParser2<Boolean> {
   @Override
   public ResponseParser2<Boolean> createParser() {
      return new BooleanResponseParser();
   }

   @Override
   public Boolean parseStream(InputStream inputStream) throws Throwable {
      // A raw stream is never treated as success.
      return Boolean.FALSE;
   }

   @Override
   public Boolean parseBody(JsonStreamReader reader) throws Throwable {
      reader.skipValue();
      // The body is consumed but ignored. Only the status code decides, so any code below 300
      // gives true.
      return reader.getStatusCode() < 300;
   }

   @Override
   public void skipBody(JsonStreamReader reader) {
   }

   @Override
   public Boolean parseError(HttpResponse2 httpResponse) throws Throwable {
      // Error responses yield null, not false.
      return null;
   }
}
