/*
 * Holds the data for one avoidance item along a navigation route: an icon with a type code,
 * position, angle and hint, a list of area points, label text, an image URL, region style strings,
 * and the route and icon ids. All fields are public and set directly, since the class has no
 * constructor logic. isAOI and newStyle derive flags from explainType and drawingtype. toString
 * renders every field in one string.
 */
package com.didi.map.base.bubble.outroute;

import androidx.annotation.Keep;

import com.didi.map.outer.model.LatLng;

import java.util.List;

@Keep
public class NavRouteAvoidInterInfo {

    /**
     * Icon type code constants; 0 is the no-icon value, and the Chinese comments name the kind for
     * each code below.
     */
    public final static int ICON_TYPE_NONE = 0;

    /**
     * 限行
     */
    public final static int ICON_TYPE_Restrict = 1;

    /**
     * 拥堵
     */
    public final static int ICON_TYPE_Jam = 2;

    /**
     * 封闭
     */
    public final static int ICON_TYPE_Close = 3;

    /**
     * 管制
     */

    public final static int ICON_TYPE_Control = 5;

    /**
     * 施工
     */
    public final static int ICON_TYPE_Roadwork = 6;
    /**
     * 规范
     */
    public final static int ICON_TYPE_Rule = 7;

    /**
     * 事故
     */
    public final static int ICON_TYPE_Accident = 8;

    /**
     * 禁止向右
     */
    public final static int ICON_TYPE_NO_Right = 9;


    /**
     * 禁止向左
     */
    public final static int ICON_TYPE_NO_Left = 10;

    /**
     * 禁止掉头
     */
    public final static int ICON_TYPE_NO_Uturn = 11;


    /**
     * 禁止直行
     */
    public final static int ICON_TYPE_NO_Straight = 12;
    /**
     * 窄路
     */
    public final static int ICON_TYPE_Narrow = 13;

    /**
     * 道路颠簸
     */

    public final static int ICON_TYPE_Jolt = 14;
    /**
     * 积水
     */
    public final static int ICON_TYPE_Plash = 15;

    /**
     * 此路通行
     */
    public final static int ICON_TYPE_WillNormal = 16;

    /**
     * 轮渡
     */
    public final static int ICON_TYPE_Ferry = 17;

    /**
     * 冰雪路面
     */
    public final static int ICON_TYPE_SNOW = 18;


    public float angle;
    public String iconHint;
    public List<LatLng> geos; // 点区域
    public String imgUrl;
    public String labelTitle;
    public List<String> labelDesc;
    @Keep
    public int explainType; //1-aoi
    /**
     * May be null; newStyle treats null the same as any type other than OverallDetour.
     */
    public DrawingType drawingtype;

    @Override
    public String toString() {
        // Also prints the fields declared after the nested types, such as iconId, show and
        // routeId.
        return "NavRouteAvoidInterInfo{" +
                "iconId=" + iconId +
                ", iconType=" + iconType +
                ", iconPosition=" + iconPosition +
                ", iconHint='" + iconHint + '\'' +
                ", geos=" + geos +
                ", imgUrl='" + imgUrl + '\'' +
                ", labelTitle='" + labelTitle + '\'' +
                ", labelDesc=" + labelDesc +
                ", locDescription='" + locDescription + '\'' +
                ", explainType=" + explainType +
                ", show=" + show +
                ", angle=" + angle +
                ", drawingtype=" + drawingtype +
                ", routeId=" + routeId +
                '}';
    }

    public enum DrawingType {
        Normal,
        NoPassing,
        NotRecommend,
        OverallDetour
    }

    public boolean isAOI() {
        // Any explainType other than 1, including the default 0, gives false.
        return 1 == explainType;
    }

    /**
     * 是否新样式回显信息
     */
    public boolean newStyle() {
        // True only for OverallDetour; null and the other three enum values give false.
        if (null != drawingtype &&
                DrawingType.OverallDetour == drawingtype) {
            return true;
        }
        return false;
    }

    /**
     * Region style for the item; the colors and width stay raw strings, and nothing here parses
     * them.
     */
    public static class ShowParams {
        public String fillColor;//region面填充颜色
        public String strokeColor;//region线颜色
        public String strokeWidth;//线的宽度

        @Override
        public String toString() {
            return "ShowParams{" +
                    "fillColor='" + fillColor + '\'' +
                    ", strokeColor='" + strokeColor + '\'' +
                    ", strokeWidth='" + strokeWidth + '\'' +
                    '}';
        }
    }

    public ShowParams show;
    public long iconId;
    public long routeId;
    public LatLng iconPosition;
    public int iconType;
    public String locDescription;
}
