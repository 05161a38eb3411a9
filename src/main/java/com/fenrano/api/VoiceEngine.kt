/*
 * Runs a text-to-speech engine on top of AbstractTtsEngine. prepare checks for four model files
 * under filesDir/llab_tts/<resourceName> and downloads them if they are missing. init then
 * authenticates and loads the engine from those files. Flags shared with the base class set the
 * order: autoSpeakEnabled blocks a second prepare while one runs, starting lets init proceed,
 * paused guards a running init, and synthesizing gates toRequestKey. resourceManager is lateinit
 * and set only in prepare, so downloadResource and loadModel throw if called first.
 */
package com.fenrano.api

import com.android.project.ui.main.util.GsonUtil
import com.didi.llb_tts_sdk.DownloadCallback
import com.didi.llb_tts_sdk.InitCallback
import com.didi.llb_tts_sdk.ModelCallback
import com.didi.llb_tts_sdk.SdkPrepareCallback
import com.didi.llb_tts_sdk.model.EnginParams
import com.didi.llb_tts_sdk.model.ModelsData
import com.didi.llb_tts_sdk.model.SpeakModel
import com.didi.llb_tts_sdk.model.SynthParams
import com.didi.llb_tts_sdk.model.TtsRequest
import com.didi.llb_tts_sdk.utils.DMapClientVoiceUtils
import com.didi.llb_tts_sdk.utils.LlabTtsLogger
import com.didi.llb_tts_sdk.utils.TTSUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceEngine : AbstractTtsEngine() {

    /**
     * Nothing is built at construction; the first read of the engine property creates
     * LLabTtsEngine with this instance.
     */
    private val engineLazy = lazy { LLabTtsEngine(this) }
    private val voiceAuthenticator = DMapClientVoiceUtils()
    /**
     * Also rebuilt on each prepare call that passes the config check, even one that is then
     * refused because a prepare is running.
     */
    lateinit var resourceManager: ResourceManager

    override fun isModelAvailable(model: String): Boolean {
        val directory = "${context?.filesDir?.absolutePath}/llab_tts/$model"
        val encoder = File("$directory/yunlv.ifxmodel")
        val decoder = File("$directory/tts.ifxmodel")
        val feature = File("$directory/resource.dat")
        val vocoder = File("$directory/vocoder.ifxmodel")

        // All four files must exist. With a null context the template gives a relative path
        // starting with "null", and that path is still checked.
        return encoder.exists() && decoder.exists() && feature.exists() && vocoder.exists()
    }

    override fun downloadResource(modelName: String, callback: DownloadCallback) {
        scope.launch {
            // With no context the network check is skipped and the fetch still runs.
            context?.run {
                if (!TTSUtils.isNetworkAvailable(this)) {
                    callback.failed(LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null).code)
                    return@launch
                }
            }
            val modelJson = resourceManager.fetchModelInfo(modelName, engine.getVersion())
            val modelData = GsonUtil.getParse(modelJson, SpeakModel::class.java)
            // An empty or unparsable response is reported with the network-unavailable code, the
            // same as having no network.
            if (modelData?.data == null) {
                callback.failed(LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null).code)
                return@launch
            }
            modelData?.data?.run {
                resourceManager.download(url, md5, modelName, callback)
            }
        }
    }

    override fun prepare(callback: SdkPrepareCallback) {
        if (context == null || config == null) {
            callback.onError(ErrorFactory.create(ErrorCode.CONFIG_INVALID, null).code)
            return
        }
        resourceManager = ResourceManager(context!!)

        // autoSpeakEnabled marks a prepare in progress; the outcomes below and
        // PrepareDownloadCallback clear it.
        if (autoSpeakEnabled) {
            callback.onError(LocSdkException.create(ErrorCode.PREPARING_FAILED, null).code)
            return
        }

        autoSpeakEnabled = true
        // Cleared so that init refuses to load until this prepare reports ready.
        starting = false
        scope.launch {
            // The file check runs on the IO dispatcher. An empty name is used when resourceName is
            // null.
            val res = withContext(Dispatchers.IO) {
                checkResources(resourceManager, config?.resourceName ?: "")
            }
            if (res) {
                starting = true
                autoSpeakEnabled = false
                callback.onReady()
                return@launch
            }
            context?.run {
                if (!TTSUtils.isNetworkAvailable(this)) {
                    val code = LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null).code
                    LlabTtsLogger.e("isNetworkAvailable")
                    autoSpeakEnabled = false
                    callback.onError(code)
                    return@launch
                }
            }

            val modelName = config?.resourceName ?: ""

            val modelJson = resourceManager.fetchModelInfo(modelName, engine.getVersion())
            val modelData = GsonUtil.getParse(modelJson, SpeakModel::class.java)
            if (modelData?.data == null) {
                autoSpeakEnabled = false
                callback.onError(LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null).code)
                return@launch
            }
            // PrepareDownloadCallback sends the download result to the caller and also sets
            // starting and clears autoSpeakEnabled.
            modelData?.data?.run {
                resourceManager.download(url, md5, config?.resourceName ?: return@launch,
                        PrepareDownloadCallback(callback, this@VoiceEngine))
            }
        }
    }

    override fun loadModel(callback: ModelCallback) {
        scope.launch {
            context?.run {
                if (!TTSUtils.isNetworkAvailable(this)) {
                    callback.failed(LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null).code)
                    return@launch
                }
            }
            val engineVersion = engine.getVersion()
            // The list is fetched for the current engine version. Missing data is reported as
            // network unavailable.
            val versionData = resourceManager.fetchModelList(engineVersion)
            val resultBean = GsonUtil.getParse(versionData, ModelsData::class.java)
            if (resultBean?.data == null) {
                callback.failed(LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null).code)
                return@launch
            }
            resultBean?.data?.run {
                callback.success(this)
            }
        }
    }

    /**
     * The lock covers only the starting check and the launch. The coroutine body may run after the
     * lock is released, so paused is what stops a second init from loading at the same time.
     */
    @Synchronized
    override fun init(callback: InitCallback) {
        super.init(callback)
        // If prepare has not reported ready, the error reaches the callback only when a config
        // exists; with a null config the callback is never called.
        if (!starting) {
            config?.run {
                callback.inited(ErrorFactory.create(ErrorCode.MODEL_FILE_NOT_FOUND, null).code)
            }
            return
        }
        scope.launch {
            // While a load is in progress, paused is true, so a second init gets
            // ENGINE_IS_INITIALIZING.
            if (paused) {
                val error = ErrorFactory.create(ErrorCode.ENGINE_IS_INITIALIZING, null)
                callback.inited(error.code)
                return@launch
            }
            paused = true

            // Already loaded: reset and report success without authenticating again.
            if (synthesizing) {
                paused = false
                reset()
                callback.inited(0)
                return@launch
            }

            val initSuccess = voiceAuthenticator.authenticate()
            if (!initSuccess) {
                val error = LocSdkException(
                        60204,
                        ErrorCode.AUTH_REQUEST_FAILED,
                        "Auth request failed",
                        "鉴权请求失败",
                        null,
                        ""
                )
                LlabTtsLogger.log(error)
                paused = false
                callback.inited(error.code)
                return@launch
            }

            val initEngineRes = loadEngine()
            if (initEngineRes.code != 0) {
                paused = false
                callback.inited(initEngineRes.code)
                ErrorFactory.create(initEngineRes, null)
                return@launch
            }
            // synthesizing lets toRequestKey accept requests; paused is cleared last to end the
            // loading window before success is reported.
            synthesizing = true
            released = false
            paused = false
            reset()
            callback.inited(0)
        }
    }

    override fun cancelAll() {
        super.cancelAll()
        LLabTtsEngine.nativeApi.cancelTask()
    }

    override fun release() {
        super.release()
        // Reading engine here creates it if it was never used. Marking it released and calling the
        // native release happen under the engine's lock.
        synchronized(engine) {
            engine.released = true
            LLabTtsEngine.nativeApi.release()
        }
    }

    val engine: LLabTtsEngine
        get() = engineLazy.value

    override fun selectVoice(key: String, value: String) {
    }

    /**
     * Returns "release" once released, and an empty string for empty text or an engine that was
     * never loaded. Otherwise it returns a new key for the queued task.
     */
    override fun toRequestKey(request: TtsRequest): String {
        if (checkReleased()) return "release"

        val text = request.text
        if (text.isEmpty()) {
            SynthesisError.Factory.createEmptyText()
            return ""
        }
        if (!synthesizing) {
            ErrorFactory.create(ErrorCode.ENGINE_UNINITIALIZED, null)
            return ""
        }

        reset()
        // The same UUID is returned to the caller and passed as the utterance id in SynthParams.
        val utteranceId = UUID.randomUUID().toString()
        submitTask(utteranceId, SynthesisTask(
                engine,
                SynthParams(text, utteranceId, request.speed, request.volume),
                listener
        ))
        return utteranceId
    }

    /**
     * Builds the same four paths that isModelAvailable checks and runs the engine init on the IO
     * dispatcher. A nonzero status is turned into an ErrorCode through errorMapper; zero gives
     * SUCCESS.
     */
    private suspend fun loadEngine(): ErrorCode {
        val currentContext = context
        val currentConfig = config
        // Without a context and a config the path prefix stays "null", as the files are looked up anyway.
        val localRes = if (currentContext != null && currentConfig != null) {
            "${currentContext.filesDir?.absolutePath}/llab_tts/${currentConfig.resourceName}"
        } else {
            null
        }
        val encoderPath = "$localRes/yunlv.ifxmodel"
        val decoderPath = "$localRes/tts.ifxmodel"
        val feat = "$localRes/resource.dat"
        val vocoderPath = "$localRes/vocoder.ifxmodel"
        val params = EnginParams(encoderPath, decoderPath, feat, vocoderPath, "", "", "", 0, 0)
        val retTTSEngineInit = withContext(Dispatchers.IO) {
            TtsEngineInit(engine, params, null).invokeSuspend(Unit) as Int
        }

        if (retTTSEngineInit != 0) {
            LlabTtsLogger.e("TTSEngineInit failed!")
            return LLabTtsEngine.errorMapper.toErrorCode(retTTSEngineInit)
        }
        return ErrorCode.SUCCESS
    }
}
