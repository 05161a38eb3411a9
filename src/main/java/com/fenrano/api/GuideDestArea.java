/*
 * Draws the destination on the map: a marker whose bitmap joins an icon with the shortened
 * destination name, calls to the map with the POI's numeric uid, and fence polygons read from a
 * JSON string. The POI, the JSON, the night flag and the icon provider are stored by set, setNight
 * and attach, and each of these ends in drawDestination. drawDestination calls clear first, so
 * repeated draws do not stack markers or polygons. clear removes the marker and polygons and makes
 * the false-flag uid call, which is why set clears before replacing endPoi. stop only drops the
 * map reference, so drawing is skipped until attach runs again.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.guide.StrokeTextView;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.common.utils.SystemUtil;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manage draw on the target and the surrounding fence
 */
public final class GuideDestArea {
    public static final String TAG = "GuideDestArea";

    public static final int WHITE = Color.WHITE;
    public static final int BLACK = Color.BLACK;
    public static final int WHITE_TEXT = Color.WHITE;
    /**
     * Colors are ARGB: stroke alpha FF is opaque and fill alpha 1A is about 10% opacity; day and
     * night use the same values.
     */
    public static final int DAY_FENCE_STROKE = Color.parseColor("#FF45A1FE");
    public static final int DAY_FENCE_FILL = Color.parseColor("#1A45A1FE");
    public static final int NIGHT_FENCE_STROKE = Color.parseColor("#FF45A1FE");
    public static final int NIGHT_FENCE_FILL = Color.parseColor("#1A45A1FE");
    /**
     * Index 0 is the stroke color and index 1 the fill, as parsePolygon reads them.
     */
    public static final int[] DAY_FENCE_COLORS = new int[]{DAY_FENCE_STROKE, DAY_FENCE_FILL};
    public static final int[] NIGHT_FENCE_COLORS = new int[]{NIGHT_FENCE_STROKE, NIGHT_FENCE_FILL};
    public static final int DARK_TEXT_COLOR = Color.parseColor("#222222");

    /**
     * Shortens the destination name for the marker label.
     */
    public final TextEllipsizer textLayout;
    /**
     * Display density, used to scale the fence stroke width.
     */
    public final float density;
    public Context context;

    public final NavigationFlag navigationFlag;

    @Nullable
    public DidiMapExt didiMap;
    public ControlledMarker endMarker;
    /**
     * Every polygon added to the map is kept here so clear can remove it.
     */
    public final List<DestinationAoi> fencePolygons = new ArrayList<>();
    public NaviPoi endPoi;
    /**
     * Raw JSON text; only its "fence_list" array is read.
     */
    public String recommendInfo;
    public boolean isNight = false;
    /**
     * Image for the marker; when null the built-in end marker drawable is used.
     */
    public BitmapDescriptor2 markerIconProvider;

    public GuideDestArea(Context context, NavigationFlag navigationFlag) {
        this.context = context;
        this.density = SystemUtil.getDensity(context);
        this.context = context;
        this.navigationFlag = navigationFlag;
        this.textLayout = new TextEllipsizer(context);
    }

    /**
     * Rejects empty names and three fixed placeholder labels, so the marker then shows the icon
     * without text.
     */
    public static boolean isValidDestName(String name) {
        return !TextUtils.isEmpty(name) &&
                !"我的位置".equals(name) && !"地图上的点".equals(name) && !"终点".equals(name);
    }

    /**
     * 在地图上绘制目的地图标样式 与周边围栏样式
     */
    private void drawDestination() {
        // Without a map nothing is drawn; the stored POI and JSON stay for a later attach or
        // invalidate.
        if (didiMap == null) return;
        // Clearing first removes the previous marker, polygons and uid call, so each draw starts
        // empty.
        clear();
        if (endPoi != null && endPoi.point != null) {
            if (endMarker != null) {
                endMarker.setPosition(endPoi.point);
            } else {
                EndMarkerIcon markerIcon = buildEndMarkerIcon(context, endPoi.name, isNight);
                // A marker is added only when the icon bitmap could be rendered.
                if (markerIcon != null && markerIcon.bitmap != null) {
                    MarkerOptions2 end_marker_options = new MarkerOptions2();
                    // The anchor puts endPoi.point at the horizontal center and at the height
                    // fraction computed by buildEndMarkerIcon.
                    end_marker_options
                            .icon(BitmapDescriptorFactory2.fromBitmap(markerIcon.bitmap))
                            .position(endPoi.point)
                            .anchor(0.5f, markerIcon.anchorY);
                    end_marker_options.draggable(false);
                    // zIndex 95 keeps the marker above the fences, which are drawn at zIndex 1.0.
                    end_marker_options.zIndex(95f);
                    end_marker_options.clickable(true);
                    endMarker = didiMap.a(end_marker_options);
                }
            }

            // The uid must parse as a positive integer, e.g. "12345"; "0" and "-7" are skipped and
            // a non-numeric uid is only logged, while the marker is still drawn. BigInteger
            // accepts uids longer than a long.
            if (endPoi.uid != null && !TextUtils.isEmpty(endPoi.uid)) {
                BigInteger id;
                try {
                    id = new BigInteger(endPoi.uid);
                    if (id.compareTo(BigInteger.valueOf(0L)) > 0) {
                        // The b call is made only when the traffic level is not 0, while the a
                        // call is made for every positive uid.
                        if (navigationFlag.getTrafficLevel() != 0) {
                            didiMap.b(id, true);
                        }
                        didiMap.a(id, true);
                    }
                } catch (NumberFormatException e) {
                    HWLog.i(TAG, "draw illegal endPoi.uid=" + endPoi.uid);
                    e.printStackTrace();
                }
            }
        }
        // Each polygon is added and recorded at once, so if a later entry fails to parse, the
        // earlier ones stay on the map and in fencePolygons until the next clear, and the rest of
        // the list is skipped.
        if (recommendInfo != null) {
            try {
                JSONObject rootJson = new JSONObject(recommendInfo);
                if (rootJson.has("fence_list")) {
                    JSONArray fenceList = rootJson.getJSONArray("fence_list");
                    for (int i = 0; i < fenceList.length(); i++) {
                        ShapeOptions polygon = parsePolygon(fenceList.getJSONObject(i), density);
                        DestinationAoi fencePolygon = didiMap.addPolygon(polygon);
                        fencePolygons.add(fencePolygon);
                    }
                }
            } catch (JSONException | IllegalArgumentException e) {
                HWLog.i(TAG, "illegal json of recommendInfo" + recommendInfo);
                e.printStackTrace();
            }
        }
    }

    /**
     * Colors are fixed into each polygon when it is parsed, which is why setNight redraws.
     */
    private int[] getFenceColors() {
        if (isNight) return NIGHT_FENCE_COLORS;
        else return DAY_FENCE_COLORS;
    }

    /**
     * 与地图绑定
     *
     * @param map DidiMap
     */
    public void attach(@NonNull DidiMap map) {
        // A map that is not of the extended type leaves didiMap unchanged, so drawDestination uses
        // the previously attached map or draws nothing.
        if (map instanceof DidiMapExt) {
            didiMap = (DidiMapExt) map;
        }
        drawDestination();
    }

    /**
     * Works without a map: the marker and polygons are removed through their own objects and only
     * the map calls are skipped.
     */
    public void clear() {
        if (endMarker != null) endMarker.remove();
        endMarker = null;
        for (DestinationAoi fencePolygon : fencePolygons) {
            fencePolygon.remove();
        }
        fencePolygons.clear();
        if (didiMap != null) {
            didiMap.cM();
            // Repeats the uid check from drawDestination with false, so endPoi must still be the
            // POI that was drawn.
            if (endPoi != null && endPoi.uid != null && !TextUtils.isEmpty(endPoi.uid)) {
                try {
                    BigInteger id = new BigInteger(endPoi.uid);
                    if (id.compareTo(BigInteger.valueOf(0L)) > 0) {
                        didiMap.a(id, false);
                    }
                } catch (NumberFormatException e) {
                    HWLog.i(TAG, "clear illegal endPoi.uid=" + endPoi.uid);
                    e.printStackTrace();
                }
            }
        }
    }

    public ControlledMarker getEndMarker() {
        return endMarker;
    }

    /**
     * Redraws everything from the stored POI, JSON and icon.
     */
    public void invalidate() {
        HWLog.i(TAG, "invalidate " + endPoi + ", recommendInfo length " + (recommendInfo == null ? 0 : recommendInfo.length()));
        drawDestination();
    }

    // 终点POI.uid
    public BigInteger getEndPoiId() {
        // Returns ZERO when the uid is empty or not a number; unlike drawing, a negative uid is
        // returned as parsed. endPoi must be set before this is called.
        BigInteger id = BigInteger.ZERO;
        if (endPoi.uid != null && !TextUtils.isEmpty(endPoi.uid)) {
            try {
                id = new BigInteger(endPoi.uid);
            } catch (NumberFormatException e) {
                HWLog.i(TAG, "getRegionId illegal endPoi.uid=" + endPoi.uid);
                e.printStackTrace();
            }
        }
        return id;
    }

    public void setNight(boolean night) {
        // Redraws only on an actual change, since label colors and fence colors are baked in at
        // draw time.
        if (isNight != night) {
            isNight = night;
            drawDestination();
        }
    }

    /**
     * Leaves the marker and polygons in place; a later clear still removes them but skips the map
     * calls.
     */
    public void stop() {
        didiMap = null;
    }

    public void set(NaviPoi naviPoi, String info, BitmapDescriptor2 markerIcon) {
        HWLog.i(TAG, "set " + naviPoi + ", recommendInfo length " + (info == null ? 0 : info.length()));
        // clear runs while endPoi is still the old POI, so its uid gets the false-flag call.
        if (didiMap != null) clear();
        this.endPoi = naviPoi;
        this.recommendInfo = info;
        // A null icon keeps the previously set provider instead of reverting to the default.
        if (markerIcon != null) this.markerIconProvider = markerIcon;
        drawDestination();
    }

    private ShapeOptions parsePolygon(JSONObject jsonObject, float density) throws JSONException, IllegalArgumentException {
        // Expects {"polygon":[{"lat":..,"lng":..},...]}; a missing key or non-numeric coordinate
        // throws JSONException, which drawDestination catches.
        JSONArray polygon = jsonObject.getJSONArray("polygon");
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < polygon.length(); i++) {
            JSONObject point = polygon.getJSONObject(i);
            points.add(new LatLng(point.getDouble("lat"), point.getDouble("lng")));
        }
        int[] colors = getFenceColors();
        ShapeOptions polygonOption = new ShapeOptions();
        // Stroke width scales with density, e.g. 1.5 × 3.0 = 4.5 px on a density-3 screen.
        polygonOption.addPointList(points)
                .setFillColor(colors[1])
                .setStrokeColor(colors[0])
                .setStrokeWidth(1.5f * density)
                .setZIndex(1.0f)
                .setClickable(true);
        return polygonOption;
    }

    /**
     * build end marker icon
     * including image and text
     */
    private EndMarkerIcon buildEndMarkerIcon(Context context, String text, boolean isNight) {
        View markerLayout = LayoutInflater.from(context).inflate(R.layout.dest_marker_layout, null, false);
        ImageView markerImage = (ImageView) markerLayout.findViewById(R.id.dest_marker_image);
        StrokeTextView markerText = (StrokeTextView) markerLayout.findViewById(R.id.dest_marker_text);

        // The label is hidden for placeholder names and otherwise shortened by textLayout to at
        // most two lines.
        if (!isValidDestName(text)) {
            markerText.setVisibility(View.GONE);
        } else {
            markerText.setVisibility(View.VISIBLE);
            markerText.setText(textLayout.ellipsize(text));
        }

        if (isNight) {
            markerText.setStrokeColor(BLACK);
            markerText.setTextColor(WHITE_TEXT);
        } else {
            markerText.setStrokeColor(WHITE);
            markerText.setTextColor(DARK_TEXT_COLOR);
        }

        BitmapDescriptor2 markerIcon = this.markerIconProvider != null ? this.markerIconProvider : BitmapDescriptorFactory2.fromResource(R.drawable.didinavi_end_marker_icon);

        Bitmap imageBitmap = markerIcon.getBitmap(context);

        markerImage.setImageBitmap(imageBitmap);

        // Measuring with UNSPECIFIED lets the view take its natural size, and layout must run
        // before the view can be drawn into a bitmap.
        markerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerLayout.layout(0, 0, markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight());
        Bitmap contentBitmap = MapUtil.createBitmapFromView(markerLayout, Bitmap.Config.ARGB_8888);

        EndMarkerIcon result = new EndMarkerIcon();
        result.bitmap = contentBitmap;
        if (imageBitmap != null) {
            // anchorY is a fraction of the whole view's height: 0.875 of the image height over the
            // view height, e.g. an 80 px image in a 120 px view gives 70 / 120 ≈ 0.583; without an
            // image the anchor is the middle.
            result.anchorY = 0.875f * imageBitmap.getHeight() / markerLayout.getHeight();
        } else {
            result.anchorY = 0.5f;
        }
        return result;
    }

    /**
     * Rendered marker bitmap plus its vertical anchor fraction; only buildEndMarkerIcon creates
     * it.
     */
    public static class EndMarkerIcon {
        public Bitmap bitmap;
        public float anchorY;

        private EndMarkerIcon() {
        }
    }
}
