/*
 * A mutable holder for search options read by the search pingers. It is filled through chained
 * setters and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle fields in the same order. maxDistance is framed by a presence
 * byte so that null survives the trip. Optional fields stay null until set, and cityLimit starts
 * as false.
 */
package com.fenrano.api.mapwebsdk.service.searchpoi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class SearchParams implements Parcelable {


    public @Nullable
    String keywords;
    public @Nullable
    String city;
    public @Nullable
    String location;
    public @Nullable
    String poiTypes;
    /**
     * Boxed so that null means not set; the pingers then leave max_distance out of the URL.
     */
    public @Nullable
    Integer maxDistance;
    public @Nullable
    String sortrule;
    /**
     * Starts as false, so even a fresh instance sends city_limit=false.
     */
    public @Nullable
    Boolean cityLimit = false;

    public SearchParams() {
    }

    /**
     * Equivalent to the no-arg constructor and starts a setter chain, e.g.
     * SearchParams.create().setKeywords("cafe").setMaxDistance(500).
     */
    public static SearchParams create(){
        return new SearchParams();
    }

    @Nullable
    public String getCity() {
        return city;
    }

    @Nullable
    public boolean getCityLimit() {
        return cityLimit;
    }

    @Nullable
    public String getKeywords() {
        return keywords;
    }

    @Nullable
    public String getLocation() {
        return location;
    }

    @Nullable
    public Integer getMaxDistance() {
        return maxDistance;
    }

    @Nullable
    public String getPoiTypes() {
        return poiTypes;
    }

    @Nullable
    public String getSortrule() {
        return sortrule;
    }

    public SearchParams setCity(@Nullable String city) {
        this.city = city;
        return this;
    }

    public SearchParams setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public SearchParams setKeywords(@Nullable String keywords) {
        this.keywords = keywords;
        return this;
    }

    public SearchParams setLocation(@Nullable String location) {
        this.location = location;
        return this;
    }

    public SearchParams setMaxDistance(@Nullable Integer maxDistance) {
        this.maxDistance = maxDistance;
        return this;
    }

    public SearchParams setPoiTypes(@Nullable String poiTypes) {
        this.poiTypes = poiTypes;
        return this;
    }

    public SearchParams setSortrule(@Nullable String sortrule) {
        this.sortrule = sortrule;
        return this;
    }

    /**
     * Reads the flag byte from writeNullableInteger: 0 means null and no int follows, and any
     * other value means an int follows.
     */
    @Nullable
    private Integer readNullableInteger(Parcel in) {
        boolean hasValue = in.readByte() != 0;
        return hasValue ? in.readInt() : null;
    }

    /**
     * Null is written as the single byte 0, and 500 is written as byte 1 followed by int 500. The
     * flag keeps null distinct from 0.
     */
    private void writeNullableInteger(Parcel dest, @Nullable Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
            return;
        }
        dest.writeByte((byte) 1);
        dest.writeInt(value);
    }

    // Parcelable 实现方法
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format, so any added or reordered field needs the same
     * change in the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keywords);
        dest.writeString(city);
        dest.writeString(location);
        dest.writeString(poiTypes);
        writeNullableInteger(dest, maxDistance);
        dest.writeString(sortrule);
        dest.writeBoolean(cityLimit);
    }

    public SearchParams(Parcel in) {
        keywords = in.readString();
        city = in.readString();
        location = in.readString();
        poiTypes = in.readString();
        maxDistance = readNullableInteger(in);
        sortrule = in.readString();
        cityLimit = in.readBoolean();
    }

    public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel in) {
            return new SearchParams(in);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };
}
