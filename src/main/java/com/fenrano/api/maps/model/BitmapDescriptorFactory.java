package com.fenrano.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.didi.map.alpha.adapt.MapUtil;

import java.io.InputStream;

/**
 * Bitmap 工厂类
 */
public final class BitmapDescriptorFactory {

    /**
     * 默认的标记图片
     */
    public static BitmapDescriptor defaultMarker() {
        // Returns one shared instance whose bitmap is null.
        return DEFAULT_MARKER;
    }

    /**
     * 定义生成默认的标记
     */
    public static final BitmapDescriptor DEFAULT_MARKER = new BitmapDescriptor(null);

    /**
     * from asset
     *
     * @param context
     * @param name    图片路径
     * @return 构建一个 BitmapDescriptor
     */
    public static BitmapDescriptor fromAsset(Context context, String name) {
        return new BitmapDescriptor(context, name, BitmapDescriptor.BitmapSourceType.PATH_ASSET);
    }

    /**
     * from file
     *
     * @param context
     * @param name
     * @return 构建一个BitmapDescriptor
     */
    public static BitmapDescriptor fromFile(Context context, String name) {
        return new BitmapDescriptor(context, name, BitmapDescriptor.BitmapSourceType.PATH_FILEINPUT);
    }

    /**
     * Creates a BitmapDescriptor object which refers to an image file on the
     * given path specified. eg fromPath(/sdcard/icon.png, pngFile)
     *
     * @param context
     * @param name
     * @return 指定给定路径上的文件
     */
    public static BitmapDescriptor fromPath(Context context, String name) {
        return new BitmapDescriptor(context, name, BitmapDescriptor.BitmapSourceType.PATH_ABSOLUTE);
    }

    /**
     * Creates a BitmapDescriptor object based on the raw resource with the given ID.
     *
     * @param resourceId
     * @return BitmapDescriptor，context 为空或读取失败时返回 null
     */
    public static BitmapDescriptor fromResource(Context context, int resourceId) {
        // Returns null when context is null or anything throws. If decoding only fails, the result
        // is a descriptor holding a null bitmap.
        BitmapDescriptor result = null;
        try {
            if (context != null) {
                InputStream inputStream = context.getResources().openRawResource(resourceId);
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    result = fromBitmap(bitmap);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Creates a BitmapDescriptor object based on the Bitmap
     *
     * @param bitmap
     * @return bitmap
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /**
     * @param view
     * @return
     * @hide Creates a BitmapDescriptor object from a view.
     */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) {
            // A null view yields null rather than a descriptor.
            return null;
        }
        Bitmap marker = MapUtil.createBitmapFromView(view);
        return new BitmapDescriptor(marker);
    }

    /**
     * HSV 转 RGB
     *
     * @param rgb
     * @param h
     * @param s
     * @param v
     */
    public static void hsv2rgb(float[] rgb, float h, float s, float v) {
        // h is in degrees of any sign; s and v scale the result; rgb needs at least 3 slots. Each
        // 120-degree sector is centred on one primary. With s=v=1: h=0 gives (1,0,0), h=30 gives
        // (1,0.5,0), h=120 gives (0,1,0), h=-30 gives (1,0,0.5).
        float c = v * s;
        float hs = (h / 60 + 1) % 6;
        // Java % keeps the sign of the dividend, so negative hues are shifted into [0, 6) here.
        if (hs < 0)
            hs += 6;
        int sector = (int) Math.floor(hs / 2) % 3;
        // 在当前区段内相对中点的偏移
        float offset = hs - (sector * 2 + 1);
        // offset lies in [-1, 1): a negative value raises the previous primary, a positive one the
        // next.
        float falling = Math.max(-offset, 0) * c;
        float rising = Math.max(offset, 0) * c;

        float r;
        float g;
        float b;
        switch (sector) {
            case 0:
                r = c;
                g = rising;
                b = falling;
                break;
            case 1:
                r = falling;
                g = c;
                b = rising;
                break;
            case 2:
                r = rising;
                g = falling;
                b = c;
                break;
            default:
                r = 0;
                g = 0;
                b = 0;
                break;
        }

        rgb[0] = r;
        rgb[1] = g;
        rgb[2] = b;
    }

}
