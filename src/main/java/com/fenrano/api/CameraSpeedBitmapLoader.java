/*
 * Turns camera bubble descriptions into bitmaps for map bubbles. loadBitmap reads a
 * CameraBubbleInfo from the bubble's overlay rectangle and takes one of two paths. V2 bubbles
 * inflate one of several XML layouts in createBubbleView, which fills in the distance, speed icons
 * and day or night backgrounds. Older bubbles are assembled in code by buildBitmap from a
 * nine-patch background, text rows and side icons, either as a fresh view tree on each call or,
 * when the feature toggle is on, as one reusable tree per thread and side that updateCachedViews
 * and buildCachedViews keep current. Icons and nine-patches go through the inherited bitmap and
 * drawable caches keyed by asset path, and each view-to-bitmap conversion in buildBitmap runs
 * under the class lock.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;
import com.didi.map.hawiinavsdk.R;

public class CameraSpeedBitmapLoader extends BaseBubbleBitmapLoader {

    public static final String TAG = "LimitSpeedBitmapLoader";
    /**
     * Read once when the class is initialized, so a later change to the toggle has no effect
     * unless this field is reassigned. When false, buildBitmap builds a new view tree on every
     * call; when true, it reuses the per-thread trees.
     */
    public static boolean useThreadLocalCache = FeatureToggle.isCacheForCameraDisplay();
    /**
     * Holds one DirectionalLayoutCache per thread, created on that thread's first cached call in
     * buildBitmap, so each thread mutates only its own view trees and reuses them across its
     * calls.
     */
    public static ThreadLocal<DirectionalLayoutCache> threadCaches = new ThreadLocal<>();
    /**
     * Width and height of the digit 9 at the text sizes used here: 18 for normal speed text, 16
     * for the sub text row and 15 for the speed text of a high-risk bubble. Each instance computes
     * them once, through the field initializers.
     */
    public final float[] textBounds18 = calculateTextWidthAndHeightNew("9", 18);
    public final float[] textBounds16 = calculateTextWidthAndHeightNew("9", 16);
    public final float[] textBounds15 = calculateTextWidthAndHeightNew("9", 15);

    /**
     * Views of one cached bubble tree, kept so a later call can update text, icons and background
     * in place instead of building new views. rootLayout is non-null only while the tree is
     * complete and usable; subText, rightIcon and leftIcon exist only if the tree was built with
     * those parts.
     */
    public static class SpeedCameraLayoutCache {
        public String cacheId;
        public LinearLayout backgroundLayout;
        public FrameLayout rootLayout;
        public TextView speedText;
        public TextView subText;
        public ImageView rightIcon;
        public ImageView speedIcon;
        public ImageView leftIcon;
        /**
         * These initial values matter only before the first build, because a null rootLayout
         * forces buildCachedViews, which overwrites both.
         */
        public String key = "unknown";
        public String iconPath = "";

        public SpeedCameraLayoutCache(String cacheId) {
            this.cacheId = cacheId;
        }

        @Override
        public String toString() {
            return "SpeedCameraLayoutCache{" +
                    "cacheId='" + cacheId + '\'' +
                    '}';
        }
    }

    /**
     * Two slots per thread, chosen by whether iconArray[0] is empty, so a tree without a left icon
     * and a tree with one are never reused for each other. As a result, a usable rightCache tree
     * always holds a left icon view and the leftCache tree never needs one.
     */
    public static class DirectionalLayoutCache {
        public SpeedCameraLayoutCache leftCache = new SpeedCameraLayoutCache("leftCache");
        public SpeedCameraLayoutCache rightCache = new SpeedCameraLayoutCache("rightCache");

        /**
         * Private, so instances come only from the lazy per-thread creation in buildBitmap.
         */
        private DirectionalLayoutCache() {
        }
    }

    public CameraSpeedBitmapLoader(Context context) {
        super(context);
    }

    /**
     * build bitmap according to text,icon path,text color and postion.
     *
     * @return when icon is not found or rsources error, return null.
     */
    private Bitmap buildBitmap(String text, int color, String[] iconArray, int[] paddings,
                               int textWidth, String iconPath, int[] iconMarginArray,
                               int gravity, String subText, int subTextColor, int[] subPaddings,
                               int subTextWidth, boolean isHighRisk) {
        // An empty left icon path decides both the text alignment and, on the cached path, which
        // of the two per-thread trees is used. iconArray needs at least three entries (0 left
        // icon, 1 nine-patch background, 2 right icon); paddings, subPaddings and iconMarginArray
        // need four entries in left, top, right, bottom order.
        boolean isLeft = TextUtils.isEmpty(iconArray[0]);
        // Uncached path: every call builds and converts a new view tree, and nothing is kept apart
        // from the icon and drawable caches.
        if (!useThreadLocalCache) {
            Context context = this.context;
            // The root FrameLayout stacks the horizontal row of side icons and text box, then
            // places the main icon on top of it using the given gravity and margins.
            FrameLayout rootLayout = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.gravity = Gravity.CENTER;

            rootLayout.setLayoutParams(params);

            // Horizontal row in display order: optional left icon, the nine-patch text box,
            // optional right icon.
            LinearLayout freeLayout = new LinearLayout(context);
            LinearLayout.LayoutParams freeLayoutLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            freeLayoutLp.gravity = Gravity.CENTER_VERTICAL;
            freeLayout.setOrientation(LinearLayout.HORIZONTAL);
            freeLayout.setLayoutParams(freeLayoutLp);

            String leftAdditionalIconPath = iconArray[0];
            if (!TextUtils.isEmpty(leftAdditionalIconPath)) {
                // On a cache miss the asset is loaded, scaled and handed to putCacheBitmap. A
                // bitmap that is still null afterwards aborts the whole build with null.
                Bitmap leftAdditionalBitmap = getCacheBitmap(leftAdditionalIconPath);
                if (leftAdditionalBitmap == null) {
                    leftAdditionalBitmap = MapAssets.bitmap(context, leftAdditionalIconPath);
                    leftAdditionalBitmap = BitmapScaler.adaptFromXXhResource(leftAdditionalBitmap);

                    putCacheBitmap(leftAdditionalIconPath, leftAdditionalBitmap);
                }

                if (leftAdditionalBitmap == null) {
                    HWLog.i("cameraDistance", "error");
                    return null;
                }

                ImageView leftAdditionalImageView = new ImageView(context);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                leftAdditionalImageView.setLayoutParams(imgParams);
                leftAdditionalImageView.setImageBitmap(leftAdditionalBitmap);
                freeLayout.addView(leftAdditionalImageView);
            }
            String nineDrawablePath = iconArray[1];
            Drawable nineDrawable = getCacheDrawable(nineDrawablePath);
            if (nineDrawable == null) {
                // iconArray[1] is required. A missing bitmap returns null, like the icons at
                // indexes 0 and 2.
                Bitmap bitmap = MapAssets.bitmap(context, nineDrawablePath);
                if (bitmap == null) {
                    HWLog.i("cameraDistance", "error");
                    return null;
                }
                // DENSITY_HIGH * 2 is 480 dpi. The bitmap is marked with that density and the
                // drawable's target density is set to the screen's, so the nine-patch is sized
                // relative to a 480 dpi source.
                bitmap.setDensity(DisplayMetrics.DENSITY_HIGH * 2);
                NinePatchDrawable ninePatchDrawable = BitmapUtil.getNinePathDrawableFromBitmap(context, bitmap);
                nineDrawable = ninePatchDrawable;
                ninePatchDrawable.setTargetDensity(context.getResources().getDisplayMetrics().densityDpi);
                putCacheDrawable(nineDrawablePath, nineDrawable);
            }
            if (nineDrawable == null) {
                HWLog.i("cameraDistance", "error");
                return null;
            }
            // Vertical box that carries the nine-patch as its background, with an optional sub
            // text row on top and then the main text, so the background stretches around both.
            LinearLayout nineLayout = new LinearLayout(context);
            LinearLayout.LayoutParams nineLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            nineLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            nineLayout.setOrientation(LinearLayout.VERTICAL);
            nineLayout.setLayoutParams(nineLayoutParams);

            // High-risk bubbles get a second bold line at 16 dip above the main text, and the main
            // text drops from 18 to 15 dip.
            if (isHighRisk) {
                TextView subTestView = new TextView(context);
                LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                subLp.gravity = Gravity.CENTER_VERTICAL;
                subTestView.setText(subText);
                subTestView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                subTestView.setTextColor(subTextColor);
                int subGravity = Gravity.CENTER_VERTICAL;
                subTestView.setGravity(subGravity);
                subTestView.getPaint().setFakeBoldText(true);
                subTestView.setSingleLine();
                subTestView.setHorizontallyScrolling(false);
                subTestView.setPadding(subPaddings[0], subPaddings[1], subPaddings[2], subPaddings[3]);
                subTestView.setLayoutParams(subLp);
                nineLayout.addView(subTestView, subLp);
            }

            // MATCH_PARENT width lets the main text fill the box, which the right alignment below
            // depends on when there is no left icon.
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textLp.gravity = Gravity.CENTER_VERTICAL;
            TextView testView = new TextView(context);
            testView.setText(text);
            testView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isHighRisk ? 15 : 18);
            testView.setTextColor(color);
            testView.setGravity(Gravity.CENTER_VERTICAL);
            // setGravity replaces the earlier value, so a bubble with no left icon gets
            // right-aligned main text in place of vertical centering.
            if (isLeft) {
                testView.setGravity(Gravity.RIGHT);
            }
            testView.getPaint().setFakeBoldText(true);
            testView.setSingleLine();
            testView.setHorizontallyScrolling(false);
            testView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            testView.setLayoutParams(textLp);
            nineLayout.addView(testView, textLp);
            nineLayout.setBackgroundDrawable(nineDrawable);
            freeLayout.addView(nineLayout);

            // The right icon follows the text box in the row. A failed load aborts with null, as
            // it does for the left icon.
            String additionalIconPath = iconArray[2];
            if (!TextUtils.isEmpty(additionalIconPath)) {
                Bitmap additionalBitmap = getCacheBitmap(additionalIconPath);
                if (additionalBitmap == null) {
                    additionalBitmap = MapAssets.bitmap(context, additionalIconPath);
                    if (additionalBitmap != null) {
                        additionalBitmap = BitmapScaler.adaptFromXXhResource(additionalBitmap);
                    }
                    putCacheBitmap(additionalIconPath, additionalBitmap);
                }

                if (additionalBitmap == null) {
                    HWLog.i("cameraDistance", "error");
                    return null;
                }

                ImageView additionalImageView = new ImageView(context);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                additionalImageView.setLayoutParams(imgParams);
                additionalImageView.setImageBitmap(additionalBitmap);
                freeLayout.addView(additionalImageView);
            }

            // The main icon is required: without it the method returns null even though the rest
            // of the tree was built.
            Bitmap iconBitmap = getCacheBitmap(iconPath);
            if (iconBitmap == null) {
                iconBitmap = MapAssets.bitmap(context, iconPath);
                if (iconBitmap != null) {
                    iconBitmap = BitmapScaler.adaptFromXXhResource(iconBitmap);
                }
                putCacheBitmap(iconPath, iconBitmap);
            }

            if (iconBitmap != null) {
                ImageView imgView = new ImageView(context);
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                fl.gravity = gravity;
                fl.setMargins(iconMarginArray[0], iconMarginArray[1], iconMarginArray[2], iconMarginArray[3]);
                imgView.setLayoutParams(fl);
                imgView.setImageBitmap(iconBitmap);

                // freeLayout is added first and the icon second, so the icon draws over the row
                // where they overlap.
                rootLayout.addView(freeLayout);
                rootLayout.addView(imgView);

                // Conversions from all instances and threads run one at a time under the class
                // lock, and the same holds for both cached conversions below.
                synchronized (CameraSpeedBitmapLoader.class) {
                    return BitmapUtil.convertViewToBitmap(rootLayout);
                }
            } else {
                HWLog.i("cameraDistance", "error");
                return null;
            }
        }

        // Cached path: the calling thread's DirectionalLayoutCache is created on its first call
        // and kept afterwards.
        DirectionalLayoutCache threadCache = threadCaches.get();
        if (threadCache == null) {
            threadCache = new DirectionalLayoutCache();
            threadCaches.set(threadCache);
        }

        Bitmap cacheBitmap;
        // The joined icon paths form the key that tells updateCachedViews whether colors,
        // background, paddings and side icons must be refreshed.
        String key = joinKeys(iconArray);
        if (isLeft) {
            // updateCachedViews either refreshes the existing tree or rebuilds it. A null
            // rootLayout afterwards means a required asset was missing, so no bitmap is produced.
            updateCachedViews(threadCache.leftCache, text, color, iconArray, paddings, textWidth, iconPath, iconMarginArray, gravity, key,
                    subText, subTextColor, subPaddings, subTextWidth, isHighRisk);
            if (threadCache.leftCache.rootLayout == null) {
                return null;
            }
            synchronized (CameraSpeedBitmapLoader.class) {
                cacheBitmap = BitmapUtil.convertViewToBitmap(threadCache.leftCache.rootLayout);
            }
        } else {
            updateCachedViews(threadCache.rightCache, text, color, iconArray, paddings, textWidth, iconPath, iconMarginArray, gravity, key,
                    subText, subTextColor, subPaddings, subTextWidth, isHighRisk);
            if (threadCache.rightCache.rootLayout == null) {
                return null;
            }
            synchronized (CameraSpeedBitmapLoader.class) {
                cacheBitmap = BitmapUtil.convertViewToBitmap(threadCache.rightCache.rootLayout);
            }
        }

        return cacheBitmap;
    }

    /**
     * Appends a bar after each entry, so ["", "bg", "r"] gives "|bg|r|", and a null entry appears
     * as the text null. A null array yields "null", which no non-null array can produce, because
     * those results are empty or end with a bar.
     */
    public static String joinKeys(String[] keys) {
        if (keys == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append("|");
        }
        return sb.toString();
    }

    /**
     * Builds the section variant: a layout chosen by direction value 100 (right) or any other
     * value (left), the camera name text and a single speed icon, with no distance fields. The
     * layout must contain the ring, name and icon ids looked up below.
     */
    private View inflateSpeedView(CameraBubbleInfo cameraBubbleInfo) {
        View speedCameraView = null;
        if (cameraBubbleInfo.getNotingDirection() == 100) {
            speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_section_right_layout, null);
        } else {
            speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_section_left_layout, null);
        }

        // Night mode picks the night background and ring, both from the mapbase resources.
        speedCameraView.setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_bg_night : com.didi.map.mapbase.R.drawable.camera_bubble_bg_day);
        speedCameraView.findViewById(R.id.camera_speed_ring)
                .setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_ring_night : com.didi.map.mapbase.R.drawable.camera_bubble_ring_day);
        TextView cameraName = speedCameraView.findViewById(R.id.camera_name);
        cameraName.setText(cameraBubbleInfo.getText());

        ImageView speedIcon = speedCameraView.findViewById(R.id.camera_speed_icon);

        String curSpeedIconPath = cameraBubbleInfo.getIconPath();
        // A missing icon is only logged; setImageBitmap still runs with whatever was loaded and
        // the view is returned, whereas buildBitmap returns null for a missing icon.
        Bitmap speedBitmap = getCacheBitmap(curSpeedIconPath);
        if (speedBitmap == null) {
            speedBitmap = MapAssets.bitmap(context, curSpeedIconPath);
            if (speedBitmap != null) {
                speedBitmap = BitmapScaler.adaptFromXXhResource(speedBitmap);
            }
            putCacheBitmap(curSpeedIconPath, speedBitmap);
        }
        if (speedBitmap == null) {
            HWLog.i(TAG, "speedBitmap is null");
        }
        speedIcon.setImageBitmap(speedBitmap);
        return speedCameraView;
    }

    /**
     * Creates the same view that renderBubbleBitmap would draw and measures it with both
     * dimensions UNSPECIFIED, so the result is the view's own wrap size as {width, height}. A new
     * view is inflated on every call and nothing is cached.
     */
    public int[] measureBubble(CameraBubbleInfo cameraBubbleInfo) {
        View speedCameraView = createBubbleView(cameraBubbleInfo);
        speedCameraView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return new int[]{speedCameraView.getMeasuredWidth(), speedCameraView.getMeasuredHeight()};
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int index) {
        // index selects one overlay rectangle of the bubble; a missing rectangle yields null.
        Bubble.OverlayRect overlayRect = bubble.getOverlayRectCompatibleV2(index);
        if (overlayRect == null) {
            return null;
        }

        // resourcePaths must hold a CameraBubbleInfo for this loader; any other type throws
        // ClassCastException here.
        CameraBubbleInfo cameraBubbleInfo = (CameraBubbleInfo)overlayRect.resourcePaths;
        // isV2 is the only switch between the two rendering paths. buildBitmap receives every
        // field it needs unpacked from the info object.
        if (cameraBubbleInfo.isV2()) {
            return renderBubbleBitmap(cameraBubbleInfo);
        }

        return buildBitmap(cameraBubbleInfo.getText(), cameraBubbleInfo.getTextColor(), cameraBubbleInfo.getIconArray(),
                cameraBubbleInfo.getPaddings(), cameraBubbleInfo.getTextWidth(), cameraBubbleInfo.getIconPath(),
                cameraBubbleInfo.getIconMargins(), cameraBubbleInfo.getGravity(), cameraBubbleInfo.getSubText(), cameraBubbleInfo.getSubTextColor(),
                cameraBubbleInfo.getSubPaddings(), cameraBubbleInfo.getSubTextWidth(), cameraBubbleInfo.getIsHighRisk());
    }

    /**
     * Picks a layout by three checks in order: a section bubble returns inflateSpeedView at once,
     * direction value 100 picks the right-hand layouts and any other value the left-hand ones, and
     * within a side high risk wins over group. High-risk layouts take red backgrounds from this
     * module's resources; the others use the mapbase day or night background.
     */
    public View createBubbleView(CameraBubbleInfo cameraBubbleInfo) {
        View speedCameraView;
        if (cameraBubbleInfo.isSection()) {
            return inflateSpeedView(cameraBubbleInfo);
        } else if (cameraBubbleInfo.getNotingDirection() == 100) {
            if (cameraBubbleInfo.getIsHighRisk()) {
                speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_high_risk_right_layout, null);
                speedCameraView.setBackgroundResource(cameraBubbleInfo.isNight() ? R.drawable.camera_bubble_red_bg_night : R.drawable.camera_bubble_red_bg_day);
            } else if (cameraBubbleInfo.isGroup()) {
                speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_speed_dist_group_right_layout, null);
                speedCameraView.setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_bg_night : com.didi.map.mapbase.R.drawable.camera_bubble_bg_day);
            } else {
                speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_speed_dist_right_layout, null);
                speedCameraView.setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_bg_night : com.didi.map.mapbase.R.drawable.camera_bubble_bg_day);
            }
        } else {
            if (cameraBubbleInfo.getIsHighRisk()) {
                speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_high_risk_left_layout, null);
                speedCameraView.setBackgroundResource(cameraBubbleInfo.isNight() ? R.drawable.camera_bubble_red_bg_night : R.drawable.camera_bubble_red_bg_day);
            } else if (cameraBubbleInfo.isGroup()) {
                speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_speed_dist_group_left_layout, null);
                speedCameraView.setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_bg_night : com.didi.map.mapbase.R.drawable.camera_bubble_bg_day);
            } else {
                speedCameraView = LayoutInflater.from(context).inflate(R.layout.camera_speed_dist_left_layout, null);
                speedCameraView.setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_bg_night : com.didi.map.mapbase.R.drawable.camera_bubble_bg_day);
            }
        }

        // Every non-section layout must contain the ring, speed icon, distance and unit ids, or
        // these lookups return null and the calls below throw.
        speedCameraView.findViewById(R.id.camera_speed_ring)
                .setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_ring_night : com.didi.map.mapbase.R.drawable.camera_bubble_ring_day);
        ImageView speedIcon = speedCameraView.findViewById(R.id.camera_speed_icon);
        TextView speedView = speedCameraView.findViewById(R.id.camera_speed_dist);
        TextView unitView = speedCameraView.findViewById(R.id.camera_speed_dist_unit);

        int remindDist = cameraBubbleInfo.getDistance();
        // Distances of 1000 and up show kilometers with one truncated decimal: 2750 gives km 2 and
        // m 7, so "2.7", and 1999 gives "1.9", not "2.0". Smaller values, including zero and
        // negatives, show the raw meters.
        if (remindDist >= 1000) {
            int km = remindDist / 1000;
            int m = remindDist % 1000 / 100; // tenths of a kilometer

            speedView.setText(km + "." + m);
            unitView.setText("公里");

        } else {
            speedView.setText(String.valueOf(cameraBubbleInfo.getDistance()));

            unitView.setText("米");
        }

        // Same lookup as in inflateSpeedView: a missing icon is logged and the view is still
        // returned.
        String curSpeedIconPath = cameraBubbleInfo.getIconPath();
        Bitmap speedBitmap = getCacheBitmap(curSpeedIconPath);
        if (speedBitmap == null) {
            speedBitmap = MapAssets.bitmap(context, curSpeedIconPath);
            if (speedBitmap != null) {
                speedBitmap = BitmapScaler.adaptFromXXhResource(speedBitmap);
            }
            putCacheBitmap(curSpeedIconPath, speedBitmap);
        }
        if (speedBitmap == null) {
            HWLog.i(TAG, "speedBitmap is null");
        }
        speedIcon.setImageBitmap(speedBitmap);

        // Group layouts carry a second ring and icon, filled from the sub icon path with the same
        // load and log rules as the main icon; these layouts must contain the _sub ids.
        if (cameraBubbleInfo.isGroup()) {
            speedCameraView.findViewById(R.id.camera_speed_ring_sub)
                    .setBackgroundResource(cameraBubbleInfo.isNight() ? com.didi.map.mapbase.R.drawable.camera_bubble_ring_night : com.didi.map.mapbase.R.drawable.camera_bubble_ring_day);
            ImageView speedSubIcon = speedCameraView.findViewById(R.id.camera_speed_icon_sub);
            String curSubSpeedIconPath = cameraBubbleInfo.getSubIconPath();
            Bitmap subsSpeedBitmap = getCacheBitmap(curSubSpeedIconPath);
            if (subsSpeedBitmap == null) {
                subsSpeedBitmap = MapAssets.bitmap(context, curSubSpeedIconPath);
                if (subsSpeedBitmap != null) {
                    subsSpeedBitmap = BitmapScaler.adaptFromXXhResource(subsSpeedBitmap);
                }
                putCacheBitmap(curSubSpeedIconPath, subsSpeedBitmap);
            }
            if (subsSpeedBitmap == null) {
                HWLog.i(TAG, "subSpeedBitmap is null");
            }
            speedSubIcon.setImageBitmap(subsSpeedBitmap);
        }

        return speedCameraView;
    }

    /**
     * Brings one side's cached tree in line with this call's inputs and touches only what changed.
     * The text is always reset. The main icon, its gravity and its margins are reapplied only when
     * iconPath differs. Colors, side icons, background and paddings are reapplied only when the
     * joined icon key differs, so a new color or padding with the same iconArray keeps the earlier
     * values.
     */
    private void updateCachedViews(SpeedCameraLayoutCache threadCache, String text, int color, String[] iconArray, int[] paddings, int textWidth,
                                   String iconPath, int[] iconMarginArray, int gravity, String key,
                                   String subText, int subTextColor, int[] subPaddings, int subTextWidth, boolean isHighRisk) {
        // rootLayout is assigned only as the last step of buildCachedViews and cleared when a tree
        // cannot be refreshed, so a null value means no usable tree exists and the whole tree is
        // built again. The tree is also rebuilt when it lacks the sub text or right icon view that
        // this call needs. Every early return in the build leaves rootLayout null.
        if (threadCache.rootLayout == null || (isHighRisk && threadCache.subText == null)
                || (!TextUtils.isEmpty(iconArray[2]) && threadCache.rightIcon == null)) {
            // buildCachedViews sets subText and rightIcon only when the new tree has those views,
            // so clearing them here stops references into an older tree from passing the check
            // above and being written to while detached.
            threadCache.rootLayout = null;
            threadCache.subText = null;
            threadCache.rightIcon = null;
            buildCachedViews(threadCache, text, color, iconArray, paddings, textWidth,
                    iconPath, iconMarginArray, gravity, subText, subTextColor, subPaddings, subTextWidth, isHighRisk);
            return;
        }

        // Between builds the view tree is fixed. The sub text row and the side icons are neither
        // added nor removed here; a call that needs a missing one rebuilds the tree above.
        threadCache.speedText.setText(text);
        if (isHighRisk) {
            threadCache.subText.setText(subText);
        }

        // update icon
        if (!threadCache.iconPath.equals(iconPath)) {
            Bitmap iconBitmap = getCacheBitmap(iconPath);
            if (iconBitmap == null) {
                iconBitmap = MapAssets.bitmap(context, iconPath);
                if (iconBitmap != null) {
                    iconBitmap = BitmapScaler.adaptFromXXhResource(iconBitmap);
                }
                putCacheBitmap(iconPath, iconBitmap);
            }

            if (iconBitmap == null) {
                HWLog.i("cameraDistance", "error");
                threadCache.rootLayout = null;
                return;
            }

            // Fresh layout params carry the new gravity and margins, and setLayoutParams replaces
            // the old ones on the icon already inside rootLayout.
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            fl.gravity = gravity;
            fl.setMargins(iconMarginArray[0], iconMarginArray[1], iconMarginArray[2], iconMarginArray[3]);
            threadCache.speedIcon.setLayoutParams(fl);
            threadCache.speedIcon.setImageBitmap(iconBitmap);
            // The path is recorded only after a successful load. A missing icon drops the tree
            // above, so this call yields no bitmap and the next one rebuilds it.
            threadCache.iconPath = iconPath;
        } else {
            HWLog.i("cameraDistance", "error1");
        }

        // icon key changed: update colors, icons, background and paddings
        if (!threadCache.key.equals(key)) {
            threadCache.speedText.setTextColor(color);
            if (isHighRisk) {
                threadCache.subText.setTextColor(subTextColor);
            }

            // In the rightCache tree iconArray[0] is non-empty, so the build created leftIcon; the
            // leftCache tree never enters this branch.
            String additionalIconPath = iconArray[0];
            if (!TextUtils.isEmpty(additionalIconPath)) {
                Bitmap additionalBitmap = getCacheBitmap(additionalIconPath);
                if (additionalBitmap == null) {
                    additionalBitmap = MapAssets.bitmap(context, additionalIconPath);
                    additionalBitmap = BitmapScaler.adaptFromXXhResource(additionalBitmap);

                    putCacheBitmap(additionalIconPath, additionalBitmap);
                }

                if (additionalBitmap == null) {
                    HWLog.i("cameraDistance", "error");
                    threadCache.rootLayout = null;
                    return;
                }
                threadCache.leftIcon.setImageBitmap(additionalBitmap);
            }
            // The nine-patch reload mirrors buildBitmap: the bitmap is marked 480 dpi, the target
            // density is set to the screen's, and the result is cached by path.
            String nineDrawablePath = iconArray[1];
            Drawable nineDrawable = getCacheDrawable(nineDrawablePath);
            if (nineDrawable == null) {
                Bitmap bitmap = MapAssets.bitmap(context, nineDrawablePath);
                if (bitmap == null) {
                    HWLog.i("cameraDistance", "error");
                    threadCache.rootLayout = null;
                    return;
                }
                bitmap.setDensity(DisplayMetrics.DENSITY_HIGH * 2);
                NinePatchDrawable ninePatchDrawable = BitmapUtil.getNinePathDrawableFromBitmap(context, bitmap);
                nineDrawable = ninePatchDrawable;
                ninePatchDrawable.setTargetDensity(context.getResources().getDisplayMetrics().densityDpi);
                putCacheDrawable(nineDrawablePath, nineDrawable);
            }
            if (nineDrawable == null) {
                HWLog.i("cameraDistance", "error");
            }
            // Replaces the nine-patch on the existing text box without rebuilding it.
            threadCache.backgroundLayout.setBackground(nineDrawable);
            threadCache.speedText.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            if (isHighRisk) {
                threadCache.subText.setPadding(subPaddings[0], subPaddings[1], subPaddings[2], subPaddings[3]);
            }

            // rightIcon is non-null here, because a non-empty iconArray[2] with no right icon view
            // forces a rebuild at the top of this method.
            String additionalIconPath1 = iconArray[2];
            if (!TextUtils.isEmpty(additionalIconPath1)) {
                Bitmap additionalBitmap = getCacheBitmap(additionalIconPath1);
                if (additionalBitmap == null) {
                    additionalBitmap = MapAssets.bitmap(context, additionalIconPath1);
                    if (additionalBitmap != null) {
                        additionalBitmap = BitmapScaler.adaptFromXXhResource(additionalBitmap);
                    }
                    putCacheBitmap(additionalIconPath1, additionalBitmap);
                }

                if (additionalBitmap == null) {
                    HWLog.i("cameraDistance", "error");
                    threadCache.rootLayout = null;
                    return;
                }
                threadCache.rightIcon.setImageBitmap(additionalBitmap);
            }
            // The key is recorded only after every icon here loaded. An early return drops the
            // tree, so that call yields no bitmap and the next one rebuilds it.
            threadCache.key = key;
        } else {
            HWLog.i("cameraDistance", "error2");
        }
    }

    /**
     * Builds the same tree as the uncached branch of buildBitmap and records each view in
     * threadCache as it is made. A missing required asset returns early and leaves rootLayout
     * null, while the views already recorded stay in place until the next rebuild.
     */
    private void buildCachedViews(SpeedCameraLayoutCache threadCache, String text, int color, String[] iconArray, int[] paddings, int textWidth,
                                  String iconPath, int[] iconMarginArray, int gravity,
                                  String subText, int subTextColor, int[] subPaddings, int subTextWidth, boolean isHighRisk) {
        Context context = this.context;
        FrameLayout rootLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;

        rootLayout.setLayoutParams(params);

        LinearLayout freeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams freeLayoutLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        freeLayoutLp.gravity = Gravity.CENTER_VERTICAL;
        freeLayout.setOrientation(LinearLayout.HORIZONTAL);
        freeLayout.setLayoutParams(freeLayoutLp);

        String leftAdditionalIconPath = iconArray[0];
        if (!TextUtils.isEmpty(leftAdditionalIconPath)) {
            Bitmap leftAdditionalBitmap = getCacheBitmap(leftAdditionalIconPath);
            if (leftAdditionalBitmap == null) {
                leftAdditionalBitmap = MapAssets.bitmap(context, leftAdditionalIconPath);
                leftAdditionalBitmap = BitmapScaler.adaptFromXXhResource(leftAdditionalBitmap);

                putCacheBitmap(leftAdditionalIconPath, leftAdditionalBitmap);
            }

            if (leftAdditionalBitmap == null) {
                HWLog.i("cameraDistance", "error");
                return;
            }

            ImageView leftAdditionalImageView = new ImageView(context);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            leftAdditionalImageView.setLayoutParams(imgParams);
            leftAdditionalImageView.setImageBitmap(leftAdditionalBitmap);
            freeLayout.addView(leftAdditionalImageView);
            // leftIcon is recorded at once and never cleared, so it always points to the left icon
            // of the latest build that got this far.
            threadCache.leftIcon = leftAdditionalImageView;
        }

        String nineDrawablePath = iconArray[1];
        Drawable nineDrawable = getCacheDrawable(nineDrawablePath);
        if (nineDrawable == null) {
            Bitmap bitmap = MapAssets.bitmap(context, nineDrawablePath);
            if (bitmap == null) {
                HWLog.i("cameraDistance", "error");
                return;
            }
            bitmap.setDensity(DisplayMetrics.DENSITY_HIGH * 2);
            NinePatchDrawable ninePatchDrawable = BitmapUtil.getNinePathDrawableFromBitmap(context, bitmap);
            nineDrawable = ninePatchDrawable;
            ninePatchDrawable.setTargetDensity(context.getResources().getDisplayMetrics().densityDpi);
            putCacheDrawable(nineDrawablePath, nineDrawable);
        }
        if (nineDrawable == null) {
            HWLog.i("cameraDistance", "error");
        }
        LinearLayout nineLayout = new LinearLayout(context);
        LinearLayout.LayoutParams nineLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Recomputed from iconArray[0], so it equals the isLeft that chose this cache slot in
        // buildBitmap.
        boolean isLeft = TextUtils.isEmpty(iconArray[0]);
        nineLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        nineLayout.setOrientation(LinearLayout.VERTICAL);
        nineLayout.setLayoutParams(nineLayoutParams);

        // The sub text view is created on every build but added and recorded only for high-risk
        // bubbles, so a non-high-risk tree leaves subText null and a later high-risk call
        // rebuilds.
        TextView subTestView = new TextView(context);
        if (isHighRisk) {
            LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subLp.gravity = Gravity.CENTER_VERTICAL;
            subTestView.setText(subText);
            subTestView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            subTestView.setTextColor(subTextColor);
            int subGravity = Gravity.CENTER_VERTICAL;
            subTestView.setGravity(subGravity);
            subTestView.getPaint().setFakeBoldText(true);
            subTestView.setSingleLine();
            subTestView.setHorizontallyScrolling(false);
            subTestView.setPadding(subPaddings[0], subPaddings[1], subPaddings[2], subPaddings[3]);
            subTestView.setLayoutParams(subLp);
            nineLayout.addView(subTestView, subLp);
        }

        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.gravity = Gravity.CENTER_VERTICAL;
        TextView testView = new TextView(context);
        testView.setText(text);
        testView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isHighRisk ? 15 : 18);
        testView.setTextColor(color);
        testView.setGravity(Gravity.CENTER_VERTICAL);
        if (isLeft) {
            testView.setGravity(Gravity.RIGHT);
        }
        testView.getPaint().setFakeBoldText(true);
        testView.setSingleLine();
        testView.setHorizontallyScrolling(false);
        testView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
        testView.setLayoutParams(textLp);
        nineLayout.addView(testView, textLp);
        nineLayout.setBackgroundDrawable(nineDrawable);
        freeLayout.addView(nineLayout);

        String additionalIconPath = iconArray[2];
        if (!TextUtils.isEmpty(additionalIconPath)) {
            Bitmap additionalBitmap = getCacheBitmap(additionalIconPath);
            if (additionalBitmap == null) {
                additionalBitmap = MapAssets.bitmap(context, additionalIconPath);
                if (additionalBitmap != null) {
                    additionalBitmap = BitmapScaler.adaptFromXXhResource(additionalBitmap);
                }
                putCacheBitmap(additionalIconPath, additionalBitmap);
            }

            if (additionalBitmap == null) {
                HWLog.i("cameraDistance", "error");
                return;
            }

            ImageView additionalImageView = new ImageView(context);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            additionalImageView.setLayoutParams(imgParams);
            additionalImageView.setImageBitmap(additionalBitmap);
            freeLayout.addView(additionalImageView);
            threadCache.rightIcon = additionalImageView;
        }

        Bitmap iconBitmap = getCacheBitmap(iconPath);
        if (iconBitmap == null) {
            iconBitmap = MapAssets.bitmap(context, iconPath);
            if (iconBitmap != null) {
                iconBitmap = BitmapScaler.adaptFromXXhResource(iconBitmap);
            }
            putCacheBitmap(iconPath, iconBitmap);
        }

        // iconPath is recorded before the null check, but a missing icon still returns with
        // rootLayout null, so the next call rebuilds whatever this value is.
        threadCache.iconPath = iconPath;
        if (iconBitmap == null) {
            HWLog.i("cameraDistance", "error");
            return;
        }

        ImageView iconView = new ImageView(context);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        fl.gravity = gravity;
        fl.setMargins(iconMarginArray[0], iconMarginArray[1], iconMarginArray[2], iconMarginArray[3]);
        iconView.setLayoutParams(fl);
        iconView.setImageBitmap(iconBitmap);
        // speedIcon is the view whose bitmap, gravity and margins updateCachedViews replaces when
        // the path changes.
        threadCache.speedIcon = iconView;

        rootLayout.addView(freeLayout);
        rootLayout.addView(iconView);

        // Matches the key buildBitmap computes for the same iconArray, so the next call with
        // unchanged icons skips the key branch in updateCachedViews.
        threadCache.key = joinKeys(iconArray);
        threadCache.speedText = testView;
        if (isHighRisk) {
            threadCache.subText = subTestView;
        }
        threadCache.backgroundLayout = nineLayout;
        threadCache.rootLayout = rootLayout;
    }

    /**
     * Inflates and fills a fresh view on each call and then converts it; no view is reused, and
     * this conversion does not take the class lock.
     */
    public Bitmap renderBubbleBitmap(CameraBubbleInfo cameraBubbleInfo) {
        return BitmapUtil.convertViewToBitmap(createBubbleView(cameraBubbleInfo));
    }

    @Override
    public String toString() {
        return TAG;
    }
}
