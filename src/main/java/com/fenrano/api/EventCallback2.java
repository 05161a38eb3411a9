/*
 * Callback that receives one ZXing ResultPoint for each event.
 */
package com.fenrano.api;

import com.google.zxing.ResultPoint;

public interface EventCallback2 {

    void onEvent(ResultPoint event);
}
