// Stand-in for the DMap navigation SDK's synthesis callback (not in the repository): how one spoken text ended.
package com.fenrano.api.nav.tts;

public interface SegmentCompleteListener {
    void onNewSegmentComplete(int retCode);

    void onSegmentError(int retCode);

    void onTTSPlayerError(int retCode);
}
