/*
 * Turns a lane descriptor into one bitmap per lane, loaded from the app's assets, together with
 * the lane count, recommendation flags and a shining state. The constructor checks that both icon
 * strings are non-empty and equally long. getNewLaneBitmaps then walks the lanes: it adjusts each
 * lane's second flag according to its extra flag, asks getLaneResId for an asset file name, and
 * loads that file with readAssetsImg. If the file can't be read, it falls back to a default lane
 * image. When validation fails, the lane fields keep their defaults of null arrays and zero
 * counts.
 */
package com.fenrano.api.nav.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.NavigationLaneDescriptor;
import com.fenrano.api.nav.utils.MR2Log;

import java.io.InputStream;

/**
 * 车道线数据
 */
@Keep
public class DMapLaneInfo {

    public static final int STATE_NO_SHINING = 0; //关闭车道线闪烁
    public static final int STATE_START_SHINING = 1; //开启车道线闪烁
    public static final int STATE_STOP_SHINING = 2; //停止车道线闪烁
    public static final int STATE_IS_SHINING = 3; //保持车道线闪烁
    public static final String TAG = "DMapLaneInfo";
    /**
     * Holds one of the STATE_ constants above. It is assigned even when the descriptor is
     * rejected.
     */
    public final int state;
    @Nullable
    public Bitmap[] laneBitmapArray;
    public int laneCount;
    @Nullable
    public char[] recommendFlagArray;
    public int recommendState;

    public DMapLaneInfo(int state, @NonNull NavigationLaneDescriptor laneDescriptor, Context context) {
        this.state = state;
        // Both icon strings must be present. Otherwise only the state is set and the bitmaps stay
        // null.
        if (!TextUtils.isEmpty(laneDescriptor.laneIconUrl) && !TextUtils
                .isEmpty(laneDescriptor.laneIconName)) {
            // Each position in the two strings describes the same lane, so their lengths must
            // match.
            if (laneDescriptor.laneIconName.length() !=
                    laneDescriptor.laneIconUrl.length()) { //新版车道线，校验
                MR2Log.i(TAG, "DMapLaneInfo return null, newFlag lane length not equal!");
                return;
            }
            // When laneExtra is shorter than the icon strings, getNewLaneBitmaps treats the lanes
            // it doesn't cover as having extra flag '0'.
            laneBitmapArray = getNewLaneBitmaps(context, laneDescriptor.laneIconUrl.toCharArray(),
                    laneDescriptor.laneIconName.toCharArray(),
                    laneDescriptor.laneExtra.toCharArray());
            laneCount = laneDescriptor.laneCount;
            if (!TextUtils.isEmpty(laneDescriptor.laneSign)) {
                recommendFlagArray = laneDescriptor.laneSign.toCharArray();
            }
            recommendState = laneDescriptor.recommendState;
        } else {
            MR2Log.i(TAG, "DMapLaneInfo: laneInfo is null");
        }

    }

    /**
     * Builds the asset file name for one lane. For example, icon 'A', second flag '0' and extra
     * '0' give lane_a.png, while icon 'A', second flag 'B' and extra '1' give lane_a_b_bus.png.
     * Extras '2' to '5' use the second flag in place of the icon character, so second flag '1'
     * with extra '3' gives lane_1_tide.png.
     */
    private String getLaneResId(char laneIconUrlChar, char laneIconNameChar, char extraChar) {
        StringBuilder resId = new StringBuilder();
        resId.append("lane_");
        switch (extraChar) {
            case '1': //公交车道
                resId.append(String.valueOf(laneIconUrlChar).toLowerCase());
                if (laneIconNameChar == '0') {
                    resId.append("_bus").append(".png");
                } else {
                    resId.append("_").append(String.valueOf(laneIconNameChar).toLowerCase())
                            .append("_bus").append(".png");
                }
                break;
            case '2':
                resId.append(String.valueOf(laneIconNameChar).toLowerCase());
                resId.append("_").append("hov").append(".png");
                break;
            case '3':
                resId.append(String.valueOf(laneIconNameChar).toLowerCase());
                resId.append("_").append("tide").append(".png");
                break;
            case '4':
                resId.append(String.valueOf(laneIconNameChar).toLowerCase());
                resId.append("_").append("variable").append(".png");
                break;
            case '5':
                resId.append(String.valueOf(laneIconNameChar).toLowerCase());
                resId.append("_").append("bicycle").append(".png");
                break;
            case '0':
            // Any unlisted extra character is named like a plain lane.
            default:
                resId.append(String.valueOf(laneIconUrlChar).toLowerCase());
                if (laneIconNameChar == '0') {
                    resId.append(".png");
                } else {
                    resId.append("_").append(String.valueOf(laneIconNameChar).toLowerCase())
                            .append(".png");
                }
                break;

        }
        return resId.toString();
    }

    /**
     * 按车道标志读取每条车道的图片
     *
     * @param laneIconUrlChars  车道标志
     * @param laneIconNameChars 车道附加标志
     * @param extraFlagChars    扩展标志
     * @return 每条车道的图片，数据不合法时为null
     */
    private Bitmap[] getNewLaneBitmaps(Context mContext, char[] laneIconUrlChars,
                                       char[] laneIconNameChars, char[] extraFlagChars) {
        if (laneIconUrlChars == null || laneIconNameChars == null ||
                laneIconUrlChars.length != laneIconNameChars.length) {
            MR2Log.i(TAG, "getNewLaneBitmaps: data is null or !=length");
            return null;
        }
        int length = laneIconUrlChars.length;
        Bitmap[] bitmaps = new Bitmap[length];

        for (int i = 0; i < length; i++) {
            boolean useBusExtraFlag = false;
            try {
                // Rewrites the second flag before the name is built. Extra '2' forces it to '0',
                // and extras '3' and '4' turn any non-'0' value into '1'. The array comes from
                // toCharArray in the constructor, so the descriptor's own string is left
                // unchanged.
                switch (extraFlagChars[i]) {
                    case '0':
                        break;
                    case '1':
                        useBusExtraFlag = true;
                        break;
                    case '2':
                        laneIconNameChars[i] = '0';
                        break;
                    case '3':
                    case '4':
                        if (laneIconNameChars[i] != '0') {
                            laneIconNameChars[i] = '1';
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bitmaps[i] = readAssetsImg(mContext,
                    getLaneResId(laneIconUrlChars[i], laneIconNameChars[i],
                            i < extraFlagChars.length ? extraFlagChars[i] : '0'));
            // A missing asset falls back to lane_d_bus.png for bus lanes and to lane_d.png
            // otherwise. If that fallback also fails, the slot stays null.
            if (bitmaps[i] == null) {
                if (useBusExtraFlag) {
                    bitmaps[i] = readAssetsImg(mContext, "lane_d_bus.png");
                } else {
                    bitmaps[i] = readAssetsImg(mContext, "lane_d.png");
                }
            }
        }
        return bitmaps;
    }

    /**
     * 读取asset下的图片
     *
     * @return 图片，读取失败时为null
     */
    public static Bitmap readAssetsImg(Context context, String fileNameWithSuffix) {
        // Returns null when the asset can't be opened or read. decodeStream can also return null
        // for data it can't decode.
        AssetManager am = context.getAssets();
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = am.open(fileNameWithSuffix);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    public int getState() {
        return state;
    }
}
