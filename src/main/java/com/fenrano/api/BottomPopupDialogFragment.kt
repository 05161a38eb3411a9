/*
 * Shows a dialog anchored to the bottom of the screen, with a body that a subclass supplies
 * through createContent. onCreateView drops the title and sets a transparent window background and
 * a slide animation. It then builds a shared frame with a close button and a content container,
 * capped in height by getMaxHeight. onStart runs once the dialog window exists: it sizes the
 * window through getDialogWidth and getDialogHeight and pins it to the bottom with a 0.4 dim
 * behind it.
 */
package com.fenrano.api

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.didi.sdk.base.privatelib.R
import com.didi.sdk.view.MaxHeightRelativeLayout

abstract class BottomPopupDialogFragment : SafeDialogFragment() {

    private fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        val container: MaxHeightRelativeLayout = inflater.inflate(
            R.layout.bottom_popup_dialog_layout,
            parent, false
        ) as MaxHeightRelativeLayout

        container.maxHeight = getMaxHeight()

        val contentContainer: ViewGroup =
            container.findViewById(R.id.content_container)!!
        // The close button calls dismiss, so each subclass gets the same close behaviour without
        // wiring it itself.
        container.findViewById<View>(R.id.btn_close)!!.setOnClickListener { v -> dismiss() }

        val customView = createContent(inflater, contentContainer)
        // A subclass that inflates into the container with attachToRoot true gets the container
        // itself back from inflate. Adding it again would throw because it already has a parent,
        // so only a separate view is added.
        if (customView != contentContainer) {
            contentContainer.addView(
                customView
            )
        }
        return container
    }

    /**
     * 获取界面宽度
     *
     * @param dm display metrics
     * @return dialog width
     */
    open fun getDialogWidth(dm: DisplayMetrics): Int {
        return dm.widthPixels
    }

    /**
     * 创建界面Fragment对应Content View
     *
     * @param inflater  fragment Layout inflater
     * @param container content container
     * @return custom view
     */
    abstract fun createContent(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View

    /**
     * @return 大于 0 设置底部弹出框窗口能打开的最大高度; 小于等于0 则不设置最大高度。
     */
    open fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_AppCompat_Light_Dialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        if (dialog != null) {
            // The no-title feature must be requested before the dialog's content is set, which is
            // why it happens here and not in onStart.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.attributes.windowAnimations =
                    R.style.Animation_Dialog_BottomPopup
            }
        }
        return createContentView(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        // This requires the fragment to be shown as a dialog and attached to an activity;
        // otherwise the !! assertions throw.
        val dialog = dialog!!
        val activity = activity!!
        val window = dialog.window!!

        var dm = DisplayMetrics()
        val manager: WindowManager = activity.windowManager
        manager.defaultDisplay.getMetrics(dm)
        // Width defaults to the full display width in pixels and height to WRAP_CONTENT; a
        // subclass overrides either getter to change them.
        window.setLayout(getDialogWidth(dm), getDialogHeight(dm))

        val params = window.attributes
        params.dimAmount = 0.4f
        params.gravity = Gravity.BOTTOM
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = params
    }

    /**
     * @param dm display metrics
     * @return dialog height
     */
    open fun getDialogHeight(dm: DisplayMetrics): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag.orDefault("__bottom_popup_DialogFragment"))
    }
}
