/*
 * Holds four settings for data reporting in a mutable object with public fields: a message
 * channel, a user info provider, a direct-upload flag and a log file path. They can be passed
 * straight to the constructor or gathered through the nested builder, whose setters return the
 * builder for chaining. No value is checked, so any reference may be null.
 */
package com.fenrano.api;

import java.io.File;
import java.util.Locale;

/**
 * 数据上报初始化参数.
 */
public class TrackInitParams {

    public MessageChannel dataChannel;

    public UserInfoProvider commonDelegate;

    public boolean directUpload;

    public File bmLogPath;

    public TrackInitParams(MessageChannel dataChannel, UserInfoProvider commonDelegate,
                    boolean directUpload, File bmLogPath) {
        this.dataChannel = dataChannel;
        this.commonDelegate = commonDelegate;
        this.directUpload = directUpload;
        this.bmLogPath = bmLogPath;
    }

    public MessageChannel getDataChannel() {
        return dataChannel;
    }

    public UserInfoProvider getCommonDelegate() {
        return commonDelegate;
    }

    public boolean getDirectUpload() {
        return directUpload;
    }

    public File getBmLogPath() {
        return bmLogPath;
    }

    @Override
    public String toString() {
        // The hex of hashCode, which this class does not override, tells apart separate instances
        // whose fields are equal.
        return String.format(Locale.getDefault(),
                "TrackInitParams@%s{dataChannel=%s, commonDelegate=%s, directUpload=%s, bmLogPath=%s}",
                Integer.toHexString(hashCode()), dataChannel, commonDelegate, directUpload, bmLogPath);
    }

    public static class TrackInitParamsBuilder {
        public MessageChannel dataChannel;

        public UserInfoProvider commonDelegate;

        public boolean directUpload;

        public File bmLogPath;

        public TrackInitParamsBuilder setDataChannel(MessageChannel dataChannel) {
            this.dataChannel = dataChannel;
            return this;
        }

        public TrackInitParamsBuilder setCommonDelegate(UserInfoProvider commonDelegate) {
            this.commonDelegate = commonDelegate;
            return this;
        }

        /**
         * The builder cannot turn the flag back off, and leaving this call out keeps it false.
         */
        public TrackInitParamsBuilder enableDirectUpload() {
            this.directUpload = true;
            return this;
        }

        public TrackInitParamsBuilder setBmLogPath(File bmLogPath) {
            this.bmLogPath = bmLogPath;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current fields, so one builder can
         * produce several.
         */
        public TrackInitParams build() {
            return new TrackInitParams(dataChannel, commonDelegate, directUpload, bmLogPath);
        }
    }
}
