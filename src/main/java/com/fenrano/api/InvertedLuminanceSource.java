/*
 * Presents a ZXing luminance source with dark and light swapped. crop and the rotations rewrap the
 * delegate's result so the inversion persists, while invert unwraps it.
 */
package com.fenrano.api;

import com.google.zxing.LuminanceSource;

// Wraps another source and inverts every luminance value it returns.
public final class InvertedLuminanceSource extends LuminanceSource {
   public final LuminanceSource delegate;

   public InvertedLuminanceSource(LuminanceSource source) {
      super(source.getWidth(), source.getHeight());
      this.delegate = source;
   }

   @Override
   public LuminanceSource crop(int left, int top, int width, int height) {
      return new InvertedLuminanceSource(this.delegate.crop(left, top, width, height));
   }

   @Override
   public byte[] getMatrix() {
      byte[] matrix = this.delegate.getMatrix();
      int length = this.getWidth() * this.getHeight();
      byte[] invertedMatrix = new byte[length];

      for(int i = 0; i < length; ++i) {
         // Masks to the unsigned 0–255 value before subtracting: byte -1 (255) becomes 0, and 0
         // becomes 255, stored as -1. Only width × height values are read from the delegate
         // matrix.
         invertedMatrix[i] = (byte)(255 - (matrix[i] & 255));
      }

      return invertedMatrix;
   }

   @Override
   public byte[] getRow(int y, byte[] row) {
      // The row returned by the delegate, which may be the caller's buffer, is inverted in place
      // rather than copied.
      byte[] sourceRow = this.delegate.getRow(y, row);
      int width = this.getWidth();

      for(int i = 0; i < width; ++i) {
         sourceRow[i] = (byte)(255 - (sourceRow[i] & 255));
      }

      return sourceRow;
   }

   @Override
   public LuminanceSource invert() {
      // Inverting twice returns the original source instead of stacking two wrappers.
      return this.delegate;
   }

   @Override
   public boolean isCropSupported() {
      return this.delegate.isCropSupported();
   }

   @Override
   public boolean isRotateSupported() {
      return this.delegate.isRotateSupported();
   }

   @Override
   public LuminanceSource rotateCounterClockwise() {
      return new InvertedLuminanceSource(this.delegate.rotateCounterClockwise());
   }

   @Override
   public LuminanceSource rotateCounterClockwise45() {
      return new InvertedLuminanceSource(this.delegate.rotateCounterClockwise45());
   }
}
