// Stand-in for the DMap navigation SDK's TTS play data (not in the repository): a text to speak, or a list of such data.
package com.fenrano.api.nav.tts;

import java.io.File;
import java.util.List;

public class PlayData {
    public enum DataType {
        DATA_TYPE_TXT, DATA_TYPE_BYTE, DATA_TYPE_RAW, DATA_TYPE_FILE, DATA_TYPE_LIST
    }

    private final DataType type;
    private String text;
    private byte[] voice;
    private int rawId;
    private File file;
    private List<PlayData> mList;
    private String voiceId = "";

    public PlayData(String text) {
        this.type = DataType.DATA_TYPE_TXT;
        this.text = text;
    }

    public PlayData(List<PlayData> list) {
        this.type = DataType.DATA_TYPE_LIST;
        this.mList = list;
    }

    public PlayData(List<PlayData> list, String packageId) {
        this(list);
        this.voiceId = packageId;
    }

    public DataType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public byte[] getVoice() {
        return voice;
    }

    public int getRawId() {
        return rawId;
    }

    public File getFile() {
        return file;
    }

    public List<PlayData> getmList() {
        return mList;
    }

    public String getVoiceId() {
        return voiceId;
    }
}
