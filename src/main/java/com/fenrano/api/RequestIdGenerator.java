/*
 * Builds a request id by hashing, with MD5, the DDFP string, the last ten characters of the
 * current time and a random number; the random part keeps two calls within one time value apart.
 */
package com.fenrano.api;

import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.Md5Util;
import com.didi.map.alpha.adapt.MapUtil;

public final class RequestIdGenerator {

  public static final int TRACE_SUFFIX_LENGTH = 10;

  public static String generateRequestId() {
    final String ddfp = MapUtil.getDDFP();
    final StringBuilder builder = new StringBuilder(ddfp.length() + 20);
    builder.append(ddfp);
    final String time = Long.toString(HWSystem.currentTime());
    // Throws if the time string is shorter than ten characters.
    builder.append(
        time.substring(time.length() - TRACE_SUFFIX_LENGTH));
    final int randomNumber = (int) ((Math.random() * 9 + 1) * 1e9);
    builder.append(randomNumber);
    return Md5Util.getMD5(builder.toString());
  }
}
