/*
 * Manages a local-model speech engine in three ordered phases: prepare makes sure the model files
 * are present, init builds the native engine, and toRequestKey submits synthesis tasks. Flags
 * shared with the base class carry the state between them. starting marks the resources as ready,
 * autoSpeakEnabled marks a prepare in flight, paused marks an init in flight and synthesizing
 * marks the engine as initialized.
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
import com.didi.llb_tts_sdk.model.TtsRequest
import com.didi.llb_tts_sdk.utils.LlabTtsLogger
import com.didi.llb_tts_sdk.utils.TTSUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 本地模型 TTS 引擎：负责模型资源的下载与检查、引擎初始化以及合成任务的提交。
 */
internal class TtsEngine :
    AbstractTtsEngine() {

    /**
     * Assigned only in prepare when context and config are both set; downloadResource and
     * loadModel read it, so calling them before such a prepare throws on the uninitialized
     * property.
     */
    private lateinit var resourceManager: ResourceManager

    /** 底层引擎实例（懒加载） */
    private val configProvider: LLabTtsEngine by lazy {
        // Created on the first getConfig call and bound to this engine; initEngine, the download
        // paths and every SynthesisTask share this one instance.
        LLabTtsEngine(this@TtsEngine)
    }

    /** 引擎桥接 */
    private val engineBridge = EngineBridge(this@TtsEngine)

    /**
     * 初始化引擎（底层资源 + 引擎实例）
     *
     * 流程：
     * 1. 从 context + config 计算模型本地路径，构建底层核心库初始化参数
     * 2. 在 IO 线程初始化底层引擎
     * 3. 通过 EngineBridge 配置网络参数（URL/Token/音色/超时等）
     */
    private suspend fun initEngine(): ErrorCode {
        val ctx = context
        val cfg = config

        // 构造底层核心库初始化参数
        val dirPath = if (ctx != null && cfg != null) {
            "${ctx.filesDir?.absolutePath}/llab_tts/${cfg.resourceName}"
        } else null
        // The four paths match the files isModelAvailable checks, so a model that passes that
        // check has every file the native init reads.
        val sharePath = EnginParams(
            "$dirPath/yunlv.ifxmodel",
            "$dirPath/tts.ifxmodel",
            "$dirPath/resource.dat",
            "$dirPath/vocoder.ifxmodel"
        )

        // 在 IO 线程中初始化底层引擎
        val engine = getConfig()
        val error = withContext(Dispatchers.IO) {
            TtsEngineInit(engine, sharePath, null).invokeSuspend(Unit) as Int
        }
        // A non-zero native result is translated to an ErrorCode and returned before any network
        // settings are applied; init then clears its in-progress flag and reports that code.
        if (error != 0) {
            LlabTtsLogger.e("TTSEngineInit failed!")
            return LLabTtsEngine.errorMapper.toErrorCode(error)
        }

        // 通过 EngineBridge 配置网络参数
        config?.let {
            // Network and voice settings are applied only after the native init succeeds; with a
            // null config this step is skipped and SUCCESS is still returned.
            val urlPath = EnginParams(
                url = it.url,
                token = it.token,
                speaker = it.speaker,
                connectTimeout = it.connectTimeout,
                readTimeout = it.readTimeout
            )
            engineBridge.configure(urlPath)
            engine.setSpeed(it.speed)
            engine.setVolume(it.volume)
        }
        return ErrorCode.SUCCESS
    }

    override fun isModelAvailable(model: String): Boolean {
        // 检查本地是否已下载指定模型
        val dirPath = "${context?.filesDir?.absolutePath}/llab_tts/${model}"
        val fileAligner = File("$dirPath/yunlv.ifxmodel")
        val fileAm = File("$dirPath/tts.ifxmodel")
        val fileDict = File("$dirPath/resource.dat")
        val fileVooc = File("$dirPath/vocoder.ifxmodel")
        // True only when all four files exist; a directory missing vocoder.ifxmodel yields false.
        return fileAligner.exists() && fileAm.exists() && fileDict.exists() && fileVooc.exists()
    }

    override fun downloadResource(
        modelName: String,
        callback: DownloadCallback
    ) {
        scope.launch {
            // 检查网络可用性
            if (context != null && !TTSUtils.isNetworkAvailable(context!!)) {
                val error = LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null)
                callback.failed(error.code)
                return@launch
            }
            val newResource = getConfig().version
            val json = resourceManager.fetchModelInfo(modelName, newResource)
            val result = GsonUtil.getParse(json, SpeakModel::class.java)
            // A reply that does not parse or has no data is reported as MODEL_FILE_NOT_FOUND;
            // otherwise its url and md5 start a download that reports to the same callback.
            if (result?.data == null) {
                val error = LocSdkException.create(ErrorCode.MODEL_FILE_NOT_FOUND, null)
                callback.failed(error.code)
                return@launch
            }
            result?.data?.let {
                resourceManager.download(
                    it.url,
                    it.md5,
                    modelName,
                    callback
                )
            }
        }
    }

    override fun loadModel(
        callback: ModelCallback
    ) {
        scope.launch {
            if (context != null && !TTSUtils.isNetworkAvailable(context!!)) {
                val error = LocSdkException.create(ErrorCode.NETWORK_UNAVAILABLE, null)
                callback.failed(error.code)
                return@launch
            }
            val newResource = getConfig().version
            // Same network check and not-found handling as downloadResource, but the parsed model
            // list goes straight to callback.success with no download.
            val json = resourceManager.fetchModelList(newResource)
            val result = GsonUtil.getParse(json, ModelsData::class.java)
            if (result?.data == null) {
                val error = LocSdkException.create(ErrorCode.MODEL_FILE_NOT_FOUND, null)
                callback.failed(error.code)
                return@launch
            }
            result?.data?.let {
                callback.success(it)
            }
        }
    }

    override fun init(callback: InitCallback) {
        super.init(callback)
        // starting is only set true by a finished prepare, so init before that fails; when config
        // is null nothing is reported.
        if (!starting) {
            if (config != null) {
                val error = ErrorFactory.create(ErrorCode.MODEL_FILE_NOT_FOUND, null)
                callback.inited(error.code)
            }
            return
        }
        scope.launch {
            // 检查是否正在初始化
            if (paused) {
                val error = ErrorFactory.create(ErrorCode.ENGINE_IS_INITIALIZING, null)
                callback.inited(error.code)
                return@launch
            }
            paused = true
            // 已初始化则直接回调成功
            if (synthesizing) {
                paused = false
                reset()
                callback.inited(0)
                return@launch
            }
            val error = initEngine()
            if (error.code != 0) {
                paused = false
                callback.inited(error.code)
                ErrorFactory.create(error, null)
                return@launch
            }
            synthesizing = true
            released = false
            paused = false
            reset()
            callback.inited(0)
        }
    }

    override fun prepare(callback: SdkPrepareCallback) {
        if (context != null && config != null) {
            resourceManager = ResourceManager(context!!)
            // 检查是否正在准备中
            if (autoSpeakEnabled) {
                val error = LocSdkException.create(ErrorCode.PREPARING_FAILED, null)
                callback.onError(error.code)
                return
            }
            // 开始准备
            autoSpeakEnabled = true
            // starting is dropped first, so init is refused until this prepare confirms or
            // downloads the resources.
            starting = false
            scope.launch {
                val name = config?.resourceName ?: ""
                val isCheck = withContext(Dispatchers.IO) {
                    checkResources(resourceManager, name)
                }
                if (isCheck) {
                    starting = true
                    autoSpeakEnabled = false
                    callback.onReady()
                } else {
                    val json = resourceManager.fetchModelInfo(config?.resourceName ?: "", getConfig().version)
                    val result = GsonUtil.getParse(json, SpeakModel::class.java)
                    // Fails the prepare when the model info has no data or there is no resource
                    // name, and clears the in-flight flag so prepare can be retried.
                    if (result?.data == null || config?.resourceName == null) {
                        autoSpeakEnabled = false
                        val error = LocSdkException.create(ErrorCode.PREPARING_FAILED, null)
                        callback.onError(error.code)
                        return@launch
                    }
                    result?.data?.let { data ->
                        config?.resourceName?.let { resourceName ->
                            resourceManager.download(
                                data.url,
                                data.md5,
                                resourceName,
                                PrepareDownloadCallback(callback, this@TtsEngine)
                            )
                        }
                    }
                }
            }
            return
        }
        val error = ErrorFactory.create(ErrorCode.CONFIG_INVALID, null)
        callback.onError(error.code)
    }

    override fun toRequestKey(
        request: TtsRequest
    ): String {
        // 检查引擎是否已释放
        if (checkReleased()) {
            // A released engine returns the text released, while empty text or an uninitialized
            // engine returns an empty string; each failure also goes to listener.onError with an
            // empty key.
            val error = Telemetry.create(ErrorCode.RESOURCE_RELEASED, null)
            listener?.onError("", error.code)
            return "released"
        }
        val text = request.text
        // 校验输入文本非空
        if (text.isEmpty()) {
            val error = SynthesisError.Factory.createEmptyText()
            listener?.onError("", error.code)
            return ""
        }
        // 检查引擎是否已初始化
        if (!synthesizing) {
            val error = ErrorFactory.create(ErrorCode.ENGINE_UNINITIALIZED, null)
            listener?.onError("", error.code)
            return ""
        }
        // 停止当前播放，重置播放器状态
        reset()
        // 生成唯一的播放 ID 并返回给调用方
        val key = UUID.randomUUID().toString()
        // 创建并提交播放任务到任务队列
        val task = SynthesisTask(getConfig(), engineBridge, text, key,
            listener, request.language)
        // The task is queued under the same key that is returned, carrying the shared engine, the
        // bridge, the listener and the request language.
        submitTask(key, task)
        return key
    }

    override fun selectVoice(key: String, value: String) {
        // 本引擎忽略该设置
    }

    /**
     * 获取底层引擎实例
     *
     * @return LLabTtsEngine 实例
     */
    private fun getConfig(): LLabTtsEngine {
        return configProvider
    }

}
