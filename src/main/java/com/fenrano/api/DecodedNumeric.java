/*
 * Holds a decoded value together with two digits, each allowed from 0 to 10. 10 is accepted as
 * well as 0–9, and hasTen, firstIsTen and secondIsTen report it.
 */
package com.fenrano.api;

import com.google.zxing.FormatException;

public final class DecodedNumeric extends DecodedObject {
   public static final int MAX_DIGIT = 10;
   public final int first;
   public final int second;

   public DecodedNumeric(int value, int first, int second) throws FormatException {
      super(value);
      // The constructor checks against the literal 10 rather than MAX_DIGIT. A digit below 0 or
      // above 10 throws FormatException.
      if (first >= 0 && first <= 10 && second >= 0 && second <= 10) {
         this.first = first;
         this.second = second;
      } else {
         throw FormatException.getFormatInstance();
      }
   }

   public int getFirst() {
      return this.first;
   }

   public int getSecond() {
      return this.second;
   }

   public int getValue2() {
      // Joins the two digits decimally: 3 and 7 give 37. If first is 10, 10 and 0 give 100.
      return this.first * 10 + this.second;
   }

   public boolean hasTen() {
      boolean result;
      if (this.first != 10 && this.second != 10) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public boolean firstIsTen() {
      boolean result;
      if (this.first == 10) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean secondIsTen() {
      boolean result;
      if (this.second == 10) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
