/*
 * Appends route request query parameters to a caller-owned StringBuffer. Each helper adds its own
 * &key=value pairs and leaves ordering to the caller. Points are written as pixel x,y from
 * CoordinateConverter.toPixel, or GeoPointConverter.toPixel for pass bounds, and protocol version
 * 20001 selects a shorter point format. Names lose their asterisks and pass through
 * StringUtil.escape, while ddfp and args values are appended as given.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;
import com.didi.map.common.utils.MathBaseUtil;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;

public class UrlParamBuilder {

    /**
     * These prefixes are public and non-final, so a change anywhere alters every later request
     * built here.
     */
    public static String CITY = "&c=";
    public static String FEATURE = "&cond=";
    public static String START = "&start=";
    public static String DEST = "&dest=";
    public static String SRC = "&src=";
    public static String DST = "&dst=";

    /**
     * Skips names StringUtil.isEmpty rejects; otherwise the name is escaped before appending.
     */
    public static void appendCity(StringBuffer stringBuffer, String cityName) {
        if (!StringUtil.isEmpty(cityName)) {
            stringBuffer.append(CITY + StringUtil.escape(cityName));
        }
    }

    /**
     * Unlike appendCity, the value is appended unescaped; appendArgs does the same.
     */
    public static void appendDdfp(StringBuffer stringBuffer, String cityName) {
        if (!StringUtil.isEmpty(cityName)) {
            stringBuffer.append("&ddfp=" + cityName);
        }
    }

    /**
     * Writes cond=0 plus traffic=0 when NavigationGlobal.isGangAoTai() is true, or traffic=1
     * otherwise. It then always adds nohighway=1 and notoll=1.
     */
    public static void appendFeatures(StringBuffer stringBuffer) {
        if (NavigationGlobal.isGangAoTai()) {
            stringBuffer.append(FEATURE + "0&traffic=0");
        } else {
            stringBuffer.append(FEATURE + "0&traffic=1");
        }
        stringBuffer.append("&nohighway=1");
        stringBuffer.append("&notoll=1");
    }

    public static void appendArgs(StringBuffer stringBuffer, String cityName) {
        if (!StringUtil.isEmpty(cityName)) {
            stringBuffer.append("&args=" + cityName);
        }
    }


    /**
     * A positive length, for example (35, 2), appends &mt=0&reason=ph&adsorb_len=35&yawp=2. Zero
     * or a negative length appends &mt=2&yawp=-1 and ignores yaw.
     */
    public static void appendMatchInfo(StringBuffer stringBuffer, int matchRoadLength, int yaw) {
        if (matchRoadLength > 0) {
            stringBuffer.append("&mt=0");
            stringBuffer.append("&reason=ph");
            stringBuffer.append("&adsorb_len=" + matchRoadLength);
            stringBuffer.append("&yawp=" + yaw);
        } else {
            stringBuffer.append("&mt=2");
            stringBuffer.append("&yawp=-1");
        }
    }

    /**
     * Always writes mt=0 and adds reason and adsorb_len only for a positive length, so 0 gives
     * just &mt=0.
     */
    public static void appendAdsorb(StringBuffer stringBuffer, int matchRoadLength) {
        stringBuffer.append("&mt=0");
        if (matchRoadLength > 0) {
            stringBuffer.append("&reason=ph");
            stringBuffer.append("&adsorb_len=" + matchRoadLength);
        }
    }


    /**
     * sourcePlace must be non-null, and so must its name whenever the name is written, since
     * replaceAll is called on it.
     */
    public static void appendSourcePoint(StringBuffer stringBuffer,
                                          Place sourcePlace, int protocolVersion) {
        // Version 20001 writes only pixel x,y under src, such as &src=120,340. Without a point it
        // writes 2;;;;;; and the escaped name, the same text other versions use.
        if (protocolVersion == 20001) {
            if (sourcePlace.point == null) {
                stringBuffer.append(SRC + "2;;;;"
                        + ";;" + StringUtil.escape(sourcePlace.name.replaceAll("\\*", "")));
            } else {
                android.graphics.Point start = CoordinateConverter.toPixel(sourcePlace.point);
                stringBuffer.append(SRC + start.x + "," + start.y);

            }
        } else {
            // Other versions write start=1;;uid;;x,y;;;;;; followed by the escaped name. A null
            // uid appears as the text null.
            if (sourcePlace.point == null) {
                stringBuffer.append(START + "2;;;;;;"
                        + StringUtil.escape(sourcePlace.name.replaceAll("\\*", "")));
            } else {
                android.graphics.Point start = CoordinateConverter.toPixel(sourcePlace.point);
                stringBuffer.append(START + "1;;" + sourcePlace.uid + ";;"
                        + start.x + "," + start.y);
                stringBuffer.append(";;;;;;"
                        + StringUtil.escape(sourcePlace.name.replaceAll("\\*", "")));
            }
        }
    }

    /**
     * Same layout as appendSourcePoint, using dst for version 20001 and dest for other versions.
     */
    public static void appendDestinationPoint(StringBuffer stringBuffer,
                                               Place destinationPlace, int protocolVersion) {
        if (protocolVersion == 20001) {
            if (destinationPlace.point == null) {
                stringBuffer.append(DST + "2;;;;"
                        + ";;" + StringUtil.escape(destinationPlace.name.replaceAll("\\*", "")));
            } else {
                android.graphics.Point end = CoordinateConverter.toPixel(destinationPlace.point);
                stringBuffer.append(DST + end.x + "," + end.y);
            }
        } else {
            if (destinationPlace.point == null) {
                stringBuffer.append(DEST + "2;;;;;;"
                        + StringUtil.escape(destinationPlace.name.replaceAll("\\*", "")));
            } else {
                android.graphics.Point end = CoordinateConverter.toPixel(destinationPlace.point);
                stringBuffer.append(DEST + "1;;" + destinationPlace.uid + ";;"
                        + end.x + "," + end.y);
                stringBuffer.append(";;;;;;"
                        + StringUtil.escape(destinationPlace.name.replaceAll("\\*", "")));
            }
        }
    }

    
    /**
     * Joins the usable pass nodes into one pass value separated by ||. It also adds a passtag list
     * of request types and, for type 1 nodes, bound and scale values.
     */
    public static void appendPassNodes(StringBuffer stringBuffer,
                                        List<PassNode> passPoints, int protocalVersion) {
        // A null or empty list only logs and appends nothing.
        if (null == passPoints || passPoints.size() == 0) {
            HWLog.i("passNodeBug", "pass nodes == null");
            return;
        }
        StringBuffer nodes = new StringBuffer();
        StringBuffer passTags = new StringBuffer();
        String boundlat = "";
        for (int i = 0; i < passPoints.size(); i++) {
            PassNode passPointItem = passPoints.get(i);
            // An entry is skipped without adding a separator when the item is null, its
            // routeOptions is null, or MathBaseUtil.isValidPosition rejects its point.
            if (null == passPointItem || null == passPointItem.routeOptions ||
                    !MathBaseUtil.isValidPosition(passPointItem.routeOptions.point)) {
                continue;
            }
            Place node = passPointItem.routeOptions;

            if (nodes.length() != 0) {
                nodes.append("||");
            }

            if (protocalVersion == 20001) {
                if (node.point == null) {
                    nodes.append("2;;;;"
                            + ";;" + StringUtil.escape(node.name.replaceAll("\\*", "")));
                } else {
                    android.graphics.Point start = CoordinateConverter.toPixel(node.point);
                    nodes.append(start.x + "," + start.y);
                }
            } else {
                if (node.point == null) {
                    nodes.append("2;;;;;;"
                            + StringUtil.escape(node.name.replaceAll("\\*", "")));
                } else {
                    android.graphics.Point start = CoordinateConverter.toPixel(node.point);
                    nodes.append("1;;" + node.uid + ";;"
                            + start.x + "," + start.y);
                    nodes.append(";;;;;;"
                            + StringUtil.escape(node.name.replaceAll("\\*", "")));
                }


                // Tags are joined with ; and are collected only in this non-20001 branch, so for
                // version 20001 passtag is appended with no value.
                if (passTags.length() == 0) {
                    passTags.append((int) passPointItem.requestType);
                } else {
                    passTags.append(";" + (int) passPointItem.requestType);
                }

                // boundlat is shared across nodes. A type 1 node with both points replaces it with
                // a fresh bound, and every type 1 node appends its scale. A node with points
                // followed by one without gives &bound=...&scale=c1&scale=c2.
                if (passPointItem.requestType == 1) {
                    if (null != passPointItem.startPoint && null != passPointItem.endPoint){
                        android.graphics.Point start = GeoPointConverter.toPixel(passPointItem.startPoint);
                        android.graphics.Point end = GeoPointConverter.toPixel(passPointItem.endPoint);
                        boundlat = "&bound=" +
                                start.x + "," +
                                start.y + ";" +
                                end.x + "," +
                                end.y;
                    }

                    if (StringUtil.isEmpty(boundlat)) {
                        boundlat = "&scale=" + passPointItem.passPointCount;
                    } else {
                        boundlat += "&scale=" + passPointItem.passPointCount;
                    }

                }

            }

        }
        // When every node was skipped, nothing is appended, not even a bound or scale.
        if (nodes.length() > 0) {
            stringBuffer.append("&pass=" + nodes.toString());
            stringBuffer.append("&passtag=" + passTags.toString());

            if (!StringUtil.isEmpty(boundlat)) {
                stringBuffer.append(boundlat);
            }
        }

    }
    
    /**
     * Writes angle, status and car_status with one decimal, so 12.34 becomes 12.3. The status
     * value joins status, RequestParams.logPrefix and velocity with URL-encoded ;; separators.
     */
    public static void appendCarStatus(StringBuffer stringBuffer, float carAngle, int status, float velocity) {
        // Any exception is swallowed, and parameters appended before it stay in the buffer.
        try {
            // A DecimalFormat built this way uses the default locale's symbols, so the decimal
            // separator may not be a dot.
            DecimalFormat df = new DecimalFormat("0.0");
            stringBuffer.append("&angle=" + df.format((double) carAngle));
            stringBuffer.append("&status=" + status + URLEncoder.encode(";;", "utf-8") + RequestParams.logPrefix + URLEncoder.encode(";;", "utf-8") + df.format((double) velocity));
            stringBuffer.append("&car_status=" + df.format((double) velocity) + "," + df.format((double) carAngle) + "," + status);
        } catch (Exception exception) {

        }
    }
}
