/*
 * Enum-like constants for an animation wrap mode, each with a name and an int code matched against
 * native values. Under the one-argument constructor, codes come from the counter swigNext in
 * declaration order, so Default, Repeat, Pingpong and Num get 0 to 3.
 */
package com.didi.hawaii.mapsdkv2.jni;

public final class DMapAnimWrapMode {
  public final static DMapAnimWrapMode DMapAnimWrapMode_Default = new DMapAnimWrapMode("DMapAnimWrapMode_Default");
  public final static DMapAnimWrapMode DMapAnimWrapMode_Repeat = new DMapAnimWrapMode("DMapAnimWrapMode_Repeat");
  public final static DMapAnimWrapMode DMapAnimWrapMode_Pingpong = new DMapAnimWrapMode("DMapAnimWrapMode_Pingpong");
  public final static DMapAnimWrapMode DMapAnimWrapMode_Num = new DMapAnimWrapMode("DMapAnimWrapMode_Num");

  public static DMapAnimWrapMode[] swigValues = { DMapAnimWrapMode_Default, DMapAnimWrapMode_Repeat, DMapAnimWrapMode_Pingpong, DMapAnimWrapMode_Num };
  public static int swigNext = 0;

  public final int swigValue() {
    return swigValue;
  }


  /**
   * First tries the array slot equal to the code, which works when codes match positions;
   * otherwise it scans every value and throws IllegalArgumentException if none matches, for
   * example for 7.
   */
  public static DMapAnimWrapMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DMapAnimWrapMode.class + " with value " + swigValue);
  }

  public DMapAnimWrapMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Uses an explicit code and sets swigNext to code + 1, so a following one-argument constructor
   * continues from there.
   */
  public DMapAnimWrapMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's code, making an alias, and resumes numbering after it.
   */
  public DMapAnimWrapMode(String swigName, DMapAnimWrapMode swigEnum) {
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
