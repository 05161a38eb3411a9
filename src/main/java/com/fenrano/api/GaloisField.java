/*
 * Arithmetic in a prime-size field, with size 929 and generator 3 by default. The constructor
 * fills expTable with powers of the generator and logTable with their exponents. multiply and
 * inverse work through these tables, while add and subtract are plain modular arithmetic. monomial
 * and the cached zero and one polynomials build GaloisPoly values over this field.
 */
package com.fenrano.api;

public final class GaloisField {
    public static final GaloisField DEFAULT = new GaloisField(929, 3);
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly onePoly;
    public final int size;
    public final GaloisPoly zeroPoly;

    public GaloisField(int size, int primitive) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int i = 1;
        // expTable[i] is primitive^i mod size, so with the defaults it starts 1, 3, 9, 27.
        for (int i2 = 0; i2 < size; i2++) {
            this.expTable[i2] = i;
            i = (i * primitive) % size;
        }
        // Only size-1 powers are mapped; logTable[0] stays 0 because 0 is never a power, which is
        // why log and inverse reject 0.
        for (int i3 = 0; i3 < size - 1; i3++) {
            this.logTable[this.expTable[i3]] = i3;
        }
        this.zeroPoly = new GaloisPoly(this, new int[]{0});
        this.onePoly = new GaloisPoly(this, new int[]{1});
    }

    public int add(int a, int b) {
        return (a + b) % this.size;
    }

    public GaloisPoly monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zeroPoly;
        } else {
            // The coefficient goes first and the rest are zeros, so degree 2 with coefficient 5
            // gives [5, 0, 0].
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new GaloisPoly(this, coefficients);
        }
    }

    public int exp(int a) {
        return this.expTable[a];
    }

    public GaloisPoly getOne() {
        return this.onePoly;
    }

    public int getSize() {
        return this.size;
    }

    public GaloisPoly getZero() {
        return this.zeroPoly;
    }

    public int inverse(int a) {
        if (a != 0) {
            // The inverse of g^k is g^(size-1-k), so the exponents sum to size-1, which gives 1.
            return this.expTable[(this.size - this.logTable[a]) - 1];
        }
        throw new ArithmeticException();
    }

    public int log(int a) {
        if (a != 0) {
            return this.logTable[a];
        }
        throw new IllegalArgumentException();
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents are reduced mod size-1 because g^(size-1) equals 1; for example, 3 times 9
        // uses logs 1+2 and gives expTable[3], which is 27.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    public int subtract(int a, int amount) {
        int i = this.size;
        // Adding size-amount keeps the sum non-negative: with size 929, 3 minus 5 is (3+924)%929,
        // which is 927.
        return (a + (i - amount)) % i;
    }
}
