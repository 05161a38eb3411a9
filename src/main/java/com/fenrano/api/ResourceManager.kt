package com.fenrano.api

import android.content.Context
import com.didi.llb_tts_sdk.DownloadCallback
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The four files a speaker model consists of. */
internal val MODEL_FILES = listOf("yunlv.ifxmodel", "tts.ifxmodel", "resource.dat", "vocoder.ifxmodel")

/**
 * True when every file of the model name is present under filesDir/llab_tts/name.
 */
internal fun checkResources(manager: ResourceManager, name: String): Boolean =
    MODEL_FILES.all { File(manager.modelDir(name), it).exists() }

/**
 * Asks the TTS service for speaker models and downloads them into filesDir/llab_tts/<name>.
 */
class ResourceManager(private val context: Context) {

    fun modelDir(name: String): File = File(context.filesDir, "llab_tts/$name")

    /** The model info (SpeakModel JSON) of a speaker for this engine version, or null. */
    suspend fun fetchModelInfo(modelName: String, version: String): String? =
        post(ServiceUrls.modelInfoUrl(), JSONObject().put("speaker", modelName).put("version", version))

    /** The list of speakers (ModelsData JSON) for this engine version, or null. */
    suspend fun fetchModelList(version: String): String? =
        post(ServiceUrls.modelListUrl(), JSONObject().put("version", version))

    @Suppress("UNCHECKED_CAST")
    private suspend fun post(url: String, body: JSONObject): String? {
        val poster = JsonPoster(body.toString(), url, emptyMap(), null) as suspend CoroutineScope.() -> HttpResponse?
        return withContext(Dispatchers.IO, poster)?.body
    }

    /**
     * Downloads the model archive, checks it against md5 and unpacks it into the model's folder.
     */
    suspend fun download(url: String, md5: String, modelName: String, callback: DownloadCallback) {
        val dir = modelDir(modelName)
        val archive = File(dir.parentFile, "$modelName.zip")
        archive.parentFile?.mkdirs()
        var failed = false
        ModelDownloader().downloadModel(TtsResourceInfo(url, md5), archive, object : DownloadCallback {
            override fun success(file: File) {}

            override fun failed(code: Int) {
                failed = true
                callback.failed(code)
            }

            override fun progress(percent: Int) {
                callback.progress(percent)
            }
        })
        if (failed) return
        val unpacked = withContext(Dispatchers.IO) {
            try {
                unzip(archive, dir)
                true
            } catch (e: Exception) {
                false
            } finally {
                archive.delete()
            }
        }
        if (unpacked) {
            callback.success(dir)
        } else {
            callback.failed(NavigationError.factory.create(ErrorCode.MODEL_FILE_CORRUPTED, null).code)
        }
    }

    private fun unzip(archive: File, dir: File) {
        dir.mkdirs()
        ZipInputStream(archive.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(dir, File(entry.name).name)
                if (!entry.isDirectory) {
                    FileOutputStream(target).use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
