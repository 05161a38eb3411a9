// Stand-in for the DMap navigation SDK's text-to-speech item (not in the repository): what the engine asks to be
// spoken, its sound type and its tag.
package com.fenrano.api;

public class TtsInfo {
    public int type;
    public String text;
    public String textTag;

    @Override
    public String toString() {
        return "TtsInfo{" + type + ", " + text + ", " + textTag + "}";
    }
}
