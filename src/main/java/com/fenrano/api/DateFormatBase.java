/*
 * Time-zone-aware format base that hands out number and scale formatters. Each formatter is
 * created on first request and then reused, and the result is always non-strict.
 */
package com.fenrano.api;

import java.util.TimeZone;

public abstract class DateFormatBase extends TimeZoneParser {
   /**
    * These fields are public, so a caller can assign a formatter before the first getter call. The
    * getters keep any non-null value that is already there.
    */
   public Formats.ScaleFormatter scaleFormat;
   public Formats.NumberFormatter numberFormat;

   public DateFormatBase(TimeZone timeZone) {
      super(timeZone);
   }

   public Formats.NumberFormatter getNumberFormat() {
      Formats.NumberFormatter f = this.numberFormat;
      // The default formatter is created only once, on the first call. Later calls return the same
      // instance until the field is reassigned.
      if (f == null) {
         f = new Formats.DefaultNumberFormatter();
         this.numberFormat = f;
      }

      return f;
   }

   public Formats.ScaleFormatter getScaleFormat() {
      Formats.ScaleFormatter f = this.scaleFormat;
      if (f == null) {
         f = new Formats.DefaultScaleFormatter();
         this.scaleFormat = f;
      }

      return f;
   }

   @Override
   public boolean isStrict() {
      return false;
   }
}
