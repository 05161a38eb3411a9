/*
 * Exposes one shared ITtsSdk: a TtsSdkImpl created by a synchronized lazy on the first getInstance
 * call.
 */
package com.didi.llb_tts_sdk

import com.fenrano.api.TtsSdkImpl
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * TTS初始化类
 */
class TTSSdk {
    companion object {

        private val impl: ITtsSdk by lazy { TtsSdkImpl() }

        @JvmStatic
        @JvmName("getInstance")
        fun getInstance(): ITtsSdk {
            return impl
        }
    }
}
