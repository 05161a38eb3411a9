/*
 * Keeps a key-to-MD5 map in memory, backed by a JSON file that is read once at construction and
 * fully rewritten after every put, remove or clear. Every access takes one ReentrantLock, so file
 * writes never overlap with each other or with reads of the map.
 */
package com.didi.llb_tts_sdk.utils

import org.json.JSONObject
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DownloadMd5Store(private val storeFile: File) {

    private val lock = ReentrantLock()
    private var cache: MutableMap<String, String> = mutableMapOf()

    init {
        loadFromDisk()
    }

    private fun loadFromDisk() {
        lock.withLock {
            if (!storeFile.exists()) return
            try {
                val obj = JSONObject(storeFile.readText())
                cache.clear()
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    cache[key] = obj.getString(key)
                }
            } catch (e: Exception) {
                // A corrupt file, or one with a non-string value, leaves an empty map; the file
                // itself stays as it is until the next write replaces it.
                cache.clear()
            }
        }
    }

    private fun persist() {
        storeFile.parentFile?.mkdirs()
        val json = JSONObject(cache)
        storeFile.writeText(json.toString())
    }

    fun put(key: String, md5: String) {
        lock.withLock {
            cache[key] = md5
            persist()
        }
    }

    fun get(key: String): String? = lock.withLock { cache[key] }

    fun contains(key: String): Boolean = lock.withLock { cache.containsKey(key) }

    fun remove(key: String) {
        lock.withLock {
            cache.remove(key)
            persist()
        }
    }

    fun clear() {
        lock.withLock {
            cache.clear()
            persist()
        }
    }

    /**
     * An unknown key yields null, which never equals a String, so verify returns false.
     */
    fun verify(key: String, actualMd5: String): Boolean = lock.withLock {
        cache[key] == actualMd5
    }
}
