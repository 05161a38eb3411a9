/*
 * Represents polynomials whose coefficients live in a GaloisField and combines them by add,
 * subtract, multiply, scale and monomial shift, some returning an operand itself rather than a new
 * polynomial. All coefficient arithmetic goes through the field, and operations on two polynomials
 * require the very same field object. The constructor's leading-zero trimming keeps getDegree and
 * isZero correct for every result.
 */
package com.fenrano.api;

/**
 * Polynomial over a GaloisField, coefficients stored highest degree first. Leading zeros are
 * dropped, so the zero polynomial is {0}. Arithmetic is modulo the field size.
 */
public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Trimming turns {0, 0, 3, 1} into {3, 1} of degree 1, and all-zero input such as {0, 0}
        // into {0}. An untrimmed array is kept as given, not copied, so callers must not change it
        // later.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Valid only because trimming leaves a leading zero solely in {0}.
        return coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        // Degree counts from the end: for {3, 1}, degree 0 is 1 and degree 1 is 3; a degree above
        // getDegree throws.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int result = 0;
        if (a == 1) {
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        // Horner's rule from the highest coefficient: for {3, 1} the result is 3, then a·3 + 1.
        for (int coefficient : coefficients) {
            result = field.add(field.multiply(a, result), coefficient);
        }
        return result;
    }

    public GaloisPoly addOrSubtract(GaloisPoly other) {
        if (field != other.field) {
            throw new IllegalArgumentException("GaloisPolys do not have same GaloisField field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // Coefficients align at the low end: for {1, 2, 3} and {4, 5}, lengthDiff is 1, so 1 is
        // copied and 2+4 and 3+5 are added in the field.
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = field.add(smaller[i - lengthDiff], larger[i]);
        }
        // Leading terms may cancel, and the constructor trims them.
        return new GaloisPoly(field, sum);
    }

    public GaloisPoly subtract(GaloisPoly other) {
        if (field != other.field) {
            throw new IllegalArgumentException("GaloisPolys do not have same GaloisField field");
        }
        if (other.isZero()) {
            return this;
        }
        // Subtraction is addition of the additive inverse.
        return addOrSubtract(other.normalized());
    }

    public GaloisPoly multiply(GaloisPoly other) {
        if (field != other.field) {
            throw new IllegalArgumentException("GaloisPolys do not have same GaloisField field");
        }
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] a = this.coefficients;
        int[] b = other.coefficients;
        // Highest-first indexing lets a[i]·b[j] land at i + j; degrees 1 and 2 give 4 slots, which
        // is degree 3.
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] = field.add(product[i + j], field.multiply(a[i], b[j]));
            }
        }
        return new GaloisPoly(field, product);
    }

    /**
     * The additive inverse: every coefficient c becomes size - c.
     */
    public GaloisPoly normalized() {
        int[] negative = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            negative[i] = field.subtract(0, coefficients[i]);
        }
        return new GaloisPoly(field, negative);
    }

    public GaloisPoly scale(int scalar) {
        if (scalar == 0) {
            return field.getZero();
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GaloisPoly(field, product);
    }

    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        // The new array's tail stays zero, shifting every term up by degree: {3, 1} times c·x²
        // gives {3c, c, 0, 0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }
}
