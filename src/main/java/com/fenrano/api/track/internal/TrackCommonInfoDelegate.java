/*
 * Adapts an optional IDMapCommonInfoDelegate to the UserInfoProvider interface by forwarding every
 * getter, and returns fixed defaults when no delegate was given.
 */
package com.fenrano.api.track.internal;

import androidx.annotation.Nullable;

import com.fenrano.api.UserInfoProvider;
import com.fenrano.api.track.IDMapCommonInfoDelegate;

public class TrackCommonInfoDelegate implements UserInfoProvider {

    @Nullable
    public final IDMapCommonInfoDelegate mDelegate;

    public TrackCommonInfoDelegate(@Nullable IDMapCommonInfoDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public long getCityId() {
        return mDelegate == null ? 0 : mDelegate.getCityId();
    }

    @Override
    public long getCountryId() {
        return mDelegate == null ? 0 : mDelegate.getCountryId();
    }

    @Override
    public String getPhone() {
        return mDelegate == null ? "" : mDelegate.getPhone();
    }

    @Override
    public String getToken() {
        return mDelegate == null ? "" : mDelegate.getToken();
    }

    @Override
    public String getUid() {
        // The uid default is the string "0", while phone and token default to the empty string.
        // When a delegate is present, its value is returned unchanged, even if it is null.
        return mDelegate == null ? "0" : mDelegate.getUid();
    }
}
