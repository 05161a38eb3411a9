/*
 * Hosts an already built view in a full-screen dialog with a transparent, edge-to-edge window.
 * create stores the view and an optional DialogConfig on the instance. show and
 * dismissAllowingStateLoss both go through one main-thread Handler and clear its queue before
 * posting, so a later call cancels a still-pending earlier one; a dismiss right after show means
 * the dialog is never added. onCreateView puts the stored view into the inflated layout, and
 * onStart applies window flags, dim amount and cancelability from the config.
 */
package com.fenrano.api

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.base.privatelib.R

class DidiDialogFragment : DialogFragment() {

    /**
     * Set by create and moved into the layout in onCreateView; while it is null, the dialog
     * dismisses itself.
     */
    var contentView: View? = null

    private var args: Bundle? = null

    private var config : DialogConfig? = null

    private val handler = Handler(Looper.getMainLooper())

    companion object {
        fun create(targetV: View, config: DialogConfig? = null): DidiDialogFragment {
            val fragment = DidiDialogFragment()
            // Only config.bundle becomes the fragment arguments; the view and the config itself
            // are kept in plain fields.
            if (config != null) {
                fragment.arguments = config.bundle
            }
            fragment.config = config
            fragment.contentView = targetV
            return fragment
        }
    }

    class DialogConfig {
        var bundle: Bundle? = null
        /**
         * Passed as is to setDimAmount in onStart, where 0 means no dimming.
         */
        var dimAmount: Float = 0.0f
        var cancelable = true
        var lightStatusBar = true
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        handler.removeCallbacksAndMessages(null)
        // The dismiss is posted so it runs after earlier queued main-thread work, and any
        // exception it throws is ignored.
        handler.post {
            try {
                super@DidiDialogFragment.dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        args = arguments
        val dialog = dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val layout = LayoutInflater.from(context).inflate(
            R.layout.common_full_dialog_layout, null, false
        ) as ViewGroup

        val customView = contentView
        if (customView != null) {
            (customView.parent as? ViewGroup)?.removeView(customView)
            layout.removeAllViews()
            layout.addView(
                customView
            )
        } else {
            MainThreadUtils.postToMainThread { dismiss() }
        }
        return layout
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            window.attributes = params

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Without a config the dim is 0, and the light status bar flag below is not set
            // either, because the null-safe check yields false.
            window.setDimAmount(config?.dimAmount ?: 0f)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && config?.lightStatusBar == true) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        config?.let { config ->
            dialog?.setCancelable(config.cancelable)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A null or empty tag falls back to one fixed tag, so dialogs shown without a tag replace
        // each other.
        val realTag: String? = if (TextUtils.isEmpty(tag)) "__didi_dialog" else tag
        handler.removeCallbacksAndMessages(null)
        handler.post {
            if (manager.isDestroyed) {
                return@post
            }
            val fragment = manager.findFragmentByTag(realTag)
            // If this fragment is already added under the tag, nothing happens. Another
            // DialogFragment under the same tag is dismissed before this one is added.
            if (fragment !== this) {
                if (fragment is DialogFragment) {
                    fragment.dismissAllowingStateLoss()
                }
                val transaction = manager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.wt_anim_fragment_enter,
                    R.anim.wt_anim_fragment_exit
                )
                transaction.add(this@DidiDialogFragment, realTag)
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
