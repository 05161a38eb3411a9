/*
 * Lazily turns a String array into one comma-and-space separated string. The conversion runs in
 * compute, which receives the array passed to the constructor.
 */
package com.fenrano.api;

public class CommaJoinedFormatter extends LazyStringValue {
   public CommaJoinedFormatter(String[] values) {
      super(values);
   }

   @Override
   public String compute(Object value) {
      String[] list = (String[])value;
      int estimatedLength = 0;

      int i;
      for(i = 0; i < list.length; ++i) {
         if (i != 0) {
            estimatedLength += 2;
         }

         estimatedLength += list[i].length();
      }

      StringBuffer buf = new StringBuffer(estimatedLength);

      for(i = 0; i < list.length; ++i) {
         if (i != 0) {
            buf.append(", ");
         }

         buf.append(list[i]);
      }

      return buf.toString();
   }
}
