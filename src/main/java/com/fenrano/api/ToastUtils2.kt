/*
 * Shows short or long toasts built from a custom view holding an icon and a message. Every public
 * method, whether it takes a nullable string, a string resource or an icon enum, ends in
 * showToastView with an icon drawable and a duration. showToastView takes the layout, gravity and
 * offsets from DialogManager's content style, or uses the common_toast layout centered when no
 * style is set. It inflates that layout asynchronously, fills in the icon and message, and shows a
 * Toast with that view. Calls from threads other than the main one are first moved to the main
 * dispatcher.
 */
package com.fenrano.api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.didi.sdk.base.privatelib.R
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ToastUtils2 {
    /**
     * These match Toast.LENGTH_SHORT and Toast.LENGTH_LONG, since the duration is assigned
     * straight to Toast.duration.
     */
    const val LENGTH_SHORT = 0
    const val LENGTH_LONG = 1

    /**
     * A null string shows nothing, because the let block is skipped and Unit is returned. Each
     * nullable-string wrapper here follows the same rule.
     */
    @JvmStatic
    fun showShortWarning(context: Context, string: String?) {
        return string?.let { showWarning(context,it, LENGTH_SHORT) } ?: Unit
    }

    @JvmStatic
    fun showLongWarning(context: Context, string: String?) {
        return string?.let { showWarning(context,it, LENGTH_LONG) } ?: Unit
    }

    @JvmStatic
    fun showShortInfo2(context: Context, string: String?) {
        return string?.let { showInfo(context,it, LENGTH_SHORT) } ?: Unit
    }

    @JvmStatic
    fun showLongInfo2(context: Context, string: String?) {
        return string?.let { showInfo(context,it, LENGTH_LONG) } ?: Unit
    }

    @JvmStatic
    fun showShortError(context: Context, string: String?) {
        return string?.let { showError(context,it, LENGTH_SHORT) } ?: Unit
    }

    @JvmStatic
    fun showLongError(context: Context, string: String?) {
        return string?.let { showError(context,it, LENGTH_LONG) } ?: Unit
    }

    @JvmStatic
    fun showShortComplete(context: Context, string: String?) {
        return string?.let { showComplete(context,it, LENGTH_SHORT) } ?: Unit
    }

    @JvmStatic
    fun showLongComplete(context: Context, string: String?) {
        return string?.let { showComplete(context,it, LENGTH_LONG) } ?: Unit
    }



    /**
     * The resolved style supplies the layout, the gravity and the x and y offsets passed to
     * setGravity. The whole show sequence is wrapped in a Runnable so it can run either at once or
     * later on the main thread.
     */
    @SuppressLint("InflateParams")
    private fun showToastView(context: Context, msg: CharSequence, resId: Int, normal: Int) {
        (DialogManager.getInstance().style
            ?.contentStyle ?: DialogStyle.ContentStyle(R.layout.common_toast, Gravity.CENTER, 0, 0))
            .let { style ->
                Runnable {
                    // AsyncLayoutInflater inflates on a worker thread and calls back on the main
                    // thread, so the Toast is built and shown there.
                    AsyncLayoutInflater(context).inflate(style.layout, null) { view, _, _ ->
                        view.findViewById<ImageView>(R.id.icon)?.setImageResource(resId)
                        view.findViewById<TextView>(R.id.message)!!.text = msg
                        Toast(context)
                            .apply { duration = normal }
                            .apply { setView(view) }
                            .apply { setGravity(style.gravity, style.width, style.height) }
                            .show()
                    }
                }.let { toast ->
                    // Toasts must be shown from the main thread
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Looper.myLooper() is null on a thread with no looper, which also differs
                        // from the main looper and lands here. The return ends showToastView, so
                        // the Runnable is not also run on the calling thread.
                        GlobalScope.launch(Dispatchers.Main) { toast.run() }
                        return
                    }
                    toast.run()
                }
            }
    }

    /**
     * The show methods differ only in the icon drawable they pass; the duration is forwarded
     * unchanged.
     */
    @JvmStatic
    fun showWarning(context: Context, msg: String, duration: Int) =
        showToastView(context, msg, R.drawable.didi_common_toast_icon_waring, duration)
    @JvmStatic
    fun showInfo(context: Context, msg: String, duration: Int) =
        showToastView(context, msg, R.drawable.didi_common_toast_icon_info, duration)
    @JvmStatic
    fun showError(context: Context, msg: String, duration: Int) =
        showToastView(context, msg, R.drawable.didi_common_toast_icon_error, duration)

    @JvmStatic
    fun showComplete(context: Context, msg: String, duration: Int) =
        showToastView(context, msg, R.drawable.didi_common_toast_icon_complete, duration)

    @JvmStatic
    fun showLoading(context: Context, msg: String, duration: Int) =
        showToastView(context, msg, R.drawable.didi_common_toast_icon_loading, duration)



    /**
     * The legacy aliases forward to the long or short nullable-string wrappers and add no behavior
     * of their own.
     */
    @Deprecated("use showLongCompleted instead", ReplaceWith("showLongCompleted(context, msg)", "com.didi.sdk.util.ToastHelper.showLongCompleted"))
    @JvmStatic
    fun showLongCompleteLegacy(context: Context, msg: String) {
        return showLongComplete(context, msg)
    }

    @Deprecated("use showLongInfo instead", ReplaceWith("showLongInfo(context, msg)", "com.didi.sdk.util.ToastHelper.showLongInfo"))
    @JvmStatic
    fun showLongInfoLegacy(context: Context, msg: String) {
        return showLongInfo2(context, msg)
    }

    @Deprecated("use showShortInfo instead", ReplaceWith("showShortInfo(context, msg)", "com.didi.sdk.util.ToastHelper.showShortInfo"))
    @JvmStatic
    fun showShortInfoLegacy(context: Context, msg: String) {
        return showShortInfo2(context, msg)
    }

    @JvmStatic
    fun showLongLoading(context: Context, msg: String) {
        showLoading(context, msg, LENGTH_LONG)
    }

    @JvmStatic
    fun showShortLoading(context: Context, msg: String) {
        showLoading(context, msg, LENGTH_SHORT)
    }

    /**
     * The legacy icon methods pass the caller's drawable id straight through. showIconToastLegacy
     * uses the short length, the same as its Short sibling.
     */
    @Deprecated("use showToast instead")
    @JvmStatic
    fun showShortIconToastLegacy(context: Context, msg: String, resId: Int) {
        showToastView(context, msg, resId, LENGTH_SHORT)
    }

    @Deprecated("use showToast instead")
    @JvmStatic
    fun showLongIconToastLegacy(context: Context, msg: String, resId: Int) {
        showToastView(context, msg, resId, LENGTH_LONG)
    }

    @Deprecated("use showToast instead")
    @JvmStatic
    fun showIconToastLegacy(context: Context, msg: String, resId: Int) {
        showToastView(context, msg, resId, LENGTH_SHORT)
    }

    /**
     * The Res variants resolve the text with getString before anything else, so an unknown id
     * throws Resources.NotFoundException before any toast work is queued.
     */
    @JvmStatic
    fun showShortWarningRes(context: Context, resId: Int) {
        return showWarning(context, context.resources.getString(resId), LENGTH_SHORT)
    }

    @JvmStatic
    fun showLongWarningRes(context: Context, resId: Int) {
        return showWarning(context, context.resources.getString(resId), LENGTH_LONG)
    }

    @JvmStatic
    fun showShortInfoRes(context: Context, resId: Int) {
        return showInfo(context, context.resources.getString(resId), LENGTH_SHORT)
    }

    @JvmStatic
    fun showLongInfoRes(context: Context, resId: Int) {
        return showInfo(context, context.resources.getString(resId), LENGTH_LONG)
    }

    @JvmStatic
    fun showShortErrorRes(context: Context, resId: Int) {
        return showError(context, context.resources.getString(resId), LENGTH_SHORT)
    }

    @JvmStatic
    fun showLongErrorRes(context: Context, resId: Int) {
        return showError(context, context.resources.getString(resId), LENGTH_LONG)
    }

    @JvmStatic
    fun showShortCompleteRes(context: Context, resId: Int) {
        return showComplete(context, context.resources.getString(resId), LENGTH_SHORT)
    }

    @JvmStatic
    fun showLongCompleteRes(context: Context, resId: Int) {
        return showComplete(context, context.resources.getString(resId), LENGTH_LONG)
    }

    @Deprecated("use showLongCompleted instead", ReplaceWith("showLongCompleted(context, context.resources.getString(msgId))", "com.didi.sdk.util.ToastHelper.showLongCompleted"))
    @JvmStatic
    fun showLongCompleteResLegacy(context: Context, msgId: Int) {
        return showLongComplete(context, context.resources.getString(msgId))
    }


    @JvmStatic
    fun showIconToastRes(context: Context, icon_resource: Int, msg_resource: Int, duration: Int) {
        // getText keeps any styling in the string resource, unlike the getString used by the other
        // Res variants. This works because showToastView accepts a CharSequence.
        showToastView(context, context.resources.getText(msg_resource), icon_resource, duration)
    }

    @Deprecated("use showShortInfo instead", ReplaceWith("showShortInfo(context, msg)", "com.didi.sdk.util.ToastHelper.showShortInfo"))
    @JvmStatic
    fun showShortInfoWithSubtitleLegacy(context: Context, msg: String, subTitle: String) {
        showShortInfo2(context, msg)
    }

    @JvmStatic
    fun showIconToast(context: Context, resId: Int, msg: String, length: Int) {
        return showToastView(context, msg, resId, length)
    }

    /**
     *  特殊ToastIcon处理，主要是供开发者通过Icon类型动态来造成Toast的图标Resource
     *
     * */
    enum class ToastIcon {
        INFO,
        WARING,
        COMPLETE,
        ERROR
    }

    /**
     * Maps each ToastIcon to the matching show method, and through it to that icon's drawable; the
     * length is passed through unchanged.
     */
    @JvmStatic
    fun showToastByIcon(context: Context, icon:ToastIcon, msg: String, length: Int) {
        when (icon) {
            ToastIcon.INFO -> showInfo(context,msg, length)
            ToastIcon.WARING -> showWarning(context,msg, length)
            ToastIcon.ERROR -> showError(context,msg, length)
            ToastIcon.COMPLETE -> showComplete(context,msg, length)
        }
    }
}
