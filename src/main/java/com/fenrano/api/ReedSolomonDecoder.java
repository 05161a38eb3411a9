/*
 * Corrects errors in place in an array of codewords over GaloisField.DEFAULT. decode evaluates the
 * received polynomial at powers of the field generator to get syndromes and returns 0 at once when
 * all are zero. Otherwise runEuclideanAlgorithm turns the syndrome into an error locator and
 * evaluator, findErrorLocations finds the locator's roots by trying nonzero field elements, and
 * findErrorMagnitudes uses the locator's formal derivative to get each error value, which decode
 * subtracts at its position. Failures throw ChecksumException.
 */
package com.fenrano.api;

import com.google.zxing.ChecksumException;

/**
 * <p>Implements Reed-Solomon decoding, as the name implies.</p>
 */
 public final class ReedSolomonDecoder {

  public final GaloisField gf;

  public ReedSolomonDecoder() {
    gf = GaloisField.DEFAULT;
  }

  /**
   * <p>Decodes given set of received codewords, which include both data and error-correction
   * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place,
   * in the input.</p>
   *
   * @param received data and error-correction codewords
   * @param twoS number of error-correction codewords available
   * @param erasureLocations location of erasures, if any
   * @return number of errors corrected
   * @throws ChecksumException if decoding fails for any reason
   */
   public int decode(int[] received, int twoS, int[] erasureLocations) throws ChecksumException {
    GaloisPoly poly = new GaloisPoly(gf, received);
    int[] syndromeCoefficients = new int[twoS];
    boolean noError = true;
    // Syndromes are stored highest power first: with twoS 4, the value at gf.exp(4) goes to index
    // 0 and the value at gf.exp(1) to index 3.
    for (int i = twoS; i > 0; i--) {
      int eval = poly.evaluateAt(gf.exp(i));
      syndromeCoefficients[twoS - i] = eval;
      if (eval != 0) {
        noError = false;
      }
    }

    if (noError) {
      return 0;
    }

    GaloisPoly knownErrors = gf.getOne();
    if (erasureLocations != null) {

      for (int erasureLocation : erasureLocations) {
        int location = gf.exp(received.length - 1 - erasureLocation);
        knownErrors = knownErrors.multiply(new GaloisPoly(gf, new int[] { gf.subtract(0,location), 1 } ) );
      }
    }

    GaloisPoly syndrome = new GaloisPoly(gf, syndromeCoefficients);
    GaloisPoly[] sigmaOmega =
        runEuclideanAlgorithm(gf.monomial(twoS, 1), syndrome, twoS);
    GaloisPoly sigma = sigmaOmega[0];
    GaloisPoly omega = sigmaOmega[1];

    int[] errorLocations = findErrorLocations(sigma);
    int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
    for (int i = 0; i < errorLocations.length; i++) {
      // The location's log counts back from the last codeword: with 10 codewords and log 2 the
      // position is 7, while a log above 9 gives a negative position and a failure.
      int position = received.length - 1 - gf.log(errorLocations[i]);
      if (position < 0) {
        throw ChecksumException.getChecksumInstance();
      }
      received[position] = gf.subtract(received[position], errorMagnitudes[i]);
    }
    return errorLocations.length;
  }

  private GaloisPoly[] runEuclideanAlgorithm(GaloisPoly a, GaloisPoly b, int R)
      throws ChecksumException {
    if (a.getDegree() < b.getDegree()) {
      GaloisPoly temp = a;
      a = b;
      b = temp;
    }
    GaloisPoly rLast = a;
    GaloisPoly r = b;
    GaloisPoly tLast = gf.getZero();
    GaloisPoly t = gf.getOne();

    // Runs until the remainder's degree drops below R / 2
    while (r.getDegree() >= R / 2) {
      // With R = 4 the loop stops once the remainder's degree is 1 or less.
      GaloisPoly rLastLast = rLast;
      GaloisPoly tLastLast = tLast;
      rLast = r;
      tLast = t;

      // A zero divisor cannot be divided by, so decoding fails.
      if (rLast.isZero()) {
        throw ChecksumException.getChecksumInstance();
      }
      r = rLastLast;
      GaloisPoly q = gf.getZero();
      int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
      int dltInverse = gf.inverse(denominatorLeadingTerm);
      // Long division of rLastLast by rLast: each pass cancels r's leading term and adds the
      // matching monomial to the quotient q.
      while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
        int degreeDiff = r.getDegree() - rLast.getDegree();
        int scale = gf.multiply(r.getCoefficient(r.getDegree()), dltInverse);
        q = q.addOrSubtract(gf.monomial(degreeDiff, scale));
        r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
      }

      // t follows the quotient chain; when the loop ends it is the error locator before scaling.
      t = q.multiply(tLast).subtract(tLastLast).normalized();
    }

    int sigmaTildeAtZero = t.getCoefficient(0);
    if (sigmaTildeAtZero == 0) {
      throw ChecksumException.getChecksumInstance();
    }

    int inverse = gf.inverse(sigmaTildeAtZero);
    // Both are divided by the locator's constant term so that sigma's constant term becomes 1; a
    // zero constant term cannot be inverted, hence the throw above.
    GaloisPoly sigma = t.scale(inverse);
    GaloisPoly omega = r.scale(inverse);
    return new GaloisPoly[] { sigma, omega };
  }

  private int[] findErrorLocations(GaloisPoly errorLocator) throws ChecksumException {
    int numErrors = errorLocator.getDegree();
    int[] result = new int[numErrors];
    int e = 0;
    // The scan stops once as many roots as the locator's degree are found; finding fewer throws.
    for (int i = 1; i < gf.getSize() && e < numErrors; i++) {
      if (errorLocator.evaluateAt(i) == 0) {
        // A root i stands for the error location equal to the inverse of i.
        result[e] = gf.inverse(i);
        e++;
      }
    }
    if (e != numErrors) {
      throw ChecksumException.getChecksumInstance();
    }
    return result;
  }

  private int[] findErrorMagnitudes(GaloisPoly errorEvaluator, GaloisPoly errorLocator,
                                    int[] errorLocations) {
    int errorLocatorDegree = errorLocator.getDegree();
    int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
    // Coefficient i times i moves to degree i - 1, stored highest degree first: for degree 2, i =
    // 2 lands at index 0 and i = 1 at index 1.
    for (int i = 1; i <= errorLocatorDegree; i++) {
      formalDerivativeCoefficients[errorLocatorDegree - i] =
          gf.multiply(i, errorLocator.getCoefficient(i));
    }
    GaloisPoly formalDerivative = new GaloisPoly(gf, formalDerivativeCoefficients);

    int s = errorLocations.length;
    int[] result = new int[s];
    for (int i = 0; i < s; i++) {
      int xiInverse = gf.inverse(errorLocations[i]);
      // Each magnitude is minus the evaluator divided by the derivative, both taken at the inverse
      // of the location.
      int numerator = gf.subtract(0, errorEvaluator.evaluateAt(xiInverse));
      int denominator = gf.inverse(formalDerivative.evaluateAt(xiInverse));
      result[i] = gf.multiply(numerator, denominator);
    }
    return result;
  }
}
