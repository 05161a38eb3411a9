// Stand-in for Tencent push (TPNS/XG, com.tencent.android.tpush, not served here): the result of a registration. Nothing
// delivers one here.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
