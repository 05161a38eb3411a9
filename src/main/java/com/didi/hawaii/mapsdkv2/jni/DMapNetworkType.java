/*
 * Enum-like constants for a network type, each pairing a name with an int code exchanged with
 * native code. Under the one-argument constructor, codes come from the counter swigNext in
 * declaration order: Unknown is 0, 2G is 1, 3G is 2, 4G is 3, 5G is 4 and Wifi is 5.
 */
package com.didi.hawaii.mapsdkv2.jni;

public final class DMapNetworkType {
  public final static DMapNetworkType DMapNetworkType_Unknown = new DMapNetworkType("DMapNetworkType_Unknown");
  public final static DMapNetworkType DMapNetworkType_2G = new DMapNetworkType("DMapNetworkType_2G");
  public final static DMapNetworkType DMapNetworkType_3G = new DMapNetworkType("DMapNetworkType_3G");
  public final static DMapNetworkType DMapNetworkType_4G = new DMapNetworkType("DMapNetworkType_4G");
  public final static DMapNetworkType DMapNetworkType_5G = new DMapNetworkType("DMapNetworkType_5G");
  public final static DMapNetworkType DMapNetworkType_Wifi = new DMapNetworkType("DMapNetworkType_Wifi");

  /**
   * The array order matches the codes, which lets the fast path in swigToEnum index it directly.
   */
  public static DMapNetworkType[] swigValues = { DMapNetworkType_Unknown, DMapNetworkType_2G, DMapNetworkType_3G, DMapNetworkType_4G, DMapNetworkType_5G, DMapNetworkType_Wifi };
  public static int swigNext = 0;

  public final int swigValue() {
    return swigValue;
  }


  /**
   * When the code is in range and equals its slot's code, that slot is returned at once. Otherwise
   * every value is scanned, and an unmatched code such as 9 throws IllegalArgumentException.
   */
  public static DMapNetworkType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DMapNetworkType.class + " with value " + swigValue);
  }

  public DMapNetworkType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves swigNext to code + 1 for any following one-argument
   * constructor.
   */
  public DMapNetworkType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Takes the code of an existing constant, creating an alias, and continues numbering after it.
   */
  public DMapNetworkType(String swigName, DMapNetworkType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  public final int swigValue;
  public final String swigName;

  public String toString() {
    return swigName;
  }
}
