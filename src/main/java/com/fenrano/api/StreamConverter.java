/*
 * Base for converters that read a response from a stream; the string path is sealed off and always
 * returns null.
 */
package com.fenrano.api;

import java.io.InputStream;
import java.lang.reflect.Type;

public abstract class StreamConverter implements Converter2 {
   public abstract Object convertStream(Type type, Class<?> type2, InputStream body) throws Throwable;

   @Override
   @Deprecated
   public final Object convertString(Type type, Class<?> clazz, String bodyString) throws Throwable {
      return null;
   }
}
