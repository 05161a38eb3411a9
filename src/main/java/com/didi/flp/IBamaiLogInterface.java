package com.didi.flp;

/**
 * Where the fused location provider writes its log lines.
 */
public interface IBamaiLogInterface {
    void log(String s);

    void forceLog(String s);

    void logForUploadUGC(String s);
}
