/*
 * Locates a square or rectangular matrix symbol in a binarized image and resamples it into a grid
 * of modules. AlignmentSearcher supplies four corners. traceLine counts black/white transitions
 * along each side, and the two sides with the fewest transitions meet at the solid corner of the
 * symbol. ZXing's orderBestPatterns turns that corner and its two neighbours into topLeft,
 * bottomLeft and bottomRight; the leftover corner becomes topRight. Transition counts on the top
 * and right sides give the module dimensions. A square or rectangular branch then refines topRight
 * and hands all four corners to GridSampler.
 */
package com.fenrano.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

public final class BarcodeDetector {
   public final BitMatrix image;
   /**
    * Built once in the constructor and queried by detect; it is the only source of the four
    * starting corners.
    */
   public final AlignmentSearcher rectDetector;

   public BarcodeDetector(BitMatrix image) throws NotFoundException {
      this.image = image;
      this.rectDetector = new AlignmentSearcher(image);
   }

   // Extrapolates the fourth corner for a square symbol from both adjacent sides and keeps the better candidate.
   private ResultPoint computeCorner(ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topLeft, ResultPoint topRight, int dimension) {
      float dimensionF = (float)dimension;
      // One module along the bottom side in pixels. For example, a 100-pixel bottom side and
      // dimension 10 give a step of 10.
      float step = (float)distance(bottomLeft, bottomRight) / dimensionF;
      int norm = distance(topLeft, topRight);
      float normF = (float)norm;
      // Unit direction of the top side. If topLeft and topRight round to the same point, norm is 0
      // and the float division yields NaN or infinity, so isInside rejects the candidate.
      float cos = (topRight.getX() - topLeft.getX()) / normF;
      float sin = (topRight.getY() - topLeft.getY()) / normF;
      // Candidate 1 pushes topRight one module further along the top side. With the top running to
      // the right (cos 1, sin 0), topRight at (90,5) and step 10, it lands at (100,5).
      ResultPoint candidate1 = new ResultPoint(topRight.getX() + cos * step, topRight.getY() + step * sin);
      // Candidate 2 pushes topRight along the right side, using the left side's length per module.
      float step2 = (float)distance(bottomLeft, topLeft) / dimensionF;
      int norm2 = distance(bottomRight, topRight);
      float norm2F = (float)norm2;
      float cos2 = (topRight.getX() - bottomRight.getX()) / norm2F;
      float sin2 = (topRight.getY() - bottomRight.getY()) / norm2F;
      ResultPoint candidate2 = new ResultPoint(topRight.getX() + cos2 * step2, topRight.getY() + step2 * sin2);
      // Candidates outside the image are dropped; if both fall outside, the method returns null
      // and detect keeps its uncorrected topRight.
      if (!this.isInside(candidate1)) {
         return !this.isInside(candidate2) ? null : candidate2;
      } else if (!this.isInside(candidate2)) {
         return candidate1;
      } else {
         // In a square symbol both sides meeting at the true corner carry the same number of
         // transitions. The candidate whose two counts are closest together wins, and a tie goes
         // to candidate 1.
         int diff1 = Math.abs(this.traceLine(topLeft, candidate1).getSteps() - this.traceLine(bottomRight, candidate1).getSteps());
         int diff2 = Math.abs(this.traceLine(topLeft, candidate2).getSteps() - this.traceLine(bottomRight, candidate2).getSteps());
         return diff1 <= diff2 ? candidate1 : candidate2;
      }
   }

   // Same as computeCorner, but for rectangular symbols with different side dimensions.
   private ResultPoint computeCornerAsym(ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topLeft, ResultPoint topRight, int dimensionTop, int dimensionRight) {
      // Unlike computeCorner, the bottom side is divided by the top dimension and the left side by
      // the right dimension, so rectangular modules get separate widths and heights.
      float step = (float)distance(bottomLeft, bottomRight) / dimensionTop;
      int norm = distance(topLeft, topRight);
      float normF = (float)norm;
      float cos = (topRight.getX() - topLeft.getX()) / normF;
      float sin = (topRight.getY() - topLeft.getY()) / normF;
      ResultPoint candidate1 = new ResultPoint(topRight.getX() + cos * step, topRight.getY() + step * sin);
      float step2 = (float)distance(bottomLeft, topLeft) / dimensionRight;
      int norm2 = distance(bottomRight, topRight);
      float norm2F = (float)norm2;
      float cos2 = (topRight.getX() - bottomRight.getX()) / norm2F;
      float sin2 = (topRight.getY() - bottomRight.getY()) / norm2F;
      ResultPoint candidate2 = new ResultPoint(topRight.getX() + cos2 * step2, topRight.getY() + step2 * sin2);
      if (!this.isInside(candidate1)) {
         return !this.isInside(candidate2) ? null : candidate2;
      } else if (!this.isInside(candidate2)) {
         return candidate1;
      } else {
         // Each error is how far the traced counts miss the expected top and right dimensions. The
         // lower total wins, and a tie goes to candidate 1.
         int error1 = Math.abs(dimensionTop - this.traceLine(topLeft, candidate1).getSteps())
               + Math.abs(dimensionRight - this.traceLine(bottomRight, candidate1).getSteps());
         int error2 = Math.abs(dimensionTop - this.traceLine(topLeft, candidate2).getSteps())
               + Math.abs(dimensionRight - this.traceLine(bottomRight, candidate2).getSteps());
         return error1 <= error2 ? candidate1 : candidate2;
      }
   }

   public static int distance(ResultPoint first, ResultPoint second) {
      // Pixel distance between two points, rounded to an int by MathUtils.round; computeCorner
      // divides by it, so a result of 0 matters there.
      return MathUtils.round(ResultPoint.distance(first, second));
   }

   /**
    * Tallies how often a corner occurs, starting at 1 on first sight. detect passes the same
    * ResultPoint objects it got from the corner array, so repeats land on one key.
    */
   public static void countPoint(Map<ResultPoint, Integer> counts, ResultPoint point) {
      Integer current = counts.get(point);
      int count;
      if (current == null) {
         count = 1;
      } else {
         count = current + 1;
      }

      counts.put(point, count);
   }

   private boolean isInside(ResultPoint point) {
      if (point.getX() >= 0.0F && point.getX() < (float)this.image.getWidth()) {
         // y must be strictly above 0 while x may equal 0, so a point on the top edge row counts
         // as outside.
         return point.getY() > 0.0F && point.getY() < (float)this.image.getHeight();
      } else {
         return false;
      }
   }

   public static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topRight, int dimensionX, int dimensionY) throws NotFoundException {
      GridSampler sampler = GridSampler.getInstance();
      // Targets are module centres: dimensionX 10 maps x from 0.5 to 9.5. Source corners go to
      // GridSampler in the order topLeft, topRight, bottomRight, bottomLeft.
      float maxX = (float)dimensionX - 0.5F;
      float maxY = (float)dimensionY - 0.5F;
      return sampler.sampleGrid(image, dimensionX, dimensionY, 0.5F, 0.5F, maxX, 0.5F, maxX, maxY, 0.5F, maxY, topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY());
   }

   // Counts black/white transitions along the line between two points (Bresenham walk).
   private ResultPair traceLine(ResultPoint from, ResultPoint to) {
      // Coordinates are truncated to ints, so the walk starts and ends on whole pixels.
      int fromX = (int)from.getX();
      int fromY = (int)from.getY();
      int toX = (int)to.getX();
      int toY = (int)to.getY();
      // For steep lines the axes are swapped so the loop always steps along the longer axis; every
      // image read swaps them back.
      boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
      if (steep) {
         int swap = fromY;
         fromY = fromX;
         fromX = swap;
         swap = toY;
         toY = toX;
         toX = swap;
      }

      int dx = Math.abs(toX - fromX);
      int dy = Math.abs(toY - fromY);
      // Bresenham error term. y advances once the accumulated dy exceeds half of dx.
      int error = -dx / 2;
      int yStep = fromY < toY ? 1 : -1;
      int xStep = fromX < toX ? 1 : -1;
      int transitions = 0;
      // Transitions are counted against the colour of the start pixel. Pixels B,B,W,W,B give 2.
      boolean inBlack = this.image.get(steep ? fromY : fromX, steep ? fromX : fromY);
      int y = fromY;

      // The end pixel itself is never read, because the loop stops when x reaches toX.
      for (int x = fromX; x != toX; x += xStep) {
         boolean isBlack = this.image.get(steep ? y : x, steep ? x : y);
         if (isBlack != inBlack) {
            ++transitions;
            inBlack = isBlack;
         }

         error += dy;
         if (error > 0) {
            // Stops the walk if y would step past its target.
            if (y == toY) {
               break;
            }

            y += yStep;
            error -= dx;
         }
      }

      return new ResultPair(from, to, transitions);
   }

   public DetectorResult detect() throws NotFoundException {
      ResultPoint[] corners = this.rectDetector.detect();
      ResultPoint pointA = corners[0];
      ResultPoint pointB = corners[1];
      ResultPoint pointC = corners[2];
      ResultPoint pointD = corners[3];
      // Corners 0–3 are paired as A–B, A–C, B–D and C–D, so A and D are treated as diagonal
      // opposites.
      List<ResultPair> sides = new ArrayList<>(4);
      sides.add(this.traceLine(pointA, pointB));
      sides.add(this.traceLine(pointA, pointC));
      sides.add(this.traceLine(pointB, pointD));
      sides.add(this.traceLine(pointC, pointD));
      ResultPoint maybeTopLeft = null;
      // Ascending by transitions, so sideOne and sideTwo are the two cleanest edges.
      Collections.sort(sides, new BarcodeDetector.ResultPairComparator());
      BarcodeDetector.ResultPair sideOne = sides.get(0);
      BarcodeDetector.ResultPair sideTwo = sides.get(1);
      Map<ResultPoint, Integer> pointCount = new HashMap<>();
      countPoint(pointCount, sideOne.getStart());
      countPoint(pointCount, sideOne.getEnd());
      countPoint(pointCount, sideTwo.getStart());
      countPoint(pointCount, sideTwo.getEnd());
      ResultPoint sharedCorner = null;
      ResultPoint maybeBottomRight = null;

      // The corner shared by the two sides with the fewest transitions is counted twice.
      for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
         ResultPoint point = entry.getKey();
         if (entry.getValue() == 2) {
            sharedCorner = point;
         } else if (maybeTopLeft == null) {
            maybeTopLeft = point;
         } else {
            maybeBottomRight = point;
         }
      }

      if (maybeTopLeft != null && sharedCorner != null && maybeBottomRight != null) {
         ResultPoint[] ordered = new ResultPoint[]{maybeTopLeft, sharedCorner, maybeBottomRight};
         // orderBestPatterns puts at index 1 the point facing the longest of the three distances,
         // which is the shared corner. It orders the other two by the sign of the cross product.
         ResultPoint.orderBestPatterns(ordered);
         ResultPoint bottomRight = ordered[0];
         ResultPoint bottomLeft = ordered[1];
         ResultPoint topLeft = ordered[2];
         ResultPoint topRight;
         // topRight is the one corner of A–D that did not appear on the two chosen sides.
         if (pointCount.containsKey(pointA)) {
            if (!pointCount.containsKey(pointB)) {
               topRight = pointB;
            } else if (!pointCount.containsKey(pointC)) {
               topRight = pointC;
            } else {
               topRight = pointD;
            }
         } else {
            topRight = pointA;
         }

         int transitionsTop = this.traceLine(topLeft, topRight).getSteps();
         int transitionsRight = this.traceLine(bottomRight, topRight).getSteps();
         // An odd count is raised to even, then 2 is added. For example, 15 transitions give 18
         // and 14 give 16.
         int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
         int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;
         BitMatrix bits;
         // The symbol is treated as square when neither side is 7/4 or more times the other. For
         // example, 18 and 30 pass (72<210, 120<126), while 12 and 26 fail (104 is not below 84).
         if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
            ResultPoint corrected = this.computeCorner(bottomLeft, bottomRight, topLeft, topRight, Math.min(dimensionRight, dimensionTop));
            if (corrected != null) {
               topRight = corrected;
            }

            // The dimension is recomputed from the corrected corner as the larger count plus 1,
            // raised to even: 15 gives 16 and 16 gives 18.
            int dimension = Math.max(this.traceLine(topLeft, topRight).getSteps(), this.traceLine(bottomRight, topRight).getSteps()) + 1;
            if ((dimension & 1) == 1) {
               ++dimension;
            }

            bits = sampleGrid(this.image, topLeft, bottomLeft, bottomRight, topRight, dimension, dimension);
         } else {
            ResultPoint corrected = this.computeCornerAsym(bottomLeft, bottomRight, topLeft, topRight, dimensionTop, dimensionRight);
            if (corrected != null) {
               topRight = corrected;
            }

            // In the rectangular branch the new counts are only rounded up to even, with no +1 or
            // +2 added.
            dimensionTop = this.traceLine(topLeft, topRight).getSteps();
            dimensionRight = this.traceLine(bottomRight, topRight).getSteps();
            if ((dimensionTop & 1) == 1) {
               ++dimensionTop;
            }

            if ((dimensionRight & 1) == 1) {
               ++dimensionRight;
            }

            bits = sampleGrid(this.image, topLeft, bottomLeft, bottomRight, topRight, dimensionTop, dimensionRight);
         }

         // Corners are reported as topLeft, bottomLeft, bottomRight, topRight.
         return new DetectorResult(bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight});
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }

   /**
    * One traced segment: its end points and its transition count, stored as steps.
    */
   public static final class ResultPair {
      public final ResultPoint start;
      public final ResultPoint end;
      public final int steps;

      public ResultPair(ResultPoint start, ResultPoint end, int steps) {
         this.start = start;
         this.end = end;
         this.steps = steps;
      }

      public ResultPoint getEnd() {
         return this.end;
      }

      public int getSteps() {
         return this.steps;
      }

      public ResultPoint getStart() {
         return this.start;
      }

      public String toString() {
         return this.start + "/" + this.end + '/' + this.steps;
      }
   }

   public static final class ResultPairComparator implements Serializable, Comparator<BarcodeDetector.ResultPair> {
      public ResultPairComparator() {
      }

      public int compare(ResultPair first, ResultPair second) {
         // Sorts ascending by transition count.
         return first.getSteps() - second.getSteps();
      }
   }
}
