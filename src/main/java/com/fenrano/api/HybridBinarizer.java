/*
 * Turns a luminance image into a black and white BitMatrix using local thresholds. getBlackMatrix
 * splits the image into 8x8 blocks and computeBlackPoints gives each block a black point.
 * thresholdBlocks then averages a 5x5 window of those points and marks each pixel at or below that
 * threshold through setBlockBlack. Images under 40 pixels on either side go to the parent global
 * histogram binarizer instead. The result is cached on the instance, so the work runs once per
 * source.
 */
package com.fenrano.api;

import java.lang.reflect.Array;
import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

public final class HybridBinarizer extends GlobalHistogramBinarizer {
   public static final int BLOCK_SIZE = 8;
   public static final int BLOCK_MASK = 7;
   public static final int MIN_DYNAMIC_RANGE = 24;
   public static final int MIN_IMAGE_SIZE = 40;
   public static final int SUBBLOCK_COUNT = 3;
   /**
    * Set on the first getBlackMatrix call; after that the same instance is returned.
    */
   public BitMatrix cachedMatrix;

   public HybridBinarizer(LuminanceSource source) {
      super(source);
   }

   // Computes one black point per 8x8 block of the image.
   public static int[][] computeBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
      // The last block in a row or column is moved back to stay inside the image. For width 50 the
      // seventh block would start at 48, so it starts at 42 and overlaps the sixth.
      int maxYOffset = height - 8;
      int maxXOffset = width - 8;
      int[] dimensions = new int[2];
      dimensions[1] = subWidth;
      dimensions[0] = subHeight;
      int[][] blackPoints = (int[][]) Array.newInstance(int.class, dimensions);

      for (int y = 0; y < subHeight; ++y) {
         int yOffset = y << 3;
         if (yOffset > maxYOffset) {
            yOffset = maxYOffset;
         }

         for (int x = 0; x < subWidth; ++x) {
            int xOffset = x << 3;
            if (xOffset > maxXOffset) {
               xOffset = maxXOffset;
            }

            int offset = yOffset * width + xOffset;
            int row = 0;
            int sum = 0;
            int max = 0;
            int min = 255;
            while (row < 8) {
               for (int column = 0; column < 8; ++column) {
                  int pixel = luminances[offset + column] & 255;
                  sum += pixel;
                  if (pixel < min) {
                     min = pixel;
                  }

                  if (pixel > max) {
                     max = pixel;
                  }
               }

               // Enough contrast found: only sum up the remaining rows
               if (max - min > 24) {
                  while (true) {
                     ++row;
                     offset += width;
                     if (row >= 8) {
                        break;
                     }

                     for (int column = 0; column < 8; ++column) {
                        sum += luminances[offset + column] & 255;
                     }
                  }
               }

               ++row;
               offset += width;
            }

            // Shifting right by 6 divides the 64-pixel sum by 64.
            int average = sum >> 6;
            if (max - min <= 24) {
               // Low contrast block: estimate from the minimum and the neighbouring blocks
               average = min / 2;
               // The neighbour estimate weights the left block twice and the upper and upper-left
               // blocks once each. For 40, 50 and 60 it gives (40+100+60)/4 = 50, which replaces
               // min/2 only if min is below 50. The first row and column use min/2 alone.
               if (y > 0 && x > 0) {
                  int neighborAverage = (blackPoints[y - 1][x] + blackPoints[y][x - 1] * 2 + blackPoints[y - 1][x - 1]) / 4;
                  if (min < neighborAverage) {
                     average = neighborAverage;
                  }
               }
            }

            blackPoints[y][x] = average;
         }
      }

      return blackPoints;
   }

   public static int clampValue(int value, int min, int max) {
      if (value < min) {
         return min;
      } else {
         return value > max ? max : value;
      }
   }

   /**
    * The block is assumed to be a full 8x8 inside the image, which the clamped offsets in
    * thresholdBlocks ensure.
    */
   public static void setBlockBlack(byte[] luminances, int xOffset, int yOffset, int threshold, int stride, BitMatrix matrix) {
      int offset = yOffset * stride + xOffset;

      for (int y = 0; y < 8; offset += stride) {
         for (int x = 0; x < 8; ++x) {
            if ((luminances[offset + x] & 255) <= threshold) {
               matrix.set(xOffset + x, yOffset + y);
            }
         }

         ++y;
      }

   }

   // Thresholds each block with the average black point of the surrounding 5x5 blocks.
   public static void thresholdBlocks(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blackPoints, BitMatrix matrix) {
      int maxYOffset = height - 8;
      int maxXOffset = width - 8;

      for (int y = 0; y < subHeight; ++y) {
         int yOffset = y << 3;
         if (yOffset > maxYOffset) {
            yOffset = maxYOffset;
         }

         // The 5x5 window is centred on the block, except near an edge, where it is moved inward
         // to stay in bounds. The 40-pixel minimum gives at least 5 blocks per side, so
         // subHeight-3 is never below 2.
         int top = clampValue(y, 2, subHeight - 3);

         for (int x = 0; x < subWidth; ++x) {
            int xOffset = x << 3;
            if (xOffset > maxXOffset) {
               xOffset = maxXOffset;
            }

            int left = clampValue(x, 2, subWidth - 3);
            int sum = 0;

            for (int z = -2; z <= 2; ++z) {
               int[] blackRow = blackPoints[top + z];
               sum = sum + blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
            }

            // The threshold is the mean of the 25 black points in the window.
            setBlockBlack(luminances, xOffset, yOffset, sum / 25, width, matrix);
         }
      }

   }

   /**
    * Each new source gets its own instance, so cached matrices are never shared.
    */
   @Override
   public Binarizer createBinarizer(LuminanceSource source) {
      return new HybridBinarizer(source);
   }

   @Override
   public BitMatrix getBlackMatrix() throws NotFoundException {
      if (this.cachedMatrix != null) {
         return this.cachedMatrix;
      } else {
         LuminanceSource source = this.getLuminanceSource();
         int width = source.getWidth();
         int height = source.getHeight();
         if (width >= 40 && height >= 40) {
            byte[] luminances = source.getMatrix();
            // Partial blocks round the count up: width 50 gives 6 full blocks plus one, so 7.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
               ++subWidth;
            }

            int subHeight = height >> 3;
            if ((height & 7) != 0) {
               ++subHeight;
            }

            int[][] blackPoints = computeBlackPoints(luminances, subWidth, subHeight, width, height);
            BitMatrix newMatrix = new BitMatrix(width, height);
            thresholdBlocks(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            this.cachedMatrix = newMatrix;
         } else {
            this.cachedMatrix = super.getBlackMatrix();
         }

         return this.cachedMatrix;
      }
   }
}
