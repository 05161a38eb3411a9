/*
 * Caps the RelativeLayout's measured height at maxHeight whenever maxHeight is positive.
 */
package com.didi.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class MaxHeightRelativeLayout : RelativeLayout {
    /**
     * Zero or negative values, including the default -1, leave the parent's height spec unchanged.
     */
    var maxHeight: Int = -1

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // AT_MOST lets children stay shorter than the cap; for example, maxHeight 300 yields at
        // most 300 px even when the parent offers 800.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            ) else heightMeasureSpec
        )
    }
}
