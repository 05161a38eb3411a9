/*
 * Requests and releases transient audio focus for speech playback, using AudioFocusRequest on API
 * 26+ and the stream-based call below it, and forwards focus changes to the supplied listener. Two
 * flags are kept: hasFocus tracks current ownership as grants and callbacks update it, while
 * focusRequested records that a granted request is still registered, so abandonFocus knows whether
 * to call the platform. release abandons focus and then drops the cached request.
 */
package com.didi.llb_tts_sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [AudioFocusManager] 封装 Android 焦点申请与释放所需的平台差异。
 * 它为调用方提供简洁的请求 / 释放接口，并把 AudioFocus 的结果映射到
 * 回调方法上，供上层执行播放暂停、音量降低等动作。
 */
@Suppress("DEPRECATION")
internal class AudioFocusManager(
    context: Context,
    private val listener: FocusChangeListener,
) {

    private val appContext = context.applicationContext
    private val audioManager =
        appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Set on a grant and on AUDIOFOCUS_GAIN, cleared on loss, transient loss and abandon; a duck
     * leaves it unchanged.
     */
    private val hasFocus = AtomicBoolean(false)
    private val focusRequested = AtomicBoolean(false)
    private val internalListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                hasFocus.set(true)
                listener.onFocusGain()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                hasFocus.set(false)
                listener.onFocusLoss()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                hasFocus.set(false)
                listener.onFocusLossTransient()
            }
            // Ducking keeps ownership, so hasFocus is not cleared here; the listener decides
            // whether to lower the volume.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                listener.onFocusDuck()
            }
        }
    }

    /**
     * Built on the first API 26+ request and reused, so abandonAudioFocusRequest receives the same
     * object that was registered; release sets it back to null.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * 请求音频焦点
     */
    @MainThread
    fun requestFocus(): Boolean {
        // Repeat calls return early while focus is held; after a loss reported through the
        // callback, the next call asks the platform again.
        if (hasFocus.get()) return true
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestFocusO() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            requestFocusLegacy() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        hasFocus.set(granted)
        if (granted) focusRequested.set(true)
        return granted
    }

    /**
     * 释放音频焦点
     */
    @MainThread
    fun abandonFocus() {
        // Returns without calling the platform when no granted request is outstanding; a loss
        // reported through the callback still leaves the request registered.
        if (!focusRequested.get()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(internalListener)
        }
        hasFocus.set(false)
        focusRequested.set(false)
    }

    fun hasFocus(): Boolean = hasFocus.get()

    fun release() {
        abandonFocus()
        audioFocusRequest = null
    }

    /**
     * 使用`AudioFocusRequest`实现焦点申请
     */
    @SuppressLint("NewApi")
    private fun requestFocusO(): Int {
        if (audioFocusRequest == null) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            // Asks for transient gain with speech attributes and without delayed gain, so only an
            // immediate grant counts in requestFocus; callbacks are delivered on the main looper.
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(
                    internalListener,
                    Handler(Looper.getMainLooper())
                )
                .build()
        }
        return audioManager.requestAudioFocus(audioFocusRequest!!)
    }

    /**
     * [AudioFocusRequest]在`8.0`之后支持，低版本使用旧接口
     */
    private fun requestFocusLegacy(): Int {
        // Asks for permanent gain on the music stream; focus changes go to the same internal
        // listener.
        return audioManager.requestAudioFocus(
            internalListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN,
        )
    }
}
