/*
 * Passes upload results to an optional IDMapTrackEventListener, translating each UploadResult into
 * the DMapTrackUploadResult with the same code.
 */
package com.fenrano.api.track.internal;

import com.fenrano.api.UploadListener;
import com.fenrano.api.UploadResult;
import com.fenrano.api.track.DMapTrackUploadResult;
import com.fenrano.api.track.IDMapTrackEventListener;

public class TrackEventListener implements UploadListener {

    public IDMapTrackEventListener mListener;

    public TrackEventListener(IDMapTrackEventListener listener) {
        mListener = listener;
    }

    /**
     * Searches the constants linearly by numeric code, and any code that no constant carries falls
     * back to ERR_UNKNOWN.
     */
    private DMapTrackUploadResult convertResult(UploadResult uploadResult) {
        for (DMapTrackUploadResult result : DMapTrackUploadResult.values()) {
            if (result.getCode() == uploadResult.getCode()) {
                return result;
            }
        }
        return DMapTrackUploadResult.ERR_UNKNOWN;
    }

    @Override
    public void onUpload(UploadResult uploadResult) {
        // With no listener, the result is discarded without being converted.
        if (mListener != null) {
            mListener.onUpload(convertResult(uploadResult));
        }
    }
}
