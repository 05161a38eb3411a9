/*
 * Immutable coordinate pair that can travel through an Android Parcel as two doubles, latitude
 * first and then longitude. equals and hashCode both work on the raw bit patterns from
 * Double.doubleToLongBits, so they agree with each other, NaN equals NaN, and 0.0 differs from
 * -0.0.
 */
package com.fenrano.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.longitude = longitude;
    this.latitude = latitude;
  }

  /**
   * Reads in the same order writeToParcel writes; swapping the two reads would silently exchange
   * latitude and longitude.
   */
  private LatLng(Parcel parcel) {
    latitude = parcel.readDouble();
    longitude = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof LatLng)) {
      return false;
    }

    LatLng latLng = (LatLng) o;
    return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(latLng.latitude)
        && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(latLng.longitude);
  }

  @Override
  public int hashCode() {
    long latitudeBits = Double.doubleToLongBits(latitude);
    long longitudeBits = Double.doubleToLongBits(longitude);
    // Each 64-bit pattern is folded to 32 bits by XOR of its high and low halves before the two
    // halves are mixed with the multiplier 31.
    return ((int) (latitudeBits ^ (latitudeBits >>> 32)) + 31) * 31
        + (int) ((longitudeBits >>> 32) ^ longitudeBits);
  }

  @Override
  public String toString() {
    return "lat/lng: (" + latitude + "," + longitude + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeDouble(latitude);
    parcel.writeDouble(longitude);
  }

  public static final Creator<LatLng> CREATOR
      = new Creator<LatLng>() {
      @Override
      public LatLng createFromParcel(Parcel in) {
        return new LatLng(in);
      }

      @Override
      public LatLng[] newArray(int size) {
        return new LatLng[size];
      }
    };
}
