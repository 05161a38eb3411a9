/*
 * Holds the state of one Data Matrix encoding pass. The constructor checks the message and copies
 * it. Encoders then read characters at pos, which they advance themselves, and append codewords to
 * result. trailingCount hides characters at the end of the message from hasMore and getRemaining.
 * updateEncodingForLength picks a zxing SymbolInfo large enough for the output so far and caches
 * it in lastResult.
 */
package com.fenrano.api;

import java.nio.charset.StandardCharsets;
import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public final class EncoderContext {
   public final String message;
   public final StringBuilder result;
   public int newModeIndex;
   public int pos;
   public SymbolInfo lastResult;
   public int trailingCount;
   public Dimension encodingTable1;
   public Dimension encodingTable2;
   public SymbolShapeHint forceMode;

   /**
    * String.getBytes puts '?' in place of any character ISO-8859-1 cannot hold. So a '?' byte
    * where the source character is not '?' means the message cannot be encoded, and the
    * constructor throws.
    */
   public EncoderContext(String msg) {
      byte[] isoBytes = msg.getBytes(StandardCharsets.ISO_8859_1);
      StringBuilder sb = new StringBuilder(isoBytes.length);
      int length = isoBytes.length;
      for (int i = 0; i < length; i++) {
         char c = (char) (isoBytes[i] & 255);
         if (c == '?' && msg.charAt(i) != '?') {
            throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
         }
         sb.append(c);
      }
      this.message = sb.toString();
      this.forceMode = SymbolShapeHint.FORCE_NONE;
      this.result = new StringBuilder(msg.length());
      // -1 means no new mode has been chosen yet. resetNewMode restores it.
      this.newModeIndex = -1;
   }

   /**
    * Only characters before the trailing count are treated as input to encode.
    */
   private int remainingCharCount() {
      return this.message.length() - this.trailingCount;
   }

   public int getResultLength() {
      return this.result.length();
   }

   public StringBuilder getResult() {
      return this.result;
   }

   /**
    * Neither peekChar nor currentChar moves pos, and both return the same character. charAt throws
    * once pos reaches the end of the message.
    */
   public char peekChar() {
      return this.message.charAt(this.pos);
   }

   public char currentChar() {
      return this.message.charAt(this.pos);
   }

   public String getMessage() {
      return this.message;
   }

   public int getNewModeIndex() {
      return this.newModeIndex;
   }

   /**
    * Example: a 10-character message with trailingCount 2 and pos 3 leaves 5 characters.
    */
   public int getRemaining() {
      return remainingCharCount() - this.pos;
   }

   public SymbolInfo getLastResult() {
      return this.lastResult;
   }

   public boolean hasMore() {
      return this.pos < remainingCharCount();
   }

   public void resetNewMode() {
      this.newModeIndex = -1;
   }

   public void clearLastResult() {
      this.lastResult = null;
   }

   public void setEncodingTables(Dimension encodingTable1, Dimension encodingTable2) {
      this.encodingTable1 = encodingTable1;
      this.encodingTable2 = encodingTable2;
   }

   public void setTrailingCount(int count) {
      this.trailingCount = count;
   }

   public void setForceMode(SymbolShapeHint forceMode) {
      this.forceMode = forceMode;
   }

   public void setNewModeIndex(int newModeIndex) {
      this.newModeIndex = newModeIndex;
   }

   public void updateForCurrentLength() {
      updateEncodingForLength(getResultLength());
   }

   /**
    * A new lookup runs only when no symbol is cached or len is more than its data capacity.
    * Otherwise the cached symbol is kept, even if a smaller one would fit. With fail set to true,
    * zxing throws IllegalArgumentException when no symbol fits. The two tables are passed as its
    * minimum and maximum size.
    */
   public void updateEncodingForLength(int len) {
      if (this.lastResult == null || len > this.lastResult.getDataCapacity()) {
         this.lastResult = SymbolInfo.lookup(len, this.forceMode, this.encodingTable1, this.encodingTable2, true);
      }
   }

   public void appendChar(char v) {
      this.result.append(v);
   }

   public void appendString(String v) {
      this.result.append(v);
   }
}
