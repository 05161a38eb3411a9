package com.didi.llb_tts_sdk.utils

import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * File helpers of the TTS SDK.
 */
object FileUtils {
    /**
     * Lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    @JvmStatic
    fun calculateMd5(file: File): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { stream ->
                val buffer = ByteArray(8192)
                var read = stream.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = stream.read(buffer)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: IOException) {
            null
        }
    }
}
