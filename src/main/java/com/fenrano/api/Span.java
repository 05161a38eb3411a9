/*
 * Immutable record of a position, an extent and a start-length range, with the end computed as
 * start plus length.
 */
package com.fenrano.api;

public final class Span {
   public final int position;
   public final int extent;
   public final int start;
   public final int length;
   public final int end;

   /**
    * The parameter order differs from the field order: extent comes last. end is computed once
    * here.
    */
   public Span(int position, int start, int length, int extent) {
      this.position = position;
      this.extent = extent;
      this.start = start;
      this.length = length;
      this.end = start + length;
   }

   public int getPosition() {
      return this.position;
   }

   public int getExtent() {
      return this.extent;
   }

   public int getEnd() {
      return this.end;
   }

   public int getLength() {
      return this.length;
   }

   public int getStart() {
      return this.start;
   }
}
