// Stand-in for Tencent push (TPNS/XG, com.tencent.android.tpush, not served here): an in-app text message. Nothing
// delivers one here.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
