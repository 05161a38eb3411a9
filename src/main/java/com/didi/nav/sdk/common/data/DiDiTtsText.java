/*
 * Describes one text-to-speech request: the text, an optional audio path or in-memory MP3 slice,
 * event and voice ids, type codes and a priority flag. Each longer constructor fills a wider set
 * of fields and then derives openSDKOutType from the priority flag and the type, with the type
 * overriding the flag. Fields not passed stay at Java defaults, so a text-only instance has type 0
 * and openSDKOutType 0. setText is the only setter; the other fields are public.
 */
package com.didi.nav.sdk.common.data;

import androidx.annotation.NonNull;

public class DiDiTtsText {
    /**
     * These values also serve as the results of the openSDKOutType derivation.
     */
    public static final int NAVIINFO_TEXT = 1;
    public static final int NAVI_START_TEXT = 2;
    public static final int NAVI_END_TEXT = 3;
    public static final int CUSTOM_TTS_TEXT = 4;
    //导航打断 ,比如暂停导航,或者是切换了到其他导航,不需要关闭数字人电子嘴,需要和打断状态做区别
    public static final int INTERRUPT_CURRENT = 5;
    //导航偏航的语音
    public static final int NAVI_YAW = 6;
    public String text;
    public String path;
    public String eventId;
    public String voiceId;
    public int type;
    public int voiceType;
    public int subType;
    public byte[] mp3Data;
    public int modifyMode;
    public long voiceDataOff;
    public long voiceDataLen;

    public boolean isIncreasePriority;
    /**
     * 表示给底层传入OPEN_SDK_OUT时应该使用的类型
     */
    public int openSDKOutType;

    public DiDiTtsText(String text) {
        this.text = text;
    }

    /**
     * isIncreasePriority is still false here, so openSDKOutType starts as NAVIINFO_TEXT. Type 11
     * then maps to NAVI_END_TEXT and type 8 to NAVI_START_TEXT; any other type keeps
     * NAVIINFO_TEXT.
     */
    public DiDiTtsText(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        openSDKOutType = isIncreasePriority ? INTERRUPT_CURRENT : NAVIINFO_TEXT;
        if (this.type == 11) {
            openSDKOutType = NAVI_END_TEXT;
        } else if (this.type == 8) {
            openSDKOutType = NAVI_START_TEXT;
        }
    }

    public DiDiTtsText(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        openSDKOutType = isIncreasePriority ? INTERRUPT_CURRENT : NAVIINFO_TEXT;
        if (this.type == 11) {
            openSDKOutType = NAVI_END_TEXT;
        } else if (this.type == 8) {
            openSDKOutType = NAVI_START_TEXT;
        }
    }

    /**
     * Uses the same derivation as the shorter constructors. mp3Data is stored by reference, so
     * later changes to the caller's array are seen here.
     */
    public DiDiTtsText(int type, String text, String path, String eventId, int voiceType, int subtype, byte[] mp3Data, int modifyMode, long voiceDataOff, long voiceDataLen) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subType = subtype;
        this.mp3Data = mp3Data;
        this.modifyMode = modifyMode;
        this.voiceDataOff = voiceDataOff;
        this.voiceDataLen = voiceDataLen;
        openSDKOutType = isIncreasePriority ? INTERRUPT_CURRENT : NAVIINFO_TEXT;
        if (this.type == 11) {
            openSDKOutType = NAVI_END_TEXT;
        } else if (this.type == 8) {
            openSDKOutType = NAVI_START_TEXT;
        }
    }

    /**
     * Only this constructor sets isIncreasePriority before the derivation. With increasePriority
     * true and type 8 the result is NAVI_START_TEXT; with true and type 3 it is INTERRUPT_CURRENT;
     * with false and type 11 it is NAVI_END_TEXT.
     */
    public DiDiTtsText(int type, String text, String path, String eventId,
                       int voiceType, int subtype, byte[] mp3Data, int modifyMode,
                       long voiceDataOff, long voiceDataLen, boolean increasePriority,
                       String voiceId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subType = subtype;
        this.mp3Data = mp3Data;
        this.modifyMode = modifyMode;
        this.voiceDataOff = voiceDataOff;
        this.voiceDataLen = voiceDataLen;
        this.isIncreasePriority = increasePriority;
        this.voiceId = voiceId;
        openSDKOutType = isIncreasePriority ? INTERRUPT_CURRENT : NAVIINFO_TEXT;
        if (this.type == 11) {
            openSDKOutType = NAVI_END_TEXT;
        } else if (this.type == 8) {
            openSDKOutType = NAVI_START_TEXT;
        }
    }

    public String getEventId() {
        return eventId;
    }

    public String getPath() {
        return path;
    }

    public int getSubType() {
        return subType;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    @NonNull
    @Override
    public String toString() {
        // Omits mp3Data, the voice data offset and length, voiceId, modifyMode and the priority
        // fields.
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ", subtype=" + subType + ")";
    }

    public void setText(String text) {
        this.text = text;
    }
}
