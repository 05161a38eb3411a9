/*
 * A mutable pair of ints, row and column, with value equality that requires exactly this class.
 */
package com.fenrano.api;

public final class IntPair 
 { public  int row; public  int column;  @Override public boolean equals(Object other) { if (this == other) { return true;} else if (other == null || IntPair.class != other.getClass()) { return false;}
        IntPair otherIntPair = (IntPair) other;
    // The hash is 31 * row + column, so (1, 0) and (0, 31) both give 31; changing a field of a
    // pair already stored in a hash collection changes its hash.
    return row == otherIntPair.row && column == otherIntPair.column;   }  @Override public int hashCode() { int firstPart = row;firstPart = 31 * firstPart;return firstPart + column;    }     }
