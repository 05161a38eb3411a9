/*
 * Plain holder of public fields for one voice prompt: its text, raw audio bytes with related size
 * fields, playback settings, priority handling and a timestamp, with no behaviour of its own.
 */
package com.fenrano.api;

public class VoiceBroadcastInfo {

    public String eventId;
    public String text;
    public long voiceDataOff;
    public long voiceDataLen;
    public byte[] mp3Data;
    public int voiceSampleRate;
    public int voiceType;
    public int voiceSource;
    public int voiceDuration;
    public int priority;
    public boolean isIncreasePriority;
    public int modifyMode;
    public long voiceTimestamp;
    public int type;
    public int subType;
}
