/*
 * Builds map bubbles for a NavigationCameraDescriptor and draws their bitmaps. createBubbleOn
 * measures bubble size once from a background asset, sets position, priority and collision data,
 * and attaches overlay rects whose CameraBubbleOpt lists a background image followed by the
 * descriptor's icon. With NotingConfig.useNoting it feeds one rect's data to BubbleOverlayFactory;
 * otherwise it attaches two mirrored rects. loadBitmap later reads each rect's options back, loads
 * both files through the loader cache, combines them and adapts the result for screen density. The
 * static tables and sizes are shared by every call and every instance.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.common.MapAssets;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SafetyBitmapLoader extends BaseBubbleBitmapLoader {

    public static final String DIR_PREFIX = "navi/";

    /**
     * Anchor x,y for each direction slot, indexed like the image tables and offsetPerDirection;
     * createBubbleOn uses only slot 0 (1, 1) and slot 2 (0, 1).
     */
    public static final float[][] anchors = {
            {1, 1},
            {1, 0},
            {0, 1},
            {0, 0},
    };

    /**
     * Indexed as [isNight ? 1 : 0][slot], with slots 0 to 3 holding the lt, lb, rt and rb files;
     * both rows list the same files, so day and night get the same background when useNoting is
     * off.
     */
    public static final String[][][] directionalImages = {

            {
                    {DIR_PREFIX + "safety_space_time_bg_lt_3.png"},
                    {DIR_PREFIX + "safety_space_time_bg_lb_3.png"},
                    {DIR_PREFIX + "safety_space_time_bg_rt_3.png"},
                    {DIR_PREFIX + "safety_space_time_bg_rb_3.png"},
            },

            {
                    {DIR_PREFIX + "safety_space_time_bg_lt_3.png"},
                    {DIR_PREFIX + "safety_space_time_bg_lb_3.png"},
                    {DIR_PREFIX + "safety_space_time_bg_rt_3.png"},
                    {DIR_PREFIX + "safety_space_time_bg_rb_3.png"},
            },
    };

    /**
     * Row 0 repeats the day file in all four slots and row 1 the night file, so with useNoting on
     * only the night flag changes the background.
     */
    public static final String[][][] themeImages = {
            {
                    {DIR_PREFIX + "safety_space_time_bg_day.png"},
                    {DIR_PREFIX + "safety_space_time_bg_day.png"},
                    {DIR_PREFIX + "safety_space_time_bg_day.png"},
                    {DIR_PREFIX + "safety_space_time_bg_day.png"},
            },

            {
                    {DIR_PREFIX + "safety_space_time_bg_night.png"},
                    {DIR_PREFIX + "safety_space_time_bg_night.png"},
                    {DIR_PREFIX + "safety_space_time_bg_night.png"},
                    {DIR_PREFIX + "safety_space_time_bg_night.png"},
            },
    };

    /**
     * The x,y pair per slot goes into CameraBubbleOpt.setCombineSize and reaches combineBitmap for
     * non-V2 rects; slots 2 and 3 carry 36 on x, slots 0 and 1 carry zeros.
     */
    public static int[][] offsetPerDirection = {
            {0, 0},
            {0, 0},
            {36, 0},
            {36, 0},
    };

    /**
     * These defaults hold until the first createBubbleOn call replaces them; bubbleSize stays {0,
     * 0} before then.
     */
    public static int[] bubbleSize = {0, 0};
    public static int baseOffset = 40;
    public static int paddingPx = 36;

    public static final String TAG = "SpaceTimeSafetyBitmapLoader";

    /**
     * Set once sizing has run and never cleared, so later changes to the assets or to
     * NotingConfig.useNoting are not measured again.
     */
    public static boolean initialized = false;

    public static Bubble createBubble(BaseBubbleBitmapLoader loader, NavigationCameraDescriptor descriptor, int index, boolean isNight) {
        return createBubbleOn(loader, descriptor, index, null, isNight);
    }

    public static Bubble createBubbleOn(BaseBubbleBitmapLoader loader, NavigationCameraDescriptor descriptor, int index, Bubble bubble, boolean isNight) {
        LatLng latLng = new LatLng(descriptor.mapPoint.latitude, descriptor.mapPoint.longitude);

        // An existing bubble is reused and updated in place; with null a new bubble is built at
        // the descriptor's position.
        Bubble bubble1 = bubble == null ? new Bubble(new MarkerOptions2(latLng)) : bubble;

        String path = DIR_PREFIX + descriptor.fileName;

        int dir = descriptor.direction;

        // Only a direction above 4 returns null; the overlays below always use slots 0 and 2, and
        // the direction only decides their order.
        if (dir > anchors.length) {
            return null;
        }

        if (!initialized) {
            // The size is taken from the day slot-0 background of whichever table useNoting
            // selects at the first call.
            String sizeCalFile = NotingConfig.useNoting ? themeImages[0][0][0] : directionalImages[0][0][0];
            bubbleSize = loader.getBitmapWH(sizeCalFile);
            log(" fileName getWidth: " + sizeCalFile + " w:" + bubbleSize[0] + " h:" + bubbleSize[1]);

            // The compound division stores back into the int array, so any fraction is dropped:
            // 301 divided by 2 leaves 150.
            bubbleSize[0] /= DensityUtil2.getXxhDensity();
            bubbleSize[1] /= DensityUtil2.getXxhDensity();

            baseOffset = (int) loader.getDip2Px(25);

            // The first descriptor's icon decides the padding: a positive width sets paddingPx to
            // 12 dip in pixels; otherwise it keeps 36.
            int iconSize = (int) (loader.getBitmapWH(path)[0] / DensityUtil2.getXxhDensity());
            if (iconSize > 0) {
                paddingPx = (int) loader.getDip2Px(12);
            }

            initialized = true;
        }

        int bubbleW = bubbleSize[0];
        int bubbleH = bubbleSize[1];

        log("bubbleW:" + bubbleW + " bubbleH:" + bubbleH);

        bubble1.position(latLng);
        bubble1.setzIndex(20);
        // Concatenation appends "true" or "false" to the description, so the day and night
        // variants carry different show info.
        bubble1.setShowInfo(descriptor.describe + isNight);
        bubble1.setType(4);
        // The collision type is looked up for the same type 4 that was just set.
        bubble1.setCollisionType(BubbleManager.getCollisionType(4));
        // The bubble at index 0 gets priority 603 and every other bubble 602.
        bubble1.setPriority(index == 0 ? 603 : 602);

        if (NotingConfig.useNoting) {
            // Only the rect's width, height and options are used here; the rect itself is not
            // attached, and the same gray bubble fills both arguments of createOverlays.
            Bubble.OverlayRect rect = createOverlayRect(bubble1, bubbleW, bubbleH, 0, path, index, isNight);

            BubbleOverlayFactory.BubbleSpec spec = new BubbleOverlayFactory.BubbleSpec();
            spec.width = rect.width;
            spec.height = rect.height;
            spec.bitmapOpt = rect.resourcePaths;

            BubbleOverlayFactory bubbleOverlayFactory = BubbleOverlayFactory.getInstance(HWContextProvider.getContext());

            BubbleBuilder2 grayBubble = bubbleOverlayFactory.createGrayBubble(spec, isNight);

            bubble1.updateOverlayRectList(bubbleOverlayFactory.createOverlays(bubble1.getId(), grayBubble, grayBubble));
        } else {
            Bubble.OverlayRect rect = createOverlayRect(bubble1, bubbleW, bubbleH, 0, path, index, isNight);
            // With paddingPx at 36 this gives Rect(0, 0, 36, 18) and rect2 gives Rect(36, 0, 0,
            // 18), mirrored between left and right; an odd value such as 37 halves to 18.
            rect.paddingCollision = new Rect(0, 0, paddingPx, paddingPx / 2);

            Bubble.OverlayRect rect2 = createOverlayRect(bubble1, bubbleW, bubbleH, 2, path, index, isNight);
            rect2.paddingCollision = new Rect(paddingPx, 0, 0, paddingPx / 2);

            List<Bubble.OverlayRect> list = new ArrayList<>();
            // Direction 1 puts slot 0 first; every other direction puts slot 2 first.
            if (descriptor.direction == 1) {
                list.add(rect);
                list.add(rect2);
            } else {
                list.add(rect2);
                list.add(rect);
            }

            bubble1.updateOverlayRectList(list);
        }

        bubble1.setAnimatiomSetting(1, 300L, 0);

        return bubble1;
    }

    public static Bubble.OverlayRect createOverlayRect(Bubble bubble1, int bubbleW, int bubbleH, int directionIndex, String path, int index, boolean isNight) {
        // The night flag picks the table row and directionIndex picks the slot; each slot holds a
        // single file name.
        String[] images = NotingConfig.useNoting ? themeImages[isNight ? 1 : 0][directionIndex] : directionalImages[isNight ? 1 : 0][directionIndex];

        // Camera type 2 sends these rects down the two-file combining branch of loadBitmap.
        CameraBubbleOpt bitmapOpt = new CameraBubbleOpt(bubble1.getId(), TAG, 2);
        bitmapOpt.setDirection(directionIndex);
        bitmapOpt.setNight(isNight);

        List<String> filePaths = new ArrayList<>(Arrays.asList(images));
        // The background image ends up at index 0 and the icon at index 1, which are the two
        // indices loadBitmap reads.
        filePaths.add(path);

        bitmapOpt.setFileNams(filePaths);
        bitmapOpt.setCombineSize(offsetPerDirection[directionIndex][0], offsetPerDirection[directionIndex][1]);

        float anchorX = anchors[directionIndex][0];
        float anchorY = anchors[directionIndex][1];

        Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble1.getId());
        overlayRect.anchorX = anchorX;
        overlayRect.anchorY = anchorY;
        overlayRect.width = bubbleW;
        overlayRect.height = bubbleH;
        overlayRect.resourcePaths = bitmapOpt;
        return overlayRect;
    }

    public SafetyBitmapLoader(Context context) {
        super(context);
    }

    public static void log(String msg) {
        HWLog.i("safetyBitmap", msg);
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int i) {
        Bitmap bitmap;

        // A missing rect for this index gives a null bitmap instead of an error.
        Bubble.OverlayRect rect = bubble.getOverlayRectCompatibleV2(i);
        if (rect == null) {
            return null;
        }

        // The cast requires every rect on the bubble to carry a CameraBubbleOpt; any other options
        // type throws ClassCastException.
        CameraBubbleOpt bitmapOpt = (CameraBubbleOpt) rect.resourcePaths;

        // Type 1 loads a single file, adapts its density and caches the adapted bitmap under the
        // file name.
        if (bitmapOpt.getCameraType() == 1) {
            String name = bitmapOpt.getFileName(0);

            bitmap = getCacheBitmap(name);
            if (bitmap == null) {
                bitmap = MapAssets.bitmap(context, name);

                if (bitmap != null) {
                    bitmap = DensityUtil2.adaptFromXXhResource(bitmap);
                }

                putCacheBitmap(name, bitmap);
            }
        } else {
            Bitmap bitmap1;

            String file0 = bitmapOpt.getFileName(0);
            String file1 = bitmapOpt.getFileName(1);

            // The two source bitmaps are cached unadapted; density is adapted only after they are
            // combined.
            bitmap1 = getCacheBitmap(file0);
            if (bitmap1 == null) {
                bitmap1 = MapAssets.bitmap(context, file0);
                putCacheBitmap(file0, bitmap1);
            }

            Bitmap bitmap2 = getCacheBitmap(file1);
            if (bitmap2 == null) {
                bitmap2 = MapAssets.bitmap(context, file1);
                putCacheBitmap(file1, bitmap2);
            }

            // The key joins the two names, so it ignores isV2 and the combine size; whichever
            // combine mode first built a pair is what later calls get from the cache.
            String combinedKey = file0 + file1;

            bitmap = getCacheBitmap(combinedKey);

            if (bitmap == null) {
                // V2 rects always combine at 15, 15; other rects use the combine size when it has
                // two entries, and fall back to the plain combine otherwise.
                if (rect.isV2) {
                    bitmap = BitmapUtil.combineBitmap(bitmap1, bitmap2, 15, 15);
                } else if (bitmapOpt.getCombineSize() != null && bitmapOpt.getCombineSize().length >= 2) {
                    bitmap = BitmapUtil.combineBitmap(bitmap1, bitmap2, bitmapOpt.getCombineSize()[0], bitmapOpt.getCombineSize()[1]);
                } else {
                    bitmap = BitmapUtil.combineBitmap(bitmap1, bitmap2);
                }

                if (bitmap != null) {
                    bitmap = DensityUtil2.adaptFromXXhResource(bitmap);
                }

                putCacheBitmap(combinedKey, bitmap);
            }
        }

        return bitmap;
    }
}
