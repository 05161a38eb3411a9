/*
 * Maps the native lost-route reason codes to Java constants, each pairing a name with the integer
 * the native side reports. The integers are fetched from the JNI layer while the class
 * initializes, and swigToEnum turns a native integer back into its constant.
 */
package com.didi.hawiinav.swig;

public final class RGLostRouteReasonEnum {
  /**
   * The constants are created before swigValues and swigNext in textual order, so each constructor
   * here updates swigNext before that field's own initializer sets it back to 0.
   */
  public final static RGLostRouteReasonEnum LostRouteReason_Unknown = new RGLostRouteReasonEnum("LostRouteReason_Unknown", swig_hawiinav_didiJNI.LostRouteReason_Unknown_get());
  public final static RGLostRouteReasonEnum LostRouteReason_AddAvoidJamFail = new RGLostRouteReasonEnum("LostRouteReason_AddAvoidJamFail", swig_hawiinav_didiJNI.LostRouteReason_AddAvoidJamFail_get());
  public final static RGLostRouteReasonEnum LostRouteReason_InvalidRouteException = new RGLostRouteReasonEnum("LostRouteReason_InvalidRouteException", swig_hawiinav_didiJNI.LostRouteReason_InvalidRouteException_get());
  public final static RGLostRouteReasonEnum LostRouteReason_AppendEventsIntoRouteFail = new RGLostRouteReasonEnum("LostRouteReason_AppendEventsIntoRouteFail", swig_hawiinav_didiJNI.LostRouteReason_AppendEventsIntoRouteFail_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static RGLostRouteReasonEnum swigToEnum(int swigValue) {
    // Fast path: if the value is a valid index and the constant at that index carries that value,
    // it is returned directly. For example, if the native values were 0 to 3, swigToEnum(2) would
    // return swigValues[2] without a scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Otherwise a linear scan finds the constant, for native values that do not match their array
    // position.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // A value held by no constant fails rather than returning null.
    throw new IllegalArgumentException("No enum " + RGLostRouteReasonEnum.class + " with value " + swigValue);
  }

  public RGLostRouteReasonEnum(String swigName) {
    this.swigName = swigName;
    // Without an explicit value, the next number after the last assigned one is used.
    swigValue = swigNext++;
  }

  public RGLostRouteReasonEnum(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // The next implicit value continues one past this explicit value.
    swigNext = swigValue+1;
  }

  public RGLostRouteReasonEnum(String swigName, RGLostRouteReasonEnum swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order is the lookup order for both the index fast path and the scan.
   */
  public static RGLostRouteReasonEnum[] swigValues = { LostRouteReason_Unknown, LostRouteReason_AddAvoidJamFail, LostRouteReason_InvalidRouteException, LostRouteReason_AppendEventsIntoRouteFail };
  public static int swigNext = 0;
  public final int swigValue;
  public final String swigName;
}
