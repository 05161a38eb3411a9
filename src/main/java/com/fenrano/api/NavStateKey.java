/*
 * Pairs a location callback with its request so the pair can serve as a map or set key. Two keys
 * match when the callbacks are equal and the requests' mode values agree. detail and timestamp are
 * carried along without affecting equality.
 */
package com.fenrano.api;

public class NavStateKey {

    public LocationCallback key;
    public LocationRequest state;
    public DidiLocation detail;
    public long timestamp;

    public NavStateKey(LocationCallback key, LocationRequest state) {
        this.key = key;
        this.state = state;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public LocationRequest getState(){
        return this.state;
    }

    public LocationCallback getKey(){
        return this.key;
    }

    public DidiLocation getDetail() {
        return detail;
    }

    public void setDetail(DidiLocation detail) {
        this.detail = detail;
    }

    public void setState(LocationRequest state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setKey(LocationCallback key) {
        this.key = key;
    }

    /**
     * 定制 equals 的逻辑：key 相等且 state 的 mode 值相同
     */
    @Override
    public boolean equals(Object other) {
        // 内存地址、null、sub-class 判断
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof NavStateKey)) {
            return false;
        }
        // A null key, state or mode throws NullPointerException here rather than returning false.
        return (this.key.equals(((NavStateKey) other).getKey())
                && this.state.getMode().getValue() == ((NavStateKey) other).getState().getMode().getValue());
    }

    /**
     * 定制 NavStateKey 的 hashCode 方法，只取 key 的 hashCode
     */
    @Override
    public int hashCode() {
        // Hashing only the callback keeps hashes equal for equal objects. The same callback with
        // two modes stays as two distinct entries in one bucket. Changing key or state after
        // insertion into a hash collection breaks later lookups.
        return this.key.hashCode();
    }
}
