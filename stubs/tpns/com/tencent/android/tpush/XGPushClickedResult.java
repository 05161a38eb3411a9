// Stand-in for Tencent push (TPNS/XG, com.tencent.android.tpush, not served here): a clicked
// notification. Nothing delivers one here.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    /** The JSON the sender attached to the notification; there is no sender here. */
    public String getCustomContent() {
        return null;
    }
}
