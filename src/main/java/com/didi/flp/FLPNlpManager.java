/*
 * Declares the two interfaces of a network-location lookup. An INLPModel takes an
 * NLPResultListener and accepts asynchronous requests keyed by a long id with an Android Location.
 * The listener receives either a list of NetLocation fixes tagged with a request id, or an int
 * error code.
 */
package com.didi.flp;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

/**
 * The network-location model the fused provider asks for NLP fixes.
 */
public class FLPNlpManager {

    public interface NLPResultListener {
        void onNLPResult(long requestId, List<NetLocation> locations);

        void onNLPErr(int errorCode);
    }

    public interface INLPModel {
        void setNLPResultListener(NLPResultListener listener);

        void requestNLPAsync(long requestId, Location location);
    }
}
