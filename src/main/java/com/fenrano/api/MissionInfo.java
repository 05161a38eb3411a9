/*
 * Describes one mission shown on the map: its id, type, title, picture address, shape type and
 * route id. It also holds the geo points of its route and of highlighted parts, and the buttons
 * offered with it. MissionButton holds each button's title, picture address, type and value. Every
 * field is public and also reachable through plain getters and setters, so any holder of the
 * object can change it.
 */
package com.fenrano.api;

import com.didi.map.core.point.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MissionInfo {

    /**
     * A button's type and value are longs that default to 0. Its title and picture address stay
     * null until set.
     */
    public static class MissionButton {
        public String buttonTitle;
        public long buttonType;
        public long buttonValue;
        public String buttonPicUrl;

        /**
         * 按钮icon地址
         */
        public String getButtonPicUrl() {
            return buttonPicUrl;
        }

        /**
         * 按钮文描
         */
        public String getButtonTitle() {
            return buttonTitle;
        }

        /**
         * 按钮样式类型
         */
        public long getButtonType() {
            return buttonType;
        }

        /**
         * 按钮取值
         */
        public long getButtonValue() {
            return buttonValue;
        }

        public void setButtonPicUrl(String buttonPicUrl) {
            this.buttonPicUrl = buttonPicUrl;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public void setButtonType(long buttonType) {
            this.buttonType = buttonType;
        }

        public void setButtonValue(long buttonValue) {
            this.buttonValue = buttonValue;
        }
    }

    public long missionId;
    public long missionType;
    public String missionTitle;
    public String missionPicUrl;
    public long shapeType;
    public long routeId;
    /**
     * The three lists start empty rather than null, so a fresh mission can be iterated at once.
     * The getters return these live lists, so adding through a getter changes the mission.
     */
    public List<GeoPoint> routePoints = new ArrayList<>();
    public List<GeoPoint> highlightPoints = new ArrayList<>();
    public List<MissionButton> buttons = new ArrayList<>();

    public List<GeoPoint> getRoutePoints() {
        return routePoints;
    }

    public List<GeoPoint> getHighlightPoints() {
        return highlightPoints;
    }

    public List<MissionButton> getButtons() {
        return buttons;
    }

    public long getMissionId() {
        return missionId;
    }

    /**
     * 任务引导图地址
     */
    public String getMissionPicUrl() {
        return missionPicUrl;
    }

    /**
     * 任务文案
     */
    public String getMissionTitle() {
        return missionTitle;
    }

    /**
     * 任务类型
     */
    public long getMissionType() {
        return missionType;
    }

    public long getRouteId() {
        return routeId;
    }

    /**
     * 图形类型
     */
    public long getShapeType() {
        return shapeType;
    }

    public void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    public void setMissionPicUrl(String missionPicUrl) {
        this.missionPicUrl = missionPicUrl;
    }

    public void setMissionTitle(String missionTitle) {
        this.missionTitle = missionTitle;
    }

    public void setMissionType(long missionType) {
        this.missionType = missionType;
    }

    /**
     * The list setters replace the reference with no copy and no null check. Passing null undoes
     * the empty-list default, and a caller's list passed in is shared from then on.
     */
    public void setRoutePoints(List<GeoPoint> routePoints) {
        this.routePoints = routePoints;
    }

    public void setHighlightPoints(List<GeoPoint> highlightPoints) {
        this.highlightPoints = highlightPoints;
    }

    public void setButtons(List<MissionButton> buttons) {
        this.buttons = buttons;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setShapeType(long shapeType) {
        this.shapeType = shapeType;
    }
}
