// Stand-in for the Kotlin helpers of the absent DiDi common-UI SDK that its views call: for
// ShadowTextView a smooth paint, putting it back to a plain fill after a draw and the side flag
// test; for the dialog fragments a default for an empty tag.
package com.fenrano.api

import android.graphics.Paint

internal fun createPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)

/** Undoes what a draw set: shader, shadow, stroke style and width. */
internal fun Paint.resetPaint() {
    shader = null
    clearShadowLayer()
    style = Paint.Style.FILL
    strokeWidth = 0f
}

/** True when all bits of flag are set in data. */
internal fun hasFlag(data: Int, flag: Int): Boolean = data or flag == data

/** This string, or the default when it is null or empty. */
internal fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this
