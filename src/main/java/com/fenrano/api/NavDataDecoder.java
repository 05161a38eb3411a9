/*
 * Replaces the payload of a TrafficData in place. When HostConstant.ISENCRYPT is set, the bytes go
 * through lsleskeiskm.skciopqnmqwpdmc, and the result is gunzipped into data with charset set to
 * utf-8. Any failure leaves the object as it was.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.http.lsleskeiskm;
import com.didi.map.constant.HostConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class NavDataDecoder extends TrafficData {

    public static final int VERSION_LENGTH = 4;

    public static void decode(TrafficData trafficData) {
        if (!HostConstant.ISENCRYPT) {
            return;
        }
        byte[] srcData = trafficData.data;
        if (null == srcData) {
            return;
        }
        byte[] decodeData = lsleskeiskm.skciopqnmqwpdmc(srcData);
        // The result may be at most 32 bytes shorter than the input, so a 100-byte payload needs
        // at least 68. A null or shorter result leaves the data untouched.
        if (null == decodeData || decodeData.length < srcData.length - 32) {
            return;
        }
        GZIPInputStream ungzippedStream = null;
        try {
            ByteArrayOutputStream srcOut = new ByteArrayOutputStream();
            ByteArrayInputStream byteIn = new ByteArrayInputStream(decodeData);
            ungzippedStream = new GZIPInputStream(byteIn);
            int len = 0;
            byte[] data = new byte[1024];
            // Reads 1 KB chunks until read returns -1 at the end of the gzip stream.
            while ((len = ungzippedStream.read(data, 0, data.length)) > 0) {
                srcOut.write(data, 0, len);
            }
            ungzippedStream.close();
            byteIn.close();
            srcOut.close();
            data = srcOut.toByteArray();
            trafficData.data = data;
            trafficData.charset = "utf-8";
        } catch (Exception e) {
            HWLog.i("NavigationDataUtil", "parseData error");
        } finally {
            if (ungzippedStream != null) {
                try {
                    ungzippedStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
