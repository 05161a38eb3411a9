/*
 * Turns Codabar text into a row of modules, with true meaning bar. It first checks or adds the
 * start and end guards, then sizes the array from the characters. It maps alternate guards onto
 * A–D and expands each character's 7-element pattern from CodabarReader into narrow and wide runs.
 * A one-module space separates each pair of characters.
 */
package com.fenrano.api;

public final class CodabarWriter extends OneDimensionalCodeWriter {
   /**
    * T, N, * and E stand for A, B, C and D as guards, in that order.
    */
   public static final char[] ALT_START_END_CHARS = new char[]{'T', 'N', '*', 'E'};
   /**
    * These inner characters take 10 modules; digits, '-' and '$' take 9.
    */
   public static final char[] CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED = new char[]{'/', ':', '+', '.'};
   public static final char DEFAULT_GUARD;
   public static final char[] START_END_CHARS;

   static {
      START_END_CHARS = new char[]{'A', 'B', 'C', 'D'};
      DEFAULT_GUARD = START_END_CHARS[0];
   }

   @Override
   public boolean[] encodeContent(String contents) {
      // Content shorter than two characters is always wrapped in the default guard: "" becomes
      // "AA" and "5" becomes "A5A".
      if (contents.length() < 2) {
         contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
      } else {
         // Guards are compared in upper case, so lowercase guards are accepted.
         char firstChar = Character.toUpperCase(contents.charAt(0));
         char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
         boolean startsNormal = CodabarReader.containsChar(START_END_CHARS, firstChar);
         boolean endsNormal = CodabarReader.containsChar(START_END_CHARS, lastChar);
         boolean startsAlt = CodabarReader.containsChar(ALT_START_END_CHARS, firstChar);
         boolean endsAlt = CodabarReader.containsChar(ALT_START_END_CHARS, lastChar);
         // Both ends must come from the same guard set: "A12B" passes, while "A12N" throws.
         // Content with no guard at either end is wrapped, but a guard at only the end throws.
         if (startsNormal) {
            if (!endsNormal) {
               throw new IllegalArgumentException("Invalid start/end guards: ".concat(String.valueOf(contents)));
            }
         } else if (startsAlt) {
            if (!endsAlt) {
               throw new IllegalArgumentException("Invalid start/end guards: ".concat(String.valueOf(contents)));
            }
         } else if (!endsNormal && !endsAlt) {
            contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
         } else {
            throw new IllegalArgumentException("Invalid start/end guards: ".concat(String.valueOf(contents)));
         }
      }

      // Start and end guards take 10 modules each; inner characters take 9 or 10.
      int resultLength = 20;
      for (int i = 1; i < contents.length() - 1; i++) {
         if (!Character.isDigit(contents.charAt(i)) && contents.charAt(i) != '-' && contents.charAt(i) != '$') {
            if (!CodabarReader.containsChar(CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED, contents.charAt(i))) {
               throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + "'");
            }

            resultLength += 10;
         } else {
            resultLength += 9;
         }
      }

      // One separating space is added per gap between characters. For example, "A1B" gives 20 + 9
      // modules plus 2 gaps, for 31.
      boolean[] result = new boolean[resultLength + (contents.length() - 1)];
      int position = 0;

      for (int index = 0; index < contents.length(); index++) {
         char current = Character.toUpperCase(contents.charAt(index));
         if (index == 0 || index == contents.length() - 1) {
            // Alternate guard characters map onto the standard ones.
            if (current == '*') {
               current = 'C';
            } else if (current == 'E') {
               current = 'D';
            } else if (current == 'N') {
               current = 'B';
            } else if (current == 'T') {
               current = 'A';
            }
         }

         int code = 0;
         for (int i = 0; i < CodabarReader.ALPHABET.length; i++) {
            if (current == CodabarReader.ALPHABET[i]) {
               code = CodabarReader.CHARACTER_ENCODINGS[i];
               break;
            }
         }

         boolean color = true;
         int counter = 0;
         int bit = 0;
         // Reads the code from bit 6 down, one bit per element, starting with a bar. A set bit
         // writes the colour twice (wide) before switching colour, so bits 0000011 give five
         // narrow elements and two wide ones, 9 modules.
         while (bit < 7) {
            result[position] = color;
            position++;
            if ((code >> 6 - bit & 1) != 0 && counter != 1) {
               counter++;
               continue;
            }

            color ^= true;
            bit++;
            counter = 0;
         }

         // Each character except the last is followed by a narrow space.
         if (index < contents.length() - 1) {
            result[position] = false;
            position++;
         }
      }

      return result;
   }
}
