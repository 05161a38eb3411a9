package com.fenrano.api;

/**
 * 语音播报
 */
public class NaviVoiceInfo {
    /**
     * type
     */
    public int type;

    /**
     * subType
     */
    public int subType;

    /**
     * priority
     */
    public int priority;

    /**
     * text
     */
    public String text;

    /**
     * textTag
     */
    public String textTag;

    /**
     * mp3Data
     */
    public byte[] mp3Data;

    /**
     * broadcastKind
     */
    public int broadcastKind;

    /**
     * speakMode
     */
    public int speakMode;

    /**
     * voiceDataOff
     */
    public long voiceDataOff;

    /**
     * voiceDataLen
     */
    public long voiceDataLen;

    /**
     * voiceType
     */
    public int voiceType;

    /**
     * isIncreasePriority
     */
    public boolean isIncreasePriority;

    /**
     * timeStamp
     */
    public long timeStamp;

    /**
     * repeatCount
     */
    public int repeatCount;

    /**
     * eventId
     */
    public String eventId;

    /**
     * modifyMode
     */
    public int modifyMode;
}
