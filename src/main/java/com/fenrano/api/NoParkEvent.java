/*
 * Holds one no-park event along a route: its state and flash state, two text lines, start, end and
 * icon positions with their index and rate values, and event, route and link ids. Instances come
 * only from Builder.build, which copies the builder's fields in through the public static setters.
 * Those setters and the public fields stay open, so an event can still change after it is built.
 * Nothing checks values against the STATE_ and FLASH_ constants, and fields the builder never set
 * keep Java defaults.
 */
package com.fenrano.api;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {
    /**
     * Values intended for flashState; the field itself accepts any int.
     */
    public static final int FLASH_NONE = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_BLINK = 2;
    public static final int FLASH_STEADY = 3;

    /**
     * Values intended for state. With no withState call, state stays 0, which equals STATE_IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_HIDDEN = 2;
    public static final int STATE_EXPIRED = 3;
    public static final int STATE_ERROR = 4;
    /**
     * 是否强制刷新
     */
    public boolean forceUpdate;
    public int state;
    public int flashState;
    @Nullable
    public String topContent;
    @Nullable
    public String bottomContent;
    @Nullable
    public LatLng startPos;
    /**
     * Index and rate fields default to 0 when the builder leaves them unset, so an explicit 0
     * cannot be told apart from a missing value.
     */
    public int startCoorIdx;
    public float startOffsetRate;
    @Nullable
    public LatLng endPos;
    public int endCoorIdx;
    public float endOffsetRate;
    public LatLng iconPos;
    public int iconCoorIdx;
    public int eventId;
    /**
     * routeId and linkId are long while eventId is int; the builder and setters keep the same
     * widths.
     */
    public long routeId;
    public long linkId;

    /**
     * Getters return the fields directly; LatLng values are the very objects the builder held.
     */
    public int getState() {
        return state;
    }

    @Nullable
    public String getTopContent() {
        return topContent;
    }

    @Nullable
    public String getBottomContent() {
        return bottomContent;
    }

    @Nullable
    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public float getStartOffsetRate() {
        return startOffsetRate;
    }

    @Nullable
    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public float getEndOffsetRate() {
        return endOffsetRate;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public int getFlashState() {
        return flashState;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }


    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Meant for logging; a null text prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "NoParkEvent{"
                + "state=" + state
                + ", flashState=" + flashState
                + ", topContent='" + topContent + '\''
                + ", bottomContent='" + bottomContent + '\''
                + ", startPos=" + startPos
                + ", startCoorIdx=" + startCoorIdx
                + ", endPos=" + endPos
                + ", endCoorIdx=" + endCoorIdx
                + ", iconCoorIdx=" + iconCoorIdx
                + ", iconPos=" + iconPos
                + ", eventId=" + eventId
                + ", routeId=" + routeId
                + ", linkId=" + linkId
                + ", forceUpdate=" + forceUpdate
                + '}';
    }


    /**
     * Private, so outside code can create an event only through Builder, which as a nested class
     * may call it.
     */
    private NoParkEvent() {
    }


    /**
     * Mutable builder with public fields. Each with method sets one field and returns this for
     * chaining. build can be called repeatedly, each call yielding a fresh event from the current
     * values.
     */
    public static class Builder {
        /**
         * Unset fields keep Java defaults: 0 for ints and rates, 0L for ids, null for texts and
         * positions, and false for forceUpdate.
         */
        public int state;
        public int flashState;
        @Nullable
        public String topContent;
        @Nullable
        public String bottomContent;
        @Nullable
        public LatLng startPos;
        public int startCoorIdx;
        public float startOffsetRate;
        @Nullable
        public LatLng endPos;
        public int endCoorIdx;
        public float endOffsetRate;
        public LatLng iconPos;
        public int iconCoorIdx;
        public int eventId;
        public long routeId;
        public long linkId;
        public boolean forceUpdate;

        /**
         * Stores the value without range checks, so numbers outside the STATE_ constants pass
         * straight through.
         */
        public Builder withState(int state) {
            this.state = state;
            return this;
        }

        /**
         * Works like withState, with the FLASH_ constants as the intended values.
         */
        public Builder withFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        /**
         * Null is accepted and reaches the event unchanged.
         */
        public Builder withTopContent(@Nullable String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder withBottomContent(@Nullable String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        /**
         * Stores the reference itself, so the event built later points at the same LatLng object.
         */
        public Builder withStartPos(@Nullable LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder withStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        /**
         * Stored as passed with no bound check; withEndOffsetRate behaves the same.
         */
        public Builder withStartOffsetRate(float startOffsetRate) {
            this.startOffsetRate = startOffsetRate;
            return this;
        }

        public Builder withEndPos(@Nullable LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder withEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder withEndOffsetRate(float endOffsetRate) {
            this.endOffsetRate = endOffsetRate;
            return this;
        }

        public Builder withIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder withIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder withEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder withRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder withLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder withForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        /**
         * Creates a new event and copies every builder field into it through the static setters.
         * Each setter writes a distinct field, so the order of these calls does not matter.
         */
        public NoParkEvent build() {
            NoParkEvent anEvent = new NoParkEvent();
            setState(anEvent, state);
            setTopContent(anEvent, topContent);
            setBottomContent(anEvent, bottomContent);
            setStartPos(anEvent, startPos);
            setStartCoorIdx(anEvent, startCoorIdx);
            setStartOffsetRate(anEvent, startOffsetRate);
            setEndPos(anEvent, endPos);
            setEndCoorIdx(anEvent, endCoorIdx);
            setEndOffsetRate(anEvent, endOffsetRate);
            setIconPos(anEvent, iconPos);
            setIconCoorIdx(anEvent, iconCoorIdx);
            setFlashState(anEvent, flashState);
            setEventId(anEvent, eventId);
            setRouteId(anEvent, routeId);
            setLinkId(anEvent, linkId);
            setForceUpdate(anEvent, forceUpdate);
            return anEvent;
        }
    }


    /**
     * Each static setter writes one field of instance and returns the value it was given, so a
     * call can also serve as an expression. A null instance throws NullPointerException.
     */
    public static int setState(NoParkEvent instance, int state) {
        instance.state = state;
        return state;
    }

    public static String setTopContent(NoParkEvent instance, String topContent) {
        instance.topContent = topContent;
        return topContent;
    }

    public static String setBottomContent(NoParkEvent instance, String bottomContent) {
        instance.bottomContent = bottomContent;
        return bottomContent;
    }

    public static LatLng setStartPos(NoParkEvent instance, LatLng startPos) {
        instance.startPos = startPos;
        return startPos;
    }

    public static int setStartCoorIdx(NoParkEvent instance, int startCoorIdx) {
        instance.startCoorIdx = startCoorIdx;
        return startCoorIdx;
    }

    public static float setStartOffsetRate(NoParkEvent instance, float startOffsetRate) {
        instance.startOffsetRate = startOffsetRate;
        return startOffsetRate;
    }

    public static LatLng setEndPos(NoParkEvent instance, LatLng endPos) {
        instance.endPos = endPos;
        return endPos;
    }

    public static int setEndCoorIdx(NoParkEvent instance, int endCoorIdx) {
        instance.endCoorIdx = endCoorIdx;
        return endCoorIdx;
    }

    public static float setEndOffsetRate(NoParkEvent instance, float endOffsetRate) {
        instance.endOffsetRate = endOffsetRate;
        return endOffsetRate;
    }

    public static LatLng setIconPos(NoParkEvent instance, LatLng iconPos) {
        instance.iconPos = iconPos;
        return iconPos;
    }

    public static int setIconCoorIdx(NoParkEvent instance, int iconCoorIdx) {
        instance.iconCoorIdx = iconCoorIdx;
        return iconCoorIdx;
    }

    public static int setFlashState(NoParkEvent instance, int flashState) {
        instance.flashState = flashState;
        return flashState;
    }

    public static int setEventId(NoParkEvent instance, int eventId) {
        instance.eventId = eventId;
        return eventId;
    }

    public static long setRouteId(NoParkEvent instance, long routeId) {
        instance.routeId = routeId;
        return routeId;
    }

    /**
     * Called by build with the builder's linkId. Because it is public, callers can also update
     * linkId on an existing event.
     */
    public static long setLinkId(NoParkEvent instance, long linkId) {
        instance.linkId = linkId;
        return linkId;
    }

    public static boolean setForceUpdate(NoParkEvent instance, boolean forceUpdate) {
        instance.forceUpdate = forceUpdate;
        return forceUpdate;
    }

}
