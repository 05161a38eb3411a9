/*
 * Reads a grid of modules out of a binary image through a perspective transform and returns a
 * BitMatrix with one bit per module. The corner overload builds a transform from the four grid
 * corners to the four image corners and hands it to the transform overload, which maps each module
 * centre into the image and copies the pixel found there.
 */
package com.fenrano.api;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

/**
 * The first eight coordinates are the grid corners and the last eight are the matching image
 * corners, so the composed transform maps grid space into image space.
 */
public final class GridSampler extends com.google.zxing.common.GridSampler {  @Override  public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, float p1ToX, float p1ToY,  float p2ToX, float p2ToY,  float p3ToX, float p3ToY,   float p4ToX, float p4ToY, float p1FromX, float p1FromY,  float p2FromX, float p2FromY,  float p3FromX, float p3FromY,  float p4FromX, float p4FromY) throws NotFoundException {     return sampleGrid(image,  dimensionX,  dimensionY,  PerspectiveTransform.quadrilateralToQuadrilateral(p1ToX, p1ToY, p2ToX,p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,   p1FromX,p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY));   }    
/**
 * A zero or negative dimension is reported as not found rather than producing an empty matrix.
 */
@Override  public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws NotFoundException {  if (dimensionX <= 0 || dimensionY <= 0) { throw NotFoundException.getNotFoundInstance();   }
  
  BitMatrix bits = new BitMatrix(dimensionX, dimensionY);  
     // points holds one row as interleaved x,y pairs, two floats per column, and is reused for
     // every row.
     int doubleDimnX = 2 * dimensionX;
         float[] points = new float[doubleDimnX];  for (int y = 0; y < dimensionY; y++) {   float yValue = y + 0.5f;
          // Modules are sampled at their centres: for dimensionX 3 the x values are 0.5, 1.5 and
          // 2.5, each paired with the row's y + 0.5.
          for (int x = 0; x < doubleDimnX; x += 2) { points[x] = (x / 2) + 0.5f;  points[x + 1] = yValue;   }    
                // Transforms the whole row in place into image coordinates.
                transform.transformPoints(points);  
          // Lets the zxing base class pull end points lying just off the image back inside, and
          // reject the row when they lie further out, before any pixel is read.
          GridSampler.checkAndNudgePoints(image, points);    
                    // A point outside the image reports the grid as not found
                    for (int doubleDimensionalX = 0; doubleDimensionalX < doubleDimnX; doubleDimensionalX += 2) {      try { 
                              // Coordinates are truncated to int to pick the pixel, and the pair
                              // index halved gives the module column.
                              if (image.get((int) points[doubleDimensionalX], (int) points[doubleDimensionalX + 1])) {
                  bits.set(doubleDimensionalX / 2, y);     } } catch (ArrayIndexOutOfBoundsException aioobe) {    
                        throw NotFoundException.getNotFoundInstance();     } }
                } return bits;     }
}
