/*
 * Mutable pair of route endpoints, each a PlaceInfo, plus free-text origin and destination. The
 * fields are public, so the getters and setters behave the same as direct field access.
 */
package com.fenrano.api;

import java.util.List;

public class RouteEndpoints {
    /**
     * A display name plus alternative names; both stay null until assigned.
     */
    public static class PlaceInfo {
        public String displayName;
        public List<String> aliases;
    }

    public PlaceInfo startPoint;
    public PlaceInfo endPoint;
    public String originText;
    public String destinationText;

    public String getDestinationText() {
        return destinationText;
    }

    public String getOriginText() {
        return originText;
    }

    public PlaceInfo getStartPoint() {
        return startPoint;
    }

    public PlaceInfo getEndPoint() {
        return endPoint;
    }

    public void setStartPoint(PlaceInfo startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(PlaceInfo endPoint) {
        this.endPoint = endPoint;
    }

    public void setDestinationText(String destinationText) {
        this.destinationText = destinationText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

}
