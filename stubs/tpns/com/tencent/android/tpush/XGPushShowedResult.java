// Stand-in for Tencent push (TPNS/XG, com.tencent.android.tpush, not served here): a notification that was shown. Nothing
// delivers one here.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
