/*
 * Stand-in for the DiDi map-setting SDK's Wire 1.x message ConfInfo
 * (com.didi.map.setting.sdk.business.pb), which no registry serves: the driver's navigation
 * settings as the settings service sends and takes them. Tags follow the field order.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConfInfo extends Message {
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long timestamp;
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public final NaviType naviType;
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean autoNavi;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public final Boolean tripAutoNavi;
    @ProtoField(tag = 5, type = Datatype.ENUM)
    public final NightMode nightmode;
    @ProtoField(tag = 6, type = Datatype.ENUM)
    public final ViewMode viewMode;
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public final Boolean traffic;
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public final Boolean dstGuideLine;
    @ProtoField(tag = 9, type = Datatype.BOOL)
    public final Boolean broadcast;
    @ProtoField(tag = 10, type = Datatype.BOOL)
    public final Boolean lightColumn;
    @ProtoField(tag = 11, type = Datatype.BOOL)
    public final Boolean mjoNavi;
    @ProtoField(tag = 12, type = Datatype.BOOL)
    public final Boolean voiceAssist;
    @ProtoField(tag = 13, type = Datatype.BOOL)
    public final Boolean exploreWay;
    @ProtoField(tag = 14, type = Datatype.INT32)
    public final Integer pathPreferences;
    @ProtoField(tag = 15, type = Datatype.ENUM)
    public final MusicControl musicControl;
    @ProtoField(tag = 16, type = Datatype.BOOL)
    public final Boolean voiceByPhone;
    @ProtoField(tag = 17, type = Datatype.BOOL)
    public final Boolean recordLocation;

    private ConfInfo(Builder builder) {
        this.timestamp = builder.timestamp;
        this.naviType = builder.naviType;
        this.autoNavi = builder.autoNavi;
        this.tripAutoNavi = builder.tripAutoNavi;
        this.nightmode = builder.nightmode;
        this.viewMode = builder.viewMode;
        this.traffic = builder.traffic;
        this.dstGuideLine = builder.dstGuideLine;
        this.broadcast = builder.broadcast;
        this.lightColumn = builder.lightColumn;
        this.mjoNavi = builder.mjoNavi;
        this.voiceAssist = builder.voiceAssist;
        this.exploreWay = builder.exploreWay;
        this.pathPreferences = builder.pathPreferences;
        this.musicControl = builder.musicControl;
        this.voiceByPhone = builder.voiceByPhone;
        this.recordLocation = builder.recordLocation;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<ConfInfo> {
        public Long timestamp;
        public NaviType naviType;
        public Boolean autoNavi;
        public Boolean tripAutoNavi;
        public NightMode nightmode;
        public ViewMode viewMode;
        public Boolean traffic;
        public Boolean dstGuideLine;
        public Boolean broadcast;
        public Boolean lightColumn;
        public Boolean mjoNavi;
        public Boolean voiceAssist;
        public Boolean exploreWay;
        public Integer pathPreferences;
        public MusicControl musicControl;
        public Boolean voiceByPhone;
        public Boolean recordLocation;

        public Builder() {
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder naviType(NaviType naviType) {
            this.naviType = naviType;
            return this;
        }

        public Builder autoNavi(Boolean autoNavi) {
            this.autoNavi = autoNavi;
            return this;
        }

        public Builder tripAutoNavi(Boolean tripAutoNavi) {
            this.tripAutoNavi = tripAutoNavi;
            return this;
        }

        public Builder nightmode(NightMode nightmode) {
            this.nightmode = nightmode;
            return this;
        }

        public Builder viewMode(ViewMode viewMode) {
            this.viewMode = viewMode;
            return this;
        }

        public Builder traffic(Boolean traffic) {
            this.traffic = traffic;
            return this;
        }

        public Builder dstGuideLine(Boolean dstGuideLine) {
            this.dstGuideLine = dstGuideLine;
            return this;
        }

        public Builder broadcast(Boolean broadcast) {
            this.broadcast = broadcast;
            return this;
        }

        public Builder lightColumn(Boolean lightColumn) {
            this.lightColumn = lightColumn;
            return this;
        }

        public Builder mjoNavi(Boolean mjoNavi) {
            this.mjoNavi = mjoNavi;
            return this;
        }

        public Builder voiceAssist(Boolean voiceAssist) {
            this.voiceAssist = voiceAssist;
            return this;
        }

        public Builder exploreWay(Boolean exploreWay) {
            this.exploreWay = exploreWay;
            return this;
        }

        public Builder pathPreferences(Integer pathPreferences) {
            this.pathPreferences = pathPreferences;
            return this;
        }

        public Builder musicControl(MusicControl musicControl) {
            this.musicControl = musicControl;
            return this;
        }

        public Builder voiceByPhone(Boolean voiceByPhone) {
            this.voiceByPhone = voiceByPhone;
            return this;
        }

        public Builder recordLocation(Boolean recordLocation) {
            this.recordLocation = recordLocation;
            return this;
        }

        @Override
        public ConfInfo build() {
            return new ConfInfo(this);
        }
    }
}
