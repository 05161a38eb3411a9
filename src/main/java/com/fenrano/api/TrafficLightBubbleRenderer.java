/*
 * Turns map marker content into bitmaps in three ways. Route comparison and label bubbles are
 * built as view trees and converted with BitmapUtil.convertViewToBitmap. Text bubbles are drawn
 * straight onto a canvas over a nine-patch background. Traffic light bubbles are assembled from a
 * background, a light icon and count icons. Every asset or file image goes through the shared
 * `bitmaps` map keyed by its path, so repeated renders reuse decoded images until clear, remove or
 * destroy drops them. The two traffic light builders pass the last bitmap kept in one of eight
 * slot fields as the drawing target, then store the new result back in that slot, so which slot is
 * chosen decides which earlier bitmap is offered for reuse.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.mapbase.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders label and traffic light bubbles for the map into bitmaps.
 * Loaded asset and file bitmaps are cached by their path.
 */
public class TrafficLightBubbleRenderer {

    public Bitmap cachedShortBitmapA;   // cached short bubble whose badge count < 3
    public Bitmap cachedLongBitmapA;    // cached long bubble whose badge count >= 3
    /**
     * Slot B short bubble: buildTrafficLightBitmap uses it when markerHeight is 0 and markerWidth
     * is anything other than 1, and the bubble has fewer than three count icons.
     */
    public Bitmap cachedShortBitmapB;
    /**
     * Slot B long bubble, used under the same markerHeight/markerWidth condition as slot B short
     * but for three or more count icons.
     */
    public Bitmap cachedLongBitmapB;
    /**
     * Slot C short bubble: buildTrafficLightBitmap uses it whenever markerHeight is non-zero and
     * there are fewer than three count icons.
     */
    public Bitmap cachedShortBitmapC;
    /**
     * Slot C long bubble: non-zero markerHeight with three or more count icons.
     */
    public Bitmap cachedLongBitmapC;
    /**
     * Route bubble slot used by buildRouteTrafficLightBitmap when cacheSlot is 1; it is only
     * stored back when the bubble has fewer than three count icons.
     */
    public Bitmap cachedRouteBitmapA;
    /**
     * Route bubble slot used for every cacheSlot other than 1, stored back regardless of the count
     * icon number.
     */
    public Bitmap cachedRouteBitmapB;

    // Light icon asset paths used in the route comparison bubble
    public static final String FAST_LIGHT_DAY_2X  = "map/fast_red_green_light_2x.png";
    /**
     * createDistanceBubble picks between the 2x and 3x files by comparing BitmapUtil.fDensityXH
     * with 1.0, and between fast and slow by the bubble title.
     */
    public static final String FAST_LIGHT_DAY_3X  = "map/fast_red_green_light_3x.png";
    public static final String SLOW_LIGHT_DAY_2X  = "map/slow_red_green_light_2x.png";
    public static final String SLOW_LIGHT_DAY_3X  = "map/slow_red_green_light_3x.png";

    /**
     * Night variants, chosen instead of the day files when BubbleParams.isNight is true.
     */
    public static final String FAST_LIGHT_NIGHT_2X = "map/fast_red_green_light_night_2x.png";
    public static final String FAST_LIGHT_NIGHT_3X = "map/fast_red_green_light_night_3x.png";
    public static final String SLOW_LIGHT_NIGHT_2X = "map/slow_red_green_light_night_2x.png";
    public static final String SLOW_LIGHT_NIGHT_3X = "map/slow_red_green_light_night_3x.png";

    /**
     * Decoded images keyed by the asset or file path they came from. Rotated backgrounds are also
     * kept here, under the path with the direction digit appended. When a loader returns null,
     * that null is stored too, but every lookup tests get() against null, so the path is simply
     * loaded again on the next call.
     */
    public Map<String, Bitmap> bitmaps = new HashMap<>();
    /**
     * Created on the first buildTextBubble call and reused by later calls, which strip its
     * children; destroy sets it back to null so the next call builds a new one.
     */
    public LinearLayout bubbleContainer = null;

    /** Builds a route comparison bubble: title row plus a row with light-count and distance differences. */
    @NonNull
    private LinearLayout createDistanceBubble(Context context, @NonNull LableMarkerManager.BubbleParams bp) {
        // These locals copy the BubbleParams fields. title must be non-null because of the
        // contains check below. padding must hold at least four entries (left, top, right,
        // bottom), since it is indexed directly when the background is applied.
        String backgroundPath = bp.backgroundPath;
        int[] colors = bp.colors;
        String title = bp.title;
        int[] padding = bp.padding;
        boolean alwaysShowDiff = bp.alwaysShowDiff;
        boolean isNight = bp.isNight;
        String lable = bp.lable;
        int diffDistance = bp.diffDistance;
        boolean isWideBubble = bp.wideBubble;
        int lightCountDiff = bp.lightCountDiff;

        int color1, color2;
        // colors needs two entries: the first colours the title row and the second the difference
        // row. A null or shorter array logs and falls back to two fixed greens, so the bubble
        // still renders.
        if (colors != null && colors.length >= 2) {
            color1 = colors[0];
            color2 = colors[1];
        } else {
            HWLog.i("hw", "BubbleParams checkParams: invalid array ?");
            color1 = Color.parseColor("#009E65");
            color2 = Color.parseColor("#37AD82");
        }

        // The outer layout stacks the title row above the difference row. WRAP_CONTENT lets
        // measurement size the bubble to its text.
        LinearLayout outer = new LinearLayout(context);
        LinearLayout.LayoutParams outerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        outer.setOrientation(LinearLayout.VERTICAL);
        outer.setGravity(Gravity.CENTER_VERTICAL);
        outer.setLayoutParams(outerParams);

        // --- Top row: title and optional label ---
        LinearLayout topRow = new LinearLayout(context);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setLayoutParams(rowParams);
        outer.addView(topRow);

        TextView txtName = new TextView(context);
        txtName.setText(title);
        // Wide bubbles use 14 dip text and other bubbles 15 dip. The label below follows the same
        // rule so both top-row texts match.
        txtName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isWideBubble ? 14.0f : 15.0f);
        txtName.setGravity(Gravity.CENTER);
        txtName.setSingleLine();
        txtName.setTextColor(color1);
        txtName.setHorizontallyScrolling(false);
        txtName.getPaint().setFakeBoldText(true);
        txtName.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        topRow.addView(txtName);

        // The label is optional: a null or empty lable adds no view, so the title stands alone in
        // the top row.
        if (!TextUtils.isEmpty(lable)) {
            TextView txtLabel = new TextView(context);
            txtLabel.setText(lable);
            txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isWideBubble ? 14.0f : 15.0f);
            txtLabel.setGravity(Gravity.CENTER);
            txtLabel.setSingleLine();
            txtLabel.setTextColor(color1);
            txtLabel.setHorizontallyScrolling(false);
            txtLabel.getPaint().setFakeBoldText(true);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 3.5 dip gap separates the label from the title.
            labelParams.setMargins(DisplayUtils.dip2px(context, 3.5f), 0, 0, 0);
            txtLabel.setLayoutParams(labelParams);
            topRow.addView(txtLabel);
        }

        // --- Bottom row: icon + count difference + distance text ---
        LinearLayout bottomRow = new LinearLayout(context);
        bottomRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Non-wide bubbles get 2 dip of space between the two rows; wide bubbles get none.
        bottomParams.setMargins(0,
                DisplayUtils.dip2px(context, isWideBubble ? 0.0f : 2.0f),
                0, 0);
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        bottomRow.setLayoutParams(bottomParams);
        outer.addView(bottomRow);

        // Choose the light icon file based on day/night and 2x/3x density
        String lightIconPath = null;
        // The title decides the fast or slow icon set, so a title without that character always
        // gets the slow icons.
        boolean isFastRoad = title.contains("快");  // "fast" keyword
        // A density value of 1.0 or more selects the 2x files and anything lower selects the 3x
        // files. For example, a night bubble with a fast title at 1.0 gets FAST_LIGHT_NIGHT_2X.
        if (BitmapUtil.fDensityXH >= 1.0f) {
            // 2x asset
            lightIconPath = isFastRoad
                    ? (isNight ? FAST_LIGHT_NIGHT_2X : FAST_LIGHT_DAY_2X)
                    : (isNight ? SLOW_LIGHT_NIGHT_2X : SLOW_LIGHT_DAY_2X);
        } else {
            // 3x asset
            lightIconPath = isFastRoad
                    ? (isNight ? FAST_LIGHT_NIGHT_3X : FAST_LIGHT_DAY_3X)
                    : (isNight ? SLOW_LIGHT_NIGHT_3X : SLOW_LIGHT_DAY_3X);
        }
        Bitmap lightIconBitmap;
        // A wide bubble ignores the path computed above and loads bp.lightIconPath instead. Both
        // paths go through getAssetBitmap, so either icon is decoded once and then served from the
        // cache.
        if (isWideBubble) {
            lightIconBitmap = getAssetBitmap(context, bp.lightIconPath);
        } else {
            lightIconBitmap = getAssetBitmap(context, lightIconPath);
        }

        ImageView imgIcon = new ImageView(context);
        // The icon is 6x12 dip in a wide bubble and 7x13 dip otherwise. Wide bubbles also add a 2
        // pixel left margin and a 1 dip top margin. The 1.5 dip right margin always separates the
        // icon from the count text.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                DisplayUtils.dip2px(context, isWideBubble ? 6.0f : 7.0f),
                DisplayUtils.dip2px(context, isWideBubble ? 12.0f : 13.0f));
        iconParams.setMargins(isWideBubble ? 2 : 0,
                isWideBubble ? DisplayUtils.dip2px(context, 1.0f) : 0,
                DisplayUtils.dip2px(context, 1.5f),
                0);
        imgIcon.setLayoutParams(iconParams);
        imgIcon.setImageBitmap(lightIconBitmap);
        bottomRow.addView(imgIcon);

        // Traffic-light count difference text
        TextView txtCount = new TextView(context);
        // The sign of lightCountDiff chooses the wording and Math.abs supplies the number. For
        // example, -2 shows 少2个 and 3 shows 多3个.
        if (lightCountDiff == 0) {
            txtCount.setText("相同");       // "Same"
        } else if (lightCountDiff < 0) {
            txtCount.setText("少" + Math.abs(lightCountDiff) + "个");  // "N fewer lights"
        } else {
            txtCount.setText("多" + Math.abs(lightCountDiff) + "个");  // "N more lights"
        }
        txtCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        txtCount.setGravity(Gravity.CENTER_VERTICAL);
        txtCount.setSingleLine();
        txtCount.setTextColor(color2);
        txtCount.setHorizontallyScrolling(false);
        TextPaint countPaint = txtCount.getPaint();
        // The count and distance texts are bold only in non-wide bubbles, while both title texts
        // are always bold.
        if (!isWideBubble) countPaint.setFakeBoldText(true);
        txtCount.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        bottomRow.addView(txtCount);

        // Distance text ("450米" or "1.5公里")
        TextView txtDist = new TextView(context);
        // Differences within 200 m, either sign, show the "close" text. From 201 to 999 m the
        // value is shown in metres: -450 gives 少450米. From 1000 m up it is shown in kilometres
        // through formatKilometers: 1500 gives 多1.5公里. A positive difference takes the 多 prefix
        // and zero or negative takes 少.
        if (Math.abs(diffDistance) <= 200) {
            txtDist.setText("里程接近");  // "Mileages close"
        } else {
            String prefix = diffDistance > 0 ? "多" : "少";
            if (Math.abs(diffDistance) < 1000) {
                txtDist.setText(prefix + Math.abs(diffDistance) + "米");
            } else {
                txtDist.setText(prefix + formatKilometers(Math.abs(diffDistance)) + "公里");
            }
        }
        txtDist.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        txtDist.setGravity(Gravity.CENTER_VERTICAL);
        txtDist.setSingleLine();
        txtDist.setTextColor(color2);
        txtDist.setHorizontallyScrolling(false);
        TextPaint distPaint = txtDist.getPaint();
        if (!isWideBubble) distPaint.setFakeBoldText(true);
        LinearLayout.LayoutParams distParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 7.5 dip gap separates the distance text from the count text.
        distParams.setMargins(DisplayUtils.dip2px(context, 7.5f), 0, 0, 0);
        txtDist.setLayoutParams(distParams);
        bottomRow.addView(txtDist);

        // Hide the bottom row when light count is the same and distance is within 200 m, unless forced
        if (lightCountDiff == 0 && Math.abs(diffDistance) <= 200) {
            // alwaysShowDiff keeps the row even when both differences are negligible, so the
            // bubble can show "same" and "close" instead of only the title.
            if (alwaysShowDiff) {
                bottomRow.setVisibility(View.VISIBLE);
            } else {
                bottomRow.setVisibility(View.GONE);
            }
        } else {
            bottomRow.setVisibility(View.VISIBLE);
        }

        // Wide bubbles load their background through BitmapUtil.getNinePatchDrawable directly,
        // which does not go through this class's `bitmaps` map. Other bubbles use the cached
        // loader below. If the load yields null, the layout is left without a background.
        outer.setBackgroundDrawable(isWideBubble
                ? BitmapUtil.getNinePatchDrawable(context, backgroundPath)
                : getNinePatchDrawable(context, backgroundPath));
        // The padding is applied last, in the order left, top, right, bottom. An array with fewer
        // than four entries throws here.
        outer.setPadding(padding[0], padding[1], padding[2], padding[3]);
        return outer;
    }

    /**
     * Meters below 1000 come back as plain digits, and exact thousands as whole kilometres (3000
     * gives "3"). Other values are truncated, not rounded, to one decimal: 1580 becomes 15800 /
     * 1000f = 15.8, cast to 15, then divided by 10 to give "1.5". 2050 goes through 20.5 to 20 and
     * comes out as "2.0". The only caller passes values of 1000 or more.
     */
    private String formatKilometers(int meters) {
        if (meters < 1000) return String.valueOf(meters);
        if (meters % 1000 == 0) {
            return String.valueOf(meters / 1000);
        }
        // One decimal-place kilometre: e.g. "1.5"
        return String.valueOf((float) ((int) ((meters * 10) / 1000.0f)) / 10.0f);
    }

    /** Builds a simple colour-coded label bubble (title and label only). */
    @NonNull
    private LinearLayout createSimpleBubble(Context context, @NonNull LableMarkerManager.BubbleParams bp) {
        // The same fields as the distance bubble, minus the difference values. padding again needs
        // four entries.
        String backgroundPath = bp.backgroundPath;
        int[] colors = bp.colors;
        String title = bp.title;
        int[] padding = bp.padding;
        boolean isNight = bp.isNight;
        String lable = bp.lable;

        int color;
        // Only colors[0] is used, but the array must still hold two entries to avoid the single
        // fallback green.
        if (colors != null && colors.length >= 2) {
            color = colors[0];
        } else {
            HWLog.i("hw", "BubbleParams checkParams: invalid array ?");
            color = Color.parseColor("#009E65");
        }

        // Same outer and top-row structure as createDistanceBubble, without the difference row and
        // with a fixed 15 dip text size.
        LinearLayout outer = new LinearLayout(context);
        LinearLayout.LayoutParams outerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        outer.setOrientation(LinearLayout.VERTICAL);
        outer.setGravity(Gravity.CENTER_VERTICAL);
        outer.setLayoutParams(outerParams);

        LinearLayout topRow = new LinearLayout(context);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setLayoutParams(rowParams);
        outer.addView(topRow);

        TextView txtName = new TextView(context);
        txtName.setText(title);
        txtName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        txtName.setGravity(Gravity.CENTER);
        txtName.setSingleLine();
        txtName.setTextColor(color);
        txtName.setHorizontallyScrolling(false);
        txtName.getPaint().setFakeBoldText(true);
        txtName.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        topRow.addView(txtName);

        if (!TextUtils.isEmpty(lable)) {
            TextView txtLabel = new TextView(context);
            txtLabel.setText(lable);
            txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            txtLabel.setGravity(Gravity.CENTER);
            txtLabel.setSingleLine();
            txtLabel.setTextColor(color);
            txtLabel.setHorizontallyScrolling(false);
            txtLabel.getPaint().setFakeBoldText(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DisplayUtils.dip2px(context, 3.5f), 0, 0, 0);
            txtLabel.setLayoutParams(lp);
            topRow.addView(txtLabel);
        }

        // The background always comes through the cached getNinePatchDrawable, so a background key
        // is decoded once per cache lifetime.
        outer.setBackgroundDrawable(getNinePatchDrawable(context, backgroundPath));
        outer.setPadding(padding[0], padding[1], padding[2], padding[3]);
        return outer;
    }

    /**
     * Renders a single horizontal row on a nine-patch background: an optional icon followed by
     * bold 17 sp text. The row is built in the reused bubbleContainer, whose children are removed
     * first, so icons or labels from earlier calls never build up. Because the container persists
     * between calls, it stays bound to the Context it was first created with until destroy runs.
     */
    public Bitmap buildTextBubble(Context context, String text, int color,
            String nineBg, int[] padding, String iconPath, int[] iconMargin) {
        if (bubbleContainer == null) {
            bubbleContainer = new LinearLayout(context);
        } else {
            bubbleContainer.removeAllViews();
        }
        bubbleContainer.setGravity(Gravity.CENTER);
        // Clearing the horizontal gravity bits keeps only the vertical centring that the CENTER
        // call above set.
        bubbleContainer.setHorizontalGravity(Gravity.NO_GRAVITY);
        LinearLayout.LayoutParams outerParams = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bubbleContainer.setLayoutParams(outerParams);

        TextView label = new TextView(context);
        label.setText(text);
        // Unlike the dip sizes in the route bubbles, this size is in sp, so it follows the user's
        // font scale.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine();
        label.setTextColor(color);
        label.setHorizontallyScrolling(false);
        label.getPaint().setFakeBoldText(true);
        ViewGroup.MarginLayoutParams textLp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        label.setLayoutParams(textLp);

        // When iconPath is given, iconMargin must hold four entries. The nine-patch is set as the
        // ImageView's background rather than its image. The icon is added before the label, so it
        // appears to the label's left.
        if (iconPath != null) {
            NinePatchDrawable icon = getNinePatchDrawable(context, iconPath);
            ImageView imgIcon = new ImageView(context);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            iconLp.setMargins(iconMargin[0], iconMargin[1], iconMargin[2], iconMargin[3]);
            imgIcon.setLayoutParams(iconLp);
            imgIcon.setBackgroundDrawable(icon);
            bubbleContainer.addView(imgIcon);
        }
        bubbleContainer.addView(label);

        // The background nine-patch stretches behind both children. padding is applied in left,
        // top, right, bottom order and needs four entries.
        NinePatchDrawable bgDrawable = getNinePatchDrawable(context, nineBg);
        bubbleContainer.setBackgroundDrawable(bgDrawable);
        bubbleContainer.setPadding(padding[0], padding[1], padding[2], padding[3]);

        return BitmapUtil.convertViewToBitmap(bubbleContainer);
    }

    /**
     * Builds a fresh view tree on each call. Only the decoded assets behind it are shared through
     * the cache.
     */
    public Bitmap getDistanceBubbleBitmap(Context context, @NonNull LableMarkerManager.BubbleParams bp) {
        return BitmapUtil.convertViewToBitmap(createDistanceBubble(context, bp));
    }

    /**
     * Empties only the decoded image cache, including rotated backgrounds. The eight slot bitmap
     * fields keep their values.
     */
    public void clear() {
        bitmaps.clear();
    }

    /**
     * Same pattern as getDistanceBubbleBitmap, for the title-and-label bubble.
     */
    public Bitmap getSimpleBubbleBitmap(Context context, @NonNull LableMarkerManager.BubbleParams bp) {
        return BitmapUtil.convertViewToBitmap(createSimpleBubble(context, bp));
    }

    /**
     * Also drops the reused text bubble container. The slot bitmap fields are left as they are.
     */
    public void destroy() {
        bubbleContainer = null;
        clear();
    }

    /**
     * Loads from a file path and scales the result with adaptFromXXhResource before caching.
     * getCachedBitmap uses the same keys without scaling, so whichever of the two first loads a
     * path decides whether the cached copy is scaled.
     */
    public Bitmap getCachedBitmapAdapted(String path) {
        Bitmap bmp = null;
        try {
            if (bitmaps.get(path) != null) {
                bmp = bitmaps.get(path);
            } else {
                bmp = BitmapUtil.getBitmapFromFile(path);
                bmp = BitmapUtil.adaptFromXXhResource(bmp);
                bitmaps.put(path, bmp);
            }
        } catch (Exception e) {
            // If the load throws, null is returned. If only the scaling throws, the unscaled
            // bitmap is returned and nothing is cached, so the next call tries again.
            CrashReporter.reportCrash(e);
        }
        return bmp;
    }

    /**
     * Loads from a file path with no scaling and caches the result under the path, sharing keys
     * with getCachedBitmapAdapted.
     */
    public Bitmap getCachedBitmap(String path) {
        Bitmap bmp = null;
        try {
            if (bitmaps.get(path) != null) {
                bmp = bitmaps.get(path);
            } else {
                bmp = BitmapUtil.getBitmapFromFile(path);
                bitmaps.put(path, bmp);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return bmp;
    }

    /**
     * Returns {intrinsic width, intrinsic height} of the cached nine-patch. key must name a
     * loadable asset; otherwise getNinePatchDrawable returns null and the size read throws.
     */
    public int[] getNinePatchSize(Context context, String key) {
        int[] result = new int[2];
        NinePatchDrawable nine = getNinePatchDrawable(context, key);
        int width  = nine.getIntrinsicWidth();
        int height = nine.getIntrinsicHeight();
        result[0] = width;
        result[1] = height;
        return result;
    }

    /**
     * Only the source bitmap is cached; a new NinePatchDrawable is built on every call. Bounds set
     * by one caller (drawTextWithIcon, renderTextOnNinePatch) therefore never affect another.
     * Returns null when the asset loads as null or any step throws.
     */
    public NinePatchDrawable getNinePatchDrawable(Context context, String key) {
        NinePatchDrawable drawable = null;
        try {
            Bitmap bitmap;
            if (bitmaps.get(key) != null) {
                bitmap = bitmaps.get(key);
            } else {
                bitmap = BitmapUtil.getBitmapFromAsset(context, key);
                bitmaps.put(key, bitmap);
            }
            if (bitmap != null) {
                drawable = BitmapUtil.getNinePathDrawableFromBitmap(context, bitmap);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return drawable;
    }

    /**
     * Loads from the app assets through the Context and caches under the same keys as
     * getNinePatchDrawable and getAssetBitmapAdapted.
     */
    public Bitmap getAssetBitmap(Context context, String key) {
        Bitmap bmp = null;
        try {
            if (bitmaps.get(key) != null) {
                bmp = bitmaps.get(key);
            } else {
                bmp = BitmapUtil.getBitmapFromAsset(context, key);
                bitmaps.put(key, bmp);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return bmp;
    }

    /**
     * Asset counterpart of getCachedBitmapAdapted: the asset is scaled with adaptFromXXhResource
     * before caching. Whichever asset loader reaches a key first fixes whether the cached copy is
     * scaled.
     */
    public Bitmap getAssetBitmapAdapted(Context context, String key) {
        Bitmap bmp = null;
        try {
            if (bitmaps.get(key) != null) {
                bmp = bitmaps.get(key);
            } else {
                bmp = BitmapUtil.getBitmapFromAsset(context, key);
                bmp = BitmapUtil.adaptFromXXhResource(bmp);
                bitmaps.put(key, bmp);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return bmp;
    }

    /**
     * Removes one key only. A rotated copy stored under the key plus a direction digit stays
     * cached.
     */
    public void remove(String key) {
        bitmaps.remove(key);
    }

    /**
     * Builds a throwaway distance bubble and measures it with UNSPECIFIED specs, so the result is
     * its natural content size in pixels as {width, height}. It matches a later
     * getDistanceBubbleBitmap only when both are given the same BubbleParams.
     */
    public int[] measureBubble(Context context, @NonNull LableMarkerManager.BubbleParams bp) {
        int[] result = new int[2];
        LinearLayout bubble = createDistanceBubble(context, bp);
        bubble.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bubble.layout(0, 0, bubble.getMeasuredWidth(), bubble.getMeasuredHeight());
        result[0] = bubble.getMeasuredWidth();
        result[1] = bubble.getMeasuredHeight();
        return result;
    }

    /**
     * Draws without a view tree. The bold 17 sp main text has an optional nine-patch icon to its
     * right, and an optional 12 sp sub text sits below it, all on a nine-patch background sized to
     * fit. textPadding needs four entries always; iconPadding needs four when iconPath is
     * non-empty.
     */
    public Bitmap drawTextWithIcon(Context context, String mainText, String subText,
            int color, String nineBg, int[] textPadding,
            String iconPath, int[] iconPadding) {

        Resources res = context.getResources();

        // Main text paint
        Paint textPaint = new Paint();
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 17.0f, res.getDisplayMetrics()));
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setFakeBoldText(true);
        Paint.FontMetrics mainMetrics = textPaint.getFontMetrics();
        float mainWidth  = textPaint.measureText(mainText);
        // The height spans the font's top to bottom metrics, so it covers the full line including
        // descenders and is larger than the glyph bounds.
        float mainHeight = mainMetrics.bottom - mainMetrics.top;

        // Sub-text paint
        Paint subPaint = null;
        Paint.FontMetrics subMetrics = null;
        float subWidth  = 0.0f;
        float subHeight = 0.0f;
        // Without sub text, subPaint and subMetrics stay null and subHeight stays 0. The later
        // draw checks subHeight, so neither is touched.
        if (!TextUtils.isEmpty(subText)) {
            subPaint = new Paint();
            subPaint.setTextSize(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 12.0f, res.getDisplayMetrics()));
            subPaint.setColor(color);
            subPaint.setTextAlign(Paint.Align.LEFT);
            subPaint.setFakeBoldText(true);
            subMetrics = subPaint.getFontMetrics();
            subWidth  = subPaint.measureText(subText);
            // The sub line gets 2 extra pixels of height, which also goes into the canvas height.
            subHeight = (subMetrics.bottom - subMetrics.top) + 2.0f;
        }

        // Icon bitmap (optional)
        int iconTotalW = 0, iconTotalH = 0;
        float iconX = 0.0f, iconY = 0.0f;
        Bitmap iconBitmap = null;

        // This is the bottom edge of the main text box. Drawing at textBaseY minus descent places
        // the baseline just above that edge.
        float textBaseY = textPadding[1] + mainHeight;

        if (!TextUtils.isEmpty(iconPath)) {
            NinePatchDrawable iconDrawable = getNinePatchDrawable(context, iconPath);
            int iw = iconDrawable.getIntrinsicWidth();
            int ih = iconDrawable.getIntrinsicHeight();
            // The icon is rasterised once at its intrinsic size. A drawable reported as opaque
            // uses RGB_565 to save memory; anything else uses ARGB_8888 to keep alpha.
            Bitmap.Config cfg = iconDrawable.getOpacity() != PixelFormat.OPAQUE
                    ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            iconBitmap = Bitmap.createBitmap(iw, ih, cfg);
            Canvas tmpCanvas = new Canvas(iconBitmap);
            iconDrawable.setBounds(0, 0, iw, ih);
            iconDrawable.draw(tmpCanvas);

            iconTotalW = iconPadding[0] + iw + iconPadding[2];
            int iconInnerH = iconPadding[1] + ih + iconPadding[3];
            iconTotalH = iconInnerH;

            // The icon starts right after the main text plus its own left padding. It is centred
            // vertically in the taller of the icon box and the text line. Example: top padding 10,
            // mainHeight 40, iconTotalH 30, ih 20 gives iconY = 10 + (40 - 20) / 2 = 20.
            iconX = textPadding[0] + iconPadding[0] + mainWidth;
            iconY = textPadding[1] + (Math.max(iconTotalH, mainHeight) - ih) / 2.0f;
        }

        // Total canvas dimensions
        int totalW = textPadding[0] + textPadding[2] + (int) Math.max(mainWidth + iconTotalW, subWidth);
        // Height stacks the top padding, the taller of the text line and icon box, the bottom
        // padding and the sub line. Truncating each float part can lose up to a pixel per part.
        int totalH = textPadding[1] + (int) Math.max(mainHeight, iconTotalH)
                + textPadding[3] + (int) subHeight;

        // Draw background
        NinePatchDrawable bgDrawable = getNinePatchDrawable(context, nineBg);
        // The background is stretched to the whole canvas. nineBg must load, or this call throws
        // on a null drawable.
        bgDrawable.setBounds(0, 0, totalW, totalH);
        Bitmap.Config bgCfg = bgDrawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap result = Bitmap.createBitmap(totalW, totalH, bgCfg);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        bgDrawable.draw(canvas);

        // Draw texts and icon
        canvas.drawText(mainText, textPadding[0], textBaseY - mainMetrics.descent, textPaint);
        // subHeight is non-zero only when subText was non-empty, which guarantees subPaint and
        // subMetrics were set.
        if (subHeight != 0.0f) {
            canvas.drawText(subText, textPadding[0],
                    textBaseY + subHeight - subMetrics.descent, subPaint);
        }
        // The icon is drawn last, so it paints over the background and any text it overlaps.
        if (iconBitmap != null) {
            Paint iconPaint = new Paint();
            iconPaint.setAntiAlias(true);
            canvas.drawBitmap(iconBitmap, iconX, iconY, iconPaint);
        }
        return result;
    }

    /**
     * Draws the cached nine-patch at its intrinsic size into a new bitmap. The key must load,
     * since a null drawable throws on the size read.
     */
    public Bitmap renderNinePatchBitmap(Context context, String key, int color, int[] colorArr) {
        NinePatchDrawable nine = getNinePatchDrawable(context, key);
        int width  = nine.getIntrinsicWidth();
        int height = nine.getIntrinsicHeight();
        Bitmap.Config cfg = nine.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap result = Bitmap.createBitmap(width, height, cfg);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        nine.setBounds(0, 0, width, height);
        nine.draw(canvas);
        return result;
    }

    /**
     * Draws one bold, anti-aliased line of text over a nine-patch sized to fit. paddingArr, when
     * given, is left, top, right, bottom. The gravity argument is added to the bottom padding and
     * forms it alone when paddingArr is null. Example: gravity 4 with {8, 6, 8, 6} gives a bottom
     * padding of 10.
     */
    public Bitmap renderTextOnNinePatch(Context context, String text, float textSize,
            int color, String nineBg, int gravity, int[] paddingArr) {
        int padLeft   = 0;
        int padTop    = 0;
        int padRight  = 0;
        int padBottom = 0;

        if (paddingArr != null) {
            padLeft   = paddingArr[0];
            padTop    = paddingArr[1];
            padBottom = gravity + paddingArr[3];
            padRight  = paddingArr[2];
        } else {
            padBottom = gravity;
        }

        Resources res = context.getResources();
        Paint textPaint = new Paint();
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize, res.getDisplayMetrics()));
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textWidth  = textPaint.measureText(text);
        float textHeight = metrics.bottom - metrics.top;

        NinePatchDrawable nine = getNinePatchDrawable(context, nineBg);

        // The canvas is the truncated text width and height plus padding. The background is
        // stretched across all of it.
        int totalW = (int) textWidth  + padLeft + padRight;
        int totalH = (int) textHeight + padTop  + padBottom;
        Bitmap.Config cfg = nine.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap result = Bitmap.createBitmap(totalW, totalH, cfg);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        nine.setBounds(0, 0, totalW, totalH);
        nine.draw(canvas);
        // textHeight + padTop - bottom equals padTop - top, so the font's top line lands exactly
        // at padTop. Example: top -20 and bottom 5 with padTop 6 puts the baseline at 26.
        canvas.drawText(text, padLeft, textHeight + padTop - metrics.bottom, textPaint);
        return result;
    }

    /**
     * Returns null when createTextView rejects a null context or null nineBg. Otherwise the text
     * is set after styling and the view is converted to a bitmap.
     */
    public Bitmap renderTextBitmap(Context context, String text, float textSize,
            int color, String nineBg, int gravity, int[] paddingArr, int minimumHeight) {
        TextView tv = createTextView(context, color, textSize, nineBg, gravity, paddingArr, minimumHeight);
        if (tv == null) return null;

        // Forces WRAP_CONTENT in both directions, so the bitmap takes the text's measured size
        // plus padding.
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (lp != null) {
            lp.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
        }
        tv.setText(text);
        return BitmapUtil.convertViewToBitmap(tv);
    }

    private TextView createTextView(Context context, int color, float textSize,
            String nineBg, int gravity, int[] paddingArr, int minimumHeight) {
        // Either null yields no view, which renderTextBitmap passes on as a null bitmap.
        if (context == null) return null;
        if (nineBg == null) return null;

        NinePatchDrawable nine = getNinePatchDrawable(context, nineBg);
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setGravity(minimumHeight);

        int padLeft   = 0;
        int padTop    = 0;
        int padRight  = 0;
        int padBottom = 0;
        // Same padding rule as renderTextOnNinePatch: the gravity argument is added to the bottom
        // padding, or used alone when paddingArr is null.
        if (paddingArr != null) {
            padLeft   = paddingArr[0];
            padTop    = paddingArr[1];
            padBottom = gravity + paddingArr[3];
            padRight  = paddingArr[2];
        } else {
            padBottom = gravity;
        }

        tv.setSingleLine();
        tv.setTextColor(color);
        tv.setHorizontallyScrolling(false);
        TextPaint paint = tv.getPaint();
        paint.setFakeBoldText(true);
        // The cached nine-patch becomes the background. If it failed to load, the view has no
        // background, but the padding still applies.
        tv.setBackgroundDrawable(nine);
        tv.setPadding(padLeft, padTop, padRight, padBottom);
        return tv;
    }

    // -------------------------------------------------------------------------
    // Traffic light bubbles
    // -------------------------------------------------------------------------

    /**
     * Inflates the traffic light bubble layout and fills in its background,
     * light icon and count icons.
     *
     * @param lightColor       light colour name used in the background file name
     * @param subPath          directory prefix of the background file
     * @param context          Android context
     * @param passFiles        count icon paths (only the first is shown in pass mode)
     * @param primaryNightFile light icon path
     * @param nightSource      rotation angle for the light icon (applied when > 0)
     * @param isCityPass       true to use the pass layout
     * @param hasTagText       true for the night background
     * @return the inflated View
     */
    public View buildTrafficLightView(String lightColor, String subPath, Context context,
            String[] passFiles, String primaryNightFile, int nightSource, boolean isCityPass,
            int polylineColor, int nightSourcePath, int crossing, boolean hasTagText) {

        // passFiles must be non-null. Three or more entries select both the long layout and the
        // long background.
        int badgeCount = passFiles.length;
        boolean isThreeBadges = badgeCount >= 3;

        View inflatedView;
        // Pass mode takes priority over the count, so even three or more files use the pass
        // layout.
        if (isCityPass) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.traffic_light_pass, null);
        } else if (badgeCount >= 3) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.traffic_light_long, null);
        } else {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.traffic_light_short, null);
        }

        // Background: try the file under subPath first, then the bundled asset
        String bgAssetPath = subPath + String.format(
                "traffic_light_bubble_bg_%1$s_%2$s_%3$s_3x.png",
                lightColor, isThreeBadges ? "long" : "short", hasTagText ? "night" : "day");
        // The first lookup is a file under subPath whose name carries the light colour. For
        // example, "red" with three files and hasTagText false gives subPath +
        // "traffic_light_bubble_bg_red_long_day_3x.png".
        Bitmap bgBitmap = getCachedBitmapAdapted(bgAssetPath);
        // A missing or failed file falls back to the bundled asset, whose name drops the colour
        // but keeps size and day/night.
        if (bgBitmap == null) {
            String fallbackPath = String.format(
                    "map/traffic_light_bubble_bg_%1$s_%2$s_3x.png",
                    isThreeBadges ? "long" : "short",
                    hasTagText ? "night" : "day");
            bgBitmap = getAssetBitmapAdapted(context, fallbackPath);
        }

        // Main traffic light icon
        Bitmap lightBitmap = getCachedBitmapAdapted(primaryNightFile);
        Bitmap rotatedLight = lightBitmap;
        // Only a positive angle rotates the icon; zero or negative leaves it as loaded.
        if (nightSource > 0) {
            rotatedLight = BitmapUtil.rotateBitmap(lightBitmap, nightSource);
        }

        // The inflated layouts must contain bg_img, light and the badge ids, since each
        // findViewById result is used without a null check.
        ImageView bgImageView = (ImageView) inflatedView.findViewById(R.id.bg_img);
        bgImageView.setImageBitmap(bgBitmap);

        ImageView lightView = (ImageView) inflatedView.findViewById(R.id.light);
        lightView.setImageBitmap(rotatedLight);

        // Count icons fill the first, second and third slots in order; the pass layout shows only one
        int[] badgeIds = new int[]{R.id.first, R.id.second, R.id.third};
        // An empty array is only logged. The loop then does nothing and the badge slots stay as
        // inflated.
        if (passFiles.length == 0) {
            HWLog.i("getTrafficLightMarkerLayout", "countFiles is empty ??");
        }
        int badgeIndex = 0;
        // Files fill first, second and third in order, so outside pass mode at most three files
        // fit the three ids. In pass mode the first file goes into the pass view and the loop
        // stops after it.
        for (String badgeFile : passFiles) {
            int viewId = badgeIds[badgeIndex++];
            if (isCityPass) {
                viewId = R.id.pass;
            }
            Bitmap badgeBitmap = getCachedBitmapAdapted(badgeFile);
            if (badgeBitmap == null) {
                HWLog.i("getTrafficLightMarkerLayout", "countIcon is null :" + badgeFile);
            }
            ImageView badgeView = (ImageView) inflatedView.findViewById(viewId);
            badgeView.setImageBitmap(badgeBitmap);
            // Each filled slot is made visible explicitly, even when its bitmap came back null and
            // was logged.
            badgeView.setVisibility(View.VISIBLE);
            if (isCityPass) break;
        }

        return inflatedView;
    }

    /**
     * Renders a traffic light bubble to a Bitmap, reusing the previously rendered
     * bitmap of the same slot as the drawing target.
     */
    public Bitmap buildTrafficLightBitmap(String lightColor, String subPath, Context context,
            String[] passFiles, String nightSource, int nightSourcePath, boolean isCityPass,
            int subColor, int markerWidth, int markerHeight, boolean useInflatedLayout, boolean isNight) {

        // An empty light icon path returns null before any view is built.
        if (TextUtils.isEmpty(nightSource)) return null;

        int badgeCount = passFiles.length;
        boolean isThreeBadges = badgeCount >= 3;

        // false builds the bubble in code and renders it into a reusable slot. true inflates the
        // XML layout through buildTrafficLightView with no slot reuse.
        if (!useInflatedLayout) {
            // Build a FrameLayout programmatically
            FrameLayout frameLayout = new FrameLayout(context);
            // The frame is 127x64 dip for three or more count icons and 112x64 dip otherwise. The
            // background ImageView below uses the same size.
            FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(
                    isThreeBadges ? DisplayUtils.dip2px(context, 127)
                                  : DisplayUtils.dip2px(context, 112),
                    DisplayUtils.dip2px(context, 64));
            frameLayout.setLayoutParams(frameLp);

            // Determine background file, flip and placement from the direction
            String sizeName = isThreeBadges ? "long" : "short";
            String bgFileName;
            boolean needFlip;
            boolean lightAtEnd;
            boolean largeTopMargin;
            // subColor picks the layout side. 0: left background, light at the end. 1: right
            // background rotated 180 degrees, light at the end, larger top margins. 2: right
            // background, light at the start. 3: left background rotated, light at the start,
            // larger top margins. Any other value leaves all flags false.
            switch (subColor) {
                case 0:
                    bgFileName = String.format("map/traffic_light_bubble_bg_%1$s_%2$s_3x.png", sizeName, "left");
                    needFlip = false;
                    lightAtEnd = true;
                    largeTopMargin = false;
                    break;
                case 1:
                    bgFileName = String.format("map/traffic_light_bubble_bg_%1$s_%2$s_3x.png", sizeName, "right");
                    needFlip = true;
                    lightAtEnd = true;
                    largeTopMargin = true;
                    break;
                case 2:
                    bgFileName = String.format("map/traffic_light_bubble_bg_%1$s_%2$s_3x.png", sizeName, "right");
                    needFlip = false;
                    lightAtEnd = false;
                    largeTopMargin = false;
                    break;
                case 3:
                    bgFileName = String.format("map/traffic_light_bubble_bg_%1$s_%2$s_3x.png", sizeName, "left");
                    needFlip = true;
                    lightAtEnd = false;
                    largeTopMargin = true;
                    break;
                default:
                    bgFileName = "";
                    needFlip = false;
                    lightAtEnd = false;
                    largeTopMargin = false;
                    break;
            }
            Bitmap bgBitmap = getAssetBitmap(context, bgFileName);
            if (needFlip) {
                // The rotated copy is cached under the file name plus the subColor digit, so each
                // file and direction pair is rotated once. clear drops these copies along with
                // everything else.
                String flippedKey = bgFileName + subColor;
                if (bitmaps.get(flippedKey) == null) {
                    bgBitmap = BitmapUtil.rotateBitmap(bgBitmap, 180);
                    bitmaps.put(flippedKey, bgBitmap);
                } else {
                    bgBitmap = bitmaps.get(flippedKey);
                }
            }

            ImageView bgImg = new ImageView(context);
            bgImg.setLayoutParams(new FrameLayout.LayoutParams(
                    isThreeBadges ? DisplayUtils.dip2px(context, 127) : DisplayUtils.dip2px(context, 112),
                    DisplayUtils.dip2px(context, 64)));
            bgImg.setImageBitmap(bgBitmap);
            bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
            frameLayout.addView(bgImg);

            // Main light icon (with optional rotation)
            Bitmap lightBitmap = getCachedBitmap(nightSource);
            Bitmap rotatedLight = lightBitmap;
            if (nightSourcePath > 0) {
                rotatedLight = BitmapUtil.rotateBitmap(lightBitmap, nightSourcePath);
            }
            ImageView lightImg = new ImageView(context);
            FrameLayout.LayoutParams lightLp = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(context, 37),
                    DisplayUtils.dip2px(context, 37));
            // The 37 dip light icon sits against the end or start edge. It has 20 dip on that
            // side, 2 dip on the other, and 12 or 15 dip from the top.
            lightLp.gravity = lightAtEnd ? Gravity.END : Gravity.START;
            lightLp.setMargins(
                    lightAtEnd ? DisplayUtils.dip2px(context, 2) : DisplayUtils.dip2px(context, 20),
                    DisplayUtils.dip2px(context, largeTopMargin ? 15 : 12),
                    lightAtEnd ? DisplayUtils.dip2px(context, 20) : DisplayUtils.dip2px(context, 2),
                    0);
            lightImg.setLayoutParams(lightLp);
            lightImg.setImageBitmap(rotatedLight);
            lightImg.setScaleType(ImageView.ScaleType.FIT_XY);
            frameLayout.addView(lightImg);

            // An empty passFiles leaves the pass icon blank.
            if (isCityPass) {
                // Pass mode: show only the first icon
                Bitmap passIcon = passFiles.length > 0 ? getCachedBitmap(passFiles[0]) : null;
                ImageView passImg = new ImageView(context);
                FrameLayout.LayoutParams passLp = new FrameLayout.LayoutParams(
                        DisplayUtils.dip2px(context, 38),
                        DisplayUtils.dip2px(context, 26));
                // The pass icon sits on the side opposite the light, inset 14 dip from that edge.
                passLp.gravity = lightAtEnd ? Gravity.START : Gravity.END;
                passLp.setMargins(
                        lightAtEnd ? DisplayUtils.dip2px(context, 14) : 0,
                        largeTopMargin ? DisplayUtils.dip2px(context, 20) : DisplayUtils.dip2px(context, 18),
                        lightAtEnd ? 0 : DisplayUtils.dip2px(context, 14),
                        0);
                passImg.setLayoutParams(passLp);
                passImg.setImageBitmap(passIcon);
                passImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                frameLayout.addView(passImg);
            } else {
                // Normal mode: row of count icons
                LinearLayout badgeRow = new LinearLayout(context);
                FrameLayout.LayoutParams rowLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The count row is always anchored at the end edge, and its right margin shifts it
                // past the light. Example: one icon with the light at the end uses 66 dip; with
                // the light at the start it uses 30 dip.
                rowLp.gravity = Gravity.END;
                int topMargin;
                if (largeTopMargin) {
                    topMargin = DisplayUtils.dip2px(context, 20);
                } else {
                    topMargin = DisplayUtils.dip2px(context, 17);
                }
                int rightMargin;
                switch (badgeCount) {
                    case 1:
                        rightMargin = DisplayUtils.dip2px(context, lightAtEnd ? 66 : 30);
                        break;
                    case 2:
                        rightMargin = lightAtEnd ? DisplayUtils.dip2px(context, 58) : DisplayUtils.dip2px(context, 21);
                        break;
                    default:
                        rightMargin = lightAtEnd ? DisplayUtils.dip2px(context, 58) : DisplayUtils.dip2px(context, 18);
                        break;
                }
                rowLp.setMargins(0, topMargin, rightMargin, 0);
                badgeRow.setLayoutParams(rowLp);
                frameLayout.addView(badgeRow);

                // Each file becomes a 16x26 dip image, laid out left to right in array order.
                for (String badgeFile : passFiles) {
                    Bitmap badgeBitmap = getCachedBitmap(badgeFile);
                    ImageView badgeImg = new ImageView(context);
                    badgeImg.setLayoutParams(new LinearLayout.LayoutParams(
                            DisplayUtils.dip2px(context, 16),
                            DisplayUtils.dip2px(context, 26)));
                    badgeImg.setImageBitmap(badgeBitmap);
                    badgeRow.addView(badgeImg);
                }
            }

            // Render into the appropriate slot (short/long x variant A/B/C)
            Bitmap cachedBitmap;
            // Slot choice: markerHeight 0 with markerWidth 1 uses slot A, markerHeight 0 with any
            // other width uses slot B, and any non-zero markerHeight uses slot C. Within a slot,
            // three or more icons use the long field and fewer use the short field.
            if (markerHeight == 0) {
                if (markerWidth == 1) {
                    // The slot's previous bitmap is offered as the drawing target. Any Throwable,
                    // not just an Exception, falls back to rendering into a fresh bitmap.
                    try {
                        cachedBitmap = BitmapUtil.convertViewToBitmap(frameLayout,
                                isThreeBadges ? cachedLongBitmapA : cachedShortBitmapA);
                    } catch (Throwable t) {
                        HWLog.i("RouteTrafficLight", "reuse=" + t);
                        cachedBitmap = BitmapUtil.convertViewToBitmap(frameLayout);
                    }
                    // The field is replaced only when it is empty or the new bitmap differs in
                    // width, height or config, and the short or long choice matches the icon
                    // count. Otherwise the field keeps its current object.
                    if (cachedBitmap == null) {
                        HWLog.i("RouteTrafficLight", "loadBitmap bitmap null");
                    } else if ((cachedShortBitmapA == null || isBitmapChanged(cachedShortBitmapA, cachedBitmap))
                            && !isThreeBadges) {
                        cachedShortBitmapA = cachedBitmap;
                    } else if ((cachedLongBitmapA == null || isBitmapChanged(cachedLongBitmapA, cachedBitmap))
                            && isThreeBadges) {
                        cachedLongBitmapA = cachedBitmap;
                    }
                } else {
                    // Pool B
                    try {
                        cachedBitmap = BitmapUtil.convertViewToBitmap(frameLayout,
                                isThreeBadges ? cachedLongBitmapB : cachedShortBitmapB);
                    } catch (Throwable t) {
                        HWLog.i("RouteTrafficLight", "reuse=" + t);
                        cachedBitmap = BitmapUtil.convertViewToBitmap(frameLayout);
                    }
                    if (cachedBitmap == null) {
                        HWLog.i("RouteTrafficLight", "loadBitmap bitmap null");
                    } else if ((cachedShortBitmapB == null || isBitmapChanged(cachedShortBitmapB, cachedBitmap))
                            && !isThreeBadges) {
                        cachedShortBitmapB = cachedBitmap;
                    } else if ((cachedLongBitmapB == null || isBitmapChanged(cachedLongBitmapB, cachedBitmap))
                            && isThreeBadges) {
                        cachedLongBitmapB = cachedBitmap;
                    }
                }
            } else {
                try {
                    cachedBitmap = BitmapUtil.convertViewToBitmap(frameLayout,
                            isThreeBadges ? cachedLongBitmapC : cachedShortBitmapC);
                } catch (Throwable t) {
                    HWLog.i("RouteTrafficLight", "reuse=" + t);
                    cachedBitmap = BitmapUtil.convertViewToBitmap(frameLayout);
                }
                if (cachedBitmap == null) {
                    HWLog.i("RouteTrafficLight", "loadBitmap bitmap null");
                } else if ((cachedShortBitmapC == null || isBitmapChanged(cachedShortBitmapC, cachedBitmap))
                        && !isThreeBadges) {
                    cachedShortBitmapC = cachedBitmap;
                } else if ((cachedLongBitmapC == null || isBitmapChanged(cachedLongBitmapC, cachedBitmap))
                        && isThreeBadges) {
                    cachedLongBitmapC = cachedBitmap;
                }
            }
            // May be null when conversion produced nothing; the null was logged above.
            return cachedBitmap;

        } else {
            // Inflate the XML layout and render it
            return BitmapUtil.convertViewToBitmap(buildTrafficLightView(lightColor, subPath,
                    context, passFiles, nightSource, nightSourcePath, isCityPass,
                    subColor, markerWidth, markerHeight, isNight));
        }
    }

    /**
     * Renders a route traffic light bubble with its count icons to a Bitmap,
     * reusing the previously rendered bitmap of the chosen slot as the drawing target.
     */
    public Bitmap buildRouteTrafficLightBitmap(Context context, String[] countFiles, String lightColor,
            boolean hideCount, int direction, String assetDir, int cacheSlot, boolean compact, boolean isNight) {
        // countFiles must be non-null. Its length drives both the count row margins and the icon
        // size.
        int badgeCount = countFiles.length;
        // Compact bubbles are 48x51 dip and others 68x64 dip; the background image is stretched to
        // this size.
        int width = DisplayUtils.dip2px(context, compact ? 48.0f : 68.0f);
        int height = DisplayUtils.dip2px(context, compact ? 51.0f : 64.0f);
        ViewGroup container;
        // The compact form uses RelativeLayout so the count row can be centred with
        // CENTER_IN_PARENT. The regular form positions it with gravity and margins in a
        // FrameLayout.
        if (compact) {
            container = new RelativeLayout(context);
        } else {
            container = new FrameLayout(context);
        }
        container.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        String bgPattern = assetDir + "traffic_light_bubble_%1$s_%2$s@3x.png";
        String bgFileName;
        boolean needFlip;
        boolean largeRightMargin;
        boolean largeTopMargin;
        if (compact) {
            String compactPattern = assetDir + "traffic_light_bubble_%1$s_%2$s2@3x.png";
            String noCountPattern = assetDir + "traffic_light_bubble_%1$s_%2$s2_no_count@3x.png";
            // Compact names carry day or night instead of a direction. A green light with
            // hideCount uses the no_count variant.
            bgFileName = String.format(compactPattern, lightColor, isNight ? "night" : "day");
            if ("green".equals(lightColor) && hideCount) {
                bgFileName = String.format(noCountPattern, lightColor, isNight ? "night" : "day");
            }
            // Fall back to the regular background when the compact one is missing
            if (getCachedBitmap(bgFileName) == null) {
                // When the compact file cannot be loaded, the regular pattern is used with day or
                // night in the direction position. The failed lookup leaves a null entry under the
                // compact name, so it is retried next time.
                bgFileName = String.format(bgPattern, lightColor, isNight ? "night" : "day");
            }
            needFlip = false;
            largeRightMargin = false;
            largeTopMargin = false;
        } else {
            // direction follows the same four-way mapping as subColor in buildTrafficLightBitmap.
            // Cases 0 and 1 also widen the right margin of the count row.
            switch (direction) {
                case 0:
                    bgFileName = String.format(bgPattern, lightColor, "left");
                    needFlip = false;
                    largeTopMargin = false;
                    largeRightMargin = true;
                    break;
                case 1:
                    bgFileName = String.format(bgPattern, lightColor, "right");
                    needFlip = true;
                    largeRightMargin = true;
                    largeTopMargin = true;
                    break;
                case 2:
                    bgFileName = String.format(bgPattern, lightColor, "right");
                    needFlip = false;
                    largeRightMargin = false;
                    largeTopMargin = false;
                    break;
                case 3:
                    bgFileName = String.format(bgPattern, lightColor, "left");
                    needFlip = true;
                    largeTopMargin = true;
                    largeRightMargin = false;
                    break;
                default:
                    bgFileName = "";
                    needFlip = false;
                    largeRightMargin = false;
                    largeTopMargin = false;
                    break;
            }
        }

        // Loaded with the file loader, so assetDir is a file path prefix rather than an asset
        // folder.
        Bitmap bgBitmap = getCachedBitmap(bgFileName);
        if (needFlip) {
            // The rotated copy is keyed by the file name plus the direction digit and rotated only
            // once per key.
            String flippedKey = bgFileName + direction;
            if (bitmaps.get(flippedKey) == null) {
                bgBitmap = BitmapUtil.rotateBitmap(bgBitmap, 180);
                bitmaps.put(flippedKey, bgBitmap);
            } else {
                bgBitmap = bitmaps.get(flippedKey);
            }
        }

        ImageView bgImg = new ImageView(context);
        bgImg.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        bgImg.setImageBitmap(bgBitmap);
        bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(bgImg);

        // hideCount leaves out the count row entirely, leaving only the background.
        if (!hideCount) {
            LinearLayout countRow = new LinearLayout(context);
            if (compact) {
                RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rowLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The 2 dip bottom padding raises the centred row slightly above the true centre.
                countRow.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 2.0f));
                countRow.setLayoutParams(rowLp);
            } else {
                int topMargin;
                int rightMargin;
                // Margins depend on the count and the direction flags. Example: two icons with
                // direction 1 give 24 dip top and 26 dip right margins; with direction 2 they give
                // 20 and 17 dip.
                if (badgeCount == 1) {
                    topMargin = largeTopMargin ? DisplayUtils.dip2px(context, 24.0f) : DisplayUtils.dip2px(context, 20.0f);
                    rightMargin = largeRightMargin ? DisplayUtils.dip2px(context, 32.0f) : DisplayUtils.dip2px(context, 23.0f);
                } else if (badgeCount == 2) {
                    topMargin = largeTopMargin ? DisplayUtils.dip2px(context, 24.0f) : DisplayUtils.dip2px(context, 20.0f);
                    rightMargin = largeRightMargin ? DisplayUtils.dip2px(context, 26.0f) : DisplayUtils.dip2px(context, 17.0f);
                } else {
                    topMargin = largeTopMargin ? DisplayUtils.dip2px(context, 26.0f) : DisplayUtils.dip2px(context, 23.0f);
                    rightMargin = DisplayUtils.dip2px(context, largeRightMargin ? 25.0f : 15.0f);
                }
                FrameLayout.LayoutParams rowLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                rowLp.gravity = Gravity.END;
                rowLp.setMargins(0, topMargin, rightMargin, 0);
                countRow.setLayoutParams(rowLp);
            }
            container.addView(countRow);

            // Fewer than three icons are 13.5x22 dip compact or 12x20 dip regular. Three or more
            // shrink to 10.5x17 or 9x15 dip so the row still fits.
            float iconWidth = badgeCount < 3 ? (compact ? 13.5f : 12.0f) : (compact ? 10.5f : 9.0f);
            float iconHeight = badgeCount < 3 ? (compact ? 22 : 20) : (compact ? 17 : 15);
            for (String countFile : countFiles) {
                Bitmap countBitmap = getCachedBitmap(countFile);
                ImageView countImg = new ImageView(context);
                countImg.setLayoutParams(new LinearLayout.LayoutParams(
                        DisplayUtils.dip2px(context, iconWidth),
                        DisplayUtils.dip2px(context, iconHeight)));
                countImg.setImageBitmap(countBitmap);
                countRow.addView(countImg);
            }
        }

        Bitmap cachedBitmap;
        // cacheSlot 1 offers route slot A as the drawing target; every other value uses slot B.
        if (cacheSlot == 1) {
            try {
                cachedBitmap = BitmapUtil.convertViewToBitmap(container, cachedRouteBitmapA);
            } catch (Throwable t) {
                HWLog.i("RouteTrafficLight", "reuse=" + t);
                cachedBitmap = BitmapUtil.convertViewToBitmap(container);
            }
            if (cachedBitmap == null) {
                HWLog.i("RouteTrafficLight", "loadBitmap bitmap null");
            } else if ((cachedRouteBitmapA == null || isBitmapChanged(cachedRouteBitmapA, cachedBitmap))
                    && badgeCount < 3) {
                cachedRouteBitmapA = cachedBitmap;
            }
        } else {
            try {
                cachedBitmap = BitmapUtil.convertViewToBitmap(container, cachedRouteBitmapB);
            } catch (Throwable t) {
                HWLog.i("RouteTrafficLight", "2 reuse=" + t);
                cachedBitmap = BitmapUtil.convertViewToBitmap(container);
            }
            if (cachedBitmap == null) {
                HWLog.i("RouteTrafficLight", "2 loadBitmap bitmap null");
            } else if (cachedRouteBitmapB == null || isBitmapChanged(cachedRouteBitmapB, cachedBitmap)) {
                cachedRouteBitmapB = cachedBitmap;
            }
        }
        return cachedBitmap;
    }

    /** True when both bitmaps are usable and differ in size or config. */
    private boolean isBitmapChanged(Bitmap oldBitmap, Bitmap newBitmap) {
        // Returns false when either bitmap is null or recycled. This is why every caller checks
        // its slot for null separately before calling.
        return oldBitmap != null && !oldBitmap.isRecycled() && newBitmap != null && !newBitmap.isRecycled()
                && (oldBitmap.getWidth() != newBitmap.getWidth()
                || oldBitmap.getHeight() != newBitmap.getHeight()
                || oldBitmap.getConfig() != newBitmap.getConfig());
    }
}
