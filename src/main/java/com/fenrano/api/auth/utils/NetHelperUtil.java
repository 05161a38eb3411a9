/*
 * Builds extra headers for proxied map requests: ProxyParams as JSON and a random trace id.
 * getTraceId appends a random non-negative number to the current time in milliseconds and hashes
 * the text with MD5. It returns 32 upper-case hex digits, or an empty string if hashing fails, in
 * which case initHeaders leaves out the trace header.
 */
package com.fenrano.api.auth.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;

@Keep
public class NetHelperUtil {

    /**
     * Serialized whole by Gson into the proxy params header, so field names become JSON keys.
     */
    public static final class ProxyParams {
        public String thirdPartyUid = "unknown";
        public String thirdPartyOid = "unknown";
        public String openUid = "unknown";
        public String openOid = "unknown";
        public int orderSource = 1;//固定渠道 默认为1
    }

    /**
     * 获取追踪ID
     */
    public static String getTraceId() {
        String content = String.valueOf(System.currentTimeMillis());
        Random random = new Random();
        int abs = Math.abs(random.nextInt());
        // Math.abs(Integer.MIN_VALUE) is still negative, so that single value is mapped to 1.
        if (abs < 0) {
            abs = 1;
        }
        content += abs;
        String result = "";
        try {
            // 获取MD5摘要算法的MessageDigest对象
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                int v = digest[i];
                // Bytes are signed; adding 256 turns -1 into 255 before hex formatting.
                if (v < 0) {
                    v += 256;
                }
                // Pads one-digit values, so 10 becomes "0a" and every byte yields exactly two
                // characters.
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            String md5 = sb.toString();
            result = md5.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void initHeaders(Map<String, String> headers, ProxyParams params) {
        // A null map or null params leaves the headers untouched.
        if (headers == null || params == null) {
            return;
        }
        headers.put("x-openmap-proxy-params", new GsonBuilder().create().toJson(params));
        String tmpTraceId = getTraceId();
        if (!TextUtils.isEmpty(tmpTraceId)) {
            headers.put("x-openmap-trace-id", tmpTraceId);
        }
    }
}
