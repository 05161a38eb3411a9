/*
 * Loads a UTF-8 text file from the app's assets and parses it into org.json types. Both parse
 * methods go through readAsString, so a failure to open the asset or to parse the JSON reaches the
 * caller as an exception.
 */
package com.didi.llb_tts_sdk.utils

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader

object AssetJsonReader {

    /**
     * 读取assets下的JSON文件并转换为JSONArray
     * @param context 上下文
     * @param assetPath assets下的文件路径，如"voices/meta.json"
     * @return JSONArray对象
     */
    fun readAsArray(context: Context, assetPath: String): JSONArray {
        val jsonStr = readAsString(context, assetPath)
        return JSONArray(jsonStr)
    }

    /**
     * 读取assets下的JSON文件并转换为JSONObject
     * @param context 上下文
     * @param assetPath assets下的文件路径
     * @return JSONObject对象
     */
    fun readAsObject(context: Context, assetPath: String): JSONObject {
        val jsonStr = readAsString(context, assetPath)
        return JSONObject(jsonStr)
    }

    /**
     * 读取assets下的文件内容为字符串（各行直接拼接，不保留换行符）
     * @param context 上下文
     * @param assetPath assets下的文件路径
     * @return 文件内容字符串
     */
    fun readAsString(context: Context, assetPath: String): String {
        val inputStream = context.assets.open(assetPath)
        return inputStream.use { stream ->
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // readLine drops line terminators, so the lines `{"a":` and `1}` become
                    // `{"a":1}`; JSON ignores whitespace between tokens, so the joined text parses
                    // the same.
                    sb.append(line)
                }
                sb.toString()
            }
        }
    }
}
