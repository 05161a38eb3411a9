/*
 * Holds mutable settings for an arrow popup: arrow, corner and shadow sizes, colors, offsets,
 * gravity, focus and touch flags, text, host activity and anchor view; this class itself never
 * reads them.
 */
package com.fenrano.api

import android.app.Activity
import android.view.View

class PopupConfig {
    var arrowHeight = 0f
    var arrowRadius = 0f
    var shadowRadius = 0f
    var shadowDy = 0f
    var outsideTouchable = false
    var content: String? = null

    companion object {
        /**
         * 空实现
         */
        @JvmStatic
        fun doNothing(){
        }
    }

    var horizontalOffset = 0
    var verticalOffset = 0
    var gravity = 3

    var gradientColors: IntArray? = null

    var startColor = 0
    var endColor = 0

    // ARGB
    var shadowColor = 0

    var focusable = true

    var activity: Activity? = null

    var arrowWidth = 0f
    var cornerRadius = 0f

    var anchorView: View? = null


}
