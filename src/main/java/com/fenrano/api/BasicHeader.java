/*
 * Immutable name/value pair for one HTTP header field. Equality and hash code compare name and
 * value exactly and tolerate nulls. So "Accept" and "accept" headers are unequal here, even though
 * HttpHeaderUtils groups such names together case-insensitively.
 */
package com.fenrano.api;

/**
 * HTTP消息头的基础类
 */
public class BasicHeader implements HttpHeader {

    public final String mName;

    public final String mValue;

    public BasicHeader(String name, String value) {
        super();
        mName = name;
        mValue = value;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // Renders the header line as "Name: value" and turns a null side into empty text, so
        // (null, "x") prints ": x". MultipartBody writes this text straight into each part's
        // header block.
        buffer.append((mName != null) ? mName : "").append(": ")
                .append((mValue != null) ? mValue : "");
        return buffer.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BasicHeader)) return false;

        BasicHeader that = (BasicHeader) o;

        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mValue != null ? !mValue.equals(that.mValue) : that.mValue != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with 0 for a null name or value, to stay
        // consistent with equals.
        int result = mName != null ? mName.hashCode() : 0;
        result = 31 * result + (mValue != null ? mValue.hashCode() : 0);
        return result;
    }
}
