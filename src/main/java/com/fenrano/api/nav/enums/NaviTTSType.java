package com.fenrano.api.nav.enums;

/**
 * 语音播报类型
 */
public final class NaviTTSType {
    /**
     * 普通播报类型
     */
    public final static int NAVIINFO_TEXT = 1;

    /**
     * 运行开始引导类型
     */
    public final static int NAVI_START_TEXT = 2;

    /**
     * 到达目的地播报类型
     */
    public final static int NAVI_END_TEXT = 3;

    /**
     * 端上自定义tts请求
     */
    public final static int CUSTOM_TTS_TEXT = 4;

    /**
     * 打断当前tts
     */
    public final static int INTERRUPT_CURRENT = 5;

    /**
     * 偏航播报类型
     */
    public final static int NAVI_YAW = 6;
}
