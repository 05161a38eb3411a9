/*
 * Draws traffic light marker bitmaps. From the light color, turn type, countdown digits and mode
 * flags set on it, it builds asset file names under imageDir. It hands these to the renderer,
 * which draws either a shrunk bubble or a full light. Setters must run before a bitmap is
 * requested, since every build reads the current fields. While animationStart is set, each frame
 * is built from its own index and the last good frame is kept as a fallback.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.alpha.maps.internal.ILableBubble;
import com.didi.map.common.utils.SystemUtil;
import com.didi.map.outer.model.LatLng;

public class TrafficLightBubble implements ILableBubble {
    /**
     * These are turn values as turnRotation reads them: forward, turn and none are not rotated,
     * left gives 270 and any other value gives 90.
     */
    public static final int ARROW_FORWARD = 1;
    public static final int ARROW_LEFT = 2;
    public static final int ARROW_NONE = 0;
    public static final int ARROW_RIGHT = 3;
    public static final int ARROW_TURN = 4;
    /**
     * These are light values as lightColorName reads them: only 3 and 1 get their own color, and
     * any other value, UNKNOWN included, is drawn yellow.
     */
    public static final int GREEN = 1;
    public static final int RED = 3;
    public static final int UNKNOWN = 0;
    public static final int YELLOW = 2;
    public boolean animationStart = false;
    public int isLightShrink;
    /**
     * Last non-null frame built while animating; every static request resets it to null.
     */
    public Bitmap lastBitmap;
    public int lightIdx;
    public int picCount;
    /**
     * Starts true, and while it is true matchesLatLng reports no match.
     */
    public boolean pending;
    public final int paddingLeft;
    public final int paddingRight;
    public int specialType = 0;
    public boolean baseVersion;
    public LatLng mLatLng;
    public final MarkerResourceSet markerFileNames;
    public final TrafficLightBubbleRenderer markerBitmapUtil;
    public int light;
    public int turnType;
    public String imageDir = "map/";

    public TrafficLightBubble(MarkerResourceSet markerFileNames, TrafficLightBubbleRenderer markerBitmapUtil, int lightIdx) {
        this.markerFileNames = markerFileNames;
        this.markerBitmapUtil = markerBitmapUtil;
        this.lightIdx = lightIdx;
        this.paddingLeft = (int) SystemUtil.dip2px(HWContextProvider.getContext(), 18.0f);
        this.paddingRight = (int) SystemUtil.dip2px(HWContextProvider.getContext(), 14.0f);
        this.pending = true;
    }

    public void setLatLng(LatLng latLng) {
        this.mLatLng = latLng;
    }

    public boolean matchesLatLng(LatLng latLng) {
        // A match needs both an equal position and a cleared pending flag.
        return latLng.equals(this.mLatLng) && !this.pending;
    }

    private int toLightIndex(int lightValue) {
        return lightValue == 1 ? 0 : 2;
    }

    /**
     * Builds a padding rectangle of 14 dp horizontally and 9 dp vertically. The direction picks
     * the sides: 0 is right and bottom, 1 is right and top, 2 is left and bottom, 3 is left and
     * top. Any other direction gives null.
     */
    public static Rect buildPaddingRect(Context context, int direction) {
        int shortPadding = DisplayUtils.dip2px(context, 9.0f);
        int longPadding = DisplayUtils.dip2px(context, 14.0f);
        if (direction == 0) {
            return new Rect(0, 0, longPadding, shortPadding);
        }
        if (direction == 1) {
            return new Rect(0, shortPadding, longPadding, 0);
        }
        if (direction == 2) {
            return new Rect(longPadding, 0, 0, shortPadding);
        }
        if (direction != 3) {
            return null;
        }
        return new Rect(longPadding, shortPadding, 0, 0);
    }

    private String lightColorName(int lightValue) {
        if (lightValue == 3) {
            return "red";
        }
        return lightValue == 1 ? "green" : "yellow";
    }

    private String[] buildNumberFileNames(int count, String colorName, String digits) {
        String[] fileNames = new String[digits.length()];
        // A green pass fills only slot 0 and leaves the rest null; with empty digits the array
        // stays empty.
        if ("green".equals(colorName) && this.baseVersion && fileNames.length > 0) {
            fileNames[0] = this.imageDir + (NotingConfig.useNoting ? "traffic_light_green_pass@3.png" : "traffic_light_green_pass@3x.png");
        } else {
            for (int index = 0; index < count; index++) {
                fileNames[index] = String.format(this.imageDir + "traffic_light_number_%1$s_%2$s@3x.png", colorName, "" + digits.charAt(index));
            }
        }
        return fileNames;
    }

    private String buildFileName(String colorName, int frameIndex) {
        if (this.specialType == 0) {
            if (this.turnType == 4) {
                return String.format(colorName.equals("green") ? this.imageDir + "traffic_light_green_turn@3x.png" : this.imageDir + "traffic_light_%1$s_%2$s_turn@3x.png", colorName, "" + frameIndex);
            }
            return String.format(this.imageDir + "traffic_light_%1$s_%2$s@3x.png", colorName, "" + frameIndex);
        } else if (colorName.equals("green")) {
            return String.format(this.imageDir + "traffic_light_green@3x.png", colorName, "" + frameIndex);
        } else {
            return String.format(this.imageDir + "traffic_light_animation_%1$s_%2$s@3x.png", colorName, "" + frameIndex);
        }
    }

    private int turnRotation(int turn) {
        if (turn == 1 || turn == 4 || turn == 0) {
            return 0;
        }
        return turn == 2 ? 270 : 90;
    }

    public void setBaseVersion(boolean baseVersion) {
        this.baseVersion = baseVersion;
    }

    public void setAnimationStart(boolean animationStart) {
        this.animationStart = animationStart;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public void setTurnType(int turnType) {
        this.turnType = turnType;
    }

    public void setImageDir(String imageDir) {
        this.imageDir = imageDir;
    }

    @Override
    public String getIconFileName(boolean primary, String text) {
        return "";
    }

    @Override
    public int getTextColor(boolean primary, String text) {
        return this.markerFileNames.getTextColor();
    }

    @Override
    public String getMarkerFileName(boolean primary, String text, int index) {
        // A density factor of 1.0 or more picks the high-density files; primary picks the main
        // file over the alternate.
        if (BitmapUtil.fDensityXH >= 1.0f) {
            return primary ? this.markerFileNames.getHighDensityMarkerFile() : this.markerFileNames.getHighDensityAltMarkerFile();
        }
        return primary ? this.markerFileNames.getMarkerFile() : this.markerFileNames.getAltMarkerFile();
    }

    public int getSpecialType() {
        return this.specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public void setIsLightShrink(int isLightShrink) {
        this.isLightShrink = isLightShrink;
    }

    public boolean hasLightShrink() {
        // Tests only bit 0, so a value of 3 also reports true.
        return (this.isLightShrink & 1) != 0;
    }

    @Override
    public Bitmap getMarkerBitmap(Context context, @NonNull String digits, int frameIndex, String fileName, String extraName, boolean firstFlag, int bitmapOption, boolean secondFlag) {
        if (context == null) {
            return null;
        }
        // Animated path: builds the requested frame and remembers it whenever it is not null.
        if (this.animationStart) {
            Bitmap bitmap = createBitmap(context, digits, frameIndex, bitmapOption, firstFlag, secondFlag);
            if (bitmap != null) {
                this.lastBitmap = bitmap;
            } else {
                HWLog.i("RouteTrafficLight", "animation bitmap null ");
                // keep showing the previous frame while the animation is running
                if (frameIndex > 0) {
                    return this.lastBitmap;
                }
            }
            // A failed frame 0 returns null, since there is no earlier frame to fall back on.
            return bitmap;
        }
        // Static path: the fallback frame is dropped and the light is always drawn at frame 0.
        this.lastBitmap = null;
        int length = digits.length();
        String colorName = lightColorName(this.light);
        String[] numberFiles = buildNumberFileNames(length, colorName, digits);
        // An empty name list is logged but still passed on to the renderer.
        if (numberFiles.length == 0) {
            HWLog.i("countFile", "countFiles is empty:" + colorName + "," + digits);
        }
        String lightFile = buildFileName(colorName, 0);
        int rotation = turnRotation(this.turnType);
        // The green-pass flag holds only for light 1 in base version, matching the single file
        // that buildNumberFileNames gives in that case.
        boolean greenPass = this.light == 1 && this.baseVersion;
        // Exactly 1 selects the shrunk bubble, which takes no light file or rotation; any other
        // value draws the full light.
        if (this.isLightShrink == 1) {
            return this.markerBitmapUtil.buildTrafficLightBubble(context, numberFiles, colorName, greenPass, bitmapOption, this.imageDir, this.lightIdx, firstFlag, secondFlag);
        }
        return this.markerBitmapUtil.buildTrafficLightBitmap(colorName, this.imageDir, context, numberFiles, lightFile, rotation, greenPass, bitmapOption, this.lightIdx, this.specialType, firstFlag, secondFlag);
    }

    public int[] getMarkerSizes(Context context, @NonNull String digits, int frameIndex, String fileName, int bitmapOption) {
        if (context == null) {
            return null;
        }
        // Only the file name is used; the size comes from the renderer's nine-patch lookup.
        return this.markerBitmapUtil.getNinePatchSize(context, fileName);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Same steps as the static path of getMarkerBitmap, except the light image uses the given
     * frame index and nothing is logged or remembered.
     */
    public Bitmap createBitmap(Context context, @NonNull String digits, int frameIndex, int bitmapOption, boolean firstFlag, boolean secondFlag) {
        if (context == null) {
            return null;
        }
        int length = digits.length();
        int rotation = turnRotation(this.turnType);
        String colorName = lightColorName(this.light);
        String[] numberFiles = buildNumberFileNames(length, colorName, digits);
        String lightFile = buildFileName(colorName, frameIndex);
        boolean greenPass = this.light == 1 && this.baseVersion;
        if (this.isLightShrink == 1) {
            return this.markerBitmapUtil.buildTrafficLightBubble(context, numberFiles, colorName, greenPass, bitmapOption, this.imageDir, this.lightIdx, firstFlag, secondFlag);
        }
        return this.markerBitmapUtil.buildTrafficLightBitmap(colorName, this.imageDir, context, numberFiles, lightFile, rotation, greenPass, bitmapOption, this.lightIdx, this.specialType, firstFlag, secondFlag);
    }
}
