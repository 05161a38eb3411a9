/*
 * Downloads a model file over HTTP into a local file, resuming a partial download with a Range
 * header, and reports the outcome through a DownloadCallback. downloadModel streams the body to
 * disk in 8 KB chunks while sending throttled percentage progress. It then checks the file against
 * the expected MD5 through computeFileMd5. Network errors, bad HTTP statuses, storage and file
 * problems and exceptions are each turned into an error code passed to callback.failed. Success is
 * signalled by callback.progress(100).
 */
package com.fenrano.api

import com.didi.llb_tts_sdk.DownloadCallback
import com.didi.llb_tts_sdk.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelDownloader {

    suspend fun computeFileMd5(file: File): String {
        // A null digest becomes an empty string, which cannot match a non-empty expected MD5, so
        // the download is treated as corrupted.
        return FileUtils.calculateMd5(file) ?: ""
    }

    suspend fun downloadModel(
        info: TtsResourceInfo,
        file: File,
        callback: DownloadCallback,
    ): Unit = withContext(Dispatchers.IO) {
        try {
            // Resume from the size of an already partially downloaded file
            val startPos = if (file.exists()) file.length() else 0L

            val requestBuilder = RpcRequestImpl.RequestBuilder()
                .withUrl(info.url)
            if (startPos > 0) {
                requestBuilder.withHeader("Range", "bytes=$startPos-")
            }
            val request = requestBuilder.get().build()

            val response = try {
                HttpClientHolder.INSTANCE.getHttpClient().newCall(request).execute()
            } catch (e: UnknownHostException) {
                callback.failed(LocSdkException.create(ErrorCode.DNS_RESOLUTION_FAILED, e).code)
                return@withContext
            } catch (e: SocketTimeoutException) {
                callback.failed(LocSdkException.create(ErrorCode.NETWORK_TIMEOUT, e).code)
                return@withContext
            } catch (e: IOException) {
                callback.failed(LocSdkException.create(ErrorCode.CONNECTION_REFUSED, e).code)
                return@withContext
            }

            when (response.status) {
                200, 206 -> {
                    // If the server ignores the Range header and replies 200, resumeFrom is 0 and
                    // the file is rewritten from the start. Example: a 1000-byte partial file with
                    // a 206 reply resumes at byte 1000.
                    val resumeFrom = if (response.status == 206) startPos else 0L
                    val body = response.body
                    val contentLength = body?.contentLength ?: -1L
                    // Example: resumeFrom 1000 and contentLength 500 give totalLength 1500. When
                    // the server sends no length, -1 turns off both progress reporting and the
                    // storage check.
                    val totalLength = if (contentLength > 0) contentLength + resumeFrom else -1L
                    val canReportProgress = totalLength > 0

                    if (canReportProgress && totalLength > 0) {
                        // A file with no parent directory counts as 0 free bytes, so the storage
                        // check fails. Only the bytes still to come, not the whole file, are
                        // compared against free space.
                        val availableSpace = file.parentFile?.usableSpace ?: 0L
                        if (availableSpace < contentLength) {
                            NavigationError.factory.create(
                                ErrorCode.INSUFFICIENT_STORAGE,
                                null
                            ).let { callback.failed(it.code) }
                            return@withContext
                        }
                    }

                    val outputStream = try {
                        // Opens in append mode on a resumed response so that resumed bytes follow
                        // the existing partial file.
                        FileOutputStream(file, resumeFrom > 0)
                    } catch (e: Exception) {
                        NavigationError.factory.create(
                            ErrorCode.FILE_CREATE_FAILED,
                            e
                        ).let { callback.failed(it.code) }
                        return@withContext
                    }

                    val buffer = ByteArray(8192)
                    var downloadedBytes = resumeFrom
                    var lastProgressTime = 0L

                    try {
                        // A body without a content stream writes nothing, and the code goes
                        // straight on to the MD5 check.
                        body!!.content?.use { stream ->
                            var read: Int
                            while (stream.read(buffer).also { read = it } != -1) {
                                outputStream.write(buffer, 0, read)
                                downloadedBytes += read
                                if (canReportProgress) {
                                    val currentTime = System.currentTimeMillis()
                                    // Progress is sent at most once every 300 ms. The first chunk
                                    // always reports because lastProgressTime starts at 0.
                                    // Example: 1250 of 1500 bytes reports 83.
                                    if (currentTime - lastProgressTime > 300) {
                                        callback.progress(((downloadedBytes * 100) / totalLength).toInt())
                                        lastProgressTime = currentTime
                                    }
                                }
                            }
                        }
                        outputStream.flush()
                    } catch (e: Exception) {
                        LocSdkException.create(ErrorCode.MODEL_DOWNLOAD_INTERRUPTED, e).let {
                            callback.failed(it.code)
                        }
                        return@withContext
                    } finally {
                        try {
                            outputStream.close()
                        } catch (e: Exception) {
                        }
                    }

                    val expectedMd5 = info.md5
                    // With no expected MD5 the file is accepted without any check.
                    if (!expectedMd5.isNullOrEmpty()) {
                        val actualMd5 = computeFileMd5(file)
                        if (!actualMd5.equals(expectedMd5, ignoreCase = true)) {
                            // The mismatched file is deleted so the next attempt starts from byte
                            // 0 instead of appending to corrupt data.
                            file.delete()
                            callback.failed(
                                LocSdkException.create(
                                    ErrorCode.MODEL_FILE_CORRUPTED,
                                    null
                                ).code
                            )
                            return@withContext
                        }
                    }
                    callback.progress(100)
                }
                416 -> {
                    // A 416 reply is reported as finished without checking the MD5.
                    callback.progress(100)
                    return@withContext
                }
                404 -> {
                    callback.failed(LocSdkException.create(info.url).code)
                    return@withContext
                }
                500, 502, 503 -> {
                    callback.failed(LocSdkException.create(ErrorCode.SERVER_ERROR_500, null).code)
                    return@withContext
                }
                else -> {
                    callback.failed(LocSdkException.create(ErrorCode.DOWNLOAD_FAILED, null).code)
                    return@withContext
                }
            }
        } catch (e: LocSdkException) {
            callback.failed(e.code)
        } catch (e: Exception) {
            LocSdkException.create(ErrorCode.MODEL_DOWNLOAD_INTERRUPTED, e).let {
                callback.failed(it.code)
            }
        }
    }
}
