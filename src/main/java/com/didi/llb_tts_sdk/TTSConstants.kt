/*
 * Holds the parameter key strings and default values for the TTS SDK. @JvmField makes each one a
 * plain static field for Java callers instead of a getter.
 */
package com.didi.llb_tts_sdk

import kotlin.jvm.JvmField

object TTSConstants {

    /**
     * 本地声音SpeakerID的key值
     */
    @JvmField
    val TTS_LOCAL_MODEL_NAME = "tts_local_speaker"

    /**
     * 是否接受导航数据自动播报
     */
    @JvmField
    val TTS_IS_AUTO_SPEAK = "tts_auto_speak"

    /**
     * 合成方式
     */
    @JvmField
    val TTS_SYNTH_MODE = "tts_synth_model"
    /**
     * These are the allowed values for the TTS_SYNTH_MODE key: 0 means local, 1 means net, and 2
     * means mix.
     */
    @JvmField
    val TTS_SYNTH_MODE_LOCAL = 0
    @JvmField
    val TTS_SYNTH_MODE_NET = 1
    @JvmField
    val TTS_SYNTH_MODE_MIX = 2

    /**
     * 是否合成backup
     */
    @JvmField
    val TTS_IS_SYNTH_BACKUP = "tts_is_synth_backup"

    /**
     * token
     */
    @JvmField
    val TTS_TOKEN = "tts_token"

    /**
     * 在线声音
     */
    @JvmField
    val TTS_ONLINE_SPEAKER = "tts_online_speaker"

    /**
     * 网络超时
     */
    @JvmField
    val TTS_CONNECT_TIMEOUT_MS = "tts_connect_timeout_ms"
    @JvmField
    val TTS_READ_TIMEOUT_MS = "tts_read_timeout_ms"

    /**
     * 合成速度
     */
    @JvmField
    val TTS_SYNTH_SPEED = "tts_sync_speed"

    /**
     * 合成音量
     */
    @JvmField
    val TTS_SYNTH_VOLUME = "tts_sync_volume"


    /**
     * These defaults are in milliseconds. EnginParams uses them for connectTimeout and
     * readTimeout.
     */
    @JvmField
    val TTS_CONNECT_TIMEOUT_MS_DEFAULT = 5_000L

    @JvmField
    val TTS_READ_TIMEOUT_MS_DEFAULT = 5_000L


    /**
     * Default speed and volume values, paired with the TTS_SYNTH_SPEED and TTS_SYNTH_VOLUME keys.
     */
    @JvmField
    val TTS_SYNTH_SPEED_DEFAULT = 110

    @JvmField
    val TTS_SYNTH_VOLUME_DEFAULT = 150
}
