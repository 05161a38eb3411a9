/*
 * Builds a geo: URI from either an address or a coordinate pair and passes it to start. start
 * opens any installed map app, or shows a toast when none can handle the link.
 */
package com.android.project.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a place in an installed map app through a geo: link.
 */
public class MapUtil {

    /**
     * Searches the address text.
     */
    public static void jumpMap(Context context, String address) {
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("未获取到地址信息");
            return;
        }
        // The 0,0 position with a q text asks the map app to search for the address.
        start(context, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
    }

    /**
     * Shows the point, labelled with name when one is given.
     */
    public static void jumpMap(Context context, String latitude, String longitude, String name) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showToast("未获取到地址信息");
            return;
        }
        // For example, " 39.9", "116.4 " and "Shop" give the point 39.9,116.4 and the encoded
        // query 39.9,116.4(Shop). Without a name, the query is just the point.
        String point = latitude.trim() + "," + longitude.trim();
        String query = TextUtils.isEmpty(name) ? point : point + "(" + name + ")";
        start(context, Uri.parse("geo:" + point + "?q=" + Uri.encode(query)));
    }

    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未安装地图应用");
        }
    }
}
