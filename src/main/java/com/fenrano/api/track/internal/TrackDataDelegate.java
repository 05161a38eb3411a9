/*
 * Builds the custom payload for a track upload. It reads the delegate's DMapTrackData, copies the
 * role, business status and open-SDK identifiers into a CollectSvrCoordinateReq protobuf, and
 * returns the encoded bytes. TrackRpcInterceptor also calls buildMapOpenSdkData to build its
 * request header.
 */
package com.fenrano.api.track.internal;

import com.didi.trackupload.sdk.datachannel.protobuf.CollectSvrCoordinateReq;
import com.didi.trackupload.sdk.datachannel.protobuf.MapOpenSdkData;
import com.didi.trackupload.sdk.datachannel.protobuf.OrderSource;
import com.fenrano.api.CustomDataProvider;
import com.fenrano.api.track.DMapTrackData;
import com.fenrano.api.track.IDMapTrackDataDelegate;

public class TrackDataDelegate implements CustomDataProvider {

    public final IDMapTrackDataDelegate mDelegate;

    public TrackDataDelegate(IDMapTrackDataDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public byte[] getCustomData() {
        // Any failure while reading the delegate or encoding is swallowed, and the method then
        // returns null instead of bytes.
        try {
            final DMapTrackData trackData = mDelegate != null
                    ? mDelegate.getTrackData() : null;
            // Role and bizstatus stay null when either the track data or the corresponding enum is
            // absent.
            final Integer role = trackData != null && trackData.getRole() != null
                    ? trackData.getRole().value() : null;
            final Integer bizstatus = trackData != null && trackData.getBizStatus() != null
                    ? trackData.getBizStatus().value() : null;
            final CollectSvrCoordinateReq req = new CollectSvrCoordinateReq.Builder()
                    .map_open_sdk_data(buildMapOpenSdkData(trackData))
                    .navi_type("-1")
                    .role(role)
                    .bizstatus(bizstatus)
                    .build();
            return req.toByteArray();
        } catch (Throwable ignored) {

        }
        return null;
    }

    public static MapOpenSdkData buildMapOpenSdkData(DMapTrackData trackData) {
        final MapOpenSdkData.Builder builder = new MapOpenSdkData.Builder();
        // With null data the builder is built with no fields set, so an empty MapOpenSdkData is
        // returned rather than null.
        if (trackData != null) {
            builder.third_party_uid(trackData.getThirdPartyUid());
            builder.third_party_oid(trackData.getThirdPartyOid());
            builder.open_uid(trackData.getOpenUid());
            builder.open_oid(trackData.getOpenOid());
            builder.order_source(convertOrderSource(trackData.getOrderSource()));
        }
        return builder.build();
    }

    /**
     * Maps the SDK's own order-source enum onto the protobuf enum by constant name. Null input, or
     * any constant not listed below, yields null.
     */
    public static OrderSource convertOrderSource(DMapTrackData.OrderSource source) {
        if (source != null) {
            switch (source) {
            case DIDI:
                return OrderSource.DIDI;
            case THIRD_PARTY:
                return OrderSource.THIRD_PARTY;
            case FLOWER_PIGGY:
                return OrderSource.FLOWER_PIGGY;
            default:
                break;
            }
        }
        return null;
    }
}
