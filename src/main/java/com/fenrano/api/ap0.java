package com.fenrano.api;

// Wraps another source and inverts every luminance value it returns.
public final class ap0 extends bp0 {
   /**
    * The width and height come from the source at construction.
    */
   public final bp0 c;

   public ap0(bp0 source) {
      super(source.e(), source.b());
      this.c = source;
   }

   @Override
   public bp0 a(int left, int top, int width, int height) {
      // The crop is applied to the source and then wrapped again, so the result stays inverted.
      return new ap0(this.c.a(left, top, width, height));
   }

   @Override
   public byte[] c() {
      byte[] matrix = this.c.c();
      int length = this.e() * this.b();
      byte[] invertedMatrix = new byte[length];

      for(int i = 0; i < length; ++i) {
         // & 255 reads the byte as unsigned. A stored 200 (byte -56) becomes 55.
         invertedMatrix[i] = (byte)(255 - (matrix[i] & 255));
      }

      return invertedMatrix;
   }

   @Override
   public byte[] d(int y, byte[] row) {
      // The row returned by the source is inverted in place rather than copied. If the source
      // hands back the caller's row, that array changes too.
      byte[] sourceRow = this.c.d(y, row);
      int width = this.e();

      for(int i = 0; i < width; ++i) {
         sourceRow[i] = (byte)(255 - (sourceRow[i] & 255));
      }

      return sourceRow;
   }

   @Override
   public bp0 f() {
      // Returns the wrapped source itself, not an inverted copy.
      return this.c;
   }

   @Override
   public boolean g() {
      return this.c.g();
   }

   @Override
   public boolean h() {
      return this.c.h();
   }

   @Override
   public bp0 i() {
      return new ap0(this.c.i());
   }

   @Override
   public bp0 j() {
      return new ap0(this.c.j());
   }
}
